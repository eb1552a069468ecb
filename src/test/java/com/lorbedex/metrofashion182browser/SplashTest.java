/*
 * Checks that the splash screen hands over to MainPreviewImageActivity with a picked IMGURL after
 * a wait, or sooner on a touch.
 */
package com.lorbedex.metrofashion182browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Test
	public void afterThreeSecondsTheSplashFinishesAndOpensThePreviewOfAPickedUrl() throws Exception {
		Activity splash = Robolectric.buildActivity(MMActivitySplash0033.class).setup().get();
		// Nothing starts in the first 2.5 s, and a start then comes within the next 2.5 s, which
		// puts the hand-over between 2.5 and 5 s of real time.
		assertNull(Phone.awaitStartedActivity(2500));

		Intent preview = Phone.awaitStartedActivity(2500);
		assertNotNull(preview);
		assertTrue(splash.isFinishing());
		assertEquals(MainPreviewImageActivity.class.getName(), preview.getComponent().getClassName());
		assertTrue(preview.getStringExtra("IMGURL").matches("http://images\\.example/photo0\\d\\d\\.jpg"));
	}

	@Test
	public void aTouchEndsTheWaitEarly() throws Exception {
		Activity splash = Robolectric.buildActivity(MMActivitySplash0033.class).setup().get();
		Phone.tap(splash);

		assertNotNull(Phone.awaitStartedActivity(1000));
		assertTrue(splash.isFinishing());
	}
}
