/*
 * Shows a category's questions one at a time, with an answer you can reveal, and lets the user
 * move next or back, jump to a number, share the current item, mark it as a favorite or report it
 * by email. onCreate reads every row for the chosen category and language into an in-memory list,
 * then closes the cursor, so the click listener works only from that list. Two counters share the
 * position: positionClicked is the zero-based list index and actualPositionClicked is the
 * one-based number shown. Each navigation path changes both together and then redraws the
 * question, options, counter and blank answer.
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

public class QuestionViewActivity extends Activity {
		private final static String TAG ="com.soldazo.dune.computergk.dashboard.QuestionViewActivity";  
    	/**
    	 * Zero-based index into QuestionsAnsAnswerList of the question on screen; every list
    	 * lookup in the listener uses it.
    	 */
    	private int positionClicked = 0;
    	/**
    	 * Total taken from the "ListCount" extra; after navigation it is the number shown after
    	 * the slash, while recordCount sets the bounds.
    	 */
    	private int questionCount = 0;
    	private String mSetQuestionCount = null;
    	private QuestionListDBAdapter mDbHelper;
    	private Cursor mCursor = null;
    	private String questionClicked = null;
    	private int categoryQuestionClicked =0;
    	private String answerClicked = null;
    	private String Header = null;
    	/**
    	 * Number of rows the cursor returned for the category and language. Next and jump use it
    	 * as the upper bound.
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
	
		private AdView mAdView;
		/**
		 * One-based number shown to the user, kept equal to positionClicked + 1 by every branch
		 * that changes either counter.
		 */
		private int actualPositionClicked = 0;
		/**
		 * Filled once in onCreate in cursor row order, so a list index matches the row's position
		 * in the query result.
		 */
		private List<QuestionAndAnswerViewHolder> QuestionsAnsAnswerList;
		private QuestionAndAnswerViewHolder mQuestionList = null;
		private int languageOptionSelected = 0;
	
 	    /* (non-Javadoc)
	     * @see android.app.Activity#onStop()
	     */
	    @Override
	    protected void onStop() {
	            super.onStop();

	    }
	    
	    /* (non-Javadoc)
	     * @see android.app.Activity#onResume()
	     */
	    @Override
	    protected void onResume() {
	            super.onResume();
	           
	    }
	    
	    /* (non-Javadoc)
	     * @see android.app.Activity#onPause()
	     */
	    @Override
	    protected void onPause() {
	            super.onPause();
	            
	    }
	    
	    /* (non-Javadoc)
	     * @see android.app.Activity#onDestroy()
	     */
	    @Override
	    protected void onDestroy() {
	            // The database helper is created only in onCreate. This closes it and drops the
	            // references once the screen is destroyed, so a stopped screen keeps working when
	            // the user returns. The try keeps a failure in close() from leaving onDestroy.
	            super.onDestroy();
	            try {
					mDbHelper.close();
		            mQuestionList = null;
		            mCursor = null;
		            mDbHelper = null;
				} catch (Exception e) {
					e.printStackTrace();
				}
	            
	    }
	    
	    /** Called when the activity is first created. */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                
                setContentView(R.layout.questionview);
                Intent intent = getIntent();
                if(intent != null){
                	// Each getIntExtra falls back to 0 when the extra is missing, so a bare intent
                	// opens the first question of category 0 in language 0.
                	positionClicked = intent.getIntExtra("QuestionListClickedPosition", 0);
                	questionClicked = intent.getStringExtra("QuestionClicked");
                	questionCount = intent.getIntExtra("ListCount", 0);
                	categoryQuestionClicked = intent.getIntExtra("CategoryListClicked", 0);
                	answerClicked = intent.getStringExtra("AnswerClicked");
                	Header = intent.getStringExtra("ScreenHeader");
                	languageOptionSelected = intent.getIntExtra("LanguageOptionSelected", 0);
                }
                
                // For example, a tapped list position of 4 is shown to the user as question 5.
                actualPositionClicked = positionClicked + 1;
                QuestionsAnsAnswerList = new ArrayList<QuestionAndAnswerViewHolder>();
                 mDbHelper = new QuestionListDBAdapter(this);
                 // The database is created, then opened, and only then queried; the query needs an
                 // open helper.
                 mDbHelper.createDatabase();
                 mDbHelper.open();
                 mCursor = mDbHelper.getQuestionListCursorData(categoryQuestionClicked,languageOptionSelected);
                 // With no rows the cursor is already after the last row, so the loop body never
                 // runs and the list stays empty.
                 mCursor.moveToFirst();
                 recordCount = mCursor.getCount();      
                while (!mCursor.isAfterLast()) {
                
            	// Columns are looked up by name on each row, so the query must return Questions,
            	// Answers, Id and Options.
            	QuestionsAnsAnswerList.add(new QuestionAndAnswerViewHolder(
            			mCursor.getString(mCursor.getColumnIndex("Questions")),
            			mCursor.getString(mCursor.getColumnIndex("Answers")),
            			mCursor.getInt(mCursor.getColumnIndex("Id")),
            			mCursor.getString(mCursor.getColumnIndex("Options"))));
                
                	mCursor.moveToNext();
                	
                }

                  // The cursor is closed once every row has been copied; nothing later reads from
                  // it, and the helper itself stays open for favorite updates.
                  mCursor.close();
                mAdView = (AdView) findViewById(R.id.adView);
                AdRequest adRequest = new AdRequest.Builder().build();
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
                // The view with id home is the report button; its click sends the report email,
                // not a return home.
                mReportQuestion = (Button) findViewById(R.id.home);
                mGoButton = (Button) findViewById(R.id.go);
                mJumpTo = (EditText) findViewById(R.id.jumpTo);
                mHeaderText = (TextView) findViewById(R.id.catName);
                
                mNextButton.setOnClickListener(onButtonClickListener);
                mPrevButton.setOnClickListener(onButtonClickListener);
                mFavButton.setOnClickListener(onButtonClickListener);
                mShowAnswerButton.setOnClickListener(onButtonClickListener);
                mShareButton.setOnClickListener(onButtonClickListener);
                mFavCheckButton.setOnClickListener(onButtonClickListener);
                mReportQuestion.setOnClickListener(onButtonClickListener);
                mGoButton.setOnClickListener(onButtonClickListener);

                // The first question's text comes from the intent's string, but its options come
                // from the list entry at positionClicked.
                mQuestionList = QuestionsAnsAnswerList.get(positionClicked);
        		mQuestionText.setText("Question: "+ questionClicked);
        		mOptionText.setText(mQuestionList.getOption());
        		mHeaderText.setText(Header);
        		
        		mSetQuestionCount = Integer.toString(actualPositionClicked);
        		
        		// Shows the one-based position over the cursor's row count, for example "5/20".
        		mCountText.setText(mSetQuestionCount+ "/"+ recordCount); 
        		mShowAnswerButton.setEnabled(true);
    
                }
       


		/** Listener For All the button Click**/

         private View.OnClickListener onButtonClickListener = new View.OnClickListener() {
               @Override
               public void onClick ( View view ) {

                     /** Handle the buttons **/
                	 try { 
                         switch ( view.getId () ) {
                         case R.id.btn3:{ 
                  			// With 20 records, question 19 advances to 20 (index 19). At 20
                  			// neither counter moves, the next button is disabled and the same
                  			// question is drawn again.
                  			if(recordCount > actualPositionClicked){
                 				actualPositionClicked ++ ;
                      			positionClicked = positionClicked + 1 ;
                      			mNextButton.setEnabled(true);
                  				mPrevButton.setEnabled(true);
                  			}
                  			else{
                  				mNextButton.setEnabled(false);
                  			}
                  			
                		 		mQuestionList = QuestionsAnsAnswerList.get(positionClicked);
                		 	 	mQuestionText.setText("Question: "+ mQuestionList.getQuestion());
                		 	 	mOptionText.setText(mQuestionList.getOption());
                       		 	// The answer line is reset so a newly shown question starts with
                       		 	// its answer hidden.
                       		 	mAnswerText.setText("Answer: ");
                         		mSetQuestionCount = Integer.toString(actualPositionClicked);
                         		mCountText.setText(mSetQuestionCount+ "/"+ questionCount); 
                         		mShowAnswerButton.setEnabled(true);
                        	}break;
                        case R.id.btn2:{
                  			// At question 1 the counters stay put and only the back button is
                  			// disabled; the redraw below then shows question 1 again.
                  			if( actualPositionClicked <= 1 ){
                  				mPrevButton.setEnabled(false);
                  			}
                  			else{
                  				actualPositionClicked -- ;
                 				positionClicked = positionClicked - 1 ;
                 				mNextButton.setEnabled(true);
                  				mPrevButton.setEnabled(true);
                  			}
                  			mQuestionList = QuestionsAnsAnswerList.get(positionClicked);
        		 	 	    mAnswerText.setText("Answer: ");
            				mQuestionText.setText("Question: "+ mQuestionList.getQuestion());
            		 	 	mOptionText.setText(mQuestionList.getOption());
                      		mSetQuestionCount = Integer.toString(actualPositionClicked);
                      		mCountText.setText(mSetQuestionCount+ "/"+ questionCount); 
                      		mShowAnswerButton.setEnabled(true);
                        }break;
                        case R.id.btn1:{
                  			   mQuestionList = QuestionsAnsAnswerList.get(positionClicked);
                  			   // Shows the answer of the current entry and disables the button
                  			   // until a navigation step enables it again.
                  			   mAnswerText.setText("Answer: "+ mQuestionList.getAnswer());
                  			   Log.d("TAG"," btn3"+ "positionClicked "+ actualPositionClicked +"QuestionsList.get(positionClicked) "
                  	   			 	+mQuestionList.getQuestion()+" "+mQuestionList.getAnswer());
                  			   mShowAnswerButton.setEnabled(false);
                        }break;  
                        case R.id.share:{
                  			  mQuestionList = QuestionsAnsAnswerList.get(positionClicked);
                  			  // The shared text holds the question, its options and its answer,
                  			  // and a fixed line is appended before sending.
                  			  String mQuestionAndAnswer ="Question: "+ mQuestionList.getQuestion()+"\n" + mQuestionList.getOption()+ " Answer: " + 
                  					  mQuestionList.getAnswer();
                  			  String mAd = " https://play.google.com/store/apps/details?id=com.example.quizapp&hl=en";
                  			  mQuestionAndAnswer = mQuestionAndAnswer + mAd;
                  			  Intent intent = new Intent(Intent.ACTION_SEND);
                  			   intent.setType("text/plain");
                  			   intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                  			   intent.putExtra(Intent.EXTRA_SUBJECT, "Computer Basic");
                  			   intent.putExtra(Intent.EXTRA_TEXT, mQuestionAndAnswer);
                  			   // Wrapping the send intent in a chooser lets the user pick the
                  			   // target app each time.
                  			   startActivity(Intent.createChooser(intent, "How do you want to share?"));

                  			   
                        }break; 
                        case R.id.favCheck:{
                        	 try { 
   							// The stored Id is lowered by one before updateRow; for example, an
   							// entry with Id 7 passes 6.
   							mQuestionList = QuestionsAnsAnswerList.get(positionClicked);
   							int mQuestionAndAnswerId = mQuestionList.getId() ;
   							mQuestionAndAnswerId = mQuestionAndAnswerId-1;
   							mDbHelper.updateRow(mQuestionAndAnswerId);
		                   // The toast appears only if updateRow returns without throwing; a
		                   // failure is only printed to the log.
		                   Toast.makeText(QuestionViewActivity.this, "Favorite Added", Toast.LENGTH_LONG).show();
   							} catch (Exception e) {
   								e.printStackTrace();
   							}

                        }break; 
                        case R.id.home:{
                           try { 
                 			  // The message/rfc822 type makes the chooser offer mail apps.
                 			  // mQuestionList always holds the question on screen, because
                 			  // onCreate and every navigation branch set it.
                 			  Intent mReportInent = new Intent(Intent.ACTION_SEND);
                 			  mReportInent.setType("message/rfc822");
                 			  mReportInent .putExtra(Intent.EXTRA_EMAIL  , new String[]{"feedback@mail.example"});
                 			  mReportInent .putExtra(Intent.EXTRA_SUBJECT, "Computer Basic question and Answer is not correct");
                 			  mReportInent .putExtra(Intent.EXTRA_TEXT, "Question: "+ mQuestionList.getQuestion()+" Answer: " + mQuestionList.getAnswer());
                 			try {
                 			    startActivity(Intent.createChooser(mReportInent, "Send mail..."));
                 			} catch (ActivityNotFoundException ex) {
                 			    Toast.makeText(QuestionViewActivity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                 			}
                        }catch ( Exception e ) { 
                            e.printStackTrace();
                        }
                        }break;
                        
                        case R.id.go:{
                           try { 
                        	   String mValue = mJumpTo.getText().toString();
                        	   // An empty field does nothing, and the keyboard stays open. Text
                        	   // that is not a number makes parseInt throw; the inner catch logs
                        	   // it and the field keeps the text.
                        	   if(!mValue.equals("")){
                        		   Log.d("TAG","mValue : "+ mValue);
                        		   int mNewValue = Integer.parseInt(mValue);
                        		   // A number outside 1 to recordCount leaves the current question
                        		   // on screen, but the input field is still cleared.
                        		   if(mNewValue > 0 && mNewValue <= recordCount){
                        		   // The typed number is the one-based number shown to the user.
                        		   actualPositionClicked = mNewValue;
                        		   // For example, typing 5 with 20 records shows question 5 from
                        		   // list index 4.
                        		   positionClicked = mNewValue - 1;
                        		   mNextButton.setEnabled(true);
                        		   mPrevButton.setEnabled(true);
                        		   mSetQuestionCount = Integer.toString(actualPositionClicked);
                          		   mCountText.setText(mSetQuestionCount+ "/"+ questionCount); 
                          		   mQuestionList = QuestionsAnsAnswerList.get(positionClicked);
                          		   mAnswerText.setText("Answer: "); 
                          		   mQuestionText.setText("Question: "+ mQuestionList.getQuestion());
                          		   mOptionText.setText(mQuestionList.getOption());
                          		   Log.d("TAG"," btn3positionClicked "+ positionClicked +"QuestionsList.get(positionClicked) "
               			 	           +mQuestionList.getQuestion()+" "+mQuestionList.getAnswer());
                        		   }
                        		   mJumpTo.setText("");
                        		   
                        	   // The soft keyboard is hidden using the focused view's window token
                        	   // once a non-empty value has been handled.
                        	   InputMethodManager imm = (InputMethodManager) QuestionViewActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                        	   imm.hideSoftInputFromWindow(QuestionViewActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                  			   // The show-answer button is enabled again even when the number was
                  			   // out of range and the same question stays on screen.
                  			   mShowAnswerButton.setEnabled(true);
                        	   }
                           }catch ( Exception e ) { 
                                e.printStackTrace();
                            }
                        }break;
                         default:{
                         }

                     }
                 } catch ( Exception e ) { 
                     
                     // Any exception from a branch ends up here and is only printed, so a failed
                     // click leaves the screen as it was.
                     e.printStackTrace();
                 }

               }
         };

                
        /**
         * Adds no menu items; returning true only lets the options menu be shown.
         */
        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
                return true;
        }
        
}
