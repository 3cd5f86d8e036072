/*
 * Lists the notes of one section. onCreate reads the section id, header text and language from the
 * launching intent, loads each matching row of the notes2 table into holders, and binds them
 * through IndiaGKNotes2ArrayAdapter under the header. Tapping a row opens IndiaGKNotes3Activity
 * with that row's integer id and text, so the id read from the "currentaffairsdt" column becomes
 * the key of the detail screen. The rate button opens the app's store page. The database adapter
 * opened while loading stays open until onDestroy.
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
import com.soldazo.computer.adapter.IndiaGKNotes2ArrayAdapter;
import com.soldazo.computer.dataholder.IndiaGKNotes2ListHolder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class IndiaGkNotes2Activity extends ListActivity {

	/**
	 * languageOptionSelected must be set before loadQuestionListView runs, because the query reads
	 * it; onCreate reads the intent first for this reason.
	 */
	private int monthsPositionClicked = 0, languageOptionSelected;
	private AdView mAdView;
	private TextView mTitleView;
	private String HeaderNotes1 = null;
	private Cursor mCursor = null;
	private CurrentAffairsDBAdapter mDbHelper;
	private List<IndiaGKNotes2ListHolder> CurrentAffairsList;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.currentaffairs);

		Intent intent = this.getIntent();

		if (intent != null) {
			monthsPositionClicked = intent.getIntExtra(
					"MonthsListClickedPosition", 0);
			HeaderNotes1 = intent.getStringExtra("HeaderNotes1");
			languageOptionSelected = intent.getIntExtra("LanguageOptionSelected", 0);
		}// if close

		// Loading comes before setListAdapter, because the adapter is built from the
		// CurrentAffairsList this call fills.
		loadQuestionListView(monthsPositionClicked);
		mTitleView = (TextView) findViewById(R.id.textView1);
		mTitleView.setText(HeaderNotes1);

		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		// Start loading the ad in the background.
		mAdView.loadAd(adRequest);

		setListAdapter(new IndiaGKNotes2ArrayAdapter(this, CurrentAffairsList));

	}// onCreate

	/**
	 * Rebuilds CurrentAffairsList from scratch. An empty cursor gives an empty list and an empty
	 * list view.
	 */
	private void loadQuestionListView(int positionClicked) {

		CurrentAffairsList = new ArrayList<IndiaGKNotes2ListHolder>();
		mDbHelper = new CurrentAffairsDBAdapter(this);

		mDbHelper.createDatabase();
		mDbHelper.open();
		mCursor = mDbHelper.getNotes2TableCursorData(positionClicked,languageOptionSelected);
		mCursor.moveToFirst();
		while (!mCursor.isAfterLast()) {
			// The second column is read as an int and kept as the holder's notes2 id; it is the
			// value passed on to the detail screen.
			CurrentAffairsList.add(new IndiaGKNotes2ListHolder(
					mCursor.getString(mCursor.getColumnIndex("notes2list")),
					mCursor.getInt(mCursor
							.getColumnIndex("currentaffairsdt"))));
			mCursor.moveToNext();
		}// while
		mCursor.close();
	}// loadQuestionListView

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	/**
	 * Acts only for the view with id favorite; any other view passed in is ignored.
	 */
	public void onClickRateButton(View v) {
		if (v.getId() == R.id.favorite) {
			try {
				// The market scheme opens the store app; without one, the web store page opens.
				Uri uri = Uri.parse("market://details?id="
						+ getApplicationContext().getPackageName());
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
				try {
					// The toast is shown only after the store activity starts without throwing; if
					// it throws, the web fallback runs instead.
					startActivity(goToMarket);
					Toast.makeText(IndiaGkNotes2Activity.this, "Please Rate Computer GK Application 5 star",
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
		// Closes the helper opened in loadQuestionListView; the cursor was already closed there.
		mDbHelper.close();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// position indexes CurrentAffairsList directly. This is valid because the adapter was
		// built from the same list, in the same order.
		IndiaGKNotes2ListHolder mCurrentAffairsQuestion = CurrentAffairsList.get(position);
		// Create an intent
		Intent activityChangeIntent = new Intent(getApplicationContext(),
				IndiaGKNotes3Activity.class);

		// Put key-value pairs to pass to the child activity
		activityChangeIntent.putExtra("ListCount", l.getCount());
		// The row's notes2 id is sent as "MonthsPositionClicked". IndiaGKNotes3Activity uses it
		// both to query its rows and to choose its header image.
		activityChangeIntent.putExtra("MonthsPositionClicked",mCurrentAffairsQuestion.getNotes2ID());
		activityChangeIntent.putExtra("QuestionClicked",mCurrentAffairsQuestion.getQuestion());
		activityChangeIntent.putExtra("LanguageOptionSelected", languageOptionSelected);
		
		Log.d("Question List View Activity", "QuestionClicked "+ mCurrentAffairsQuestion.getQuestion());
		// Start Sub Activity..
		startActivity(activityChangeIntent);
	}// onListItemClick
}
