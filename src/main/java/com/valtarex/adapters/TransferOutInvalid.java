/*
 * Lists transfer-out rows that failed validation, each with a thumbnail, a "type (location)"
 * heading, the invalid quantity, the description and the invalid message. bindView fills each
 * recycled row from the cursor and sets a click listener that captures that row's values. A click
 * opens a full-screen dialog with the group's header and a list of its items. The items are
 * selected through the repository, with the invalid message as one criterion, and shown by
 * TransferInvalidDetails.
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
import com.valtarex.db.HHTransferOutItemRepository;
import com.valtarex.image.ImageLoader;

public class TransferOutInvalid extends CursorAdapter {
    public Context context;
    public ImageLoader imageLoader;
    LayoutInflater inflater;
    OnHandleClickListener deleteListener;

    DatabaseHelper dbHelper;
    HHTransferOutItemRepository itemRepo;

    public TransferOutInvalid(Context context, Cursor cursor, int flag, OnHandleClickListener deleteListener) {
        super(context, cursor, flag);
        this.context = context;
        this.deleteListener = deleteListener;
        dbHelper = DatabaseHelper.getInstance(context);
        itemRepo = new HHTransferOutItemRepository(dbHelper);
        this.imageLoader = new ImageLoader(this.context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return inflater.inflate(R.layout.datarow_transfer_invalid, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ImageView imgImage = view.findViewById(R.id.imgImage);
        TextView lblColumn1 = view.findViewById(R.id.lblColumn1);
        TextView lblColumn2 = view.findViewById(R.id.lblColumn2);
        TextView lblColumn3 = view.findViewById(R.id.lblColumn3);
        TextView lblColumn4 = view.findViewById(R.id.lblColumn4);

        final String TransferOutRowId = cursor.getString(cursor.getColumnIndex("TransferOutRowId"));
        final String ItemTypeName = cursor.getString(cursor.getColumnIndex("ItemTypeName"));
        final String LocationName = cursor.getString(cursor.getColumnIndex("LocationName"));
        final String Description = cursor.getString(cursor.getColumnIndex("Description"));
        final String ImagePath = cursor.getString(cursor.getColumnIndex("ImagePath"));
        final String InvalidMessage = cursor.getString(cursor.getColumnIndex("InvalidMessage"));
        // QtyInValid is read by column position 9, so the query has to keep that column at index
        // 9.
        final String QtyInValid = cursor.getString(9);

        // The loader's Sync flag is set before the request, and rows with no path make no image
        // request.
        if (ImagePath != null) {
            imageLoader.Sync = true;
            imageLoader.DisplayImage(ImagePath, imgImage);
        }

        // One non-empty name is enough for the "type (location)" form: "" and "Dock" give "
        // (Dock)". The label reads "Unknown" only when both names are empty.
        if (!ItemTypeName.equals("") || !LocationName.equals(""))
            lblColumn1.setText(ItemTypeName + " (" + LocationName + ")");
        else
            lblColumn1.setText("Unknown");
        lblColumn2.setText(QtyInValid);
        lblColumn3.setText(Description);
        // A missing invalid message shows as empty text.
        lblColumn4.setText((InvalidMessage == null) ? "" : InvalidMessage);

        // Set on every bind so that a recycled view's listener captures the current row's values,
        // not those of the row it showed before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(TransferOutInvalid.this.context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setOnCancelListener(null);

                View view = inflater.inflate(R.layout.popup_list_add_new, null, true);
                ListView lstDetails = view.findViewById(R.id.lstDetails);
                LinearLayout groupDetailsLayout = view.findViewById(R.id.groupDetailsLayout);
                groupDetailsLayout.setVisibility(View.VISIBLE);
                TextView location = view.findViewById(R.id.location);
                TextView category = view.findViewById(R.id.category);
                TextView desc = view.findViewById(R.id.desc);
                desc.setText((Description == null) ? "" : Description);
                category.setText(ItemTypeName);
                location.setText((LocationName == null) ? "" : LocationName);

                // The criteria are the transfer id and the group's type, location, description and
                // invalid message, with a fixed false flag.
                Cursor result = itemRepo.SelectItemType_Location_Description_InvaidMessage(TransferOutRowId, ItemTypeName, LocationName, Description, InvalidMessage, false);
                lstDetails.setAdapter(new TransferInvalidDetails(TransferOutInvalid.this.context, result, 0, deleteListener, dialog));
                dialog.setContentView(view);
                Utils.showFullScreen(dialog);
            }
        });
    }
}
