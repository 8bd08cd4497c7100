/*
 * Lists scanned values as rows labelled either tag id or asset id and lets the user delete one
 * after confirming in a DlgAsk. On acceptance the adapter first calls
 * OnItemDeleteListener.onDelete and then removes the row at the holder's current position. getData
 * returns the same list object the adapter edits, so the owner reads the remaining scans from it.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.assettracking.R;
import com.valtarex.assettracking.databinding.ItemScannedBinding;
import com.valtarex.assettracking.fragments.DlgAsk;
import com.valtarex.models.ScanContent;

import java.util.List;
import java.util.Locale;

public class AdapterRvScanned extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ScanContent> list;
    private OnItemDeleteListener deleteListener;

    public AdapterRvScanned(List<ScanContent> list, Context context, OnItemDeleteListener deleteListener) {
        this.list = list;
        this.context = context;
        this.deleteListener = deleteListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemScannedBinding binding = ItemScannedBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        ScanContent scanContent = list.get(position);

        // Type 2 gets the tag_id label and every other type the asset_id label; the click handler
        // below applies the same rule when building its message.
        holder.binding.tvType.setText(scanContent.getType() == 2 ? context.getString(R.string.tag_id) : context.getString(R.string.asset_id));
        holder.binding.tvContent.setText(scanContent.getContent());
        holder.binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String type = scanContent.getType() == 2 ? context.getString(R.string.tag_id) : context.getString(R.string.asset_id);
                // The message puts the question on the first line and "<label>: <content>" on the
                // second.
                String msg = String.format(Locale.US, "%s\n%s: %s", context.getString(R.string.are_you_sure_you_want_to_delete), type,
                        scanContent.getContent());
                // The context must be an AppCompatActivity, because the dialog is shown through
                // its support fragment manager under the tag "DELETE".
                DlgAsk.newInstance(context.getString(R.string.confirm), msg, context.getString(R.string.delete),
                        context.getString(R.string.cancel), new DlgAsk.OnResponseListener() {
                            @Override
                            public void onAccept() {
                                // onDelete runs before deleteItem, so the item is still in the
                                // list when the callback fires, and the callback gets neither the
                                // index nor the item; the position is read when the user accepts,
                                // not when the row was bound.
                                deleteListener.onDelete();
                                deleteItem(holder.getAdapterPosition());
                            }
                        }).show(((AppCompatActivity) context).getSupportFragmentManager(), "DELETE");
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemScannedBinding binding;

        public ViewHolder(@NonNull ItemScannedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    /**
     * Removes the entry and tells RecyclerView to animate its removal; the index must lie inside
     * the list.
     */
    public void deleteItem(int index) {
        list.remove(index);
        notifyItemRemoved(index);
    }

    /**
     * Returns the adapter's own list rather than a copy, so it already reflects any deletions.
     */
    public List<ScanContent> getData() {
        return list;
    }

    public interface OnItemDeleteListener {
        void onDelete();
    }
}
