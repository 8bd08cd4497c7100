/*
 * Lists scanned transfer-out items one per row with the item id and image, and lets the user
 * delete a single item after confirming. getView builds each row itself from the cursor row that
 * getItem selects and keeps that row's TransferOutItemRowId in a final local. The deletion itself
 * does not happen here. After the user confirms, the id is passed to the deleteListener supplied
 * by the caller.
 */
package com.valtarex.adapters;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import com.valtarex.assettracking.R;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.HHTransferOutItemRepository;
import com.valtarex.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class TransferOutScannedImage extends CursorAdapter {
    public Context context;
    public ImageLoader imageLoader;
    DatabaseHelper dbHelper;
    HHTransferOutItemRepository itemRepo;
    LayoutInflater inflater;
    OnHandleClickListener deleteListener;

    public TransferOutScannedImage(Context context, Cursor cursor, int flag, OnHandleClickListener deleteListener) {
        super(context, cursor, flag);
        this.context = context;
        this.deleteListener = deleteListener;
        dbHelper = DatabaseHelper.getInstance(context);
        imageLoader = new ImageLoader(this.context);
        itemRepo = new HHTransferOutItemRepository(dbHelper);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return null;
    }

    /**
     * Overrides CursorAdapter's default getView, so newView and bindView are bypassed. Each call
     * inflates a new row and ignores convertView.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(R.layout.datarow_transfer_image, parent, false);
        TextView lblColumn1 = view.findViewById(R.id.lblColumn1);
        ImageView imgView = view.findViewById(R.id.imgView);
        Button btnDelete = view.findViewById(R.id.btnDelete);

        // getItem moves the adapter's cursor to position and returns it. TransferOutItemRowId is
        // copied into a final string so the delete handler still has this row's id after the
        // cursor moves.
        Cursor cursor = (Cursor) getItem(position);
        final String TransferOutItemRowId = cursor.getString(cursor.getColumnIndex("TransferOutItemRowId"));
        final String ItemId = cursor.getString(cursor.getColumnIndex("ItemId"));
        final String Barcode = cursor.getString(cursor.getColumnIndex("Barcode"));
        final String TagId = cursor.getString(cursor.getColumnIndex("TagId"));
        final String imagePath = cursor.getString(cursor.getColumnIndex("ImagePath"));
        lblColumn1.setText(ItemId);

        // Unlike the other image adapters, this one does not set the loader's Sync flag before
        // displaying.
        if (imagePath != null) {
            imageLoader.DisplayImage(imagePath, imgView);
        }

        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Each tap on delete builds a new confirmation box through Utils.
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog msg = Utils.CreateMessageBox(context, "Transfer Out", "Are you sure you want to delete?");
                // The Yes and No handlers are attached through Utils' static btnYes and btnNo
                // fields after CreateMessageBox returns and before show() is called.
                Utils.btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The box is dismissed before the listener runs. The single id is wrapped
                        // in a list and passed with action code 0, so row id "42" becomes
                        // handleItem(0, ["42"]).
                        msg.dismiss();
                        List<String> lst = new ArrayList<>();
                        lst.add(TransferOutItemRowId);
                        deleteListener.handleItem(0, lst);
                    }
                });

                Utils.btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No only closes the box, and nothing is passed to the listener.
                        msg.dismiss();
                    }
                });

                msg.show();
            }
        });
        return view;
    }
}
