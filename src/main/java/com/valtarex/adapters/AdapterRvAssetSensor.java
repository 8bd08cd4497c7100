/*
 * Lists the sensors attached to an asset, one row each, and forwards edit, delete, info and
 * set-default taps to an OnSensorEventListener. The rows come only from an AsyncListDiffer.
 * lastDefaultPos tracks the index of the default sensor so a radio tap can tell whether the
 * default actually changed. setData, setDefaultSensor and removeItem keep that index in step with
 * the list. checkSelectedUncheckOthers submits copies in which only the chosen row is default.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.assettracking.R;
import com.valtarex.assettracking.databinding.ItemAssetSensorBinding;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.sync.SensorAttached;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class AdapterRvAssetSensor extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private OnSensorEventListener listener;
    /**
     * Index of the default sensor in the shown list; it starts at 0 and setData recomputes it from
     * the incoming data.
     */
    private int lastDefaultPos = 0;

    private AsyncListDiffer<SensorAttached> asyncList;
    /**
     * Kept so removeListListener can remove the same listener the constructor registered.
     */
    private AsyncListDiffer.ListListener listListener;

    public interface OnSensorEventListener {
        void onUpdateList(int listSize);
        void onEdit(int pos);
        void onDelete(int pos);
        void onReadInfo();
        void onSetDefault(int pos, int lastPos);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ItemAssetSensorBinding binding;

        public ViewHolder(ItemAssetSensorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    public AdapterRvAssetSensor(Context context) {
        this.context = context;
        asyncList = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<SensorAttached>() {
            @Override
            public boolean areItemsTheSame(@NonNull SensorAttached oldItem, @NonNull SensorAttached newItem) {
                // Rows are the same item when their sensor ids match.
                return Helper.areTwoStringsTheSame(oldItem.getSensorId(), newItem.getSensorId());
            }

            @Override
            public boolean areContentsTheSame(@NonNull SensorAttached oldItem, @NonNull SensorAttached newItem) {
                // Compares the default flag and the fields a row displays, so flipping the default
                // rebinds the row and refreshes both its radio button and its Yes/No text.
                boolean isDefaultSame = oldItem.isDefault() == newItem.isDefault();
                boolean isSensorIdSame = Helper.areTwoStringsTheSame(oldItem.getSensorId(), newItem.getSensorId());
                boolean isSensorTypeSame = oldItem.getSensorTypeId() == newItem.getSensorTypeId();
                boolean isSensorCaptionSame = Helper.areTwoStringsTheSame(oldItem.getSensorCaption(), newItem.getSensorCaption());
                boolean isSensorWS = oldItem.getWorkingCounterTypeId() == newItem.getWorkingCounterTypeId();

                return (isDefaultSame && isSensorIdSame && isSensorTypeSame && isSensorCaptionSame && isSensorWS);
            }
        });

        listListener = new AsyncListDiffer.ListListener() {
            @Override
            public void onCurrentListChanged(@NonNull List previousList, @NonNull List currentList) {
                // While no listener is set, size changes are not reported.
                if (listener != null) {
                    listener.onUpdateList(currentList.size());
                }
            }
        };

        asyncList.addListListener(listListener);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAssetSensorBinding binding = ItemAssetSensorBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {

        ViewHolder holder = (ViewHolder) vh;
        SensorAttached attached = asyncList.getCurrentList().get(position);

        // The usage-tracking section is shown only when there is more than one sensor, since a
        // lone sensor has no alternative default.
        if (asyncList.getCurrentList().size() > 1) {
            holder.binding.layoutUsageTracking.setVisibility(View.VISIBLE);
        } else {
            holder.binding.layoutUsageTracking.setVisibility(View.GONE);
        }

        holder.binding.tvUsageTracking.setText(attached.isDefault()? context.getString(R.string.yes) : context.getString(R.string.no));
        holder.binding.tvSensorId.setText(attached.getSensorId());
        holder.binding.tvSensorType.setText(attached.getSensorTypeName());
        holder.binding.tvSensorCaption.setText(attached.getSensorCaption());
        // A null or empty working-counter name is displayed as the "none" string.
        if (!Helper.isNullOrEmpty(attached.getWorkingCounterTypeName())) {
            holder.binding.tvTrackBy.setText(attached.getWorkingCounterTypeName());
        } else {
            holder.binding.tvTrackBy.setText(context.getString(R.string.none));
        }
        holder.binding.radioBtn.setChecked(attached.isDefault());

        // edit
        holder.binding.layoutEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEdit(holder.getAdapterPosition());
            }
        });

        // delete
        holder.binding.layoutDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelete(holder.getAdapterPosition());
            }
        });

        // read info
        holder.binding.ivInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onReadInfo();
            }
        });

        // default
        holder.binding.radioBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Read at click time because the holder's position may differ from the one it was
                // bound at.
                int pos = holder.getAdapterPosition();
                // only if changed
                if (pos != lastDefaultPos) {
                    checkSelectedUncheckOthers(pos);
                    listener.onSetDefault(pos, lastDefaultPos);
                    lastDefaultPos = pos;
                } else {
                    Utils.showToast(context, context.getString(R.string.its_already_default));
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return asyncList.getCurrentList().size();
    }

    public void setData(List<SensorAttached> data) {
        // The default index is computed from the incoming data before it is submitted, so radio
        // taps compare against the new list.
        lastDefaultPos = DataHelper.getDefaultSensorPosition(data);
        asyncList.submitList(data);
    }

    public void setListener(OnSensorEventListener listener) {
        this.listener = listener;
    }

    /**
     * Each item is cloned so the differ's old items stay unchanged. If the old items were mutated
     * in place, areContentsTheSame would compare equal objects and skip the rebind. An item whose
     * clone throws is left out of the submitted list.
     */
    private void checkSelectedUncheckOthers(int pos) {
        List<SensorAttached> currentList = new ArrayList<>();
        for (int i = 0; i < asyncList.getCurrentList().size(); i++) {
            try {
                currentList.add(asyncList.getCurrentList().get(i).clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        for (int i = 0; i < currentList.size(); i++) {
            if (i == pos) {
                currentList.get(i).setDefault(true);
            } else {
                currentList.get(i).setDefault(false);
            }
        }
        asyncList.submitList(currentList);
    }

    /**
     * Moves the default without calling onSetDefault; only the radio-button tap path does that.
     */
    public void setDefaultSensor(int pos) {
        Helper.logDebug("AdapterRvAssetSensor", "inside set default sensor, pos is " + pos);
        lastDefaultPos = pos;
        checkSelectedUncheckOthers(pos);
    }

    public void removeListListener() {
        asyncList.removeListListener(listListener);
    }

    /**
     * Works on a copy, because the differ's current list is read-only, and shifts lastDefaultPos
     * to match. For example, with the default at 3, removing row 1 makes it 2. Removing a row
     * after the default leaves it unchanged. Removing the default row itself recomputes it from
     * the remaining list.
     */
    public void removeItem(int pos) {
        List<SensorAttached> newList = new LinkedList<>();
        newList.addAll(asyncList.getCurrentList());
        newList.remove(pos);
        if (pos < lastDefaultPos) {
            lastDefaultPos--;
        } else if (pos == lastDefaultPos) {
            lastDefaultPos = DataHelper.getDefaultSensorPosition(newList);
        }
        asyncList.submitList(newList);
    }
}
