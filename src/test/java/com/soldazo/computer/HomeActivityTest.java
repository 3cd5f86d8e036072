/*
 * Checks that the home list shows one row per category with its question count for the current
 * language, switches counts when the language button is tapped, and starts the matching English or
 * Hindi question list with index, name and language extras.
 */
package com.soldazo.computer;

import static com.soldazo.computer.Screens.home;
import static com.soldazo.computer.Screens.nextIntent;
import static com.soldazo.computer.Screens.seed;
import static com.soldazo.computer.Screens.tap;
import static com.soldazo.computer.Screens.tapRow;
import static com.soldazo.computer.Screens.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.soldazo.computer.dashboard.HomeActivity;
import com.soldazo.computer.dashboard.QuestionListViewActivity;
import com.soldazo.computer.dashboard.QuestionListViewActivityHindi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	/**
	 * Builds a row straight from the adapter, with no convertView, and joins its name and count
	 * text with " / ".
	 */
	private static String row(HomeActivity home, int position) {
		ListView list = (ListView) home.findViewById(android.R.id.list);
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(R.id.listdisplay)).getText() + " / "
				+ ((TextView) row.findViewById(R.id.total)).getText();
	}

	@Test
	public void categoriesShowCountsPerLanguageAndOpenTheirList() throws Exception {
		// Two English questions in category 3, one in 18, and one Hindi question in category 0.
		seed("INSERT INTO Questions (Id, cat_id, Questions) VALUES (1, 3, 'q1'), (2, 3, 'q2'), (3, 18, 'q3')",
				"INSERT INTO QuestionsHindi_Hi (Id, cat_id, Questions) VALUES (1, 0, 'h1')");
		HomeActivity home = home();

		ListAdapter rows = ((ListView) home.findViewById(android.R.id.list)).getAdapter();
		// 19 rows, one per entry of the categories array, including those with no questions.
		assertEquals(19, rows.getCount());
		assertEquals("Life and Medical / Questions Count 0", row(home, 0));
		assertEquals("Arts / Questions Count 2", row(home, 3));
		assertEquals("World GK / Questions Count 1", row(home, 18));
		assertEquals("English", text(home, R.id.language));

		tapRow(home, 3);
		Intent english = nextIntent(home);
		assertEquals(QuestionListViewActivity.class.getName(), english.getComponent().getClassName());
		assertEquals(3, english.getIntExtra("CategoryListClickedPosition", -1));
		assertEquals("Arts", english.getStringExtra("CategoryListName"));
		assertEquals(1, english.getIntExtra("LanguageOptionSelected", -1));

		// In Hindi only the _Hi table is counted, so category 0 shows 1 and Arts shows 0.
		tap(home, R.id.language);
		assertEquals("Hindi", text(home, R.id.language));
		assertEquals("Life and Medical / Questions Count 1", row(home, 0));
		assertEquals("Arts / Questions Count 0", row(home, 3));

		tapRow(home, 0);
		Intent hindi = nextIntent(home);
		assertEquals(QuestionListViewActivityHindi.class.getName(), hindi.getComponent().getClassName());
		assertEquals(0, hindi.getIntExtra("CategoryListClickedPosition", -1));
		assertEquals(2, hindi.getIntExtra("LanguageOptionSelected", -1));

		// Switching back recounts the English table, restoring Arts to 2.
		tap(home, R.id.language);
		assertEquals("Arts / Questions Count 2", row(home, 3));
	}
}
