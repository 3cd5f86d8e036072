/*
 * Lists the questions of one category for the Hindi path. It loads rows through
 * getQuestionListCursorDataHindi and opens QuestionViewActivityHindi on a tap, sending the same
 * extras as the other question list. onCreate reads the category position, name and language from
 * the intent, loadQuestionListView copies the "Questions" column of each row into holders and sets
 * the header, and QuestionListArrayAdapter binds them. The rate button opens the store page, and
 * the database adapter opened while loading stays open until onDestroy.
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
import com.soldazo.computer.adapter.QuestionListArrayAdapter;
import com.soldazo.computer.adapter.QuestionListDBAdapter;
import com.soldazo.computer.dataholder.QuestionListHolder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class QuestionListViewActivityHindi extends ListActivity {
	
	private int categoryPositionClicked = 0;
	private String categoryHeader = null;
	private Cursor mCursor = null;
	private TextView mQuestionHeader = null;
	private List<QuestionListHolder> QuestionsList;
	private QuestionListDBAdapter mDbHelper;		
	private AdView mAdView;
	/**
	 * The field starts at 0, and onCreate overwrites it from the intent, again with 0 when the
	 * extra is missing.
	 */
	private int languageOptionSelected = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.question_list_view);
		
        // Looked up before loadQuestionListView, because that method writes the header text into
        // this view.
        mQuestionHeader = (TextView) findViewById(R.id.textView1);
		
		Intent intent = this.getIntent();
		
		if (intent != null) {			
		    categoryPositionClicked = intent.getIntExtra("CategoryListClickedPosition", 0);
		    categoryHeader = intent.getStringExtra("CategoryListName");
		    languageOptionSelected = intent.getIntExtra("LanguageOptionSelected", 0);
		}//if close
		
		// Runs after the intent is read, because the query uses languageOptionSelected and the
		// header uses categoryHeader.
		loadQuestionListView(categoryPositionClicked);
		
		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build(); 
        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
	    
		// Built from the list just loaded, so a tapped position maps straight to a QuestionsList
		// index.
		setListAdapter(new QuestionListArrayAdapter(this, QuestionsList));
		
	}//OnCreate close

	/**
	 * Replaces QuestionsList with a new list on each call. An empty cursor yields an empty list
	 * while the header is still set.
	 */
	private void loadQuestionListView(int CategoryListPosition) {
		QuestionsList = new ArrayList<QuestionListHolder>();		
		mDbHelper = new QuestionListDBAdapter(this);

		mDbHelper.createDatabase();
		mDbHelper.open();
		// The Hindi query takes the same category position and language arguments as the other
		// question list.
		mCursor = mDbHelper.getQuestionListCursorDataHindi(CategoryListPosition, languageOptionSelected);
		mCursor.moveToFirst();
		while(!mCursor.isAfterLast()){
			QuestionsList.add(new QuestionListHolder(mCursor.getString(mCursor.getColumnIndex("Questions"))));
		    mCursor.moveToNext();
		}//while
		mCursor.close();
		mQuestionHeader.setText(categoryHeader);
	}//loadQuestionListView close
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}//onCreateOptionsMenu
	
	public void onClickRateButton(View v)
    {
        // Only the favorite id is handled; other views reach the end of the switch with nothing
        // done.
        switch (v.getId()) {
            case R.id.favorite:
			try {
				Uri uri = Uri.parse("market://details?id="
						+ getApplicationContext()
								.getPackageName());
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

				try {
					// If no app handles the market scheme, startActivity throws
					// ActivityNotFoundException and the toast line is skipped.
					startActivity(goToMarket);
					Toast.makeText(QuestionListViewActivityHindi.this, "Please Rate Computer GK Application 5 star", Toast.LENGTH_LONG).show();
				     
				} catch (ActivityNotFoundException e) {
					// No market app installed; open the store page in a browser
					startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri
									.parse("https://play.google.com/store/apps/details?id="
											+ getApplicationContext()
													.getPackageName()
											+ "&hl=en")));
				}
			} catch (Exception e) {

				e.printStackTrace();

			}
                break;

        }
    }
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the helper opened in loadQuestionListView; the cursor was already closed there.
		mDbHelper.close();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// position indexes QuestionsList directly, which holds because the adapter shows that list
		// in its stored order.
		QuestionListHolder mQuestion = QuestionsList.get(position);
		String mHeader = categoryHeader;

		// Create an intent
		Intent activityChangeIntent = new Intent(getApplicationContext(), QuestionViewActivityHindi.class);

		// Put key-value pairs to pass to the child activity
		activityChangeIntent.putExtra("QuestionListClickedPosition", position);
		// ListCount is the list view's row count, e.g. 8 rows sends 8 while the position sent
		// above runs from 0 to 7.
		activityChangeIntent.putExtra("ListCount", l.getCount());
		activityChangeIntent.putExtra("CategoryListClicked", categoryPositionClicked);
		activityChangeIntent.putExtra("LanguageOptionSelected", languageOptionSelected);
		activityChangeIntent.putExtra("QuestionClicked", mQuestion.getQuestion());		
		activityChangeIntent.putExtra("ScreenHeader", mHeader);
		Log.d("Question List View Activity","QuestionClicked "+mQuestion.getQuestion());
		// Start Sub Activity..
		startActivity(activityChangeIntent);
	}

}//class close
