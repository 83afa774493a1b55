/*
 * Asks for a name after a game ends with a high score. Pressing OK inserts the name and score into
 * the score store, then replaces the midlet's high-score form with a fresh one and shows it.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public class NewScoreScreen extends Form implements CommandListener {
	private HappyFarm midlet;
	private int value;
	private TextField nameField;
	Command okCommand = new Command("OK", Command.OK, 1);

	/*
	 * langId 0: tieng Viet, 1: tieng Anh
	 */
	public NewScoreScreen(HappyFarm midlet, int langId, int value) {
		super(langId == 0 ? "Điểm cao mới" : "New high score");
		this.midlet = midlet;
		this.value = value;
		// The name is limited to 12 characters of any kind.
		nameField = new TextField(langId == 0 ? "Tên của bạn" : "Your name",
				"", 12, TextField.ANY);
		append((langId == 0 ? "Điểm: " : "Score: ") + value);
		append(nameField);
		addCommand(okCommand);
		setCommandListener(this);
	}

	public void commandAction(Command c, Displayable d) {
		try {
			midlet.getScore().addScore(nameField.getString(), value);
		} catch (Exception e) {
			e.printStackTrace();
		}
		midlet.setHighScoreScreen(new HighScoreScreen(midlet));
		midlet.getDisplay().setCurrent(midlet.getHighScoreScreen());
	}
}
