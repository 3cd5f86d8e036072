/*
 * Shows favorite questions one at a time with their answers, stepping through rows read from the
 * favorites table. onCreate copies every Questions/Answers row into FavoriteQuestionsAnsAnswerList
 * in cursor order, keeps the row count in recordCount, and shows the question text passed in the
 * Intent with an index/count label. One click listener then moves positionClicked with the
 * previous, next and jump-to controls, reveals the answer, or sends the current entry to a share
 * chooser or a mail chooser. positionClicked, recordCount and mQuestionList are the state every
 * button case reads and changes.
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
import com.soldazo.computer.adapter.FavoriteDBAdapter;
import com.soldazo.computer.dataholder.FavoriteQuestionAndAnswerViewHolder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class FavoriteQuestionViewActivity extends Activity {

	/**
	 * Filled once in onCreate in cursor order; the entry at positionClicked is the one on screen.
	 */
	private List<FavoriteQuestionAndAnswerViewHolder> FavoriteQuestionsAnsAnswerList;
		private int positionClicked = 0;
	private int questionCount = 0;
	private String mSetQuestionCount = null;
	private Cursor mCursor = null;
	private String questionClicked = null;
	@SuppressWarnings("unused")
	private int categoryQuestionClicked = 0;
	private String answerClicked = null;
	private String Header = null;

	private FavoriteDBAdapter mDbHelper;
	/**
	 * Number of favorite rows; the upper bound for next and jump-to, and lowered in the
	 * show-answer case when the position runs past it.
	 */
	private int recordCount = 0;
	private TextView mQuestionText = null;
	private TextView mOptionText = null;
	private TextView mAnswerText = null;
	private TextView mCountText = null;
	private TextView mHeaderText = null;
	private Button mNextButton = null;
	private Button mPrevButton = null;
	private Button mShowAnswerButton = null;
	private Button mHomeButton = null;
	private Button mShareButton = null;
	private Button mFavCheckButton = null;
	private Button mReportQuestion = null;
	private Button mGoButton = null;
	private EditText mJumpTo = null;

	private FavoriteQuestionAndAnswerViewHolder mQuestionList = null;
	private AdView mAdView;	
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.favorite_question_view);

		Intent intent = getIntent();
		if (intent != null) {
			positionClicked = intent.getIntExtra(
					"QuestionListClickedPosition", 0);
			questionClicked = intent.getStringExtra("QuestionClicked");
			// ListCount from the caller; reduced by one in onCreate and shown as the right-hand
			// number of the count label.
			questionCount = intent.getIntExtra("ListCount", 0);
			answerClicked = intent.getStringExtra("AnswerClicked");
			Header = intent.getStringExtra("ScreenHeader");

		}
		FavoriteQuestionsAnsAnswerList = new ArrayList<FavoriteQuestionAndAnswerViewHolder>();
		mDbHelper = new FavoriteDBAdapter(this);
		mDbHelper.createDatabase();
		mDbHelper.open();
		mCursor = mDbHelper.getFavoriteTableCursorData();
		mCursor.moveToFirst();
		// The count does not depend on cursor position, so reading it after moveToFirst still
		// gives every row.
		recordCount = mCursor.getCount();

		// With zero rows, isAfterLast is already true after moveToFirst, so the list stays empty.
		while (!mCursor.isAfterLast()) {
			
			FavoriteQuestionsAnsAnswerList
					.add(new FavoriteQuestionAndAnswerViewHolder(mCursor.getString(mCursor
							.getColumnIndex("Questions")), mCursor.getString(mCursor
										.getColumnIndex("Answers"))));
			mCursor.moveToNext();
		}
		mCursor.close();
		mAdView = (AdView) findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
	    
		mQuestionText = (TextView) findViewById(R.id.txt1);
		mOptionText = (TextView) findViewById(R.id.txt2);
		mCountText = (TextView) findViewById(R.id.txt3);
		mAnswerText = (TextView) findViewById(R.id.txt4);
		mNextButton = (Button) findViewById(R.id.btn3);
		mPrevButton = (Button) findViewById(R.id.btn2);
		mShowAnswerButton = (Button) findViewById(R.id.btn1);
		mShareButton = (Button) findViewById(R.id.share);
		mFavCheckButton = (Button) findViewById(R.id.favCheck);
		mReportQuestion = (Button) findViewById(R.id.home);
		mGoButton = (Button) findViewById(R.id.go);
		mJumpTo = (EditText) findViewById(R.id.jumpTo);
		mHeaderText = (TextView) findViewById(R.id.catName);

		mNextButton.setOnClickListener(onButtonClickListener);
		mPrevButton.setOnClickListener(onButtonClickListener);
		mShowAnswerButton.setOnClickListener(onButtonClickListener);
		mShareButton.setOnClickListener(onButtonClickListener);
		mFavCheckButton.setOnClickListener(onButtonClickListener);
		mReportQuestion.setOnClickListener(onButtonClickListener);
		mGoButton.setOnClickListener(onButtonClickListener);

		// The Intent's position is used directly as an index into the favorites list, while the
		// question label below shows the Intent's question string rather than this entry's text.
		mQuestionList = FavoriteQuestionsAnsAnswerList.get(positionClicked);

		// Only question and answer are shown on this screen, so the option text view is hidden.
		mOptionText.setVisibility(View.GONE);
		mQuestionText.setText("Question: " + questionClicked);
		
			mHeaderText.setText("Current Affairs");

		// Example: ListCount 5 and position 2 give the label "2/4", a zero-based index over the
		// last index.
		questionCount = questionCount - 1;
		mSetQuestionCount = Integer.toString(positionClicked);
		mCountText.setText(mSetQuestionCount + "/" + questionCount);
		mShowAnswerButton.setEnabled(true);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			// Only the helper is released, when the screen is destroyed; the list and the entry on
			// screen stay in use while the screen is stopped.
			mDbHelper.close();
			mQuestionList = null;
			mCursor=null;
			mDbHelper=null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	@Override
	protected void onPause() {
		super.onPause();
	}

	
	@Override
	protected void onResume() {
		super.onResume();
	}

	
	@Override
	protected void onStop() {
		super.onStop();
	}

	
	
	/**
	 * One listener serves all seven buttons, dispatched by view id. Any exception thrown inside a
	 * case is printed and dropped by the outer catch, leaving the screen as it was at that point.
	 */
	private View.OnClickListener onButtonClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View buttonClickView) {
			try {


				switch (buttonClickView.getId()) {
				case R.id.btn1:

						// Pulls the position back to the last row. Example: recordCount 3 and
						// position 3 set both to 2; the pre-decrement lowers recordCount itself
						// each time this branch runs.
						if (positionClicked >= recordCount) {
							positionClicked = --recordCount;
						}

						mQuestionList = FavoriteQuestionsAnsAnswerList
								.get(positionClicked);
						mAnswerText
								.setText("Answer: " + mQuestionList.getAnswer());

						Log.d("TAG", " btn3" + "positionClicked "
								+ positionClicked + "QuestionsList.get(positionClicked) "
								+ mQuestionList.getQuestion() + " "
								+ mQuestionList.getAnswer());
					
					// Stays disabled until a navigation case re-enables it, so the answer is
					// revealed once per shown question.
					mShowAnswerButton.setEnabled(false);
					break;

				case R.id.btn2:

						// At index 0 the button is disabled and the same entry is redrawn;
						// otherwise the position steps back and both navigation buttons are
						// enabled.
						if (positionClicked <= 0) {
							mPrevButton.setEnabled(false);
						} else {

							positionClicked--;
							mNextButton.setEnabled(true);
							mPrevButton.setEnabled(true);

						}

						mQuestionList = FavoriteQuestionsAnsAnswerList
								.get(positionClicked);
						// Clearing the answer label hides the answer revealed for the previous
						// entry.
						mAnswerText.setText("Answer: ");
						mQuestionText.setText("Question: "
								+ mQuestionList.getQuestion());

						mSetQuestionCount = Integer.toString(positionClicked);
						mCountText.setText(mSetQuestionCount + "/"
								+ questionCount);

						Log.d("TAG", " btn3" + "positionClicked "
								+ positionClicked + "QuestionsList.get(positionClicked) "
								+ mQuestionList.getQuestion() + " "
								+ mQuestionList.getAnswer());
					mShowAnswerButton.setEnabled(true);
					break;

				case R.id.btn3:

						// Advance only while a next question exists
						if (positionClicked < recordCount - 1) {

							positionClicked++;
							mNextButton.setEnabled(true);
							mPrevButton.setEnabled(true);

						} else {

							// At the last index the button is disabled and the current entry is
							// redrawn. Example: recordCount 4 and position 3 keep the position at
							// 3.
							mNextButton.setEnabled(false);

						}

						mQuestionList = FavoriteQuestionsAnsAnswerList
								.get(positionClicked);
						mQuestionText.setText("Question: "
								+ mQuestionList.getQuestion());
						mAnswerText.setText("Answer: ");
						mSetQuestionCount = Integer.toString(positionClicked);
						mCountText.setText(mSetQuestionCount + "/"
								+ questionCount);

						Log.d("TAG", "btn2" + " positionClicked "
								+ positionClicked + "" + "QuestionsList.get(positionClicked) "
								+ mQuestionList.getQuestion() + " "
								+ mQuestionList.getAnswer());
						mShowAnswerButton.setEnabled(true);
					break;

				case R.id.share:
					try {
						// Re-reads the entry at positionClicked so the shared text matches the
						// question on screen.
						mQuestionList = FavoriteQuestionsAnsAnswerList
								.get(positionClicked);

						String mQuestionAndAnswer = "Question: "
								+ mQuestionList.getQuestion() + "Answer: "
								+ mQuestionList.getAnswer();
						mQuestionAndAnswer = mQuestionAndAnswer + " "
								+ "https://play.google.com/store/apps/details?id=com.example.android.rajasthangk&hl=en";
						Intent intent = new Intent(Intent.ACTION_SEND);
						intent.setType("text/plain");
						// Marks this point in the task so that the chooser's activity is cleared
						// if the task is reset.
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
						intent.putExtra(Intent.EXTRA_SUBJECT, "Computer Basic");
						intent.putExtra(Intent.EXTRA_TEXT,
								mQuestionAndAnswer);
						startActivity(Intent.createChooser(intent,
								"How do you want to share?"));
					} catch (Exception e) {

						e.printStackTrace();
					}
					break;

				case R.id.home:
					try {
						Intent mReportInent = new Intent(Intent.ACTION_SEND);
						// The message/rfc822 type limits the chooser to apps that handle mail
						// messages.
						mReportInent.setType("message/rfc822");
						mReportInent.putExtra(Intent.EXTRA_EMAIL,
								new String[] { "feedback@quizapp.example" });
						mReportInent
								.putExtra(
										Intent.EXTRA_SUBJECT,
										"Computer Basic question and Answer is not correct");
						// Reports mQuestionList, the entry last set by onCreate or by another
						// button case, not re-read from positionClicked.
						mReportInent.putExtra(Intent.EXTRA_TEXT, "Question: "
								+ mQuestionList.getQuestion() + " " + "Answer: "
								+ mQuestionList.getAnswer());

						try {
							startActivity(Intent.createChooser(mReportInent,
									"Send mail..."));
						} catch (ActivityNotFoundException ex) {
							// Shown only when no activity can handle the mail chooser.
							Toast.makeText(FavoriteQuestionViewActivity.this,
									"There are no email clients installed.",
									Toast.LENGTH_SHORT).show();
						}
					} catch (Exception e1) {

						e1.printStackTrace();
					}

					break;
				case R.id.go:
				
					try {
						String mValue = mJumpTo.getText().toString();
						// Empty input skips the whole case, leaving the field text and keyboard as
						// they are.
						if (!mValue.equals("")) {
							Log.d("TAG", "mValue : " + mValue);

							// Non-numeric text throws NumberFormatException, caught below, so the
							// field is not cleared and the keyboard stays open.
							int mNewValue = Integer.parseInt(mValue);

							// Only positions from 0 to below recordCount are applied. Other numbers
							// leave the current question in place.
							if (mNewValue >= 0 && mNewValue < recordCount) {
								positionClicked = mNewValue;
								mNextButton.setEnabled(true);
								mPrevButton.setEnabled(true);
								mSetQuestionCount = Integer
										.toString(positionClicked);
								mCountText.setText(mSetQuestionCount + "/"
										+ questionCount);
								mQuestionList = FavoriteQuestionsAnsAnswerList
										.get(positionClicked);
								mAnswerText.setText("Answer: ");
								mQuestionText.setText("Question: "
										+ mQuestionList.getQuestion());

								Log.d("TAG", " btn3" + "positionClicked "
										+ positionClicked + "QuestionsList.get(positionClicked) "
										+ mQuestionList.getQuestion() + " "
										+ mQuestionList.getAnswer());

							}
							// Reached for both in-range and out-of-range numbers: the field is
							// cleared and the keyboard hidden either way.
							mJumpTo.setText("");
							InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
							inputManager.hideSoftInputFromWindow(
									getCurrentFocus().getWindowToken(),
									InputMethodManager.HIDE_NOT_ALWAYS);
							// Re-enabled even when the number was out of range and the shown entry
							// did not change.
							mShowAnswerButton.setEnabled(true);
						}
					} catch (Exception e) {

						e.printStackTrace();
					}
					break;
				
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	};

	


	/**
	 * No menu items are added; returning true still lets the menu be displayed.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		return true;
	}

}
