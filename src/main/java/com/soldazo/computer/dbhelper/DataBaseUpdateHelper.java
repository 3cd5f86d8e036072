package com.soldazo.computer.dbhelper;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

/**
 * Opens computerUpdated.sqlite where SampleSchedulingService downloads it, in its DB_PATH.
 */
public class DataBaseUpdateHelper {

	private final String mPath;

	public DataBaseUpdateHelper(Context context) {
		mPath = "/data/data/" + context.getPackageName() + "/databases/computerUpdated.sqlite";
	}

	/** Fails with an SQLException when nothing has been downloaded yet. */
	public SQLiteDatabase openDataBase() throws SQLException {
		return SQLiteDatabase.openDatabase(mPath, null, SQLiteDatabase.OPEN_READONLY);
	}
}
