/*
 * Picks image URLs at random from a fixed list and loads batches of twelve of them into shared
 * static arrays of full bitmaps and 64 by 88 thumbnails. pick and pick12 draw with replacement, so
 * a batch can repeat a URL. loadImages12 downloads each URL in urllist over HTTP and fills
 * photolist and thumblist. fillphotolist instead fills both arrays from one given bitmap and sets
 * pickedUrllist, so that later loads keep the URLs it picked rather than drawing new ones. Because
 * the state is static, every caller sees the last batch picked or loaded.
 */
package com.lorbedex.metrofashion182browser;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// A picker for the Metro Fashion Model Browser
// uses the internet for the stub
public class MMStubImagePicker {
	/**
	 * pick draws its index from this array's length, so entries can be added or removed without
	 * other changes.
	 */
	private static String[] imglist = {
			"http://images.example/photo001.jpg",
			"http://images.example/photo002.jpg",
			"http://images.example/photo003.jpg",
			"http://images.example/photo004.jpg",
			"http://images.example/photo005.jpg",
			"http://images.example/photo006.jpg",
			"http://images.example/photo007.jpg",
			"http://images.example/photo008.jpg",
			"http://images.example/photo009.jpg",
			"http://images.example/photo010.jpg",
			"http://images.example/photo011.jpg",
			"http://images.example/photo012.jpg",
			"http://images.example/photo013.jpg",
			"http://images.example/photo014.jpg",
			"http://images.example/photo015.jpg",
			"http://images.example/photo016.jpg",
			"http://images.example/photo017.jpg",
			"http://images.example/photo018.jpg",
			"http://images.example/photo019.jpg",
			"http://images.example/photo020.jpg",
			"http://images.example/photo021.jpg",
			"http://images.example/photo022.jpg",
			"http://images.example/photo023.jpg",
			"http://images.example/photo024.jpg",
			"http://images.example/photo025.jpg",
			"http://images.example/photo026.jpg",
			"http://images.example/photo027.jpg",
			"http://images.example/photo028.jpg",
			"http://images.example/photo029.jpg",
			"http://images.example/photo030.jpg",
			"http://images.example/photo031.jpg",
			"http://images.example/photo032.jpg",
			"http://images.example/photo033.jpg",
			"http://images.example/photo034.jpg",
			"http://images.example/photo035.jpg",
			"http://images.example/photo036.jpg",
			"http://images.example/photo037.jpg",
			"http://images.example/photo038.jpg",
			"http://images.example/photo039.jpg",
			"http://images.example/photo040.jpg",
			"http://images.example/photo041.jpg",
			"http://images.example/photo042.jpg",
			"http://images.example/photo043.jpg",
			"http://images.example/photo044.jpg",
			"http://images.example/photo045.jpg",
			"http://images.example/photo046.jpg",
			"http://images.example/photo047.jpg",
			"http://images.example/photo048.jpg",
			"http://images.example/photo049.jpg",
			"http://images.example/photo050.jpg",
			"http://images.example/photo051.jpg",
			"http://images.example/photo052.jpg",
			"http://images.example/photo053.jpg",
			"http://images.example/photo054.jpg",
			"http://images.example/photo055.jpg",
			"http://images.example/photo056.jpg",
			"http://images.example/photo057.jpg",
			"http://images.example/photo058.jpg",
			"http://images.example/photo059.jpg",
			"http://images.example/photo060.jpg",
			"http://images.example/photo061.jpg",
			"http://images.example/photo062.jpg",
			"http://images.example/photo063.jpg",
			"http://images.example/photo064.jpg",
			"http://images.example/photo065.jpg",
			"http://images.example/photo066.jpg",
			"http://images.example/photo067.jpg",
			"http://images.example/photo068.jpg",
			"http://images.example/photo069.jpg",
			"http://images.example/photo070.jpg",
			"http://images.example/photo071.jpg",
			"http://images.example/photo072.jpg",
			"http://images.example/photo073.jpg",
			"http://images.example/photo074.jpg",
			"http://images.example/photo075.jpg",
			"http://images.example/photo076.jpg",
			"http://images.example/photo077.jpg",
			"http://images.example/photo078.jpg",
			"http://images.example/photo079.jpg",
			"http://images.example/photo080.jpg",
			"http://images.example/photo081.jpg",
			"http://images.example/photo082.jpg",
			"http://images.example/photo083.jpg",
			"http://images.example/photo084.jpg",
			"http://images.example/photo085.jpg" };

