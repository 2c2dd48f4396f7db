/*
 * A Canvas that records instead of painting: each drawBitmap keeps the bitmap and its destination,
 * each drawText its string, so tests can ask which art covers a point. Building one draws the game
 * into it at once, over a bitmap the size of the screen. Static helpers find the gameView inside
 * an activity and send it synthetic touches.
 */
package obdanex.zombiesmasher;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** A canvas that records what the game draws on it: its art with where it lands, and its texts. */
class GameScreen extends Canvas {
	List<Bitmap> art = new ArrayList<Bitmap>();
	List<RectF> places = new ArrayList<RectF>();
	List<String> texts = new ArrayList<String>();

	GameScreen(gameView game) {
		super(Bitmap.createBitmap(gameView.ScreenWidth, gameView.ScreenHeight, Bitmap.Config.ARGB_8888));
		game.draw(this);
	}

	static gameView of(Activity activity) {
		// JewelsActivity sets a gameView as its content, so it is the first child of the content
		// frame.
		return (gameView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	static void touch(gameView game, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		game.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	@Override
	public void drawBitmap(Bitmap bitmap, Rect src, RectF dst, Paint paint) {
		art.add(bitmap);
		places.add(dst);
	}

	@Override
	public void drawText(String text, float x, float y, Paint paint) {
		texts.add(text);
	}

	Bitmap artAt(float x, float y) {
		// Searches from the last drawn, so where rectangles overlap the art on top wins.
		for (int k = art.size() - 1; k >= 0; k--)
			if (places.get(k).contains(x, y))
				return art.get(k);
		return null;
	}
}
