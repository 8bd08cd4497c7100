/*
 * Lists transfer-out records by id, total quantity and source location name, with the name looked
 * up in the location list passed in. Tapping the info icon opens a details dialog, which needs the
 * context to be an ActivityTransferIn. Tapping elsewhere on the row hands the record to the
 * ItemClickListener. Both taps read the record at the holder's current position rather than the
 * one bound.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.activity.ActivityTransferIn;
import com.valtarex.assettracking.R;
import com.valtarex.assettracking.fragments.DlgTransferOutModelDetails;
import com.valtarex.models.TransferOutItemModel;
import com.valtarex.models.TransferOutModel;
import com.valtarex.models.TreeItem;

import java.util.List;

public class AdapterRvTransferredOut extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<TransferOutModel> list;
    private ItemClickListener itemClickListener;
    private List<TreeItem> locations;
    private Context context;

    public AdapterRvTransferredOut(Context context, List<TransferOutModel> list, List<TreeItem> locations, ItemClickListener itemClickListener) {
        this.context = context;
        this.list = list;
        this.locations = locations;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_transferred_out, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position) {
        final ViewHolder holder = (ViewHolder) holder1;
        final TransferOutModel model = list.get(position);
        holder.tvTransferOutId.setText(model.transferOutId);
        // The total is recomputed from the record's items on every bind instead of being stored.
        holder.tvTotalQty.setText(String.valueOf(getTotalQty(model.transferOutItems)));
        holder.tvTransferFrom.setText(getLocationNameById(model.fromLocationId));
        holder.ivInfo.setOnClickListener(v -> {
            new DlgTransferOutModelDetails(list.get(holder.getAdapterPosition())).show(((ActivityTransferIn)context).getSupportFragmentManager(), "Details");
        });
        holder.itemView.setOnClickListener(view -> {
            itemClickListener.onItemClicked(list.get(holder.getAdapterPosition()));
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Sums the qty of each item, and a null list counts as 0. For example, items with quantities 2
     * and 3 give 5.
     */
    private int getTotalQty(List<TransferOutItemModel> list) {
        int total = 0;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                total += list.get(i).qty;
            }
        }
        return total;
    }

    /**
     * Searches the list in order and returns the first location whose id matches. A null location
     * list or no match gives an empty string, so the source field shows blank.
     */
    private String getLocationNameById(int id) {
        if (locations != null) {
            for (int i = 0; i < locations.size(); i++) {
                if (id == locations.get(i).getId()) {
                    return locations.get(i).getName();
                }
            }
        }
        return "";
    }

    /**
     * Receives the whole record of the tapped row, not its position.
     */
    public interface ItemClickListener {
        void onItemClicked(TransferOutModel model);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTransferOutId, tvTotalQty, tvTransferFrom;
        private ImageView ivInfo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTransferOutId = itemView.findViewById(R.id.tvTransferOutId);
            tvTransferFrom = itemView.findViewById(R.id.tvTransferFrom);
            tvTotalQty = itemView.findViewById(R.id.tvTotalQty);
            ivInfo = itemView.findViewById(R.id.ivInfo);
        }
    }
}
