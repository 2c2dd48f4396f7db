/*
 * Waits up to about ten seconds, sleeping and running the main looper in turns, for the splash
 * screen to finish, then checks that its progress bar reached 100 and that it started the menu.
 */
package obdanex.zombiesmasher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Test
	public void progressFillsThenMenuStarts() throws Exception {
		Splash splash = Robolectric.setupActivity(Splash.class);
		ProgressBar bar = splash.findViewById(R.id.progressBar);
		// Stops as soon as the splash finishes, so a quick splash does not wait out the whole
		// loop.
		for (int i = 0; i < 200 && !splash.isFinishing(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(100, bar.getProgress());
		assertTrue(splash.isFinishing());
		assertEquals(Menu.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}
}
