/*
 * Lets the user pick a quiz category from an image grid. The loading spinner starts hidden and a
 * banner ad is requested. Tapping a grid cell looks up the table name at that position in a fixed
 * array and starts Section with it as the "category" extra. Back opens MainActivity and finishes
 * this screen.
 */
package com.miterix.dreamproject;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class HomeScreen extends AppCompatActivity {

	private ProgressBar spinner;

	private AdView mAdView;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.homescreen_activity);
		spinner =  (ProgressBar) findViewById(R.id.progressBar1);
		spinner.setVisibility(View.GONE);
		AdView mAdView = (AdView) findViewById(R.id.adView1);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		GridView gridview = (GridView) findViewById(R.id.gridview);
		gridview.setAdapter(new ImageAdapter(this));

		// The tapped cell's position indexes this array: cell 2 sends "science" and cell 11 sends
		// "books".
		final String[] categories = { "awards", "gk", "science", "sports",
				"const", "dates", "eco", "geo", "hist", "inv", "pandp",
				"books" };

		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {

				Intent intent = new Intent(getApplicationContext(),
						Section.class);

				intent.putExtra("category", categories[position]);
				startActivity(intent);

			}
		});

	}

	@Override
	public void onBackPressed() {
		startActivity(new Intent(HomeScreen.this, MainActivity.class));
		finish();
	}

}
