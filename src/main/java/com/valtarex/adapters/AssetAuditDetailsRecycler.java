/*
 * Copies a cursor's rows into key/value pairs once, when the adapter is built, and shows each pair
 * as a two-column row in a RecyclerView. The adapter keeps its own list, so later changes to the
 * cursor do not show until a new adapter is built.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.assettracking.R;
import com.valtarex.models.KeyValueString;

import java.util.ArrayList;
import java.util.List;

public class AssetAuditDetailsRecycler extends RecyclerView.Adapter<AssetAuditDetailsRecycler.ViewHolder> {

    Context context;
    List<KeyValueString> data;

    /**
     * Reads column 1 as the key and column 2 as the value, starting from the cursor's current
     * position. A fresh cursor therefore yields every row, and an empty one leaves the list empty,
     * so getItemCount returns 0.
     */
    public AssetAuditDetailsRecycler(Context context, Cursor data, int flags){

        this.context = context;
        this.data = new ArrayList<>();

        if(data.getCount() > 0){
            while (data.moveToNext()){
                String Key = data.getString(1);
                String Value = data.getString(2);
                this.data.add(new KeyValueString(Key, Value));
            }
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.datarow_details, parent, false);
        ViewHolder vh = new ViewHolder(view);

        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        String key = data.get(position).key;
        String val = data.get(position).val;

        viewHolder.lblColumn1.setText(key);
        // A null or empty value both end up as empty text in the second column.
        viewHolder.lblColumn2.setText((val == null || val.equals("")) ? "" : val);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView lblColumn1, lblColumn2;

        public ViewHolder(View view) {
            super((view));
            lblColumn1 = view.findViewById(R.id.lblColumn1);
            lblColumn2 = view.findViewById(R.id.lblColumn2);
        }
    }


}
