/*
 * Reads favorited questions and stores new favorites in the app's SQLite database through
 * DataBaseHelper. open leaves a readable handle in mDb for getFavoriteTableCursorData, which
 * merges favorite rows from two tables. addRow numbers each new favorite from a counter kept in
 * SharedPreferences and writes it through a second helper, replacing mDb with a writable handle
 * that it then closes.
 */
package com.soldazo.computer.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.soldazo.computer.dbhelper.DataBaseHelper;

import java.io.IOException;

public class FavoriteDBAdapter {
	
	protected static final String TAG = "FavoriteDBAdapter";
	private SQLiteDatabase mDb;
	private final Context mContext;
	private DataBaseHelper mDbHelper;
	/**
	 * Used only by addRow; close() releases mDbHelper, not this helper.
	 */
	private DataBaseHelper mFavDbHelper;
	private static final String RECORD_NAME = "RecordData";
	private static final String RECORD_VALUE = "Value1";
	/**
	 * Last id read from preferences and assigned by addRow.
	 */
	private int recordIdValue = 0;
	public FavoriteDBAdapter(Context context)
    {
		this.mContext = context;
		mDbHelper = new DataBaseHelper(mContext);
		// FavoriteCurrentAffairs is a table of the same shipped database.
		mFavDbHelper = new DataBaseHelper(mContext);
    }
	public FavoriteDBAdapter createDatabase() throws SQLException 
	 {
		 try 
		 {
			 mDbHelper.createDataBase();
		 }
		 catch (IOException mIOException) 
		 {
			 Log.e(TAG, mIOException.toString() + "  UnableToCreateDatabase");
			 throw new Error("UnableToCreateDatabase");
		 }
		 return this;
	 }
	public FavoriteDBAdapter open() throws SQLException 
    {
    	try 
    	{
    		mDbHelper.openDataBase();
    		mDbHelper.close();
    		mDb = mDbHelper.getReadableDatabase();
    	} 
    	catch (SQLException mSQLException)
    	{
    		Log.e(TAG, "open >>"+ mSQLException.toString());
    		throw mSQLException;
    	}
    	return this;
    }
	public void close()
    {
    	mDbHelper.close();
    }
	/* Get favorite table cursor data */
	public Cursor getFavoriteTableCursorData()
    {
    	try 
    	{
    		// UNION drops duplicate question-and-answer pairs across the two tables, and only
    		// these two columns come back. Rows that addRow writes to FavoriteCurrentAffairs are
    		// not read here.
    		String selectQuery = "SELECT Questions, Answers FROM Questions WHERE Favorite == 1 UNION SELECT Questions, Answers FROM CurrentAffairs WHERE Favorite == 1";
    		Cursor mCur = mDb.rawQuery(selectQuery, null); 
    		if (mCur != null)
    		{
    			mCur.moveToNext();
    		}
    		return mCur;
    	}
    	catch (SQLException mSQLException)
    	{
    		Log.e(TAG, "getTestData >>"+ mSQLException.toString());
    		throw mSQLException;
    	}
    } 
	
	 public void addRow(String Questions  ,String Answers, boolean favorite, String Options) {
		 try{
		 	SharedPreferences myPrefs = mContext.getSharedPreferences(RECORD_NAME, Context.MODE_PRIVATE);
			// The stored counter starts at 0 when absent, so the first favorite gets Id 1, the
			// next Id 2, and so on.
			recordIdValue = myPrefs.getInt(RECORD_VALUE, 0);
			recordIdValue=recordIdValue+1;
			Log.d("Record Value Added = ", Integer.toString(recordIdValue));
			// The incremented counter is saved before the insert, so an id is used up even if the
			// insert below fails.
			myPrefs.edit().putInt(RECORD_VALUE, recordIdValue).apply();
			mFavDbHelper.openDataBase();
			 mDb = mFavDbHelper.getWritableDatabase();
			 ContentValues values = new ContentValues();
			 values.put("Id", recordIdValue);
			 values.put("Questions", Questions);
			 values.put("Answers", Answers);
			 values.put("Favorite", favorite);
			 values.put("Options", Options);
			 Log.d("Add Row to Table: ", Questions);
			 // The return value of insert, -1 on failure, is ignored.
			 mDb.insert("FavoriteCurrentAffairs", null, values);
			 mDb.close();
	}
	 catch (Exception e){
		 // Any exception is printed and dropped, and the caller gets no signal.
		 e.printStackTrace();
	 }
}
}
