/*
 * Turns each cursor row of item records into a list row with a check toggle, an optional image and
 * a tap-to-open details popup that shows the item's assigned and captured locations. getView reads
 * the columns from the cursor, turns both location ids into names through the location repository,
 * and picks one of two row layouts by ViewType. The selections list given to the constructor is
 * stored as is, so the caller's own list is edited as rows are toggled. Check toggles, the
 * find-tag button and the popup save report through OnHandleClickListener.handleItem with a
 * numeric code and a list of strings.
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
import android.widget.CheckBox;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtarex.assettracking.R;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.inv_LocationRepository;
import com.valtarex.image.ImageLoader;
import com.valtarex.views.CustomLabel;

import java.util.ArrayList;
import java.util.List;

public class MisplacedImage extends CursorAdapter {

    /**
     * 0 selects the four-column row with a find-tag button; any other value selects the compact
     * row with only the asset id and an image view.
     */
    int ViewType = 0;
    Context context;
    inv_LocationRepository locationRepo;
    OnHandleClickListener mClickListener;
    /**
     * Holds the InventoryLineItemId of every checked row and decides each row's starting check
     * state when it is drawn.
     */
    List<String> selections;
    DatabaseHelper dbHelper;
    Typeface font;
    /**
     * Icon texts written into the check label; the click handler tests the label's tag, not this
     * text.
     */
    String checked,unchecked;
    LayoutInflater inflater;
    ImageLoader imageLoader;
    int CODE_TYPE;

    public MisplacedImage(Context context, Cursor c, int flags, int ViewType,  List<String> selections, OnHandleClickListener listener) {
        super(context, c, flags);
        this.context = context;
        this.ViewType = ViewType;
        this.selections = selections;
        this.mClickListener = listener;
        imageLoader = new ImageLoader(context);
        checked = context.getResources().getString(R.string.icon_check_square);
        unchecked = context.getResources().getString(R.string.icon_uncheck_square);
        font = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dbHelper = DatabaseHelper.getInstance(context);
        locationRepo = new inv_LocationRepository(dbHelper);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {

        return null;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {

    }

    /**
     * Inflates a new row on every call instead of reusing convertView, so texts and listeners are
     * attached to a fresh view each time and nothing carries over between positions.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = inflater.inflate(ViewType == 0 ? R.layout.datarow_express_audit_misplaced : R.layout.datarow_express_audit_misplaced_image, parent, false);

        // For a CursorAdapter, getItem moves the shared cursor to this position, so every column
        // read below must come after it.
        final Cursor curr = (Cursor)getItem(position);
        final String InventoryLineItemId = curr.getString(curr.getColumnIndex("InventoryLineItemId"));
        final String AssetId = curr.getString(curr.getColumnIndex("ItemId"));
        final String AssetTypeName = curr.getString(curr.getColumnIndex("ItemTypeName"));
        final String assignedLocationId = curr.getString(curr.getColumnIndex("AssignedLocationId"));
        final String capturedLocationId = curr.getString(curr.getColumnIndex("CapturedLocationId"));
        // Two repository lookups per row; the captured location name is used only in the popup.
        final String AssignedLocationName = locationRepo.SelectByLocationId(assignedLocationId).locationName;
        final String CapturedLocationName = locationRepo.SelectByLocationId(capturedLocationId).locationName;
        final String Description = curr.getString(curr.getColumnIndex("ItemDescription"));
        final String TagId = curr.getString(curr.getColumnIndex("EPC"));
        final String ImagePath = curr.getString(curr.getColumnIndex("ImagePath"));

        final CustomLabel lblCheck1;
        ImageView imgView;
        if(ViewType == 0) {
            lblCheck1 = v.findViewById(R.id.lblCheck1);
            // assignedLocationId must parse as an integer; an id of 2 makes the check label
            // invisible, so the row cannot be toggled, and the location column shows "In Transit"
            // instead of a name.
            if(Integer.valueOf(assignedLocationId) == 2) {
                lblCheck1.setVisibility(View.INVISIBLE);
            }
            TextView lblColumn1 = v.findViewById(R.id.lblColumn1);
            TextView lblColumn2 = v.findViewById(R.id.lblColumn2);
            TextView lblColumn3 = v.findViewById(R.id.lblColumn3);
            TextView lblColumn4 = v.findViewById(R.id.lblColumn4);
            imgView = v.findViewById(R.id.imgImage);
            Button btnFindTag = v.findViewById(R.id.btnFindTag);
            btnFindTag.setTypeface(font);
            lblColumn1.setText(AssetId);
            if (Integer.valueOf(assignedLocationId) != 2)
                lblColumn2.setText(AssignedLocationName);
            else
                lblColumn2.setText("In Transit");
            lblColumn3.setText(AssetTypeName);
            lblColumn4.setText(Description);

            btnFindTag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Code 1040 carries exactly five strings in this order: asset id, type name,
                    // description, tag id, image path; the last two may be null.
                    List<String> list = new ArrayList<>();
                    list.add(AssetId);
                    list.add(AssetTypeName);
                    list.add(Description);
                    list.add(TagId);
                    list.add(ImagePath);
                    mClickListener.handleItem(1040, list);
                }
            });
        }
        else {
            // The compact layout has no location column and no in-transit check, so its check
            // label stays visible for every row.
            lblCheck1 = v.findViewById(R.id.lblCheck1);
            TextView lblColumn1 = v.findViewById(R.id.lblColumn1);
            imgView = v.findViewById(R.id.imgView);
            lblColumn1.setText(AssetId);
        }
        // The starting state comes from selections, so a row redrawn after scrolling shows the
        // earlier choice; e.g. if selections holds "17", the row with InventoryLineItemId "17"
        // starts checked.
        if(selections.contains(InventoryLineItemId)) {
            lblCheck1.setText(checked);
            lblCheck1.setTag("checked");
            Utils.SpanTextView(lblCheck1);
        } else {
            lblCheck1.setText(unchecked);
            lblCheck1.setTag("unchecked");
            Utils.SpanTextView(lblCheck1);
        }
        lblCheck1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the toggle state: a checked row is removed from selections and
                // reported with code 0, an unchecked one is added and reported with code 1, each
                // with a one-item list holding InventoryLineItemId.
                if(lblCheck1.getTag().toString().equals("checked")) {
                    selections.remove(InventoryLineItemId);
                    lblCheck1.setText(unchecked);
                    lblCheck1.setTag("unchecked");
                    Utils.SpanTextView(lblCheck1);
                    List<String> list = new ArrayList<>();
                    list.add(InventoryLineItemId);
                    mClickListener.handleItem(0, list);
                }
                else {
                    selections.add(InventoryLineItemId);
                    lblCheck1.setText(checked);
                    lblCheck1.setTag("checked");
                    Utils.SpanTextView(lblCheck1);
                    List<String> list = new ArrayList<>();
                    list.add(InventoryLineItemId);
                    mClickListener.handleItem(1, list);
                }
            }
        });

        if (ImagePath!=null) {
            imageLoader.Sync = true;
            imageLoader.DisplayImage(ImagePath, imgView);
        }

        final String descriptionText = Description;
        final String tagIdText = TagId;

        // Builds a new dialog on each tap from values captured for this position, not re-read from
        // the cursor, which other getView calls may have moved by then.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog popupDetails = new Dialog(context);
                popupDetails.requestWindowFeature(Window.FEATURE_NO_TITLE);
                popupDetails.setCancelable(true);
                popupDetails.setOnCancelListener(null);

                LayoutInflater layoutInflater = inflater;
                View popupView = layoutInflater.inflate(R.layout.popup_misplaced_details, null, true);
                TextView lblSystemID = popupView.findViewById(R.id.lblSystemID);
                TextView lblCategory = popupView.findViewById(R.id.lblCategory);
                TextView lblCL = popupView.findViewById(R.id.lblCurrentLocation);
                TextView lblFL = popupView.findViewById(R.id.lblFoundLocation);
                TextView lblDescription = popupView.findViewById(R.id.lblDescription);
                TextView lblTagID = popupView.findViewById(R.id.lblTagID);
                ImageView imgImage = popupView.findViewById(R.id.imgImage);
                final CheckBox chkChange = popupView.findViewById(R.id.chkChange);
                final Button btnCancel = popupView.findViewById(R.id.btnCancel);
                btnCancel.setTypeface(font);
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupDetails.dismiss();
                    }
                });
                final Button btnSave = popupView.findViewById(R.id.btnSave);
                btnSave.setTypeface(font);
                btnSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed first; code 1041 with the line item id is sent
                        // only when the change box is ticked.
                        popupDetails.dismiss();
                        if(chkChange.isChecked()) {
                            List<String> list = new ArrayList<>();
                            list.add(InventoryLineItemId);
                            mClickListener.handleItem(1041, list);
                        }
                    }
                });

                Utils.SpanButton(btnCancel);
                Utils.SpanButton(btnSave);

                lblSystemID.setText(AssetId);
                lblCategory.setText(AssetTypeName);
                lblCL.setText(AssignedLocationName);
                lblFL.setText(CapturedLocationName);
                lblDescription.setText(descriptionText);
                lblTagID.setText(tagIdText);
                if (ImagePath!=null) {
                    imageLoader.DisplayImage(ImagePath, imgImage);
                }

                // With the change box and both buttons hidden, the popup only shows details and is
                // closed by cancelling, which setCancelable(true) allows.
                chkChange.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);
                btnSave.setVisibility(View.GONE);

                popupDetails.setContentView(popupView);
                Utils.showFullScreen(popupDetails);
            }
        });
        return v;
    }
}
