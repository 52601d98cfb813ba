/*
 * Shows the home screen layout, then at once starts the Questions activity without finishing
 * itself.
 */
package com.miterix.dreamproject;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class QuestionAdder extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homescreen_activity);
		startActivity(new Intent(this, Questions.class));

	}

}
