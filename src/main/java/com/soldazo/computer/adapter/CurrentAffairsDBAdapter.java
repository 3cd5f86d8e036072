/*
 * Reads and updates current-affairs questions, notes and month lists in a SQLite database managed
 * by DataBaseHelper. A caller runs createDatabase, then open, which leaves a readable handle in
 * mDb. Each query method uses that handle, picks a table by language code and returns a cursor
 * already moved to its first row. updateRow and addRow fetch their own writable handle into the
 * same mDb field and close it, so open must run again before further queries.
 */
package com.soldazo.computer.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.soldazo.computer.dataholder.UpdateQuestionAndAnswerViewHolder;
import com.soldazo.computer.dbhelper.DataBaseHelper;

import java.io.IOException;
import java.util.List;

public class CurrentAffairsDBAdapter {
	
	protected static final String TAG = "CurrentAffairsDBAdapter";
	private SQLiteDatabase mDb;
	private final Context mContext;
	private DataBaseHelper mDbHelper;
	/**
	 * Table written by updateRow and addRow; the query methods name their tables in literal SQL
	 * instead.
	 */
	private String TABLE_NAME="CurrentAffairs";
	/**
	 * Holds the last entry copied by addRow.
	 */
	private UpdateQuestionAndAnswerViewHolder mUpdateQuestionList=null;
	
