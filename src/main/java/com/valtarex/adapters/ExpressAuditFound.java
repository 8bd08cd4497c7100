/*
 * Binds each grouped audit row to a datarow_pending view: the image from ImagePath when there is
 * one, then the type with its count, the location name and the description, all read by column
 * name except the count.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtarex.assettracking.R;
import com.valtarex.image.ImageLoader;

/**
 * Express audit results grouped by item type, location and description (ExpressAuditItemRepository
 * SelectByBatchID): one row each with the type and group size, the location name and the
 * description.
 */
public class ExpressAuditFound extends CursorAdapter {

	LayoutInflater inflater;
	ImageLoader imageLoader;

	public ExpressAuditFound(Context context, Cursor c, int flags) {
		super(context, c, flags);
		// One loader per adapter, shared by every row it binds.
		this.imageLoader = new ImageLoader(context);
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		return inflater.inflate(R.layout.datarow_pending, parent, false);
	}

	/**
	 * The query must return ItemTypeName, locationName, ItemDescription and ImagePath under those
	 * names, with the count last; e.g. type Laptop and count 3 show "Laptop (3)" in the first
	 * label.
	 */
	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		String imagePath = cursor.getString(cursor.getColumnIndex("ImagePath"));
		// Rows whose ImagePath is null skip the loader and leave imgImage as it was.
		if (imagePath != null) {
			imageLoader.Sync = true;
			imageLoader.DisplayImage(imagePath, (ImageView) view.findViewById(R.id.imgImage));
		}
		// The group size is the last column, COUNT(*).
		((TextView) view.findViewById(R.id.lblColumn1)).setText(String.format("%1$s (%2$s)",
				cursor.getString(cursor.getColumnIndex("ItemTypeName")), cursor.getString(cursor.getColumnCount() - 1)));
		((TextView) view.findViewById(R.id.lblColumn2)).setText(cursor.getString(cursor.getColumnIndex("locationName")));
		((TextView) view.findViewById(R.id.lblColumn3)).setText(cursor.getString(cursor.getColumnIndex("ItemDescription")));
	}
}
