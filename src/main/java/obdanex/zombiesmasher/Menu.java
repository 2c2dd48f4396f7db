/*
 * Runs the main menu screen: five buttons start the game, scores, about and help screens or open a
 * link, and two banners show ad images taken from static fields on Ads. onCreate stores the device
 * id and the WebView user agent on Ads. When a network is up it starts the Ads timer, and it
 * always starts a local Timer that every 10 seconds starts a thread which posts doUpdateAds back
 * to the main thread. doUpdateAds and onCreate set isTopAdShown and isBottomAdShown, which
 * topAdsClick and BottomAdsClick read to choose between the ad's URL and defaultUrl. The back key
 * asks before leaving through exit().
 */
package obdanex.zombiesmasher;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;

import vimap.onlineScore.Score;

public class Menu extends Activity implements View.OnClickListener {
	Timer myTimer;
	private String UserAgent;
	/**
	 * Created with the activity on the main thread, so runnables posted to it run there;
	 * backgroundThreadProcessing relies on this to change the ad views.
	 */
	private Handler handler = new Handler();
	/**
	 * Body of the short-lived thread that MainProcessing starts on each timer tick.
	 */
	private Runnable doBackGroundProcessing = new Runnable() {
		public void run() {
			backgroundThreadProcessing();
		}
	};
	ImageView imgAdsTop;
	ImageView imgAdsBottom;
	WebView mwebView;
	/**
	 * Fallback link for the more-apps button, and for ad taps while no downloaded ad image is
	 * shown.
	 */
	String defaultUrl = Defaultdata.defaultUrl;

	boolean isTopAdShown = false;
	boolean isBottomAdShown = false;
	Ads objAds = Ads.getInstance();

