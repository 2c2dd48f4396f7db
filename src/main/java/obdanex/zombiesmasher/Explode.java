package obdanex.zombiesmasher;

import java.util.Arrays;

/**
 * Smashes a group of like zombies on gameView.board. store_explode keeps the kind of each
 * smashed cell, -1 elsewhere, and tempScore what the group scored, for ScoreDisplay.
 */
public class Explode {

	static int[][] store_explode = new int[gameView.RowCount][gameView.ColCount];
	static int tempScore = 0;

	/**
	 * Finds the group of like zombies joined to cell (row, col) up, down, left and right. A group
	 * of one changes nothing; a group of n >= 2 scores 25 * 2^(n-2) and its cells become empty.
	 */
	public boolean explode(int row, int col) {
		int[][] group = new int[gameView.RowCount][gameView.ColCount];
		for (int[] cells : group)
			Arrays.fill(cells, -1);
		int count = mark(group, row, col, gameView.board[row][col]);
		if (count < 2)
			return false;

		for (int i = 0; i < gameView.RowCount; i++) {
			for (int j = 0; j < gameView.ColCount; j++) {
				if (group[i][j] != -1)
					gameView.board[i][j] = -1;
			}
		}
		store_explode = group;
		tempScore = 25 << (count - 2);
		gameView.Score += tempScore;
		gameView.TotalScore += tempScore;
		return true;
	}

	private int mark(int[][] group, int i, int j, int kind) {
		if (i < 0 || j < 0 || i >= gameView.RowCount || j >= gameView.ColCount
				|| group[i][j] != -1 || gameView.board[i][j] != kind)
			return 0;
		group[i][j] = kind;
		return 1 + mark(group, i - 1, j, kind) + mark(group, i + 1, j, kind)
				+ mark(group, i, j - 1, kind) + mark(group, i, j + 1, kind);
	}
}
