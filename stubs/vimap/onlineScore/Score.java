/*
 * Stand-in for the online score library (vimap.onlineScore) and its server, which no registry
 * serves. It keeps the score board on the device, in the app's SharedPreferences.
 */
package vimap.onlineScore;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Arrays;

import obdanex.zombiesmasher.R;

/**
 * Shows the score board, highest score first. Handed an int extra "score", it first asks a name
 * and stores the name with the score.
 */
public class Score extends Activity {
	SharedPreferences prefs;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs = getSharedPreferences("scores", MODE_PRIVATE);
		if (!getIntent().hasExtra("score")) {
			showBoard();
			return;
		}
		final int score = getIntent().getIntExtra("score", 0);
		setContentView(R.layout.custom_enter_name);
		findViewById(R.id.submitButton).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String name = ((EditText) findViewById(R.id.enterName)).getText().toString().trim();
				if (name.length() == 0) {
					Toast.makeText(Score.this, "Please enter your name", Toast.LENGTH_SHORT).show();
					return;
				}
				int count = prefs.getInt("count", 0);
				prefs.edit().putString("name" + count, name).putInt("score" + count, score)
						.putInt("count", count + 1).commit();
				showBoard();
			}
		});
	}

	private void showBoard() {
		setContentView(R.layout.score);
		Integer[] order = new Integer[prefs.getInt("count", 0)];
		for (int i = 0; i < order.length; i++)
			order[i] = i;
		Arrays.sort(order, (a, b) -> prefs.getInt("score" + b, 0) - prefs.getInt("score" + a, 0));
		for (int i : order) {
			addRow(R.id.name_table, prefs.getString("name" + i, ""));
			addRow(R.id.score_table, "" + prefs.getInt("score" + i, 0));
		}
	}

	private void addRow(int table, String text) {
		TextView row = new TextView(this);
		row.setText(text);
		((ViewGroup) findViewById(table)).addView(row);
	}
}
