/*
 * Resolves the launcher class from the package manager's launch intent, builds it to the resumed
 * state and drains the main looper before reading views. Each adapter row must hold listdisplay
 * and total text views, which are printed as a pair. The decor view is then drawn into a bitmap of
 * its own size and saved as PNG.
 */
package com.soldazo.computer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, not a test: launches the app's launcher activity under Robolectric as the phone
 * would, prints the screen's title and rows and writes target/home.png. Run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
		// Runs pending main-thread work so the list is filled before its rows are read.
		shadowOf(Looper.getMainLooper()).idle();

		System.out.println("Screen: " + home.getTitle() + " (" + launcher.getSimpleName() + ")");
		ListView list = (ListView) home.findViewById(android.R.id.list);
		ListAdapter rows = list.getAdapter();
		for (int i = 0; i < rows.getCount(); i++) {
			View row = rows.getView(i, null, list);
			System.out.println("  " + ((TextView) row.findViewById(R.id.listdisplay)).getText()
					+ " | " + ((TextView) row.findViewById(R.id.total)).getText());
		}

		View decor = home.getWindow().getDecorView();
		// The bitmap matches the decor view's laid-out size, and createBitmap throws if either
		// dimension is zero.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// The target directory must already exist, because FileOutputStream does not create
		// directories.
		try (FileOutputStream out = new FileOutputStream("target/home.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/home.png");
	}
}
