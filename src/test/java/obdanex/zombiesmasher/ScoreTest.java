/*
 * Exercises the score board from the submitting side: two scores entered by name should list
 * highest first when the menu's score button opens the board, and a blank name should be refused
 * with a toast and nothing stored. Each submission builds a fresh Score activity from an intent
 * carrying the score.
 */
package obdanex.zombiesmasher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import vimap.onlineScore.Score;

@RunWith(RobolectricTestRunner.class)
public class ScoreTest {
	Menu menu = Robolectric.setupActivity(Menu.class);

	@After
	public void stopTimers() {
		menu.myTimer.cancel();
		Ads.getInstance().stopTimer();
	}

	// Submits a score the way the lost level's "Submit score" hands it on.
	private Activity submit(int score, String name) {
		Intent intent = new Intent(menu, Score.class).putExtra("score", score);
		// setup runs create, start and resume, so the name field and button exist before typing.
		Activity board = Robolectric.buildActivity(Score.class, intent).setup().get();
		((EditText) board.findViewById(R.id.enterName)).setText(name);
		board.findViewById(R.id.submitButton).performClick();
		return board;
	}

	private String row(Activity board, int table, int index) {
		// Reads one entry of a table; the name and score tables are parallel, so the same index
		// gives one row.
		return ((TextView) ((ViewGroup) board.findViewById(table)).getChildAt(index)).getText().toString();
	}

	@Test
	public void boardListsHighestFirst() {
		submit(300, "Ann");
		submit(1200, "Bob");
		// Scores outlive the activities that submitted them, so the board opened from the menu
		// still lists both.
		menu.findViewById(R.id.score_button).performClick();
		Activity board = Robolectric.buildActivity(Score.class,
				shadowOf(menu).getNextStartedActivity()).setup().get();
		assertEquals("Bob", row(board, R.id.name_table, 0));
		assertEquals("1200", row(board, R.id.score_table, 0));
		assertEquals("Ann", row(board, R.id.name_table, 1));
		assertEquals("300", row(board, R.id.score_table, 1));
	}

	@Test
	public void emptyNameIsRefused() {
		Activity board = submit(500, "  ");
		assertEquals("Please enter your name", ShadowToast.getTextOfLatestToast());
		// A refusal shows no table and stores no score under the scores preferences.
		assertNull(board.findViewById(R.id.name_table));
		assertEquals(0, board.getSharedPreferences("scores", Activity.MODE_PRIVATE).getInt("count", 0));
	}
}
