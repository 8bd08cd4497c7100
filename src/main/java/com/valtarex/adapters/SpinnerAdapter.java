/*
 * Spinner adapter over a plain list of strings. It uses the same two-part rendering as the Sku
 * adapters: a bare black TextView when closed, and an inflated datarow_spinner row with a check
 * button when opened. The selected field decides which row looks checked. removeItem and
 * getItemPosition work directly on the list passed to the constructor, which is the same list the
 * ArrayAdapter superclass was given.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.valtarex.assettracking.R;

import java.util.List;

public class SpinnerAdapter extends ArrayAdapter<String> {
	private final Context context;
	private List<String> Items;
	public int selected = 0;
	public boolean init = true;
	Typeface font;
	
	public SpinnerAdapter(Context context, int textViewResourceId, List<String>  items) {
		super(context, textViewResourceId, items);
		this.context = context;
		this.Items = items;
		font = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
	}
	
	/**
	 * Draws the closed spinner's current value as a new 15sp black TextView each time it is
	 * called.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView lblColumn1 = new TextView(context);
		
		lblColumn1.setTextColor(Color.BLACK);
       
		lblColumn1.setText(Items.get(position));
		lblColumn1.setTextSize(15);		
		
        return lblColumn1;
    }

	@Override
    public View getDropDownView(int position, View convertView, ViewGroup parent)
    {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View row = inflater.inflate(R.layout.datarow_spinner, parent, false);

		TextView lblColumn1 = row.findViewById(R.id.lblColumn1);	
		Button btnCheck = row.findViewById(R.id.btnCheck);	
		
		lblColumn1.setText(Items.get(position));
		
		btnCheck.setTypeface(font);
		
		// A position equal to selected gets the highlight color and a visible check. Every other
		// position gets white text and keeps the button's space, since it is INVISIBLE rather than
		// GONE.
		if (position == selected) {
			lblColumn1.setTextColor(context.getResources().getColor(R.color.greenyellow));
			btnCheck.setVisibility(View.VISIBLE);
		} else {
			lblColumn1.setTextColor(context.getResources().getColor(com.salario.drawview.R.color.white));
			btnCheck.setVisibility(View.INVISIBLE);
		}
	
    	return row;
    }
		
	public int getCount() {
		return Items.size();
	}
	
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Removes the first equal string from the backing list. The spinner does not redraw until the
	 * adapter is notified of the change.
	 */
	public void removeItem(String item) {
		this.Items.remove(item);
	}
	
	/**
	 * Matches with equals, so the text must be identical. For ["A","B","C"], "C" gives 2, and a
	 * missing string gives 0.
	 */
	public int getItemPosition(String item) {
		int index = -1;
		
		for (String str : Items) {
			index++;
			
			if (str.equals(item))
				return index;
		}
		
		return 0;
	}
}
