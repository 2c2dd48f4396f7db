/*
 * Turns touch coordinates stored on gameView into a cell index of a 7-column, 10-row grid. It also
 * detects presses of the left and right arrow zones at the screen edges, which cycle
 * LevelPage.flag through 0 to 2. onTouchDownMethod records the down position and sets the pressed
 * flags. onTouchUpMethod must follow it, since it clears those flags using that same down
 * position.
 */
package obdanex.zombiesmasher;

public class OnTouchLevel {

	public int currentX_dn, currentY_dn;
	public float width, height, advHeight;
	public int currentX_up, currentY_up;

	public void onTouchDownMethod() {
		System.out.println("touch down");

		currentX_dn = (int) gameView.Downtouched_x;
		currentY_dn = (int) gameView.Downtouched_y;
		width = gameView.ScreenWidth;
		height = gameView.ScreenHeight - gameView.advHeight;
		// The advHeight field is subtracted as well; it is 0 unless set from outside, and
		// onTouchUpMethod resets it to 0.
		height = height - advHeight;

		// With height 700, width 420 and a touch at (130, 150): row 2, column 2, touch_element
		// 2*7+2 = 16.
		int row_touched = (int) (currentY_dn / (height / 10));
		int col_touched = (int) (currentX_dn / (width / 7));

		gameView.touch_element = row_touched * 7 + col_touched;

		// left & right arrows

		if ((currentX_dn >= 0 && currentX_dn <= (width / 9))
				&& ((currentY_dn >= (((height / 2) - (height / 30)))) && currentY_dn <= (((height / 2)
						+ (height / 11) + (height / 30))))) {
			// Arrow zones are width/9 wide at each edge and span from height/2 - height/30 to
			// height/2 + height/11 + height/30; with width 420 and height 700 the left zone is x 0
			// to 46.7 and y 326.7 to 437.
			gameView.isLeftArrowPressed = true;

			// Stepping left from 0 wraps to 2 and right from 2 wraps to 0, which keeps flag within
			// 0 to 2 if it starts there.
			if (LevelPage.flag > 0) {
				LevelPage.flag--;
			} else
				LevelPage.flag = 2;
		}

		else if ((currentX_dn >= width - (width / 9) && currentX_dn <= width)
				&& ((currentY_dn >= (((height / 2) - (height / 30)))) && currentY_dn <= (((height / 2)
						+ (height / 11) + (height / 30))))) {
			gameView.isRightArrowPressed = true;

			if (LevelPage.flag < 2) {
				LevelPage.flag++;
			} else
				LevelPage.flag = 0;
		}

		System.out.println("touch down end");
	}

	public void onTouchUpMethod() {
		System.out.println("touch up");

		currentX_up = (int) gameView.uptouched_x;
		currentY_up = (int) gameView.uptouched_y;
		width = gameView.ScreenWidth;
		height = gameView.ScreenHeight - gameView.advHeight;
		advHeight = 0;

		// left & right arrows, released by the position of the touch down

		if ((currentX_dn >= 0 && currentX_dn <= (width / 9))
				&& ((currentY_dn >= (((height / 2) - (height / 30)))) && currentY_dn <= (((height / 2)
						+ (height / 11) + (height / 30))))) {
			// Testing the down position rather than the up one clears the same flag that was set,
			// even if the finger moved off the arrow.
			gameView.isLeftArrowPressed = false;
		} else if ((currentX_dn >= width - (width / 9) && currentX_dn <= width)
				&& ((currentY_dn >= (((height / 2) - (height / 30)))) && currentY_dn <= (((height / 2)
						+ (height / 11) + (height / 30))))) {
			gameView.isRightArrowPressed = false;
		}

		System.out.println("touch up end");
	}
}
