/*
 * Shows an asset's attributes as rows of four kinds, a text field, a spinner of stored choices, a
 * date picker or a fixed value, chosen by each Attribute's AttributeType. The constructor builds a
 * parallel list of Inv_ImportCapturedAssetAttributes answers, one per attribute position, which
 * setAttributes can replace with saved answers and getAttributes hands back. getView binds each
 * row to the answer at the same position, and its listeners write changes straight into that
 * answer. Spinner choices and single values are read from ItemRegisterRepository each time a row
 * is drawn.
 */
package com.valtarex.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.valtarex.assettracking.R;
import com.valtarex.components.DatePickerComponent;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.ItemRegisterRepository;
import com.valtarex.sync.Attribute;
import com.valtarex.sync.AttributeValue;
import com.valtarex.sync.Inv_ImportCapturedAssetAttributes;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AttributeList extends BaseAdapter {

    private final Context context;
    /**
     * Attribute definitions that pick each row's layout; getCount follows this list's size.
     */
    private List<Attribute> Attributes;
    /**
     * Captured answers, matched to Attributes by position; row listeners mutate these objects in
     * place.
     */
    List<Inv_ImportCapturedAssetAttributes> values;
    /**
     * Scratch flag shared by all rows in getView; it is overwritten for each row before being
     * applied.
     */
    Boolean Enabled = true;
    String ItemTypeId;
    DatabaseHelper dbHelper;

    ItemRegisterRepository registerRepo;

    AlertDialog pwDialog;

    public AttributeList(Context context, List<Attribute> data, String ItemTypeId) {
        this.context = context;
        this.Attributes = data;

        this.ItemTypeId = ItemTypeId;
        // The shared DatabaseHelper is wrapped in a repository that getView uses to load attribute
        // values.
        this.dbHelper = DatabaseHelper.getInstance(context);
        this.registerRepo = new ItemRegisterRepository(dbHelper);

        this.values = new ArrayList<>();


        // Each attribute of one of the four known types adds one answer carrying its row id and
        // name; MultipleData starts at the Select placeholder so its spinner opens on the prompt,
        // the others start empty. AttributeType must be non-null, since it is compared with
        // equals.
        for (int i = 0; i < data.size(); i++) {

            if (data.get(i).AttributeType.equals("UserInput")) {
                Inv_ImportCapturedAssetAttributes assetAtt = new Inv_ImportCapturedAssetAttributes();
                assetAtt.SpecificationRowId = data.get(i).RowId;
                assetAtt.SpecificationLabel = data.get(i).AttributeName;
                assetAtt.SpecificationValueRowId = null;
                assetAtt.SpecificationValue = "";

                this.values.add(assetAtt);

            } else if (data.get(i).AttributeType.equals("MultipleData")) {
                Inv_ImportCapturedAssetAttributes assetAtt = new Inv_ImportCapturedAssetAttributes();
                assetAtt.SpecificationRowId =data.get(i).RowId;
                assetAtt.SpecificationLabel = data.get(i).AttributeName;
                assetAtt.SpecificationValue = "Select";
                assetAtt.SpecificationValueRowId = null;

                this.values.add(assetAtt);

            } else if (data.get(i).AttributeType.equals("Date")) {
                Inv_ImportCapturedAssetAttributes assetAtt = new Inv_ImportCapturedAssetAttributes();
                assetAtt.SpecificationRowId = data.get(i).RowId;
                assetAtt.SpecificationLabel = data.get(i).AttributeName;
                assetAtt.SpecificationValueRowId = null;
                assetAtt.SpecificationValue = "";

                this.values.add(assetAtt);

            } else if (data.get(i).AttributeType.equals("SingleData")) {
                Inv_ImportCapturedAssetAttributes assetAtt = new Inv_ImportCapturedAssetAttributes();
                assetAtt.SpecificationRowId = data.get(i).RowId;
                assetAtt.SpecificationLabel = data.get(i).AttributeName;
                assetAtt.SpecificationValueRowId = null;
                assetAtt.SpecificationValue = "";

                this.values.add(assetAtt);

            }
        }

    }

    /**
     * Saved answers replace the defaults only when their count equals the attribute count, because
     * rows look answers up by position; a null or mismatched list keeps the current answers.
     * Either way, null values and the literal text "null" are then set to "", which the Date row
     * relies on when it reads the value's length.
     */
    public void setAttributes(List<Inv_ImportCapturedAssetAttributes> att) {

        if (att != null &&  att.size()==this.Attributes.size())
            this.values = att;

        for (Inv_ImportCapturedAssetAttributes val: this.values) {

            if(val.SpecificationValue==null || val.SpecificationValue.equals("null"))
                val.SpecificationValue = "";
        }
    }

    /**
     * Returns the live list that the row listeners write into, so callers read the current input
     * without a separate save.
     */
    public List<Inv_ImportCapturedAssetAttributes> getAttributes() {
        return this.values;
    }

    @Override
    public View getView(final int position, View rowView, ViewGroup parent) {
        // Every call inflates a new row for the attribute's type rather than reusing rowView, so
        // the listeners attached below belong only to this position.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (Attributes.get(position).AttributeType.equals("UserInput")) {
            // TEXT AREA STYLE
            rowView = inflater.inflate(R.layout.datarow_attribute_input, parent, false);

            TextView txtAttribute = rowView.findViewById(R.id.txtAttribute);
            TextView lblUom = rowView.findViewById(R.id.lblUom);
            final EditText txtAttributeValue = rowView.findViewById(R.id.txtAttributeValue);

            // The unit label is shown whenever UomName is non-null and hidden otherwise.
            if (Attributes.get(position).UomName != null) {
                lblUom.setText(Attributes.get(position).UomName);
                lblUom.setVisibility(View.VISIBLE);
            }
            else
            {
                lblUom.setText("");
                lblUom.setVisibility(View.GONE);
            }

            txtAttribute.setText(Attributes.get(position).AttributeName);

            txtAttributeValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                    // Each edit copies the field text into the answer at this row's position.
                    Inv_ImportCapturedAssetAttributes assetAtt = values.get(position);
                    assetAtt.SpecificationValue = txtAttributeValue.getText().toString();
                    values.set(position, assetAtt);
                }
            });

            // A row is editable when its attribute is editable or when no answer is stored yet;
            // e.g. IsEditable false with a saved value 12 is locked and grayed, but with an empty
            // value it stays open.
            Enabled = Attributes.get(position).IsEditable;

            if(this.values.get(position).SpecificationValue==null || this.values.get(position).SpecificationValue.isEmpty())
                Enabled = true;

            txtAttributeValue.setEnabled(Enabled);
            // The stored answer is set after the watcher is attached, so this setText also passes
            // through afterTextChanged and writes the same value back.
            txtAttributeValue.setText(this.values.get(position).SpecificationValue);

            if (!txtAttributeValue.isEnabled())
                txtAttributeValue.setBackground(context.getDrawable(R.drawable.theme_text_gray_disabled_box));

        } else if (Attributes.get(position).AttributeType.equals("MultipleData")) {
            // SPINNER STYLE


            rowView = inflater.inflate(R.layout.datarow_attribute_multiple, parent, false);

            TextView txtAttribute = rowView.findViewById(R.id.txtAttribute);
            TextView lblUom = rowView.findViewById(R.id.lblUom);
            Spinner spAttributeValues = rowView.findViewById(R.id.spAttributeValues);

            if (Attributes.get(position).UomName != null) {
                lblUom.setText(Attributes.get(position).UomName);
                lblUom.setVisibility(View.VISIBLE);
            }
            else
            {
                lblUom.setText("");
                lblUom.setVisibility(View.GONE);
            }

                    txtAttribute.setText(Attributes.get(position).AttributeName);

            List<AttributeValue> attvalues = new ArrayList<AttributeValue>();

            // Choices start with a Select placeholder of RowId -1 at index 0, followed by the
            // repository values; e.g. stored values Red and Blue sit at positions 1 and 2.
            AttributeValue placeholder1 = new AttributeValue();
            placeholder1.RowId = -1L;
            placeholder1.Value = "Select";

            attvalues.add(placeholder1);

            // The repository is queried each time this row is drawn, so redrawing the row reloads
            // its choices.
            List<AttributeValue> attributeValues = registerRepo.getAttributeValues(Attributes.get(position).RowId);

            attvalues.addAll(attributeValues);

            final AttributeValueAdapter valueAdapter = new AttributeValueAdapter(context, android.R.layout.simple_spinner_item, attvalues);
            spAttributeValues.setAdapter(valueAdapter);

            Enabled = Attributes.get(position).IsEditable;

            // Select counts as no answer here, so an unanswered spinner stays editable.
            if(this.values.get(position).SpecificationValue==null || this.values.get(position).SpecificationValue.isEmpty() || this.values.get(position).SpecificationValue.equals("Select"))
                Enabled = true;

            spAttributeValues.setEnabled(Enabled);

            if (!spAttributeValues.isEnabled())
                spAttributeValues.setBackground(context.getDrawable(R.drawable.theme_spinner_disable));

            if (!this.values.get(position).equals("Select")) {
                // getItemPosition falls back to 0, the placeholder, when the stored text is not
                // among the choices.
                int index = valueAdapter.getItemPosition(this.values.get(position).SpecificationValue);
                spAttributeValues.setSelection(index);

            }

            spAttributeValues.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int selectedPosition, long id) {
                    // the first callback comes from the initial selection, not from the user
                    if (valueAdapter.init) {
                        valueAdapter.init = false;
                        return;
                    } else {
                        valueAdapter.selected = selectedPosition;
                    }

                    // On selecting a spinner item

                    AttributeValue attValue = valueAdapter.getItem(selectedPosition);

                    // Picking a choice stores both its RowId and its text; choosing the
                    // placeholder stores RowId -1 and Select.
                    Inv_ImportCapturedAssetAttributes assetAtt = values.get(position);
                    assetAtt.SpecificationValueRowId = attValue.RowId;
                    assetAtt.SpecificationValue = attValue.Value;
                    values.set(position, assetAtt);
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }

            });


        } else if (Attributes.get(position).AttributeType.equals("Date")) {

            rowView = inflater.inflate(R.layout.datarow_attribute_date, parent, false);

            TextView txtAttribute = rowView.findViewById(R.id.txtAttribute);
            final DatePickerComponent dp = rowView.findViewById(R.id.date_picker);

            TextView lblUom = rowView.findViewById(R.id.lblUom);

                    if(Attributes.get(position).AttributeName!=null)
                            txtAttribute.setText(Attributes.get(position).AttributeName);
                    else
                        txtAttribute.setText("");

                    if (Attributes.get(position).UomName != null) {
                        lblUom.setText(Attributes.get(position).UomName);
                        lblUom.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        lblUom.setText("");
                        lblUom.setVisibility(View.GONE);
                    }

            // The picker shows the stored date or the Select prompt; length() needs a non-null
            // answer, which the constructor and setAttributes provide.
            if ((this.values.get(position).SpecificationValue.length() > 0))
                dp.setText(this.values.get(position).SpecificationValue);
            else
                dp.setText("Select");



            Enabled = Attributes.get(position).IsEditable;

            if(this.values.get(position).SpecificationValue==null || this.values.get(position).SpecificationValue.isEmpty())
                Enabled = true;

            dp.setEnabled(Enabled);


            if (!dp.isEnabled())
            {
                dp.setBackground(context.getDrawable(R.drawable.theme_text_gray_disabled_box));
            }


            // Clearing resets the picker to Select and the answer to empty, the same state as an
            // unanswered date; a chosen date string is shown and stored as given.
            dp.onDateEvent = new DatePickerComponent.DateEvents() {
                @Override
                public void onDateCleared() {
                    dp.setText("Select");

                    Inv_ImportCapturedAssetAttributes assetAtt = values.get(position);
                    assetAtt.SpecificationValue = "";
                    values.set(position, assetAtt);
                }

                @Override
                public void onDateSelected(String d) {

                    dp.setText(d);

                    Inv_ImportCapturedAssetAttributes assetAtt = values.get(position);
                    assetAtt.SpecificationValue = d;
                    values.set(position, assetAtt);
                }
            };

        } else if (Attributes.get(position).AttributeType.equals("SingleData")) {

            rowView = inflater.inflate(R.layout.datarow_attribute_single, parent, false);

            TextView txtAttribute = rowView.findViewById(R.id.txtAttribute);
            TextView txtAttributeValue = rowView.findViewById(R.id.txtAttributeValue);

                    txtAttribute.setText(Attributes.get(position).AttributeName);

            TextView lblUom = rowView.findViewById(R.id.lblUom);


            if (Attributes.get(position).UomName != null) {
                lblUom.setText(Attributes.get(position).UomName);
                lblUom.setVisibility(View.VISIBLE);
            }
            else
            {
                lblUom.setText("");
                lblUom.setVisibility(View.GONE);

            }

            // A SingleData attribute shows only the first repository value for its row id, keeping
            // that value's RowId as the view's tag; with no values both text and tag are cleared.
            List<AttributeValue> attributeValues = registerRepo.getAttributeValues(Attributes.get(position).RowId);

            if (attributeValues != null && attributeValues.size()>0) {
                txtAttributeValue.setText(attributeValues.get(0).Value);
                txtAttributeValue.setTag(attributeValues.get(0).RowId);
            } else {
                txtAttributeValue.setText("");
                txtAttributeValue.setTag(null);
            }

            Enabled = Attributes.get(position).IsEditable;

            if(this.values.get(position).SpecificationValue==null || this.values.get(position).SpecificationValue.isEmpty())
                Enabled = true;

            txtAttributeValue.setEnabled(Enabled);

            if (!txtAttributeValue.isEnabled())
                txtAttributeValue.setBackground(context.getDrawable(R.drawable.theme_text_gray_disabled_box));


            // Drawing the row writes the displayed value into the answer, parsing the tag back to
            // a Long, so this answer stays at its constructor default until the row has been
            // shown.
            Inv_ImportCapturedAssetAttributes assetAtt = values.get(position);
            assetAtt.SpecificationValueRowId = txtAttributeValue.getTag() != null ? Long.valueOf(txtAttributeValue.getTag().toString()) : null;
            assetAtt.SpecificationValue = txtAttributeValue.getText().toString();
            values.set(position, assetAtt);

        }

        return rowView;
    }



    /**
     * Empties only the attribute definitions, so getCount drops to 0; the answers list is left
     * unchanged.
     */
    public void clear() {
        Attributes = new ArrayList<Attribute>();

        notifyDataSetChanged();
    }


    public void setEnabled(Boolean enable) {
        this.Enabled = !enable;
    }

    /**
     * The row count follows Attributes, not the answers list.
     */
    @Override
    public int getCount() {
        System.out.println("getCount: " + this.values.size());
        return Attributes.size();
    }

    /**
     * Items are the answers, not the Attribute definitions, looked up by the same position.
     */
    @Override
    public Inv_ImportCapturedAssetAttributes getItem(int position) {
        return this.values.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public String getAttributeValue(int position) {
        String inspectionValue = values.get(position).SpecificationValue;

        return inspectionValue;
    }


    public boolean CheckDate(Date DDate) {
        boolean expired = false;
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));
        cal.set(Calendar.MONTH, cal.get(Calendar.MONTH));
        cal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
        Date dt = cal.getTime();
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(DDate);
        return expired;
    }


}
