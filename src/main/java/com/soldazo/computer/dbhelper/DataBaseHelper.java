package com.soldazo.computer.dbhelper;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens computer.sqlite, which ships in the app's assets. createDataBase copies it once to the
 * database path, where both openDataBase and getReadableDatabase find it.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "computer.sqlite";
	private final Context mContext;
	private SQLiteDatabase mDataBase;

	public DataBaseHelper(Context context) {
		super(context, DB_NAME, null, 1);
		this.mContext = context;
	}

	/**
	 * Copies the shipped database unless an earlier call already did, so rows written since then
	 * are kept.
	 */
	public void createDataBase() throws IOException {
		File mDbFile = mContext.getDatabasePath(DB_NAME);
		if (mDbFile.exists()) {
			return;
		}
		mDbFile.getParentFile().mkdirs();
		InputStream mInput = mContext.getAssets().open(DB_NAME);
		OutputStream mOutput = new FileOutputStream(mDbFile);
		byte[] mBuffer = new byte[1024];
		int mLength;
		while ((mLength = mInput.read(mBuffer)) > 0) {
			mOutput.write(mBuffer, 0, mLength);
		}
		mOutput.close();
		mInput.close();
	}

	/** Opens the copied file read-write; each call replaces the handle of the one before. */
	public boolean openDataBase() throws SQLException {
		if (mDataBase != null) {
			mDataBase.close();
		}
		mDataBase = SQLiteDatabase.openDatabase(mContext.getDatabasePath(DB_NAME).getPath(), null,
				SQLiteDatabase.OPEN_READWRITE);
		return mDataBase != null;
	}

	@Override
	public synchronized void close() {
		if (mDataBase != null) {
			mDataBase.close();
		}
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
