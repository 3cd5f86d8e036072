/*
 * Checks solved papers. The papers button lists SolvedPaperHeader names, a header's Type lists its
 * SolvedPaperType sets, and a set's QuestionType lists its SolvedPaperQuestions. A question opens
 * in a viewer with a counter and with next, previous, answer and jump controls. The favorite check
 * copies the shown question's columns into FavoriteCurrentAffairs, and sharing offers two text
 * forms.
 */
package com.soldazo.computer;

import static com.soldazo.computer.Screens.chooserText;
import static com.soldazo.computer.Screens.home;
import static com.soldazo.computer.Screens.jump;
import static com.soldazo.computer.Screens.leaveAndReturn;
import static com.soldazo.computer.Screens.listRows;
import static com.soldazo.computer.Screens.next;
import static com.soldazo.computer.Screens.pick;
import static com.soldazo.computer.Screens.pickList;
import static com.soldazo.computer.Screens.rows;
import static com.soldazo.computer.Screens.seed;
import static com.soldazo.computer.Screens.tap;
import static com.soldazo.computer.Screens.tapRow;
import static com.soldazo.computer.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.soldazo.computer.dashboard.HomeActivity;
import com.soldazo.computer.dashboard.SolvedPaperQuestionViewActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SolvedPapersTest {

	@Test
	public void aPapersQuestionsAreReadAndKeptAsFavorites() throws Exception {
		// Paper 2020 is Type 5, so Set Z (Type 4) stays out, and Set A's QuestionType 51 holds S1
		// to S3 while T1 belongs to Set B.
		seed("INSERT INTO SolvedPaperHeader (Months, Type, Updated) VALUES ('Paper 2019', 4, 0), ('Paper 2020', 5, 0)",
				"INSERT INTO SolvedPaperType (Months, Type, QuestionType) VALUES ('Set A', 5, 51), ('Set B', 5, 52), ('Set Z', 4, 41)",
				"INSERT INTO SolvedPaperQuestions (Id, QuestionType, Questions, Answers, Options) VALUES "
						+ "(1, 51, 'S1', 'SA1', 'SO1'), (2, 51, 'S2', 'SA2', 'SO2'), (3, 51, 'S3', 'SA3', 'SO3'), (4, 52, 'T1', 'TA1', 'TO1')");
		HomeActivity home = home();
		tap(home, R.id.papers);
		assertEquals(Arrays.asList("Paper 2019", "Paper 2020"), pickList());
		pick(1);
		Activity types = next(home);
		assertEquals(Arrays.asList("Set A", "Set B"), listRows(types));
		tapRow(types, 0);
		Activity questions = next(types);
		// The list runs from the highest Id down, and the counter follows that order: S3 is 1/3
		// and S1 is 3/3.
		assertEquals(Arrays.asList("S3", "S2", "S1"), listRows(questions));

		tapRow(questions, 1);
		Activity view = next(questions);
		assertTrue(view instanceof SolvedPaperQuestionViewActivity);
		assertEquals("Question: S2", text(view, R.id.txt1));
		assertEquals("SO2", text(view, R.id.txt2));
		assertEquals("2/3", text(view, R.id.txt3));
		tap(view, R.id.btn3);
		assertEquals("Question: S1", text(view, R.id.txt1));
		assertEquals("3/3", text(view, R.id.txt3));
		tap(view, R.id.btn3);
		assertFalse(view.findViewById(R.id.btn3).isEnabled());
		// The jump takes the number shown on screen.
		jump(view, "2");
		assertEquals("Question: S2", text(view, R.id.txt1));
		assertEquals("2/3", text(view, R.id.txt3));
		assertTrue(view.findViewById(R.id.btn3).isEnabled());
		// Previous from position 2 reaches S3 at 1/3, which confirms the reverse order.
		tap(view, R.id.btn2);
		assertEquals("Question: S3", text(view, R.id.txt1));
		assertEquals("1/3", text(view, R.id.txt3));
		tap(view, R.id.btn1);
		assertEquals("Answer: SA3", text(view, R.id.txt4));
		jump(view, "3");
		assertEquals("Question: S1", text(view, R.id.txt1));
		assertEquals("3/3", text(view, R.id.txt3));

		// S1 is marked, then S2 after stepping back, so two rows with Favorite 1 are expected,
		// each copying its question's Id, text, answer and options.
		tap(view, R.id.favCheck);
		tap(view, R.id.btn2);
		tap(view, R.id.favCheck);
		assertEquals(Arrays.asList("1|S1|SA1|1|SO1", "2|S2|SA2|1|SO2"),
				rows("SELECT Id, Questions, Answers, Favorite, Options FROM FavoriteCurrentAffairs ORDER BY Id"));
		// The share text and the home text differ, and only the home text labels the options.
		tap(view, R.id.share);
		assertTrue(chooserText(view).startsWith("Question: S2 SO2 Answer: SA2"));
		leaveAndReturn(view);
		tap(view, R.id.home);
		assertEquals("Question: S2 Options: SO2 Answer: SA2", chooserText(view));
	}
}
