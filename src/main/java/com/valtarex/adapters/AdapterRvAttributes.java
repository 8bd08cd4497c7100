/*
 * Shows a list of item attributes in a RecyclerView and writes the user's edits back into the
 * attribute objects. Each attribute's AttributeType string picks one of four row layouts: a
 * read-only value, a free-text input, a date picker or a pick-from-list row. The rows are bound
 * through a per-type chain of setText, setEditable and setSelected helpers. Edits made through
 * text watchers, date callbacks and a bottom-sheet selector change the Attribute objects held in
 * the AsyncListDiffer's current list in place. Callers supply rows with setData and read the
 * edited attributes back with getData.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.assettracking.R;
import com.valtarex.assettracking.fragments.BtmDlgSelect;
import com.valtarex.components.DatePickerComponent;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.ItemRegisterRepository;
import com.valtarex.helper.AttributeDiffItemCallback;
import com.valtarex.helper.Constants;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.models.SimpleItem;
import com.valtarex.sync.Attribute;
import com.valtarex.sync.AttributeValue;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter works with the base RecyclerView.ViewHolder, so onBindViewHolder casts the holder to
 * the concrete class that onCreateViewHolder built for the same view type.
 */
public class AdapterRvAttributes extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflating layouts, resolving strings, colours and drawables, and getting the
     * fragment manager, so it must be an activity context.
     */
    private Context context;
    /**
     * Shared database helper instance; it backs registerRepo and is passed to the date parser in
     * setTextDate.
     */
    private DatabaseHelper dbHelper;
    /**
     * Looks up stored attribute values by attribute row id when a single-data row is bound.
     */
    private ItemRegisterRepository registerRepo;
    /**
     * Holds the adapter's data; submitList diffs lists off the main thread and sends item updates
     * to this adapter, and every read goes through getCurrentList.
     */
    private AsyncListDiffer<Attribute> list;
    /**
     * Used to show the selection bottom sheet for multiple-data rows.
     */
    private FragmentManager fragmentManager;

    /**
     * Requires an AppCompatActivity as context, because the cast for the fragment manager throws
     * ClassCastException for any other Context.
     */
    public AdapterRvAttributes(Context context) {
        this.context = context;
        dbHelper = DatabaseHelper.getInstance(context);
        list = new AsyncListDiffer<>(this, new AttributeDiffItemCallback());
        registerRepo = new ItemRegisterRepository(dbHelper);
        fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
    }

    /**
     * Holder for attributes whose value is shown in a TextView; the tag of txtAttributeValue
     * carries the row id of the first stored value.
     */
    public class ViewHolderSingleData extends RecyclerView.ViewHolder {
        TextView txtAttribute, uom;
        TextView txtAttributeValue;

        public ViewHolderSingleData(View itemView) {
            super(itemView);
            txtAttribute = itemView.findViewById(R.id.txtAttribute);
            uom = itemView.findViewById(R.id.lblUom);
            txtAttributeValue = itemView.findViewById(R.id.txtAttributeValue);
        }
    }

    /**
     * Holder for free-text attributes; textWatcher keeps a reference to the listener currently
     * attached, so a rebind can detach it.
     */
    public class ViewHolderUserInput extends RecyclerView.ViewHolder {

        private TextView txtAttribute, uom;
        private EditText txtAttributeValue;
        /**
         * Null until the first bind; after that it always points to the watcher attached to
         * txtAttributeValue.
         */
        private TextWatcher textWatcher;

        public ViewHolderUserInput(View itemView) {
            super(itemView);
            txtAttribute = itemView.findViewById(R.id.txtAttribute);
            uom = itemView.findViewById(R.id.lblUom);
            txtAttributeValue = itemView.findViewById(R.id.txtAttributeValue);
        }
    }

    /**
     * Holder for date attributes; the calendar icon is only tinted to match the picker's enabled
     * state and has no listener of its own.
     */
    public class ViewHolderDate extends RecyclerView.ViewHolder {

        private TextView txtAttribute, uom;
        private DatePickerComponent datePicker;
        private ImageView ivCalendar;

        public ViewHolderDate(View itemView) {
            super(itemView);
            txtAttribute = itemView.findViewById(R.id.txtAttribute);
            uom = itemView.findViewById(R.id.lblUom);
            datePicker = itemView.findViewById(R.id.date_picker);
            ivCalendar = itemView.findViewById(R.id.ivCalendar);
        }
    }

    /**
     * Holder for pick-from-list attributes; the whole layoutAttributeValues area acts as the tap
     * target that opens the selector.
     */
    public class ViewHolderMultipleData extends RecyclerView.ViewHolder {

        private TextView txtAttribute, uom;
        private RelativeLayout layoutAttributeValues;
        private TextView tvAttributeValue;
        private ImageView ivChevron;

        public ViewHolderMultipleData(View itemView) {
            super(itemView);
            txtAttribute = itemView.findViewById(R.id.txtAttribute);
            uom = itemView.findViewById(R.id.lblUom);
            layoutAttributeValues = itemView.findViewById(R.id.layoutAttributeValues);
            tvAttributeValue = itemView.findViewById(R.id.tvAttributeValue);
            ivChevron = itemView.findViewById(R.id.ivChevron);
        }
    }

    /**
     * Picks a layout for the view type from getItemViewType, and any other value falls back to the
     * free-text input layout and holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case Constants.VIEW_TYPE_ATTRIBUTE_ID_SINGLE_DATA: {
                View v = inflater.inflate(R.layout.datarow_attribute_single, parent, false);
                return new ViewHolderSingleData(v);
            }
            case Constants.VIEW_TYPE_ATTRIBUTE_ID_USER_INPUT: {
                View v = inflater.inflate(R.layout.item_attribute_input, parent, false);
                return new ViewHolderUserInput(v);
            }
            case Constants.VIEW_TYPE_ATTRIBUTE_ID_DATE: {
                View v = inflater.inflate(R.layout.item_attribute_date, parent, false);
                return new ViewHolderDate(v);
            }
            case Constants.VIEW_TYPE_ATTRIBUTE_ID_MULTIPLE_DATA: {
                View v = inflater.inflate(R.layout.item_attribute_multiple, parent, false);
                return new ViewHolderMultipleData(v);
            }
            // With this default, onCreateViewHolder returns a holder for every viewType it is
            // given.
            default: {
                View v = inflater.inflate(R.layout.item_attribute_input, parent, false);
                return new ViewHolderUserInput(v);
            }
        }
    }

    /**
     * Each case binds the label and unit first, then the enabled state, then the value, so the
     * value helpers see the attribute after the earlier steps have run.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The attribute is read fresh from the differ's current list, so it matches the list that
        // getItemViewType used for this position.
        Attribute attribute = list.getCurrentList().get(position);
        switch (getItemViewType(position)) {
            case Constants.VIEW_TYPE_ATTRIBUTE_ID_SINGLE_DATA: {
                ViewHolderSingleData holderSingleData = (ViewHolderSingleData) viewHolder;
                setTextSingleData(attribute, holderSingleData);
                setEditableSingleData(attribute, holderSingleData);
                setSelectedSingleData(attribute, holderSingleData);
                break;
            }
            case 675: {
                ViewHolderUserInput holderUserInput = (ViewHolderUserInput) viewHolder;
                // A recycled holder still has the watcher from its previous attribute, and setting
                // new text would fire it and write into that other row, so it is removed before
                // any text is set.
                if (holderUserInput.textWatcher != null) {
                    holderUserInput.txtAttributeValue.removeTextChangedListener(holderUserInput.textWatcher);
                    holderUserInput.textWatcher = null;
                }
                setTextUserInput(attribute, holderUserInput);
                setEditableUserInput(attribute, holderUserInput);
                setSelectedUserInput(attribute, holderUserInput);
                // The watcher is attached last, so the setText calls in the earlier steps do not
                // trigger it and do not overwrite the attribute's value.
                setUserInputTextWatcher(attribute, holderUserInput);
                break;
            }
            // The picker's callbacks are replaced on every bind, so a recycled date row never
            // reports into the attribute it showed before.
            case Constants.VIEW_TYPE_ATTRIBUTE_ID_DATE: {
                ViewHolderDate holderDate = (ViewHolderDate) viewHolder;
                holderDate.datePicker.notChangeBackgroundOnChangeEditable(true);
                setTextDate(attribute, holderDate);
                setEditableDate(attribute, holderDate);
                setDatePicker(attribute, holderDate);
                setSelectedDate(attribute, holderDate);
                break;
            }
            // setSpinnerMultipleData installs a new click listener on each bind, capturing this
            // attribute's list of values.
            case Constants.VIEW_TYPE_ATTRIBUTE_ID_MULTIPLE_DATA: {
                ViewHolderMultipleData holderMultipleData = (ViewHolderMultipleData) viewHolder;
                setTextMultipleData(attribute, holderMultipleData);
                setSpinnerMultipleData(attribute, holderMultipleData);
                setEditableMultipleData(attribute, holderMultipleData);
                setSelectedMultipleData(attribute, holderMultipleData);
                break;
            }
        }
    }

    /**
     * Shows the chosen value, or the localized "select" prompt when the attribute has none.
     */
    private void setSelectedMultipleData(Attribute attribute, ViewHolderMultipleData holderMultipleData) {
        if (!Helper.isNullOrEmpty(attribute.getSpecificationValue())) {
            holderMultipleData.tvAttributeValue.setText(attribute.getSpecificationValue());
        } else {
            holderMultipleData.tvAttributeValue.setText(context.getString(R.string.select));
        }
    }

    /**
     * An empty or null specification value clears the field, so a recycled row does not keep the
     * previous attribute's text.
     */
    private void setSelectedUserInput(Attribute attribute, ViewHolderUserInput holderUserInput) {
        if (!Helper.isNullOrEmpty(attribute.getSpecificationValue())) {
            holderUserInput.txtAttributeValue.setText(attribute.getSpecificationValue());
        } else {
            holderUserInput.txtAttributeValue.setText("");
        }
    }

    /**
     * Builds the watcher that mirrors typed text into the attribute at the holder's current
     * adapter position, not into the captured attribute object.
     */
    private void setUserInputTextWatcher(Attribute attribute, ViewHolderUserInput holder) {
        holder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing the field resets the attribute: row id 0 and empty value, for example
                // after the user deletes "12" one character at a time.
                if (Helper.isNullOrEmpty(charSequence)) {
                    list.getCurrentList().get(holder.getAdapterPosition()).setSpecificationRowId(0L);
                    list.getCurrentList().get(holder.getAdapterPosition()).setSpecificationValue("");
                } else {
                    // Any non-empty text links the specification to the attribute's own row id and
                    // stores the text as typed, for example "12.5" is stored as the string "12.5".
                    list.getCurrentList().get(holder.getAdapterPosition()).setSpecificationRowId(attribute.getRowId());
                    list.getCurrentList().get(holder.getAdapterPosition()).setSpecificationValue(charSequence.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        holder.txtAttributeValue.addTextChangedListener(holder.textWatcher);
    }

    /**
     * Same rule as the other setSelected helpers, but an empty value shows the localized "select"
     * prompt on the picker instead of blank text.
     */
    private void setSelectedDate(Attribute attribute, ViewHolderDate holderDate) {
        if (!Helper.isNullOrEmpty(attribute.getSpecificationValue())) {
            holderDate.datePicker.setText(attribute.getSpecificationValue());
        } else {
            holderDate.datePicker.setText(context.getString(R.string.select));
        }
    }

    /**
     * Binds the display text after setTextSingleData, so this text replaces the stored-value text
     * set there, while the tag set there is kept.
     */
    private void setSelectedSingleData(Attribute attribute, ViewHolderSingleData holderSingleData) {
        if (!Helper.isNullOrEmpty(attribute.getSpecificationValue())) {
            holderSingleData.txtAttributeValue.setText(attribute.getSpecificationValue());
        } else {
            holderSingleData.txtAttributeValue.setText("");
        }
        // Binding a single-data row marks its specification as belonging to this attribute's row
        // id, even when no value is shown.
        attribute.setSpecificationRowId(attribute.getRowId());
    }

    /**
     * Locks the field only when the attribute is not editable and DataHelper accepts its value row
     * id (cast to int), so a non-editable attribute with no valid value stays open.
     */
    private void setEditableSingleData(Attribute attribute, ViewHolderSingleData holderSingleData) {
        // check if editable
        if (!attribute.isEditable() && DataHelper.isSpecificationValueRowIdValid((int) attribute.getSpecificationValueRowId())) {
            holderSingleData.txtAttributeValue.setEnabled(false);
            holderSingleData.txtAttributeValue.setBackground(ContextCompat.getDrawable(context, R.drawable.theme_text_gray_disabled_box));
        } else {
            holderSingleData.txtAttributeValue.setEnabled(true);
            holderSingleData.txtAttributeValue.setBackground(ContextCompat.getDrawable(context, R.drawable.et_bg));
        }
    }

    /**
     * Label and unit are set first; the unit label is hidden with GONE, not just cleared, when the
     * attribute has no unit.
     */
    private void setTextSingleData(Attribute attribute, ViewHolderSingleData holderSingleData) {
        holderSingleData.txtAttribute.setText(attribute.getAttributeName());

        if (attribute.getUomName() != null) {
            holderSingleData.uom.setText(attribute.getUomName());
            holderSingleData.uom.setVisibility(View.VISIBLE);
        } else {
            holderSingleData.uom.setText("");
            holderSingleData.uom.setVisibility(View.GONE);
        }

        // Only the first stored value is used: its text goes into the field and its row id into
        // the view's tag, and an empty or null result clears both.
        List<AttributeValue> attributeValues = registerRepo.getAttributeValues(attribute.getRowId());
        if (attributeValues != null && attributeValues.size() > 0) {
            holderSingleData.txtAttributeValue.setText(attributeValues.get(0).Value);
            // The row id is boxed as a Long, so code reading the tag must cast to Long, and a null
            // tag means no stored value.
            holderSingleData.txtAttributeValue.setTag(Long.valueOf(attributeValues.get(0).RowId));
        } else {
            holderSingleData.txtAttributeValue.setText("");
            holderSingleData.txtAttributeValue.setTag(null);
        }
    }

    /**
     * Replaces the picker's event handler for this bind; both callbacks update the picker text and
     * the attribute at the holder's current adapter position.
     */
    private void setDatePicker(Attribute attribute, ViewHolderDate holderDate) {
        holderDate.datePicker.onDateEvent = new DatePickerComponent.DateEvents() {
            @Override
            public void onDateCleared() {
                // Clearing uses the literal "Select" here, while setSelectedDate shows the
                // localized string, and it resets the value row id to 0.
                holderDate.datePicker.setText("Select");
                list.getCurrentList().get(holderDate.getAdapterPosition()).setSpecificationValue("");
                list.getCurrentList().get(holderDate.getAdapterPosition()).setSpecificationValueRowId(0L);
            }

            @Override
            public void onDateSelected(String s) {
                holderDate.datePicker.setText(s);
                Helper.logDebug("AdapterRvAttributes", "inside date selected, " + s);
                list.getCurrentList().get(holderDate.getAdapterPosition()).setSpecificationValue(s);
                // A picked date stores the string exactly as the picker reported it, and it stores
                // the attribute's own row id as the value row id.
                list.getCurrentList().get(holderDate.getAdapterPosition()).setSpecificationValueRowId(attribute.getRowId());
            }
        };
    }

    /**
     * Same lock rule as the single-data row; when locked, the picker is disabled and both the icon
     * and the date text turn dark gray, otherwise both are black.
     */
    private void setEditableDate(Attribute attribute, ViewHolderDate holderDate) {
        // check if editable
        if (!attribute.isEditable() && DataHelper.isSpecificationValueRowIdValid((int) attribute.getSpecificationValueRowId())) {
            holderDate.datePicker.setEnabled(false);
            holderDate.ivCalendar.setColorFilter(ContextCompat.getColor(context, R.color.darkGray));
            holderDate.datePicker.setTextColor(ContextCompat.getColor(context, R.color.darkGray));
        } else {
            holderDate.datePicker.setEnabled(true);
            holderDate.ivCalendar.setColorFilter(ContextCompat.getColor(context, com.salario.drawview.R.color.black));
            holderDate.datePicker.setTextColor(ContextCompat.getColor(context, com.salario.drawview.R.color.black));
        }
    }

    /**
     * Writes label and unit, then shows the stored date, reformatted when possible.
     */
    private void setTextDate(Attribute attribute, ViewHolderDate holderDate) {

        if (attribute.getAttributeName() != null)
            holderDate.txtAttribute.setText(attribute.getAttributeName());
        else
            holderDate.txtAttribute.setText("");

        if (attribute.UomName != null) {
            holderDate.uom.setText(attribute.UomName);
            holderDate.uom.setVisibility(View.VISIBLE);
        } else {
            holderDate.uom.setText("");
            holderDate.uom.setVisibility(View.GONE);
        }

        // A null or empty value shows the literal "Select"; setSelectedDate runs later in the bind
        // and can replace it.
        if (attribute.getSpecificationValue() != null && attribute.getSpecificationValue().length() > 0) {

            // If Utils.parseDate returns null or empty for the stored value, the raw stored string
            // is shown as it is.
            String s = Utils.parseDate(dbHelper, attribute.getSpecificationValue());

            if (!Helper.isNullOrEmpty(s))
                holderDate.datePicker.setText(s);
            else
                holderDate.datePicker.setText(attribute.getSpecificationValue());

        } else {
            holderDate.datePicker.setText("Select");
        }
    }

    /**
     * Same lock rule as the other rows; when locked, taps on the value area are disabled and the
     * text and chevron are grayed, otherwise they are black.
     */
    private void setEditableMultipleData(Attribute attribute, ViewHolderMultipleData holderMultipleData) {
        // check if editable
        if (!attribute.isEditable() && DataHelper.isSpecificationValueRowIdValid((int) attribute.getSpecificationValueRowId())) {
            holderMultipleData.layoutAttributeValues.setEnabled(false);
            holderMultipleData.tvAttributeValue.setTextColor(ContextCompat.getColor(context, R.color.darkGray));
            holderMultipleData.ivChevron.setColorFilter(ContextCompat.getColor(context, R.color.darkGray));
        } else {
            holderMultipleData.layoutAttributeValues.setEnabled(true);
            holderMultipleData.tvAttributeValue.setTextColor(ContextCompat.getColor(context, com.salario.drawview.R.color.black));
            holderMultipleData.ivChevron.setColorFilter(ContextCompat.getColor(context, com.salario.drawview.R.color.black));
        }
    }

    /**
     * Copies the attribute's values into a new list at bind time, so the selector shows the values
     * as they were when the row was bound.
     */
    private void setSpinnerMultipleData(Attribute attribute, ViewHolderMultipleData holderMultipleData) {
        List<AttributeValue> attributeValues = new ArrayList<>();
        new AttributeValue();
        // A null values list leaves the copy empty, and the selector then opens with no items.
        if (attribute.getValues() != null) {
            attributeValues.addAll(attribute.getValues());
        }
        holderMultipleData.layoutAttributeValues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the selector titled with the attribute name, with the current value row id
                // (cast to int) passed as the selection and the copied values turned into
                // SimpleItems.
                BtmDlgSelect btmDlgSelect = BtmDlgSelect.newInstance(attribute.AttributeName, (int) attribute.getSpecificationValueRowId(), 0, DataHelper.attributesToSimpleItems(attributeValues), new BtmDlgSelect.OnItemSelectedListener() {
                    @Override
                    public void onItemSelect(SimpleItem item, int id) {
                        // An item id of -1 clears the selection, setting row id 0 and an empty
                        // value; any other id and name are stored on the attribute.
                        if (item.getId() != -1) {
                            list.getCurrentList().get(holderMultipleData.getAdapterPosition()).setSpecificationValueRowId(item.getId());
                            list.getCurrentList().get(holderMultipleData.getAdapterPosition()).setSpecificationValue(item.getName());

                        } else {
                            list.getCurrentList().get(holderMultipleData.getAdapterPosition()).setSpecificationValueRowId(0L);
                            list.getCurrentList().get(holderMultipleData.getAdapterPosition()).setSpecificationValue("");
                        }
                        // The row's text is updated directly from the picked item's name in both
                        // branches, without waiting for a rebind.
                        holderMultipleData.tvAttributeValue.setText(item.getName());
                    }
                });

                // The selector is configured with this flag before it is shown, tagged "ATTRIBUTE"
                // in the fragment manager.
                btmDlgSelect.setAddSelectItem(true);
                btmDlgSelect.show(fragmentManager, "ATTRIBUTE");
            }
        });

    }

    /**
     * Binds only the unit and name; the value text comes from setSelectedMultipleData.
     */
    private void setTextMultipleData(Attribute attribute, ViewHolderMultipleData holderMultipleData) {
        if (attribute.UomName != null) {
            holderMultipleData.uom.setText(attribute.UomName);
            holderMultipleData.uom.setVisibility(View.VISIBLE);
        } else {
            holderMultipleData.uom.setText("");
            holderMultipleData.uom.setVisibility(View.GONE);
        }
        holderMultipleData.txtAttribute.setText(attribute.getAttributeName());
    }

    /**
     * A non-editable attribute is locked only once it has a non-empty value; unlike the other
     * rows, no DataHelper row id check or background change applies here.
     */
    private void setEditableUserInput(Attribute attribute, ViewHolderUserInput holderUserInput) {
        Helper.logDebug("AdapterRvAttributes", "inside set editable, attribute is " + attribute.toString());
        if (!attribute.isEditable() && !Helper.isNullOrEmpty(attribute.getSpecificationValue()))
            holderUserInput.txtAttributeValue.setEnabled(false);
        else
            holderUserInput.txtAttributeValue.setEnabled(true);
    }

    /**
     * Sets the name, current value and unit; these setText calls run before the watcher is
     * attached in onBindViewHolder.
     */
    private void setTextUserInput(Attribute attribute, ViewHolderUserInput holderUserInput) {
        // set name
        holderUserInput.txtAttribute.setText(attribute.getAttributeName());

        // set attribute value
        if (attribute.getSpecificationValue() != null && !attribute.getSpecificationValue().isEmpty()) {
            holderUserInput.txtAttributeValue.setText(attribute.getSpecificationValue());
        } else {
            holderUserInput.txtAttributeValue.setText("");
        }

        if (attribute.UomName != null) {
            holderUserInput.uom.setText(attribute.UomName);
            holderUserInput.uom.setVisibility(View.VISIBLE);
        } else {
            holderUserInput.uom.setText("");
            holderUserInput.uom.setVisibility(View.GONE);
        }
    }

    /**
     * Counts the differ's current list, which changes only after a submitted list has been diffed
     * and applied.
     */
    @Override
    public int getItemCount() {
        return list.getCurrentList().size();
    }

    /**
     * Maps the AttributeType string to an intermediate code and then to a view-type constant;
     * because switching on a null String throws NullPointerException, every attribute needs a
     * non-null AttributeType.
     */
    @Override
    public int getItemViewType(int position) {
        Attribute attribute = list.getCurrentList().get(position);
        int attributeType;
        // Matching is exact and case-sensitive, so for example "date" falls to the default code
        // -1.
        switch (attribute.AttributeType) {
            case "UserInput":
                attributeType = 1;
                break;
            case "SingleData":
                attributeType = 3;
                break;
            case "MultipleData":
                attributeType = 2;
                break;
            case "Date":
                attributeType = 4;
                break;
            default:
                attributeType = -1;
        }

        // Code -1 matches no case and drops through to the user-input fallback below.
        switch (attributeType) {
            case 1:
                return Constants.VIEW_TYPE_ATTRIBUTE_ID_USER_INPUT;
            case 3:
                return Constants.VIEW_TYPE_ATTRIBUTE_ID_SINGLE_DATA;
            case 2:
                return Constants.VIEW_TYPE_ATTRIBUTE_ID_MULTIPLE_DATA;
            case 4:
                return Constants.VIEW_TYPE_ATTRIBUTE_ID_DATE;
        }
        return Constants.VIEW_TYPE_ATTRIBUTE_ID_USER_INPUT; // unknown attribute types fall back to the user input item type
    }

    /**
     * Returns the differ's current list, whose Attribute objects carry every edit made in the
     * rows, so callers read the user's input from here.
     */
    public List<Attribute> getData() {
        return list.getCurrentList();
    }

    /**
     * Submits a new empty list; the differ removes the rows once the update is applied.
     */
    public void clear() {
        list.submitList(new ArrayList<>());
    }

    /**
     * AsyncListDiffer ignores a resubmission of the list instance it already holds, so passing the
     * same list after changing it in place does not refresh the rows.
     */
    public void setData(List<Attribute> attributes) {
        list.submitList(attributes);
    }
}
