/*
 * Shows a service task checklist as checkbox rows, marks the required ones, and reports each check
 * change with its row position to OnCheckedChangeListener. The adapter does not change an item's
 * finished state itself; it only reports the change. It works on the list object it was given, and
 * getData returns that same object. setEditable switches every row between enabled and disabled,
 * with a different card colour for each.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.assettracking.R;
import com.valtarex.models.ServiceTaskCheckList;

import java.util.List;

public class AdapterRvServiceTask extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnCheckedChangeListener listener;
    private List<ServiceTaskCheckList> list;
    private Context context;
    /**
     * Rows start enabled until setEditable(false) is called.
     */
    private boolean editable = true;

    public AdapterRvServiceTask(List<ServiceTaskCheckList> list, OnCheckedChangeListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_task, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        ServiceTaskCheckList data = list.get(position);
        viewHolder.checkBox.setText(list.get(position).getCheckListName());
        // The old listener is removed before setChecked, so restoring the stored state on a
        // recycled row does not report a change the user never made.
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        viewHolder.checkBox.setChecked(list.get(position).isFinished());
        viewHolder.tvRequired.setVisibility(list.get(position).isRequired() ? View.VISIBLE : View.GONE);
        viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The position is read at click time, so rows that moved since binding report
                // where they are now.
                listener.onCheckedChanged(isChecked, viewHolder.getAdapterPosition());
            }
        });
        viewHolder.layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere on the row toggles the checkbox, which fires the checkbox
                // listener, so row taps and box taps reach the listener the same way.
                viewHolder.checkBox.setChecked(!viewHolder.checkBox.isChecked());
            }
        });

        // The checkbox and the row are both disabled when not editable, so neither tap path can
        // change the state.
        if (editable) {
            viewHolder.checkBox.setEnabled(true);
            viewHolder.layoutRoot.setEnabled(true);
            viewHolder.cv.setCardBackgroundColor(ContextCompat.getColor(context,R.color.lightergrey));
        } else {
            viewHolder.checkBox.setEnabled(false);
            viewHolder.layoutRoot.setEnabled(false);
            viewHolder.cv.setCardBackgroundColor(ContextCompat.getColor(context,R.color.disable));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public List<ServiceTaskCheckList> getData() {
        // Returns the adapter's live list, not a copy.
        return list;
    }

    public void setData(List<ServiceTaskCheckList> data) {
        if (data != null) {
            // When the caller passes back the same list object, clearing it would also empty the
            // data to be added, so the copy is skipped.
            if (data != list) {
                list.clear();
                list.addAll(data);
            }
            // Redraws even when the same list was passed, so changes made to it in place appear on
            // screen.
            notifyDataSetChanged();
        }
    }

    public void add(ServiceTaskCheckList data) {
        // New items go to the top, and only that slot is animated.
        list.add(0, data);
        notifyItemInserted(0);
    }

    public void clear() {
        // The size is read before clearing, since it gives the removed range; with 4 rows,
        // positions 0 to 3 are reported.
        int size = list.size();
        list.clear();
        notifyItemRangeRemoved(0, size);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        // Every row is redrawn so the new enabled state and card colour reach rows already on
        // screen.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private CheckBox checkBox;
        private TextView tvRequired;
        private RelativeLayout layoutRoot;
        private CardView cv;

        public ViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkBox);
            tvRequired = itemView.findViewById(R.id.tvRequired);
            layoutRoot = itemView.findViewById(R.id.root);
            cv = itemView.findViewById(R.id.cv);
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean isChecked, int position);
    }
}
