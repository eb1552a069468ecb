package com.lorbedex.metrofashion182browser;

import android.app.Application;

import java.util.ArrayList;

/**
 * Process-wide holder for a string list, reached through getApplication().
 */
public class MyApplication extends Application {

	public static final String APP_NAME = "AndroidExamples";
	private ArrayList<String> strings = null;

	@Override
	public void onCreate() {

		// Don't forget to call the super method here!
		super.onCreate();

		// Initialize strings to default value:
		this.strings = new ArrayList<String>();		
	}
	
	@Override
	public void onTerminate() {
	       super.onTerminate();
	}


	// Accessor getter method for ArrayList of Strings:
	public ArrayList<String> getStrings() {
		return this.strings;
	}

	// Accessor setter method for ArrayList of Strings:
	public void setStrings(ArrayList<String> stringsArrayList) {
		// Stores the caller's list itself, so later changes by the caller show through. Null is
		// kept and returned as is.
		this.strings = stringsArrayList;
	}

}
