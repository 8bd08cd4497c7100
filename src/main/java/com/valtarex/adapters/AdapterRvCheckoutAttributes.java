/*
 * Shows check-in/out attributes as input rows and picks one of four row layouts per attribute from
 * its description string: free text, pick-from-list, single stored value and date.
 * onBindViewHolder fills each holder through a fixed sequence of helpers (labels and unit, enabled
 * state, shown value, then input callbacks), so a later helper can overwrite text that an earlier
 * one set. User edits are not written back into the attribute objects here. They go to
 * OnAttributeChangedListener with the adapter position and a flag that is true for text and date
 * changes and false for list picks. setListener must therefore be called before the user can edit.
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
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.assettracking.R;
import com.valtarex.assettracking.fragments.BtmDlgSelect;
import com.valtarex.components.DatePickerComponent;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.ItemRegisterRepository;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.models.SimpleItem;
import com.valtarex.sync.AttributeValue;
import com.valtarex.sync.CheckInOutAttribute;
import com.valtarex.sync.CheckoutAttributeValue;

import java.util.ArrayList;
import java.util.List;

/**
 * The constructor casts the context to AppCompatActivity for its fragment manager, so any other
 * Context type throws ClassCastException.
 */
public class AdapterRvCheckoutAttributes extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "AdapterRvCheckoutAttributes";

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder. Only their
     * distinctness matters.
     */
    private static final int TYPE_USER_INPUT = 675;
    private static final int TYPE_MULTIPLE = 677;
    private static final int TYPE_SINGLE = 678;
    private static final int TYPE_DATE = 679;

    /**
     * Same list object the caller passed in, not a copy. clear and setData mutate it in place.
     */
    private List<CheckInOutAttribute> list;
    private Context context;
    private OnAttributeChangedListener listener;
    private DatabaseHelper dbHelper;
    /**
     * Used only to show the BtmDlgSelect sheet for pick-from-list rows.
     */
    private FragmentManager fragmentManager;
    /**
     * Supplies the stored attribute values that setTextSingleData reads on every bind.
     */
    private ItemRegisterRepository registerRepo;

    public AdapterRvCheckoutAttributes(List<CheckInOutAttribute> list, Context context) {
        this.list = list;
        this.context = context;
        this.dbHelper = DatabaseHelper.getInstance(context);
        fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
        registerRepo = new ItemRegisterRepository(dbHelper);
    }

    /**
     * Unknown view types fall through to the free-text layout, matching getItemViewType's default.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case TYPE_MULTIPLE:
                view = inflater.inflate(R.layout.item_attribute_multiple, parent, false);
                return new ViewHolderMultipleData(view);
            case TYPE_SINGLE:
                view = inflater.inflate(R.layout.datarow_attribute_single, parent, false);
                return new ViewHolderSingleData(view);
            case TYPE_DATE:
                view = inflater.inflate(R.layout.item_attribute_date, parent, false);
                return new ViewHolderDate(view);
            case TYPE_USER_INPUT:
            default:
                view = inflater.inflate(R.layout.item_attribute_input, parent, false);
                return new ViewHolderUserInput(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CheckInOutAttribute attribute = list.get(position);
        // The view type is recomputed from the attribute so the cast below matches the holder that
        // onCreateViewHolder built for this position.
        switch (getItemViewType(position)) {
            case TYPE_USER_INPUT: {
                final ViewHolderUserInput holderUserInput = (ViewHolderUserInput) holder;
                // The recycled holder's old watcher is detached before any setText. Otherwise
                // filling in this row's value would fire the previous row's watcher and report a
                // false change.
                holderUserInput.txtAttributeValue.removeTextChangedListener(holderUserInput.textWatcher);
                setTextUserInput(attribute, holderUserInput);
                setEditableUserInput(attribute, holderUserInput);
                setSelectedUserInput(attribute, holderUserInput);
                // The new watcher is attached last, so only edits made after binding reach the
                // listener.
                setUserInputTextWatcher(attribute, holderUserInput);
                break;
            }
            case TYPE_MULTIPLE: {
                final ViewHolderMultipleData holderMultipleData = (ViewHolderMultipleData) holder;
                setTextMultipleData(attribute, holderMultipleData);
                setSpinnerMultipleData(attribute, holderMultipleData);
                setEditableMultipleData(attribute, holderMultipleData);
                setSelectedMultipleData(attribute, holderMultipleData);
                break;
            }
            case TYPE_SINGLE: {
                final ViewHolderSingleData holderSingleData = (ViewHolderSingleData) holder;
                setTextSingleData(attribute, holderSingleData);
                setEditableSingleData(attribute, holderSingleData);
                setSelectedSingleData(attribute, holderSingleData);
                break;
            }
            case TYPE_DATE: {
                final ViewHolderDate holderDate = (ViewHolderDate) holder;
                // below variable is used to pass editable value
                // to prevent change of background of
                // date value in order to make it disable & enable
                holderDate.datePicker.notChangeBackgroundOnChangeEditable(true);
                // setTextDate writes a picker text here, but setSelectedDate runs last, so its
                // text is what stays visible.
                setTextDate(attribute, holderDate);
                setEditableDate(attribute, holderDate);
                setDatePicker(attribute, holderDate);
                setSelectedDate(attribute, holderDate);
                break;
            }
        }
    }

    /**
     * An empty or null value shows the localized select prompt instead of a blank.
     */
    private void setSelectedMultipleData(CheckInOutAttribute attribute, ViewHolderMultipleData multipleData) {
        if (!Helper.isNullOrEmpty(attribute.getValue())) {
            multipleData.tvAttributeValue.setText(attribute.getValue());
        } else {
            multipleData.tvAttributeValue.setText(context.getString(R.string.select));
        }
    }

    private void setSelectedUserInput(CheckInOutAttribute attribute, ViewHolderUserInput userInput) {
        if (!Helper.isNullOrEmpty(attribute.getValue())) {
            userInput.txtAttributeValue.setText(attribute.getValue());
        } else {
            userInput.txtAttributeValue.setText("");
        }
    }

    /**
     * A fresh watcher is built on each bind and kept in the holder so the next bind can remove it.
     * The position is read when the text changes, not at bind time.
     */
    private void setUserInputTextWatcher(final CheckInOutAttribute attribute, final ViewHolderUserInput holder) {
        holder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field reports id 0 with an empty name rather than this attribute's
                // id.
                if (Helper.isNullOrEmpty(s)) {
                    listener.onAttributeChanged(new SimpleItem(0, ""), holder.getAdapterPosition(), true);
                } else {
                    listener.onAttributeChanged(new SimpleItem(attribute.getId(), s.toString()), holder.getAdapterPosition(), true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.txtAttributeValue.addTextChangedListener(holder.textWatcher);
    }

    /**
     * Uses Utils.parseDate, unlike the ISO parse in setTextDate. Being the last date step, this
     * decides the shown text.
     */
    private void setSelectedDate(CheckInOutAttribute attribute, ViewHolderDate holderDate) {
        if (!Helper.isNullOrEmpty(attribute.getValue())) {
            String parsedDate = Utils.parseDate(dbHelper, attribute.getValue());
            holderDate.datePicker.setText(parsedDate);
        } else {
            holderDate.datePicker.setText(context.getString(R.string.select));
        }
    }

    /**
     * Runs after setTextSingleData, so the value text becomes the attribute's own value or blank.
     * The RowId tag set earlier stays on the view.
     */
    private void setSelectedSingleData(CheckInOutAttribute attribute, ViewHolderSingleData holderSingleData) {
        if (!Helper.isNullOrEmpty(attribute.getValue())) {
            holderSingleData.txtAttributeValue.setText(attribute.getValue());
        } else {
            holderSingleData.txtAttributeValue.setText("");
        }
        attribute.setValueRowId(attribute.getValueRowId());
    }

    /**
     * The field is locked only when the attribute is not editable and it already holds a row id
     * that DataHelper accepts as valid. Any other case leaves it enabled with the normal box
     * background.
     */
    private void setEditableSingleData(CheckInOutAttribute attribute, ViewHolderSingleData holderSingleData) {
        if (!attribute.isEditable() && DataHelper.isSpecificationValueRowIdValid(attribute.getValueRowId())) {
            holderSingleData.txtAttributeValue.setEnabled(false);
            holderSingleData.txtAttributeValue.setBackground(ContextCompat.getDrawable(context, R.drawable.theme_text_gray_disabled_box));
        } else {
            holderSingleData.txtAttributeValue.setEnabled(true);
            holderSingleData.txtAttributeValue.setBackground(ContextCompat.getDrawable(context, R.drawable.et_bg));
        }
    }

    /**
     * Also looks up stored values for this attribute id and shows the first one. Its RowId goes in
     * the view tag, or null when there are none.
     */
    private void setTextSingleData(CheckInOutAttribute attribute, ViewHolderSingleData holderSingleData) {
        holderSingleData.txtAttribute.setText(attribute.getName());
        if (attribute.getUomTypeName() != null) {
            holderSingleData.uom.setText(attribute.getUomTypeName());
            holderSingleData.uom.setVisibility(View.VISIBLE);
        } else {
            holderSingleData.uom.setText("");
            holderSingleData.uom.setVisibility(View.GONE);
        }
        // One repository query per bind, on the thread that binds the row.
        List<AttributeValue> attributeValue = registerRepo.getAttributeValues((long) attribute.getId());
        if (attributeValue != null && attributeValue.size() > 0) {
            holderSingleData.txtAttributeValue.setText(attributeValue.get(0).Value);
            holderSingleData.txtAttributeValue.setTag(attributeValue.get(0).RowId);
        } else {
            holderSingleData.txtAttributeValue.setText("");
            holderSingleData.txtAttributeValue.setTag(null);
        }
    }

    /**
     * Replaces the picker's callback on each bind so events report this row's attribute. The
     * position is resolved when the event fires.
     */
    private void setDatePicker(final CheckInOutAttribute attribute, final ViewHolderDate holderDate) {
        holderDate.datePicker.onDateEvent = new DatePickerComponent.DateEvents() {
            @Override
            public void onDateSelected(String date) {
                holderDate.datePicker.setText(date);
                listener.onAttributeChanged(new SimpleItem(attribute.getId(), date), holderDate.getAdapterPosition(), true);
            }

            @Override
            public void onDateCleared() {
                // Clearing resets the text to a literal "Select" and reports an empty value with
                // the attribute id kept.
                holderDate.datePicker.setText("Select");
                listener.onAttributeChanged(new SimpleItem(attribute.getId(), ""), holderDate.getAdapterPosition(), true);
            }
        };
    }

    /**
     * Same lock rule as the other row types. Here the calendar icon is tinted dark gray when
     * locked and black when enabled.
     */
    private void setEditableDate(CheckInOutAttribute attribute, ViewHolderDate holderDate) {
        if (!attribute.isEditable() && DataHelper.isSpecificationValueRowIdValid(attribute.getValueRowId())) {
            holderDate.datePicker.setEnabled(false);
            holderDate.ivCalendar.setColorFilter(ContextCompat.getColor(context, R.color.darkGray));
        } else {
            holderDate.datePicker.setEnabled(true);
            holderDate.ivCalendar.setColorFilter(ContextCompat.getColor(context, com.salario.drawview.R.color.black));
        }
    }

    /**
     * A null name or unit is shown as empty, and the unit label is hidden.
     */
    private void setTextDate(CheckInOutAttribute attribute, ViewHolderDate holderDate) {
        if (attribute.getName() != null) {
            holderDate.txtAttribute.setText(attribute.getName());
        } else {
            holderDate.txtAttribute.setText("");
        }
        if (attribute.getUomTypeName() != null) {
            holderDate.uom.setText(attribute.getUomTypeName());
            holderDate.uom.setVisibility(View.VISIBLE);
        } else {
            holderDate.uom.setText("");
            holderDate.uom.setVisibility(View.GONE);
        }
        // If the ISO parse yields nothing, the raw stored string is shown. A null or empty value
        // shows "Select".
        if (attribute.getValue() != null && attribute.getValue().length() > 0) {
            String parsedDate = Utils.parseDateIso(dbHelper, attribute.getValue());
            Helper.logDebug(TAG, "inside set date, date=" + parsedDate + ", got date="+ attribute.getValue());
            if (!Helper.isNullOrEmpty(parsedDate)) {
                holderDate.datePicker.setText(parsedDate);
            } else {
                holderDate.datePicker.setText(attribute.getValue());
            }
        } else {
            holderDate.datePicker.setText("Select");
        }
    }

    /**
     * Locking disables the clickable value layout, so the selection sheet cannot open. The chevron
     * tint shows the state.
     */
    private void setEditableMultipleData(CheckInOutAttribute attribute, ViewHolderMultipleData holderMultipleData) {
        Helper.logDebug(TAG, "name is " + attribute.getName() + ", isEditable?" + attribute.isEditable()
                + ", is value valid?" +  DataHelper.isSpecificationValueRowIdValid(attribute.getValueRowId()));
        if (!attribute.isEditable() && DataHelper.isSpecificationValueRowIdValid(attribute.getValueRowId())) {
            holderMultipleData.layoutAttributeValues.setEnabled(false);
            holderMultipleData.ivChevron.setColorFilter(ContextCompat.getColor(context, R.color.darkGray));
        } else {
            holderMultipleData.layoutAttributeValues.setEnabled(true);
            holderMultipleData.ivChevron.setColorFilter(ContextCompat.getColor(context, com.salario.drawview.R.color.black));
        }
    }

    /**
     * Builds the choices shown in the sheet: a select entry with row id -1 comes first, followed
     * by the attribute's own values in order.
     */
    private void setSpinnerMultipleData(CheckInOutAttribute attribute, ViewHolderMultipleData holderMultipleData) {
        final List<CheckoutAttributeValue> attributeValues = new ArrayList<>();
        // adding select as first item of attribute values
        CheckoutAttributeValue attributeValue = new CheckoutAttributeValue();
        attributeValue.setRowId(-1);
        attributeValue.setValue(context.getString(R.string.select));
        attributeValues.add(attributeValue);
        attributeValues.addAll(attribute.getValues());
        holderMultipleData.layoutAttributeValues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No stored row id selects 0. Otherwise the row id string is parsed, and a
                // non-numeric id would throw NumberFormatException.
                int selectedId = 0;
                if (!Helper.isNullOrEmpty(attribute.getValueRowId())) {
                    selectedId = Integer.parseInt(attribute.getValueRowId());
                }
                // The sheet gets the attribute name as title, the current row id as the selection
                // and the choices converted to SimpleItems.
                BtmDlgSelect.newInstance(attribute.getName(), selectedId, 0, DataHelper.checkoutAttributesToSimpleItems(attributeValues),
                        new BtmDlgSelect.OnItemSelectedListener() {
                            @Override
                            public void onItemSelect(SimpleItem item, int position) {
                                // The pick is reported with isTyped false, and the row text is
                                // updated directly without a rebind.
                                listener.onAttributeChanged(item, holderMultipleData.getAdapterPosition(), false);
                                holderMultipleData.tvAttributeValue.setText(item.getName());
                            }
                        }).show(fragmentManager, "ATTRIBUTE");
            }
        });
    }

    /**
     * A null unit name hides the unit label. Otherwise it is shown next to the attribute name.
     */
    private void setTextMultipleData(CheckInOutAttribute attribute, ViewHolderMultipleData holderMultipleData) {
        if (attribute.getUomTypeName() != null) {
            holderMultipleData.uom.setText(attribute.getUomTypeName());
            holderMultipleData.uom.setVisibility(View.VISIBLE);
        } else {
            holderMultipleData.uom.setText("");
            holderMultipleData.uom.setVisibility(View.GONE);
        }
        holderMultipleData.txtAttribute.setText(attribute.getName());
    }

    /**
     * Locks the text field only when the attribute is not editable and has a valid value row id.
     * The background is not changed here.
     */
    private void setEditableUserInput(CheckInOutAttribute attribute, ViewHolderUserInput holderUserInput) {
        if (!attribute.isEditable() && DataHelper.isSpecificationValueRowIdValid(attribute.getValueRowId())) {
            holderUserInput.txtAttributeValue.setEnabled(false);
        } else {
            holderUserInput.txtAttributeValue.setEnabled(true);
        }
    }

    /**
     * setSelectedUserInput repeats the value fill. Both run while the watcher is detached.
     */
    private void setTextUserInput(CheckInOutAttribute attribute, ViewHolderUserInput holderUserInput) {
        holderUserInput.txtAttribute.setText(attribute.getName());
        if (attribute.getValue() != null && !attribute.getValue().isEmpty()) {
            holderUserInput.txtAttributeValue.setText(attribute.getValue());
        } else {
            holderUserInput.txtAttributeValue.setText("");
        }
        if (attribute.getUomTypeName() != null) {
            holderUserInput.uom.setText(attribute.getUomTypeName());
            holderUserInput.uom.setVisibility(View.VISIBLE);
        } else {
            holderUserInput.uom.setText("");
            holderUserInput.uom.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Maps the description string to a view type in two steps. For example, "Date" gives 4, then
     * TYPE_DATE, and any unrecognized text gives -1, which falls to TYPE_USER_INPUT.
     */
    @Override
    public int getItemViewType(int position) {
        String description = list.get(position).getDescription();

        int type;
        // Switching on a String throws NullPointerException when the description is null.
        switch (description) {
            case "UserInput":
                type = 1;
                break;
            case "MultipleData":
                type = 2;
                break;
            case "SingleData":
                type = 3;
                break;
            case "Date":
                type = 4;
                break;
            default:
                type = -1;
        }
        switch (type) {
            case 1:
            default:
                return TYPE_USER_INPUT;
            case 2:
                return TYPE_MULTIPLE;
            case 3:
                return TYPE_SINGLE;
            case 4:
                return TYPE_DATE;
        }
    }

    /**
     * Returns the live backing list. Changes made through it need a notify call to appear.
     */
    public List<CheckInOutAttribute> getData() {
        return list;
    }

    /**
     * The size is captured before clearing so the removal range covers all old rows. An empty list
     * sends no notification.
     */
    public void clear() {
        if (list.size() > 0) {
            int count = list.size();
            list.clear();
            notifyItemRangeRemoved(0, count);
        }
    }

    /**
     * Refills the same list object and redraws every row instead of animating individual changes.
     */
    public void setData(List<CheckInOutAttribute> attributes) {
        list.clear();
        list.addAll(attributes);
        notifyDataSetChanged();
    }

    public void setListener(OnAttributeChangedListener listener) {
        this.listener = listener;
    }

    /**
     * isTyped is true for text and date edits and false for selections from the sheet.
     */
    public interface OnAttributeChangedListener {
        void onAttributeChanged(SimpleItem item, int position, boolean isTyped);
    }

    public class ViewHolderUserInput extends RecyclerView.ViewHolder {
        private TextView txtAttribute, uom;
        private EditText txtAttributeValue;
        /**
         * Holds the watcher attached during the last bind so the next bind can detach it before
         * reusing the row.
         */
        private TextWatcher textWatcher;

        public ViewHolderUserInput(View view) {
            super(view);
            txtAttribute = view.findViewById(R.id.txtAttribute);
            uom = view.findViewById(R.id.lblUom);
            txtAttributeValue = view.findViewById(R.id.txtAttributeValue);
        }
    }

    /**
     * Row for pick-from-list attributes. The whole value layout is the tap target that opens the
     * sheet.
     */
    public class ViewHolderMultipleData extends RecyclerView.ViewHolder {
        private TextView txtAttribute, uom, tvAttributeValue;
        private RelativeLayout layoutAttributeValues;
        private ImageView ivChevron;

        public ViewHolderMultipleData(View view) {
            super(view);
            txtAttribute = view.findViewById(R.id.txtAttribute);
            uom = view.findViewById(R.id.lblUom);
            layoutAttributeValues = view.findViewById(R.id.layoutAttributeValues);
            tvAttributeValue = view.findViewById(R.id.tvAttributeValue);
            ivChevron = view.findViewById(R.id.ivChevron);
        }
    }

    /**
     * Row for an attribute with one stored value. Its value view carries the stored RowId as a
     * tag.
     */
    public class ViewHolderSingleData extends RecyclerView.ViewHolder {
        TextView txtAttribute, uom;
        TextView txtAttributeValue;

        public ViewHolderSingleData(View view) {
            super(view);
            txtAttribute = view.findViewById(R.id.txtAttribute);
            uom = view.findViewById(R.id.lblUom);
            txtAttributeValue = view.findViewById(R.id.txtAttributeValue);
        }

    }

    /**
     * Row for date attributes. The custom picker shows the text and raises the select and clear
     * events.
     */
    public class ViewHolderDate extends RecyclerView.ViewHolder {
        private TextView txtAttribute, uom;
        private DatePickerComponent datePicker;
        private ImageView ivCalendar;

        public ViewHolderDate(View view) {
            super(view);
            txtAttribute = view.findViewById(R.id.txtAttribute);
            uom = view.findViewById(R.id.lblUom);
            datePicker = view.findViewById(R.id.date_picker);
            ivCalendar = view.findViewById(R.id.ivCalendar);
        }
    }
}
