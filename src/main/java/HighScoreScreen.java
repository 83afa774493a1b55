/*
 * Lists the stored top scores as numbered "rank name score" lines, in stored order, with a Back
 * command that the midlet handles.
 */
import javax.microedition.lcdui.Form;

public class HighScoreScreen extends Form {

	public HighScoreScreen(HappyFarm midlet) {
		super("High score");
		ScoreStore score = midlet.getScore();
		for (int i = 0; i < score.scores.length; i++) {
			append((i + 1) + ". " + score.names[i] + " " + score.scores[i] + "\n");
		}
		addCommand(midlet.backCommand);
		setCommandListener(midlet);
	}
}
