/*
 * Binds each row of a pending-locations cursor to the datarow_details layout. newView inflates the
 * row once, and bindView fills its two labels every time, so recycled views are always refilled.
 * Values are read by column position, not name, so the cursor's column order must not change.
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

/**
 * The locations of a misplaced search still to be visited (Inv_InventoryLineLocationRepository
 * SelectPendingLocations: _id, InventoryLineLocationId, locationId, remaining count): the location
 * and how many of its items are still to be found.
 */
public class MisplacedSearchPending extends CursorAdapter {

	/**
	 * Taken once in the constructor and reused for every newView call.
	 */
	LayoutInflater inflater;

	public MisplacedSearchPending(Context context, Cursor c, int flags) {
		super(context, c, flags);
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		return inflater.inflate(R.layout.datarow_details, parent, false);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		((TextView) view.findViewById(R.id.lblColumn1)).setText(cursor.getString(2));
		((TextView) view.findViewById(R.id.lblColumn2)).setText(cursor.getString(3));
	}
}
