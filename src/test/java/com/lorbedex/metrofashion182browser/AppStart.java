package com.lorbedex.metrofashion182browser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubs.ImageHost;

/**
 * The app's start (not a test): runs it under Robolectric as a phone would, with the stand-in image
 * host, and plays a user's taps. Each screen is printed and saved to target/screens/.
 * Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // draws the screens' pixels
public class AppStart {
	/**
	 * Numbers the printout and the PNG of each screen, so the files sort in the order the screens
	 * were seen.
	 */
	private int screens = 0;

	@Test
	public void run() throws Exception {
		ImageHost host = ImageHost.start(0);
		// This is set before any activity starts, so every fetch the app makes reaches the local
		// host.
		host.proxyHttp();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());

		show(Phone.start(launch));
		// The first screen asks for the next one from its own thread, so this polls for it for up
		// to 5 seconds.
		Activity preview = Phone.start(Phone.awaitStartedActivity(5000));
		Phone.runStartedServices();
		show(preview);

		Phone.tap(preview);
		Activity gallery = Phone.start(shadowOf(preview).getNextStartedActivity());
		Phone.runStartedServices();
		show(gallery);

		AdapterView<?> grid = (AdapterView<?>) gallery.findViewById(R.id.gridView1);
		// Clicks position 0, passing its first visible cell and its id, as a tap on the first
		// thumbnail would.
		grid.performItemClick(grid.getChildAt(0), 0, grid.getItemIdAtPosition(0));
		Activity photo = Phone.start(shadowOf(gallery).getNextStartedActivity());
		show(photo);

		Phone.tap(photo);
		System.out.println("tap: " + photo.getLocalClassName() + (photo.isFinishing() ? " closed" : " still open"));
		host.stop();
	}

	/** Prints and saves the screen after the user has looked at it for a second. */
	private void show(Activity activity) throws Exception {
		// Runs whatever the main looper has due within one second, before the screen is captured.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		System.out.println("screen " + ++screens + ": " + activity.getLocalClassName());
		describe(activity.findViewById(android.R.id.content));
		View window = activity.getWindow().getDecorView();
		Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(picture));
		File file = new File("target/screens", screens + "-" + activity.getLocalClassName() + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("  saved " + file);
	}

	private static void describe(View view) {
		// Prints only views that have a positive id whose top byte is 0x7f, naming each by its
		// resource entry name.
		if (view.getId() > 0 && view.getId() >>> 24 == 0x7f) {
			String shows = view.getClass().getSimpleName();
			if (view instanceof AdapterView) shows += ", " + ((AdapterView<?>) view).getCount() + " items";
			if (view instanceof ImageView) {
				Drawable d = ((ImageView) view).getDrawable();
				Bitmap b = d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
				shows += b != null ? ", image " + b.getWidth() + "x" + b.getHeight() : d != null ? ", " + d.getClass().getSimpleName() : ", empty";
			}
			System.out.println("  " + view.getResources().getResourceEntryName(view.getId()) + ": " + shows);
		}
		// An AdapterView's children are recycled cells, so it is summed up by its item count and
		// its children are not walked.
		if (view instanceof ViewGroup && !(view instanceof AdapterView))
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) describe(((ViewGroup) view).getChildAt(i));
	}
}
