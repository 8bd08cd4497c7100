/*
 * Lists the sensors attached to an asset, one row per SensorAttached, and hands row actions to a
 * listener the owner stores in onActionEvent. Delete, edit and default-radio events each pass the
 * item and its position to that listener and are ignored while it is null. The usage tracking
 * section with its info button is shown only when more than one sensor is listed.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.valtarex.assettracking.R;
import com.valtarex.sync.SensorAttached;

import java.util.List;

public class AttachedSensorAdapter extends ArrayAdapter<SensorAttached> {

    private Context context;

    /**
     * Set by the owning screen; every handler below checks it for null before calling it.
     */
    public SensorEvent onActionEvent;

    public AttachedSensorAdapter(Context context, int layoutResId, List<SensorAttached> items) {
        super(context, layoutResId, items);
        this.context = context;

    }

    @Override
    public View getView(int position, View rowView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each call inflates a new row rather than reusing the recycled view, so listeners bound
        // for an earlier item are never carried over.
        rowView = inflater.inflate(R.layout.datarow_sensor_info, parent, false);

        TextView lblSensorId = rowView.findViewById(R.id.lblSensorId);
        TextView lblSensorCaption = rowView.findViewById(R.id.lblSensorCaption);
        TextView lblSensorType = rowView.findViewById(R.id.lblSensorType);
        TextView lblSensorReadingType = rowView.findViewById(R.id.lblSensorReadingType);
        RadioButton rdoIsDefault = rowView.findViewById(R.id.rdoIsDefault);
        ImageButton btnDelete = rowView.findViewById(R.id.btnDelete);
        ImageButton btnEdit = rowView.findViewById(R.id.btnEdit);

        LinearLayout usageTrackingLayout = rowView.findViewById(R.id.usageTrackingLayout);
        ImageButton btnInfo = rowView.findViewById(R.id.btnInfo);


        //set data object in view holder element
        final SensorAttached item = getItem(position);

        // Visibility depends on the total count, not on this item, so with a single sensor every
        // row hides its usage tracking section.
        if(getCount()>1){
            usageTrackingLayout.setVisibility(View.VISIBLE);
        }else{
            usageTrackingLayout.setVisibility(View.GONE);
        }

        btnDelete.setOnClickListener(view -> {
            if (onActionEvent != null) {
                onActionEvent.onDeleteButtonClick(item, position);
            }
        });

        btnEdit.setOnClickListener(view -> {
            if (onActionEvent != null) {
                onActionEvent.onEditButtonClick(item, position);
            }
        });

        // The info button does not go through onActionEvent; it passes the tapped view with a
        // fixed title and message to Utils.createInfo.
        btnInfo.setOnClickListener(view -> {
                Utils.createInfo(context,view,
                        "Usage Tracking",
                        "If an asset has multiple sensors, only one can be used for tracking the operational usage."
                );
        });

        lblSensorId.setText(item.getSensorId());
        // The sensor's row id is kept as the id label's tag.
        lblSensorId.setTag(item.getRowId());
        lblSensorCaption.setText(item.getSensorCaption());
        lblSensorType.setText(item.getSensorTypeName());
        lblSensorReadingType.setText(item.getWorkingCounterTypeName());

        if (item.isDefault()) {
            rdoIsDefault.setChecked(true);
            rdoIsDefault.setText("Yes");
        } else {
            rdoIsDefault.setChecked(false);
            rdoIsDefault.setText("No");
        }

        // Radio state and its Yes or No caption are set before this listener is attached, so
        // binding a default row does not fire onIsDefaultRadioChecked.
        rdoIsDefault.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only a change to checked reaches the listener; unchecking is ignored.
            if (isChecked) {
                if (onActionEvent != null) {
                    onActionEvent.onIsDefaultRadioChecked(item, position);
                }
            }
        });

        return rowView;
    }

    /**
     * Row action callbacks; each receives the row's item and its adapter position.
     */
    public interface SensorEvent {
        void onDeleteButtonClick(SensorAttached item, int position);

        void onEditButtonClick(SensorAttached item, int position);

        void onIsDefaultRadioChecked(SensorAttached item, int position);
    }

    @Override
    public void remove(SensorAttached object) {

        super.remove(object);

    }
}
