package com.soldazo.computer.update;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.soldazo.computer.R;
import com.soldazo.computer.adapter.CurrentAffairsDBAdapter;
import com.soldazo.computer.adapter.UpdatedQuestionListDBAdapter;
import com.soldazo.computer.dashboard.HomeActivity;
import com.soldazo.computer.dataholder.UpdateQuestionAndAnswerViewHolder;
import com.soldazo.computer.dbhelper.DataBaseUpdateHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * This {@code IntentService} does the app's actual work.
 * {@code SampleAlarmReceiver} (a {@code WakefulBroadcastReceiver}) holds a
 * partial wake lock for this service while the service does its work. When the
 * service is finished, it calls {@code completeWakefulIntent()} to release the
 * wake lock.
 */
public class SampleSchedulingService extends IntentService {

    public static final String TAG = "Scheduling Demo";
    // The URL of the page that is searched.
    public static final String URL = "http://www.google.com";
    // Text searched for in the downloaded page.
    public static final String SEARCH_STRING = "doodle";
    // An ID used to post the notification.
    public static final int NOTIFICATION_ID = 1;
    private Context mContext;
    private DataBaseUpdateHelper mDbHelper;
    private int recordCount = 0;
    private int lastIDValue = 0, newIDValue = 0;
    private List<UpdateQuestionAndAnswerViewHolder> UpdatedQuestionsList = null;
    private Cursor mCursor = null;
    private NotificationManager mNotificationManager;
    private CurrentAffairsDBAdapter mCurrentAffairsDBAdapter;
    NotificationCompat.Builder builder;
    private UpdatedQuestionListDBAdapter mUpdateQuesDBAdapter;
    long downloadedAlready = 0;
    private String DB_DOWNLOAD_PATH = "https://downloads.example/host/computerUpdated.sqlite";
    // The alarm's intent; its wake lock is released when the download and update tasks end.
    private Intent mWakefulIntent;

