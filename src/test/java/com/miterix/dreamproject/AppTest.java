/*
 * Drives the screens under Robolectric: each test starts an activity, acts on its views, then
 * checks which activity the app asked to open and with what extras. Starts are only recorded,
 * never launched, so each test walks the flow one recorded intent at a time. The quiz tests write
 * their own table into questions.db so texts and scores can be predicted.
 */
package com.miterix.dreamproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * setup takes the activity through create, start, resume and visible, so work done in
	 * onCreate, such as Questions' load, has finished on return.
	 */
	static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * Each call consumes the oldest start not yet checked, so screens must be checked in the order
	 * they were opened; with none left, the null intent fails the test.
	 */
	static Intent next(Class<?> expected) {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	static Intent tap(Activity activity, int list, int position, Class<?> opened) {
		AdapterView<?> view = activity.findViewById(list);
		// Clicks with a freshly built view for that cell and the position as id, which is what
		// ImageAdapter and ArrayAdapter both give as item id.
		view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
		return next(opened);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void launcherOpensMainWhoseStartOpensQuestionAdder() {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		MainActivity main = start(MainActivity.class, launch);
		main.findViewById(R.id.start).performClick();
		next(QuestionAdder.class);
	}

	@Test
	public void questionsFillsEachCategoryOnceThenOpensHomeScreen() {
		QuestionAdder adder = start(QuestionAdder.class, null);
		assertEquals(View.VISIBLE, adder.findViewById(R.id.progressBar1).getVisibility());
		start(Questions.class, next(Questions.class));
		next(HomeScreen.class);
		// A second load runs on the same database; since each table is dropped first, every count
		// below stays 1.
		start(Questions.class, null);
		HomeScreen home = start(HomeScreen.class, null);
		SQLiteDatabase database = home.openOrCreateDatabase("questions.db", 0, null);
		for (int i = 0; i < 12; i++) {
			String table = tap(home, R.id.gridview, i, Section.class).getStringExtra("category");
			assertEquals(table, 1, DatabaseUtils.queryNumEntries(database, table));
		}
	}

	@Test
	public void homeScreenOpensTappedCategoryAndBackGoesToMain() {
		HomeScreen home = start(HomeScreen.class, null);
		assertEquals(View.GONE, home.findViewById(R.id.progressBar1).getVisibility());
		AdapterView<?> grid = home.findViewById(R.id.gridview);
		// Cell 2 shows ic_science and sends "science", which ties ImageAdapter's order to
		// HomeScreen's categories.
		assertEquals(R.drawable.ic_science, grid.getItemAtPosition(2));
		Intent section = tap(home, R.id.gridview, 2, Section.class);
		assertEquals("science", section.getStringExtra("category"));
		home.onBackPressed();
		next(MainActivity.class);
	}

	@Test
	public void sectionOpensQuizForTappedSection() {
		Section section = start(Section.class, new Intent().putExtra("category", "geo"));
		assertEquals(10, ((AdapterView<?>) section.findViewById(R.id.listView1)).getCount());
		Intent quiz = tap(section, R.id.listView1, 3, ContentHandler.class);
		assertEquals("geo", quiz.getStringExtra("category"));
		assertEquals(3, quiz.getIntExtra("position", -1));
	}

	/** 20 rows, two questions a section: row i is "Q" + i, answer i % 4. */
	static ContentHandler quiz(int position) {
		// Robolectric's ShadowMediaPlayer needs media info for each data source it is given; this
		// answers every source with a default one.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		SQLiteDatabase database = RuntimeEnvironment.getApplication()
				.openOrCreateDatabase("questions.db", 0, null);
		database.execSQL("CREATE TABLE quiz (id, q, a, b, c, d, answer)");
		for (int i = 0; i < 20; i++) {
			// Row 3, for example, is Q3 with options A, B, C, D3 and answer 3.
			database.execSQL("INSERT INTO quiz VALUES (?, ?, 'A', 'B', 'C', ?, ?)",
					new Object[] { i, "Q" + i, "D" + i, i % 4 });
		}
		return start(ContentHandler.class,
				new Intent().putExtra("category", "quiz").putExtra("position", position));
	}

	static void submit(ContentHandler quiz, int option) {
		((RadioGroup) quiz.findViewById(R.id.radioGroup1)).check(option);
		quiz.findViewById(R.id.button1).performClick();
	}

	/**
	 * Advances the paused main looper's clock, running every task that falls due within that span.
	 */
	static void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	@Test
	public void answersAreScoredAndTheLastOpensResults() {
		ContentHandler quiz = quiz(1);
		// Position 1 at two questions a section starts at row 2; Q2's answer is 2 % 4 = 2, so
		// option 2 is correct.
		assertEquals("Q2", text(quiz, R.id.textView1));
		submit(quiz, 2);
		assertEquals("Correct Answer!", ShadowToast.getTextOfLatestToast());
		assertEquals("Q3", text(quiz, R.id.textView1));
		// Submitting with nothing checked only shows a toast; the question stays Q3.
		quiz.findViewById(R.id.button1).performClick();
		assertEquals("Select atleast one option", ShadowToast.getTextOfLatestToast());
		// Q3's answer is 3, so option 0 is wrong and the toast names D3; the section's last
		// question then opens results with 1 right, 1 wrong, 2 asked.
		submit(quiz, 0);
		assertTrue(ShadowToast.showedToast("Correct Option is  D3"));
		Intent results = next(FinalActivity.class);
		assertEquals(1, results.getIntExtra("correct", -1));
		assertEquals(1, results.getIntExtra("wrong", -1));
		assertEquals(2, results.getIntExtra("questions", -1));
	}

	@Test
	public void timeOutMovesOnAndCountsNeither() {
		ContentHandler quiz = quiz(0);
		assertEquals("Q0", text(quiz, R.id.textView1));
		// Running 45 seconds, pausing for 60 and running 5 more must bring Q1 up, and 50 further
		// seconds must end the quiz.
		idle(45);
		assertTrue(((ProgressBar) quiz.findViewById(R.id.progressBar1)).getProgress() > 0);
		quiz.onPause();
		idle(60);
		quiz.onResume();
		idle(5);
		assertEquals("Q1", text(quiz, R.id.textView1));
		idle(50);
		Intent results = next(FinalActivity.class);
		// Timed-out questions count as neither right nor wrong, yet both still count as asked.
		assertEquals(0, results.getIntExtra("correct", -1) + results.getIntExtra("wrong", -1));
		assertEquals(2, results.getIntExtra("questions", -1));
		quiz.onBackPressed();
		next(MainActivity.class);
	}

	@Test
	public void resultsShowCountsAndLeadHomeOrBackToMain() {
		FinalActivity results = start(FinalActivity.class, new Intent().putExtra("correct", 1)
				.putExtra("wrong", 2).putExtra("questions", 4));
		// Each count follows its fixed label and one space; the button opens HomeScreen and Back
		// goes to MainActivity.
		assertEquals("Correct Answers 1", text(results, R.id.textView7));
		assertEquals("Wrong Answers 2", text(results, R.id.textView8));
		assertEquals("Total Attended 4", text(results, R.id.textView9));
		results.findViewById(R.id.button).performClick();
		next(HomeScreen.class);
		results.onBackPressed();
		next(MainActivity.class);
	}
}
