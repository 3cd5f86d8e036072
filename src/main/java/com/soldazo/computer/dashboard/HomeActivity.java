/*
 * Builds the launcher's category list by counting each category's questions in the database for
 * the current language, and rebuilds it whenever the language button flips that language between 1
 * and 2. Tapping a category starts the English or Hindi question list with the category index,
 * name and language. Each section button reads its table once, fills a label list and an intent
 * list side by side, and shows them as a dialog whose chosen index selects the intent to start.
 * Every creation of the screen also schedules the daily update alarm.
 */
package com.soldazo.computer.dashboard;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.soldazo.computer.R;
import com.soldazo.computer.adapter.CategoryArrayAdapter;
import com.soldazo.computer.adapter.CurrentAffairsDBAdapter;
import com.soldazo.computer.adapter.FavoriteDBAdapter;
import com.soldazo.computer.adapter.QuestionListDBAdapter;
import com.soldazo.computer.adapter.SolvedPaperDBAdapter;
import com.soldazo.computer.dataholder.CategoryListHolder;
import com.soldazo.computer.dataholder.CurrentAffairsMonthsListHolder;
import com.soldazo.computer.dataholder.FavoriteListHolder;
import com.soldazo.computer.dataholder.IndiaGKNotes1ListHolder;
import com.soldazo.computer.dataholder.SolvedQuestionPaperHeaderHolder;
import com.soldazo.computer.update.SampleAlarmReceiver;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher screen: the question bank categories with their question counts in the chosen
 * language, a language switch, and a pick list each for the quiz, notes, solved papers and
 * favorites.
 */
public class HomeActivity extends ListActivity {

