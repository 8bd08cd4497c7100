/*
 * Shows one label per cursor row, taking its text from a column the caller chooses, and inflates
 * datarow_unknown through the CursorAdapter newView/bindView cycle.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.valtarex.assettracking.R;

public class AssetAuditUnknown extends CursorAdapter {

	LayoutInflater inflater;
	Context context;
	/**
	 * Chosen by the caller. It must be a column of the cursor, or getColumnIndex returns -1 and
	 * the read fails.
	 */
	String columnName;

	public AssetAuditUnknown(Context context, Cursor c, int flags, String columnName) {
		super(context, c, flags);
		this.context = context;
		this.columnName = columnName;
		this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		TextView lblColumn1 = view.findViewById(R.id.lblColumn1);


		// The ItemId fallback below also needs an ItemId column in the cursor.
		String display = cursor.getString(cursor.getColumnIndex(columnName));

		// fall back to the item id when the chosen column has no value
		if (display == null || display.isEmpty() || display.equals("null"))
			display = cursor.getString(cursor.getColumnIndex("ItemId"));

		lblColumn1.setText(display);

	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		return inflater.inflate(R.layout.datarow_unknown, parent, false);
	}





}
