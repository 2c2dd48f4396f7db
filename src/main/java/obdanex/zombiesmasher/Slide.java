package obdanex.zombiesmasher;

import java.util.Random;

/**
 * Fixed 8-row by 7-column board. null_arr has one slot per column.
 */
public class Slide {
	private int row_count = 8;
	private int col_count = 7;

	public int[] null_arr = new int[col_count];

	public int null_left, null_right;
	int nullCounter;
	private Random random = new Random();

	// Drops each column's zombies onto the empty (-1) cells of gameView.board, counting the
	// column's empty cells in null_arr, then fills the top of the column with new random kinds.
	public void slider() {
		for (int j = 0; j < col_count; j++) {
			null_arr[j] = 0;
			for (int i = row_count - 1; i >= 0; i--) {
				if (gameView.board[i][j] == -1)
					null_arr[j]++;
				else if (null_arr[j] > 0)
					gameView.board[i + null_arr[j]][j] = gameView.board[i][j];
			}
			for (int i = 0; i < null_arr[j]; i++)
				gameView.board[i][j] = random.nextInt(6);
		}
	}

	// =============== Horizontal Sliding ================//

	public void slide_horizontally() {

	}
}
