/*
 * Shows a splash progress bar with a custom drawable while a background thread counts the static
 * progress up to 100. The thread sleeps 50 ms per step and posts each value to the bar, then
 * starts Menu and finishes. Because progress is static, a later launch in the same process passes
 * 100 on its first step and moves on almost at once.
 */
package obdanex.zombiesmasher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

public class Splash extends Activity {
	private ProgressBar progressBar;
	private int progressStatus = 0;
	private Handler handler = new Handler();
	private static int progress = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		// The new drawable gets the old one's bounds so it fills the same area.
		Rect bounds = progressBar.getProgressDrawable().getBounds();
		progressBar.setProgressDrawable(getResources().getDrawable(
				R.drawable.progress));
		progressBar.getProgressDrawable().setBounds(bounds);

		new Thread(new Runnable() {
			public void run() {
				while (progressStatus < 100) {
					progressStatus = doSomeWork();
					handler.post(new Runnable() {
						public void run() {
							progressBar.setProgress(progressStatus);
						}
					});
				}

				handler.post(new Runnable() {
					public void run() {

						Intent start = new Intent(Splash.this, Menu.class);
						startActivity(start);
						progressBar.setVisibility(View.INVISIBLE);
						finish();
					}
				});
			}

			private int doSomeWork() {
				try {

					// An interrupted sleep is ignored, and the step still counts.
					Thread.sleep(50);
				} catch (InterruptedException e) {
				}
				return ++progress;
			}
		}).start();

	}
}
