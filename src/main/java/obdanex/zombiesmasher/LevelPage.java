package obdanex.zombiesmasher;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Draws level page flag: levels flag*15+1 to flag*15+15 in rows 2 to 4 and columns 1 to 5 of the
 * 7-column by 10-row grid that OnTouchLevel maps, and the two arrows inside its arrow zones.
 */
public class LevelPage {

	static int flag = 0;
	Bitmap lock, unlock, left, leftPress, right, rightPress;
	Paint paint = new Paint();

	public LevelPage(Resources res) {
		lock = BitmapFactory.decodeResource(res, R.drawable.lock_level);
		unlock = BitmapFactory.decodeResource(res, R.drawable.unlock_level);
		left = BitmapFactory.decodeResource(res, R.drawable.arrow_left);
		leftPress = BitmapFactory.decodeResource(res, R.drawable.arrow_left_press);
		right = BitmapFactory.decodeResource(res, R.drawable.arrow_right);
		rightPress = BitmapFactory.decodeResource(res, R.drawable.arrow_right_press);
		paint.setColor(Color.WHITE);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	// The level in grid cell (row, col) of page flag, for rows 2 to 4 and columns 1 to 5.
	static int levelAt(int row, int col) {
		return flag * 15 + (row - 2) * 5 + col;
	}

	public void levelDraw(Canvas canvas) {
		float width = gameView.ScreenWidth;
		float height = gameView.ScreenHeight - gameView.advHeight;
		float w = width / 7;
		float h = height / 10;
		paint.setTextSize(h / 3);

		for (int row = 2; row <= 4; row++) {
			for (int col = 1; col <= 5; col++) {
				int level = levelAt(row, col);
				RectF cell = new RectF(col * w + 2, row * h + 2, (col + 1) * w - 2,
						(row + 1) * h - 2);
				canvas.drawBitmap(level <= gameView.gameLevelTarget ? unlock : lock, null,
						cell, null);
				canvas.drawText("" + level, cell.centerX(), cell.centerY() + h / 9, paint);
			}
		}

		float top = (height / 2) - (height / 30);
		float bottom = (height / 2) + (height / 11) + (height / 30);
		canvas.drawBitmap(gameView.isLeftArrowPressed ? leftPress : left, null,
				new RectF(0, top, width / 9, bottom), null);
		canvas.drawBitmap(gameView.isRightArrowPressed ? rightPress : right, null,
				new RectF(width - (width / 9), top, width, bottom), null);
	}
}
