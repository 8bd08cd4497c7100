/*
 * Shows SearchSkuAssignee search results as one text row each and passes the tapped item to an
 * optional listener. setData copies the given entries into the adapter's own list and redraws
 * every row. A listener can be attached at any time with setListener; taps made before that are
 * ignored.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.assettracking.R;
import com.valtarex.models.SearchSkuAssignee;

import java.util.ArrayList;
import java.util.List;

public class AdapterRvSearchSkuAssignee extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter owns this list and never replaces the object; setData only changes its contents,
     * so the caller's list is never shared.
     */
    private List<SearchSkuAssignee> list = new ArrayList<>();
    private Context context;
    private SearchItemListener listener;

    public AdapterRvSearchSkuAssignee() {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_sku_search_assignee, parent, false);
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The item is captured here so a tap reports the object that was bound, not whatever sits
        // at that position later.
        final SearchSkuAssignee item = list.get(position);
        viewHolder.tvName.setText(item.getText());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until setListener has been called.
                if(listener != null){
                    listener.onSearchItemSelected(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<SearchSkuAssignee> data){
        // Contents are replaced rather than the reference, so later changes to the caller's list
        // do not reach the adapter; no diff is worked out, so every row is redrawn.
        this.list.clear();
        this.list.addAll(data);
        notifyDataSetChanged();
    }

    public void setListener(SearchItemListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }

    public interface SearchItemListener{
        void onSearchItemSelected(SearchSkuAssignee item);
    }

}
