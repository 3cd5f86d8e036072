/*
 * Runs a timed multiple-choice quiz over question rows that are read once in onCreate, using the
 * two positions passed in the launch intent, and copied into a list. The counter
 * mDisplayQuestionNumber picks the question on screen. The next button advances it. An option tap
 * goes through onQuizBtnClicked, which reveals the answer with isAnswerCorrect and may add to
 * correctAnswerCount; the mAnswered flag ties these steps so each question scores once. A rules
 * dialog shown at start begins a fifteen-minute countdown when dismissed. The result dialog,
 * reached from the last question or the back key, turns correctAnswerCount into a percentage and
 * closes the screen, while the database stays open for favorite updates until onDestroy.
 */
package com.soldazo.computer.dashboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.soldazo.computer.R;
import com.soldazo.computer.adapter.CurrentAffairsDBAdapter;
import com.soldazo.computer.dataholder.CurrentAffairsQuestionAndAnswerViewHolder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class ComputerQuizViewActivity extends Activity {

	/**
	 * Dialog ids passed to showDialog and switched on in onCreateDialog.
	 */
	public static final int PERMORMANCE_DIALOG = 1;
	public static final int QUIZ_ALERT_DIALOG = 2;
	/**
	 * Every row of the query in cursor order; list index i holds question number i + 1.
	 */
	private List<CurrentAffairsQuestionAndAnswerViewHolder> CurrentAffairsQuestionsAnsAnswerList;

	/**
	 * Compared with recordCount when advancing; while recordCount is smaller, the next button is
	 * disabled and the question number stays put.
	 */
	private int positionClicked = 0;
	/**
	 * Shown to the user as the question number; the current question is at list index
	 * mDisplayQuestionNumber - 1.
	 */
	private int mDisplayQuestionNumber = 1;
	private int questionCount = 0;
	private String mSetQuestionCount = null;
	/**
	 * Counts first taps that hit the right option; the result dialog divides it by a fixed 30, not
	 * by recordCount.
	 */
	private int correctAnswerCount = 0;
	private CurrentAffairsDBAdapter mDbHelper;
	private Cursor mCursor = null;
	private String questionClicked = null;
	private int monthsQuestionClicked = 0;
	private String answerClicked = null;
	private String Header = null;
	/**
	 * Number of rows returned, used both as the last question number and after the slash in the
	 * counter text.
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
	private TextView mCountDownTimer = null;
	private Button _btnOptionA;
	private Button _btnOptionB;
	private Button _btnOptionC;
	private Button _btnOptionD;
	private long timeBlinkInMilliseconds;
	private long totalTimeCountInMilliseconds;
	/**
	 * Flipped on each tick in the last 30 seconds so the countdown text alternates between shown
	 * and hidden.
	 */
	private boolean blink;
	/** Set once an option of the question on screen is tapped, so it is scored only once. */
	private boolean mAnswered = false;

	/**
	 * Created only when the rules dialog is dismissed, so it can still be null when the screen is
	 * destroyed, hence the null check in onDestroy.
	 */
	private CountDownTimer countDownTimer;
	private int languageOptionSelected = 0;
	/**
	 * The question on screen, replaced whenever mDisplayQuestionNumber changes; scoring, favorite,
	 * report and share all read it.
	 */
	private CurrentAffairsQuestionAndAnswerViewHolder mQuestionList = null;
	private AdView mAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.computer_gk_quiz);

		// Missing extras fall back to 0 or null, and a 0 month or language position goes straight
		// into the query.
		Intent intent = getIntent();
		if (intent != null) {
			positionClicked = intent.getIntExtra("QuestionListClickedPosition",
					0);
			questionCount = intent.getIntExtra("ListCount", 0);
			questionClicked = intent.getStringExtra("QuestionClicked");
			monthsQuestionClicked = intent.getIntExtra(
					"MonthsListClickedPosition", 0);
			answerClicked = intent.getStringExtra("AnswerClicked");
			Header = intent.getStringExtra("ScreenHeader");
			languageOptionSelected = intent.getIntExtra(
					"LanguageOptionSelected", 0);
		}

		CurrentAffairsQuestionsAnsAnswerList = new ArrayList<CurrentAffairsQuestionAndAnswerViewHolder>();
		mDbHelper = new CurrentAffairsDBAdapter(this);
		mDbHelper.createDatabase();
		mDbHelper.open();

		mCursor = mDbHelper.getCurrentAffairsTableCursorData(
				monthsQuestionClicked, languageOptionSelected);
		// On an empty result moveToFirst leaves the cursor after the last row, so the loop below
		// adds nothing.
		mCursor.moveToFirst();
		// here mCursor.getCount() is equal to the row count of the query
		recordCount = mCursor.getCount();
		while (mCursor.isAfterLast() == false) {
			// Each row becomes a holder of question, answer, options text, the correct option
			// number IntAns (1 for A up to 4 for D) and the row Id, looked up by column name.
			CurrentAffairsQuestionsAnsAnswerList
					.add(new CurrentAffairsQuestionAndAnswerViewHolder(mCursor
							.getString(mCursor
									.getColumnIndex("Questions")),
							mCursor.getString(mCursor
									.getColumnIndex("Answers")),
							mCursor.getString(mCursor
									.getColumnIndex("Options")),
							mCursor.getInt(mCursor
									.getColumnIndex("IntAns")),
							mCursor.getInt(mCursor
									.getColumnIndex("Id"))));

			mCursor.moveToNext();
		}
		// The cursor is closed once copied; later steps read the list, not the cursor.
		mCursor.close();

		// load the banner ad
		mAdView = (AdView) findViewById(R.id.adView);
		mAdView.loadAd(new AdRequest.Builder().build());

		mQuestionText = (TextView) findViewById(R.id.txt1);
		mOptionText = (TextView) findViewById(R.id.txt2);
		mCountText = (TextView) findViewById(R.id.txt3);
		mAnswerText = (TextView) findViewById(R.id.txt4);
		mCountDownTimer = (TextView) findViewById(R.id.tvTimeCount);

		mNextButton = (Button) findViewById(R.id.btn3);
		mShowAnswerButton = (Button) findViewById(R.id.btn1);

		mShareButton = (Button) findViewById(R.id.share);
		mFavCheckButton = (Button) findViewById(R.id.favCheck);
		mReportQuestion = (Button) findViewById(R.id.home);
		mHeaderText = (TextView) findViewById(R.id.catName);

		mNextButton.setOnClickListener(onButtonClickListener);

		mShareButton.setOnClickListener(onButtonClickListener);
		mFavCheckButton.setOnClickListener(onButtonClickListener);

		mReportQuestion.setOnClickListener(onButtonClickListener);

		// Shows question 1 from index 0, so the query must have returned at least one row.
		mQuestionList = CurrentAffairsQuestionsAnsAnswerList
				.get(mDisplayQuestionNumber - 1);

		mOptionText.setText(mQuestionList.getOption());
		mQuestionText.setText("Question: " + mQuestionList.getQuestion());
		mSetQuestionCount = Integer.toString(mDisplayQuestionNumber);
		mHeaderText.setText("Quiz Questions");
		mCountText.setText(mSetQuestionCount + "/" + recordCount);
		// The rules dialog's OK button is what starts the countdown; until it is pressed no timer
		// runs.
		showDialog(QUIZ_ALERT_DIALOG);

		_btnOptionA = (Button) findViewById(R.id.optionAButton);
		_btnOptionB = (Button) findViewById(R.id.optionBButton);
		_btnOptionC = (Button) findViewById(R.id.optionCButton);
		_btnOptionD = (Button) findViewById(R.id.optionDButton);

		// All four options start in the neutral look until isAnswerCorrect colours them.
		_btnOptionA.setBackgroundResource(R.drawable.btn_circle_disable);
		_btnOptionB.setBackgroundResource(R.drawable.btn_circle_disable);
		_btnOptionC.setBackgroundResource(R.drawable.btn_circle_disable);
		_btnOptionD.setBackgroundResource(R.drawable.btn_circle_disable);

	}

	/**
	 * Handles next, favorite, report and share taps; the outer catch prints any exception instead
	 * of letting the tap end the screen.
	 */
	private View.OnClickListener onButtonClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			try {
				switch (view.getId()) {
				case R.id.btn3:
					// if current value of mDisplayQuestionNumber reached
					// recordCount
					if (mDisplayQuestionNumber == recordCount) {
						showDialog(PERMORMANCE_DIALOG);
						break;
					}

					// Example: with 30 rows and question 5 showing, the number becomes 6 and index
					// 5 is loaded; the equality check above returns first on the last question, so
					// the index never passes recordCount - 1.
					if (recordCount >= positionClicked)
					{
						mDisplayQuestionNumber++;
						mNextButton.setEnabled(true);
					} else {
						mNextButton.setEnabled(false);
					}

					mQuestionList = CurrentAffairsQuestionsAnsAnswerList
							.get(mDisplayQuestionNumber - 1);

					mQuestionText
							.setText("Question: " + mQuestionList.getQuestion());
					mOptionText.setText("Options: " + '\n'
							+ mQuestionList.getOption());
					mAnswerText.setText("Answer: ");
					// Clearing the flag lets the newly shown question take one scored tap.
					mAnswered = false;

					mSetQuestionCount = Integer.toString(mDisplayQuestionNumber);
					mCountText.setText(mSetQuestionCount + "/" + recordCount);
					Log.d("TAG",
							"btn2 positionClicked "
									+ positionClicked
									+ "QuestionsList.get(mDisplayQuestionNumber) "
									+ mQuestionList.getQuestion() + " "
									+ mQuestionList.getAnswer());
					// Options go back to the neutral look so the previous question's colours do
					// not carry over.
					_btnOptionA.setBackgroundResource(R.drawable.btn_circle_disable);
					_btnOptionB.setBackgroundResource(R.drawable.btn_circle_disable);
					_btnOptionC.setBackgroundResource(R.drawable.btn_circle_disable);
					_btnOptionD.setBackgroundResource(R.drawable.btn_circle_disable);

					break;
				case R.id.favCheck:
					try {
						// updateRow takes the row Id minus one, as in the question screens.
						mDbHelper.updateRow(mQuestionList.getId() - 1);
						Toast.makeText(ComputerQuizViewActivity.this,
								"Favorite Added", Toast.LENGTH_LONG).show();
						break;
					} catch (Exception ex) {
						ex.printStackTrace();
						break;
					}
				case R.id.home:
					try {
						// Builds an email carrying the current question, options and answer; the
						// chooser lets the user pick the mail app, and if none can take the intent
						// a toast says so.
						Intent mReportInent = new Intent(
								android.content.Intent.ACTION_SEND);
						mReportInent.setType("message/rfc822");
						mReportInent.putExtra(
								android.content.Intent.EXTRA_EMAIL,
								new String[] { "feedback@quizapp.example" });
						mReportInent
								.putExtra(
										android.content.Intent.EXTRA_SUBJECT,
										"Computer Basic question and Answer is not correct");
						mReportInent.putExtra(
								android.content.Intent.EXTRA_TEXT,
								"Question: " + mQuestionList.getQuestion()
										+ " Options: "
										+ mQuestionList.getOption()
										+ " Answer: "
										+ mQuestionList.getAnswer());
						try {
							startActivity(Intent.createChooser(mReportInent,
									"Send mail..."));
						} catch (ActivityNotFoundException ex) {
							Toast.makeText(
									ComputerQuizViewActivity.this,
									"There are no email clients installed.",
									Toast.LENGTH_SHORT).show();
						}
						break;
					} catch (Exception ex) {
						ex.printStackTrace();
						break;
					}
				case R.id.share:
					try {
						// Re-reads the current question from the list by mDisplayQuestionNumber
						// before composing the share text.
						mQuestionList = CurrentAffairsQuestionsAnsAnswerList
								.get(mDisplayQuestionNumber - 1);
						String mQuestionAndAnswer = "Question: "
								+ mQuestionList.getQuestion() + " "
								+ mQuestionList.getOption() + " Answer: "
								+ mQuestionList.getAnswer();
						mQuestionAndAnswer = mQuestionAndAnswer
								+ " https://play.google.com/store/apps/details?id=com.example.quizapp&hl=en";
						Intent intent = new Intent(Intent.ACTION_SEND);
						intent.setType("text/plain");
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
						intent.putExtra(android.content.Intent.EXTRA_SUBJECT,
								"Computer Basic");
						intent.putExtra(Intent.EXTRA_TEXT, mQuestionAndAnswer);
						startActivity(Intent.createChooser(intent,
								"How do you want to share?"));
						break;
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops further ticks from writing to the countdown view once the screen is
		// gone.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}

		try {
			// The database is closed when the screen is destroyed; until then the list built in
			// onCreate and the question on screen stay in use.
			mDbHelper.close();
			mQuestionList = null;
			mCursor = null;
			mDbHelper = null;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	protected void onPause() {
		// The countdown is not paused here; it keeps running in the background until it finishes
		// or onDestroy cancels it.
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

	private void startTimer() {
		// 15 * 60 * 1000 = 900000 ms in total, with a tick every 500 ms.
		totalTimeCountInMilliseconds = 15 * 60 * 1000;/*
													 * 1 sec = 1000 mili
													 * seconds
													 */
		timeBlinkInMilliseconds = 30 * 1000;/*
											 * start blinking at 30 seconds
											 */

		countDownTimer = new CountDownTimer(totalTimeCountInMilliseconds, 500) {

			public void onTick(long leftTimeInMilliseconds) {
				// Example: 754321 ms left gives 754 seconds, shown as 12:34.
				long seconds = leftTimeInMilliseconds / 1000;
				// Below 30000 ms the text takes the blink style and each 500 ms tick flips
				// visibility, so it is shown for one tick and hidden for the next.
				if (leftTimeInMilliseconds < timeBlinkInMilliseconds) {
					mCountDownTimer.setTextAppearance(getApplicationContext(),
							R.style.blinkText);
					if (blink) {
						mCountDownTimer.setVisibility(View.VISIBLE);
						// if blink is true, textview will be visible
					} else {
						mCountDownTimer.setVisibility(View.INVISIBLE);
					}

					blink = !blink;
					// toggle the value of blink
				}

				mCountDownTimer
						.setText(String.format("%02d", seconds / 60)
								+ ":"
								+ String.format("%02d", seconds % 60));
				// format the textview to show the easily readable format

			}

			public void onFinish() {
				// Forced visible because the last blinking tick may have left it hidden; reaching
				// zero only changes this text, and the quiz stays open.
				mCountDownTimer.setText("Time up!");
				mCountDownTimer.setVisibility(View.VISIBLE);
			}
		}.start();

	}

	/**
	 * The reveal happens whichever option is tapped first; correctAnswerCount only rises when that
	 * button's number matches IntAns. Later taps on the same question change nothing.
	 */
	public void onQuizBtnClicked(View v) {
		// On the last question any option tap opens the result dialog, so that question is neither
		// revealed nor scored.
		if (mDisplayQuestionNumber == recordCount) {
			showDialog(PERMORMANCE_DIALOG);
		}

		else if (!mAnswered) {
			// Set before the switch, so even a view id outside the four options uses up the
			// question's one tap.
			mAnswered = true;
			switch (v.getId()) {
			case R.id.optionAButton:
				isAnswerCorrect();
				// Button A counts as correct when IntAns is 1, B when 2, C when 3 and D when 4.
				if (mQuestionList.getIntAns() == 1)
					correctAnswerCount++;
				break;
			case R.id.optionBButton:
				isAnswerCorrect();
				if (mQuestionList.getIntAns() == 2)
					correctAnswerCount++;
				break;
			case R.id.optionCButton:
				isAnswerCorrect();
				if (mQuestionList.getIntAns() == 3)
					correctAnswerCount++;
				break;

			case R.id.optionDButton:
				isAnswerCorrect();
				if (mQuestionList.getIntAns() == 4)
					correctAnswerCount++;
				break;
			default:
				break;
			}

		}
	}

	private void isAnswerCorrect() {
		// Colours the button numbered IntAns as correct and the other three as wrong, then shows
		// the stored answer; with IntAns outside 1 to 4 no case matches, the buttons keep their
		// look and the text reads "Answer: null".
		String mAnswer = null;
		switch (mQuestionList.getIntAns()) {

		case 1:
			_btnOptionA.setBackgroundResource(R.drawable.ic_btn_circle_correct);
			_btnOptionB.setBackgroundResource(R.drawable.ic_btn_circle_wrong);
			_btnOptionC.setBackgroundResource(R.drawable.ic_btn_circle_wrong);
			_btnOptionD.setBackgroundResource(R.drawable.ic_btn_circle_wrong);
			mAnswer = mQuestionList.getAnswer();
			break;

		case 2:
			_btnOptionA.setBackgroundResource(R.drawable.ic_btn_circle_wrong);
			_btnOptionB.setBackgroundResource(R.drawable.ic_btn_circle_correct);
			_btnOptionC.setBackgroundResource(R.drawable.ic_btn_circle_wrong);
			_btnOptionD.setBackgroundResource(R.drawable.ic_btn_circle_wrong);
			mAnswer = mQuestionList.getAnswer();
			break;

		case 3:
			_btnOptionA.setBackgroundResource(R.drawable.ic_btn_circle_wrong);
			_btnOptionB.setBackgroundResource(R.drawable.ic_btn_circle_wrong);
			_btnOptionC.setBackgroundResource(R.drawable.ic_btn_circle_correct);
			_btnOptionD.setBackgroundResource(R.drawable.ic_btn_circle_wrong);
			mAnswer = mQuestionList.getAnswer();
			break;

		case 4:
			_btnOptionA.setBackgroundResource(R.drawable.ic_btn_circle_wrong);
			_btnOptionB.setBackgroundResource(R.drawable.ic_btn_circle_wrong);
			_btnOptionC.setBackgroundResource(R.drawable.ic_btn_circle_wrong);
			_btnOptionD.setBackgroundResource(R.drawable.ic_btn_circle_correct);
			mAnswer = mQuestionList.getAnswer();
			break;

		}
		mAnswerText.setText("Answer: " + mAnswer);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:

			// The result dialog's OK button ends the quiz, so back does not finish it here.
			showDialog(PERMORMANCE_DIALOG);
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Activity.showDialog calls this only the first time an id is shown and reuses that dialog
		// afterwards, so the result figures are those of the first display.
		Dialog dialog = null;
		// Stays 0 when the percentage row is hidden, which then selects outcometext1 below.
		int precentageNumber = 0;
		switch (id) {
		case QUIZ_ALERT_DIALOG: {
			CharSequence title = getString(R.string.quizinfo);
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Reuses the performance layout; only its correctanswer view is filled, here with the
			// rules text.
			View dialogLayout = inflater.inflate(
					R.layout.performance_dialog, null);
			String totalattemptQues = getResources().getString(
					R.string.rules);
			TextView childView = (TextView) dialogLayout
					.findViewById(R.id.correctanswer);
			childView.setText(totalattemptQues);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setView(dialogLayout)
					.setTitle(title)
					.setIcon(R.drawable.ic_menu_info_details)
					.setNeutralButton("OK",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(
										DialogInterface dialog, int id) {
									dialog.cancel();
									startTimer();
								}
							});
			dialog = builder.create();
			break;
		}

		case PERMORMANCE_DIALOG: {
			CharSequence title = getString(R.string.performance);
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View dialogLayout = inflater.inflate(
					R.layout.performance_dialog, null);
			// Each row of the result layout is hidden when its string resource is empty; otherwise
			// the "%d" in that string is replaced by the value.
			if (getString(R.string.totalques).equals("")) {
				TextView childView = (TextView) dialogLayout
						.findViewById(R.id.totalques);
				childView.setVisibility(View.GONE);
			} else {
				TextView childView = (TextView) dialogLayout
						.findViewById(R.id.totalques);
				String totalQues = getResources().getString(
						R.string.totalques);
				// The total is fixed at 30 here, whatever recordCount is.
				totalQues = totalQues.replace("%d", "30");
				childView.setText(totalQues);
			}

			if (this.getString(R.string.totalquesattempt).equals("")) {
				TextView childView = (TextView) dialogLayout
						.findViewById(R.id.totalattempt);
				childView.setVisibility(View.GONE);
			} else {
				TextView childView = (TextView) dialogLayout
						.findViewById(R.id.totalattempt);
				String totalattemptQues = getResources().getString(
						R.string.totalquesattempt);
				// Attempted means the question number reached, not the count of answered
				// questions.
				String number = Integer.toString(mDisplayQuestionNumber);
				totalattemptQues = totalattemptQues.replace("%d", number);
				childView.setText(totalattemptQues);
			}

			if (this.getString(R.string.totalcorrectanswer).equals("")) {
				TextView childView = (TextView) dialogLayout
						.findViewById(R.id.correctanswer);
				childView.setVisibility(View.GONE);
			} else {
				TextView childView = (TextView) dialogLayout
						.findViewById(R.id.correctanswer);
				String totalcorrectQues = getResources().getString(
						R.string.totalcorrectanswer);
				String correctNumber = Integer.toString(correctAnswerCount);
				totalcorrectQues = totalcorrectQues.replace("%d",
						correctNumber);
				childView.setText(totalcorrectQues);
			}

			if (this.getString(R.string.percentagescore).equals("")) {
				TextView childView = (TextView) dialogLayout
						.findViewById(R.id.percentage);
				childView.setVisibility(View.GONE);
			} else {
				TextView childView = (TextView) dialogLayout
						.findViewById(R.id.percentage);
				String totalPrecentageQues = getResources().getString(
						R.string.percentagescore);
				// Integer division: 12 correct gives 1200 / 30 = 40, and more than 30 correct
				// gives over 100.
				precentageNumber = ((correctAnswerCount) * 100) / 30;
				Log.d("TAG", "precentageNumber " + precentageNumber
						+ "correctAnswerCount" + correctAnswerCount);
				String precentage = Integer.toString(precentageNumber);
				precentage = precentage.concat("%");
				totalPrecentageQues = totalPrecentageQues.replace("%d",
						precentage);
				childView.setText(totalPrecentageQues);
			}

			if (this.getString(R.string.outcometext1).equals("")
					|| this.getString(R.string.outcometext2).equals("")) {
				TextView childView = (TextView) dialogLayout
						.findViewById(R.id.outcome);
				childView.setVisibility(View.GONE);
			} else {
				TextView childView = (TextView) dialogLayout
						.findViewById(R.id.outcome);
				// Up to 50 uses outcometext1, 51 to 100 uses outcometext2, and anything above 100
				// falls back to outcometext1; for example 18 correct gives 60 and outcometext2.
				if (precentageNumber <= 25) {
					String outComeQues = getResources().getString(
							R.string.outcometext1);
					String precentage25 = Integer
							.toString(precentageNumber);
					outComeQues = outComeQues.replace("%d", precentage25);
					childView.setText(outComeQues);
				} else if (precentageNumber <= 50) {
					String outComeQues = getResources().getString(
							R.string.outcometext1);
					String precentage50 = Integer
							.toString(precentageNumber);
					outComeQues = outComeQues.replace("%d", precentage50);
					childView.setText(outComeQues);

				} else if (precentageNumber <= 75) {
					String outComeQues = getResources().getString(
							R.string.outcometext2);
					String precentage75 = Integer
							.toString(precentageNumber);
					outComeQues = outComeQues.replace("%d", precentage75);
					childView.setText(outComeQues);
				} else if (precentageNumber <= 100) {
					String outComeQues = getResources().getString(
							R.string.outcometext2);
					String precentage100 = Integer
							.toString(precentageNumber);
					outComeQues = outComeQues
							.replace("%d", precentage100);
					childView.setText(outComeQues);
				} else {

					String outComeQues = getResources().getString(
							R.string.outcometext1);
					String precentage0 = Integer
							.toString(precentageNumber);
					outComeQues = outComeQues.replace("%d", precentage0);
					childView.setText(outComeQues);

				}

			}

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setView(dialogLayout)
					.setTitle(title)
					.setIcon(R.drawable.ic_menu_info_details)
					.setNeutralButton("OK",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(
										DialogInterface dialog, int id) {
									dialog.cancel();
									// Finishing the activity runs onDestroy, which cancels the
									// timer and closes the database.
									finish();
								}
							});
			dialog = builder.create();
			break;
		}

		}
		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// No items are added; returning true only reports the menu as ready.
		return true;
	}

}
