/*
 * Shows the main layout and makes its start button launch QuestionAdder; this activity does not
 * finish, so it stays on the back stack beneath.
 */
package com.miterix.dreamproject;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * The main screen, started by the launcher. Start opens QuestionAdder, which loads the question
 * bank and then opens HomeScreen.
 */
public class MainActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		Button start = (Button) findViewById(R.id.start);
		start.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// startActivity is the activity's own, so the new screen joins this task; the
				// application context only names the package for the Intent.
				startActivity(new Intent(getApplicationContext(),
						QuestionAdder.class));
			}
		});
	}

}
