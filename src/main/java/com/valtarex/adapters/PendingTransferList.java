/*
 * Adapts a list of pending transfer-out records into list rows that show the transfer id, the
 * source location's name and the expected total. Each getView call builds a new row and looks the
 * location name up through the location repository. It then wires two clicks. The details button
 * opens a full-screen dialog listing that transfer's items. A row tap stores the transfer in the
 * static sharedRespository.PendingTransferOut and calls the listener given to SetListener. Every
 * bind also reads that static field, so the stored transfer's row is drawn highlighted when the
 * list redraws.
 */
package com.valtarex.adapters;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.valtarex.assettracking.R;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.inv_LocationRepository;
import com.valtarex.sync.HHTransferOut;
import com.valtarex.sync.sharedRespository;

import java.util.ArrayList;
import java.util.List;

public class PendingTransferList extends ArrayAdapter<HHTransferOut> {

    private final Context context;
    /**
     * Same list passed to the superclass; getCount and every row lookup index into it by position.
     */
    private List<HHTransferOut> Items;
    Typeface font;
    /**
     * Set through SetListener and called without a null check on each row tap, so it must be set
     * before the first tap.
     */
    OnHandleClickListener mRefreshListener;
    DatabaseHelper dbHelper;
    inv_LocationRepository locationRepo;

    public PendingTransferList(Context context, int textViewResourceId, List<HHTransferOut> Items) {
        super(context, textViewResourceId, Items);
        this.context = context;
        this.Items = Items;
        dbHelper = DatabaseHelper.getInstance(context);
        locationRepo = new inv_LocationRepository(dbHelper);
        font = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
    }

    static class ViewHolder {
        public TextView lblColumn1, lblColumn2, lblColumn3;
        public Button btnDetails;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 1. Create inflater

        // 2. Get rowView from inflater
        View newView = inflater.inflate(R.layout.datarow_pending_transfer_in, parent, false);

        viewHolder = new ViewHolder();
        viewHolder.lblColumn1 = newView.findViewById(R.id.lblColumn1);
        viewHolder.lblColumn2 = newView.findViewById(R.id.lblColumn2);
        viewHolder.lblColumn3 = newView.findViewById(R.id.lblColumn3);
        viewHolder.btnDetails = newView.findViewById(R.id.btnDetails);

        viewHolder.btnDetails.setTypeface(font);

        newView.setTag(viewHolder);

        // fill data
        viewHolder = (ViewHolder) newView.getTag();

        // fromLocationId is turned into a string for the repository lookup, which runs against the
        // local database on every bind.
        String fromLocation = locationRepo.SelectByLocationId(String.valueOf(Items.get(position).fromLocationId)).locationName;
        viewHolder.lblColumn1.setText(Items.get(position).transferOutId);
        viewHolder.lblColumn2.setText(fromLocation);
        viewHolder.lblColumn3.setText(String.valueOf(Items.get(position).totalExpected));

        viewHolder.btnDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Dialog dialog = new Dialog(PendingTransferList.this.context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setOnCancelListener(null);
                LayoutInflater inflater = (LayoutInflater) LayoutInflater.from(PendingTransferList.this.context);
                View v1 = inflater.inflate(R.layout.popup_list_add_new, null, true);

                final ListView lstDetails = v1.findViewById(R.id.lstDetails);

                // The dialog's list shows the transferOutItems of the row whose button was
                // pressed, taken from the position passed to this getView call.
                PendingTransferInDetailsList adapter = new PendingTransferInDetailsList(PendingTransferList.this.context,
                        android.R.layout.simple_spinner_item, Items.get(position).transferOutItems);
                lstDetails.setAdapter(adapter);

                dialog.setContentView(v1);
                Utils.showFullScreen(dialog);
            }
        });

        // Because every row starts from a fresh inflate, only the row whose transferOutId equals
        // the stored transfer's gets this background; the others keep the layout's default.
        if(sharedRespository.PendingTransferOut != null && sharedRespository.PendingTransferOut.transferOutId.equals(Items.get(position).transferOutId))
            newView.setBackground(context.getResources().getDrawable(R.drawable.list_selector_background_transition));

        newView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Only the tapped view changes here; other rows get their background again the
                // next time getView runs for them.
                v.setBackground(context.getResources().getDrawable(R.drawable.list_selector_background_transition));

                sharedRespository.PendingTransferOut = Items.get(position);

                List<String> metadata = new ArrayList<>();
                metadata.add("");

                // Code -1 with one empty-string entry is what this adapter sends the listener on a
                // row tap; the chosen transfer itself travels through the static field set above.
                mRefreshListener.handleItem(-1, metadata);
            }
        });

        return newView;
    }

    public void SetListener(OnHandleClickListener listener) {
        this.mRefreshListener = listener;
    }

    @Override
    public int getCount() {
        return Items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
