import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.PushRegistry;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;

public class HappyFarm extends MIDlet implements Runnable, CommandListener, MessageListener {

	public int langId = 1;
	public static FlashScreen sunnetFlash;
	SunnetCanvas sunnetCanvas;
	private SoundScreen soundScreen;

	private HighScoreScreen highScoreScreen;

	private NewScoreScreen newScoreScreen;

	private HelpScreen helpScreen;

	Display display;
	boolean sound = false;

	boolean started = false;
	private ScoreStore score;
	private GameStateStore state; // luu trang thai game
	private MapStore mapState; // luu cac tang cua map
	private Message incomingMessage;
	private MessageConnection connection = null;
	private Thread worker;
	private Alert alert;
	Command backCommand = new Command("Back", Command.BACK, 1);
	private int purchaseStep = 0;
	private SmsSender smsSender;

	public HappyFarm() {
		smsSender = new SmsSender();
		/*
		 * Register the connection string so the midlet is awakened when the
		 * message is received
		 */
		String midletName = this.getClass().getName();
		try {
			PushRegistry
					.registerConnection("sms://:15293", midletName, "*");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void startApp() {
		if (started) {
			return;
		}

		/*
		 * Open the message connection and register the midlet as the listener.
		 * The midlet will be notified when a message is received. In order to
		 * receive a messages, the MIDlet must be the listener.
		 */
		try {
			connection = (MessageConnection) Connector
					.open("sms://:15293");
			/*
			 * While receiving messages , we should behave as a listener and
			 * register with the connection to get notified upon arrival of the
			 * messages and implement the interface MessageListener.
			 */
			connection.setMessageListener(this);
			worker = new Thread(this);
			worker.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			score = new ScoreStore("HappyFarmScore");
			state = new GameStateStore("HappyFarmSaved");
			mapState = new MapStore("HappyFarmMap");
			try {
				try {
					state.open();
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					state.loadState();
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (state.getRecordStore() != null) {
					state.close();
				}
				try {
					mapState.open();
				} catch (Exception e) {
					e.printStackTrace();
				}
				mapState.loadMap();
				if (mapState.getRecordStore() != null) {
					mapState.close();
				}
				score.loadScores();
			} catch (Exception e) {
				e.printStackTrace();
			}
			sunnetFlash = new FlashScreen(this);
			display = Display.getDisplay(this);
			display.setCurrent(sunnetFlash);
			started = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void exit() {
		destroyApp(true);
		notifyDestroyed();
	}
	/**
	 * Gui tin nhan den bo chuyen tin
	 */
	public void sendSMS(String address, String text){
		smsSender.send(address, text);
	}
	/*
	 * MUA GOLD
	 */
	public void buyGold() {
		purchaseStep = 0;
		// Tien hanh gui tin nhan mua
		sendSMS("6711", "MM2 FARM");
		alert = new Alert("Buying 1000$");
		alert.setTimeout(Alert.FOREVER);
		alert.addCommand(backCommand);
		alert.setCommandListener(this);
		alert.setString("Bạn vui lòng đợi trong giây lát...");
		this.getDisplay().setCurrent(alert);
		// Chay thread nhan tin nhan
		worker = new Thread(this);
		worker.start();

	}

	/*
	 * LAY DOI TUOC DISPLAY
	 */
	public Display getDisplay() {
		return Display.getDisplay(this);
	}

	public void pauseApp() {

	}

	public void destroyApp(boolean unconditional) {
		try {
			if (connection != null) {
				connection.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/*
	 * KIEM TRA AM THANH
	 */
	public boolean isSound() {
		if (getSoundScreen().getChoiceGroup().isSelected(1)) {
			sound=false;
		}else {
			sound=true;
		}
		return sound;
	}

	/*
	 * DAT AM THANH
	 */
	public void setSound(boolean sound) {
		this.sound = sound;
	}

	public SoundScreen getSoundScreen() {
		return soundScreen;
	}

	public void setSoundScreen(SoundScreen soundScreen) {
		this.soundScreen = soundScreen;
	}

	public void setSunnetCanvas(SunnetCanvas sunnetCanvas,int screen) {
		this.sunnetCanvas = sunnetCanvas;
		this.sunnetCanvas.screen=screen;
	}

	public SunnetCanvas getSunnetCanvas() {
		return sunnetCanvas;
	}

	public void setHelpScreen(HelpScreen helpScreen) {
		this.helpScreen = helpScreen;
	}

	public HelpScreen getHelpScreen() {
		return helpScreen;
	}

	public ScoreStore getScore() {
		return score;
	}

	public void setScore(ScoreStore score) {
		this.score = score;
	}

	public NewScoreScreen getNewScoreScreen() {
		return newScoreScreen;
	}

	public void setNewScoreScreen(NewScoreScreen newScoreScreen) {
		this.newScoreScreen = newScoreScreen;
	}

	public HighScoreScreen getHighScoreScreen() {
		return highScoreScreen;
	}

	public void setHighScoreScreen(HighScoreScreen highScoreScreen) {
		this.highScoreScreen = highScoreScreen;
	}

	public GameStateStore getState() {
		return state;
	}

	public void setState(GameStateStore state) {
		this.state = state;
	}

	public MapStore getMapState() {
		return mapState;
	}

	/*
	 * KET THUC GAME
	 */
	public void endGame(int value) {
		Displayable d = sunnetCanvas;
		try {
			if (score.isHighScore(value)) {
				setNewScoreScreen(new NewScoreScreen(this, langId, value));
				d = getNewScoreScreen();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		display.setCurrent(d);
	}

	/*
	 * LUU TRANG THAI GAME
	 */
	public void saveGame(int playscreen, int subscreen, int money, int[] bag,
			int[] resources, int[][] mapGrid, boolean flag1, boolean flag2, boolean flag3,
			boolean flag4, boolean flag5, boolean flag6, boolean flag7, boolean flag8) {
		try {
			state.open();
			state.playScreen = playscreen;
			state.subScreen = subscreen;
			state.money = money;
			for (int i = 0; i < bag.length; i++) {
				state.bag[i] = bag[i];
			}
			for (int i = 0; i < state.resources.length; i++) {
				state.resources[i] = resources[i];
			}
			state.flag1 = flag1;
			state.flag2 = flag2;
			state.flag3 = flag3;
			state.flag4 = flag4;
			state.flag5 = flag5;
			state.flag6 = flag6;
			state.flag7 = flag7;
			state.flag8 = flag8;
			ByteArrayOutputStream bos = new ByteArrayOutputStream(88);
			DataOutputStream dos = new DataOutputStream(bos);
			dos.writeInt(state.playScreen);
			dos.writeInt(state.subScreen);
			dos.writeInt(state.money);
			for (int i = 0; i < state.bag.length; i++)
				dos.writeInt(state.bag[i]);
			for (int i = 0; i < state.resources.length; i++)
				dos.writeInt(state.resources[i]);
			dos.writeBoolean(state.flag1);
			dos.writeBoolean(state.flag2);
			dos.writeBoolean(state.flag3);
			dos.writeBoolean(state.flag4);
			dos.writeBoolean(state.flag5);
			dos.writeBoolean(state.flag6);
			dos.writeBoolean(state.flag7);
			dos.writeBoolean(state.flag8);
			dos.flush();
			dos.close();
			byte[] rec = bos.toByteArray();
			state.getRecordStore().setRecord(1, rec, 0, rec.length);
			if (state.getRecordStore() != null) {
				state.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		getMapState().saveMap(mapGrid);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Runnable#run()
	 * CHAY THREAD NHAN TIN NHAN
	 */
	public void run() {
		// Lang nghe tin nhan
		try {
			incomingMessage = connection.receive();//Xem nhan dc ko
			if (incomingMessage != null) {
				this.getState().money+=1000;
				alert.setString("1000$ added!");
			}
		} catch (Exception e) {
		}
	}

	/*
	 * @see javax.wireless.messaging.MessageListener
	 * THONG BAO NHAN TIN NHAN
	 */
	public void notifyIncomingMessage(MessageConnection conn) {
		/*
		 * Continue doing your thing without worrying about the incoming message.
		 * 
		 * When the message arrives, you will have a chance to handle it in this
		 * method. For a textMessage Object is not created. You need to create
		 * one either by using conn.receive() or conn.newMessage(). Since you
		 * want the message receiving be an non-blocking call, a new thread will
		 * be needed to make the receive() call.
		 */
		if (worker == null) {
			worker = new Thread(this);
			worker.start();
		}

	}

	/*
	 * @see javax.microedition.lcdui.CommandListener
	 * BAT SU KIEN CAU LENH
	 */
	public void commandAction(Command c, Displayable d) {
		try {
			if (c == backCommand
					|| c == Alert.DISMISS_COMMAND) {
		    	sunnetCanvas.midlet=this;
		    	getDisplay().setCurrent(sunnetCanvas);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