	/**
	 * Rebuilt by each loadCategoryListView; entry i belongs to category i, which is what
	 * onListItemClick reads by position.
	 */
	private List<CategoryListHolder> CategoryList;
	/**
	 * 1 means English and 2 means Hindi; the toggle below only ever yields these two values, and
	 * every database call and started screen receives it.
	 */
	private int languageOptionSelected = 1;
	private Button mLanguageButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		mLanguageButton = (Button) findViewById(R.id.language);
		loadCategoryListView();
		// Runs on every creation, so the alarm is set again each time the home screen is created.
		new SampleAlarmReceiver().setAlarm(this);
	}

	/** Counts each category's questions in the table that its list screen reads. */
	private void loadCategoryListView() {
		mLanguageButton.setText(languageOptionSelected == 2 ? "Hindi" : "English");
		String[] names = getResources().getStringArray(R.array.categories);
		CategoryList = new ArrayList<CategoryListHolder>();
		QuestionListDBAdapter mDbHelper = new QuestionListDBAdapter(this);
		// createDatabase must come before open, since it puts the database file in place when it
		// is missing.
		mDbHelper.createDatabase();
		mDbHelper.open();
		// The categories string array sets both the number of rows and the index passed as
		// category id, so reordering that array changes which questions each name counts.
		for (int i = 0; i < names.length; i++) {
			// Hindi counts come from a separate query method; each count is just the cursor's row
			// count, e.g. two matching questions give "2".
			Cursor mCursor = languageOptionSelected == 2
					? mDbHelper.getQuestionListCursorDataHindi(i, languageOptionSelected)
					: mDbHelper.getQuestionListCursorData(i, languageOptionSelected);
			CategoryList.add(new CategoryListHolder(names[i], Integer.toString(mCursor.getCount()), 0, i));
			// Each cursor is closed inside the loop, before the next category is queried.
			mCursor.close();
		}
		mDbHelper.close();
		// A new adapter replaces the old one, which is how a language switch redraws every count.
		setListAdapter(new CategoryArrayAdapter(this, CategoryList));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		CategoryListHolder mCategory = CategoryList.get(position);
		// The class is picked by language, and the language is also sent as an extra so the list
		// reads the matching tables.
		Intent intent = new Intent(this, languageOptionSelected == 2
				? QuestionListViewActivityHindi.class : QuestionListViewActivity.class);
		intent.putExtra("CategoryListClickedPosition", mCategory.getId());
		intent.putExtra("CategoryListName", mCategory.getName());
		intent.putExtra("LanguageOptionSelected", languageOptionSelected);
		startActivity(intent);
	}

	/** The language button reloads the counts; each section button opens its pick list. */
	public void onClickHomeButton(View v) {
		// labels and intents grow together, so the dialog item at index n starts intents.get(n).
		List<String> labels = new ArrayList<String>();
		List<Intent> intents = new ArrayList<Intent>();
		Cursor mCursor;
		switch (v.getId()) {
		case R.id.language:
			// Flips 1 to 2 and 2 to 1, then reloads the counts; no dialog is shown.
			languageOptionSelected = languageOptionSelected == 2 ? 1 : 2;
			loadCategoryListView();
			return;
		case R.id.quiz: {
			CurrentAffairsDBAdapter mDbHelper = new CurrentAffairsDBAdapter(this);
			mDbHelper.createDatabase();
			mDbHelper.open();
			mCursor = mDbHelper.getCurrentAffairsMonthsTableCursorData(languageOptionSelected);
			// On an empty cursor moveToFirst leaves it after the last row, so the loop is skipped
			// and the dialog opens with no items.
			for (mCursor.moveToFirst(); !mCursor.isAfterLast(); mCursor.moveToNext()) {
				CurrentAffairsMonthsListHolder mMonth = new CurrentAffairsMonthsListHolder(
						mCursor.getString(mCursor.getColumnIndex("Months")),
						mCursor.getInt(mCursor.getColumnIndex("Type")));
				labels.add(mMonth.getQuestion());
				intents.add(new Intent(this, CurrentAffairsListActivity.class)
						.putExtra("MonthsListClickedPosition", mMonth.getType()));
			}
			mCursor.close();
			mDbHelper.close();
			break;
		}
		case R.id.notes: {
			CurrentAffairsDBAdapter mDbHelper = new CurrentAffairsDBAdapter(this);
			mDbHelper.createDatabase();
			mDbHelper.open();
			mCursor = mDbHelper.getNotes1TableCursorData(languageOptionSelected);
			for (mCursor.moveToFirst(); !mCursor.isAfterLast(); mCursor.moveToNext()) {
				IndiaGKNotes1ListHolder mNotes = new IndiaGKNotes1ListHolder(
						mCursor.getString(mCursor.getColumnIndex("notes1list")),
						mCursor.getInt(mCursor.getColumnIndex("currentaffairsdt")));
				labels.add(mNotes.getQuestion());
				intents.add(new Intent(this, IndiaGkNotes2Activity.class)
						.putExtra("MonthsListClickedPosition", mNotes.getNotes1ID())
						.putExtra("HeaderNotes1", mNotes.getQuestion()));
			}
			mCursor.close();
			mDbHelper.close();
			break;
		}
		case R.id.papers: {
			SolvedPaperDBAdapter mDbHelper = new SolvedPaperDBAdapter(this);
			mDbHelper.createDatabase();
			mDbHelper.open();
			mCursor = mDbHelper.getSolvedPaperHeaderTableCursorData(languageOptionSelected);
			for (mCursor.moveToFirst(); !mCursor.isAfterLast(); mCursor.moveToNext()) {
				SolvedQuestionPaperHeaderHolder mPaper = new SolvedQuestionPaperHeaderHolder(
						mCursor.getString(mCursor.getColumnIndex("Months")),
						mCursor.getInt(mCursor.getColumnIndex("Type")),
						mCursor.getInt(mCursor.getColumnIndex("Updated")));
				labels.add(mPaper.getQuestion());
				intents.add(new Intent(this, SolvedQuestionPaperTypeActivity.class)
						.putExtra("MonthsListClickedPosition", mPaper.getType()));
			}
			mCursor.close();
			mDbHelper.close();
			break;
		}
		case R.id.favorites: {
			FavoriteDBAdapter mDbHelper = new FavoriteDBAdapter(this);
			mDbHelper.createDatabase();
			mDbHelper.open();
			mCursor = mDbHelper.getFavoriteTableCursorData();
			for (mCursor.moveToFirst(); !mCursor.isAfterLast(); mCursor.moveToNext()) {
				FavoriteListHolder mFavorite = new FavoriteListHolder(
						mCursor.getString(mCursor.getColumnIndex("Questions")));
				// The intent is added before its label, so labels.size() is this row's zero-based
				// index; the third favorite gets 2, together with the total row count.
				intents.add(new Intent(this, FavoriteQuestionViewActivity.class)
						.putExtra("QuestionListClickedPosition", labels.size())
						.putExtra("QuestionClicked", mFavorite.getQuestion())
						.putExtra("ListCount", mCursor.getCount()));
				labels.add(mFavorite.getQuestion());
			}
			mCursor.close();
			mDbHelper.close();
			break;
		}
		// Any other view falls through to here and does nothing.
		default:
			return;
		}
		// The dialog's title is the tapped button's own text.
		showPickList(((Button) v).getText(), labels, intents);
	}

	private void showPickList(CharSequence title, List<String> labels, final List<Intent> intents) {
		new AlertDialog.Builder(this).setTitle(title)
				.setItems(labels.toArray(new String[labels.size()]), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The language extra is added when an item is picked, using the value
						// current at that moment.
						startActivity(intents.get(which).putExtra("LanguageOptionSelected", languageOptionSelected));
					}
				}).show();
	}
}
