/*
 * Shows a newest-first list of scanned tag ID strings, each row with a delete button that asks for
 * confirmation before removing the tag. The adapter keeps the list object it was given, so add,
 * remove and clear also change the caller's list. After a confirmed delete the row is removed
 * first and then TagRemoveListener.onRemove is called, so the host already sees the shorter list
 * when it is notified.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.helper.Helper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdapterRvScannedTag extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Newest tag at index 0, because add always inserts at the front.
     */
    private List<String> list;
    private Context context;
    private TagRemoveListener listener;

    public AdapterRvScannedTag(List<String> list, TagRemoveListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;

        // Kept for the delete dialog built later in onBindViewHolder; a row is always created here
        // before it is bound, so the field is set by then.
        context = parent.getContext();
        itemView = LayoutInflater.from(context)
                .inflate(R.layout.datarow_new_asset_scanned_tag, parent, false);
        return new AdapterRvScannedTag.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        final AdapterRvScannedTag.ViewHolder viewHolder = (AdapterRvScannedTag.ViewHolder) holder;
        String tagText = list.get(position);
        viewHolder.tvTagName.setText(tagText);
        // The click listener is set again on every bind, so a recycled row deletes its current tag
        // rather than the one it showed before.
        viewHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new CustomAlertDialog(context, 3)
                        .setTitleText("Confirm")
                        .setContentText("Delete this scanned Tag ID?")
                        .showCancelButton(true).setConfirmText("Yes")
                        .setConfirmClickListener(new CustomAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(CustomAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                                // The position is read when the user confirms, not taken from the
                                // bound position, because rows shift after binding; a row bound at
                                // 2 is at 3 once add puts a new tag at 0.
                                Helper.logDebug("ScannedTagListAdapter", "position is "+viewHolder.getAdapterPosition());
                                remove(viewHolder.getAdapterPosition());
                                // Called after remove, so getItemCount and getData already leave
                                // out the deleted tag.
                                listener.onRemove();
                            }
                        })
                        .setCancelText("No")
                        .setCancelClickListener(new CustomAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(CustomAlertDialog sDialog) {
                                // Cancelling only closes the dialog; the list is left as it was.
                                sDialog.cancel();
                            }
                        })
                        .show();
            }

        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    // now we need to add functions to clear, add and remove items
    public void clear() {
        list.clear();
        // Every row is gone, so the whole list is redrawn instead of animating single removals.
        notifyDataSetChanged();
    }

    public void add(String tagId) {
        // Inserting at 0 and notifying only that slot shows the new tag at the top without
        // rebinding the other rows.
        list.add(0, tagId);
        notifyItemInserted(0);
    }

    public void remove(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }

    public List<String> getData() {
        // Returns a reversed copy, oldest-first. The stored list keeps its newest-first order.
        List<String> data = new ArrayList<>(list);
        Collections.reverse(data);
        return data;
    }

    /**
     * Lets the host react after a confirmed delete has already been applied to the list.
     */
    public interface TagRemoveListener {
        void onRemove();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTagName;
        private Button btnDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTagName = itemView.findViewById(R.id.lblColumn1);
            btnDelete = itemView.findViewById(R.id.btnDelete);
        }
    }
}
