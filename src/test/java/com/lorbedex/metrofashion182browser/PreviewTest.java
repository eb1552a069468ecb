/*
 * Runs MainPreviewImageActivity against the local ImageHost, which it reaches through the JVM's
 * HTTP proxy settings. Each test checks one of the following: what the activity shows, what it
 * puts in MMStubImagePicker's static lists, the service it starts, the broadcast that follows, or
 * what touches do. Phone.start also waits for the activity's AsyncTasks, and
 * Phone.runStartedServices runs the started service to its end. Each test reads the static lists
 * only after its own preview or service has filled them.
 */
package com.lorbedex.metrofashion182browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import stubs.ImageHost;

@RunWith(RobolectricTestRunner.class)
public class PreviewTest {
	private ImageHost host;
	/**
	 * The application's shadow records started services and activities, broadcasts and registered
	 * receivers, and each getNext call takes the next recorded start off the list.
	 */
	private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

	@Before
	public void startImageHost() throws Exception {
		host = ImageHost.start(0);
		host.proxyHttp();
	}

	@After
	public void stopImageHost() {
		host.stop();
	}

	private static Activity preview(String url) throws Exception {
		return Phone.start(new Intent(RuntimeEnvironment.getApplication(), MainPreviewImageActivity.class).putExtra("IMGURL", url));
	}

	private static Bitmap hostPicture(String name) throws Exception {
		// These are the same bytes the host serves for that file name, decoded, so sameAs compares
		// what the app downloaded with what was sent.
		byte[] jpeg = ImageHost.jpeg(name);
		return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
	}

	@Test
	public void previewShowsTheImageAtImgurlSeedsThePhotoListAndStartsTheService() throws Exception {
		Activity preview = preview("http://images.example/photo007.jpg");

		ImageView image = (ImageView) preview.findViewById(R.id.previewImage);
		assertTrue(((BitmapDrawable) image.getDrawable()).getBitmap().sameAs(hostPicture("photo007.jpg")));
		assertEquals(12, MMStubImagePicker.photolist.length);
		assertSame(MMStubImagePicker.photolist[0], MMStubImagePicker.photolist[11]);
		assertEquals(236, MMStubImagePicker.photolist[11].getWidth());
		assertEquals(64, MMStubImagePicker.thumblist[11].getWidth());
		assertEquals(88, MMStubImagePicker.thumblist[11].getHeight());
		assertEquals(SimpleIntentService.class.getName(), app.getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void aFailedFetchLeavesThePreviewEmpty() throws Exception {
		// The host answers 404 to any path that does not end in .jpg, so this fetch fails and the
		// ImageView holds a BitmapDrawable with no bitmap.
		Activity preview = preview("http://images.example/photo007.png");

		ImageView image = (ImageView) preview.findViewById(R.id.previewImage);
		assertNull(((BitmapDrawable) image.getDrawable()).getBitmap());
	}

	@Test
	public void theProcessWideStringListIsTheManifestsApplication() throws Exception {
		// The cast fails unless the application object is a MyApplication.
		MyApplication application = (MyApplication) preview("http://images.example/photo001.jpg").getApplication();

		assertTrue(application.getStrings().isEmpty());
	}

	/** The ACTION_RESP broadcast went out, and the preview's receiver is registered with a filter that Android matches it to. */
	private void assertTheResponseReachesThePreview() {
		Intent response = null;
		for (Intent sent : app.getBroadcastIntents())
			if (MainPreviewImageActivity.ResponseReceiver.ACTION_RESP.equals(sent.getAction())) response = sent;
		assertNotNull(response);
		boolean reached = false;
		for (ShadowApplication.Wrapper registered : app.getRegisteredReceivers())
			reached |= registered.broadcastReceiver instanceof MainPreviewImageActivity.ResponseReceiver
					&& registered.intentFilter.match(null, response, false, "") >= 0;
		assertTrue(reached);
	}

	@Test
	public void closingThePreviewUnregistersItsReceiver() throws Exception {
		// Built with no extras and destroyed at once; awaitTasks then lets any AsyncTask it
		// started finish before the receivers are checked.
		Robolectric.buildActivity(MainPreviewImageActivity.class).setup().destroy();
		Phone.awaitTasks();

		for (ShadowApplication.Wrapper registered : app.getRegisteredReceivers())
			assertFalse(registered.broadcastReceiver instanceof MainPreviewImageActivity.ResponseReceiver);
	}

	@Test
	public void theGalleryLoadDownloadsTwelvePhotosAndTellsThePreview() throws Exception {
		preview("http://images.example/photo001.jpg");
		Phone.runStartedServices();

		for (int i = 0; i < 12; i++) {
			String url = MMStubImagePicker.urllist[i];
			assertTrue(MMStubImagePicker.photolist[i].sameAs(hostPicture(url.substring(url.lastIndexOf('/') + 1))));
			assertEquals(64, MMStubImagePicker.thumblist[i].getWidth());
			assertEquals(88, MMStubImagePicker.thumblist[i].getHeight());
		}
		assertTheResponseReachesThePreview();
	}

	@Test
	public void withTheHostStoppedTheSlotsStayNullAndTheResponseStillGoesOut() throws Exception {
		preview("http://images.example/photo001.jpg");
		// The host is stopped after the preview's own fetch but before the service runs, so every
		// gallery download fails.
		host.stop();
		Phone.runStartedServices();

		for (int i = 0; i < 12; i++) {
			assertNull(MMStubImagePicker.photolist[i]);
			assertNull(MMStubImagePicker.thumblist[i]);
		}
		assertTheResponseReachesThePreview();
	}

	@Test
	public void aTouchOpensTheGalleryAndASecondWithin250msDoesNothing() throws Exception {
		Activity preview = preview("http://images.example/photo001.jpg");
		// Drops the service the preview asked for when it started, so the next check sees only the
		// one the tap asks for.
		app.clearStartedServices();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

		Phone.tap(preview);
		assertEquals("Loading photo gallery...", ShadowToast.getTextOfLatestToast());
		assertEquals(SimpleIntentService.class.getName(), app.getNextStartedService().getComponent().getClassName());
		assertEquals(GridViewActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());

		// The second tap comes 100 ms after the first, inside 250 ms, so it asks for neither a
		// service nor an activity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Phone.tap(preview);
		assertNull(app.getNextStartedService());
		assertNull(app.getNextStartedActivity());
	}

	@Test
	public void theGridShowsTwelveThumbnailsAndATapOpensThatPhoto() throws Exception {
		// This fills the picker lists that the grid reads, and the gallery is then started
		// directly without a tap.
		preview("http://images.example/photo001.jpg");
		Activity gallery = Phone.start(new Intent(RuntimeEnvironment.getApplication(), GridViewActivity.class));

		GridView grid = (GridView) gallery.findViewById(R.id.gridView1);
		assertEquals(12, grid.getCount());
		ImageView cell = (ImageView) grid.getAdapter().getView(2, null, grid).findViewById(R.id.grid_item_image);
		// assertSame shows that the cell holds thumblist's own bitmap, not a copy of it.
		assertSame(MMStubImagePicker.thumblist[2], ((BitmapDrawable) cell.getDrawable()).getBitmap());

		grid.performItemClick(cell, 2, grid.getItemIdAtPosition(2));
		Intent photo = app.getNextStartedActivity();
		assertEquals(PhotoImageSimpleActivity.class.getName(), photo.getComponent().getClassName());
		// The position arrives as the string "2", matching the getString read in
		// PhotoImageSimpleActivity.
		assertEquals("2", photo.getStringExtra("PHOTONUM"));
	}
}
