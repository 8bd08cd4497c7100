/*
 * Shows a column of time strings, drawing the selected entry in black and the rest in light grey.
 * The selection is an index into the list that starts at 2. setSelectedItem posts a full redraw to
 * the main thread, so it can be called from any thread.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.assettracking.R;

import java.util.List;

public class AdapterRvTime extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<String> list;
    private Context context;
    /**
     * By default the third entry is selected, so getSelectedItem throws if the list has fewer than
     * three entries.
     */
    private int selectedItem = 2;
    private int min, max;

    public AdapterRvTime(List<String> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is captured from the parent here so that colours can be resolved in
        // onBindViewHolder.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_time, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position) {
        ViewHolder holder = (ViewHolder) holder1;
        holder.tvTime.setText(list.get(position));
        if (position == selectedItem){
            // Only the row whose position equals the selected index turns black; every other row
            // is reset to light grey because holders are recycled.
            holder.tvTime.setTextColor(ContextCompat.getColor(context, com.salario.drawview.R.color.black));
        } else {
            holder.tvTime.setTextColor(ContextCompat.getColor(context, R.color.lightgrey));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setSelectedItem(final int selectedItem){
        this.selectedItem = selectedItem;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tvTime);
        }
    }

    public void setData(List<String> list) {
        // Refills the existing list in place, so the list given to the constructor changes too.
        // The selected index is kept, not reset, and may then point past the end.
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the string at the selected index; an index outside the list throws.
     */
    public String getSelectedItem() {
        return list.get(selectedItem);
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }
}
