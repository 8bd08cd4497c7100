/*
 * Lists pending groups of transfer items, one row per cursor row, with a thumbnail, a "type
 * (location)" heading, a count and a description. newView inflates the row layout and bindView
 * fills it, so CursorAdapter recycles row views and each bind overwrites what the previous bind
 * set. Thumbnails are loaded with Picasso from a URL built from the stored server URL setting and
 * the row's image path. Tapping a row opens a full-screen dialog with the group's type, location
 * and description at the top, and below them the group's items, fetched by status through the
 * repository and listed by TransferInvalidDetails.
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
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.image.ImageLoader;
import com.squareup.picasso.Picasso;

public class TransferInPending extends CursorAdapter {
    public Context context;
    public ImageLoader imageLoader;
    DatabaseHelper dbHelper;
    LayoutInflater inflater;
    OnHandleClickListener deleteListener;

    HHTransferOutItemRepository itemRepo;
    /**
     * Thumbnail edge in pixels: the value Helper.convertDpToPixel returns for 80 dp, computed once
     * so that every bind reuses it.
     */
    private int resizeTarget;

    public TransferInPending(Context context, Cursor cursor, int flag, OnHandleClickListener deleteListener) {
        super(context, cursor, flag);
        this.context = context;
        this.deleteListener = deleteListener;
        dbHelper = DatabaseHelper.getInstance(context);
        itemRepo = new HHTransferOutItemRepository(dbHelper);
        this.imageLoader = new ImageLoader(this.context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        resizeTarget = (int) Helper.convertDpToPixel(80, context);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ImageView ivImage = view.findViewById(R.id.ivImage);
        TextView lblColumn1 = view.findViewById(R.id.lblColumn1);
        TextView lblColumn2 = view.findViewById(R.id.lblColumn2);
        TextView lblCount = view.findViewById(R.id.lblCount);
        TextView lblColumn3 = view.findViewById(R.id.lblColumn3);

        final String TransferOutRowId = cursor.getString(cursor.getColumnIndex("TransferOutRowId"));
        final String ItemTypeName = cursor.getString(cursor.getColumnIndex("ItemTypeName"));
        final String LocationName = cursor.getString(cursor.getColumnIndex("LocationName"));
        final String Description = cursor.getString(cursor.getColumnIndex("Description"));
        final String ImagePath = cursor.getString(cursor.getColumnIndex("ImagePath"));
        final String Status = cursor.getString(cursor.getColumnIndex("Status"));
        // Count is read by column position 7, not by name, so the query must keep that column at
        // index 7.
        final String Count = cursor.getString(7);

        // The URL joins the ServerURL setting, which is read from the database on every bind, with
        // the row's ImagePath. Picasso's centerCrop needs the resize call before it, and the
        // placeholder shows while the download runs.
        if (ImagePath != null) {
            Picasso.get()
                    .load(DataHelper.getSyncedImagePath(dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL), ImagePath))
                    .placeholder(R.drawable.ic_menu_gallery) //this is optional the image to display while the url image is downloading
                    .resize(resizeTarget, resizeTarget)
                    .centerCrop()
                    .into(ivImage);
        } else {
            // Rows without a path still go through Picasso, loading the placeholder drawable.
            // Calling into() on a recycled ImageView replaces any request still pending for it
            // from an earlier row.
            Picasso.get()
                    .load(R.drawable.ic_menu_gallery)
                    .placeholder(R.drawable.ic_menu_gallery) //this is optional the image to display while the url image is downloading
                    .resize(resizeTarget, resizeTarget)
                    .centerCrop()
                    .into(ivImage);
        }

        // Type "Chair" with location "Lobby" gives "Chair (Lobby)". A null or empty location gives
        // just "Chair".
        lblColumn1.setText(String.format("%s%s", ItemTypeName, (LocationName != null && LocationName.length() > 0) ? (" (" + LocationName + ")") : ""));
        // A count of exactly "1" blanks both count labels. Any other count, for example "4", is
        // written into lblColumn2.
        if(Count.equals("1")){
            lblColumn2.setText("");
            lblCount.setText("");
        }else{
            lblColumn2.setText(Count);
        }
        lblColumn3.setText(Description);

        // The listener is set again on every bind and replaces the one from the row this view
        // showed before. A click therefore always uses the values captured for the current row.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(TransferInPending.this.context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setOnCancelListener(null);

                View view = inflater.inflate(R.layout.popup_list_add_new, null, true);
                ListView lstDetails = view.findViewById(R.id.lstDetails);
                LinearLayout groupDetailsLayout = view.findViewById(R.id.groupDetailsLayout);
                // The header group of the popup is made visible and filled here. A null
                // description or location is shown as empty text.
                groupDetailsLayout.setVisibility(View.VISIBLE);
                TextView location = view.findViewById(R.id.location);
                TextView category = view.findViewById(R.id.category);
                TextView desc = view.findViewById(R.id.desc);
                desc.setText((Description == null) ? "" : Description);
                category.setText(ItemTypeName);
                location.setText((LocationName == null) ? "" : LocationName);

                // Items are selected by transfer id, item type, location, description and this
                // group's Status, and the dialog is handed to the detail adapter before it is
                // shown.
                Cursor result = itemRepo.SelectItemType_Location_Description_By_Status(TransferOutRowId, ItemTypeName, LocationName, Description, Status);
                lstDetails.setAdapter(new TransferInvalidDetails(TransferInPending.this.context, result, 0, deleteListener, dialog));
                dialog.setContentView(view);
                Utils.showFullScreen(dialog);
            }
        });
    }

    @Override
    public View newView(final Context context, Cursor cursor, ViewGroup parent) {
        // Only inflates the row. All filling happens in bindView, which CursorAdapter calls for
        // new and recycled views alike.
        return inflater.inflate(R.layout.item_pending, parent, false);
    }
}
