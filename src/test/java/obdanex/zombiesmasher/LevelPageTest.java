/*
 * Drives the level page from the menu: pressing play should reset the scores and unlock only level
 * 1, the arrows should step through three pages of fifteen levels in a cycle, and a tap should
 * start only an unlocked level. Taps go through gameView's real touch handling, and a fresh
 * GameScreen records each frame to show which art lies where.
 */
package obdanex.zombiesmasher;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelPageTest {
	Menu menu = Robolectric.setupActivity(Menu.class);
	gameView game;

	@After
	public void stopTimers() {
		menu.myTimer.cancel();
		Ads.getInstance().stopTimer();
		if (gameView.gameTimer != null)
			gameView.gameTimer.cancel();
	}

	private void play() {
		// Non-default values, so the assertions show play resetting them to 0, 0 and 1.
		gameView.Score = gameView.TotalScore = 7;
		gameView.gameLevelTarget = 9;
		LevelPage.flag = 0;
		menu.findViewById(R.id.play_button).performClick();
		// Starts the game activity from the intent that the play button sent.
		game = GameScreen.of(Robolectric.buildActivity(JewelsActivity.class,
				shadowOf(menu).getNextStartedActivity()).setup().get());
	}

	// Near the top left corner of grid cell (row, col), clear of the level number.
	private float x(int col) {
		// A 7-by-10 grid as LevelPage divides it, with no ad height; 4 pixels in stays inside the
		// cell's 2-pixel inset.
		return gameView.ScreenWidth / 7f * col + 4;
	}

	private float y(int row) {
		return gameView.ScreenHeight / 10f * row + 4;
	}

	private void tap(float x, float y) {
		GameScreen.touch(game, ACTION_DOWN, x, y);
		GameScreen.touch(game, ACTION_UP, x, y);
	}

	@Test
	public void playResetsAndShowsFirstLevelPage() {
		play();
		assertEquals(0, gameView.Score);
		assertEquals(0, gameView.TotalScore);
		assertEquals(1, gameView.gameLevelTarget);
		assertEquals(0, game.level);
		GameScreen screen = new GameScreen(game);
		assertSame(game.levelPage.unlock, screen.artAt(x(1), y(2)));
		assertSame(game.levelPage.lock, screen.artAt(x(2), y(2)));
		assertTrue(screen.texts.contains("15") && !screen.texts.contains("16"));
	}

	// Presses the arrow at x: its pressed art shows while held, then it has turned to page.
	private void pressArrow(float x, boolean right, int page) {
		// Half the height lies inside both arrows' vertical span, which runs from height/2 -
		// height/30 to height/2 + height/11 + height/30.
		float y = gameView.ScreenHeight / 2f;
		GameScreen.touch(game, ACTION_DOWN, x, y);
		assertSame(right ? game.levelPage.rightPress : game.levelPage.leftPress,
				new GameScreen(game).artAt(x, y));
		GameScreen.touch(game, ACTION_UP, x, y);
		assertSame(right ? game.levelPage.right : game.levelPage.left,
				new GameScreen(game).artAt(x, y));
		assertEquals(page, LevelPage.flag);
	}

	@Test
	public void arrowsCyclePages() {
		play();
		// Two pixels from the right edge falls inside the rightmost ninth, where the right arrow
		// is drawn.
		float right = gameView.ScreenWidth - 2;
		pressArrow(right, true, 1);
		pressArrow(right, true, 2);
		// From page 2 the right arrow wraps back to 0, and from 0 the left arrow wraps to 2.
		pressArrow(right, true, 0);
		pressArrow(2, false, 2);
		pressArrow(2, false, 1);
		pressArrow(2, false, 0);
		assertEquals(0, game.level);
	}

	@Test
	public void onlyUnlockedLevelStarts() {
		play();
		// Cell (2, 2) holds level 2, locked while only level 1 is open, so no level starts and no
		// timer is created.
		tap(x(2), y(2));
		assertEquals(0, game.level);
		assertNull(gameView.gameTimer);
		// Cell (2, 1) holds level 1, which starts with a target of 500.
		tap(x(1), y(2));
		assertEquals(1, game.level);
		assertEquals(500, game.target);
	}
}
