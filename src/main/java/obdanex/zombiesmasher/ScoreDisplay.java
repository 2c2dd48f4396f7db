/*
 * Draws the score of the last explosion as floating digits cut from gameView.number, a sprite
 * sheet of ten equal-width frames indexed by digit. score reads Explode.tempScore and anchors the
 * text at the last exploded cell. scoreCalculation then picks each digit's frame and sets a flag
 * for how many digits to draw. Each call raises the digits one pixel and lowers alpha by 2 through
 * the static move and alpha, which nothing here resets.
 */
package obdanex.zombiesmasher;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class ScoreDisplay {

	/**
	 * Shared by all instances: the pixels the digits have risen, and their current opacity,
	 * starting from 255.
	 */
	static int move = 0;
	static int size = 0;
	static int alpha = 255;
	int Sheetheight;
	int sheetwidth;
	int currentFrame1 = 0;
	int currentFrame2 = 0;
	int currentFrame3 = 0;
	int currentFrame4 = 0;
	int currentFrame5 = 0;
	boolean frame3 = false;
	boolean frame4 = false;
	boolean frame1 = false;
	boolean frame2 = false;
	boolean frame5 = false;
	int spritedelay = 0;
	int localscore = 0;
	Paint p = new Paint();
	Rect sourceRect1, sourceRect2, sourceRect3, sourceRect4, sourceRect5,
			destRect1, destRect2, destRect3, destRect4, destRect5;
	float jewelW;
	float jewelH;

	// .....................................................Score Dispaly Module

	public void score(Canvas canvas) {

		localscore = Explode.tempScore;
		int X;
		int Y;

		jewelW = gameView.JewelW;
		jewelH = gameView.JewelH;
		X = 0;
		Y = 0;

		// The last cell in row order whose store_explode entry is not -1 sets the anchor; if there
		// is none, X and Y stay 0.
		for (int i = 0; i < gameView.RowCount; i++) {
			for (int j = 0; j < gameView.ColCount; j++) {
				if (Explode.store_explode[i][j] != -1) {
					float left;
					float top;

					// A cell in the last column anchors one column to the left, so the row of
					// digits starts further from the right edge.
					if (j == gameView.ColCount - 1) {

						left = (j - 1) * gameView.JewelW;
					} else {

						left = j * gameView.JewelW;
					}

					// Rows above the last two are pushed one row lower; with ScreenHeight 800,
					// JewelH 60 and i = 2, top is 101.6 + 180 = 281.6, so Y is 281.
					if (i < gameView.RowCount - 2) {

						top = (float) (gameView.ScreenHeight * 0.127)
								+ (i + 1)
								* gameView.JewelH;

					} else {

						top = (float) (gameView.ScreenHeight * 0.127)
								+ (i)
								* gameView.JewelH;

					}

					X = (int) left;
					Y = (int) top;
				}
			}
		}
		scoreCalculation();

		// Each digit's source strip starts at digit * sheetwidth; with a 500-pixel-wide sheet,
		// digit 3 reads pixels 150 to 200.
		sheetwidth = gameView.number.getWidth() / 10;
		Sheetheight = gameView.number.getHeight();
		sourceRect1 = new Rect(0, 0, sheetwidth, Sheetheight);
		sourceRect1.left = currentFrame1 * sheetwidth;
		sourceRect1.right = sourceRect1.left + sheetwidth;

		sourceRect2 = new Rect(0, 0, sheetwidth, Sheetheight);
		sourceRect2.left = currentFrame2 * sheetwidth;
		sourceRect2.right = sourceRect2.left + sheetwidth;

		sourceRect3 = new Rect(0, 0, sheetwidth, Sheetheight);
		sourceRect3.left = currentFrame3 * sheetwidth;
		sourceRect3.right = sourceRect3.left + sheetwidth;

		sourceRect4 = new Rect(0, 0, sheetwidth, Sheetheight);
		sourceRect4.left = currentFrame4 * sheetwidth;
		sourceRect4.right = sourceRect4.left + sheetwidth;

		sourceRect5 = new Rect(0, 0, sheetwidth, Sheetheight);
		sourceRect5.left = currentFrame5 * sheetwidth;
		sourceRect5.right = sourceRect5.left + sheetwidth;
		// Each digit is drawn jewelW/2 wide and jewelH/1.6 tall, each one 5% of the screen width
		// right of the one before, and all are raised by move.
		destRect1 = new Rect(X, Y - move, X + (int) (jewelW / 2), Y
				+ (int) (jewelH / 1.6) - move);

		destRect2 = new Rect((int) (X + (0.05 * gameView.ScreenWidth)), Y
				- move, (int) (X + (int) (jewelW / 2) + (0.05 * gameView.ScreenWidth)),
				Y + (int) (jewelH / 1.6) - move);
		destRect3 = new Rect((int) (X + (0.1 * gameView.ScreenWidth)), Y
				- move, (int) (X + (int) (jewelW / 2) + (0.1 * gameView.ScreenWidth)),
				Y + (int) (jewelH / 1.6) - move);

		destRect4 = new Rect((int) (X + (0.15 * gameView.ScreenWidth)), Y
				- move, (int) (X + (int) (jewelW / 2) + (0.15 * gameView.ScreenWidth)),
				Y + (int) (jewelH / 1.6) - move);

		destRect5 = new Rect((int) (X + (0.2 * gameView.ScreenWidth)), Y
				- move, (int) (X + (int) (jewelW / 2) + (0.2 * gameView.ScreenWidth)),
				Y + (int) (jewelH / 1.6) - move);

		move++;
		// The paint takes the alpha from before this call's decrement.
		p.setAlpha(alpha);
		alpha = alpha - 2;

		// The two-digit flags used for 25 and 50 are tested apart from the chain below, which
		// handles three to five digits.
		if (frame1)
			canvas.drawBitmap(gameView.number, sourceRect1, destRect1, p);
		if (frame2)
			canvas.drawBitmap(gameView.number, sourceRect2, destRect2, p);

		if (frame4) {

			canvas.drawBitmap(gameView.number, sourceRect1, destRect1, p);
			canvas.drawBitmap(gameView.number, sourceRect2, destRect2, p);
			canvas.drawBitmap(gameView.number, sourceRect3, destRect3, p);
			canvas.drawBitmap(gameView.number, sourceRect4, destRect4, p);

		} else if (frame3) {
			canvas.drawBitmap(gameView.number, sourceRect1, destRect1, p);
			canvas.drawBitmap(gameView.number, sourceRect2, destRect2, p);
			canvas.drawBitmap(gameView.number, sourceRect3, destRect3, p);

		} else if (frame5) {
			canvas.drawBitmap(gameView.number, sourceRect1, destRect1, p);
			canvas.drawBitmap(gameView.number, sourceRect2, destRect2, p);
			canvas.drawBitmap(gameView.number, sourceRect3, destRect3, p);
			canvas.drawBitmap(gameView.number, sourceRect4, destRect4, p);
			canvas.drawBitmap(gameView.number, sourceRect5, destRect5, p);

		}

		// Flags are cleared after each draw, so scoreCalculation must set them again on every
		// frame.
		frame1 = false;
		frame2 = false;
		frame3 = false;
		frame4 = false;
		frame5 = false;

	}

	// ==============calculate score============

	public void scoreCalculation() {
		// Only 25 and 50 get two digits; any other score below 100, such as 0 or 75, sets no flag
		// and nothing is drawn.
		if (localscore == 50) {
			currentFrame1 = 5;
			currentFrame2 = 0;
			frame1 = true;
			frame2 = true;
		} else if (localscore == 25) {
			currentFrame1 = 2;
			currentFrame2 = 5;
			frame1 = true;
			frame2 = true;
		} else if (localscore >= 100 && localscore <= 999) {
			currentFrame1 = localscore / 100;
			currentFrame2 = (localscore % 100) / 10;
			currentFrame3 = (localscore % 100) % 10;
			frame3 = true;

		} else if (localscore >= 1000 && localscore <= 9999) {
			// Digits come from integer division and remainder: 1234 gives frames 1, 2, 3 and 4.
			currentFrame1 = localscore / 1000;
			currentFrame2 = (localscore % 1000) / 100;
			currentFrame3 = (localscore % 100) / 10;
			currentFrame4 = localscore % 10;

			frame4 = true;

		} else if (localscore >= 10000) {

			currentFrame1 = (localscore / 10000);
			currentFrame2 = (localscore % 10000) / 1000;
			currentFrame3 = (localscore % 1000) / 100;
			currentFrame4 = (localscore % 100) / 10;
			currentFrame5 = localscore % 10;
			frame5 = true;
		}
	}
}
