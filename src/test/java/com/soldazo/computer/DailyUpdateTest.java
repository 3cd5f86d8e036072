/*
 * Drives the daily update end to end under Robolectric: a local HTTPS server hands out a generated
 * update database, the alarm the home screen set is fired, and the service's background work is
 * run to the end. Tests then check which CurrentAffairs rows exist, how many notifications were
 * posted and where their tap leads. One test serves the same file twice and then a larger one,
 * showing that rows are added once and a notification appears only when rows were added; the other
 * serves nothing and expects no change.
 */
package com.soldazo.computer;

import static com.soldazo.computer.Screens.app;
import static com.soldazo.computer.Screens.home;
import static com.soldazo.computer.Screens.idle;
import static com.soldazo.computer.Screens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.soldazo.computer.dashboard.HomeActivity;
import com.soldazo.computer.update.SampleSchedulingService;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPowerManager;

/**
 * The update file is served as the service asks for it: the test JVM's hosts file maps
 * downloads.example to this machine, and a server here answers on port 443 with a certificate
 * for that name, which the test JVM trusts.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyUpdateTest {

	/**
	 * The app's data directory in the same absolute form DataBaseUpdateHelper uses; it is emptied
	 * after each test so the next one starts with nothing downloaded.
	 */
	private static final File APP_DIR = new File("/data/data/com.soldazo.computer");
	/**
	 * AsyncTasks wait in this executor until runAll, which lets fireAlarm check that the wake lock
	 * is still held while the work is pending.
	 */
	private final PausedExecutorService executor = new PausedExecutorService();
	private static final String PASSWORD = "downloads";
	/**
	 * One PKCS12 file per test class holds the server's key and also serves as the JVM's trust
	 * store.
	 */
	private static File keys;
	private HttpsServer server;
	/**
	 * null makes the server answer 404, the state of a day with no update to download.
	 */
	private byte[] served;

	@BeforeClass
	public static void makeCertificate() throws Exception {
		// Only a unique path is wanted; the empty file is deleted so that keytool creates the
		// store itself.
		keys = File.createTempFile("downloads", ".p12");
		keys.delete();
		keys.deleteOnExit();
		// The subject alternative name matches the host the service connects to, so hostname
		// checking passes against this self-signed certificate.
		Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
				"-alias", "downloads", "-keyalg", "RSA", "-dname", "CN=downloads.example",
				"-ext", "SAN=dns:downloads.example", "-validity", "2", "-storetype", "PKCS12",
				"-keystore", keys.getPath(), "-storepass", PASSWORD).inheritIO().start();
		// A nonzero exit means no key store was written and every later step would fail.
		assertEquals(0, keytool.waitFor());
		// Set JVM-wide, so default TLS connections made afterwards trust the generated
		// certificate.
		System.setProperty("javax.net.ssl.trustStore", keys.getPath());
		System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
	}

	@Before
	public void serveUpdates() throws Exception {
		// Routes AsyncTask work into the paused executor for this test.
		ShadowPausedAsyncTask.overrideExecutor(executor);
		KeyStore store = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(keys)) {
			store.load(in, PASSWORD.toCharArray());
		}
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(store, PASSWORD.toCharArray());
		SSLContext tls = SSLContext.getInstance("TLS");
		// Only the server key matters here; null trust managers and random source leave those to
		// the defaults.
		tls.init(keyManagers.getKeyManagers(), null, null);
		// Port 443 on loopback matches the default HTTPS port of the update URL; a backlog of 0
		// takes the system default.
		server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(tls));
		server.createContext("/host/computerUpdated.sqlite", exchange -> {
			if (served == null) {
				// A length of -1 sends the 404 with no body.
				exchange.sendResponseHeaders(404, -1);
			} else {
				// The exact length is declared before the body is written.
				exchange.sendResponseHeaders(200, served.length);
				try (OutputStream body = exchange.getResponseBody()) {
					body.write(served);
				}
			}
			exchange.close();
		});
		server.start();
	}

	@After
	public void removeDownloads() {
		// stop(0) shuts down without waiting, freeing port 443 for the next test's server.
		server.stop(0);
		executor.shutdown();
		// The file goes first because File.delete fails on a directory that is not empty.
		new File(APP_DIR, "databases/computerUpdated.sqlite").delete();
		new File(APP_DIR, "databases").delete();
		APP_DIR.delete();
	}

	/** An update file whose CurrentAffairs holds rows with Ids 1 to count. */
	private static byte[] updateFile(int count) throws Exception {
		// Builds the file in a temporary database; with count 3 it holds Ids 1 to 3 with texts
		// U1/UA1/UO1 and so on, all with Favorite 0, Type 3 and IntAns 2.
		File file = File.createTempFile("update", ".sqlite");
		file.delete();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
		db.execSQL("CREATE TABLE CurrentAffairs (Id INTEGER PRIMARY KEY, Questions TEXT, Answers TEXT, "
				+ "Favorite INTEGER, Options TEXT, Type INTEGER, IntAns INTEGER)");
		for (int id = 1; id <= count; id++) {
			db.execSQL("INSERT INTO CurrentAffairs VALUES (?, ?, ?, 0, ?, 3, 2)",
					new Object[] { id, "U" + id, "UA" + id, "UO" + id });
		}
		db.close();
		byte[] bytes = Files.readAllBytes(file.toPath());
		file.delete();
		return bytes;
	}

	/** Fires the alarm that the home screen set, then runs what it starts to the end. */
	private void fireAlarm() throws Exception {
		AlarmManager alarms = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
		// Sending the alarm's PendingIntent delivers the broadcast to SampleAlarmReceiver, and
		// idle runs it on the main looper.
		shadowOf(alarms).peekNextScheduledAlarm().operation.send();
		idle();
		Intent started = shadowOf(app()).getNextStartedService();
		assertEquals(SampleSchedulingService.class.getName(), started.getComponent().getClassName());
		// The started intent is handed to the service by hand, since Robolectric does not run
		// started services on its own.
		Robolectric.buildIntentService(SampleSchedulingService.class, started).create().handleIntent();
		// The alarm's wake lock lasts until the download and the update have ended.
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		// Runs until neither the main looper nor the executor has work, because a finished task
		// may post to the looper and that may queue further tasks.
		do {
			idle();
		} while (executor.runAll() > 0);
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	/**
	 * Clears what it returns, so each call reports only notifications posted since the previous
	 * call.
	 */
	private static List<Notification> notifications() {
		NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
		List<Notification> posted = shadowOf(manager).getAllNotifications();
		manager.cancelAll();
		return posted;
	}

	@Test
	public void newRowsOfTheDailyDownloadAreAddedOnce() throws Exception {
		home();
		served = updateFile(3);
		// The first run adds all three rows and posts one notification that opens HomeActivity.
		fireAlarm();
		assertTrue(new File(APP_DIR, "databases/computerUpdated.sqlite").exists());
		assertEquals(Arrays.asList("1|U1|UA1|UO1|3|2", "2|U2|UA2|UO2|3|2", "3|U3|UA3|UO3|3|2"),
				rows("SELECT Id, Questions, Answers, Options, Type, IntAns FROM CurrentAffairs ORDER BY Id"));
		List<Notification> posted = notifications();
		assertEquals(1, posted.size());
		assertTrue(shadowOf(posted.get(0)).getBigText().toString().contains("Today's Computer GK Study."));
		assertEquals(HomeActivity.class.getName(),
				shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());

		// The same file served again adds nothing, so no notification is posted.
		fireAlarm();
		assertEquals(3, rows("SELECT Id FROM CurrentAffairs").size());
		assertEquals(0, notifications().size());

		// Five served rows against three stored: only Ids 4 and 5 are new, and one notification
		// follows.
		served = updateFile(5);
		fireAlarm();
		assertEquals(Arrays.asList("1", "2", "3", "4", "5"), rows("SELECT Id FROM CurrentAffairs ORDER BY Id"));
		assertEquals(1, notifications().size());
	}

	@Test
	public void aFailedDownloadLeavesTheQuestionsAsTheyWere() throws Exception {
		home();
		// served is still null, so the download gets a 404.
		fireAlarm();
		assertEquals(0, rows("SELECT Id FROM CurrentAffairs").size());
		assertEquals(0, notifications().size());
	}
}
