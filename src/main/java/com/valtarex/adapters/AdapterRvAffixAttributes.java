/*
 * Shows a list of attributes as editable rows, choosing one of four row layouts from each
 * attribute's type string: free text, pick-from-list, single stored value or date. The rows are
 * held in an AsyncListDiffer, so setData and clear only submit lists, and the differ diffs them
 * and updates the rows. On bind, each row is filled in with its name, unit, current value and
 * enabled state, and gets fresh callbacks tied to that attribute. User edits are not written back
 * here. They go to OnAttributeChangedListener as a SimpleItem plus the row's adapter position, so
 * setListener must be called before the user can change anything.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.activity.ActivityAffixLabels;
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
 * RecyclerView Adapter for list of attributes
 */

public class AdapterRvAffixAttributes extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Null until setListener is called, and every edit callback calls it directly.
	 */
	private OnAttributeChangedListener listener;
	private Context context;
	private DatabaseHelper dbHelper;
	/**
	 * Owns the displayed rows; all reads go through getCurrentList, which is replaced only when a
	 * submitted diff is applied.
	 */
	private AsyncListDiffer<Attribute> list;
	/**
	 * Used on every single-data bind to look up the attribute's stored values.
	 */
	private ItemRegisterRepository itemRegisterRepository;
	/**
	 * Used to show the selection bottom sheet for pick-from-list rows.
	 */
	private FragmentManager fragmentManager;
	
	/**
	 * The context must be both an AppCompatActivity and an ActivityAffixLabels, because it is cast
	 * to each; any other context throws ClassCastException. The dbHelper field is taken from
	 * DatabaseHelper.getInstance, while the repository is built from the helper passed in.
	 */
	public AdapterRvAffixAttributes(DatabaseHelper dbHelper, Context context) {
		this.context = context;
		
		this.dbHelper = DatabaseHelper.getInstance(context);
		
		this.list = new AsyncListDiffer<>(this, new AttributeDiffItemCallback());
		this.itemRegisterRepository = new ItemRegisterRepository(dbHelper);
		fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
		Helper.logDebug("AdapterRvAffixLabel", "first, assets are " + ((ActivityAffixLabels) context).getShowedAssets().toString());
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(context);
		
		RecyclerView.ViewHolder viewHolder;
		View view;
		
		switch (viewType){
			case Constants.VIEW_TYPE_ATTRIBUTE_ID_MULTIPLE_DATA:
				view = inflater.inflate(R.layout.item_attribute_multiple, parent, false);
				viewHolder = new ViewHolderMultipleData(view);
				break;
			
			case Constants.VIEW_TYPE_ATTRIBUTE_ID_DATE:
				view = inflater.inflate(R.layout.item_attribute_date, parent, false);
				viewHolder = new ViewHolderDate(view);
				break;
				
			case Constants.VIEW_TYPE_ATTRIBUTE_ID_SINGLE_DATA:
				view = inflater.inflate(R.layout.datarow_attribute_single, parent, false);
				viewHolder = new ViewHolderSingleData(view);
				break;
			
			// Covers user-input rows and any type without its own constant, matching
			// getItemViewType, which maps unknown type strings to user input.
			default:
				view = inflater.inflate(R.layout.item_attribute_input,parent, false);
				viewHolder = new ViewHolderUserInput(view);
				
		}
		
		return viewHolder;
	}
	
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		final Attribute attribute = list.getCurrentList().get(position);
		
		switch (getItemViewType(position)){
			case Constants.VIEW_TYPE_ATTRIBUTE_ID_USER_INPUT:
				ViewHolderUserInput holderUserInput = (ViewHolderUserInput) holder;
				
				// The recycled holder still carries the previous row's watcher. It is removed
				// before the setText calls below so they do not report a change for the wrong
				// attribute, and the new watcher is attached only after the text is set.
				holderUserInput.txtAttributeValue.removeTextChangedListener(holderUserInput.textWatcher);
				setTextUserInput(attribute, holderUserInput);
				setEditableUserInput(attribute, holderUserInput);
				setSelectedUserInput(attribute, holderUserInput);
				setUserInputTextWatcher(attribute, holderUserInput);
				break;
			
			case Constants.VIEW_TYPE_ATTRIBUTE_ID_MULTIPLE_DATA:
				ViewHolderMultipleData holderMultipleData = (ViewHolderMultipleData) holder;
				
				setTextMultipleData(attribute, holderMultipleData);
				setSpinnerMultipleData(attribute, holderMultipleData);
				setEditableMultipleData(attribute, holderMultipleData);
				setSelectedMultipleData(attribute, holderMultipleData);
				break;
				
			case Constants.VIEW_TYPE_ATTRIBUTE_ID_DATE:
				ViewHolderDate holderDate = (ViewHolderDate) holder;
				
				// Set before setEditableDate, so that enabling or disabling the picker below
				// leaves its background alone.
				holderDate.datePicker.notChangeBackgroundOnChangeEditable(true);
				setTextDate(attribute, holderDate);
				setEditableDate(attribute, holderDate);
				// Replaced on every bind so the callbacks capture this row's attribute rather than
				// the one the holder showed before.
				setDatePicker(attribute, holderDate);
				setSelectedDate(attribute, holderDate);
				break;
				
			case Constants.VIEW_TYPE_ATTRIBUTE_ID_SINGLE_DATA:
				ViewHolderSingleData holderSingleData = (ViewHolderSingleData) holder;
				
				// setTextSingleData fills the value from the repository and sets its tag.
				// setSelectedSingleData then overwrites the text with the specification value, so
				// only the tag from the first call survives.
				setTextSingleData(attribute, holderSingleData);
				setEditableSingleData(attribute, holderSingleData);
				setSelectedSingleData(attribute, holderSingleData);
				break;
		}
	}

	private void setSelectedMultipleData(Attribute attribute, ViewHolderMultipleData holderMultipleData) {
		if (!Helper.isNullOrEmpty(attribute.specificationValue)){
			holderMultipleData.tvAttributeValue.setText(attribute.getSpecificationValue());
		} else {
			holderMultipleData.tvAttributeValue.setText(context.getString(R.string.select));
		}
	}

	private void setSelectedUserInput(Attribute attribute, ViewHolderUserInput holderUserInput) {
		if (! Helper.isNullOrEmpty(attribute.getSpecificationValue())){
			holderUserInput.txtAttributeValue.setText(attribute.getSpecificationValue());
		} else {
			// Cleared explicitly because the EditText may still hold a recycled row's text.
			holderUserInput.txtAttributeValue.setText("");
		}
	}

	private void setUserInputTextWatcher(final Attribute attribute, final ViewHolderUserInput holderUserInput) {
		holderUserInput.textWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			
			}
		
			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// Fires on every keystroke: typing "12" reports "1" and then "12". An emptied
				// field reports id 0 rather than the attribute's row id, and a non-empty one
				// reports the row id cast to int.
				if (Helper.isNullOrEmpty(charSequence)){
					listener.onAttributeChanged(new SimpleItem(0, ""),
							holderUserInput.getAdapterPosition());
				} else {
					listener.onAttributeChanged(new SimpleItem((int) attribute.getRowId(), charSequence.toString()),
							holderUserInput.getAdapterPosition());
				}
			}
		
			@Override
			public void afterTextChanged(Editable editable) {
			
			}
		};
		holderUserInput.txtAttributeValue.addTextChangedListener(holderUserInput.textWatcher);
	}

	private void setSelectedDate(Attribute attribute, ViewHolderDate holderDate) {
		// Shows the stored value converted by Utils.parseDate; with no stored value, the picker
		// shows the localized select string.
		if (!Helper.isNullOrEmpty(attribute.getSpecificationValue())){
			String date = Utils.parseDate(dbHelper, attribute.getSpecificationValue());
			holderDate.datePicker.setDate(date);
		} else {
			holderDate.datePicker.setDate(context.getString(R.string.select));
		}
	}

	private void setSelectedSingleData(Attribute attribute, ViewHolderSingleData holderSingleData) {
		if (! Helper.isNullOrEmpty(attribute.getSpecificationValue())){
			holderSingleData.txtAttributeValue.setText(attribute.getSpecificationValue());
		} else {
			holderSingleData.txtAttributeValue.setText("");
		}
	
		// Changes the model on every bind, copying the attribute's own row id into its
		// specification row id.
		attribute.setSpecificationRowId(attribute.getRowId());
	}

	private void setEditableSingleData(Attribute attribute, ViewHolderSingleData holderSingleData) {
		// A row is locked only when the attribute is not editable and its stored specification
		// value row id also passes DataHelper's check. A non-editable attribute without a valid
		// stored value stays open. Both branches set the state because holders are recycled.
		if (!attribute.isEditable() && DataHelper.isSpecificationValueRowIdValid((int) attribute.getSpecificationValueRowId())){
			holderSingleData.txtAttributeValue.setEnabled(false);
			holderSingleData.txtAttributeValue
					.setBackground(ContextCompat
							.getDrawable(context, R.drawable.theme_text_gray_disabled_box));
		} else {
			holderSingleData.txtAttributeValue.setEnabled(true);
			holderSingleData.txtAttributeValue
					.setBackground(ContextCompat
							.getDrawable(context, R.drawable.et_bg));
		}
	}

	private void setTextSingleData(Attribute attribute, ViewHolderSingleData holderSingleData) {
		holderSingleData.txtAttribute.setText(attribute.getAttributeName());
		
		if (attribute.getUomName() != null){
			holderSingleData.uom.setText(attribute.getUomName());
			holderSingleData.uom.setVisibility(View.VISIBLE);
		} else {
			holderSingleData.uom.setText("");
            holderSingleData.uom.setVisibility(View.GONE);
        }
		
		// Only the first stored value is shown. Its RowId is kept as a Long in the view's tag, and
		// the tag is null when there are no values.
		List<AttributeValue> attributeValues = itemRegisterRepository.getAttributeValues(attribute.getRowId());
		if(attributeValues != null && attributeValues.size() > 0){
            holderSingleData.txtAttributeValue.setText(attributeValues.get(0).Value);
            holderSingleData.txtAttributeValue.setTag(Long.valueOf(attributeValues.get(0).RowId));
		} else {
            holderSingleData.txtAttributeValue.setText("");
            holderSingleData.txtAttributeValue.setTag(null);
        }
		
	}

	private void setDatePicker(final Attribute attribute, final ViewHolderDate holderDate) {
		holderDate.datePicker.onDateEvent = new DatePickerComponent.DateEvents() {
			@Override
			public void onDateCleared() {
				// Clearing reports the row id with an empty value. User-input rows report id 0
				// when emptied.
				holderDate.datePicker.setText("Select");
				listener.onAttributeChanged(new SimpleItem((int) attribute.getRowId(), ""), holderDate.getAdapterPosition());
			}
			
			@Override
			public void onDateSelected(String date) {
				holderDate.datePicker.setText(date);
				listener.onAttributeChanged(new SimpleItem((int) attribute.getRowId(), date), holderDate.getAdapterPosition());
			}
		};
	}

	private void setEditableDate(Attribute attribute, ViewHolderDate holderDate) {
		// Same lock rule as the other row types; the calendar icon is greyed to match.
		if (!attribute.isEditable() && DataHelper.isSpecificationValueRowIdValid((int) attribute.getSpecificationValueRowId())){
			holderDate.datePicker.setEnabled(false);
			holderDate.ivCalendar.setColorFilter(ContextCompat.getColor(context, R.color.darkGray));
		}else{
			// The picker is re-enabled and the icon colour is reset.
			holderDate.datePicker.setEnabled(true);
			holderDate.ivCalendar.setColorFilter(ContextCompat.getColor(context, com.salario.drawview.R.color.black));
		}
	}

	private void setTextDate(Attribute attribute, ViewHolderDate holderDate) {
		if (attribute.getAttributeName() != null){
			holderDate.txtAttribute.setText(attribute.getAttributeName());
		} else {
			holderDate.txtAttribute.setText("");
		}
		
		if (attribute.UomName != null){
			holderDate.uom.setText(attribute.UomName);
            holderDate.uom.setVisibility(View.VISIBLE);
		} else {
            holderDate.uom.setText("");
            holderDate.uom.setVisibility(View.GONE);
		}
	
		// If parsing yields nothing, the raw stored value is shown as is instead of being hidden.
		if (attribute.getSpecificationValue() != null && attribute.getSpecificationValue().length() > 0){
            String date = Utils.parseDate(dbHelper, attribute.getSpecificationValue());
            if (!Helper.isNullOrEmpty(date)){
                holderDate.datePicker.setText(date);
            } else {
                holderDate.datePicker.setText(attribute.getSpecificationValue());
            }
		}else{
			holderDate.datePicker.setText("Select");
		}
	}

	private void setEditableMultipleData(Attribute attribute, ViewHolderMultipleData holderMultipleData) {
		if (!attribute.isEditable() && DataHelper.isSpecificationValueRowIdValid((int) attribute.getSpecificationValueRowId())){
			holderMultipleData.layoutAttributeValues.setEnabled(false);
			holderMultipleData.ivChevron.setColorFilter(ContextCompat.getColor(context, R.color.darkGray));
		} else {
			holderMultipleData.layoutAttributeValues.setEnabled(true);
			holderMultipleData.ivChevron.setColorFilter(ContextCompat.getColor(context, com.salario.drawview.R.color.black));
		}
	}

	private void setSpinnerMultipleData(final Attribute attribute, final ViewHolderMultipleData holderMultipleData) {
		// The option list starts with a placeholder whose RowId is -1, followed by the attribute's
		// values, so the dialog's positions are shifted by one from attribute.getValues().
		final List<AttributeValue> attributeValues = new ArrayList<>();
		AttributeValue attributeValue = new AttributeValue();
		attributeValue.RowId = -1L;
		attributeValue.Value = "Select";
		attributeValues.add(attributeValue);
		attributeValues.addAll(attribute.getValues());
		
		holderMultipleData.layoutAttributeValues.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The attribute's current specification value row id is passed so the dialog can
				// mark the existing choice.
				BtmDlgSelect.newInstance(attribute.AttributeName, (int) attribute.getSpecificationValueRowId(), 0,
						DataHelper.attributesToSimpleItems(attributeValues),
						new BtmDlgSelect.OnItemSelectedListener() {
							@Override
							public void onItemSelect(SimpleItem simpleItem, int position) {
								// The listener is told first and the label is updated after. The
								// adapter list itself is not changed here.
								listener.onAttributeChanged(simpleItem,
										holderMultipleData.getAdapterPosition());
								holderMultipleData.tvAttributeValue.setText(simpleItem.getName());
								Helper.logDebug("AdapterRvAttributes", "attributes are " + list.getCurrentList().toString());
								Helper.logDebug("AdapterRvAffixLabel", "assets are " + ((ActivityAffixLabels) context).getShowedAssets().toString());
							}
						}).show(fragmentManager, "ATTRIBUTE");
			}
		});
	}

	private void setTextMultipleData(Attribute attribute, ViewHolderMultipleData holderMultipleData) {
		// GONE rather than INVISIBLE, so a row without a unit takes no space for it.
		if (attribute.UomName != null){
			holderMultipleData.uom.setText(attribute.UomName);
			holderMultipleData.uom.setVisibility(View.VISIBLE);
		} else {
			holderMultipleData.uom.setText("");
			holderMultipleData.uom.setVisibility(View.GONE);
		}
		
		holderMultipleData.txtAttribute.setText(attribute.getAttributeName());
	}

	private void setEditableUserInput(Attribute attribute, ViewHolderUserInput holderUserInput) {
		// Only enabled state changes for this type; the background stays as inflated.
		if (!attribute.isEditable() && DataHelper.isSpecificationValueRowIdValid((int) attribute.getSpecificationValueRowId())){
			holderUserInput.txtAttributeValue.setEnabled(false);
		} else {
			holderUserInput.txtAttributeValue.setEnabled(true);
		}
	}

	private void setTextUserInput(Attribute attribute, ViewHolderUserInput holderUserInput) {
		holderUserInput.txtAttribute.setText(attribute.getAttributeName());
		
		// Sets the same value that setSelectedUserInput sets again later in the bind.
		if (attribute.getSpecificationValue() != null && !attribute.getSpecificationValue().isEmpty()){
			holderUserInput.txtAttributeValue.setText(attribute.getSpecificationValue());
		} else {
			holderUserInput.txtAttributeValue.setText("");
		}
		
		if (attribute.UomName != null){
			holderUserInput.uom.setText(attribute.UomName);
			holderUserInput.uom.setVisibility(View.VISIBLE);
		} else {
			holderUserInput.uom.setText("");
			holderUserInput.uom.setVisibility(View.GONE);
		}
	}
	
	@Override
	public int getItemCount() {
		return list.getCurrentList().size();
	}

	@Override
	public int getItemViewType(int position) {
		// Maps in two steps: type string to a local code, then code to a view-type constant. For
		// example, "Date" becomes 4 and then VIEW_TYPE_ATTRIBUTE_ID_DATE, while "Text" stays -1
		// and falls to user input. Matching is case-sensitive, and a null type throws
		// NullPointerException in the string switch.
		String attributeType = list.getCurrentList().get(position).AttributeType;
		int viewType = -1;
		
		switch (attributeType){
			case "UserInput":
				viewType = 1;
				break;
			
			case "MultipleData":
				viewType = 2;
				break;
			
			case "SingleData":
				viewType = 3;
				break;
			
			case "Date":
				viewType = 4;
				break;
		}
		
		switch (viewType){
			case 2:
				return Constants.VIEW_TYPE_ATTRIBUTE_ID_MULTIPLE_DATA;
			
			case 3:
				return Constants.VIEW_TYPE_ATTRIBUTE_ID_SINGLE_DATA;
				
			case 4:
				return Constants.VIEW_TYPE_ATTRIBUTE_ID_DATE;
				
			default:
				return Constants.VIEW_TYPE_ATTRIBUTE_ID_USER_INPUT;
		}
	}
	
	/**
	 * Returns the differ's current list, which AsyncListDiffer exposes as read-only, so callers
	 * cannot edit rows through it.
	 */
	public List<Attribute> getData(){
		return list.getCurrentList();
	}
	
	public void clear(){
		// Submitting an empty list lets the differ remove every row through the diff.
		list.submitList(new ArrayList<Attribute>());
	}
	
	/**
	 * The diff runs off the main thread with AttributeDiffItemCallback, so getItemCount and
	 * getData reflect the new list only once it is applied. Resubmitting the same list instance is
	 * ignored by AsyncListDiffer, so changed data needs a new list.
	 */
	public void setData(List<Attribute> data){
		list.submitList(data);
	}
	
	public void setListener(OnAttributeChangedListener listener){
		this.listener = listener;
	}
	
	public interface OnAttributeChangedListener{
		/**
		 * position is the holder's adapter position when the event fires, which can be
		 * RecyclerView.NO_POSITION if the row has just been removed.
		 */
		void onAttributeChanged(SimpleItem attributeValue, int position);
	}

	public class ViewHolderUserInput extends RecyclerView.ViewHolder{
		private TextView txtAttribute, uom;
		private EditText txtAttributeValue;
		/**
		 * Holds the watcher currently attached to txtAttributeValue so the next bind can detach
		 * it.
		 */
		private TextWatcher textWatcher;
		
		public ViewHolderUserInput(View itemView) {
			super(itemView);
			
			txtAttribute = itemView.findViewById(R.id.txtAttribute);
			uom = itemView.findViewById(R.id.lblUom);
			txtAttributeValue = itemView.findViewById(R.id.txtAttributeValue);
		}
	}
	
	public class ViewHolderMultipleData extends RecyclerView.ViewHolder{
		private TextView txtAttribute, uom, tvAttributeValue;
		private RelativeLayout layoutAttributeValues;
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
	
	public class ViewHolderSingleData extends RecyclerView.ViewHolder{
		TextView txtAttribute, uom, txtAttributeValue;
		
		public ViewHolderSingleData(View itemView){
			super(itemView);
			
			txtAttribute = itemView.findViewById(R.id.txtAttribute);
			uom = itemView.findViewById(R.id.lblUom);
			txtAttributeValue = itemView.findViewById(R.id.txtAttributeValue);
		}
	}
	
	public class ViewHolderDate extends RecyclerView.ViewHolder{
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
}
