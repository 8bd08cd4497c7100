/*
 * Lists audit rows whose items are still Pending, one datarow_pending row per cursor row, using
 * the androidx CursorAdapter. Tapping a row opens a full-screen dialog. Its header shows the row's
 * description, category and location, and below it a nested AssetAuditDetails list holds the
 * Pending items that the line item repository returns for this row. The repository and ImageLoader
 * are built in the constructor and shared by all rows.
 */
package com.valtarex.adapters;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import com.valtarex.assettracking.R;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.inv_InventoryLineItemRepository;
import com.valtarex.image.ImageLoader;
import com.valtarex.sync.inv_InventoryLineItem;

public class AssetAuditPending extends CursorAdapter {

	LayoutInflater inflater;
	ImageLoader imageLoader;
	DatabaseHelper dbHelper;
	inv_InventoryLineItemRepository itemRepo;
	Context context;

	public AssetAuditPending(Context context, Cursor c, int flags) {
		super(context, c, flags);
		this.context = context;
		this.dbHelper = DatabaseHelper.getInstance(context);
		this.itemRepo = new inv_InventoryLineItemRepository(dbHelper);
		this.imageLoader = new ImageLoader(this.context);
		this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {

		ImageView imgView = view.findViewById(R.id.imgImage);
		TextView lblColumn1 = view.findViewById(R.id.lblColumn1);
		TextView lblColumn2 = view.findViewById(R.id.lblColumn2);
		TextView lblColumn3 = view.findViewById(R.id.lblColumn3);

		// All named columns must be in the query, or getColumnIndex returns -1 and the read fails.
		// The finals are captured by the click handler.
		final String BatchID = cursor.getString(cursor.getColumnIndex("ItemRegistrationId"));
		final String AssetTypeName = cursor.getString(cursor.getColumnIndex("ItemTypeName"));
		final String locationId = cursor.getString(cursor.getColumnIndex("locationId"));
		final String InventoryLineLocationId = cursor.getString(cursor.getColumnIndex("InventoryLineLocationId"));
		final String Description = cursor.getString(cursor.getColumnIndex("ItemDescription"));
		String imagePath = cursor.getString(cursor.getColumnIndex("ImagePath"));
		// category and locationName read the same columns as AssetTypeName and locationId and feed
		// the popup header.
		final String category = cursor.getString(cursor.getColumnIndex("ItemTypeName"));
		final String locationName = cursor.getString(cursor.getColumnIndex("locationId"));

		// The location name is read by position, so the query must keep it at column index 7.
		String LocationName = cursor.getString(7);

		// A path stored as the text "null" in any case, such as "NULL", is treated like a missing
		// path and loads nothing.
		if (imagePath != null && !imagePath.toLowerCase().equals("null")){
			imageLoader.Sync = true;
			imageLoader.DisplayImage(imagePath, imgView);
		}

		lblColumn1.setText(String.format("%1$s (%2$s)", AssetTypeName, locationId));
		lblColumn2.setText(LocationName);
		lblColumn3.setText(Description);

		// Set again on every bind, so a recycled view opens the dialog for its current row.
		view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Dialog dialog = new Dialog(AssetAuditPending.this.context);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setCancelable(true);
				dialog.setOnCancelListener(null);

				final View popUp = inflater.inflate(R.layout.popup_list_add_new, null, true);
				final ListView lstView = popUp.findViewById(R.id.lstDetails);
				// The group header is made visible here, so this adapter's popup shows it.
				LinearLayout groupDetailsLayout = popUp.findViewById((R.id.groupDetailsLayout));
				groupDetailsLayout.setVisibility(View.VISIBLE);

				TextView locationView = popUp.findViewById(R.id.location);
				TextView categoryView = popUp.findViewById(R.id.category);
				TextView descView = popUp.findViewById(R.id.desc);

				// Null values become empty text so the header labels never keep stale content.
				descView.setText(Description == null ? "" : Description);
				categoryView.setText(category == null ? "" : category);
				locationView.setText(locationName == null ? "" : locationName);

				// Filters on this row's registration id, line location id, type name and
				// description with Pending status. The cursor goes to the nested adapter.
				lstView.setAdapter(new AssetAuditDetails(AssetAuditPending.this.context, itemRepo.SelectByLocation_ItemType_Description_Status(BatchID, InventoryLineLocationId, AssetTypeName, Description, inv_InventoryLineItem.ScanStatus.Pending) , 0));

				dialog.setContentView(popUp);
				Utils.showFullScreen(dialog);
			}
		});




	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		return inflater.inflate(R.layout.datarow_pending, parent, false);
	}

}
