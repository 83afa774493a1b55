/*
 * Runs HappyFarm in a headless emulator with SmsNetwork serving sms connections, and drives it
 * through keys and commands. Every test shares one midlet and one canvas, created in start() after
 * the splash gives way to the menu, so values such as money and the map carry over between tests.
 * Helpers poll the display for an expected screen, turn game actions into key presses, and open
 * menu items by stepping the mark down.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;
import javax.wireless.messaging.TextMessage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/*
 * Starts HappyFarm in the emulator as the phone does, with the SMS stand-in.
 */
public class HappyFarmTest {
	private static HappyFarm midlet;
	private static SunnetCanvas canvas;

	@BeforeClass
	public static void start() throws Exception {
		Headless.main(new String[] { "--appclassloader", "system", "--impl",
				"SmsNetwork", "HappyFarm" });
		midlet = (HappyFarm) MIDletBridge.getCurrentMIDlet();
		waitFor(FlashScreen.class);
		canvas = (SunnetCanvas) waitFor(SunnetCanvas.class);
	}

	private static Displayable waitFor(Class type) throws InterruptedException {
		// Polls up to 100 times at 50 ms intervals, about five seconds, before failing.
		for (int i = 0; i < 100; i++) {
			Displayable d = midlet.getDisplay().getCurrent();
			if (type.isInstance(d)) {
				return d;
			}
			Thread.sleep(50);
		}
		fail("not shown: " + type.getName());
		return null;
	}

	private static void press(int action) {
		// Presses the key that the canvas maps to the game action, so the test works on any key
		// layout.
		canvas.keyPressed(canvas.getKeyCode(action));
	}

	/* Shows the menu, moves the mark to the item and opens it */
	private static void open(int item) {
		midlet.getDisplay().setCurrent(canvas);
		canvas.show(SunnetCanvas.MENU);
		// DOWN wraps, so the loop always reaches any item from 0 to 5.
		while (canvas.selected != item) {
			press(Canvas.DOWN);
		}
		press(Canvas.FIRE);
	}

	@Test
	public void menuPlayAndFarmCursor() throws Exception {
		assertEquals(SunnetCanvas.MENU, canvas.screen);
		press(Canvas.UP);
		// UP from the first item wraps to the last one, index 5.
		assertEquals(5, canvas.selected);
		open(0);
		assertEquals(SunnetCanvas.FARM, canvas.screen);
		// Ten presses are more than the grid's size, so the cursor must stop at row 0 and column
		// 0.
		for (int i = 0; i < 10; i++) {
			press(Canvas.UP);
			press(Canvas.LEFT);
		}
		assertEquals(0, canvas.cursorRow);
		assertEquals(0, canvas.cursorCol);
		int[][] grid = midlet.getMapState().grid;
		int cell = grid[0][0];
		press(Canvas.FIRE);
		assertEquals(cell == SunnetCanvas.GRASS ? SunnetCanvas.FIELD : SunnetCanvas.GRASS, grid[0][0]);
		MIDletAccess access = MIDletBridge.getMIDletAccess(midlet);
		// Pausing and resuming must keep the canvas current and keep the toggled square.
		access.pauseApp();
		access.startApp();
		assertTrue(midlet.getDisplay().getCurrent() == canvas);
		assertEquals(cell == SunnetCanvas.GRASS ? SunnetCanvas.FIELD : SunnetCanvas.GRASS, midlet.getMapState().grid[0][0]);
		press(Canvas.FIRE);
		assertEquals(cell, grid[0][0]);
		for (int i = 0; i < 10; i++) {
			press(Canvas.DOWN);
			press(Canvas.RIGHT);
		}
		// After ten DOWN and RIGHT presses the cursor stops at the far corner, which implies a
		// grid of 6 rows and 8 columns.
		assertEquals(5, canvas.cursorRow);
		assertEquals(7, canvas.cursorCol);
	}

	@Test
	public void spriteAssetsLoadTheBundledArt() throws Exception {
		SpriteAssets a = new SpriteAssets();
		Object[] all = new Object[] { a.getFountainMachine128Image(),
				a.getFountain128Image(), a.getFountainMachineImage(),
				a.getFountainImage(), a.getBgCharacterSprite(),
				a.getArrowSprite(), a.getMenuSprite(), a.getFruit128Image(),
				a.getLoadingSprite(), a.getNotebookSprite(),
				a.getGirl128Image(), a.getBoy128Image(), a.getBoyImage(),
				a.getGirlImage(), a.getPersonSprite(), a.getPerson2Sprite(),
				a.getTreeLayer(), a.getTreeLayer2(), a.getShadow2Sprite(),
				a.getShadow1Sprite(), a.getShadow4Sprite(),
				a.getShadow5Sprite() };
		for (int i = 0; i < all.length; i++) {
			assertNotNull(all[i]);
		}
	}

