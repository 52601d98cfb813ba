/*
 * Runs a timed multiple-choice quiz over one section of a question table in the private database
 * file questions.db. onCreate reads a table name and a section index from the launching intent,
 * queries every row, splits the row count into ten equal sections and moves the cursor to the
 * first row of the chosen one. Each row gives the question in column 1, four options in columns 2
 * to 5 and the index of the right option in column 6. A submit or an expired countdown moves on
 * through getQuestion and starts a new timer. After sectionLength questions the counts go to
 * FinalActivity.
 */
package com.miterix.dreamproject;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ContentHandler extends AppCompatActivity {

	/**
	 * Query over the whole table; its current row is the question on screen, and it stays open
	 * until onDestroy.
	 */
	private Cursor cursor;

	String tableName = "";

	/**
	 * Questions shown so far, the current one included; compared with sectionLength to decide when
	 * the section ends.
	 */
	int questionCount = 0;

	int correctCount = 0;

	int wrongCount = 0;

	/**
	 * Questions per section, found by integer division in onCreate: 47 rows give 4.
	 */
	int sectionLength = 0;

	CountDownTimer timer;

	TextView questionView;

	TextView resultView;

	TextView timerView;

	TextView labelView;

	RadioGroup radioGroup;

	Button submitButton;

	SQLiteDatabase database;

	ProgressBar progressBar;

	MediaPlayer player;

	/**
	 * Half the whole seconds left, set on each tick: 30000 ms left gives 15.
	 */
	int remainingScore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.question_board);
		AdView mAdView = (AdView) findViewById(R.id.adView3);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		// The table name from the extras goes straight into the SQL text below.
		tableName = getIntent().getExtras().getString("category");
		int position = getIntent().getExtras().getInt("position");
		String query = "SELECT * FROM " + tableName;
		questionView = (TextView) findViewById(R.id.textView1);
		resultView = (TextView) findViewById(R.id.textView5);
		timerView = (TextView) findViewById(R.id.textView3);
		labelView = (TextView) findViewById(R.id.textView4);
		radioGroup = (RadioGroup) findViewById(R.id.radioGroup1);
		submitButton = (Button) findViewById(R.id.button1);
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		progressBar.setProgress(100);
		openDatabase();
		cursor = database.rawQuery(query, null);
		sectionLength = cursor.getCount() / 10;
		cursor.moveToFirst();
		// Skips sectionLength rows for each section before this one, so with 50 rows section
		// position 2 starts at row 10.
		for (int i = 0; i < sectionLength * position; i++) {

			cursor.moveToNext();

		}
		// Column 1 holds the question text.
		questionView.setText(cursor.getString(1));
		// Each button's id is its option index 0 to 3, which the submit handler compares with
		// column 6.
		for (int i = 0; i <= 3; i++) {

			RadioButton radioButton = new RadioButton(this);
			radioButton.setId(i);
			radioButton.setText(cursor.getString(i + 2));
			radioGroup.addView(radioButton);
		}

		// Starting countdown
		questionCount++;
		startCount();

		submitButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// getCheckedRadioButtonId gives -1 when nothing is checked, which falls to the
				// default branch and only shows a reminder.
				int checkedId = radioGroup.getCheckedRadioButtonId();

				int correct = 0;
				switch (checkedId) {
				case 0:
				case 1:
				case 2:
				case 3:

					// Releases the player from the last answer before a new one is created, so
					// only one is held.
					if (player != null) {
						player.release();
					}
					// Column 6 holds the right option's index as text; "2" matches the third
					// button.
					if (checkedId == Integer.parseInt(cursor.getString(6))) {
						resultView = (TextView) findViewById(R.id.textView5);
						resultView.setText("");
						player = MediaPlayer
								.create(getApplicationContext(), R.raw.alert1);
						player.start();
						Toast.makeText(getApplicationContext(),
								"Correct Answer!", Toast.LENGTH_SHORT).show();
						correctCount++;

					} else {
						// The same index finds the right option's text: index 2 reads column 4.
						correct = Integer.parseInt(cursor.getString(6));
						resultView = (TextView) findViewById(R.id.textView5);
						wrongCount++;
						String s = "Correct Option is  "
								+ cursor.getString(correct + 2);
						player = MediaPlayer
								.create(getApplicationContext(), R.raw.alert2);
						player.start();
						Toast.makeText(getApplicationContext(), s,
								Toast.LENGTH_SHORT).show();

					}

					// questionCount includes the current question, so with sectionLength 5 the
					// fifth submit ends the quiz.
					if (questionCount < sectionLength) {

						// The old buttons go before getQuestion adds four new ones that reuse ids
						// 0 to 3.
						radioGroup.removeAllViews();
						getQuestion();
						// The old countdown is cancelled before startCount replaces the field, and
						// the full bar gives the new one 50 seconds.
						timer.cancel();
						progressBar.setProgress(100);
						startCount();
					} else {
						Toast.makeText(getApplicationContext(),
								"You have completed the quiz",
								Toast.LENGTH_SHORT).show();
						timer.cancel();
						// Keys must match the ones FinalActivity reads.
						Bundle bundle = new Bundle();
						bundle.putInt("correct", correctCount);
						bundle.putInt("wrong", wrongCount);
						bundle.putInt("questions", questionCount);
						Intent details = new Intent(getApplicationContext(),
								FinalActivity.class);
						details.putExtras(bundle);
						startActivity(details);

					}
					break;

				default:
					Toast.makeText(getApplicationContext(),
							"Select atleast one option", Toast.LENGTH_SHORT)
							.show();
				}
			}
		});

	}

	/**
	 * The table named in the intent has to exist in this file for the query in onCreate to
	 * succeed.
	 */
	protected void openDatabase() {

		database = openOrCreateDatabase("questions.db", MODE_PRIVATE,
				null);

	}

	/**
	 * Moves to the next row, or back to the first after the last row, then shows it, rebuilds the
	 * four options and counts it.
	 */
	protected void getQuestion() {
		if (!cursor.isLast()) {
			cursor.moveToNext();
		} else

		{
			cursor.moveToFirst();

		}
		questionView.setText(cursor.getString(1));
		// removeAllViews leaves the last choice checked in the group, so it is cleared.
		radioGroup.clearCheck();
		for (int i = 0; i <= 3; i++) {

			RadioButton radioButton = new RadioButton(this);
			radioButton.setId(i);
			radioButton.setText(cursor.getString(i + 2));
			radioGroup.addView(radioButton);
		}

		questionCount++;

	}

	/**
	 * Builds and starts a new countdown stored in timer; callers that already hold one cancel it
	 * first.
	 */
	protected void startCount() {
		labelView.setText("Seconds Remaining");
		submitButton.setText("SUBMIT");
		// Half a second a point left on the bar, so 50 from a full bar; a tick a second.
		timer = new CountDownTimer(progressBar.getProgress() * 500, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {// for letting number
															// of seconds
															// count down
				timerView.setText((millisUntilFinished / 1000) + "");
				remainingScore = (int) millisUntilFinished/2000;
				// Drops 2 per tick from 100, so the bar empties as the 50 seconds run out.
				progressBar.setProgress(progressBar.getProgress()-2);

			}

			@Override
			public void onFinish() {
				// A question whose time runs out counts toward questionCount but changes neither
				// correctCount nor wrongCount.
				if (questionCount < sectionLength) {

					radioGroup.removeAllViews();
					getQuestion();
					timer.cancel();
					progressBar.setProgress(100);
					startCount();
				} else {
					Toast.makeText(getApplicationContext(),
							"You have completed the quiz", Toast.LENGTH_SHORT)
							.show();
					timer.cancel();
					Bundle bundle = new Bundle();
					bundle.putInt("correct", correctCount);
					bundle.putInt("wrong", wrongCount);
					bundle.putInt("questions", questionCount);
					Intent details = new Intent(getApplicationContext(),
							FinalActivity.class);
					details.putExtras(bundle);
					startActivity(details);

				}

			}
		}.start();

	}

	/**
	 * The countdown is cancelled so it cannot fire after this screen is gone, then MainActivity
	 * opens.
	 */
	@Override
	public void onBackPressed() {

		timer.cancel();
		finish();
		startActivity(new Intent(getApplicationContext(), MainActivity.class));
		finish();

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops the countdown while the activity is not in front; onResume starts it again.
		timer.cancel();
	}

	/**
	 * onResume also runs right after onCreate, so the timer started there is at once cancelled and
	 * replaced by one of the same length, the bar still being full.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Starts the countdown again with the time left.
		timer.cancel();
		startCount();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The cursor is closed before the database it reads from.
		cursor.close();
		database.close();
	}

}
