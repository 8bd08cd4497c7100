/*
 * Binds each cursor row to a datarow_details view, putting ItemId in the first label and EPC in
 * the second, while CursorAdapter moves the cursor and recycles the row views.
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
 * The line items behind one grouped audit row (cursor columns _id, ItemId, EPC): one row each with
 * the item id and its tag.
 */
public class AssetAuditDetails extends CursorAdapter {

	LayoutInflater inflater;

	public AssetAuditDetails(Context context, Cursor c, int flags) {
		super(context, c, flags);
		// Taken from the context once and reused for every new row.
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		return inflater.inflate(R.layout.datarow_details, parent, false);
	}

	/**
	 * Columns are looked up by name on every bind, so the query must return ItemId and EPC under
	 * those names, besides the _id column CursorAdapter needs.
	 */
	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		((TextView) view.findViewById(R.id.lblColumn1)).setText(cursor.getString(cursor.getColumnIndex("ItemId")));
		((TextView) view.findViewById(R.id.lblColumn2)).setText(cursor.getString(cursor.getColumnIndex("EPC")));
	}
}