	@Test
	public void saveKeepsMoneyAndMap() throws Exception {
		GameStateStore state = new GameStateStore("HappyFarmSaved");
		MapStore map = new MapStore("HappyFarmMap");
		load(state, map);
		// These checks expect the first-load contents of both stores, so they hold only while the
		// stores have not yet been saved.
		assertEquals(0, state.money);
		assertEquals(8, map.grid[2][2]);
		assertEquals(3, map.grid[5][7]);

		open(0);
		midlet.getState().money = 250;
		int r = canvas.cursorRow, c = canvas.cursorCol;
		int cell = midlet.getMapState().grid[r][c];
		press(Canvas.FIRE);
		canvas.commandAction(canvas.saveCommand, canvas);

		// New store objects are used so the values are read back from the records and not from
		// memory.
		state = new GameStateStore("HappyFarmSaved");
		map = new MapStore("HappyFarmMap");
		load(state, map);
		assertEquals(250, state.money);
		assertEquals(cell == SunnetCanvas.GRASS ? SunnetCanvas.FIELD : SunnetCanvas.GRASS, map.grid[r][c]);
	}

	private static void load(GameStateStore state, MapStore map) throws Exception {
		state.open();
		state.loadState();
		state.close();
		map.open();
		map.loadMap();
		map.close();
	}

	@Test
	public void buyGoldAddsMoneyOnlyOnReply() throws Exception {
		int money = midlet.getState().money;
		open(1);
		Alert alert = (Alert) waitFor(Alert.class);
		// The SMS goes out on its own thread, so the test polls the sent list before reading it.
		for (int i = 0; i < 100 && SmsNetwork.sent.isEmpty(); i++) {
			Thread.sleep(50);
		}
		TextMessage sent = (TextMessage) SmsNetwork.sent.lastElement();
		assertEquals("sms://6711", sent.getAddress());
		assertEquals("MM2 FARM", sent.getPayloadText());
		// Money must stay unchanged while no reply has arrived.
		Thread.sleep(300);
		assertEquals(money, midlet.getState().money);

		// Delivering the reply is what should add the 1000 and change the alert text.
		SmsNetwork.deliver("6711", "OK");
		for (int i = 0; i < 100 && !"1000$ added!".equals(alert.getString()); i++) {
			Thread.sleep(50);
		}
		assertEquals("1000$ added!", alert.getString());
		assertEquals(money + 1000, midlet.getState().money);
		midlet.commandAction(midlet.backCommand, alert);
		waitFor(SunnetCanvas.class);
	}

	@Test
	public void endAsksANameOnlyForAHighScore() throws Exception {
		open(0);
		midlet.getState().money = 700;
		canvas.commandAction(canvas.endCommand, canvas);
		assertEquals(SunnetCanvas.MENU, canvas.screen);
		NewScoreScreen newScore = (NewScoreScreen) waitFor(NewScoreScreen.class);
		((TextField) newScore.get(1)).setString("Lan");
		newScore.commandAction(newScore.okCommand, newScore);
		waitFor(HighScoreScreen.class);
		ScoreStore score = new ScoreStore("HappyFarmScore");
		score.loadScores();
		assertEquals("Lan", score.names[0]);
		assertEquals(700, score.scores[0]);

		// A score of 0 must not bring up the name form, so the canvas stays current.
		open(0);
		midlet.getState().money = 0;
		canvas.commandAction(canvas.endCommand, canvas);
		Thread.sleep(300);
		assertTrue(midlet.getDisplay().getCurrent() == canvas);
	}

	@Test
	public void scoresStayInOrderAndTheFifthBounds() throws Exception {
		ScoreStore score = new ScoreStore("OrderTest");
		int[] values = new int[] { 30, 50, 10, 40, 20, 60 };
		for (int i = 0; i < values.length; i++) {
			// The six values fill the five slots and then push out the lowest: the table ends as
			// [60,50,40,30,20], and 10 is dropped.
			score.addScore("p" + values[i], values[i]);
		}
		score.loadScores();
		assertEquals("p60", score.names[0]);
		assertEquals(50, score.scores[1]);
		assertEquals(20, score.scores[4]);
		// 20 now holds fifth place, so only a strictly larger value counts as a high score.
		assertFalse(score.isHighScore(20));
		assertTrue(score.isHighScore(21));
	}

	@Test
	public void soundChoiceAndHelpScreen() throws Exception {
		open(2);
		SoundScreen sound = (SoundScreen) waitFor(SoundScreen.class);
		// Index 1 is "Off", so sound should read as off.
		sound.getChoiceGroup().setSelectedIndex(1, true);
		assertFalse(midlet.isSound());
		midlet.commandAction(midlet.backCommand, sound);
		waitFor(SunnetCanvas.class);
		open(2);
		// Reopening must return the same cached form.
		assertTrue(waitFor(SoundScreen.class) == sound);
		sound.getChoiceGroup().setSelectedIndex(0, true);
		assertTrue(midlet.isSound());

		open(4);
		HelpScreen help = (HelpScreen) waitFor(HelpScreen.class);
		midlet.commandAction(midlet.backCommand, help);
		waitFor(SunnetCanvas.class);
	}
}
