/*
 * Shows a list of solved-paper entries read from a local database and opens a question list for
 * the tapped entry. onCreate reads two integer extras, fills the holder list through
 * loadQuestionListView, and then binds that list to the screen with an array adapter, so the list
 * must be built before the adapter is set. A tap passes the language choice and the tapped
 * holder's getQuestionType() value on to SolvedPaperQuestionsListActivity. The database helper
 * opened during loading stays open until onDestroy closes it.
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
import com.soldazo.computer.adapter.SolvedQuestionPaperTypeArrayAdapter;
import com.soldazo.computer.dataholder.SolvedQuestionPaperTypeHolder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class SolvedQuestionPaperTypeActivity extends ListActivity {
	
	private Cursor mCursor = null;
	private SolvedPaperDBAdapter mDbHelper;
	private TextView mTitleView;
	/**
	 * Filled once in onCreate and read by index in onListItemClick, so its order must match the
	 * adapter's rows.
	 */
	private List<SolvedQuestionPaperTypeHolder> CurrentAffairsMonthsList;
	/**
	 * Both default to 0 when the launching intent lacks the extras; languageOptionSelected is also
	 * passed on unchanged to the next activity.
	 */
	private int monthsPositionClicked=0,languageOptionSelected=0;
	private AdView mAdView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.current_affairs_month_list);
		Intent intent = getIntent();
        if(intent != null)
        {
        	 monthsPositionClicked= intent.getIntExtra("MonthsListClickedPosition", 0);
        	 languageOptionSelected= intent.getIntExtra("LanguageOptionSelected", 0);
        }
        // Runs after the extras are read because the query uses languageOptionSelected as well as
        // the clicked position.
        loadQuestionListView(monthsPositionClicked);
      
        mTitleView = (TextView) findViewById(R.id.textView1);
	    mTitleView.setText("Solved Papers");
	 
	    
	    // Look up the AdView as a resource and load a request.
	    mAdView = (AdView) this.findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
	    
	    
	    // Needs CurrentAffairsMonthsList to be filled already by loadQuestionListView.
	    setListAdapter(new SolvedQuestionPaperTypeArrayAdapter(this,CurrentAffairsMonthsList));
	
		
	}
	
	 /**
	  * Builds a new list and opens the database helper, keeping it in mDbHelper so onDestroy can
	  * close it. It then adds one holder per cursor row, taken from the Months, Type and
	  * QuestionType columns. On an empty result moveToFirst leaves the cursor after the last row,
	  * so the loop does not run and the list stays empty.
	  */
	 private void loadQuestionListView(int positionClicked){
			CurrentAffairsMonthsList=new ArrayList<SolvedQuestionPaperTypeHolder>();
        	mDbHelper = new SolvedPaperDBAdapter(this);
     		mDbHelper.createDatabase();
         	mDbHelper.open(); 
         	mCursor=mDbHelper.getSolvedPaperTypeTableCursorData(positionClicked,languageOptionSelected);
     	
	        mCursor.moveToFirst();
		  
			while (mCursor.isAfterLast() == false) {
				
				CurrentAffairsMonthsList.add(new SolvedQuestionPaperTypeHolder(
				mCursor.getString(mCursor.getColumnIndex("Months")),mCursor.getInt(mCursor.getColumnIndex("Type")),mCursor.getInt(mCursor.getColumnIndex("QuestionType"))));
				mCursor.moveToNext();
			}
			
	
			// Only the cursor is closed here; the helper stays open.
			mCursor.close();
			
			
		}
		
	
	
	/**
	 * Acts only for the view whose id is favorite. It first tries the market scheme, and if no app
	 * handles it, the ActivityNotFoundException branch opens the store's web page instead. The
	 * toast shows only when the first launch succeeds. Any other exception, including one thrown
	 * by the fallback launch, is printed and ignored.
	 */
	public void onClickRateButton(final View v) {

		if (v.getId() == R.id.favorite ) {
			try {
				Uri uri = Uri.parse("market://details?id="
						+ getApplicationContext().getPackageName());
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
				try {
					startActivity(goToMarket);
					Toast.makeText(SolvedQuestionPaperTypeActivity.this,
							"Please Rate Computer GK Application 5 star",
							Toast.LENGTH_LONG).show();

				} catch (ActivityNotFoundException e) {
					startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/details?id="
									+ getApplicationContext().getPackageName()
									+ "&hl=en")));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
			
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without adding any items to the menu.
		return true;
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mDbHelper.close();
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		// Get the item that was clicked
		SolvedQuestionPaperTypeHolder mCurrentAffairsQuestion = CurrentAffairsMonthsList
				.get(position);

		final Intent intent = new Intent(this.getApplicationContext(),
				SolvedPaperQuestionsListActivity.class);
		intent.putExtra("LanguageOptionSelected", languageOptionSelected);
		
		// The extra is named for a position but carries the holder's getQuestionType() value, not
		// the tapped row index.
		intent.putExtra("MonthsListClickedPosition",mCurrentAffairsQuestion.getQuestionType());
		
		
		Log.d("Months List View Activity", "MonthsListClickedPosition "+mCurrentAffairsQuestion.getQuestion());
		startActivity(intent);
		
	
	}

	
}