	// A constructor that picks a fresh urllist
	public MMStubImagePicker(){
		// This writes the shared static field, so each new instance replaces the batch that every
		// other caller sees. It does not set pickedUrllist, so a later loadImages12 still draws a
		// fresh batch unless fillphotolist has run.
		urllist=pick12();
	}
	// Very public, used by anybody wanting to construct a picker, to take the urllist a picker picked
	public static String[] urllist=null;
	/**
	 * Both bitmap arrays stay null until the first fill. After that each is replaced whole, with
	 * twelve entries at the same indexes as urllist.
	 */
	public static Bitmap[] photolist=null;
	public static Bitmap[] thumblist=null;
	// Set once fillphotolist has picked the urllist, so loadImages12 keeps it
	private static boolean pickedUrllist=false;
	public static void fillphotolist(Bitmap b){
		// fill photolist with a copy of the bitamp requested. Perhaps not the wisest thing to do
		// for each photo.
		urllist=pick12();
		// Only this line assigns the flag, and nothing resets it, so after the first fillphotolist
		// every loadImages12 reuses the urllist current at that moment.
		pickedUrllist=true;
		Bitmap[] ba=new Bitmap[12];
		// Every slot refers to the same bitmap object, so all twelve photos are b itself.
		for(int i=0;i<12;i++) ba[i]=b;
		photolist=ba;
		// And make thumbnails
    Bitmap[] tba=new Bitmap[12];
		// extractThumbnail scales and centre-crops each photo to 64 pixels wide by 88 high.
		for(int i=0;i<12;i++) tba[i]=ThumbnailUtils.extractThumbnail(ba[i],64, 88);
		thumblist=tba;
	}
  // Stub picker: returns a random image url from the list
	public static String pick(){
		// Math.random is below 1, so the floor gives an index from 0 to length-1. With 85 entries,
		// 0.9999 gives 84, the last index.
		int s=(int) Math.floor(Math.random()*imglist.length);
		return imglist[s];
	}
	// Picks twelve random image urls
	public static String[] pick12() {
		String sa[]= new String[12];
		for(int i=0;i<12;i++){
			// Each draw is independent, so the twelve URLs may contain repeats.
			sa[i]=pick();
		}
		return sa;
	}
	// Downloads the twelve images of the urllist and makes their thumbnails
	public static void loadImages12() {
		Bitmap[] ba = new Bitmap[12];

		// Without a batch from fillphotolist, each call draws twelve new URLs and replaces
		// urllist.
		if(pickedUrllist==false) urllist=pick12();  // First time in

		for (int i = 0; i < 12; i++) {
			try {
				// The download runs on the calling thread and blocks it until each of the twelve
				// requests finishes or fails.
				URL imageUrl = new URL(urllist[i]);
				HttpURLConnection con = (HttpURLConnection) imageUrl
						.openConnection();
				InputStream is = con.getInputStream();
				Bitmap bmp = BitmapFactory.decodeStream(is);
				// A response that cannot be decoded leaves its slot null, as does any exception
				// swallowed below, so photolist can hold null entries at those indexes.
				if (bmp != null) {
					ba[i] = bmp;
				}
				is.close();
			} catch (Exception e) {
			}
		}
		photolist=ba;
    Bitmap[] tba=new Bitmap[12];
		// Thumbnails keep the same indexes as photolist, so thumblist[i] always belongs to
		// urllist[i].
		for(int i=0;i<12;i++) tba[i]=ThumbnailUtils.extractThumbnail(ba[i],64, 88);
		thumblist=tba;
	}
	
}
