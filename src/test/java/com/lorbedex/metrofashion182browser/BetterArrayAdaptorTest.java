/*
 * Checks that BetterArrayAdaptor, given plain strings, gives each list row its string as text and
 * a house icon chosen from the units in that string.
 */
package com.lorbedex.metrofashion182browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BetterArrayAdaptorTest {

	@Test
	public void eachRowShowsItsTextAndTheHouseIconForItsUnits() {
		Context context = RuntimeEnvironment.getApplication();
		String[] rows = { "Units: 150", "Units: 500", "Units: 5000", "Elm Street" };
		// The expected icons pair up with the rows by index: 150 units gets icon 1, 500 gets icon
		// 2, 5000 gets icon 3, and a row without units also gets icon 1.
		int[] icons = { R.drawable.prop_houseicon1_64x64_1000, R.drawable.prop_houseicon2_64x64_1000,
				R.drawable.prop_houseicon3_64x64_1000, R.drawable.prop_houseicon1_64x64_1000 };
		ListView list = new ListView(context);
		list.setAdapter(new BetterArrayAdaptor(context, rows));

		for (int i = 0; i < rows.length; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(rows[i], ((TextView) row.findViewById(R.id.rowTextView)).getText().toString());
			BitmapDrawable icon = (BitmapDrawable) ((ImageView) row.findViewById(R.id.icon)).getDrawable();
			// Icons are compared pixel by pixel with sameAs against the decoded resource, not by
			// object identity.
			assertTrue(rows[i], icon.getBitmap().sameAs(((BitmapDrawable) context.getDrawable(icons[i])).getBitmap()));
		}
	}
}
