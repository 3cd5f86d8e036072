/*
 * Checks the question bank screens: a home row opens a category's question list, and a row of that
 * list opens a viewer that steps through the questions with next, previous, show-answer and jump
 * controls, flags favorites and shares text. The English viewer reads Questions rows, while the
 * Hindi one, reached after the language toggle, reads QuestionsHindi_Hi rows. Each test seeds its
 * own rows and reads txt3 as position/total, counting from 1.
 */
package com.soldazo.computer;

import static com.soldazo.computer.Screens.chooserText;
import static com.soldazo.computer.Screens.home;
import static com.soldazo.computer.Screens.jump;
import static com.soldazo.computer.Screens.leaveAndReturn;
import static com.soldazo.computer.Screens.listRows;
import static com.soldazo.computer.Screens.next;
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
import com.soldazo.computer.dashboard.QuestionListViewActivityHindi;
import com.soldazo.computer.dashboard.QuestionViewActivity;
import com.soldazo.computer.dashboard.QuestionViewActivityHindi;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuestionBankTest {

	/**
	 * Category 5's row must stay out of the category 2 list, which keeps the total at 3.
	 */
	private static final String ENGLISH = "INSERT INTO Questions (Id, cat_id, Questions, Answers, Options, Favorite) VALUES "
			+ "(1, 2, 'Q1', 'A1', 'O1', 0), (2, 2, 'Q2', 'A2', 'O2', 0), (3, 2, 'Q3', 'A3', 'O3', 0), (4, 5, 'X', 'X', 'X', 0)";

	/** Opens a question of category 2 from the home screen, through its list. */
	private static Activity openQuestion(int position) throws Exception {
		HomeActivity home = home();
		// In these tests home position 2 opens category 2.
		tapRow(home, 2);
		Activity list = next(home);
		assertEquals(Arrays.asList("Q1", "Q2", "Q3"), listRows(list));
		tapRow(list, position);
		return next(list);
	}

	@Test
	public void englishQuestionsAreReadOneAtATime() throws Exception {
		seed(ENGLISH);
		Activity view = openQuestion(1);
		assertTrue(view instanceof QuestionViewActivity);
		assertEquals("Question: Q2", text(view, R.id.txt1));
		assertEquals("O2", text(view, R.id.txt2));
		// List position 1 opens the second question, so the counter reads 2/3.
		assertEquals("2/3", text(view, R.id.txt3));

		tap(view, R.id.btn3);
		assertEquals("Question: Q3", text(view, R.id.txt1));
		assertEquals("3/3", text(view, R.id.txt3));
		tap(view, R.id.btn3);
		assertEquals("Question: Q3", text(view, R.id.txt1));
		// On the last question next leaves Q3 shown and is disabled.
		assertFalse(view.findViewById(R.id.btn3).isEnabled());

		// The jump takes the number shown on screen.
		jump(view, "1");
		assertEquals("Question: Q1", text(view, R.id.txt1));
		assertEquals("1/3", text(view, R.id.txt3));
		assertTrue(view.findViewById(R.id.btn3).isEnabled());
		tap(view, R.id.btn2);
		assertEquals("Question: Q1", text(view, R.id.txt1));
		// Previous is disabled on the first question, as next is on the last.
		assertFalse(view.findViewById(R.id.btn2).isEnabled());
		tap(view, R.id.btn1);
		assertEquals("Answer: A1", text(view, R.id.txt4));
		assertFalse(view.findViewById(R.id.btn1).isEnabled());

		jump(view, "2");
		assertEquals("Question: Q2", text(view, R.id.txt1));
		assertEquals("2/3", text(view, R.id.txt3));
		// Moving to another question resets the answer to its bare label and enables the answer
		// button again.
		assertEquals("Answer: ", text(view, R.id.txt4));
		assertTrue(view.findViewById(R.id.btn1).isEnabled());
		tap(view, R.id.btn3);
		assertEquals("Question: Q3", text(view, R.id.txt1));
		assertEquals("3/3", text(view, R.id.txt3));
		tap(view, R.id.btn2);
		assertEquals("Question: Q2", text(view, R.id.txt1));

		leaveAndReturn(view);
		// After the screen is left and resumed, the favorite check sets Favorite = 1 on the shown
		// question's row, here Id 2.
		tap(view, R.id.favCheck);
		assertEquals(Arrays.asList("2"), rows("SELECT Id FROM Questions WHERE Favorite = 1"));

		// The shared text puts the options after a line break and then the answer, while the home
		// button's text leaves the options out.
		tap(view, R.id.share);
		assertTrue(chooserText(view).startsWith("Question: Q2\nO2 Answer: A2"));
		tap(view, R.id.home);
		assertEquals("Question: Q2 Answer: A2", chooserText(view));
	}

	@Test
	public void hindiQuestionsAreReadOneAtATime() throws Exception {
		seed("INSERT INTO QuestionsHindi_Hi (Id, cat_id, Questions, Answers, Options) VALUES "
				+ "(1, 4, 'H1', 'HA1', 'HO1'), (2, 4, 'H2', 'HA2', 'HO2'), (3, 1, 'H3', 'HA3', 'HO3')");
		HomeActivity home = home();
		tap(home, R.id.language);
		// After the toggle, home position 4 opens Hindi category 4, so H3 of category 1 is absent
		// and the total is 2.
		tapRow(home, 4);
		Activity list = next(home);
		assertTrue(list instanceof QuestionListViewActivityHindi);
		assertEquals(Arrays.asList("H1", "H2"), listRows(list));
		tapRow(list, 0);
		Activity view = next(list);
		assertTrue(view instanceof QuestionViewActivityHindi);
		assertEquals("Question: H1", text(view, R.id.txt1));
		assertEquals("1/2", text(view, R.id.txt3));

		tap(view, R.id.btn3);
		assertEquals("Question: H2", text(view, R.id.txt1));
		assertEquals("HO2", text(view, R.id.txt2));
		tap(view, R.id.btn2);
		assertEquals("Question: H1", text(view, R.id.txt1));
		tap(view, R.id.btn1);
		assertEquals("Answer: HA1", text(view, R.id.txt4));
		jump(view, "2");
		assertEquals("Question: H2", text(view, R.id.txt1));
		assertEquals("2/2", text(view, R.id.txt3));
		tap(view, R.id.btn2);
		assertEquals("Question: H1", text(view, R.id.txt1));
		// The view is back on H2 before sharing, so both shared texts name H2.
		tap(view, R.id.btn3);

		tap(view, R.id.share);
		assertTrue(chooserText(view).startsWith("Question: H2\nHO2 Answer: HA2"));
		leaveAndReturn(view);
		tap(view, R.id.home);
		assertEquals("Question: H2 Answer: HA2", chooserText(view));
	}

	@Test
	public void aJumpOutsideTheQuestionsLeavesTheQuestionShown() throws Exception {
		seed(ENGLISH);
		Activity view = openQuestion(0);
		// An empty entry, a number past the total and zero each leave the first question and its
		// counter in place.
		jump(view, "");
		assertEquals("Question: Q1", text(view, R.id.txt1));
		jump(view, "4");
		assertEquals("Question: Q1", text(view, R.id.txt1));
		jump(view, "0");
		assertEquals("Question: Q1", text(view, R.id.txt1));
		assertEquals("1/3", text(view, R.id.txt3));
		// After the rejected jump the entry field is empty.
		assertEquals("", text(view, R.id.jumpTo));
	}
}
