/*
 * Shows quiz questions one at a time for a category and language passed in by the calling screen.
 * The user can step back and forward, jump to a typed number, reveal the answer, mark a favorite,
 * share, or report by email. onCreate reads the intent extras, copies every row of the returned
 * cursor into an in-memory list and closes the cursor, so all later navigation reads only that
 * list. Two counters move together: positionClicked is the zero-based list index and
 * actualPositionClicked is the one-based number shown to the user. One click listener serves all
 * buttons and dispatches on view id.
 */
package com.soldazo.computer.dashboard;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.soldazo.computer.R;
import com.soldazo.computer.adapter.QuestionListDBAdapter;
import com.soldazo.computer.dataholder.QuestionAndAnswerViewHolder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class QuestionViewActivityHindi extends Activity {

	private final static String TAG = "QuestionViewActivity_Hindi";
	/**
	 * Zero-based index into QuestionsAnsAnswerList for the question on screen, seeded from the
	 * QuestionListClickedPosition extra.
	 */
	private int positionClicked = 0;
	/**
	 * Total shown after the slash once the user navigates, taken from the ListCount extra; the
	 * first screen shows recordCount instead.
	 */
	private int questionCount = 0;
	private String mSetQuestionCount = null;
	private Cursor mCursor = null;
	private String questionClicked = null;
	private int categoryQuestionClicked = 0;
	private String answerClicked = null;
	private String Header = null;
	/**
	 * Number of rows loaded into the list, used as the upper bound for Next and for a typed jump.
	 */
	private int recordCount = 0;
	private TextView mQuestionText = null;
	private TextView mAnswerText = null;
	private TextView mCountText = null;
	private TextView mHeaderText = null;
	private TextView mOptionText = null;
	private Button mNextButton = null;
	private Button mPrevButton = null;

	private Button mShowAnswerButton = null;
	private Button mHomeButton = null;
	private Button mShareButton = null;
	private Button mFavCheckButton = null;
	private Button mReportQuestion = null;
	private Button mFavButton = null;
	private Button mGoButton = null;
	private EditText mJumpTo = null;
	/**
	 * One-based number shown in the counter, kept equal to positionClicked + 1 by every navigation
	 * case.
	 */
	private int actualPositionClicked = 0;
	// to show the banner advertisement
	private AdView mAdView;
	// to create the database object
	private QuestionListDBAdapter mDbHelper;
	// list to fill the contents in the list
	private List<QuestionAndAnswerViewHolder> QuestionsAnsAnswerList;
	// question holder
	private QuestionAndAnswerViewHolder mQuestionList = null;
	/**
	 * Passed with the category to the Hindi question query and read from the
	 * LanguageOptionSelected extra.
	 */
	private int languageOptionSelected = 0;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.questionview);
		// get the data passed in the intent
		Intent intent = getIntent();
		if (intent != null) {
			positionClicked = intent.getIntExtra(
					"QuestionListClickedPosition", 0);
			questionClicked = intent.getStringExtra("QuestionClicked");
			questionCount = intent.getIntExtra("ListCount", 0);
			categoryQuestionClicked = intent.getIntExtra(
					"CategoryListClicked", 0);
			answerClicked = intent.getStringExtra("AnswerClicked");
			Header = intent.getStringExtra("ScreenHeader");
			languageOptionSelected = intent.getIntExtra("LanguageOptionSelected", 0);
		}

		QuestionsAnsAnswerList = new ArrayList<QuestionAndAnswerViewHolder>();
		mDbHelper = new QuestionListDBAdapter(this);
		// The database is created and opened through the adapter before the cursor is requested
		// from it.
		mDbHelper.createDatabase();
		mDbHelper.open();
		mCursor = mDbHelper.getQuestionListCursorDataHindi(
				categoryQuestionClicked, languageOptionSelected);
		// On an empty cursor isAfterLast is already true, so the loop adds nothing and the list
		// stays empty.
		mCursor.moveToFirst();
		recordCount = mCursor.getCount();
		// read the data from the database and fill it in the list
		while (mCursor.isAfterLast() == false) {

			// Rows are appended in cursor order, so a list index equals the row's cursor position.
			QuestionsAnsAnswerList.add(new QuestionAndAnswerViewHolder(mCursor
					.getString(mCursor
							.getColumnIndex("Questions")),
					mCursor.getString(mCursor
							.getColumnIndex("Answers")),
					mCursor.getInt(mCursor
							.getColumnIndex("Id")),
					mCursor.getString(mCursor
							.getColumnIndex("Options"))));

			mCursor.moveToNext();
		}
		// The cursor is closed once copied and is not read again.
		mCursor.close();
		// For example, positionClicked 4 is shown to the user as question 5.
		actualPositionClicked = positionClicked + 1;
		mAdView = (AdView) findViewById(R.id.adView);

		// Initiate a generic request to load it with an ad
		AdRequest adRequest = new AdRequest.Builder().build();
		// Load the banner with the ad request.
		mAdView.loadAd(adRequest);

		mQuestionText = (TextView) findViewById(R.id.txt1);
		mOptionText = (TextView) findViewById(R.id.txt2);
		mCountText = (TextView) findViewById(R.id.txt3);
		mAnswerText = (TextView) findViewById(R.id.txt4);

		mFavButton = (Button) findViewById(R.id.favCheck);
		mNextButton = (Button) findViewById(R.id.btn3);
		mPrevButton = (Button) findViewById(R.id.btn2);
		mShowAnswerButton = (Button) findViewById(R.id.btn1);
		mShareButton = (Button) findViewById(R.id.share);
		mFavCheckButton = (Button) findViewById(R.id.favCheck);
		mReportQuestion = (Button) findViewById(R.id.home);
		mGoButton = (Button) findViewById(R.id.go);
		mJumpTo = (EditText) findViewById(R.id.jumpTo);

		mHeaderText = (TextView) findViewById(R.id.catName);

		// set on click listener
		mNextButton.setOnClickListener(onButtonClickListener);
		mPrevButton.setOnClickListener(onButtonClickListener);
		mFavButton.setOnClickListener(onButtonClickListener);
		mShowAnswerButton.setOnClickListener(onButtonClickListener);
		mShareButton.setOnClickListener(onButtonClickListener);
		mFavCheckButton.setOnClickListener(onButtonClickListener);
		mReportQuestion.setOnClickListener(onButtonClickListener);
		mGoButton.setOnClickListener(onButtonClickListener);
		// get the question information from the list and set it in the view of
		// answer object
		mQuestionList = QuestionsAnsAnswerList.get(positionClicked);
		// The question text comes from the QuestionClicked extra, while the options come from the
		// list entry at positionClicked. The list lookup just above needs positionClicked to be
		// below recordCount.
		mQuestionText.setText("Question: " + questionClicked);
		mOptionText.setText(mQuestionList. getOption());
		mHeaderText.setText(Header);
		mSetQuestionCount = Integer.toString(actualPositionClicked);
		// The first counter uses recordCount as the total.
		mCountText.setText(mSetQuestionCount + "/" + recordCount);
		mShowAnswerButton.setEnabled(true);
	}

	/**
	 * Every case runs inside an outer try that prints and swallows exceptions. An out-of-range
	 * list index therefore stops that click's handling instead of closing the screen.
	 */
	private View.OnClickListener onButtonClickListener = new View.OnClickListener() {
		public void onClick(View v) {

			// Button onclick
			try {
				switch (v.getId()) {
				// Reveals the answer for the current index and disables this button until a
				// navigation case enables it again.
				case R.id.btn1:
					mQuestionList = QuestionsAnsAnswerList
							.get(positionClicked);
					mAnswerText.setText( "Answer: "+mQuestionList.getAnswer());
					Log.d("TAG", " btn3positionClicked "
							+ actualPositionClicked
							+ "QuestionsList.get(positionClicked) "
							+ mQuestionList.getQuestion() + " "
							+ mQuestionList.getAnswer());
					mShowAnswerButton.setEnabled(false);
					break;
				// At question 1 this only disables Prev and shows the same question again.
				// Otherwise both counters drop by one, for example from 3/index 2 to 2/index 1,
				// and Next is enabled again.
				case R.id.btn2:
					// get the data from the list and fill in view
					if (actualPositionClicked <= 1) {

						mPrevButton.setEnabled(false);
					} else {
						actualPositionClicked--;
						positionClicked--;
						mNextButton.setEnabled(true);
						mPrevButton.setEnabled(true);
					}
					mQuestionList = QuestionsAnsAnswerList
							.get(positionClicked);
					// Moving clears the shown answer, so it must be revealed again for the new
					// question.
					mAnswerText.setText( "Answer: ");
					mQuestionText.setText("Question: " + mQuestionList.getQuestion());
					mOptionText.setText(mQuestionList.getOption());
					mSetQuestionCount = Integer.toString(actualPositionClicked);
					mCountText.setText(mSetQuestionCount + "/" + questionCount);
					Log.d("TAG", " btn3positionClicked " + positionClicked
							+ "QuestionsList.get(positionClicked) "
							+ mQuestionList.getQuestion() + " "
							+ mQuestionList.getAnswer());
					mShowAnswerButton.setEnabled(true);

					break;
				// Moves forward only while recordCount exceeds the shown number. With recordCount
				// 10, question 9 becomes 10 at index 9. At question 10 the test fails, so Next is
				// disabled and question 10 is shown again, and the index never passes recordCount
				// - 1.
				case R.id.btn3:
					// get the data from the list and fill in view
					if (recordCount > actualPositionClicked) {
						actualPositionClicked++;
						positionClicked++;
						mNextButton.setEnabled(true);
						mPrevButton.setEnabled(true);
					} 
					else
					{
						mNextButton.setEnabled(false);
					}
					mQuestionList = QuestionsAnsAnswerList
							.get(positionClicked);
					mQuestionText.setText("Question: "+ mQuestionList.getQuestion());
					mOptionText.setText(mQuestionList.getOption());
					mAnswerText.setText("Answer: ");
					mSetQuestionCount = Integer.toString(actualPositionClicked);
					mCountText.setText(mSetQuestionCount + "/" + questionCount);
					mShowAnswerButton.setEnabled(true);

					break;
				// Passes the current holder's Id minus one to updateRow. The toast appears only if
				// updateRow returns; otherwise the inner catch prints the error.
				case R.id.favCheck:

					try {
						mQuestionList = QuestionsAnsAnswerList
								.get(positionClicked);
						// put the favorites data on the database
						int mQuestionAndAnswerId = mQuestionList.getId();
						mQuestionAndAnswerId = mQuestionAndAnswerId - 1;
						mDbHelper.updateRow( mQuestionAndAnswerId);
					 
						Toast.makeText(QuestionViewActivityHindi.this,
								"Favorite Added", Toast.LENGTH_LONG).show();

					} catch (Exception e) {

						e.printStackTrace();
					}
					break;

				// Empty input does nothing: the field is not cleared and the keyboard stays. Text
				// that is not a number makes parseInt throw into the inner catch, before the field
				// is cleared.
				case R.id.go:

					try {
						String mValue = mJumpTo.getText().toString();
						if (!mValue.equals("")) {
							Log.d("TAG", "mValue : " + mValue);
							int mNewValue = Integer.parseInt(mValue);
							// The typed number is the one-based number shown to the user and is
							// accepted from 1 to recordCount; both positions move together.
							if (mNewValue > 0 && mNewValue <= recordCount) {
								actualPositionClicked = mNewValue;
								positionClicked = mNewValue - 1;
								mNextButton.setEnabled(true);
								mPrevButton.setEnabled(true);
								// get the data from the list and fill in
								// view

								mSetQuestionCount = Integer
										.toString(actualPositionClicked);
								mCountText.setText(mSetQuestionCount + "/"
										+ questionCount);
								mQuestionList = QuestionsAnsAnswerList
										.get(positionClicked);
								mAnswerText.setText("Answer: ");
								mQuestionText.setText("Question: "+mQuestionList
										.getQuestion());
								mOptionText.setText(mQuestionList.getOption());

								Log.d("TAG", " btn3positionClicked "
										+ positionClicked
										+ "QuestionsList.get(positionClicked) "
										+ mQuestionList.getQuestion() + " "
										+ mQuestionList.getAnswer());

							}
							mJumpTo.setText("");
							getApplicationContext();
							InputMethodManager inputManager = (InputMethodManager) getSystemService(
											Context.INPUT_METHOD_SERVICE);

							// Hides the soft keyboard using the window token of the currently
							// focused view.
							inputManager.hideSoftInputFromWindow(
									getCurrentFocus().getWindowToken(),
									InputMethodManager.HIDE_NOT_ALWAYS);
							mShowAnswerButton.setEnabled(true);
						}

					} catch (Exception e) {
						e.printStackTrace();
					}

					break;

				// The button with id home sends a report. It builds an ACTION_SEND email of type
				// message/rfc822 with a fixed subject and the current question and answer in the
				// body.
				case R.id.home:

					try {
						Intent mReportInent = new Intent(Intent.ACTION_SEND);
						mReportInent.setType("message/rfc822");
						mReportInent.putExtra(Intent.EXTRA_EMAIL,
								new String[] { "feedback@mail.example" });
						mReportInent
								.putExtra(Intent.EXTRA_SUBJECT,
										"Computer Basic question and Answer is not correct");
						mReportInent.putExtra(Intent.EXTRA_TEXT, "Question: "
								+ mQuestionList.getQuestion() + " Answer: "
								+ mQuestionList.getAnswer());
						try {
							// the user can choose the email client
							startActivity(Intent.createChooser(mReportInent,
									"Send mail..."));

						} catch (ActivityNotFoundException ex) {
							Toast.makeText(QuestionViewActivityHindi.this,
									"There are no email clients installed.",
									Toast.LENGTH_SHORT).show();
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
					break;

				// Shares plain text made of the question, its options, the answer and a store
				// link. Unlike the cases above it has no inner try, so any failure falls to the
				// outer catch.
				case R.id.share:

					mQuestionList = QuestionsAnsAnswerList
							.get(positionClicked);
					String mQuestionAndAnswer = "Question: "
							+ mQuestionList.getQuestion()
							+ "\n"
							+ mQuestionList.getOption()
							+ " Answer: " + mQuestionList.getAnswer();
					mQuestionAndAnswer = mQuestionAndAnswer
							+ " https://play.google.com/store/apps/details?id=com.example.gkquiz&hl=en";

					Intent intent = new Intent(android.content.Intent.ACTION_SEND);
					intent.setType("text/plain");
					
					// The flag asks that the share target's activity be cleared if this task is
					// later reset.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

					intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Computer Basic");
					intent.putExtra(android.content.Intent.EXTRA_TEXT, mQuestionAndAnswer);
					
					startActivity(Intent.createChooser(intent, "How do you want to share?"));
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	};

	/**
	 * Returns true without adding items, so the menu has nothing to show.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	protected void onDestroy() {
		// Closes the database adapter and drops the remaining references; any exception is printed
		// and ignored.
		super.onDestroy();

		// destroy all the object created
		try {
			// The question list and the question on screen stay in use until the screen is
			// destroyed, so a stopped screen keeps working when the user returns.
			mDbHelper.close();
			mQuestionList = null;
			mCursor = null;
			mDbHelper = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only calls through to the superclass; no state is saved or released on pause.
	 */
	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Only calls through to the superclass; the screen keeps the list and position it already
	 * holds.
	 */
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();

}
}
