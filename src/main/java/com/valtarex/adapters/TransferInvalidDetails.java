/*
 * Lists the individual items of a group inside a detail dialog, one row per cursor row, with the
 * item id in the first column and the tag id in the second. newView inflates the row layout and
 * bindView fills it. The constructor also stores the context, dialog and listener passed in.
 */
package com.valtarex.adapters;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.valtarex.assettracking.R;

public class TransferInvalidDetails extends CursorAdapter {
    Context context;
    Dialog dialog;
    LayoutInflater inflater;
    OnHandleClickListener deleteListener;

    /**
     * The dialog passed in is the one whose list this adapter fills, and the deleteListener is the
     * one the parent row adapter received.
     */
    public TransferInvalidDetails(Context context, Cursor cursor, int flag, OnHandleClickListener deleteListener, Dialog dialog) {
        super(context, cursor, flag);
        this.context = context;
        this.dialog = dialog;
        this.deleteListener = deleteListener;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return inflater.inflate(R.layout.datarow_details, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        TextView lblColumn1 = view.findViewById(R.id.lblColumn1);
        TextView lblColumn2 = view.findViewById(R.id.lblColumn2);

        final String TransferOutRowId = cursor.getString(cursor.getColumnIndex("TransferOutRowId"));
        final String TransferOutItemRowId = cursor.getString(cursor.getColumnIndex("TransferOutItemRowId"));
        final String ItemId = cursor.getString(cursor.getColumnIndex("ItemId"));
        final String TagId = cursor.getString(cursor.getColumnIndex("TagId"));

        // Of the values read from the row, only ItemId and TagId are displayed.
        lblColumn1.setText(ItemId);
        // A null or empty TagId shows as an empty label.
        lblColumn2.setText((TagId == null || TagId.equals("")) ? "" : TagId);
    }
}
