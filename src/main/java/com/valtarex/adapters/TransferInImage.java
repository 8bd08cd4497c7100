/*
 * Shows one row per transfer item with its item id and image, and opens a full-screen dialog when
 * the image is tapped. getView builds each row itself from the cursor row that getItem selects. It
 * copies the values it needs into final locals, and the click handler reads them later. A row
 * whose Status is "3" opens a list of items fetched through the transfer-out item repository and
 * shown by TransferInvalidDetails. Any other status opens a form whose text fields are filled from
 * that row's item fields.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import com.valtarex.assettracking.R;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.HHTransferOutItemRepository;
import com.valtarex.image.ImageLoader;

public class TransferInImage extends CursorAdapter {
    public Context context;
    public ImageLoader imageLoader;
    DatabaseHelper dbHelper;
    HHTransferOutItemRepository itemRepo;
    LayoutInflater inflater;
    OnHandleClickListener deleteListener;
    Typeface font;

    /**
     * Builds the helpers that every row shares: the database singleton, a repository built on it,
     * an image loader and the inflater. In this class deleteListener is only handed on to the
     * detail adapter.
     */
    public TransferInImage(Context context, Cursor cursor, int flag, OnHandleClickListener deleteListener) {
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
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return null;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {

    }

    /**
     * Overrides CursorAdapter's default getView, which would move the cursor and then call newView
     * and bindView. Rows here are built entirely in this method, so those two overrides are never
     * reached and convertView is not used.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(R.layout.datarow_image, parent, false);
        TextView lblColumn1 = view.findViewById(R.id.lblColumn1);
        ImageView imgView = view.findViewById(R.id.imgView);

        // getItem moves the adapter's cursor to position and returns it, so every read below comes
        // from this row. The values are copied into final strings because the click handler runs
        // later, when the cursor may point at another row.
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
        final String isValid = cursor.getString(10);
        lblColumn1.setText(ItemId);

        // Rows with no path make no image request and keep the image the freshly inflated layout
        // gives them. The loader's Sync flag is set before each request.
        if (imagePath != null) {
            imageLoader.Sync = true;
            imageLoader.DisplayImage(imagePath, imgView);
        }
        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status is compared as text, so only the exact string "3" takes the list branch.
                // Any other value, for example "1", opens the single-item form.
                if (Status.equals("3")) {
                    final Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    dialog.setOnCancelListener(null);

                    View view = inflater.inflate(R.layout.popup_list_add_new, null, true);
                    ListView lstDetails = view.findViewById(R.id.lstDetails);

                    // Status equals "3" in this branch, and Boolean.parseBoolean returns true only
                    // for "true" in any letter case, so the last argument is always false. The
                    // transfer id and this row's item type, location and description are passed as
                    // criteria.
                    Cursor result = itemRepo.SelectItemType_Location_Description(TransferOutRowId, ItemTypeName, LocationName, Description, Boolean.parseBoolean(Status));
                    // The dialog is given to the detail adapter together with deleteListener, and
                    // it gets its content and is shown only after the adapter is set.
                    lstDetails.setAdapter(new TransferInvalidDetails(context, result, 0, deleteListener, dialog));
                    dialog.setContentView(view);
                    Utils.showFullScreen(dialog);
                } else {
                    final Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    dialog.setOnCancelListener(null);

                    // The form's five text fields are filled directly from the captured row
                    // values; nothing in this handler reads them back.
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
