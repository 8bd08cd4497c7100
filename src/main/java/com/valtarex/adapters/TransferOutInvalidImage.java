/*
 * Shows invalid transfer-out items one per row, with the item id, description and image, and opens
 * a dialog when the image is tapped. getView builds each row itself from the cursor row that
 * getItem selects and hides the row's delete button. It copies the row's fields into final locals
 * for the click handler. A Status of "3" opens a full-screen list of items fetched through the
 * repository and shown by TransferInvalidDetails. Any other status opens a form filled from the
 * row's item fields.
 */
package com.valtarex.adapters;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import com.valtarex.assettracking.R;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.HHTransferOutItemRepository;
import com.valtarex.image.ImageLoader;

public class TransferOutInvalidImage extends CursorAdapter {
    public Context context;
    public ImageLoader imageLoader;
    DatabaseHelper dbHelper;
    HHTransferOutItemRepository itemRepo;
    LayoutInflater inflater;
    OnHandleClickListener deleteListener;
    Typeface font;

    /**
     * Builds the shared helpers once per adapter. These are the database singleton, a repository
     * built on it, an image loader, the inflater, and the typeface loaded from the bundled font
     * asset for the delete button.
     */
    public TransferOutInvalidImage(Context context, Cursor cursor, int flag, OnHandleClickListener deleteListener) {
        super(context, cursor, flag);
        this.context = context;
        this.deleteListener = deleteListener;
        dbHelper = DatabaseHelper.getInstance(context);
        imageLoader = new ImageLoader(this.context);
        itemRepo = new HHTransferOutItemRepository(dbHelper);
        font = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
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
        TextView desc = view.findViewById(R.id.desc);
        ImageView imgView = view.findViewById(R.id.imgView);
        Button btnDelete = view.findViewById(R.id.btnDelete);

        // The shared row layout carries a delete button. It is given the icon typeface and then
        // hidden, so rows in this list offer no delete action.
        btnDelete.setTypeface(font);
        btnDelete.setVisibility(View.GONE);

        // getItem moves the adapter's cursor to position and returns it. The row's values are
        // copied into final strings because the click handler runs after the cursor has moved on.
        Cursor cursor = (Cursor) getItem(position);
        final String TransferOutRowId = cursor.getString(cursor.getColumnIndex("TransferOutRowId"));
        final String TransferOutItemRowId = cursor.getString(cursor.getColumnIndex("TransferOutItemRowId"));
        final String ItemId = cursor.getString(cursor.getColumnIndex("ItemId"));
        final String ItemTypeName = cursor.getString(cursor.getColumnIndex("ItemTypeName"));
        final String LocationName = cursor.getString(cursor.getColumnIndex("LocationName"));
        final String Description = cursor.getString(cursor.getColumnIndex("Description"));
        final String TagId = cursor.getString(cursor.getColumnIndex("TagId"));
        final String imagePath = cursor.getString(cursor.getColumnIndex("ImagePath"));
        final String Status = cursor.getString(cursor.getColumnIndex("Status"));
        lblColumn1.setText(ItemId);
        desc.setText(Description);
        // The description label is filled and made visible on every row.
        desc.setVisibility(View.VISIBLE);

        // The loader's Sync flag is set before each request, and rows with no path make no image
        // request.
        if (imagePath != null) {
            imageLoader.Sync = true;
            imageLoader.DisplayImage(imagePath, imgView);
        }

        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact text "3" takes the list branch; any other Status opens the
                // single-item form.
                if (Status.equals("3")) {
                    final Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    dialog.setOnCancelListener(null);

                    View view = inflater.inflate(R.layout.popup_list_add_new, null, true);
                    ListView lstDetails = view.findViewById(R.id.lstDetails);

                    // The flag passed here is the literal false, and the transfer id and this
                    // row's type, location and description are the criteria.
                    Cursor result = itemRepo.SelectItemType_Location_Description(TransferOutRowId, ItemTypeName, LocationName, Description, false);
                    // The dialog is handed to the detail adapter together with deleteListener, and
                    // it is filled and shown after the adapter is set.
                    lstDetails.setAdapter(new TransferInvalidDetails(context, result, 0, deleteListener, dialog));
                    dialog.setContentView(view);
                    Utils.showFullScreen(dialog);
                } else {
                    final Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    dialog.setOnCancelListener(null);

                    // The form's five text fields are filled directly from the captured row
                    // values.
                    View view = inflater.inflate(R.layout.popup_audit_image, null, true);

                    EditText txtAssetId = view.findViewById(R.id.txtAssetId);
                    EditText txtCategory = view.findViewById(R.id.txtCategory);
                    EditText txtLocation = view.findViewById(R.id.txtLocation);
                    EditText txtDescription = view.findViewById(R.id.txtDescription);
                    EditText txtTagId = view.findViewById(R.id.txtTagId);

                    txtAssetId.setText(ItemId);
                    txtCategory.setText(ItemTypeName);
                    txtLocation.setText(LocationName);
                    txtDescription.setText(Description);
                    txtTagId.setText(TagId);

                    dialog.setContentView(view);
                    Utils.showFullScreen(dialog);
                }
            }
        });

        return view;
    }
}
