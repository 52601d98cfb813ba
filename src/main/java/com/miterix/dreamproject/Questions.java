/*
 * Runs the whole load in onCreate inside one transaction, then starts HomeScreen and finishes, so
 * this activity never stays on the back stack.
 */
package com.miterix.dreamproject;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Loads the question bank into questions.db, then opens HomeScreen. A line of the bank holds the
 * category's table, the question, the four options and the correct option's index, tab-separated;
 * each table is made anew. It shows no window, so QuestionAdder's spinner stays in view.
 */
public class Questions extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SQLiteDatabase database = openOrCreateDatabase("questions.db", MODE_PRIVATE, null);
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				getResources().openRawResource(R.raw.questions)));
		// Tables already reset in this run; only a table's first line drops and recreates it, so a
		// second load leaves the same rows as the first.
		Set<String> tables = new HashSet<String>();
		// On any throw, endTransaction runs without setTransactionSuccessful and rolls back every
		// drop and insert together, and HomeScreen is never started.
		database.beginTransaction();
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				String[] row = line.split("\t");
				if (tables.add(row[0])) {
					database.execSQL("DROP TABLE IF EXISTS " + row[0]);
					database.execSQL("CREATE TABLE " + row[0] + " (id INTEGER PRIMARY KEY,"
							+ " question, option1, option2, option3, option4, answer)");
				}
				// Fields 1 to 6 bind to the six question columns and any further fields are
				// dropped; the NULL id makes SQLite assign the next rowid.
				database.execSQL("INSERT INTO " + row[0] + " VALUES (NULL, ?, ?, ?, ?, ?, ?)",
						Arrays.copyOfRange(row, 1, 7));
			}
			reader.close();
			database.setTransactionSuccessful();
		} catch (IOException e) {
			throw new RuntimeException(e);
		} finally {
			database.endTransaction();
			database.close();
		}
		startActivity(new Intent(getApplicationContext(), HomeScreen.class));
		finish();
	}

}
