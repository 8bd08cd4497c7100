/*
 * Fills popup list rows from a cursor: newView inflates details_popup_data_row for each new row,
 * and bindView writes the cursor's Qty, BarCode and EPC columns into its three labels in that
 * order.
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

public class DetailCursorAdapter extends CursorAdapter {
    public Context context;
    LayoutInflater inflater;

    public DetailCursorAdapter(Context context, Cursor cursor, int flags) {
        super(context, cursor, flags);
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        TextView lblCloumn1 = view.findViewById(R.id.lblColumn1);
        TextView lblCloumn2 = view.findViewById(R.id.lblColumn2);
        TextView lblCloumn3 = view.findViewById(R.id.lblColumn3);

        // Columns are looked up by name on every bind, so the cursor must include Qty, BarCode and
        // EPC; a missing one gives getColumnIndex -1, and getString then fails.
        String qty = cursor.getString(cursor.getColumnIndex("Qty"));
        String Barcode = cursor.getString(cursor.getColumnIndex("BarCode"));
        String EPC = cursor.getString(cursor.getColumnIndex("EPC"));

        lblCloumn1.setText(qty);
        lblCloumn2.setText(Barcode);
        lblCloumn3.setText(EPC);

    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // attachToRoot is false because the list attaches the row itself, while parent still
        // supplies the row's layout params.
        return this.inflater.inflate(R.layout.details_popup_data_row, parent, false);
    }
}
