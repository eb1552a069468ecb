package com.lorbedex.metrofashion182browser;

import android.app.IntentService;
import android.content.Intent;

/**
 * Loads the photos on the IntentService worker thread, then broadcasts ACTION_RESP when done.
 */
public class SimpleIntentService extends IntentService {

	public SimpleIntentService() {
		super("SimpleIntentService");
	}

	public static final String PARAM_IN_MSG = "imsg";
	public static final String PARAM_OUT_MSG = "omsg";

	public static final int THUMBNAIL_WIDTH = 66;
	public static final int THUMBNAIL_HEIGHT = 48;

	@Override
	protected void onHandleIntent(Intent intent) {

		/* Load photos (on a separate thread): */
		MMStubImagePicker.loadImages12();

		// Create a new intent and set the filter/action ...
		Intent broadcastIntent = new Intent();
		// Action and category must match MainPreviewImageActivity's filter for delivery.
		broadcastIntent.setAction(MainPreviewImageActivity.ResponseReceiver.ACTION_RESP);
		broadcastIntent.addCategory(Intent.CATEGORY_DEFAULT);
		
		// ... and send out a callback:
		this.sendBroadcast(broadcastIntent);
	}
}
