/*
 * Checks the quiz flow. The home quiz button lists months from CurrentAffairsMonths, or from its
 * _Hi table after the language toggle. A month lists its CurrentAffairs questions by Type, and a
 * row opens the quiz viewer. The viewer first shows a rules dialog, marks the option buttons by
 * drawable once one is tapped, and shows a performance dialog whose OK button ends the screen. The
 * helpers read drawables and dialog text through Robolectric shadows.
 */
package com.soldazo.computer;

import static com.soldazo.computer.Screens.chooserText;
import static com.soldazo.computer.Screens.home;
import static com.soldazo.computer.Screens.idle;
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
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.TextView;

import com.soldazo.computer.dashboard.ComputerQuizViewActivity;
import com.soldazo.computer.dashboard.HomeActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

	/**
	 * Returns the resource id that the view's background was created from, so button states are
	 * compared as drawable ids.
	 */
	private static int background(Activity quiz, int id) {
		return shadowOf(quiz.findViewById(id).getBackground()).getCreatedFromResId();
	}

	/**
	 * Reads a view from the most recent dialog, which here is either the rules dialog or the
	 * result dialog.
	 */
	private static String dialogText(int id) {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
	}

	/**
	 * Taps the neutral button and then drains the main looper so its effects, such as finishing
	 * the screen, have run before the next check.
	 */
	private static void closeDialog() {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		idle();
	}

	@Test
	public void aMonthsQuizIsTakenAndScored() throws Exception {
		// January is Type 1, so F1 (Type 2) stays out; in these rows IntAns 2 on J1 marks option B
		// correct and IntAns 1 on J2 marks option A.
		seed("INSERT INTO CurrentAffairsMonths (Months, Type) VALUES ('January', 1), ('February', 2)",
				"INSERT INTO CurrentAffairs (Id, Questions, Answers, Options, Type, IntAns) VALUES "
						+ "(1, 'F1', 'FA1', 'FO1', 2, 1), (2, 'J1', 'JA1', 'JO1', 1, 2), "
						+ "(3, 'J2', 'JA2', 'JO2', 1, 1), (4, 'J3', 'JA3', 'JO3', 1, 4)");
		HomeActivity home = home();
		tap(home, R.id.quiz);
		assertEquals(Arrays.asList("January", "February"), pickList());
		pick(0);
		Activity list = next(home);
		assertEquals(Arrays.asList("J1", "J2", "J3"), listRows(list));
		// Row 1 is tapped, yet the quiz opens on J1 at 1/3, so it starts from the month's first
		// question.
		tapRow(list, 1);
		Activity quiz = next(list);
		assertTrue(quiz instanceof ComputerQuizViewActivity);

		Dialog rules = ShadowDialog.getLatestDialog();
		assertEquals(quiz.getString(R.string.rules), dialogText(R.id.correctanswer));
		closeDialog();
		assertEquals("Question: J1", text(quiz, R.id.txt1));
		assertEquals("1/3", text(quiz, R.id.txt3));
		// Before any answer the option buttons carry the disabled circle.
		assertEquals(R.drawable.btn_circle_disable, background(quiz, R.id.optionBButton));

		// Sharing opens another app; the quiz goes on with the question on screen.
		tap(quiz, R.id.share);
		assertTrue(chooserText(quiz).startsWith("Question: J1 JO1 Answer: JA1"));
		leaveAndReturn(quiz);
		// Answering B marks it correct and the other options wrong, and it reveals the answer.
		tap(quiz, R.id.optionBButton);
		assertEquals(R.drawable.ic_btn_circle_correct, background(quiz, R.id.optionBButton));
		assertEquals(R.drawable.ic_btn_circle_wrong, background(quiz, R.id.optionAButton));
		assertEquals(R.drawable.ic_btn_circle_wrong, background(quiz, R.id.optionDButton));
		assertEquals("Answer: JA1", text(quiz, R.id.txt4));
		tap(quiz, R.id.optionBButton);

		tap(quiz, R.id.btn3);
		assertEquals("Question: J2", text(quiz, R.id.txt1));
		assertEquals("2/3", text(quiz, R.id.txt3));
		assertEquals(R.drawable.btn_circle_disable, background(quiz, R.id.optionAButton));
		// J2 is Id 3, so favoriting the second question sets Favorite = 1 on Id 3.
		tap(quiz, R.id.favCheck);
		assertEquals(Arrays.asList("3"), rows("SELECT Id FROM CurrentAffairs WHERE Favorite = 1"));
		// A wrong pick still marks A, the correct option, as correct.
		tap(quiz, R.id.optionCButton);
		assertEquals(R.drawable.ic_btn_circle_correct, background(quiz, R.id.optionAButton));
		tap(quiz, R.id.optionAButton);

		tap(quiz, R.id.btn3);
		assertEquals("Question: J3", text(quiz, R.id.txt1));
		assertEquals("3/3", text(quiz, R.id.txt3));
		// Back shows the result; only its OK button ends the quiz.
		quiz.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		quiz.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(quiz.isFinishing());
		assertEquals(quiz.getString(R.string.performance), shadowOf(ShadowDialog.getLatestDialog()).getTitle());
		// With these answers the result pins three attempted, one correct, a 3% score and the
		// keep-practising message.
		assertEquals("Questions attempted: 3", dialogText(R.id.totalattempt));
		assertEquals("Correct answers: 1", dialogText(R.id.correctanswer));
		assertEquals("Score: 3%", dialogText(R.id.percentage));
		assertEquals("You scored 3. Keep practising!", dialogText(R.id.outcome));
		closeDialog();
		assertTrue(quiz.isFinishing());
	}

	@Test
	public void aScoreAboveThreeQuartersIsPraised() throws Exception {
		// Builds 24 Type 1 questions, each with option A correct.
		StringBuilder rows = new StringBuilder("INSERT INTO CurrentAffairs (Id, Questions, Type, IntAns) VALUES (1, 'Q1', 1, 1)");
		for (int id = 2; id <= 24; id++) {
			rows.append(", (").append(id).append(", 'Q").append(id).append("', 1, 1)");
		}
		seed("INSERT INTO CurrentAffairsMonths (Months, Type) VALUES ('March', 1)", rows.toString());
		HomeActivity home = home();
		tap(home, R.id.quiz);
		pick(0);
		Activity list = next(home);
		tapRow(list, 0);
		Activity quiz = next(list);
		closeDialog();
		// Answers the first 23 with A and moves on each time, which leaves the 24th unanswered.
		for (int question = 1; question <= 23; question++) {
			tap(quiz, R.id.optionAButton);
			tap(quiz, R.id.btn3);
		}
		assertEquals("24/24", text(quiz, R.id.txt3));
		// Next on the last question opens the result, as back did in the other test.
		tap(quiz, R.id.btn3);
		// 76 is above three quarters, so the praise message is expected.
		assertEquals("Score: 76%", dialogText(R.id.percentage));
		assertEquals("Well done, you scored 76!", dialogText(R.id.outcome));
	}

	@Test
	public void aHindiListOpensItsQuizOnTheHindiRows() throws Exception {
		// An English row with the same Type 7 must not show, which proves the Hindi list reads
		// CurrentAffairs_Hi.
		seed("INSERT INTO CurrentAffairsMonths_Hi (Months, Type) VALUES ('Janvari', 7)",
				"INSERT INTO CurrentAffairs (Id, Questions, Type, IntAns) VALUES (1, 'E1', 7, 1)",
				"INSERT INTO CurrentAffairs_Hi (Id, Questions, Answers, Options, Type, IntAns) VALUES "
						+ "(1, 'H1', 'HA1', 'HO1', 7, 3), (2, 'H2', 'HA2', 'HO2', 7, 1)");
		HomeActivity home = home();
		tap(home, R.id.language);
		tap(home, R.id.quiz);
		assertEquals(Arrays.asList("Janvari"), pickList());
		pick(0);
		Activity list = next(home);
		assertEquals(Arrays.asList("H1", "H2"), listRows(list));
		tapRow(list, 0);
		Activity quiz = next(list);
		assertEquals("Question: H1", text(quiz, R.id.txt1));
		assertEquals("1/2", text(quiz, R.id.txt3));
		// H1's IntAns is 3, and tapping option C reveals its answer.
		tap(quiz, R.id.optionCButton);
		assertEquals("Answer: HA1", text(quiz, R.id.txt4));
	}
}
