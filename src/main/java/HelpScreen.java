/*
 * Builds a form with fixed help text for the menu and the farm, with a Back command handled by the
 * midlet.
 */
import javax.microedition.lcdui.Form;

public class HelpScreen extends Form {

	public HelpScreen(HappyFarm midlet) {
		super("Help");
		append("Menu: Up and Down choose, Fire opens.\n"
				+ "Play: your farm. Buy 1000$: buy money by SMS. "
				+ "Sound: on or off. High score: the five best. Exit: quit.\n"
				+ "Farm: the arrow keys move the cursor, Fire turns grass "
				+ "into field and back. Save keeps the farm, "
				+ "End ends the game with your money as the score.");
		addCommand(midlet.backCommand);
		setCommandListener(midlet);
	}
}
