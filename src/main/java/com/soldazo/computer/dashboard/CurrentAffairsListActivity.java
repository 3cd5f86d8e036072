/*
 * Shows the question texts for one month and one language as a list, read from the current-affairs
 * database, and opens a question viewer for the tapped row. onCreate reads the month position and
 * language from the launching Intent, fills CurrentAffairsList through loadQuestionListView, then
 * hands that same list to the array adapter. onListItemClick passes the month and language onward
 * together with the tapped position and the list's row count. The database helper opened while
 * loading stays open until onDestroy closes it.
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
import com.soldazo.computer.adapter.CurrentAffairsDBAdapter;
import com.soldazo.computer.adapter.CurrentAffairsQuestionsArrayAdapter;
import com.soldazo.computer.dataholder.CurrentAffairsQuestionsListHolder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class CurrentAffairsListActivity extends ListActivity {

	private TextView mTitleView;
	/**
	 * Indexed by both the adapter and onListItemClick, so list position N is the Nth row the
	 * cursor returned.
	 */
	private List<CurrentAffairsQuestionsListHolder> CurrentAffairsList;
	private int monthsPositionClicked = 0;
	private CurrentAffairsDBAdapter mDbHelper;
	private Cursor mCursor = null;
	private int languageOptionSelected = 0;
	private AdView mAdView;	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.currentaffairs);
		Intent intent = getIntent();
		if (intent != null) {
			// Both extras default to 0 when absent, so month position 0 and language 0 are loaded.
			monthsPositionClicked = intent.getIntExtra(
					"MonthsListClickedPosition", 0);
			languageOptionSelected = intent.getIntExtra("LanguageOptionSelected", 0);
		}
		// Must run before setListAdapter below, because the adapter receives the list object that
		// this call creates.
		loadQuestionListView(monthsPositionClicked);
		mTitleView = (TextView) findViewById(R.id.textView1);
		mTitleView.setText("Current Affairs");
		
		mAdView = (AdView) findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
	    
		setListAdapter(new CurrentAffairsQuestionsArrayAdapter(this,
				CurrentAffairsList));
	}
	
	
	
	/**
	 * Builds a new list on every call. An empty cursor leaves the list empty, since isAfterLast is
	 * already true after moveToFirst. The cursor is closed here; mDbHelper stays open until
	 * onDestroy.
	 */
	private void loadQuestionListView(int positionClicked) {
		CurrentAffairsList = new ArrayList<CurrentAffairsQuestionsListHolder>();
		mDbHelper = new CurrentAffairsDBAdapter(this);
		mDbHelper.createDatabase();
		mDbHelper.open();
		mCursor = mDbHelper.getCurrentAffairsTableCursorData(positionClicked, languageOptionSelected);
		mCursor.moveToFirst();
		while (!mCursor.isAfterLast()) {
			CurrentAffairsList.add(new CurrentAffairsQuestionsListHolder(mCursor
					.getString(mCursor.getColumnIndex("Questions"))));
			mCursor.moveToNext();
		}

		mCursor.close();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		return true;
	}

	/**
	 * Acts only for the view with id favorite. It tries the store app's market scheme first; if no
	 * activity handles it, it opens the web store page for the same package name instead. Any
	 * other exception is printed and dropped.
	 */
	public void onClickRateButton(View v) {
		if (v.getId() == R.id.favorite) {
			try {
				Uri uri = Uri.parse("market://details?id="
						+ getApplicationContext().getPackageName());
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
				try {
					startActivity(goToMarket);
				// The toast appears only when startActivity returns without throwing.
				Toast.makeText(CurrentAffairsListActivity.this, "Please Rate Computer GK Application 5 star",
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
	protected void onDestroy() {
		super.onDestroy();
		// mDbHelper is set during onCreate, so it refers to the helper opened while loading.
		mDbHelper.close();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// position can be used directly as an index here because the adapter was built over this
		// same list.
		CurrentAffairsQuestionsListHolder mCurrentAffairsQuestion = CurrentAffairsList
				.get(position);
		Intent intent = new Intent(getApplicationContext(),
				ComputerQuizViewActivity.class);
		intent.putExtra("QuestionListClickedPosition", position);
		// The viewer gets the total row count along with the zero-based tapped index.
		intent.putExtra("ListCount", l.getCount());
		intent.putExtra("MonthsListClickedPosition", monthsPositionClicked);
		intent.putExtra("LanguageOptionSelected", languageOptionSelected);
		intent.putExtra("QuestionClicked",
				mCurrentAffairsQuestion.getQuestion());

		Log.d("Question List View Activity", "QuestionClicked "
				+ mCurrentAffairsQuestion.getQuestion());
		startActivity(intent);

	}

}
