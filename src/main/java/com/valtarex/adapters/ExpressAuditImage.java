/*
 * Binds each audited item to a datarow_image cell: the image from ImagePath when present, then
 * ItemId, ItemDescription and EPC in three labels, every column looked up by name on each bind.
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
 * Express audit results one item a cell (ExpressAuditItemRepository SelectByBatchID_g_ItemId): the
 * item's image, its id, and its description and tag.
 */
public class ExpressAuditImage extends CursorAdapter {

	LayoutInflater inflater;
	ImageLoader imageLoader;

	public ExpressAuditImage(Context context, Cursor c, int flags) {
		super(context, c, flags);
		// One loader per adapter, reused by every cell it binds.
		this.imageLoader = new ImageLoader(context);
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		return inflater.inflate(R.layout.datarow_image, parent, false);
	}

	/**
	 * The query must return ItemId, ItemDescription, EPC and ImagePath under those names, plus the
	 * _id column CursorAdapter requires.
	 */
	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		String imagePath = cursor.getString(cursor.getColumnIndex("ImagePath"));
		// A null ImagePath skips loading, so imgView keeps what it showed before.
		if (imagePath != null) {
			imageLoader.Sync = true;
			imageLoader.DisplayImage(imagePath, (ImageView) view.findViewById(R.id.imgView));
		}
		((TextView) view.findViewById(R.id.lblColumn1)).setText(cursor.getString(cursor.getColumnIndex("ItemId")));
		((TextView) view.findViewById(R.id.lblColumn2)).setText(cursor.getString(cursor.getColumnIndex("ItemDescription")));
		((TextView) view.findViewById(R.id.lblColumn3)).setText(cursor.getString(cursor.getColumnIndex("EPC")));
	}
}
