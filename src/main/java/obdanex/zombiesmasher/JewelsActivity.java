/*
 * Hosts the game: a new gameView fills the whole activity, and pausing cancels the shared level
 * countdown so it stops ticking in the background.
 */
package obdanex.zombiesmasher;

import android.app.Activity;
import android.os.Bundle;

public class JewelsActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new gameView(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (gameView.gameTimer != null)
			gameView.gameTimer.cancel();
	}
}
