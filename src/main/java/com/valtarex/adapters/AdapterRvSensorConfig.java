/*
 * Renders sensor configuration rows, each either a free-text field or a row that opens a
 * pick-from-list dialog, and turns the entered values back into a JSON string. The row kind
 * depends only on whether the item's values string is empty. setData hands the list to an
 * AsyncListDiffer, which works out the changes on a background thread and updates the adapter, and
 * every read goes through its current list. Edits are written straight into the SensorConfig
 * objects with setValue, and getConfig later reads those values. The editable flag is applied to
 * inputs on every bind.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.assettracking.databinding.ItemSensorConfigInputBinding;
import com.valtarex.assettracking.databinding.ItemSensorConfigMultipleBinding;
import com.valtarex.assettracking.fragments.BtmDlgSelect;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.models.SimpleItem;
import com.valtarex.sync.SensorConfig;
import com.salario.drawview.R;

import java.util.List;
import java.util.Locale;

public class AdapterRvSensorConfig extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for rows whose values string is empty: the user types a value.
     */
    public static final int VIEW_TYPE_INPUT = 1;
    /**
     * Used for rows with a values string: the user picks one value from it.
     */
    public static final int VIEW_TYPE_MULTIPLE = 2;

    /**
     * Holds the list on screen; each submitList is compared against the previous list so that only
     * changed rows are redrawn.
     */
    private AsyncListDiffer<SensorConfig> asyncList;
    /**
     * Used for inflating rows, resolving colours and, in the select dialog, being cast to
     * AppCompatActivity, so it has to be an AppCompatActivity for that dialog to open.
     */
    private Context context;
    private boolean editable;

    public AdapterRvSensorConfig(boolean editable, Context context) {
        this.context = context;
        this.editable = editable;
        this.asyncList = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<SensorConfig>() {
            @Override
            public boolean areItemsTheSame(@NonNull SensorConfig oldItem, @NonNull SensorConfig newItem) {
                return oldItem.getRowId() == newItem.getRowId();
            }

            @Override
            public boolean areContentsTheSame(@NonNull SensorConfig oldItem, @NonNull SensorConfig newItem) {
                // Only title, uom and the values string are compared, so a change that affects
                // only value or default value does not rebind the row.
                boolean titleEquals = Helper.areTwoStringsTheSame(oldItem.getTitle(), newItem.getTitle());
                boolean uomEquals = Helper.areTwoStringsTheSame(oldItem.getUom(), newItem.getUom());
                boolean valuesEquals = Helper.areTwoStringsTheSame(oldItem.getValues(), newItem.getValues());

                return (titleEquals && uomEquals && valuesEquals);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Row views are inflated with the constructor context rather than the parent's.
        if (viewType == VIEW_TYPE_INPUT) {
            ItemSensorConfigInputBinding binding = ItemSensorConfigInputBinding
                    .inflate(LayoutInflater.from(context), parent, false);
            return new ViewHolderInput(binding);
        } else {
            ItemSensorConfigMultipleBinding binding = ItemSensorConfigMultipleBinding
                    .inflate(LayoutInflater.from(context), parent, false);
            return new ViewHolderMultiple(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SensorConfig item = asyncList.getCurrentList().get(position);

        if (getItemViewType(position) == VIEW_TYPE_INPUT) {
            final ViewHolderInput viewHolderInput = (ViewHolderInput) holder;
            // The label becomes "title (uom)", e.g. "Pressure (bar)", or just the title when uom
            // is null or empty; Locale.US keeps the formatting the same on every device.
            if (!Helper.isNullOrEmpty(item.getUom())) {
                viewHolderInput.binding.tvName.setText(String.format(Locale.US, "%s (%s)", item.getTitle(), item.getUom()));
            } else {
                viewHolderInput.binding.tvName.setText(item.getTitle());
            }
            // The old watcher captured the item from the previous bind; detaching it before
            // setText stops the default value of the new item from being written into that old
            // item.
            if (viewHolderInput.textWatcher != null) {
                viewHolderInput.binding.etInput.removeTextChangedListener(viewHolderInput.textWatcher);
            }
            // The default value is shown, not the current value; because the new watcher is
            // attached afterwards, this setText does not call setValue.
            viewHolderInput.binding.etInput.setText(item.getDefaultValue());

            // No data type gives a text keyboard, "float" gives decimal numbers, and any other
            // non-empty type, such as "int", gives signed whole numbers.
            if (Helper.isNullOrEmpty(item.getDataType())) {
                viewHolderInput.binding.etInput.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                if (item.getDataType().equals("float")) {
                    viewHolderInput.binding.etInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                } else {
                    viewHolderInput.binding.etInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                }
            }

            // Kept in the holder so the next bind can detach it; each change writes the whole
            // field text into the item.
            viewHolderInput.textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    item.setValue(s.toString());
                }
            };
            viewHolderInput.binding.etInput.addTextChangedListener(viewHolderInput.textWatcher);
            // Applied on every bind, so a recycled row always matches the current editable flag.
            viewHolderInput.binding.etInput.setEnabled(editable);
        } else {
            final ViewHolderMultiple viewHolderMultiple = (ViewHolderMultiple) holder;
            if (!Helper.isNullOrEmpty(item.getUom())) {
                viewHolderMultiple.binding.tvName.setText(String.format(Locale.US, "%s (%s)", item.getTitle(), item.getUom()));
            } else {
                viewHolderMultiple.binding.tvName.setText(item.getTitle());
            }
            // Starts at the default value and is replaced in place when the user picks an item.
            viewHolderMultiple.binding.tvValue.setText(item.getDefaultValue());
            viewHolderMultiple.binding.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stored values string is split into the choices; the current value
                    // decides which choice is preselected.
                    List<String> values = Helper.stringToList(item.getValues());

                    BtmDlgSelect dlgSelect = BtmDlgSelect.newInstance(item.getTitle(),
                            DataHelper.getSensorValuePositionByName(values, item.getValue()),
                            0,
                            DataHelper.sensorValuesToSimpleItems(values),
                            new BtmDlgSelect.OnItemSelectedListener() {
                                @Override
                                public void onItemSelect(SimpleItem simpleItem, int position) {
                                    // The label and the model are both updated, so getConfig sees
                                    // the choice without a rebind.
                                    viewHolderMultiple.binding.tvValue.setText(simpleItem.getName());
                                    item.setValue(simpleItem.getName());
                                }
                            });
                    dlgSelect.setAddSelectItem(true);
                    dlgSelect.show(((AppCompatActivity) context).getSupportFragmentManager(), "SELECT_VALUE");
                }
            });
            viewHolderMultiple.binding.layout.setEnabled(editable);

            // Black comes from the imported R class and dark gray from the app's own R; editable
            // rows use black and read-only rows use dark gray.
            int color = editable ?
                    R.color.black :
                    com.valtarex.assettracking.R.color.darkGray;
            viewHolderMultiple.binding.tvValue.setTextColor(ContextCompat.getColor(context, color));
        }
    }

    @Override
    public int getItemCount() {
        return asyncList.getCurrentList().size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty values string gives an input row; anything else gives a select row.
        SensorConfig item = asyncList.getCurrentList().get(position);
        return Helper.isNullOrEmpty(item.getValues()) ?
                VIEW_TYPE_INPUT :
                VIEW_TYPE_MULTIPLE;
    }

    public void setData(List<SensorConfig> data) {
        // The diff runs in the background, so getItemCount and getConfig still see the old list
        // until it finishes.
        asyncList.submitList(data);
    }

    public String getConfig() {
        // The JSON is built by hand as {"config":[ ... ]}, with one object per row in list order;
        // an empty list gives {"config":[]}.
        String output = "{\"config\":[";

        for (int i = 0; i < getItemCount(); i++) {
            SensorConfig item = asyncList.getCurrentList().get(i);
            // A value counts only if it is non-null, non-empty and not "Select"; otherwise the row
            // is written with "value":null. In both branches a null title or uom, and a null or
            // empty configId or row id, become JSON null.
            if (item.getValue() != null && !item.getValue().isEmpty() && !item.getValue().equals("") && !item.getValue().equals("Select")) {
                output += "{\"title\":" +
                        (item.getTitle() == null ? "null" : "\"" + item.getTitle() + "\"") +
                        ",\"uom\":" + (item.getUom() == null ? "null" : "\"" + item.getUom() + "\"") +
                        ",\"configId\":" + (Helper.isNullOrEmpty(item.getConfigId()) ? "null" : "\"" + item.getConfigId() + "\"") +
                        ",\"id\":" + (Helper.isNullOrEmpty(item.getRowId()) ? "null" : "\"" + item.getRowId() + "\"") +
                        ",\"value\":\"" + item.getValue() + "\"" +
                        "}";
            } else {
                output += "{\"title\":" +
                        (item.getTitle() == null ? "null" : "\"" + item.getTitle() + "\"") +
                        ",\"uom\":" + (item.getUom() == null ? "null" : "\"" + item.getUom() + "\"") +
                        ",\"configId\":" + (Helper.isNullOrEmpty(item.getConfigId()) ? "null" : "\"" + item.getConfigId() + "\"") +
                        ",\"id\":" + (Helper.isNullOrEmpty(item.getRowId()) ? "null" : "\"" + item.getRowId() + "\"") +
                        ",\"value\":null" +
                        "}";
            }

            // A comma goes after every entry except the last; with two rows, i=0 adds one and i=1
            // does not.
            if (i + 1 < getItemCount()) {
                output += ",";
            }
        }

        output += "]}";

        return output;
    }

    public class ViewHolderInput extends RecyclerView.ViewHolder {
        private ItemSensorConfigInputBinding binding;
        /**
         * The watcher attached in the last bind, so the next bind can detach it before reusing the
         * field.
         */
        private TextWatcher textWatcher;

        public ViewHolderInput(ItemSensorConfigInputBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class ViewHolderMultiple extends RecyclerView.ViewHolder {
        private ItemSensorConfigMultipleBinding binding;

        public ViewHolderMultiple(ItemSensorConfigMultipleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
