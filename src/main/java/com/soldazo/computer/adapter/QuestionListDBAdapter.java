/*
 * Reads category questions from the Questions tables and flags single questions as favorites in
 * the app's SQLite database. Callers run createDatabase and open first, which leaves a readable
 * handle in mDb for the two query methods. Each query picks a table by language code, filters by
 * cat_id and returns a cursor placed on its first row. updateRow swaps a writable handle into the
 * same field and then closes it.
 */
package com.soldazo.computer.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.soldazo.computer.dbhelper.DataBaseHelper;

import java.io.IOException;

public class QuestionListDBAdapter {
	
	protected static final String TAG = "QuestionListDBAdapter";
	private SQLiteDatabase mDb;
	private final Context mContext;
	private DataBaseHelper mDbHelper;
	/**
	 * Table written by updateRow; the queries name their tables directly.
	 */
	private String TABLE_NAME="Questions";
	public QuestionListDBAdapter(Context context)
    {
		this.mContext = context;
		mDbHelper = new DataBaseHelper(mContext);
    }
	/**
	 * Copy failures are rethrown as Error, not SQLException, so catch blocks for Exception do not
	 * stop them.
	 */
	public QuestionListDBAdapter createDatabase() throws SQLException 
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
	 * The readable handle set here is the one the cursor methods use; before open runs, mDb is
	 * still null.
	 */
	public QuestionListDBAdapter open() throws SQLException 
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
	/**
	 * index is zero-based: index 0 flags the row with Id 1 as favorite. Errors are printed and
	 * dropped. The handle is closed afterward, so call open() again before the next query.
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
			this.close();
			mDb.close();
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Language 2 reads Questions_Hi and any other value reads Questions. position becomes the
	 * cat_id, so position 4 with language 1 runs "SELECT * FROM Questions WHERE cat_id == 4".
	 */
	public Cursor getQuestionListCursorData( int position, int languageOptionSelected)
    {
    	try 
    	{
    		String selectQuery = null;
    		if(languageOptionSelected==1){
    			selectQuery = "SELECT * FROM Questions WHERE cat_id == ";
    		}else if(languageOptionSelected==2){
    			selectQuery = "SELECT * FROM Questions_Hi WHERE cat_id == ";
    		}
    		else{
    			selectQuery = "SELECT * FROM Questions WHERE cat_id == ";
    		}
    		selectQuery= selectQuery+position;
    		Cursor mCur = mDb.rawQuery(selectQuery, null);
           
    		if (mCur != null)
    		{
    			// One step forward puts the cursor on the first matching row; with no match it
    			// sits past the end.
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
	 * Same as getQuestionListCursorData, but on QuestionsHindi, or on QuestionsHindi_Hi for
	 * language 2. For example, position 2 with language 2 runs "SELECT * FROM QuestionsHindi_Hi
	 * WHERE cat_id == 2".
	 */
	public Cursor getQuestionListCursorDataHindi( int position, int languageOptionSelected)
    {
    	try 
    	{
    		String selectQuery = null;
    		if(languageOptionSelected==1){
    			selectQuery = "SELECT * FROM QuestionsHindi WHERE cat_id ==  ";
    		}else if(languageOptionSelected==2){
    			selectQuery = "SELECT * FROM QuestionsHindi_Hi WHERE cat_id == ";
    		}
    		else{
    			selectQuery = "SELECT * FROM QuestionsHindi WHERE cat_id ==  ";
    		}    		
    		selectQuery= selectQuery+position;
    		Cursor mCur = mDb.rawQuery(selectQuery, null);
           
    		if (mCur != null)
    		{
    			mCur.moveToNext();
    		}
    		return mCur;
    	}
    	catch (SQLException mSQLException)
    	{
    		// Logged and rethrown, so the caller still receives the original SQLException.
    		Log.e(TAG, "getTestData >>"+ mSQLException.toString());
    		throw mSQLException;
    	}
    }
	
}
