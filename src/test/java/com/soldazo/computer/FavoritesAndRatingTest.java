/*
 * Checks that questions starred in the category view and in the quiz both show up under favorites,
 * in the order the assertion fixes, and that the favorite viewer pages through them with its
 * buttons disabled at each end. Also checks jumping by number, sharing after the screen is left
 * and resumed, and that the rate button prefers the store link when an app can open it.
 */
package com.soldazo.computer;

import static com.soldazo.computer.Screens.app;
import static com.soldazo.computer.Screens.chooserText;
import static com.soldazo.computer.Screens.home;
import static com.soldazo.computer.Screens.jump;
import static com.soldazo.computer.Screens.leaveAndReturn;
import static com.soldazo.computer.Screens.next;
import static com.soldazo.computer.Screens.nextIntent;
import static com.soldazo.computer.Screens.pick;
import static com.soldazo.computer.Screens.pickList;
import static com.soldazo.computer.Screens.seed;
import static com.soldazo.computer.Screens.tap;
import static com.soldazo.computer.Screens.tapRow;
import static com.soldazo.computer.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.soldazo.computer.dashboard.FavoriteQuestionViewActivity;
import com.soldazo.computer.dashboard.HomeActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavoritesAndRatingTest {

	/**
	 * Marks Q1 and Q3 from category 0, with Q2 passed over, then C2 from the May quiz, so three of
	 * the five seeded questions become favorites.
	 */
	@Test
	public void markedQuestionsAreListedAndReadAsFavorites() throws Exception {
		seed("INSERT INTO Questions (Id, cat_id, Questions, Answers) VALUES (1, 0, 'Q1', 'A1'), (2, 0, 'Q2', 'A2'), (3, 0, 'Q3', 'A3')",
				"INSERT INTO CurrentAffairsMonths (Months, Type) VALUES ('May', 1)",
				"INSERT INTO CurrentAffairs (Id, Questions, Answers, Type, IntAns) VALUES (1, 'C1', 'CA1', 1, 1), (2, 'C2', 'CA2', 1, 1)");
		HomeActivity home = home();
		tap(home, R.id.favorites);
		// Before anything is starred the favorites dialog has no items.
		assertEquals(Collections.emptyList(), pickList());

		tapRow(home, 0);
		Activity list = next(home);
		tapRow(list, 0);
		Activity view = next(list);
		tap(view, R.id.favCheck);
		tap(view, R.id.btn3);
		tap(view, R.id.btn3);
		tap(view, R.id.favCheck);
		tap(home, R.id.quiz);
		pick(0);
		Activity months = next(home);
		tapRow(months, 1);
		Activity quiz = next(months);
		tap(quiz, R.id.btn3);
		tap(quiz, R.id.favCheck);

		tap(home, R.id.favorites);
		assertEquals(Arrays.asList("C2", "Q1", "Q3"), pickList());
		// Index 1 of the list C2, Q1, Q3 opens the viewer on Q1.
		pick(1);
		Activity favorite = next(home);
		assertTrue(favorite instanceof FavoriteQuestionViewActivity);
		assertEquals("Question: Q1", text(favorite, R.id.txt1));
		tap(favorite, R.id.btn3);
		assertEquals("Question: Q3", text(favorite, R.id.txt1));
		// A second next on the last favorite keeps Q3 and disables the next button.
		tap(favorite, R.id.btn3);
		assertEquals("Question: Q3", text(favorite, R.id.txt1));
		assertFalse(favorite.findViewById(R.id.btn3).isEnabled());
		tap(favorite, R.id.btn1);
		assertEquals("Answer: A3", text(favorite, R.id.txt4));
		// Three taps of previous go Q1, then C2, then stay on C2 with previous disabled at the
		// first entry.
		tap(favorite, R.id.btn2);
		tap(favorite, R.id.btn2);
		tap(favorite, R.id.btn2);
		assertEquals("Question: C2", text(favorite, R.id.txt1));
		assertFalse(favorite.findViewById(R.id.btn2).isEnabled());
		tap(favorite, R.id.btn1);
		assertEquals("Answer: CA2", text(favorite, R.id.txt4));

		tap(favorite, R.id.btn3);
		tap(favorite, R.id.btn3);
		tap(favorite, R.id.btn3);
		assertFalse(favorite.findViewById(R.id.btn3).isEnabled());
		// "1" lands on Q1, the entry at zero-based index 1, and re-enables next.
		jump(favorite, "1");
		assertEquals("Question: Q1", text(favorite, R.id.txt1));
		assertTrue(favorite.findViewById(R.id.btn3).isEnabled());
		// The share text must survive the activity being left and resumed.
		leaveAndReturn(favorite);
		tap(favorite, R.id.home);
		assertEquals("Question: Q1 Answer: A1", chooserText(favorite));
	}

	/**
	 * Registers a stand-alone viewer package that resolves ACTION_VIEW for the given URI, so
	 * starting that intent succeeds.
	 */
	private static void installAppFor(String uri) {
		ResolveInfo app = new ResolveInfo();
		app.activityInfo = new ActivityInfo();
		app.activityInfo.packageName = "viewer.example";
		app.activityInfo.name = "Viewer";
		shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), app);
	}

	@Test
	public void theRateButtonOpensTheStoreOrElseTheWebPage() throws Exception {
		String market = "market://details?id=com.soldazo.computer";
		String web = "https://play.google.com/store/apps/details?id=com.soldazo.computer&hl=en";
		// With checkActivities on, starting an intent that nothing resolves fails, so only links
		// with a registered viewer can open.
		shadowOf(app()).checkActivities(true);
		installAppFor(web);
		HomeActivity home = home();
		tapRow(home, 0);
		Activity list = next(home);

		// Only the web page resolves here, so it opens without a toast.
		tap(list, R.id.favorite);
		assertEquals(web, nextIntent(list).getDataString());
		assertNull(ShadowToast.getLatestToast());

		// Once the market link resolves as well it is preferred, and the rating toast appears.
		installAppFor(market);
		tap(list, R.id.favorite);
		assertEquals(market, nextIntent(list).getDataString());
		assertEquals("Please Rate Computer GK Application 5 star", ShadowToast.getTextOfLatestToast());
	}
}
