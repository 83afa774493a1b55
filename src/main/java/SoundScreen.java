/*
 * Builds a form holding an exclusive On/Off choice, exposed through getChoiceGroup so other code
 * can read or set it. The Back command goes to the midlet.
 */
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Form;

public class SoundScreen extends Form {
	/**
	 * The exclusive choice has "On" at index 0 and "Off" at index 1.
	 */
	private ChoiceGroup choiceGroup = new ChoiceGroup("Sound", Choice.EXCLUSIVE,
			new String[] { "On", "Off" }, null);

	public SoundScreen(HappyFarm midlet) {
		super("Sound");
		append(choiceGroup);
		addCommand(midlet.backCommand);
		setCommandListener(midlet);
	}

	public ChoiceGroup getChoiceGroup() {
		return choiceGroup;
	}
}
