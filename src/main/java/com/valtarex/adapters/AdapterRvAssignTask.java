/*
 * Shows service tasks as checkbox rows and keeps the caller's selectedList in step with what the
 * user ticks. On bind, each box is checked when DataHelper.alreadyInSelectedList finds the task in
 * selectedList. Ticking adds the task, and unticking removes the entry located by its task row id.
 * Tapping the row toggles its box. Listeners are cleared when a holder is recycled.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.assettracking.R;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.models.ServiceTask;

import java.util.List;

public class AdapterRvAssignTask extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Both lists are the caller's own instances, assigned without copying, so the caller sees
     * selectedList change as boxes are toggled.
     */
    public List<ServiceTask> list;
    public List<ServiceTask> selectedList;
    private Context context;


    public AdapterRvAssignTask(List<ServiceTask> list, List<ServiceTask> selectedList) {
        this.list = list;
        this.selectedList = selectedList;
        Helper.logDebug("AdapterRvAssignTask", "selected are " + selectedList.toString());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private CheckBox checkBox;
        private LinearLayout layoutRoot;

        public ViewHolder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.checkBox);
            layoutRoot = view.findViewById(R.id.layoutRoot);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Context is captured from the parent when the first holder is created and used for
        // inflation.
        context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.item_assign_task, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder iholder, int position) {
        final ViewHolder holder = (ViewHolder) iholder;
        final ServiceTask item = list.get(position);
        holder.checkBox.setText(item.getServiceTaskName());
        // Checked state comes from membership in selectedList, not from any field on the task.
        holder.checkBox.setChecked(DataHelper.alreadyInSelectedList(item, selectedList));
        Helper.logDebug("AdapterRvAssignTask", item.toString() + " : " +
                "is checked? " + DataHelper.alreadyInSelectedList(item, selectedList));
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Unchecking locates the entry by task row id, so a different object for the
                    // same task is still removed.
                    selectedList.add(item);
                } else {
                    selectedList.remove(DataHelper.getServiceTaskSelectedPositionByTaskRowId(selectedList, item.getTaskRowId()));
                }
            }
        });
        holder.layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling the box fires its change listener, so row taps and box taps update
                // selectedList the same way.
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Clearing listeners keeps the next setChecked on rebind from running the previous item's
        // listener and changing selectedList.
        ViewHolder vh = (ViewHolder) holder;
        if (vh.checkBox != null) {
            vh.checkBox.setOnCheckedChangeListener(null);
            vh.layoutRoot.setOnClickListener(null);
        }
        super.onViewRecycled(vh);
    }

    public List<ServiceTask> getData() {
        return list;
    }

    public List<ServiceTask> getSelectedData() {
        return selectedList;
    }
}
