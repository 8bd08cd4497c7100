/*
 * Renders SimpleItem names as tappable option rows and reports the chosen item's id to an
 * OnOptionSelected listener. One editable flag, fixed at construction, decides for all rows
 * whether they are enabled and which background colour they get.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.assettracking.R;
import com.valtarex.models.SimpleItem;

import java.util.List;

public class AdapterRvOptions extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Assigned from the parent in onCreateViewHolder, so it stays null until the first holder is
     * created; onBindViewHolder relies on it for colour lookups.
     */
    private Context context;

    private List<SimpleItem> list;
    private boolean editable;
    private OnOptionSelected listener;

    public AdapterRvOptions(List<SimpleItem> list, boolean editable, OnOptionSelected listener) {
        this.list = list;
        this.editable = editable;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_option, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        SimpleItem simpleItem = list.get(position);
        viewHolder.tvOption.setText(simpleItem.getName());
        viewHolder.tvOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 is RecyclerView's NO_POSITION, seen while a row is being removed or not yet
                // laid out, and such clicks are ignored; the id sent comes from the item captured
                // at bind time.
                if (viewHolder.getAdapterPosition() != -1) {
                    listener.onOptionSelected(simpleItem.getId());
                }
            }
        });

        // Both branches set the enabled state and the background, so a recycled row never keeps
        // the other state's look; a disabled TextView does not fire its click listener, so
        // selection only happens when editable.
        if (editable) {
            viewHolder.tvOption.setEnabled(editable);
            viewHolder.tvOption.setBackgroundColor(ContextCompat.getColor(context, R.color.blue_btn));
        } else {
            viewHolder.tvOption.setEnabled(editable);
            viewHolder.tvOption.setBackgroundColor(ContextCompat.getColor(context, R.color.lightergrey));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvOption;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvOption = itemView.findViewById(R.id.tvOption);
        }
    }

    /**
     * Receives the SimpleItem id of the tapped option, not its position in the list.
     */
    public interface OnOptionSelected {
        void onOptionSelected(int optionId);
    }
}
