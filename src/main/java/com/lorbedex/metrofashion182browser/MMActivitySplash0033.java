package com.lorbedex.metrofashion182browser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

// Basic splash view|activity, show the splash for a fixed interval then open the preview of a randomly picked image

public class MMActivitySplash0033 extends Activity {

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		final MMActivitySplash0033 splash=this;
		
		Thread splashTread = new Thread() {
			@Override
			public void run() {
				try {
					int waited = 0;
					// Waits in 100 ms steps until 3000 ms pass or a touch clears _active, so a tap
					// skips the rest of the wait.
					while (_active && (waited < _splashTime)) {
						sleep(100);
						if (_active) {
							waited += 100;
						}
					}
				} catch (InterruptedException e) {
					// do nothing
				} finally {
					// In finally, so the preview opens with a random url even when the sleep is
					// interrupted.
					finish();
					String pickurl = MMStubImagePicker.pick();
					Intent myIntent=new Intent(splash,MainPreviewImageActivity.class);
					myIntent.putExtra("IMGURL",pickurl);
	        startActivity(myIntent);
				}
			}
		};
		splashTread.start();

	}
	
	protected boolean _active = true;
	protected int _splashTime = 3000; // 3 seconds wait

	@Override
	public boolean onTouchEvent(MotionEvent evt) {
		if (evt.getAction() == MotionEvent.ACTION_DOWN) {
			_active = false;
		}
		return true;
	}

}
