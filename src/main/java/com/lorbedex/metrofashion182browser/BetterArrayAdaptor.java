/*
 * Shows an array of strings as list rows, each inflated from a row layout with the string as its
 * text and an icon chosen by the number that follows "Units:" in that string. The extracted count
 * picks one of three icons, with thresholds at 200 and 1000.
 */
package com.lorbedex.metrofashion182browser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BetterArrayAdaptor extends ArrayAdapter<String> {
  private final Context context;
  private final String[] values;

  public BetterArrayAdaptor(Context context, String[] values) {
    super(context, R.layout.listview_simple_row_with_icon, values);
    this.context = context;
    this.values = values;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    LayoutInflater inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View rowView = inflater.inflate(R.layout.listview_simple_row_with_icon,
        parent, false);
    TextView textView = (TextView) rowView.findViewById(R.id.rowTextView);
    ImageView imageView = (ImageView) rowView.findViewById(R.id.icon);
    textView.setText(values[position]);
    // Pick the icon by the number of housing units in the row text
    int count=extractHousingUnitsCountFromHousingListValue(values[position]);
    // The first icon is the default and stays when the count is 200 or less, including the 0
    // returned when no count is found. The tests are strict, so 1000 gives the second icon and
    // 1001 the third.
    imageView.setImageResource(R.drawable.prop_houseicon1_64x64_1000);
    if(count>1000) imageView.setImageResource(R.drawable.prop_houseicon3_64x64_1000);
    else if (count>200) imageView.setImageResource(R.drawable.prop_houseicon2_64x64_1000);
    return rowView;
  }
  /**
   * Applies the same thresholds as getView, to an ImageView the caller supplies.
   */
  public void setTextViewIconBasedOnHousingUnitsCount(ImageView v,int count){
	    v.setImageResource(R.drawable.prop_houseicon1_64x64_1000);
	    if(count>1000) v.setImageResource(R.drawable.prop_houseicon3_64x64_1000);
	    else if (count>200) v.setImageResource(R.drawable.prop_houseicon2_64x64_1000);
  }
	/**
	 * Returns the digits after the first "Units:" and one whitespace character, so "Units: 350"
	 * gives 350. With no match it returns 0, and a digit run too long for an int, such as
	 * 3000000000, makes parseInt throw NumberFormatException.
	 */
	public int extractHousingUnitsCountFromHousingListValue(String v){
		int count=0;
		// So, let's cook up a regex for this
		Pattern pattern = Pattern.compile("Units:\\s(\\d+)");
		Matcher matcher = pattern.matcher(v);
		if(matcher.find()){
			String m=matcher.group(1);
			count=Integer.parseInt(m);
		}
		return count;
	}
}
