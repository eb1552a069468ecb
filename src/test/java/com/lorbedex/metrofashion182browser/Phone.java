package com.lorbedex.metrofashion182browser;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** What Android does for the app under Robolectric: starts what it asks for and lets its background work end. */
final class Phone {

	/** Starts the activity an intent names, as Android would, and waits for the tasks it starts. */
	static Activity start(Intent intent) throws Exception {
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
		awaitTasks();
		return activity;
	}

	/** Waits for the AsyncTasks started so far, then delivers what they posted. */
	static void awaitTasks() throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		assertTrue(done.await(20, TimeUnit.SECONDS));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs each service the app has asked to start, as Android would, until it stops itself. */
	static void runStartedServices() throws Exception {
		Intent intent;
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
			Class<? extends Service> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
			ServiceController<? extends Service> service = Robolectric.buildService(cls, intent).create().startCommand(0, 1);
			for (int waited = 0; !shadowOf(service.get()).isStoppedBySelf(); waited += 20) {
				assertTrue("service still running", waited < 20000);
				Thread.sleep(20);
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** A user's tap, down then up, at the centre of the activity's content. */
	static void tap(Activity activity) {
		View content = activity.findViewById(android.R.id.content);
		int[] at = new int[2];
		content.getLocationInWindow(at);
		float x = at[0] + content.getWidth() / 2f, y = at[1] + content.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** The next activity the app asks for, waiting up to ms for a thread of its own to ask. */
	static Intent awaitStartedActivity(long ms) throws InterruptedException {
		Intent next = null;
		for (long waited = 0; next == null && waited < ms; waited += 20) {
			Thread.sleep(20);
			next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
		return next;
	}
}
