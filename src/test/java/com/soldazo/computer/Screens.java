package com.soldazo.computer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.soldazo.computer.dashboard.HomeActivity;
import com.soldazo.computer.dbhelper.DataBaseHelper;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Drives the app's screens as a user does, and puts rows into the app's database. */
final class Screens {

	private Screens() {
	}

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	static SQLiteDatabase database() throws Exception {
		new DataBaseHelper(app()).createDataBase();
		return SQLiteDatabase.openDatabase(app().getDatabasePath("computer.sqlite").getPath(), null,
				SQLiteDatabase.OPEN_READWRITE);
	}

	static void seed(String... statements) throws Exception {
		SQLiteDatabase db = database();
		for (String sql : statements) {
			db.execSQL(sql);
		}
		db.close();
	}

	/** Each row of the query, its columns joined with "|". */
	static List<String> rows(String sql) throws Exception {
		SQLiteDatabase db = database();
		Cursor c = db.rawQuery(sql, null);
		List<String> rows = new ArrayList<String>();
		while (c.moveToNext()) {
			StringBuilder row = new StringBuilder();
			for (int i = 0; i < c.getColumnCount(); i++) {
				row.append(i == 0 ? "" : "|").append(c.getString(i));
			}
			rows.add(row.toString());
		}
		c.close();
		db.close();
		return rows;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static HomeActivity home() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		idle();
		return home;
	}

	static Intent nextIntent(Activity from) {
		return shadowOf(from).getNextStartedActivity();
	}

	/** Opens the screen that the last tap asked for, as the system would. */
	static Activity next(Activity from) throws Exception {
		Intent intent = nextIntent(from);
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		idle();
		return activity;
	}

	/** The user leaves the screen (home key, or another app opens) and comes back to it. */
	static void leaveAndReturn(Activity screen) {
		Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
		instrumentation.callActivityOnPause(screen);
		instrumentation.callActivityOnStop(screen);
		instrumentation.callActivityOnRestart(screen);
		instrumentation.callActivityOnStart(screen);
		instrumentation.callActivityOnResume(screen);
		idle();
	}

	static void tapRow(Activity screen, int position) {
		shadowOf((ListView) screen.findViewById(android.R.id.list)).performItemClick(position);
		idle();
	}

	/** The text of each row of a list screen, as its adapter shows it. */
	static List<String> listRows(Activity screen) {
		ListView list = (ListView) screen.findViewById(android.R.id.list);
		ListAdapter adapter = list.getAdapter();
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			rows.add(((TextView) adapter.getView(i, null, list)).getText().toString());
		}
		return rows;
	}

	static void tap(Activity screen, int id) {
		screen.findViewById(id).performClick();
		idle();
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static void jump(Activity screen, String number) {
		((EditText) screen.findViewById(R.id.jumpTo)).setText(number);
		// The user taps into the field: Robolectric's activity reports focus only when told.
		shadowOf(screen).setCurrentFocus(screen.findViewById(R.id.jumpTo));
		tap(screen, R.id.go);
	}

	/** The labels of the pick list on screen. */
	static List<String> pickList() {
		List<String> labels = new ArrayList<String>();
		for (CharSequence item : shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()) {
			labels.add(item.toString());
		}
		return labels;
	}

	static void pick(int index) {
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
		idle();
	}

	/** The text handed to the chooser that the last tap started. */
	static String chooserText(Activity from) {
		Intent chooser = nextIntent(from);
		Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		return shared.getStringExtra(Intent.EXTRA_TEXT);
	}
}
