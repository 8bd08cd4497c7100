/*
 * Lists scanned tag id strings, one row each with the tag text and an icon-font delete button.
 * Rows are reused through a holder stored in the view tag, and each bind refreshes the delete
 * button's tag with the current position. Pressing delete opens a Yes/No confirmation. Yes sends
 * the tag to the constructor's listener with code 0. Only when the adapter's context is
 * ActivityAddNewAsset does the adapter also remove the tag from its own list and refresh.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.valtarex.activity.ActivityAddNewAsset;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.helper.Helper;

import java.util.ArrayList;
import java.util.List;

public class ScannedTagListAdapter extends ArrayAdapter<String> {

    private final Context context;
    private List<String> Tags;
    Typeface font;
    /**
     * Receives handleItem(0, [tag]) after each confirmed delete; it is called without a null
     * check.
     */
    OnHandleClickListener mItemClickListener;

    public ScannedTagListAdapter(Context context, int textViewResourceId, List<String> Tags, OnHandleClickListener listener) {
        super(context, textViewResourceId, Tags);
        this.context = context;
        this.Tags = Tags;
        this.mItemClickListener = listener;
        font = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
    }

    static class ViewHolder {
        public TextView lblColumn1;
        Button btnDelete;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // reuse views
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // 1. Create inflater

            // 2. Get rowView from inflater
            convertView = inflater.inflate(R.layout.datarow_new_asset_scanned_tag, parent, false);

            final ViewHolder viewHolder = new ViewHolder();
            viewHolder.lblColumn1 = convertView.findViewById(R.id.lblColumn1);

            viewHolder.btnDelete = convertView.findViewById(R.id.btnDelete);
            viewHolder.btnDelete.setTypeface(font);
            viewHolder.btnDelete.setTag(position);
            viewHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // the row may have been recycled, so take the current position from the tag
                    final int index = (int) viewHolder.btnDelete.getTag();
                    Helper.logDebug("ScannedTagListAdapter", "position is " + index);
                    new CustomAlertDialog(context, 3)
                            .setTitleText("Confirm")
                            .setContentText("Delete this scanned Tag ID?")
                            .showCancelButton(true)
                            .setConfirmText("Yes")
                            .setConfirmClickListener(new CustomAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(CustomAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();

                                    List<String> data = new ArrayList<>();
                                    // The tag is read before any removal, so the listener gets the
                                    // text of the row that was confirmed.
                                    data.add(Tags.get(index));
                                    mItemClickListener.handleItem(0, data);

                                    if(context instanceof ActivityAddNewAsset) {
                                        Helper.logDebug("ScannedTagListAdapter", "position is " + index + " item is " + Tags.get(index));
                                        // Removal is by index, so the index must still point at
                                        // the same entry; notifyDataSetChanged then rebinds rows
                                        // and rewrites every delete button's tag with its new
                                        // position.
                                        Tags.remove(index);
                                        notifyDataSetChanged();
                                    }
                                }
                            })
                            .setCancelText("No")
                            .setCancelClickListener(new CustomAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(CustomAlertDialog sDialog) {
                                    sDialog.cancel();
                                }
                            })
                            .show();
                }
            });

            convertView.setTag(viewHolder);
        }

        final ViewHolder holder = (ViewHolder) convertView.getTag();
        // Rewritten on every bind, not only at inflation, so a recycled row's delete button
        // reports the position it now shows. For example, a row first made for position 0 and
        // reused for position 7 deletes entry 7.
        holder.btnDelete.setTag(position);
        holder.lblColumn1.setText(Tags.get(position));

        return convertView;
    }

    @Override
    public int getCount() {
        return Tags.size();
    }

    /**
     * Removes the first equal string only and does not notify the list, so the caller must call
     * notifyDataSetChanged for the rows to update.
     */
    public void removeItem(String data) {
        Tags.remove(data);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
