/*
 * Shows one editable row per sensor configuration parameter and turns the edited values back into
 * a JSON payload. getView uses a spinner when the parameter has a comma-separated list of allowed
 * values and a text field otherwise, and either widget writes each change straight into its
 * SensorConfig item. getConfig later walks the same items in adapter order, so it sees whatever
 * the user last picked or typed, with the spinner's Select prompt sent as null.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.valtarex.assettracking.R;
import com.valtarex.helper.Helper;
import com.valtarex.sync.SensorConfig;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AttachSensorParameterAdapter extends ArrayAdapter<SensorConfig> {

    private Context context;

    public AttachSensorParameterAdapter(Context context, int layoutResId, List<SensorConfig> items) {
        super(context, layoutResId, items);
        this.context = context;

    }

    @Override
    public View getView(int position, View rowView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call instead of reusing the recycled view, so the text
        // watcher and selection listener added below never pile up on a row that shows another
        // item.
        rowView = inflater.inflate(R.layout.datarow_sensor_parameter, parent, false);

        TextView lblParameterName = rowView.findViewById(R.id.lblParameterName);
        EditText txtValue = rowView.findViewById(R.id.txtValue);
        Spinner spValue = rowView.findViewById(R.id.spValue);

        SensorConfig config = getItem(position);

        // The unit is appended in parentheses only when present, e.g. title Pressure with unit bar
        // gives "Pressure (bar)", while a null or empty unit leaves just "Pressure".
        lblParameterName.setText(config.getTitle() + (Helper.isNullOrEmpty(config.getUom()) ? "" : " (" + config.getUom() + ")"));


        // A non-empty list of allowed values selects spinner mode; otherwise the row falls back to
        // free text.
        if (config.getValues() != null && !config.getValues().isEmpty()) {

            txtValue.setVisibility(View.GONE);
            spValue.setVisibility(View.VISIBLE);

            // Allowed values arrive as one comma-separated string; "Low,Medium,High" becomes Low,
            // Medium, High, and the Select prompt inserted at index 0 shifts them to positions 1
            // to 3.
            List<String> items = new ArrayList<String>(Arrays.asList(config.getValues().split(",")));

            items.add(0, "Select");

            SpinnerAdapter adapter_NPTReason = new SpinnerAdapter(context, R.layout.datarow_spinner, items);

            spValue.setAdapter(adapter_NPTReason);
            // Restores a previously stored value by looking it up in the spinner adapter; with no
            // stored value the spinner stays on the Select prompt.
            if (config.getValue() != null && !config.getValue().isEmpty())
                spValue.setSelection(adapter_NPTReason.getPosition(config.getValue()));

            spValue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Whatever item is chosen, including the Select prompt, becomes the config
                    // value, and its index is recorded in the adapter's selected field; getConfig
                    // later sends a Select value as null.
                    config.setValue(adapter_NPTReason.getItem(position));
                    adapter_NPTReason.selected = position;


                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        } else {
            spValue.setVisibility(View.GONE);
            txtValue.setVisibility(View.VISIBLE);

            // The declared data type only narrows the keyboard: int allows digits, float adds a
            // decimal point, and any other or missing type keeps the layout's input type.
            if(config.getDataType()!=null){
                if(config.getDataType().equals("int"))
                {
                    txtValue.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                else if(config.getDataType().equals("float"))
                {
                    txtValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

                }

            }
            // The stored value is shown before the watcher is attached, so restoring it does not
            // trigger a write back into the config.
            if (config.getValue() != null && !config.getValue().isEmpty())
                txtValue.setText(config.getValue());

            txtValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                    // Every edit copies the whole field text into the config, so getConfig sees
                    // the latest input without a separate save step.
                    config.setValue(txtValue.getText().toString());

                }
            });
        }


        return rowView;
    }

    /**
     * Builds the payload by string concatenation over all items in adapter order; an empty adapter
     * yields {"config":[]}. Each entry carries title, uom, configId, id and value; title and uom
     * become JSON null only when null, while configId and id become null whenever
     * Helper.isNullOrEmpty reports them.
     */
    public String getConfig(String schema_version) {
        String json = "{\"config\":[";

        for (int i = 0; i < this.getCount(); i++) {

            SensorConfig item = this.getItem(i);

            // A missing, empty or Select value is sent as JSON null, e.g. an untouched spinner row
            // gives "value":null while a typed 5 gives "value":"5".
            if (item.getValue() == null || item.getValue().isEmpty() || item.getValue().equals("") || item.getValue().equals("Select")) {

                json += "{\"title\":" + (item.getTitle() == null ? "null" : "\"" + item.getTitle() + "\"") +
                        ",\"uom\":" + (item.getUom() == null ? "null" : "\"" + item.getUom() + "\"") +
                        ",\"configId\":" + (Helper.isNullOrEmpty(item.getConfigId()) ? "null" : "\"" + item.getConfigId() + "\"") +
                        ",\"id\":" + (Helper.isNullOrEmpty(item.getRowId()) ? "null" : "\"" + item.getRowId() + "\"") +
                        ",\"value\":null" + "}";

            } else {
                // the value is user input, so it is escaped to keep the JSON valid
                json += "{\"title\":" + (item.getTitle() == null ? "null" : "\"" + item.getTitle() + "\"") +
                        ",\"uom\":" + (item.getUom() == null ? "null" : "\"" + item.getUom() + "\"") +
                        ",\"configId\":" + (Helper.isNullOrEmpty(item.getConfigId()) ? "null" : "\"" + item.getConfigId() + "\"") +
                        ",\"id\":" + (Helper.isNullOrEmpty(item.getRowId()) ? "null" : "\"" + item.getRowId() + "\"") +
                        ",\"value\":" + JSONObject.quote(item.getValue()) + "}";

            }

            // A comma follows every entry but the last, so two items produce [{...},{...}].
            if (i + 1 < this.getCount())
                json += ",";
        }

        json += "]}";

        return json;
    }

}
