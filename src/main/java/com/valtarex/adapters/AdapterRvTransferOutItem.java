/*
 * Lists the items of a transfer-out. Each row shows item type with location, quantity, description
 * and a square thumbnail loaded through Picasso. Image paths are resolved against the server URL
 * kept in local settings; rows without a path show the gallery icon. Tapping a row opens a details
 * dialog for that item, which requires the adapter's context to be an ActivityTransferIn.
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
import com.valtarex.assettracking.fragments.DlgTransferOutItemModelDetails;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.models.TransferOutItemModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterRvTransferOutItem extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<TransferOutItemModel> list;
    private final int resizeTarget;
    private final DatabaseHelper dbHelper;

    public AdapterRvTransferOutItem(Context context, List<TransferOutItemModel> list) {
        this.context = context;
        this.list = list;
        // Computed once from 80 through Helper.convertDpToPixel, so every bind reuses the same
        // square target size.
        resizeTarget = (int) Helper.convertDpToPixel(80, context);
        dbHelper = DatabaseHelper.getInstance(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pending, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position) {
        final ViewHolder holder = (ViewHolder) holder1;
        final TransferOutItemModel model = list.get(position);
        // The title shows the item type followed by the location in parentheses, for example "Pump
        // (Bay 3)".
        holder.tvTitle.setText(String.format("%s (%s)",
                model.itemTypeName, model.locationName));
        holder.tvQty.setText(Helper.removeExtraDecimal(model.qty));
        holder.tvDescription.setText(model.description);

        // Any non-null path, even an empty one, is loaded from the server. Only null falls back to
        // the bundled icon, which still goes through Picasso so that a recycled view's earlier
        // request is replaced.
        if (model.imagePath != null) {
            Picasso.get()
                    .load(DataHelper.getSyncedImagePath(dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL), model.imagePath))
                    .placeholder(R.drawable.ic_menu_gallery)
                    .resize(resizeTarget, resizeTarget)
                    .centerCrop()
                    .into(holder.ivImage);
        } else {
            Picasso.get()
                    .load(R.drawable.ic_menu_gallery)
                    .placeholder(R.drawable.ic_menu_gallery)
                    .resize(resizeTarget, resizeTarget)
                    .centerCrop()
                    .into(holder.ivImage);
        }

        // Reads the item at the holder's current position when tapped, not the one captured at
        // bind time. The cast fails if the context is any other activity.
        holder.itemView.setOnClickListener(v -> {
            new DlgTransferOutItemModelDetails(list.get(holder.getAdapterPosition()))
                    .show(((ActivityTransferIn) context).getSupportFragmentManager(), "DETAILS");
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvQty, tvTitle, tvDescription;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            tvQty = itemView.findViewById(R.id.tvQty);
        }
    }
}
