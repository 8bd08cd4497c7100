/*
 * Lists downloadable batches from a database cursor and asks before downloading one. newView
 * inflates the row layout and bindView fills its five labels from named cursor columns, hiding the
 * batch description when it is empty. Tapping a row opens a confirmation dialog; on Yes the
 * batch's RowId goes to the click listener under code 0, and No only closes the dialog.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.db.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public class ListBatches extends CursorAdapter {

    public Context context;
    LayoutInflater inflater;
    DatabaseHelper dbHelper;
    OnHandleClickListener mItemClickListener;


    public ListBatches(Context context, Cursor c, int flags, OnHandleClickListener listener) {
        super(context, c, flags);
        this.context = context;
        // The helper comes from getInstance and is kept for formatting the scheduled date in each
        // row.
        dbHelper = DatabaseHelper.getInstance(context);
        mItemClickListener = listener;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Only inflates; CursorAdapter then calls bindView, so row data must be set there, which
        // also runs for recycled rows.
        return inflater.inflate(R.layout.datarow_list_batches, parent, false);

    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {

        TextView lblColumn1 = view.findViewById(R.id.lblColumn1);
        TextView lblColumn2 = view.findViewById(R.id.lblColumn2);
        TextView lblColumn3 = view.findViewById(R.id.lblColumn3);
        TextView lblColumn4 = view.findViewById(R.id.lblColumn4);
        TextView lblColumn5 = view.findViewById(R.id.lblColumn5);

        // Columns are looked up by name on each bind, and getColumnIndex gives -1 for a missing
        // name, so the query behind the cursor has to supply every name used here. RowId is final
        // so the click listener keeps this row's value after the cursor moves.
        final String RowId = cursor.getString(cursor.getColumnIndex("RowId"));
        cursor.getString(cursor.getColumnIndex("InventoryLineId"));
        String HandheldSearchId = cursor.getString(cursor.getColumnIndex("HandheldSearchId"));
        String HandheldSearchDescription = cursor.getString(cursor.getColumnIndex("HandheldSearchDescription"));
        String BatchDescription = cursor.getString(cursor.getColumnIndex("BatchDescription"));
        String TotalExpected = cursor.getString(cursor.getColumnIndex("TotalExpected"));
        String ScheduledDate = cursor.getString(cursor.getColumnIndex("ScheduledDate"));

        lblColumn1.setText(HandheldSearchDescription);
        // The batch number gets a "Batch # " prefix, so id 42 shows as "Batch # 42".
        lblColumn2.setText("Batch # " + HandheldSearchId);
        lblColumn3.setText(BatchDescription);
        // Utils.parseDate receives the helper along with the raw ScheduledDate text and returns
        // the text shown.
        lblColumn4.setText(Utils.parseDate(dbHelper, ScheduledDate));
        lblColumn5.setText(TotalExpected);

        // GONE rather than INVISIBLE, so a row without a description closes up the empty line;
        // null and an empty string are treated alike.
        lblColumn3.setVisibility(BatchDescription != null && !BatchDescription.equals("") ? View.VISIBLE : View.GONE);

        // A new listener is set on every bind, replacing the one a recycled view carried, so each
        // tap refers to the row now shown.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CustomAlertDialog(ListBatches.this.context, 0)
                        .setTitleText("Confirm")
                        .setContentText("Download this Batch?")
                        .showCancelButton(true)
                        .setConfirmText("Yes")
                        .setConfirmClickListener(new CustomAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(CustomAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                                // The listener receives a one-element list holding the batch
                                // RowId, with action code 0.
                                List<String> ids = new ArrayList<>();
                                ids.add(RowId);
                                mItemClickListener.handleItem(0, ids);

                            }
                        })
                        .setCancelText("No")
                        .setCancelClickListener(new CustomAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(CustomAlertDialog dialog) {
                                dialog.cancel();
                            }
                        })
                        .show();

            }
        });



    }


    }