    public SampleSchedulingService() {
        super("SchedulingService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String urlString = URL;
        String result = "";
        try {
            mContext = getApplicationContext();
            mDbHelper = new DataBaseUpdateHelper(mContext);
            mWakefulIntent = intent;

            DatabaseDownloadTask mDatabaseDownloadTask =  new DatabaseDownloadTask();
            mDatabaseDownloadTask.execute();
            // Try to load data from the network.
            result = loadFromNetwork(urlString);

        } catch (IOException e) {
            Log.i(TAG, getString(R.string.connection_error));
        }
        // Look for the search text.
        if (result.indexOf(SEARCH_STRING) != -1) {
            Log.i(TAG, "Found doodle!!");
        } else {
           Log.i(TAG, "No doodle found. :-(");
        }
    }

    // Post a reminder notification that opens the home screen.
    private void sendNotification(String msg) {
        mNotificationManager = (NotificationManager)
                this.getSystemService(Context.NOTIFICATION_SERVICE);

        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, HomeActivity.class), 0);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setContentTitle(getString(R.string.doodle_alert))
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(msg))
                        .setContentText("Did you learn today's computer lesson?");

        mBuilder.setContentIntent(contentIntent);
        mBuilder.setAutoCancel(true);
        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }

    // Given a URL string, initiate a fetch operation.
    private String loadFromNetwork(String urlString) throws IOException {
        InputStream stream = null;
        String str = "";

        try {
            stream = downloadUrl(urlString);
            str = readIt(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
        return str;
    }
    // Given a string representation of a URL, sets up a connection and gets an input stream.
    private InputStream downloadUrl(String urlString) throws IOException {

        URL url = new URL(urlString);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setReadTimeout(10000 /* milliseconds */);
        conn.setConnectTimeout(15000 /* milliseconds */);
        conn.setRequestMethod("GET");
        conn.setDoInput(true);
        // Start the query
        conn.connect();
        return conn.getInputStream();
    }

    // Reads an InputStream and converts it to a String.
    private String readIt(InputStream stream) throws IOException {
        StringBuilder total = new StringBuilder();
        BufferedReader r = new BufferedReader(new InputStreamReader(stream));
        String line = r.readLine();
        while (line != null) {
            total.append(line);
            line = r.readLine();
        }
        r.close();
        return total.toString();
    }

    class DatabaseUpdateTask extends AsyncTask<Context, Integer, Boolean> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(Context... params) {
            try {
                UpdatedQuestionsList = new ArrayList<UpdateQuestionAndAnswerViewHolder>();
                mUpdateQuesDBAdapter = new UpdatedQuestionListDBAdapter(mContext);
                mUpdateQuesDBAdapter.open();
                mCursor = mUpdateQuesDBAdapter.getQuestionListCursorData();
                mCursor.moveToFirst();
                recordCount = mCursor.getCount();
                while (!mCursor.isAfterLast()) {
                    UpdatedQuestionsList.add(new UpdateQuestionAndAnswerViewHolder(mCursor.getInt(mCursor.getColumnIndex("Id")),
                            mCursor.getString(mCursor.getColumnIndex("Questions")),
                            mCursor.getString(mCursor.getColumnIndex("Answers")),
                            mCursor.getInt(mCursor.getColumnIndex("Favorite")),
                            mCursor.getString(mCursor.getColumnIndex("Options")),
                            mCursor.getInt(mCursor.getColumnIndex("Type")),
                            mCursor.getInt(mCursor.getColumnIndex("IntAns"))));
                    mCursor.moveToNext();
                }
                mCursor.close();
                mUpdateQuesDBAdapter.close();
                mCurrentAffairsDBAdapter = new CurrentAffairsDBAdapter(mContext);
                SharedPreferences pref = getSharedPreferences("lastIDValue", Context.MODE_PRIVATE);
                lastIDValue = pref.getInt("lastIDValue", 0);
                newIDValue = UpdatedQuestionsList.get(--recordCount).getId();

                Log.d("lastIDValue  ", lastIDValue + " newIDValue " + newIDValue);

                if (lastIDValue != newIDValue) {
                    SharedPreferences.Editor editor = getSharedPreferences("lastIDValue", Context.MODE_PRIVATE).edit();
                    editor.putInt("lastIDValue", newIDValue );
                    editor.commit();

                    // Drop the questions that were already seen, keep the new ones.
                    Iterator<UpdateQuestionAndAnswerViewHolder> iterator = UpdatedQuestionsList.iterator();
                    while(iterator.hasNext()) {
                        if (iterator.next().getId() <= lastIDValue) {
                            iterator.remove();
                        } else {
                            break;
                        }
                    }
                    for (int i = 0; i < UpdatedQuestionsList.size(); i++) {
                        mCurrentAffairsDBAdapter.addRow(UpdatedQuestionsList, i);
                    }
                }
                return true;
            } catch (Exception e) {
                return false;
            }

        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }

        @Override
        protected void onPostExecute(Boolean result) {


            if ( lastIDValue != newIDValue) {
                sendNotification(" Today's Computer GK Study.");
            }
            // Release the wake lock provided by the WakefulBroadcastReceiver.
            SampleAlarmReceiver.completeWakefulIntent(mWakefulIntent);
        }

    }



    class DatabaseDownloadTask extends AsyncTask<Context, Integer, Boolean> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(Context... params) {
            String DB_PATH = "/data/data/" + mContext.getPackageName() + "/databases/";
            InputStream mInputStream = null;
            FileOutputStream fos = null;
            try {

                // Databases directory of the app
                File currentDB = new File(DB_PATH);
                if (!currentDB.exists()) {
                    currentDB.mkdirs();
                }

                // Create new HTTP Client
                HttpParams httpParameters = new BasicHttpParams();
                // Set the timeout in milliseconds until a connection is established.
                int timeoutConnection = 5000;
                HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
                // Set the default socket timeout in milliseconds
                int timeoutSocket = 5000;
                HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
                // Create an HTTP client with the given custom parameters
                DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);

                //Define Method and URL
                final HttpGet httpGetRequest = new HttpGet(DB_DOWNLOAD_PATH);
                //Execute to receive the content of the response with an InputStream
                HttpResponse response = httpClient.execute(httpGetRequest);
                if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                    mInputStream = response.getEntity().getContent();
                    //Get the length of the downloaded content
                    final long downloadedLength = response.getEntity().getContentLength();
                    final String DB_NAME = "computerUpdated.sqlite";
                    fos = new FileOutputStream(DB_PATH + DB_NAME);
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = mInputStream.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                        Log.d("Update Database Copied: ", "New Computer DB" + mInputStream.toString() + " " + len);
                        downloadedAlready += len; //Getting already downloaded length
                    }
                    fos.flush();
                    fos.close();
                    mInputStream.close();
                    return true;
                } else {
                    return null;
                }
            } catch (Exception e) {
                try {
                    if (mInputStream != null) {
                        mInputStream.close();
                    }
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException ex) {
                }

                return false;
            }

        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // The update reads the downloaded file, so it runs only after a complete download.
            if (Boolean.TRUE.equals(result)) {
                DatabaseUpdateTask mDatabaseUpdateTask = new DatabaseUpdateTask();
                mDatabaseUpdateTask.execute();
            } else {
                // Release the wake lock provided by the WakefulBroadcastReceiver.
                SampleAlarmReceiver.completeWakefulIntent(mWakefulIntent);
            }
        }

    }

}
