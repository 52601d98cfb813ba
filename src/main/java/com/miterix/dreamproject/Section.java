/*
 * Shows a ten-row list, Section 1 to Section 10, for the category the caller passed, and starts
 * ContentHandler with that category and the tapped row's position. An ad request goes to the
 * layout's ad view first.
 */
package com.miterix.dreamproject;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Lists the ten sections of a category; a quiz is a tenth of its table. Tapping a section opens
 * ContentHandler for it.
 */
public class Section extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.section_activity);
		AdView mAdView = (AdView) findViewById(R.id.adView2);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		// The intent must carry extras; the value is final so the click listener below can capture
		// it.
		final String category = getIntent().getExtras().getString("category");
		String[] sections = new String[10];
		for (int i = 0; i < sections.length; i++) {
			sections[i] = "Section " + (i + 1);
		}
		ListView listView = (ListView) findViewById(R.id.listView1);
		listView.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, sections));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {

				Intent intent = new Intent(getApplicationContext(),
						ContentHandler.class);
				intent.putExtra("category", category);
				// Position is zero-based while the labels start at 1, so tapping Section 4 sends
				// 3.
				intent.putExtra("position", position);
				startActivity(intent);

			}
		});

	}

}
