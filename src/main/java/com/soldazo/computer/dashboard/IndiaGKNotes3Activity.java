/*
 * Shows one note from the notes table. onCreate reads the launching intent, opens the database
 * adapter, copies each row returned for the chosen note id and language into a list of holders,
 * and closes the cursor before any view is bound. Only the holder at index mGetPage, which stays
 * 0, is displayed: its first value goes in the body text, its second under the header, and the
 * clicked title becomes the header. One click listener serves the favorite, share and report
 * buttons, and all three act on that displayed holder. The database adapter stays open until
 * onDestroy closes it.
 */
package com.soldazo.computer.dashboard;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.soldazo.computer.R;
import com.soldazo.computer.adapter.CurrentAffairsDBAdapter;
import com.soldazo.computer.dataholder.IndiaGKNotes3ListHolder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class IndiaGKNotes3Activity extends Activity {
	
	/**
	 * positionClicked holds the note id from the "MonthsPositionClicked" extra, and it drives
	 * three things: which rows are loaded, which row updateRow marks as a favorite, and which
	 * header image is shown.
	 */
	private int positionClicked = 0,questionCount = 0, languageOptionSelected;
	private String mSetQuestionCount = null;
	private Cursor mCursor = null;
	private String questionClicked = null;
	private int categoryQuestionClicked = 0;
	private String answerClicked = null;
	private String Header = null;
	private int recordCount = 0;
	private TextView mQuestionText = null;
	private ImageView mImageView;
	private Button mCountText = null;
	private TextView mHeaderText = null;
	private TextView mSubHeaderText = null;
	private Button mNextButton = null;
	private Button mPrevButton = null;
	private Button mHomeButton = null;
	private Button mShareButton = null, mFavCheckButton = null, mReportQuestion = null;
	/**
	 * mGetPage is the list index of the displayed note and is never changed from 0, so the first
	 * row is always the one shown; mPageDisplay is its 1-based counterpart, turned into text in
	 * onCreate.
	 */
	private int mPageDisplay = 1, mGetPage = 0;
	private AdView mAdView;
	
	/**
	 * Filled once in onCreate, in cursor order. Each holder pairs the "currentaffairsindiainfo"
	 * column, read back through getQuestion, with the "currentaffairsindiadate" column, read back
	 * through getAnswer.
	 */
	private List<IndiaGKNotes3ListHolder> CurrentAffairsQuestionsAnsAnswerList;
	
	private CurrentAffairsDBAdapter mDbHelper;
	
	/**
	 * The holder on screen. The share and report actions read its text, so it must be set before
	 * any click can arrive; onCreate sets it before returning.
	 */
	private IndiaGKNotes3ListHolder mQuestionList = null;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.note_info_view);
		
		
		// IndiaGkNotes2Activity sends only ListCount, MonthsPositionClicked, QuestionClicked and
		// LanguageOptionSelected. When launched from there, CategoryListClicked and the other ints
		// therefore take their default 0, and AnswerClicked and ScreenHeader stay null.
		Intent intent = this.getIntent();
		if (intent != null) {
			
			positionClicked = intent.getIntExtra("MonthsPositionClicked", 0);
			questionCount = intent.getIntExtra("ListCount", 0);
			questionClicked = intent.getStringExtra("QuestionClicked");
			categoryQuestionClicked = intent.getIntExtra("CategoryListClicked", 0);
			answerClicked = intent.getStringExtra("AnswerClicked");
			Header = intent.getStringExtra("ScreenHeader"); 
			languageOptionSelected = intent.getIntExtra("LanguageOptionSelected", 0);
		}
		
		CurrentAffairsQuestionsAnsAnswerList = new ArrayList<IndiaGKNotes3ListHolder>();
		
		mDbHelper = new CurrentAffairsDBAdapter(this);
		
		// The helper is prepared and opened before the query. It stays open after the cursor is
		// closed, and onDestroy releases it.
		mDbHelper.createDatabase();
	    mDbHelper.open();
	    
		mCursor = mDbHelper.getNotes3TableCursorData(positionClicked, languageOptionSelected);
		
		// On an empty cursor, moveToFirst leaves isAfterLast true, so the loop below adds nothing.
		mCursor.moveToFirst();
		
		// After the loop, recordCount equals the size of the list, e.g. 5 rows gives 5 holders.
		recordCount = mCursor.getCount();
		
		// Each row is copied out here because column values can no longer be read once the cursor
		// is closed just after.
		while(!mCursor.isAfterLast()){
			
					
			// The column names must match the columns of the notes3 query; the first value becomes
			// the body text and the second the sub-header.
			CurrentAffairsQuestionsAnsAnswerList.add(new IndiaGKNotes3ListHolder(mCursor.getString(mCursor.getColumnIndex("currentaffairsindiainfo")),mCursor.getString(mCursor.getColumnIndex("currentaffairsindiadate"))));
			mCursor.moveToNext();
		}//while end 
		mCursor.close();
		
		
		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build(); 
        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
        
        mImageView = (ImageView) findViewById(R.id.img1);        
		
		mQuestionText =  (TextView) findViewById(R.id.txt1);
		mShareButton = (Button) findViewById(R.id.share);
		mFavCheckButton = (Button) findViewById(R.id.favCheck); 
		mReportQuestion = (Button) findViewById(R.id.home);
		mHeaderText =  (TextView) findViewById(R.id.catName);
		mSubHeaderText =  (TextView) findViewById(R.id.txt3);
		
		mShareButton.setOnClickListener(onButtonClickListener);
		mFavCheckButton.setOnClickListener(onButtonClickListener); 
		mReportQuestion.setOnClickListener(onButtonClickListener); 
		
        // Requires at least one row: get(0) on an empty list throws IndexOutOfBoundsException, and
        // the screen does not start.
        mQuestionList = CurrentAffairsQuestionsAnsAnswerList.get(mGetPage);
		
		mQuestionText.setText(mQuestionList.getQuestion());
		// The header is the clicked title plus "...". When the QuestionClicked extra is absent, it
		// reads "null...".
		mHeaderText.setText(questionClicked +"...");
		mSubHeaderText.setText(mQuestionList.getAnswer() +" ...");
		
		
		questionCount--;
		mSetQuestionCount = String.valueOf(mPageDisplay);
		
		// Runs after mImageView is looked up, since setImageBackground writes to that view.
		setImageBackground(positionClicked);
	}//Oncreate End
	
	/**
	 * Dispatches on the id of the clicked view. Ids with no matching case do nothing, and the
	 * outer catch prints anything thrown instead of letting it end the activity.
	 */
	private View.OnClickListener onButtonClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			try{
				switch(v.getId()){
					case R.id.favCheck:
						try{
							// Marks the row for positionClicked as a favorite. The toast appears
							// only if updateRow returns without throwing.
							mDbHelper.updateRow(positionClicked);	
							Toast.makeText(IndiaGKNotes3Activity.this, "Favorite Added", Toast.LENGTH_LONG).show();
						}
						catch(Exception e){
							e.printStackTrace();
						}
	                break;
					case R.id.share:
			            try{
			            	Intent share = new Intent(Intent.ACTION_SEND);
			            	share.setType("text/plain");
			            	// With this flag, the chosen share target is cleared from this task
			            	// when the task is reset from the launcher, so returning to the app
			            	// lands back on this note.
			            	share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			            	
			            	share.putExtra(Intent.EXTRA_SUBJECT, "Computer Basic Android App\n\n");
			            	// The shared body is the displayed note text followed by a store link
			            	// on its own line.
			            	share.putExtra(Intent.EXTRA_TEXT, mQuestionList.getQuestion()+"\n\n https://play.google.com/store/apps/details?id=com.example.notesapp&hl=en");
							
			            	// createChooser makes the user pick a target each time instead of
			            	// using a remembered default.
			            	startActivity(Intent.createChooser(share,"How do you want to share?"));
			            }catch(Exception e){
			            	e.printStackTrace();
			            }
		            break;
					// The "home" button reports wrong information by e-mail
					case R.id.home:
				    	try{
				    		Intent reportByEmail = new Intent(Intent.ACTION_SEND);
				    		// The "message/rfc822" type limits the chooser to apps that handle
				    		// e-mail messages.
				    		reportByEmail.setType("message/rfc822");
				    		reportByEmail.putExtra(Intent.EXTRA_EMAIL, new String[] { "feedback@app.example" });
				    		reportByEmail.putExtra(Intent.EXTRA_SUBJECT,"Worng Info - Computer Basic Information");
				    		reportByEmail.putExtra(Intent.EXTRA_TEXT,"Computer Basic Information: \n\n"+ mQuestionList.getQuestion());
				    		// This inner catch turns the no-e-mail-app case into a short toast;
				    		// any other exception reaches the outer catch and is printed.
				    		try {
				    			startActivity(Intent.createChooser(reportByEmail,"Send mail..."));
				    		} catch (ActivityNotFoundException ex) {
				    			Toast.makeText(IndiaGKNotes3Activity.this,"There are no email clients installed.",Toast.LENGTH_SHORT).show();
				    		}
				    	}catch(Exception e){
				    		e.printStackTrace();
				    	}
				    break;	
				}//switch
			}catch(Exception e){
				e.printStackTrace();
			}
			}	
	};	
	
	
	// Picks the header image for the selected notes category
	private void setImageBackground(int positionClicked) {
		// Ids 1101 to 1118 each select one drawable, and 1102 and 1118 share the same image. Any
		// other value, including the default 0 when the extra is missing, falls to the blank
		// square.
		switch(positionClicked){
		
		case 1101:			
			mImageView.setBackgroundResource(R.drawable.computer_basic);
		break;
		case 1102:
			mImageView.setBackgroundResource(R.drawable.computer_hardware);
		break;
		
		case 1103:
			mImageView.setBackgroundResource(R.drawable.computer_sw1);
		break;
		
		case 1104:
			mImageView.setBackgroundResource(R.drawable.shortkutkeys);
		break;
		case 1105:
			mImageView.setBackgroundResource(R.drawable.computerfounders);
		break;
		case 1106:
			mImageView.setBackgroundResource(R.drawable.abbrevations);
		break;
		
		case 1107:
			mImageView.setBackgroundResource(R.drawable.emoticons);
		break;
		
		case 1108:
			mImageView.setBackgroundResource(R.drawable.ms_office);
		break;
		
		case 1109:
			mImageView.setBackgroundResource(R.drawable.operatingsystem);
		break;
		
		case 1110:
			mImageView.setBackgroundResource(R.drawable.linux);
		break;
		
		case 1111:
			mImageView.setBackgroundResource(R.drawable.networking);
		break;
		
		case 1112:
			mImageView.setBackgroundResource(R.drawable.internet);
		break;
		
		case 1113:
			mImageView.setBackgroundResource(R.drawable.itact);
		break;
		
		case 1114:
			mImageView.setBackgroundResource(R.drawable.cyberpolicy);
		break;
		
		case 1115:
			mImageView.setBackgroundResource(R.drawable.dbms);
		break;
		
		case 1116:
			mImageView.setBackgroundResource(R.drawable.programming);
		break;
		
		case 1117:
			mImageView.setBackgroundResource(R.drawable.egov);
		break;
		
		case 1118:
			mImageView.setBackgroundResource(R.drawable.computer_hardware);
		break;
		default:
			mImageView.setBackgroundResource(R.drawable.com_facebook_profile_picture_blank_square);
		
		}//switch		
	}//setImageBackground
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without adding items, so the options menu is empty.
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Errors while releasing are printed and swallowed, so destruction completes either way.
		try{
			// Releases the database opened in onCreate when the activity is destroyed, and drops
			// the references to the helper and the data.
			mDbHelper.close();
			mQuestionList = null;
			mCursor = null;
			mDbHelper = null;
		}catch(Exception e){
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
	
	
}
