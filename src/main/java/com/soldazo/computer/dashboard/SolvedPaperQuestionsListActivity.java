/*
 * Lists the question texts for one solved-paper category and language, and opens the viewer for
 * the question that is tapped. onCreate reads the category and language from its intent, loads
 * every row's question into a list, reverses it and hands it to an array adapter. A tap passes the
 * tapped position together with the same category and language, so the viewer can rebuild the same
 * list and find the same item. A rate button opens the app's store page.
 */
package com.soldazo.computer.dashboard;

import android.app.ListActivity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soldazo.computer.R;
import com.soldazo.computer.adapter.SolvedPaperDBAdapter;
import com.soldazo.computer.adapter.SolvedQuestionPaperListArrayAdapter;
import com.soldazo.computer.dataholder.SolvedPaperQuestionsListHolder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SolvedPaperQuestionsListActivity extends ListActivity  {
        
    	/**
    	 * Question holders in reversed cursor order; ListView positions index this list directly.
    	 */
    	private List<SolvedPaperQuestionsListHolder> CurrentAffairsList;

	    private AdView mAdView;
	    
	    private TextView mTitleView ;
	    
	    /**
	     * Category index from the launcher, forwarded unchanged with every tap.
	     */
	    private int monthsPositionClicked=0;

private SolvedPaperDBAdapter mDbHelper;
private Cursor mCursor=null;
private int languageOptionSelected=0;
	    
	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        
	        setContentView(R.layout.currentaffairs);
	        
	        Intent intent = getIntent();
	    	if (intent != null) {
	    		monthsPositionClicked = intent.getIntExtra("MonthsListClickedPosition", 0);
	    	    languageOptionSelected=intent.getIntExtra("LanguageOptionSelected",0);
	    	}
	    	    	     
	    	 
	    	// Must run before the reversal and before setListAdapter, because both use the list it
	    	// creates.
	    	loadQuestionListView(monthsPositionClicked);
		     // Reversed so the on-screen order matches the viewer, which reverses its own copy of
		     // the same rows.
		     Collections.reverse(CurrentAffairsList);  
		     mTitleView=(TextView) findViewById(R.id.textView1);
		     mTitleView.setText("Solved Papers");
  	    mAdView = (AdView) findViewById(R.id.adView);

	    AdRequest adRequest = new AdRequest.Builder()
	    				.build();

	    mAdView.loadAd(adRequest);
	    
	    setListAdapter(new SolvedQuestionPaperListArrayAdapter(this,CurrentAffairsList));	    
	    }
	    
	    private void loadQuestionListView(int monthsPositionClicked){
	    		    	         
	    		    CurrentAffairsList = new ArrayList<SolvedPaperQuestionsListHolder>();
	    		    	    		 
	    	       mDbHelper = new SolvedPaperDBAdapter(this);
	    	       
	    	        mDbHelper.createDatabase();
	    	        mDbHelper.open();
	    	        mCursor= mDbHelper.getQuestionListTableCursorData( monthsPositionClicked,languageOptionSelected);
	    	        mCursor.moveToFirst();
	    	        
	    	       while(!mCursor.isAfterLast()){	    	    	
	    	    	 CurrentAffairsList.add(new SolvedPaperQuestionsListHolder(mCursor.getString(mCursor.getColumnIndex("Questions"))));
	    		     mCursor.moveToNext();
	    	       }
	    	        // The cursor is closed once its rows are copied, but mDbHelper stays open
	    	        // until onDestroy.
	    	        mCursor.close();	    
	    	    
	    }
	    
	   
	    public void onClickRateButton(View v) {
	        switch (v.getId()) {
	        case R.id.favorite:
	        	try{
	                 
	                 // Tries the market scheme first; if no app handles it, the catch opens the
	                 // web store page instead.
	                 Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
	                 Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
	                 try {

	                         startActivity(goToMarket);

	                         Toast.makeText(SolvedPaperQuestionsListActivity.this, "Please Rate Computer GK Application 5 star", Toast.LENGTH_LONG).show();
	                 } catch (ActivityNotFoundException e) {

	                         startActivity(new Intent(Intent.ACTION_VIEW,
	                                         Uri.parse("https://play.google.com/store/apps/details?id="
	                                                         + getApplicationContext().getPackageName()+"&hl=en")));
	                 }
	         }catch (Exception e) {
                 e.printStackTrace();       
          }
                        break;
	        }
	    }
	    
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		return true;
	}    
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the helper that loadQuestionListView opened.
		mDbHelper.close();
	}
	
	@Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
            super.onListItemClick(l, v, position, id);
            SolvedPaperQuestionsListHolder mCurrentAffairsQuestion = CurrentAffairsList.get(position);
                Intent intent = new Intent(getApplicationContext(),SolvedPaperQuestionViewActivity.class);
                intent.putExtra("QuestionListClickedPosition", position);
                // The viewer shows this count as the denominator after the user moves between
                // questions.
                intent.putExtra("ListCount", l.getCount());
                intent.putExtra("MonthsPositionClicked", monthsPositionClicked);
                // The text lets the viewer show the question at once, while the position picks the
                // same item from the viewer's own reversed list.
                intent.putExtra("QuestionClicked", mCurrentAffairsQuestion.getQuestion());
                intent.putExtra("LanguageOptionSelected",languageOptionSelected);
                
                Log.d("Question List View Activity", "QuestionClicked "+mCurrentAffairsQuestion.getQuestion());
                startActivity(intent);
    }
	

	
}
