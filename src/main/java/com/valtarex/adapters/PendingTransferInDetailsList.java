/*
 * List adapter that shows each HHTransferOutItem as a two-column row of item id and tag id. Rows
 * are recycled through a ViewHolder kept in the view's tag, and each bind rewrites both columns
 * and the background.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valtarex.assettracking.R;
import com.valtarex.sync.HHTransferOutItem;

import java.util.List;

public class PendingTransferInDetailsList extends ArrayAdapter<HHTransferOutItem> {

    private final Context context;
    private List<HHTransferOutItem> Items;

    // View lookup cache
    static class ViewHolder {
        TextView lblColumn1;
        TextView lblColumn2;
    }

    public PendingTransferInDetailsList(Context context, int textViewResourceId, List<HHTransferOutItem> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.Items = objects;
    }

    @Override
    public int getCount() {
        return Items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;
        if(v == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.datarow_details, parent, false);
            ViewHolder holder = new ViewHolder();
            holder.lblColumn1 = v.findViewById(R.id.lblColumn1);
            holder .lblColumn2 = v.findViewById(R.id.lblColumn2);
            v.setTag(holder);
        }
        final ViewHolder holder = (ViewHolder) v.getTag();
        holder.lblColumn1.setText(Items.get(position).itemId);
        // A null tag id shows as an empty cell, so a recycled row never keeps the previous item's
        // tag text.
        holder.lblColumn2.setText(String.valueOf(Items.get(position).tagId == null ? "" : Items.get(position).tagId));
        // The background is reset on every bind, so a recycled view shows the same transparent
        // background as a new one.
        v.setBackgroundResource(android.R.color.transparent);

        return v;
    }
}
