/*
 * Shows the items of a transfer-out as a read-only list: each TransferOutItemModel in the given
 * list fills one inflated row with its row id, tag id, category name and description, and the row
 * count is the list size.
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
import com.valtarex.models.TransferOutItemModel;

import java.util.List;

public class AdapterRvItemTransferOutDetails extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference from the constructor, so a caller that changes this list must notify the
     * adapter before the next layout.
     */
    private List<TransferOutItemModel> list;
    private Context context;

    public AdapterRvItemTransferOutDetails(Context context, List<TransferOutItemModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself; passing
        // parent still lets the row's layout params resolve.
        View v = LayoutInflater.from(context).inflate(
                R.layout.item_transfer_out_model_details, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        TransferOutItemModel data = list.get(position);
        viewHolder.tvAssetId.setText(data.getItemRowId());
        viewHolder.tvTagId.setText(data.getTagId());
        viewHolder.tvCategory.setText(data.getCategoryName());
        viewHolder.tvDescription.setText(data.getDescription());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvAssetId, tvCategory, tvTagId, tvDescription;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvAssetId = itemView.findViewById(R.id.tvAssetId);
            tvCategory = itemView.findViewById(R.id.tvCategory);
            tvTagId = itemView.findViewById(R.id.tvTagId);
            tvDescription = itemView.findViewById(R.id.tvDescription);
        }
    }
}
