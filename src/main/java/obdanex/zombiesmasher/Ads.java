package obdanex.zombiesmasher;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Fetches the two banner ads from the ad server at Defaultdata.adsUrl, at once and then every 30
 * seconds. The server answers four lines: top image URL, top click URL, bottom image URL and
 * bottom click URL. A failed request or image keeps the values already held.
 */
public class Ads {
	public static String IMEI;
	public static String AppUserAgent;
	public static Bitmap topImage;
	public static Bitmap bottomImage;
	public static String topadsClickUrl;
	public static String bottomAdsClickUrl;
	private static Ads instance = new Ads();
	private Timer timer;

	public static Ads getInstance() {
		return instance;
	}

	/** Starts the fetch timer unless it is already running. */
	public synchronized void startTimer() {
		if (timer != null)
			return;
		timer = new Timer();
		timer.schedule(new TimerTask() {

			@Override
			public void run() {
				fetchAds();
			}
		}, 0, 30000);
	}

	public synchronized void stopTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	private void fetchAds() {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(
					Defaultdata.adsUrl + "?imei=" + IMEI).openConnection();
			connection.setRequestProperty("User-Agent", AppUserAgent);
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					connection.getInputStream()));
			String topImageUrl = reader.readLine();
			String topClickUrl = reader.readLine();
			String bottomImageUrl = reader.readLine();
			String bottomClickUrl = reader.readLine();
			reader.close();

			Bitmap top = download(topImageUrl);
			if (top != null) {
				topImage = top;
				topadsClickUrl = topClickUrl;
			}
			Bitmap bottom = download(bottomImageUrl);
			if (bottom != null) {
				bottomImage = bottom;
				bottomAdsClickUrl = bottomClickUrl;
			}
		} catch (Exception e) {
			System.out.println("Ads not fetched: " + e);
		}
	}

	private Bitmap download(String imageUrl) {
		try {
			InputStream in = new URL(imageUrl).openStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}
}