	public CurrentAffairsDBAdapter(Context context)
    {
		this.mContext = context;
		mDbHelper = new DataBaseHelper(mContext);
    }
	/**
	 * An IOException from the helper becomes an Error, which catch (Exception) blocks do not
	 * catch, so a failed copy stops the caller outright.
	 */
	public CurrentAffairsDBAdapter createDatabase() throws SQLException 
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
	/**
	 * Opens through the helper, closes it, then asks for a readable handle. The resulting mDb is
	 * what every get...CursorData method queries, so this must run first.
	 */
	public CurrentAffairsDBAdapter open() throws SQLException 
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
	/**
	 * Flags one row as favorite. The index passed in is zero-based: index 4 updates the row with
	 * Id 5. Exceptions are printed and swallowed, so a failed update gives the caller no signal.
	 */
	public void updateRow(int index){
		int rowId=index+1;
		try{
			mDbHelper.openDataBase();
			mDb =  mDbHelper.getWritableDatabase();
			ContentValues mValue = new ContentValues();
			mValue.put("Favorite", 1);
			int mRowAffected=mDb.update(TABLE_NAME, mValue, "Id="+rowId, null);
			Log.d(TAG,"mRowAffected "+mRowAffected);
			// Both the helper and the writable handle are closed here, leaving mDb pointing to a
			// closed database until open() runs again.
			this.close();
			mDb.close();
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	 
	 /**
	  * Copies the entry at index into CurrentAffairs and keeps the entry's own Id. index must be a
	  * valid index or get() throws. The result of insert is ignored, so a failed insert is not
	  * reported.
	  */
	 public void addRow(List<UpdateQuestionAndAnswerViewHolder> UpdatedQuestionsList, int index) {
		 
		 mUpdateQuestionList =UpdatedQuestionsList.get(index);
		 mDbHelper.openDataBase();
		 mDb = mDbHelper.getWritableDatabase();
		 ContentValues values = new ContentValues();
		 values.put("Id", mUpdateQuestionList.getId());
		 values.put("Questions", mUpdateQuestionList.getQuestions());
		 values.put("Answers", mUpdateQuestionList.getAnswers());
		 values.put("Favorite", mUpdateQuestionList.getFavorite());
		 values.put("Options", mUpdateQuestionList.getOptions());
		 values.put("Type", mUpdateQuestionList.getType());
		 values.put("IntAns", mUpdateQuestionList.getIntAns());
		 Log.d("Add Row to Table: ", mUpdateQuestionList.getQuestions());
		 mDb.insert(TABLE_NAME, null, values);
		 mDb.close(); 
	}
	public void close()
    {
    	mDbHelper.close();
    }
	/**
	 * Language 2 reads CurrentAffairs_Hi, while 1 or any other value reads CurrentAffairs.
	 * position is appended as a number to the WHERE clause: position 3 with language 2 runs
	 * "SELECT * FROM CurrentAffairs_Hi WHERE Type ==3".
	 */
	public Cursor getCurrentAffairsTableCursorData(int position, int languageOptionSelected)
    {
    	try 
    	{
    		String selectQuery = null;
    		
    		if(languageOptionSelected==1){
    			selectQuery = "SELECT * FROM CurrentAffairs WHERE Type ==";
    		}else if(languageOptionSelected==2){
    			selectQuery = "SELECT * FROM CurrentAffairs_Hi WHERE Type ==";
    		}
    		else{
    			selectQuery = "SELECT * FROM CurrentAffairs WHERE Type ==";
    		}
    		selectQuery=selectQuery+position;
    		Cursor mCur = mDb.rawQuery(selectQuery, null);
           
    		if (mCur != null)
    		{
    			// Moving once puts the cursor on the first row, so callers can read columns right
    			// away. On an empty result it lands past the end and moveToNext returns false.
    			mCur.moveToNext();
    		}
    		return mCur;
    	}
    	catch (SQLException mSQLException)
    	{
    		// The error is logged and rethrown unchanged, so callers still see the SQLException.
    		Log.e(TAG, "getTestData >>"+ mSQLException.toString());
    		throw mSQLException;
    	}
    } 
	
	/**
	 * Same pattern as the CurrentAffairs query, but on notes3 or notes3_Hi, matching position
	 * against currentaffairsdate.
	 */
	public Cursor getNotes3TableCursorData(int position, int languageOptionSelected)
    {
    	try 
    	{
          	String selectQuery = null;
          	if(languageOptionSelected==1){
    			selectQuery = "SELECT * FROM notes3 WHERE currentaffairsdate ==";
    		}else if(languageOptionSelected==2){
    			selectQuery = "SELECT * FROM notes3_Hi WHERE currentaffairsdate ==";
    		}else{
    			selectQuery = "SELECT * FROM notes3 WHERE currentaffairsdate ==";
    		}
    		selectQuery=selectQuery+position;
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
	
	/**
	 * Like getNotes3TableCursorData, but on notes2, or notes2_Hi for language 2.
	 */
	public Cursor getNotes2TableCursorData(int position, int languageOptionSelected)
    {
    	try 
    	{
          	String selectQuery = null;
          	if(languageOptionSelected==1){
    			selectQuery = "SELECT * FROM notes2 WHERE currentaffairsdate ==";
    		}else if(languageOptionSelected==2){
    			selectQuery = "SELECT * FROM notes2_Hi WHERE currentaffairsdate ==";
    		}else{
    			selectQuery = "SELECT * FROM notes2 WHERE currentaffairsdate ==";
    		}
    		selectQuery=selectQuery+position;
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
	
	/**
	 * Returns every row of CurrentAffairs, or of CurrentAffairs_Hi for language 2, with no filter.
	 */
	public Cursor getCurrentAffairsQuestionsTableCursorData( int languageOptionSelected)
    {
    	try 
    	{
    		String selectQuery = null;
    		
    		if(languageOptionSelected==1){
    			selectQuery = "SELECT * FROM CurrentAffairs";
    		}else if(languageOptionSelected==2){
    			selectQuery = "SELECT * FROM CurrentAffairs_Hi";
    		}
    		else{
    			selectQuery = "SELECT * FROM CurrentAffairs";
    		}
    	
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
	
	/**
	 * Unfiltered read of notes1, or of notes1_Hi for language 2.
	 */
	public Cursor getNotes1TableCursorData( int languageOptionSelected)
    {
    	try 
    	{
    		String selectQuery = null;
    		
    		if(languageOptionSelected==1){
    			selectQuery = "SELECT * FROM notes1";
    		}else if(languageOptionSelected==2){
    			selectQuery = "SELECT * FROM notes1_Hi";
    		}
    		else{
    			selectQuery = "SELECT * FROM notes1";
    		}
    	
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
	
	
	/**
	 * Unfiltered read of CurrentAffairsMonths_Hi for language 2 and of CurrentAffairsMonths for
	 * any other value.
	 */
	public Cursor getCurrentAffairsMonthsTableCursorData( int languageOptionSelected)
    {
    	try 
    	{
    		String selectQuery = null;
            if(languageOptionSelected==1){
    			
    			selectQuery = "SELECT * FROM CurrentAffairsMonths";
    		}else if(languageOptionSelected==2){    			
    			
    			selectQuery = "SELECT * FROM CurrentAffairsMonths_Hi";
    		}
    		else{    			
    			
    			selectQuery = "SELECT * FROM CurrentAffairsMonths";
    		}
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
}
