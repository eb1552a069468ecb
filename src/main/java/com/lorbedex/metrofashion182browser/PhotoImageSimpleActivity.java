/*
 * Shows one bitmap from MMStubImagePicker.photolist, chosen by the "PHOTONUM" string extra, and
 * finishes on any touch. Index 0 is used if there are no extras, the value is not numeric, or it
 * is outside the list.
 */
package com.lorbedex.metrofashion182browser;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;

public class PhotoImageSimpleActivity extends Activity {

	ImageView image;
	private int photonum = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.browser_show_image_simple);

		String p;

		Bundle extras = this.getIntent().getExtras();

		if (extras == null) {
			Log.v("Error::PhotoImageSimpleActivity::onCreate", "Intent bundle extras PHOTONUM missing; default to 0.");
			photonum = 0;
		} else if (extras != null) {

			// A missing key gives null, and Integer.valueOf(null) throws NumberFormatException, so
			// that case also falls to index 0.
			p = extras.getString("PHOTONUM");

			int pp;
			try {
				pp = Integer.valueOf(p);

				// Accepts only 0 to length-1. With a 5-entry list, "3" selects index 3, while "7"
				// and "-1" fall back to 0.
				if ((pp < 0) || (MMStubImagePicker.photolist == null) || (pp >= MMStubImagePicker.photolist.length)) {
					Log.v("Error::PhotoImageSimpleActivity::onCreate",
							"Intent bundle extras PHOTONUM out of range; default to 0.");
					photonum = 0;
				} else {
					photonum = pp;
				}

			} catch (NumberFormatException e) {
				Log.v("Error::PhotoImageSimpleActivity::onCreate", "Exception thrown:" + e.getMessage());
				photonum = 0;
			}
		}

		image = (ImageView) findViewById(R.id.photoImage);
		image.setImageBitmap(MMStubImagePicker.photolist[photonum]);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Switch back to previous activity:
		finish();

		// finish() only schedules the activity to close, so the event still reaches the default
		// handler.
		return super.onTouchEvent(event);
	}

}
