/*
 * Binds attached sensors into RecyclerView rows showing sensor details and the owning asset's
 * location, id, category and description. Each row also has delete and edit buttons and an
 * is-default radio button. Every click is forwarded to the public onActionEvent callback; while it
 * is null, clicks do nothing. Callers can drop a sensor by object with a full refresh or by index
 * with a single-item removal notification.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.assettracking.R;
import com.valtarex.sync.SensorAttached;

import java.util.List;

public class SensorSearchSensorListAdapter extends RecyclerView.Adapter<SensorSearchSensorListAdapter.ViewHolder> {
    private Context context;
    private List<SensorAttached> sensors;
    /**
     * Callback for row actions; it is checked for null on each click, so it can be set or replaced
     * at any time.
     */
    public AttachedSensorAdapter.SensorEvent onActionEvent;
    private AssetList.ViewMode viewMode;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.datarow_sensor_info_sensor_search, parent, false);
        return new ViewHolder(view);
    }

    public SensorSearchSensorListAdapter(Context context, List<SensorAttached> sensors) {
        this.context = context;
        this.sensors = sensors;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final SensorAttached attached = sensors.get(position);
        holder.btnDelete.setOnClickListener(view -> {
            // Delete and edit report holder.getAdapterPosition() at click time, so the index stays
            // current after earlier rows were removed with notifyItemRemoved.
            if (onActionEvent != null)
                onActionEvent.onDeleteButtonClick(attached, holder.getAdapterPosition());
        });

        holder.btnEdit.setOnClickListener(view -> {
            if (onActionEvent != null)
                onActionEvent.onEditButtonClick(attached, holder.getAdapterPosition());
        });

        holder.lblSensorId.setText(attached.getSensorId());
        // The sensor's row id is kept on the id label's tag.
        holder.lblSensorId.setTag(attached.getRowId());
        holder.lblSensorCaption.setText(attached.getSensorCaption());
        holder.lblSensorType.setText(attached.getSensorTypeName());
        holder.lblSensorReadingType.setText(attached.getWorkingCounterTypeName());

        holder.lblLocation.setText(attached.getAsset().AssignLocationName);
        holder.lblAssetId.setText(attached.getAsset().ItemId);
        holder.lblCategory.setText(attached.getAsset().ItemTypeName);
        holder.lblDescription.setText(attached.getAsset().ItemDescription);
        holder.lblDescription.setText(attached.getAsset().ItemDescription);
        // The listener is cleared first, so setting the checked state from data does not fire a
        // recycled holder's old listener.
        holder.rdoIsDefault.setOnCheckedChangeListener(null);
        if (attached.isDefault()) {
            holder.rdoIsDefault.setChecked(true);
            holder.rdoIsDefault.setText("Yes");
        } else {
            holder.rdoIsDefault.setChecked(false);
            holder.rdoIsDefault.setText("No");
        }
        holder.rdoIsDefault.setOnCheckedChangeListener((compoundButton, isChecked) ->
        {
            // Only a change to checked is reported; unchecking is ignored. The position passed is
            // the one captured at bind time.
            if (isChecked && onActionEvent != null)
                onActionEvent.onIsDefaultRadioChecked(attached, position);
        });
    }

    @Override
    public int getItemCount() {
        return sensors.size();
    }

    public void remove(SensorAttached attached) {
        sensors.remove(attached);
        // Removes the first equal sensor and redraws every row.
        notifyDataSetChanged();
    }

    public void remove(int attachedIndex) {
        sensors.remove(attachedIndex);
        // Removes by index and notifies only that slot, so later rows shift up by one; removing
        // index 2 from five sensors leaves four, with the old index 3 now at 2.
        notifyItemRemoved(attachedIndex);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView lblSensorId, lblSensorType, lblSensorCaption, lblSensorReadingType, lblLocation, lblAssetId, lblCategory, lblDescription;
        public ImageButton btnDelete, btnEdit;
        public RadioButton rdoIsDefault;

        public ViewHolder(View view) {
            super(view);
            lblSensorId = view.findViewById(R.id.lblSensorId);
            lblSensorType = view.findViewById(R.id.lblSensorType);
            lblSensorCaption = view.findViewById(R.id.lblSensorCaption);
            lblSensorReadingType = view.findViewById(R.id.lblSensorReadingType);
            lblLocation = view.findViewById(R.id.lblLocation);
            lblAssetId = view.findViewById(R.id.lblAssetId);
            lblCategory = view.findViewById(R.id.lblCategory);
            lblDescription = view.findViewById(R.id.lblDescription);
            btnDelete = view.findViewById(R.id.btnDelete);
            btnEdit = view.findViewById(R.id.btnEdit);
            rdoIsDefault = view.findViewById(R.id.rdoIsDefault);
        }
    }
}
