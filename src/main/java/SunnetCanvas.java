/*
 * Draws two screens on one canvas, and the screen field decides which one is painted and how keys
 * act. The menu screen shows six items with a moving mark, and FIRE opens the marked item. The
 * farm screen paints the midlet's map grid as squares, moves a clamped cursor over it and toggles
 * the square under the cursor between GRASS and FIELD. show() switches screens and adds or removes
 * the Save and End commands to match.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

public class SunnetCanvas extends Canvas implements CommandListener {
	static final int MENU = 0;
	static final int FARM = 1;
	static final int GRASS = 3;
	static final int FIELD = 8;

	HappyFarm midlet;
	int screen;
	int selected; // muc menu dang chon
	int cursorRow, cursorCol; // o dang chon tren map
	private SpriteAssets assets = new SpriteAssets();
	private String[] items = new String[] { "Play", "Buy 1000$", "Sound",
			"High score", "Help", "Exit" };
	Command saveCommand = new Command("Save", Command.SCREEN, 1);
	Command endCommand = new Command("End", Command.SCREEN, 2);

	public SunnetCanvas(HappyFarm midlet) {
		this.midlet = midlet;
		setCommandListener(this);
	}

	/*
	 * Chuyen man hinh: nong trai co lenh Save va End, menu thi khong
	 */
	void show(int screen) {
		// Commands are added only for FARM and removed for every other screen.
		this.screen = screen;
		if (screen == FARM) {
			addCommand(saveCommand);
			addCommand(endCommand);
		} else {
			removeCommand(saveCommand);
			removeCommand(endCommand);
		}
		repaint();
	}

	protected void paint(Graphics g) {
		int w = getWidth();
		int h = getHeight();
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, w, h);
		if (screen == MENU) {
			try {
				assets.getMenuSprite().paint(g);
			} catch (Exception e) {
				e.printStackTrace();
			}
			for (int i = 0; i < items.length; i++) {
				g.setColor(i == selected ? 0xCC0000 : 0x000000);
				g.drawString((i == selected ? "> " : "") + items[i], w / 2,
						h / 4 + i * 24, Graphics.HCENTER | Graphics.TOP);
			}
			return;
		}
		int[][] grid = midlet.getMapState().grid;
		// The square size comes from the width and the column count: for example, a 240-pixel
		// width with 8 columns gives 30-pixel squares. The money line is drawn just below the last
		// row.
		int size = w / grid[0].length;
		for (int i = 0; i < grid.length; i++) {
			for (int j = 0; j < grid[i].length; j++) {
				// Any value other than GRASS, not only FIELD, is painted in the brown field
				// colour.
				g.setColor(grid[i][j] == GRASS ? 0x33AA33 : 0x996633);
				g.fillRect(j * size, i * size, size, size);
			}
		}
		g.setColor(0xFFFF00);
		g.drawRect(cursorCol * size, cursorRow * size, size - 1, size - 1);
		g.setColor(0x000000);
		g.drawString("Money: " + midlet.getState().money + "$", 4,
				grid.length * size + 4, Graphics.LEFT | Graphics.TOP);
	}

	protected void keyPressed(int keyCode) {
		int action = getGameAction(keyCode);
		if (screen == MENU) {
			if (action == UP) {
				// Adding items.length before subtracting keeps the result non-negative: UP from
				// item 0 gives (0+6-1)%6 = 5, so the mark wraps to Exit.
				selected = (selected + items.length - 1) % items.length;
			} else if (action == DOWN) {
				selected = (selected + 1) % items.length;
			} else if (action == FIRE) {
				openItem();
			}
		} else {
			int[][] grid = midlet.getMapState().grid;
			// Each move is checked against the grid bounds, so the cursor stops at the edges
			// instead of wrapping.
			if (action == UP && cursorRow > 0) {
				cursorRow--;
			} else if (action == DOWN && cursorRow < grid.length - 1) {
				cursorRow++;
			} else if (action == LEFT && cursorCol > 0) {
				cursorCol--;
			} else if (action == RIGHT && cursorCol < grid[0].length - 1) {
				cursorCol++;
			} else if (action == FIRE) {
				// FIRE flips only between the two values: GRASS becomes FIELD, and any other value
				// becomes GRASS.
				grid[cursorRow][cursorCol] = grid[cursorRow][cursorCol] == GRASS ? FIELD
						: GRASS;
			}
		}
		repaint();
	}

	private void openItem() {
		switch (selected) {
		case 0:
			show(FARM);
			break;
		case 1:
			midlet.buyGold();
			break;
		case 2:
			// The sound and help screens are built once and reused, so the sound choice is kept
			// between visits.
			if (midlet.getSoundScreen() == null) {
				midlet.setSoundScreen(new SoundScreen(midlet));
			}
			midlet.getDisplay().setCurrent(midlet.getSoundScreen());
			break;
		case 3:
			// The high-score form is rebuilt every time, so it shows the latest scores.
			midlet.setHighScoreScreen(new HighScoreScreen(midlet));
			midlet.getDisplay().setCurrent(midlet.getHighScoreScreen());
			break;
		case 4:
			if (midlet.getHelpScreen() == null) {
				midlet.setHelpScreen(new HelpScreen(midlet));
			}
			midlet.getDisplay().setCurrent(midlet.getHelpScreen());
			break;
		// Index 5 (Exit), and any other index, quits.
		default:
			midlet.exit();
		}
	}

	public void commandAction(Command c, Displayable d) {
		GameStateStore st = midlet.getState();
		if (c == saveCommand) {
			// Passes the current screen together with the stored state fields and the live map
			// grid to the midlet's save.
			midlet.saveGame(screen, st.subScreen, st.money, st.bag,
					st.resources, midlet.getMapState().grid, st.flag1,
					st.flag2, st.flag3, st.flag4, st.flag5, st.flag6,
					st.flag7, st.flag8);
		} else if (c == endCommand) {
			// The canvas goes back to the menu before the score is handed to endGame, so any later
			// screen shown by endGame replaces an idle menu.
			show(MENU);
			midlet.endGame(st.money);
		}
	}
}