	/**
	 * Must run on the main thread because it changes ImageViews. The ad-shown flags it sets decide
	 * whether an ad tap opens the ad's own URL or defaultUrl.
	 */
	private Runnable doUpdateAds = new Runnable() {
		public void run() {
			if (Ads.topImage != null) {
				imgAdsTop.setImageBitmap(Ads.topImage);
				isTopAdShown = true;
			} else {
				imgAdsTop.setImageResource(R.drawable.addimagetop);
				isTopAdShown = false;
			}
			if (Ads.bottomImage != null) {
				isBottomAdShown = true;
				imgAdsBottom.setImageBitmap(Ads.bottomImage);
			} else {
				imgAdsBottom.setImageResource(R.drawable.addimagebottom);
				isBottomAdShown = false;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);
		View playbutton = findViewById(R.id.play_button);
		playbutton.setOnClickListener(this);

		View ScoreButton = findViewById(R.id.score_button);
		ScoreButton.setOnClickListener(this);

		View moreButton = findViewById(R.id.moreapps_button);
		moreButton.setOnClickListener(this);

		View aboutButton = findViewById(R.id.about_button);
		aboutButton.setOnClickListener(this);

		View helpButton = findViewById(R.id.help_button);
		helpButton.setOnClickListener(this);

		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

		// The device id and, a few lines on, the WebView's user agent string are handed to Ads
		// through static fields; here the WebView is used only to read that string.
		Ads.IMEI = telephonyManager.getDeviceId();

		mwebView = (WebView) findViewById(R.id.webView1);
		UserAgent = mwebView.getSettings().getUserAgentString();
		Ads.AppUserAgent = UserAgent;

		imgAdsTop = (ImageView) findViewById(R.id.topAds);
		imgAdsBottom = (ImageView) findViewById(R.id.bottomAds);
		// The Ads timer starts only when a network is up, but the local refresh timer runs either
		// way, so offline the banners fall back to the bundled images.
		if (checkInternetConnection())
			objAds.startTimer();
		runNewTimer();
		// Same choice as doUpdateAds, made at once so the banners and flags are set before the
		// first posted refresh arrives.
		if (Ads.topImage != null) {
			isTopAdShown = true;
			imgAdsTop.setImageBitmap(Ads.topImage);
		} else {
			imgAdsTop.setImageResource(R.drawable.addimagetop);
			isTopAdShown = false;
		}
		if (Ads.bottomImage != null) {
			isBottomAdShown = true;
			imgAdsBottom.setImageBitmap(Ads.bottomImage);
		} else {
			imgAdsBottom.setImageResource(R.drawable.addimagebottom);
			isBottomAdShown = false;
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Checking the repeat count keeps a held back key from stacking dialogs; returning true
		// consumes the press, so the activity is only left through the dialog's Yes button.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {

			AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
			alertbox.setMessage("Do you want to Exit? ");
			alertbox.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface arg0, int arg1) {
							exit();
						}
					});
			alertbox.setNeutralButton("Rate App",
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface arg0, int arg1) {
							Intent l = new Intent(Intent.ACTION_VIEW, Uri
									.parse(Defaultdata.RateUrl));
							System.out.println(Defaultdata.RateUrl);
							startActivity(l);
						}
					});
			alertbox.setNegativeButton("No",
					new DialogInterface.OnClickListener() {

						// No does nothing else; the dialog just closes.
						public void onClick(DialogInterface arg0, int arg1) {

						}
					});

			// display box
			alertbox.show();

			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.play_button:
			// Static game state is reset before each new game, so play starts from score 0 and
			// level target 1.
			gameView.Score = 0;
			gameView.TotalScore = 0;
			gameView.gameLevelTarget = 1;
			Intent ip = new Intent(this, JewelsActivity.class);
			startActivity(ip);
			break;
		case R.id.score_button:

			Intent k = new Intent(this, Score.class);

			startActivity(k);

			break;

		case R.id.moreapps_button:
			Intent viewIntent = new Intent("android.intent.action.VIEW",
					Uri.parse(defaultUrl));
			startActivity(viewIntent);

			break;

		case R.id.about_button:

			Intent j = new Intent(this, about.class);

			startActivity(j);

			break;

		case R.id.help_button:

			Intent i = new Intent(this, help.class);

			startActivity(i);

			break;

		}
	}

	private boolean checkInternetConnection() {
		ConnectivityManager cm;
		boolean isInternet;

		cm = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// True only when an active network exists and is both available and connected; a null
		// network info gives false.
		if (cm.getActiveNetworkInfo() != null
				&& cm.getActiveNetworkInfo().isAvailable()
				&& cm.getActiveNetworkInfo().isConnected()) {
			System.out.println(" Internet connection is available ");
			isInternet = true;
		} else {
			System.out.println("No Internet connection is available ");
			isInternet = false;

		}

		return isInternet;
	}

	public void runNewTimer() {
		myTimer = new Timer();

		// With delay 0 and period 10000 ms, the first tick runs at once and then every 10 seconds,
		// on the Timer's own thread.
		myTimer.schedule(new TimerTask() {

			@Override
			public void run() {
				MainProcessing();
			}
		}, 0, 10000);
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops further ticks, which would otherwise keep posting doUpdateAds after the
		// activity is destroyed.
		myTimer.cancel();
		super.onDestroy();
	}

	public void topAdsClick(View view) {

		// The flag reflects the image last shown, so a tap opens the ad's click URL only while a
		// downloaded top image is on screen.
		if (!isTopAdShown) {
			Intent viewIntent = new Intent("android.intent.action.VIEW",
					Uri.parse(defaultUrl));
			startActivity(viewIntent);
		} else {
			Intent viewIntent = new Intent("android.intent.action.VIEW",
					Uri.parse(Ads.topadsClickUrl));
			startActivity(viewIntent);
		}
	}

	public void BottomAdsClick(View view) {
		if (!isBottomAdShown) {
			Intent viewIntent = new Intent("android.intent.action.VIEW",
					Uri.parse(defaultUrl));
			startActivity(viewIntent);
		} else {
			Intent viewIntent = new Intent("android.intent.action.VIEW",
					Uri.parse(Ads.bottomAdsClickUrl));
			startActivity(viewIntent);
		}
	}

	private void MainProcessing() {

		// Each tick starts a new thread whose only work is posting doUpdateAds, so the image views
		// are changed on the main thread.
		Thread thread = new Thread(null, doBackGroundProcessing, "Background");
		thread.start();

	}

	private void backgroundThreadProcessing() {
		System.out.println("timermethod ");
		handler.post(doUpdateAds);
	}

	private void exit() {

		// Stops the Ads timer and clears gameView.gameTimer before finishing; myTimer itself is
		// cancelled later, in onDestroy.
		objAds.stopTimer();
		gameView.gameTimer = null;
		finish();
	}

}
