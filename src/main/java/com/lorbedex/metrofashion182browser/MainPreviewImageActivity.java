/*
 * Displays a preview image fetched over HTTP and opens a photo grid on touch. The URL is showurl,
 * or the "IMGURL" extra if one was passed. onCreate stores the URL as the ImageView's tag, and
 * DownloadImagesTask reads that tag on a background thread, then sets the bitmap on the UI thread.
 * onCreate also starts SimpleIntentService, which broadcasts ACTION_RESP when it finishes.
 * ResponseReceiver is registered for that action for as long as the activity exists.
 */
package com.lorbedex.metrofashion182browser;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MainPreviewImageActivity extends Activity {

	private static final String APP_NAME = "CensusApiHook";
	private static final String MSGTHANKS = "Thanks!";
	private static final String MSGTHANKSAGAIN = "Thanks again!";
	private ArrayAdapter<String> listAdapter;

	private TextView activityView = null;
	private TextView outputView = null;
	private ListView listView = null;
	private Context activityContext = null;

	private MyApplication myapplication;

	public String showurl = "http://images.example/__im__2befree009968full__001__dpi300w236h380.jpg";
	Activity baseActivity = this;
	final MainPreviewImageActivity containerActivity = this;
	ImageView previewImageView = null;
	String URL1 = "http://www.images.example/__im__2befree009968full__001__dpi300w236h380.jpg";

	private ResponseReceiver receiver;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.browser_show_image_preview);

		activityContext = getApplicationContext();
		activityView = (TextView) findViewById(R.layout.myfirstimage);

		listView = (ListView) findViewById(R.id.listView1);

		myapplication = (MyApplication) getApplication();

		// If any extras are present, showurl is replaced even when "IMGURL" is absent, in which
		// case getString yields null.
		Bundle extras = this.getIntent().getExtras();
		if (extras != null) {
			String pickurl = extras.getString("IMGURL");
			this.showurl = pickurl;
		}

		// Seed the photo list with the bundled image
		Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.__im__2befree009968full__001__dpi300w236h380);
		MMStubImagePicker.fillphotolist(b);

		ImageView image = (ImageView) findViewById(R.id.previewImage);
		previewImageView = image;
		// The tag must be set before the task runs, because doInBackground reads the URL from it
		// rather than from the constructor argument.
		image.setTag(showurl);
		

		IntentFilter filter = new IntentFilter(ResponseReceiver.ACTION_RESP);

		// The action and category match the broadcast that SimpleIntentService sends, so this
		// receiver gets its completion callback.
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		receiver = new ResponseReceiver();
		registerReceiver(receiver, filter);

		DownloadImagesTask t = new DownloadImagesTask(this.showurl);
		t.execute(image);

		Intent msgIntent = new Intent(containerActivity, SimpleIntentService.class);
		startService(msgIntent);
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registration in onCreate, so the receiver is not left registered after
		// the activity is destroyed.
		unregisterReceiver(receiver);
		super.onDestroy();
	}
	

	/**
	 * Uptime in milliseconds of the last touch that was acted on; starting at 0 lets the first
	 * touch through.
	 */
	private int mLastTouched = 0;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
	  int now = (int)SystemClock.uptimeMillis();
	  // Touches within 250 ms of the last accepted one are passed on unhandled: touches at 1000
	  // and 1200 ms act only once, but one at 1300 ms acts again.
	  if ( (now - mLastTouched) < 250 ) {
	    return super.onTouchEvent(event);
	  } else {
	    mLastTouched = now;
	  }
	  Toast.makeText(activityContext,
	  "Loading photo gallery...",
	  Toast.LENGTH_SHORT).show();
	  
	  
		// Each accepted touch starts the image-loading service again and then opens the grid
		// screen.
		Intent msgIntent = new Intent(containerActivity, SimpleIntentService.class);
		startService(msgIntent);

		Intent showgrid = new Intent(baseActivity, GridViewActivity.class);
		startActivity(showgrid);
		
	  return super.onTouchEvent(event);
	}

	private class DownloadImagesTask extends AsyncTask<ImageView, Void, Bitmap> {
		ImageView imageView = null;
		String showurl = null;

		DownloadImagesTask(String url) {
			this.showurl = url;
		}

		@Override
		protected Bitmap doInBackground(ImageView... imageViews) {
			this.imageView = imageViews[0];
			// The URL comes from the view's tag, so the task's own showurl field does not affect
			// what is downloaded.
			String urldisplay = (String) imageView.getTag();
			return download_Image(urldisplay);
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			// result is null when the download failed, which leaves the view with no image.
			imageView.setImageBitmap(result);
		}

		private Bitmap download_Image(String url) {

			// Stays null if the URL, the connection or the decode throws, because the exception is
			// swallowed below.
			Bitmap bmp = null;
			try {
				URL imageUrl = new URL(url);
				HttpURLConnection con = (HttpURLConnection) imageUrl.openConnection();
				InputStream is = con.getInputStream();
				bmp = BitmapFactory.decodeStream(is);
				is.close();

			} catch (Exception e) {
			}
			return bmp;
		}
	}

	public class ResponseReceiver extends BroadcastReceiver {
		public static final String ACTION_RESP = "MESSAGE_PROCESSED";

		@Override
		public void onReceive(Context context, Intent intent) {
		}
	}

}
