/*
 * Shows one solved-paper question at a time with its options, and shows the answer only on
 * request, stepping through a list that is loaded once from the database. onCreate reads the
 * starting position, category and language from the launching intent, copies every cursor row into
 * an in-memory list, reverses that list and closes the cursor. A single shared click listener then
 * moves positionClicked (zero-based index) and actualPositionClicked (one-based display number)
 * together, keeping them one apart, and redraws the texts. Favorites, sharing and error reports
 * all act on the question at the current index.
 */
package com.soldazo.computer.dashboard;

import android.app.Activity;
import android.content.ActivityNotFoundException;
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
import com.soldazo.computer.adapter.SolvedPaperDBAdapter;
import com.soldazo.computer.dataholder.SolvedPaperQuestionAndAnswerViewHolder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SolvedPaperQuestionViewActivity extends Activity {
	/**
	 * Zero-based index of the shown question in the reversed list; every navigation path keeps it
	 * equal to actualPositionClicked minus one.
	 */
	private int positionClicked=0;
	/**
	 * Item count of the list screen that launched this one; after any navigation it is the
	 * denominator in the counter, while the first draw uses recordCount.
	 */
	private int questionCount=0;
	private String mSetQuestionCount=null;
	private Cursor mCursor=null;
	private String questionClicked=null;
	/**
	 * Category index from the launcher, passed with languageOptionSelected to choose which rows
	 * the cursor query returns.
	 */
	private int monthsQuestionClicked=0;
	private String answerClicked=null;
	private String Header=null;
	private int recordCount=0;
	private SolvedPaperDBAdapter mDbHelper;
	private TextView mQuestionText=null;
	private TextView mOptionText=null;
	private TextView mAnswerText=null;
	private TextView mCountText=null;
	private TextView mHeaderText=null;
	private Button mNextButton=null;
	private Button mPrevButton=null;
	private Button mShowAnswerButton=null;
	private Button mHomeButton=null;
	private Button mShareButton=null;
	private Button mFavCheckButton=null;
    private Button mReportQuestion=null;
	private Button mGoButton=null;
	private EditText mJumpTo=null;
	/**
	 * One-based number shown in the counter; for example, index 0 is shown as "1/…".
	 */
	private int actualPositionClicked = 0;
	private int languageOptionSelected=0;
	
	
	private AdView mAdView;
	/**
	 * Holds question, answer and options in the reverse of cursor order, so indexes match the list
	 * screen, which reverses its own copy the same way.
	 */
	private List<SolvedPaperQuestionAndAnswerViewHolder> CurrentAffairsQuestionsAnsAnswerList;
	/**
	 * Current question holder; the report case reads it without fetching it again, so every
	 * navigation step must refresh it.
	 */
	private SolvedPaperQuestionAndAnswerViewHolder mQuestionList=null;
	private FavoriteDBAdapter mFavDBAdapter;
        
        @Override
      protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       
        setContentView(R.layout.current_affairs_question_view);
        
        Intent intent = getIntent();
    	if (intent != null) {
    		positionClicked = intent.getIntExtra("QuestionListClickedPosition", 0);
    		questionCount = intent.getIntExtra("ListCount", 0);
			
			questionClicked = intent.getStringExtra("QuestionClicked");
			monthsQuestionClicked=intent.getIntExtra("MonthsPositionClicked",0);
			answerClicked=intent.getStringExtra("AnswerClicked");
			Header=intent.getStringExtra("ScreenHeader");
			languageOptionSelected=intent.getIntExtra("LanguageOptionSelected",0);
    	}
    	actualPositionClicked = positionClicked+1;
    	mFavDBAdapter = new FavoriteDBAdapter(this);
    	CurrentAffairsQuestionsAnsAnswerList = new ArrayList<SolvedPaperQuestionAndAnswerViewHolder>();
		 
    		 	
		       mDbHelper = new SolvedPaperDBAdapter(this);
		       
		        // createDatabase runs before open so the database exists when the query runs.
		        mDbHelper.createDatabase();
		        mDbHelper.open();
		        mCursor = mDbHelper.getQuestionListTableCursorData(monthsQuestionClicked,languageOptionSelected);
		        // If the cursor is empty, isAfterLast is already true after moveToFirst and the
		        // loop adds nothing.
		        mCursor.moveToFirst();
		        recordCount = mCursor.getCount();
		       while(!mCursor.isAfterLast()){
		    	 CurrentAffairsQuestionsAnsAnswerList.add(new SolvedPaperQuestionAndAnswerViewHolder(mCursor.getString(mCursor.getColumnIndex("Questions")),mCursor.getString(mCursor.getColumnIndex("Answers")),mCursor.getString(mCursor.getColumnIndex("Options"))));
			     mCursor.moveToNext();
		       }
		        // The cursor can be closed here because everything needed has been copied into the
		        // list, and navigation never reads the cursor again.
		        mCursor.close();
			     // Reversal makes the last row read index 0: rows A, B, C become C, B, A, so
			     // position 0 sent by the list screen picks C, which is also C there.
			     Collections.reverse(CurrentAffairsQuestionsAnsAnswerList);	
			        
    		    mAdView = (AdView) findViewById(R.id.adView);

    		    AdRequest adRequest = new AdRequest.Builder()
    		    				.build();

    		    mAdView.loadAd(adRequest);
    		    
    		    mQuestionText=(TextView) findViewById(R.id.txt1);
    		    mOptionText=(TextView) findViewById(R.id.txt2);
    		    mCountText=(TextView) findViewById(R.id.txt3);
    		    mAnswerText=(TextView) findViewById(R.id.txt4);
    		    mNextButton = (Button) findViewById(R.id.btn3);
    		    mPrevButton=(Button) findViewById(R.id.btn2);
    		    mShowAnswerButton=(Button) findViewById(R.id.btn1);
    		    mShareButton=(Button) findViewById(R.id.share);
    		    mFavCheckButton=(Button) findViewById(R.id.favCheck);
    		    mReportQuestion=(Button) findViewById(R.id.home);
    		    mGoButton=(Button) findViewById(R.id.go);
    		    mJumpTo=(EditText) findViewById(R.id.jumpTo);
    		    mHeaderText=(TextView) findViewById(R.id.catName);
    		    
    			mNextButton.setOnClickListener(onButtonClickListener);
    			mPrevButton.setOnClickListener(onButtonClickListener);
    			mShowAnswerButton.setOnClickListener(onButtonClickListener);
    			 
    			 mShareButton.setOnClickListener(onButtonClickListener);
    			 mFavCheckButton.setOnClickListener(onButtonClickListener);
    			 mReportQuestion.setOnClickListener(onButtonClickListener);
    			 mGoButton.setOnClickListener(onButtonClickListener);
    			 // get throws if positionClicked is outside the list, for example when the query
    			 // returned no rows.
    			 mQuestionList = (SolvedPaperQuestionAndAnswerViewHolder) CurrentAffairsQuestionsAnsAnswerList.get(positionClicked);
    				
                    mOptionText.setText(mQuestionList.getOption());
    			 	// The first question text comes from the intent extra, while the options come
    			 	// from the holder.
    			 	mQuestionText.setText("Question: "+ questionClicked);
    			 	mHeaderText.setText("Solved Papers");
    			 	mSetQuestionCount=Integer.toString(actualPositionClicked);
    			 	mCountText.setText(mSetQuestionCount+"/"+ recordCount);
    			 	mShowAnswerButton.setEnabled(true);
    }
    private View.OnClickListener onButtonClickListener = new View.OnClickListener() {
		@Override
		public void onClick(final View v) {
			try{
			switch (v.getId()) {
			
			case R.id.btn3:
				// Advances only while another question remains: with recordCount 10 and question 9
				// shown, it moves to 10 (index 9); at 10 it disables Next and draws the same
				// question again.
				if(recordCount>actualPositionClicked){
					actualPositionClicked=actualPositionClicked + 1;
		                positionClicked=positionClicked + 1;
						mNextButton.setEnabled(true);
		             	  mPrevButton.setEnabled(true);

				 }else{
					 mNextButton.setEnabled(false);
				 }
				
				mQuestionList = (SolvedPaperQuestionAndAnswerViewHolder) CurrentAffairsQuestionsAnsAnswerList.get(positionClicked);
				
							  mQuestionText.setText("Question: "+ mQuestionList.getQuestion());

			 	
			 	mOptionText.setText(mQuestionList.getOption());
                     // The answer text is cleared on every move so the new answer stays hidden
                     // until Show Answer, which is re-enabled below, is pressed.
                     mAnswerText.setText("Answer: ");
                
                mSetQuestionCount=Integer.toString(actualPositionClicked);
		 	    mCountText.setText(mSetQuestionCount+"/"+ questionCount);
		 	  Log.d("TAG", "btn2 positionClicked "+positionClicked+"QuestionsList.get(positionClicked) "+mQuestionList.getQuestion()+" "+mQuestionList.getAnswer());   
		 	  mShowAnswerButton.setEnabled(true);
				break;
			case R.id.btn2:
				// On the first question, Previous disables itself and draws index 0 again instead
				// of going below it.
				if(actualPositionClicked<=1){
					 
					 mPrevButton.setEnabled(false);
				 }else{
					 actualPositionClicked =actualPositionClicked-1;
					 positionClicked=positionClicked - 1;
					mNextButton.setEnabled(true);
					  mPrevButton.setEnabled(true);
				 }
			     mQuestionList = (SolvedPaperQuestionAndAnswerViewHolder) CurrentAffairsQuestionsAnsAnswerList.get(positionClicked);
			     mOptionText.setText(mQuestionList.getOption());
                     mAnswerText.setText("Answer: ");
			 	          
							  mQuestionText.setText("Question: "+ mQuestionList.getQuestion());
                
                mSetQuestionCount=Integer.toString(actualPositionClicked);
		 	    mCountText.setText(mSetQuestionCount+"/"+ questionCount);
		 	   mShowAnswerButton.setEnabled(true);
				break;
			case R.id.btn1:
				
				mQuestionList = (SolvedPaperQuestionAndAnswerViewHolder) CurrentAffairsQuestionsAnsAnswerList.get(positionClicked);
				  mAnswerText.setText("Answer: "+mQuestionList.getAnswer());
				  
				  
				  Log.d("TAG", " btn3positionClicked "+actualPositionClicked+"QuestionsList.get(positionClicked) "+mQuestionList.getQuestion()+" "+mQuestionList.getAnswer());
				  // Stays disabled after the answer is revealed until a navigation case enables it
				  // again.
				  mShowAnswerButton.setEnabled(false);
				break;
				
			case R.id.favCheck:
				
				
				try{
					mQuestionList = (SolvedPaperQuestionAndAnswerViewHolder) CurrentAffairsQuestionsAnsAnswerList.get(positionClicked);
					
					
					// Stores the current question in the favorites table through its own adapter;
					// the toast appears only if addRow does not throw.
					mFavDBAdapter.addRow(mQuestionList.getQuestion(), mQuestionList.getAnswer(), true,mQuestionList.getOption());
					Toast.makeText(SolvedPaperQuestionViewActivity.this, "Favorite Added", Toast.LENGTH_LONG).show();
				}catch(Exception e){
					e.printStackTrace();
				}
				
				break;
				
			case R.id.share:
												
				try{
					mQuestionList = (SolvedPaperQuestionAndAnswerViewHolder) CurrentAffairsQuestionsAnsAnswerList.get(positionClicked);
					
					// The shared text joins the question, its options and its answer, followed by
					// a store link.
					String mQuestionAndAnswer="Question: "+
							mQuestionList.getQuestion()+" "+mQuestionList.getOption()+ " Answer: "+mQuestionList.getAnswer();
							mQuestionAndAnswer=mQuestionAndAnswer + " "+ "https://play.google.com/store/apps/details?id=com.soldazo.android.rajasthangk&hl=en";
							Intent intent = new Intent(Intent.ACTION_SEND);
							intent.setType("text/plain");
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
							intent.putExtra(Intent.EXTRA_SUBJECT, "INDIA GK");
							intent.putExtra(Intent.EXTRA_TEXT, mQuestionAndAnswer);
							startActivity(Intent.createChooser(intent, "How do you want to share?"));
				}catch(Exception e){
					e.printStackTrace();
				}
				
				break;
				
			case R.id.home:
				try{
					Intent mReportInent = new Intent(Intent.ACTION_SEND);
					mReportInent.setType("message/rfc822");
					mReportInent.putExtra(Intent.EXTRA_EMAIL  , new String[]{"reports@mail.example"});
					mReportInent.putExtra(Intent.EXTRA_SUBJECT, "Computer GK question and Answer is not correct");
					// Uses mQuestionList as last set by onCreate or a navigation case, which is
					// the question on screen.
					mReportInent.putExtra(Intent.EXTRA_TEXT   , "Question: " + mQuestionList.getQuestion()+" Options: "+mQuestionList.getOption()+" Answer: "+ mQuestionList.getAnswer());
					
					try {
						 startActivity(Intent.createChooser(mReportInent, "Send mail..."));
					} catch (android.content.ActivityNotFoundException ex) {
					    Toast.makeText(SolvedPaperQuestionViewActivity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
					}
				}catch(Exception e){
                     e.printStackTrace();
			    }
                break;   
			  
			case R.id.go:
				
				try{
				String mValue=mJumpTo.getText().toString();
				//Check for blank and it should be a question number from 1 to the total record count.
				if(!mValue.equals("")){
					Log.d("TAG", "mValue : "+mValue);
				 // Non-numeric text makes parseInt throw NumberFormatException, which the catch
				 // below handles, so the field is not cleared in that case.
				 int mNewValue=Integer.parseInt(mValue);
				
				 //checking for max jump should be at most the total record count.
				 if(mNewValue>0 && mNewValue<=recordCount){
					positionClicked=mNewValue-1;
					actualPositionClicked = positionClicked+1;
					mNextButton.setEnabled(true);
					mPrevButton.setEnabled(true);
					
					mSetQuestionCount=Integer.toString(actualPositionClicked);
					mCountText.setText(mSetQuestionCount+"/"+ questionCount);
					 mQuestionList = (SolvedPaperQuestionAndAnswerViewHolder) CurrentAffairsQuestionsAnsAnswerList.get(positionClicked);
					 mOptionText.setText(mQuestionList.getOption());
	                    mAnswerText.setText("Answer: ");
				 	          
								  mQuestionText.setText("Question: "+ mQuestionList.getQuestion());
					 
					 Log.d("TAG", " btn3positionClicked "+positionClicked+"QuestionsList.get(positionClicked) "+mQuestionList.getQuestion()+" "+mQuestionList.getAnswer());
				 }
				   
				    mJumpTo.setText("");
				    InputMethodManager inputManager = (InputMethodManager)
				            getSystemService(INPUT_METHOD_SERVICE);

				        inputManager.hideSoftInputFromWindow(SolvedPaperQuestionViewActivity.this.getCurrentFocus().getWindowToken(), 
				                                             InputMethodManager.HIDE_NOT_ALWAYS);
				        mShowAnswerButton.setEnabled(true);
				}
				}catch(Exception e){
					e.printStackTrace();
				}
				break;
			
			
			}
			}catch(Exception e){
				// Any exception from a case is printed, and the screen stays as it was at that
				// point.
				e.printStackTrace();
			}
			}
		}; 

	
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
	// The cursor was already closed in onCreate, and navigation works from the in-memory list
	// until the screen is destroyed. Favorites use their own adapter.
	try{
	// Only the database helper is left open, because the cursor was closed in onCreate.
	mDbHelper.close();
	mQuestionList=null;
	mCursor=null;
	mDbHelper=null;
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
	public boolean onCreateOptionsMenu(Menu menu) {
		
		// Returning true without inflating a menu means the options menu has no items.
		return true;
	}
	@Override
	protected void onStop() {
	super.onStop();

	}
	
	
	
}
