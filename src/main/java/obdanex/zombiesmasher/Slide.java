package obdanex.zombiesmasher;

/**
 * Fixed 8-row by 7-column board. null_arr has one slot per column.
 */
public class Slide {
	private int row_count = 8;
	private int col_count = 7;

	public int[] null_arr = new int[col_count];

	public int null_left, null_right;
	int nullCounter;

	public void slider() {
	}

	// =============== Horizontal Sliding ================//

	public void slide_horizontally() {

	}
}
