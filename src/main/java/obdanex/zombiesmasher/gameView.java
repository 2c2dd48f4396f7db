/*
 * Runs a play session on one custom view: while level is 0 it draws the level page and passes
 * touches to OnTouchLevel, and once a level is chosen it draws the board and smashes the tapped
 * group. startLevel clears the board, calls Slide to fill it and starts a 60-second CountDownTimer
 * whose ticks redraw the clock. Reaching the target first cancels the timer, unlocks the next
 * level and opens a cleared dialog; otherwise timeUp offers a retry, score submission or the menu.
 * Most state is static and shared with the helper classes, so every instance works on one board,
 * score and timer.
 */
package obdanex.zombiesmasher;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;

/**
 * The game screen. It shows the level page first (level 0), then the board of the chosen level.
 * The statics are shared with Menu, OnTouchLevel, LevelPage, ScoreDisplay, Explode and Slide.
 */
public class gameView extends View {
	/**
	 * Score counts points in the current level and is zeroed by startLevel; TotalScore keeps
	 * growing across levels and retries and is what Submit score sends.
	 */
	public static int Score = 0;
	public static int TotalScore = 0;
	// The highest unlocked level.
	public static int gameLevelTarget = 1;
	/**
	 * Static so JewelsActivity.onPause can cancel it; each startLevel replaces it.
	 */
	public static CountDownTimer gameTimer;
	/**
	 * Where the last press and release landed, read by smash and OnTouchLevel.
	 */
	public static float Downtouched_x, Downtouched_y;
	public static float uptouched_x, uptouched_y;
	public static int ScreenWidth, ScreenHeight;
	public static int advHeight = 0;
	/**
	 * The level-page cell touched, read as row * 7 + col of the 7-by-10 grid; set back to -1 after
	 * each release.
	 */
	public static int touch_element = -1;
	public static boolean isLeftArrowPressed = false;
	public static boolean isRightArrowPressed = false;
	/**
	 * Board cell size, a seventh of the width and a tenth of the height, set in onSizeChanged.
	 */
	public static int JewelW, JewelH;
	public static final int RowCount = 8;
	public static final int ColCount = 7;
	public static Bitmap number;
	// The kind 0-5 of the zombie in each cell, -1 for an empty cell.
	public static int[][] board = new int[RowCount][ColCount];

	/**
	 * After this level the cleared dialog offers no Next button; it equals three level pages of
	 * 15.
	 */
	static final int LastLevel = 45;
	/**
	 * 0 while the level page shows, otherwise the level being played.
	 */
	int level = 0;
	int target;
	int secondsLeft;
	Bitmap[] zombies = new Bitmap[6];
	OnTouchLevel onTouchLevel = new OnTouchLevel();
	LevelPage levelPage;
	Explode explode = new Explode();
	Slide slide = new Slide();
	ScoreDisplay scoreDisplay = new ScoreDisplay();
	Paint paint = new Paint();

