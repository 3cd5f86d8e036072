package com.soldazo.computer.adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.soldazo.computer.dbhelper.DataBaseUpdateHelper;

/**
 * Reads the questions of the downloaded update database through DataBaseUpdateHelper.
 */
public class UpdatedQuestionListDBAdapter {

	private SQLiteDatabase mDb;
	private final DataBaseUpdateHelper mDbHelper;

	public UpdatedQuestionListDBAdapter(Context context) {
		mDbHelper = new DataBaseUpdateHelper(context);
	}

	public UpdatedQuestionListDBAdapter open() throws SQLException {
		mDb = mDbHelper.openDataBase();
		return this;
	}

	public void close() {
		mDb.close();
	}

	/** Every row of the update's CurrentAffairs table, oldest Id first, as the service expects. */
	public Cursor getQuestionListCursorData() {
		return mDb.rawQuery("SELECT * FROM CurrentAffairs ORDER BY Id", null);
	}
}
