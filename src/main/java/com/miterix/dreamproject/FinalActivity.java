/*
 * Shows the results of a finished quiz. The counts arrive in the intent extras under "correct",
 * "wrong" and "questions" and fill three labels, and a banner ad is requested. The button opens
 * HomeScreen to pick another category and leaves this screen in place, while back opens
 * MainActivity and finishes this one.
 */
package com.miterix.dreamproject;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class FinalActivity extends AppCompatActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_final);
		AdView mAdView = (AdView) findViewById(R.id.adView4);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		TextView correct = (TextView) findViewById(R.id.textView7);
		TextView wrong = (TextView) findViewById(R.id.textView8);
		TextView attended = (TextView) findViewById(R.id.textView9);
		Bundle bundle = getIntent().getExtras();
		// Bundle.getInt returns 0 for a missing key.
		int corr = bundle.getInt("correct");
		int incorr = bundle.getInt("wrong");
		// Counts every question shown, timed-out ones included, so it can exceed correct plus
		// wrong.
		int attend = bundle.getInt("questions");
		correct.setText("Correct Answers " + corr);
		wrong.setText("Wrong Answers " + incorr);
		attended.setText("Total Attended " + attend);
		Button button = (Button) findViewById(R.id.button);
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						HomeScreen.class);
				startActivity(intent);
			}
		});

	}

	@Override
	public void onBackPressed() {
		startActivity(new Intent(FinalActivity.this, MainActivity.class));
		finish();
	}
}
