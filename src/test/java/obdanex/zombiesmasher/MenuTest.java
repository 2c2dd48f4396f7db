/*
 * Checks the menu's buttons and back key: about and help open screens showing known text, more
 * apps views the publisher URL, and back opens an exit dialog whose buttons keep the menu open,
 * rate the game or quit. Quitting is expected to clear gameView.gameTimer and, once the activity
 * is destroyed, to leave the menu's timer cancelled.
 */
package obdanex.zombiesmasher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	/**
	 * Kept as a controller so the exit test can drive destroy itself.
	 */
	ActivityController<Menu> screen = Robolectric.buildActivity(Menu.class).setup();
	Menu menu = screen.get();

	@After
	public void stopTimers() {
		menu.myTimer.cancel();
		Ads.getInstance().stopTimer();
	}

	private Intent click(int button) {
		menu.findViewById(button).performClick();
		return shadowOf(menu).getNextStartedActivity();
	}

	/**
	 * Confirms the intent targets the expected activity, then really starts it and searches its
	 * view tree for the text.
	 */
	private boolean shows(Class<? extends Activity> screen, Intent intent, String text) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		Activity shown = Robolectric.buildActivity(screen, intent).setup().get();
		ArrayList<View> found = new ArrayList<View>();
		shown.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		return !found.isEmpty();
	}

	@Test
	public void aboutOpens() {
		assertTrue(shows(about.class, click(R.id.about_button), "Version"));
	}

	@Test
	public void helpOpens() {
		assertTrue(shows(help.class, click(R.id.help_button), menu.getString(R.string.help_text)));
	}

	@Test
	public void moreAppsOpens() {
		Intent more = click(R.id.moreapps_button);
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals(Defaultdata.defaultUrl, more.getDataString());
	}

	// Back opens the exit dialog; presses one of its buttons.
	private void answerBack(int button) {
		// True means the menu consumed the back key instead of closing right away.
		assertTrue(menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN,
				KeyEvent.KEYCODE_BACK)));
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void exitDialog() {
		answerBack(AlertDialog.BUTTON_NEGATIVE);
		// The negative button only dismisses, leaving the menu running.
		assertFalse(menu.isFinishing());

		answerBack(AlertDialog.BUTTON_NEUTRAL);
		Intent rate = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(Defaultdata.RateUrl, rate.getDataString());

		// A timer that is never started, so that quitting setting the shared field to null can be
		// observed.
		gameView.gameTimer = new android.os.CountDownTimer(1000, 1000) {
			public void onTick(long millisUntilFinished) {
			}

			public void onFinish() {
			}
		};
		answerBack(AlertDialog.BUTTON_POSITIVE);
		assertTrue(menu.isFinishing());
		assertNull(gameView.gameTimer);
		screen.destroy(); // a cancelled timer takes no new task
		// Timer.schedule throws IllegalStateException on a cancelled timer, so this shows that
		// destroying the menu cancelled myTimer.
		assertThrows(IllegalStateException.class, () -> menu.myTimer.schedule(null, 0));
	}
}
