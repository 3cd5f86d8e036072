package com.soldazo.computer.adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.soldazo.computer.dbhelper.DataBaseHelper;

import java.io.IOException;

/**
 * Reads the solved paper tables through DataBaseHelper. Language option 2 selects the _Hi table,
 * and any other value selects the default table.
 */
public class SolvedPaperDBAdapter {

	protected static final String TAG = "SolvedPaperDBAdapter";
	private SQLiteDatabase mDb;
	private DataBaseHelper mDbHelper;

	public SolvedPaperDBAdapter(Context context) {
		mDbHelper = new DataBaseHelper(context);
	}

	public SolvedPaperDBAdapter createDatabase() throws SQLException {
		try {
			mDbHelper.createDataBase();
		} catch (IOException mIOException) {
			Log.e(TAG, mIOException.toString() + "  UnableToCreateDatabase");
			throw new Error("UnableToCreateDatabase");
		}
		return this;
	}

	public SolvedPaperDBAdapter open() throws SQLException {
		mDbHelper.openDataBase();
		mDbHelper.close();
		mDb = mDbHelper.getReadableDatabase();
		return this;
	}

	public void close() {
		mDbHelper.close();
	}

	private static String table(String name, int languageOptionSelected) {
		return languageOptionSelected == 2 ? name + "_Hi" : name;
	}

	/** Every paper header, the rows the home screen lists. */
	public Cursor getSolvedPaperHeaderTableCursorData(int languageOptionSelected) {
		return mDb.rawQuery("SELECT * FROM " + table("SolvedPaperHeader", languageOptionSelected), null);
	}

	/** The paper types whose Type is position, the header's Type. */
	public Cursor getSolvedPaperTypeTableCursorData(int position, int languageOptionSelected) {
		return mDb.rawQuery("SELECT * FROM " + table("SolvedPaperType", languageOptionSelected)
				+ " WHERE Type = ?", new String[] { Integer.toString(position) });
	}

	/** The questions whose QuestionType is position, the paper type's QuestionType. */
	public Cursor getQuestionListTableCursorData(int position, int languageOptionSelected) {
		return mDb.rawQuery("SELECT * FROM " + table("SolvedPaperQuestions", languageOptionSelected)
				+ " WHERE QuestionType = ?", new String[] { Integer.toString(position) });
	}
}