	/**
	 * Finishing the activity closes the game screen and returns to the screen that started it.
	 */
	private DialogInterface.OnClickListener toMenu = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			((Activity) getContext()).finish();
		}
	};

	public gameView(Context context) {
		super(context);
		number = BitmapFactory.decodeResource(getResources(), R.drawable.nubmer);
		int[] art = { R.drawable.z1, R.drawable.z2, R.drawable.z3, R.drawable.z4,
				R.drawable.z5, R.drawable.z6 };
		for (int k = 0; k < art.length; k++)
			zombies[k] = BitmapFactory.decodeResource(getResources(), art[k]);
		levelPage = new LevelPage(getResources());
		paint.setColor(Color.WHITE);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		ScreenWidth = w;
		ScreenHeight = h;
		// Eight board rows take a tenth of the height each, leaving room for the status line
		// above; e.g. a 700 by 1000 view gives cells of 100 by 100.
		JewelW = ScreenWidth / ColCount;
		JewelH = ScreenHeight / 10;
		paint.setTextSize(JewelH / 3f);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.BLACK);
		// The level page replaces the board entirely, so nothing below is drawn at level 0.
		if (level == 0) {
			levelPage.levelDraw(canvas);
			return;
		}
		canvas.drawText("Level " + level + "   Score " + Score + " / " + target
				+ "   Time " + secondsLeft, JewelW / 4f, ScreenHeight * 0.08f, paint);
		for (int i = 0; i < RowCount; i++) {
			for (int j = 0; j < ColCount; j++) {
				if (board[i][j] != -1) {
					// The board starts 12.7% down the screen, below the status text at 8%; smash
					// uses the same offset to map taps back to cells.
					float top = (float) (ScreenHeight * 0.127) + i * JewelH;
					canvas.drawBitmap(zombies[board[i][j]], null, new RectF(j * JewelW,
							top, (j + 1) * JewelW, top + JewelH), null);
				}
			}
		}
		// The score popup rises and fades, one step a frame.
		if (ScoreDisplay.alpha > 0) {
			scoreDisplay.score(canvas);
			// Asking for another frame keeps the popup animating until alpha reaches 0.
			invalidate();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// On the board a press smashes at once; on the level page the press only marks a cell or
		// arrow, and the choice is acted on at release.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			Downtouched_x = event.getX();
			Downtouched_y = event.getY();
			if (level == 0)
				onTouchLevel.onTouchDownMethod();
			else
				smash();
		} else if (event.getAction() == MotionEvent.ACTION_UP && level == 0) {
			uptouched_x = event.getX();
			uptouched_y = event.getY();
			onTouchLevel.onTouchUpMethod();
			// E.g. touch_element 15 gives row 2 and col 1, level flag * 15 + 1; a cell outside
			// rows 2 to 4 and columns 1 to 5, or a locked level, starts nothing.
			int row = touch_element / 7;
			int col = touch_element % 7;
			if (row >= 2 && row <= 4 && col >= 1 && col <= 5
					&& LevelPage.levelAt(row, col) <= gameLevelTarget)
				startLevel(LevelPage.levelAt(row, col));
			touch_element = -1;
		}
		// Returning true keeps this view receiving the rest of the gesture, so the release after a
		// press arrives here.
		invalidate();
		return true;
	}

	void startLevel(int n) {
		level = n;
		Score = 0;
		// E.g. level 3 needs 1500 points within 60 seconds.
		target = 500 * n;
		for (int[] row : board)
			Arrays.fill(row, -1);
		// The board is all empty here, so Slide supplies every cell.
		slide.slider();
		// Cancelling first keeps a retry or Next from leaving an older countdown alive to call
		// timeUp.
		if (gameTimer != null)
			gameTimer.cancel();
		secondsLeft = 60;
		gameTimer = new CountDownTimer(60000, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {
				// Rounds up, so the clock reads 60 during the first second and 1 in the last; e.g.
				// 59001 ms gives (59001 + 999) / 1000 = 60.
				secondsLeft = (int) ((millisUntilFinished + 999) / 1000);
				invalidate();
			}

			@Override
			public void onFinish() {
				secondsLeft = 0;
				invalidate();
				timeUp();
			}
		}.start();
		invalidate();
	}

	// A tap on the board smashes the group under it.
	private void smash() {
		// Inverse of onDraw's layout: with a screen 1000 tall and JewelH 100, top is 127 and a tap
		// at y 430 maps to row 3.
		float top = (float) (ScreenHeight * 0.127);
		int i = (int) ((Downtouched_y - top) / JewelH);
		int j = (int) (Downtouched_x / JewelW);
		// Taps above the board or beyond its last row or column are ignored; explode returns false
		// for a lone zombie, which likewise changes nothing.
		if (Downtouched_y < top || i >= RowCount || j >= ColCount
				|| !explode.explode(i, j))
			return;
		// Refill the holes, then restart the score popup from its base at full opacity.
		slide.slider();
		ScoreDisplay.move = 0;
		ScoreDisplay.alpha = 255;
		if (Score >= target)
			levelCleared();
	}

	private void levelCleared() {
		// Stopping the timer keeps timeUp from firing under the cleared dialog.
		gameTimer.cancel();
		// Only raises the unlocked level, so replaying an earlier level never locks later ones.
		if (gameLevelTarget < level + 1)
			gameLevelTarget = level + 1;
		AlertDialog.Builder dialog = new AlertDialog.Builder(getContext())
				.setTitle("Level " + level + " cleared")
				.setMessage("Score " + Score + " in " + (60 - secondsLeft) + " seconds")
				.setCancelable(false).setNegativeButton("Menu", toMenu);
		// At the last level only the Menu button remains.
		if (level < LastLevel)
			dialog.setPositiveButton("Next", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface d, int which) {
					startLevel(level + 1);
				}
			});
		dialog.show();
	}

	private void timeUp() {
		new AlertDialog.Builder(getContext()).setTitle("Time up")
				.setMessage("Score " + Score + " of " + target)
				.setCancelable(false)
				.setPositiveButton("Try again", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface d, int which) {
						// A retry zeroes Score but keeps the level's earlier points in TotalScore.
						startLevel(level);
					}
				}).setNeutralButton("Submit score", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface d, int which) {
						// Hands the running total across all levels to the online score screen,
						// then closes the game.
						Intent submit = new Intent(getContext(), vimap.onlineScore.Score.class);
						submit.putExtra("score", TotalScore);
						getContext().startActivity(submit);
						((Activity) getContext()).finish();
					}
				}).setNegativeButton("Menu", toMenu).show();
	}
}
