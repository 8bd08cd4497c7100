/*
 * Shows each cursor row as a tile with the item id and its image, and opens a full-screen popup
 * with the item's details when the image is tapped. Rows come from getView, which inflates
 * datarow_image on every call and reads the cursor that getItem positions, so bindView and newView
 * are not on this path. One ImageLoader serves both the tiles and the popups.
 */
package com.valtarex.adapters;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtarex.assettracking.R;
import com.valtarex.image.ImageLoader;

public class AssetAuditImage extends CursorAdapter {

	LayoutInflater inflater;
	ImageLoader imageLoader;
	Context context;
	int CODE_TYPE;

	public AssetAuditImage(Context context, Cursor c, int flags) {
		super(context, c, flags);
		this.context = context;
		this.imageLoader = new ImageLoader(this.context);
		this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		return null;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View child = inflater.inflate(R.layout.datarow_image, parent, false);
		TextView lblColumn1 = child.findViewById(R.id.lblColumn1);
		ImageView imgView = child.findViewById(R.id.imgView);

		// CursorAdapter.getItem moves the adapter's cursor to this position and returns it, so
		// every read below comes from that row.
		Cursor cursor = (Cursor) this.getItem(position);
		final String ItemId = cursor.getString(cursor.getColumnIndex("ItemId"));
		final String ItemTypeName = cursor.getString(cursor.getColumnIndex("ItemTypeName"));
		// The popup's location label is filled from the locationId column.
		final String LocationName = cursor.getString(cursor.getColumnIndex("locationId"));
		final String Description = cursor.getString(cursor.getColumnIndex("ItemDescription"));
		final String BarCode = cursor.getString(cursor.getColumnIndex("BarCode"));
		final String TagId = cursor.getString(cursor.getColumnIndex("EPC"));
		final String ImagePath = cursor.getString(cursor.getColumnIndex("ImagePath"));

		lblColumn1.setText(ItemId);

		// When the path is null no image request is made, and the view keeps whatever the layout
		// gives it.
		if (ImagePath != null){
				imageLoader.Sync = true;
				imageLoader.DisplayImage(ImagePath, imgView);
		}

		// The handler uses the captured final strings because by tap time the shared cursor will
		// have moved to other rows.
		imgView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Dialog dialog = new Dialog(AssetAuditImage.this.context);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setCancelable(true);
				dialog.setOnCancelListener(null);

				final View popUp = inflater.inflate(R.layout.popup_details, null, true);
				TextView lblSystemID = popUp.findViewById(R.id.lblSystemID);
				TextView lblCategory = popUp.findViewById(R.id.lblCategory);
				TextView lblLocation = popUp.findViewById(R.id.lblLocation);
				TextView lblDescription = popUp.findViewById(R.id.lblDescription);
				TextView lblTagID = popUp.findViewById(R.id.lblTagID);
				// This imgView is the popup's and hides the row's one, so the DisplayImage below
				// fills the popup rather than the tile.
				ImageView imgView = popUp.findViewById(R.id.imgImage);

				lblSystemID.setText(ItemId);
				lblCategory.setText(ItemTypeName);
				lblLocation.setText(LocationName);
				lblDescription.setText(Description);
				lblTagID.setText(TagId);

				if (ImagePath != null){
						imageLoader.DisplayImage(ImagePath, imgView);
				}

				dialog.setContentView(popUp);
				Utils.showFullScreen(dialog);

			}
		});
		// Each freshly inflated row gets a transparent background before it is returned.
		child.setBackgroundResource(android.R.color.transparent);
		return child;
	}

}
