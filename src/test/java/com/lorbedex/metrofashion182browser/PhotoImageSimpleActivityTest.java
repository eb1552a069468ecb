/*
 * Checks that PhotoImageSimpleActivity shows the photolist entry that its PHOTONUM extra picks,
 * falls back to entry 0, and closes on a touch.
 */
package com.lorbedex.metrofashion182browser;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhotoImageSimpleActivityTest {
	private final Bitmap[] photos = new Bitmap[12];

	@Before
	public void loadTwelveDifferentPhotos() {
		// Widths 1 to 12 make each bitmap distinct, and assertSame then shows the activity
		// displays the very object taken from photolist.
		for (int i = 0; i < 12; i++) photos[i] = Bitmap.createBitmap(i + 1, 1, Bitmap.Config.ARGB_8888);
		// This runs before each test, so every activity built afterwards reads these twelve
		// bitmaps.
		MMStubImagePicker.photolist = photos;
	}

	private static Activity photo(String photonum) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoImageSimpleActivity.class);
		if (photonum != null) intent.putExtra("PHOTONUM", photonum);
		return Robolectric.buildActivity(PhotoImageSimpleActivity.class, intent).setup().get();
	}

	private static Bitmap shown(Activity photo) {
		return ((BitmapDrawable) ((ImageView) photo.findViewById(R.id.photoImage)).getDrawable()).getBitmap();
	}

	@Test
	public void photonumPicksThePhotoAndAMissingBadOrOutOfRangeOneShowsPhotoZero() {
		assertSame(photos[2], shown(photo("2")));
		assertSame(photos[0], shown(photo(null)));
		assertSame(photos[0], shown(photo("abc")));
		// Index 12 is one past the last of the twelve entries (0 to 11), so it falls back to photo
		// 0 just as a missing or non-numeric value does.
		assertSame(photos[0], shown(photo("12")));
	}

	@Test
	public void anyTouchClosesThePhoto() {
		Activity photo = photo("2");
		Phone.tap(photo);

		assertTrue(photo.isFinishing());
	}
}
