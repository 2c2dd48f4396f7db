/*
 * Checks the banner path end to end under Robolectric: a local HTTP server plays the ad server,
 * Menu's timers fetch and show the top banner, and clicking it opens its click URL. With no server
 * reachable, the bundled banner stays and opens Defaultdata.defaultUrl. The before and after steps
 * stop the shared Ads timer, clear the static images and close the server, so one test's fetch
 * cannot leak into the next.
 */
package obdanex.zombiesmasher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	HttpServer server;
	Menu menu;
	/**
	 * Per served path, the request's query and User-Agent; concurrent because the server answers
	 * on its own threads.
	 */
	Map<String, String> asked = new ConcurrentHashMap<String, String>();

	@Before
	public void noAdsYet() {
		Ads.getInstance().stopTimer();
		Ads.topImage = null;
		Ads.bottomImage = null;
	}

	@After
	public void stop() {
		Ads.getInstance().stopTimer();
		menu.myTimer.cancel();
		if (server != null)
			server.stop(0);
	}

	private void serve(final String path, final byte[] body) {
		// Each handler records the request, then answers 200 with the whole body and its exact
		// length.
		server.createContext(path, exchange -> {
			asked.put(path, exchange.getRequestURI().getQuery() + " "
					+ exchange.getRequestHeaders().getFirst("User-Agent"));
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
	}

	@Test
	public void fetchedBannerShowsAndOpensItsClickUrl() throws Exception {
		// Port 0 lets the system pick a free port, read back just below.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		// Real drawables serve as the images, so decoding yields known pixels.
		serve("/top.png", Files.readAllBytes(Paths.get("src/main/res/drawable/z1.png")));
		serve("/bottom.png", Files.readAllBytes(Paths.get("src/main/res/drawable/z3.png")));
		// The four lines Ads reads in order: top image, top click, bottom image, bottom click.
		serve("/ads", (base + "/top.png\nhttp://ads.test/top\n" + base
				+ "/bottom.png\nhttp://ads.test/bottom\n").getBytes());
		server.start();
		Defaultdata.adsUrl = base + "/ads";
		TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE);
		// A fixed device ID that the ad request is expected to carry as its imei parameter.
		shadowOf(phone).setDeviceId("490154203237518");

		menu = Robolectric.setupActivity(Menu.class);
		ImageView top = menu.findViewById(R.id.topAds);
		// The menu's timer shows fetched banners within 10 seconds.
		for (int i = 0; i < 150 && (Ads.topImage == null
				|| ((BitmapDrawable) top.getDrawable()).getBitmap() != Ads.topImage); i++) {
			// The fetch runs on the Ads timer thread while views change on the main looper, so
			// each pass sleeps, then runs the queued main-thread work.
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertSame(Ads.topImage, ((BitmapDrawable) top.getDrawable()).getBitmap());
		// One pixel from each image shows that top and bottom came from the two different
		// drawables.
		assertEquals(0xFFE53935, Ads.topImage.getPixel(3, 3));
		assertEquals(0xFF1E88E5, Ads.bottomImage.getPixel(3, 3));
		assertEquals("imei=490154203237518 " + Ads.AppUserAgent, asked.get("/ads"));
		top.performClick();
		assertEquals("http://ads.test/top",
				shadowOf(menu).getNextStartedActivity().getDataString());
	}

	@Test
	public void bundledBannerOpensDefaultUrlWhenNoServerAnswers() {
		// Nothing normally listens on port 1, so the fetch fails and Ads keeps its empty values.
		Defaultdata.adsUrl = "http://localhost:1/ads";
		menu = Robolectric.setupActivity(Menu.class);
		ImageView top = menu.findViewById(R.id.topAds);
		assertEquals(R.drawable.addimagetop, shadowOf(top.getDrawable()).getCreatedFromResId());
		top.performClick();
		assertEquals(Defaultdata.defaultUrl,
				shadowOf(menu).getNextStartedActivity().getDataString());
	}
}
