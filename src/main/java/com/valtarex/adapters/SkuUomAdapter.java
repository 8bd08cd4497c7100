/*
 * Feeds Uom entries to an Android Spinner in the same two ways as the SkuType spinner. The closed
 * view is a freshly built black 15sp TextView holding the entry's Name. Each opened row is
 * inflated from datarow_spinner, and only the row whose position equals the public selected field
 * gets the greenyellow label and a visible check button. getItemPosition maps a RowId back to a
 * position, so a saved Uom can be preselected.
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

public class SkuUomAdapter extends ArrayAdapter<SkuMasterDetail.Uom> {
	private Context context;
	private List<SkuMasterDetail.Uom> Items;
	/**
	 * Index of the row drawn as checked. Callers must update it when the spinner selection
	 * changes, or the check mark stays on the old row.
	 */
	public int selected = 0;
	public boolean init = true;	
	Typeface font;
	
	public SkuUomAdapter(Context context, int textViewResourceId, List<SkuMasterDetail.Uom>  items) {
		super(context, textViewResourceId, items);
		this.context = context;
		this.Items = items;
		// Loaded once here so that getDropDownView does not read the font file again for every
		// row.
		font = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
   	}
	
	public int getCount() {
		return Items.size();
	}
	
	public SkuMasterDetail.Uom getItem(int position) {
		return Items.get(position);
	}
	
	public long getItemId(int position) {
		return position;
	}

	// Affects default (closed) Spinner
	public View getView(int position, View convertView, ViewGroup parent) {
		int p = position;
		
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
		// A full row is inflated on each call, even when a recycled convertView is passed in, so
		// each row's colors and visibility are set fresh.
		row = inflater.inflate(R.layout.datarow_spinner, parent, false);
		
		TextView lblColumn1 = row.findViewById(R.id.lblColumn1);	
		Button btnCheck = row.findViewById(R.id.btnCheck);	
		
		lblColumn1.setText(Items.get(p).Name);
		btnCheck.setTypeface(font);
		
		// Exactly one row matches when selected is inside the list's range. If selected is out of
		// range, every row shows white text with a hidden button.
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
	 * Scans Items in order and returns the index of the first entry whose RowId matches. With no
	 * match it returns 0, so the spinner falls back to the first entry.
	 */
	public int getItemPosition(long RowId) {
		int index = -1;
		
		for (SkuMasterDetail.Uom item : Items) {
			index++;
			
			if (item.RowId == RowId)
				return index;
		}
		
		return 0;
	}
}
