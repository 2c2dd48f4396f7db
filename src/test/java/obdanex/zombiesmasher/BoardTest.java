/*
 * Plays level 1 on a planted board through real touch events. A group of three scores 50 and its
 * columns fall to fill the holes, a lone zombie changes nothing, reaching the 500 target unlocks
 * level 2 and opens the cleared dialog, and letting the 60 seconds run out offers score
 * submission. Each test starts its own level and cancels the shared timer afterwards.
 */
package obdanex.zombiesmasher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BoardTest {
	/**
	 * JUnit builds a new instance for each test, so every test gets a fresh activity and view.
	 */
	JewelsActivity activity = Robolectric.setupActivity(JewelsActivity.class);
	gameView game = GameScreen.of(activity);

	@Before
	public void levelOne() {
		// TotalScore starts at 100 so its growth can be told apart from Score's.
		gameView.TotalScore = 100;
		gameView.gameLevelTarget = 1;
		game.startLevel(1);
		// No two neighbours alike, but for a group of three 1s at (3,2), (4,2), (3,3) and a row of
		// four 5s at (7,0) to (7,3).
		for (int i = 0; i < gameView.RowCount; i++)
			for (int j = 0; j < gameView.ColCount; j++)
				gameView.board[i][j] = (i + 2 * j) % 6;
		// In (i + 2j) mod 6, neighbours differ by 1 down a column and by 2 across a row, so only
		// the planted cells form groups.
		gameView.board[3][2] = gameView.board[4][2] = gameView.board[3][3] = 1;
		for (int j = 0; j < 4; j++)
			gameView.board[7][j] = 5;
	}

	@After
	public void stopTimer() {
		gameView.gameTimer.cancel();
	}

	private void tap(int i, int j) {
		// Aims at the centre of cell (i, j), using the same 12.7% board offset as gameView.
		GameScreen.touch(game, MotionEvent.ACTION_DOWN, (j + 0.5f) * gameView.JewelW,
				gameView.ScreenHeight * 0.127f + (i + 0.5f) * gameView.JewelH);
	}

	private AlertDialog dialog(String title) {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(title, shadowOf(dialog).getTitle().toString());
		return dialog;
	}

	@Test
	public void groupOfThreeIsSmashedAndColumnsRefill() {
		tap(3, 2);
		// Three cells score 25 * 2^(3 - 2) = 50, added to Score and to TotalScore (100 + 50).
		assertEquals(50, Explode.tempScore);
		assertEquals(50, gameView.Score);
		assertEquals(150, gameView.TotalScore);
		assertEquals(1, Explode.store_explode[4][2]);
		assertEquals(1, Explode.store_explode[3][3]);
		assertEquals(-1, Explode.store_explode[2][2]);
		assertEquals(255, ScoreDisplay.alpha);
		// Column 2 lost two cells and column 3 one: what stood above falls by that much.
		assertArrayEquals(new int[] { 0, 0, 2, 1, 0, 0, 0 }, game.slide.null_arr);
		// Column 2 held 4, 5 and 0 in rows 0 to 2; they fall two places to rows 2 to 4, while row
		// 5 below the hole keeps its 3.
		assertEquals(4, gameView.board[2][2]);
		assertEquals(0, gameView.board[4][2]);
		assertEquals(3, gameView.board[5][2]);
		// Column 3 holds its row number, so rows 0 to 2 falling one place leave 0 in row 1 and 2
		// in row 3.
		assertEquals(0, gameView.board[1][3]);
		assertEquals(2, gameView.board[3][3]);
		// Every cell, including those refilled at the top, holds a kind from 0 to 5.
		for (int[] row : gameView.board)
			for (int kind : row)
				assertTrue(kind >= 0 && kind < 6);
	}

	@Test
	public void loneZombieChangesNothing() {
		// Copies each row, since cloning only the outer array would share the rows being checked.
		int[][] before = new int[gameView.RowCount][];
		for (int i = 0; i < before.length; i++)
			before[i] = gameView.board[i].clone();
		tap(0, 0);
		assertArrayEquals(before, gameView.board);
		assertEquals(0, gameView.Score);
		assertEquals(100, gameView.TotalScore);
	}

	@Test
	public void reachingTargetClearsLevelAndUnlocksNext() {
		// The four 5s in row 7 score 25 * 2^2 = 100, so 400 + 100 lands exactly on level 1's
		// target of 500.
		gameView.Score = 400;
		tap(7, 1);
		assertEquals(100, Explode.tempScore);
		assertEquals(2, gameView.gameLevelTarget);
		AlertDialog cleared = dialog("Level 1 cleared");
		// After the full minute the cleared dialog is still the latest, showing that the countdown
		// was stopped.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertEquals(cleared, ShadowAlertDialog.getLatestDialog());
		cleared.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, game.level);
		assertEquals(1000, game.target);
	}

	@Test
	public void timeUpOffersToSubmitTheTotal() {
		// One smash makes TotalScore 150, the value expected in the submit intent.
		tap(3, 2);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		dialog("Time up").getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent submit = shadowOf(activity).getNextStartedActivity();
		assertEquals(vimap.onlineScore.Score.class.getName(), submit.getComponent().getClassName());
		assertEquals(150, submit.getIntExtra("score", 0));
		assertTrue(activity.isFinishing());
	}
}
