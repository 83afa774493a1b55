/*
 * Shows a splash canvas with a white background, the loading sprite and a centred "Loading..."
 * line. A thread started from the constructor sleeps two seconds, then builds the SunnetCanvas,
 * registers it with the midlet in MENU mode and makes it the current screen.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class FlashScreen extends Canvas implements Runnable {
	private HappyFarm midlet;
	private SpriteAssets assets = new SpriteAssets();

	public FlashScreen(HappyFarm midlet) {
		this.midlet = midlet;
		new Thread(this).start();
	}

	protected void paint(Graphics g) {
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, getWidth(), getHeight());
		try {
			assets.getLoadingSprite().paint(g);
		} catch (Exception e) {
			// A sprite that fails to load is only printed, so the white background and the text
			// are still drawn.
			e.printStackTrace();
		}
		g.setColor(0x000000);
		g.drawString("Loading...", getWidth() / 2, getHeight() / 2,
				Graphics.HCENTER | Graphics.BASELINE);
	}

	/*
	 * Cho 2 giay roi chuyen sang menu
	 */
	public void run() {
		try {
			Thread.sleep(2000);
		} catch (InterruptedException e) {
		}
		SunnetCanvas canvas = new SunnetCanvas(midlet);
		midlet.setSunnetCanvas(canvas, SunnetCanvas.MENU);
		midlet.getDisplay().setCurrent(canvas);
	}
}
