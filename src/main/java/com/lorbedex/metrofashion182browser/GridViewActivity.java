/*
 * Shows the bitmaps of MMStubImagePicker.thumblist as a grid of image cells. Tapping a cell opens
 * PhotoImageSimpleActivity and passes the cell's position. A slot that is still null gives an
 * empty cell.
 */
package com.lorbedex.metrofashion182browser;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * Shows MMStubImagePicker.thumblist in a grid, and opens the tapped photo in
 * PhotoImageSimpleActivity.
 */
public class GridViewActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_photo);

		GridView gridView = (GridView) findViewById(R.id.gridView1);
		// The adapter wraps whichever array thumblist refers to when onCreate runs, so a new array
		// assigned to thumblist later does not reach this grid.
		gridView.setAdapter(new ArrayAdapter<Bitmap>(this, R.layout.grid_cell_thumb_only, MMStubImagePicker.thumblist) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View cell = convertView;
				// A recycled cell is reused and only its bitmap is swapped, so scrolling inflates
				// no new layouts.
				if (cell == null) cell = getLayoutInflater().inflate(R.layout.grid_cell_thumb_only, parent, false);
				ImageView image = (ImageView) cell.findViewById(R.id.grid_item_image);
				image.setImageBitmap(getItem(position));
				return cell;
			}
		});

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// PhotoImageSimpleActivity reads PHOTONUM with getString
				Intent showphoto = new Intent(GridViewActivity.this, PhotoImageSimpleActivity.class);
				// The position goes as text, so the third cell sends "2".
				showphoto.putExtra("PHOTONUM", String.valueOf(position));
				startActivity(showphoto);
			}
		});
	}
}
