/*
 * Feeds SkuType entries to an Android Spinner. The closed spinner shows the current entry's Name
 * as plain black 15sp text. The opened list inflates a datarow_spinner row for each entry and
 * marks the entry at the public selected index with a greenyellow label and a visible check
 * button. Callers must keep selected in step with the spinner themselves, and can turn a stored
 * RowId back into a list position with getItemPosition.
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
import com.valtarex.sync.SkuMasterDetail;

import java.util.List;

public class SkuTypeAdapter extends ArrayAdapter<SkuMasterDetail.SkuType> {
	private Context context;
	private List<SkuMasterDetail.SkuType> Items;
	/**
	 * Position drawn as checked in the drop-down. It starts at the first entry, and nothing in
	 * this class changes it.
	 */
	public int selected = 0;
	public boolean init = true;
	Typeface font;
	
	public SkuTypeAdapter(Context context, int textViewResourceId, List<SkuMasterDetail.SkuType>  items) {
		super(context, textViewResourceId, items);
		this.context = context;
		this.Items = items;
		// The icon typeface is read from the app's assets once per adapter and then reused for the
		// check button of every drop-down row.
		font = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
   	}
	
	public int getCount() {
		return Items.size();
	}
	
	public SkuMasterDetail.SkuType getItem(int position) {
		return Items.get(position);
	}
	
	public long getItemId(int position) {
		return position;
	}
	
	// Affects default (closed) Spinner
	public View getView(int position, View convertView, ViewGroup parent) {
		int p = position;
		
		// A new TextView is built on each call and convertView is ignored, so the closed spinner's
		// look comes entirely from this code.
		TextView lblColumn1 = new TextView(context);       
		lblColumn1.setTextColor(Color.BLACK);
		
		lblColumn1.setText(Items.get(p).Name);
		lblColumn1.setTextSize(15);
		
		return lblColumn1; 
	}
	
	// Affects opened Spinner list items
	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		int p = position;
		
		View row = null;		 
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		row = inflater.inflate(R.layout.datarow_spinner, parent, false);
		
		TextView lblColumn1 = row.findViewById(R.id.lblColumn1);	
		Button btnCheck = row.findViewById(R.id.btnCheck);	
		
		lblColumn1.setText(Items.get(p).Name);
		btnCheck.setTypeface(font);
		
		// Unselected rows hide the button with INVISIBLE rather than GONE, so the button still
		// takes up its space and every row lays out the same way.
		if (p == selected) {
			lblColumn1.setTextColor(context.getResources().getColor(R.color.greenyellow));
			btnCheck.setVisibility(View.VISIBLE);
		} else {
			lblColumn1.setTextColor(context.getResources().getColor(com.salario.drawview.R.color.white));
			btnCheck.setVisibility(View.INVISIBLE);
		}
		
		return row;
	}
	
	/**
	 * Linear search by RowId. For entries with RowIds 5, 9 and 12, a lookup of 9 returns 1. An
	 * unknown RowId falls through to 0, the first position, so callers cannot tell "not found"
	 * from "first entry".
	 */
	public int getItemPosition(long RowId) {
		int index = -1;
		
		for (SkuMasterDetail.SkuType item : Items) {
			index++;
			
			if (item.RowId == RowId)
				return index;
		}
		
		return 0;
	}	
}
