/*
 * Shows each asset of a check-in or check-out as an editable row and writes the user's edits
 * straight back into the ItemCheckInOut objects of the list, which the caller reads back through
 * getData. The constructor reads the server URL for images and builds the SimpleItem lists for the
 * condition and status pickers once. onBindViewHolder then fills one row and wires a reading
 * watcher, the two pickers, and nested attribute and service lists. Attribute rows appear only
 * after setShowAttributes(true) and a rebind, and the status row only when the adapter was built
 * for check-in.
 */
package com.valtarex.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.assettracking.R;
import com.valtarex.assettracking.databinding.ItemCheckoutCompletionBinding;
import com.valtarex.assettracking.fragments.BtmDlgSelect;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.helper.NumberTextWatcherForThousand;
import com.valtarex.models.AssetStatus;
import com.valtarex.models.SimpleItem;
import com.valtarex.sync.ItemCheckInOut;
import com.valtarex.sync.ItemCondition;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;

public class AdapterRvCheckInOutCompletion extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list, shared with the caller; reading, condition, status and attribute edits change
     * its elements in place.
     */
    private List<ItemCheckInOut> list;
    private boolean isCheckIn;
    private boolean showAttributes;
    private Context context;
    private List<AssetStatus> statuses;
    private List<ItemCondition> conditions;
    /**
     * Built once in the constructor from conditions and statuses and handed to every picker dialog
     * opened from a row.
     */
    private List<SimpleItem> conditionsSimpleItems;
    private List<SimpleItem> statusesSimpleItems;
    /**
     * Server URL read from settings at construction; item image paths are appended to it as
     * "baseUrl/image".
     */
    private String baseUrl;

    public AdapterRvCheckInOutCompletion(List<ItemCheckInOut> list, boolean isCheckIn, List<ItemCondition> conditions, List<AssetStatus> statuses, Context context) {
        this.list = list;
        this.isCheckIn = isCheckIn;
        this.context = context;
        this.conditions = conditions;
        this.statuses = statuses;
        baseUrl = DatabaseHelper.getInstance(context).getValue(DatabaseHelper.SettingKey.ServerURL);
        conditionsSimpleItems = DataHelper.conditionsToSimpleItems(conditions);
        statusesSimpleItems = DataHelper.assetStatusesSimpleItems(statuses);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCheckoutCompletionBinding itemCheckoutCompletionBinding = ItemCheckoutCompletionBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(itemCheckoutCompletionBinding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        ItemCheckInOut item = list.get(position);
        holder.binding.tvAssetId.setText(item.getItemId());
        holder.binding.tvRefId.setText(item.getErpId());
        holder.binding.tvCategory.setText(item.getItemType());
        holder.binding.tvLocation.setText(item.getCurrentLocation());
        holder.binding.tvCondition.setText(DataHelper.getConditionNameByRowId(item.getConditionId(), conditions, context));

        // A recycled holder still carries the watcher of its previous item
        if (holder.readingWatcher != null) {
            holder.binding.etLastReading.removeTextChangedListener(holder.readingWatcher);
        }
        // The new watcher is bound to this row's item: an empty field stores 0, and any other text
        // is converted by Helper.removeCommaFromPriceDouble before being stored as the current
        // reading.
        holder.readingWatcher = new NumberTextWatcherForThousand(holder.binding.etLastReading, new NumberTextWatcherForThousand.AfterTextChangedListener() {
            @Override
            public void afterTextChanged(String str) {
                if (str.isEmpty()) {
                    item.setCurrentReading(0d);
                } else {
                    item.setCurrentReading(Helper.removeCommaFromPriceDouble(str));
                }
            }
        });
        // Attached before the text is set below, so the setText calls in the next branch also pass
        // through this watcher and can overwrite the item's reading with the value shown.
        holder.binding.etLastReading.addTextChangedListener(holder.readingWatcher);

        // A reading is editable only when the item has a unit of measure; without one the warning
        // is shown, the unit label is cleared and the field is locked at "0".
        if (!Helper.isNullOrEmpty(item.getReadingUom())) {
            holder.binding.layoutWarning.setVisibility(View.GONE);
            // Two leading spaces separate the unit label from the reading field, e.g. "  km".
            holder.binding.tvUom.setText(String.format(Locale.US, "  %s", item.getReadingUom()));
            if (!Helper.isNullOrEmpty(item.getCurrentReading())) {
                holder.binding.etLastReading.setText(Helper.removeExtraDecimal(item.getCurrentReading()));
            } else {
                holder.binding.etLastReading.setText("0");
            }
            holder.binding.etLastReading.setEnabled(true);
        } else {
            holder.binding.layoutWarning.setVisibility(View.VISIBLE);
            holder.binding.tvUom.setText("");
            holder.binding.etLastReading.setText("0");
            holder.binding.etLastReading.setEnabled(false);
        }
        if (!Helper.isNullOrEmpty(item.getImage())) {
            Picasso.get()
                    .load(String.format(Locale.US, "%s/%s", baseUrl, item.getImage()))
                    .placeholder(R.drawable.ic_menu_gallery)
                    .error(R.drawable.ic_menu_gallery)
                    .into(holder.binding.ivImage);
        } else {
            holder.binding.ivImage.setImageResource(R.drawable.ic_menu_gallery);
        }
        // The picker opens with the item's current condition preselected; a choice updates the
        // condition id and the label in place without a rebind. The cast throws if the context is
        // not an AppCompatActivity.
        holder.binding.tvCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BtmDlgSelect select = BtmDlgSelect.newInstance(context.getString(R.string.condition), item.getConditionId(), 0, conditionsSimpleItems, new BtmDlgSelect.OnItemSelectedListener() {
                    @Override
                    public void onItemSelect(SimpleItem selectedItem, int index) {
                        item.setConditionId(selectedItem.getId());
                        holder.binding.tvCondition.setText(selectedItem.getName());
                    }
                });
                // Only the condition picker gets setAddSelectItem(true); the status picker below
                // keeps the dialog's default.
                select.setAddSelectItem(true);
                select.show(((AppCompatActivity) context).getSupportFragmentManager(), "CONDITION");
            }
        });
        // Wired on every bind, though the status row is visible only in check-in mode.
        holder.binding.tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BtmDlgSelect.newInstance(context.getString(R.string.asset_status), item.getStatusId(), 0, statusesSimpleItems, new BtmDlgSelect.OnItemSelectedListener() {
                    @Override
                    public void onItemSelect(SimpleItem selectedItem, int index) {
                        item.setStatusId(selectedItem.getId());
                        holder.binding.tvStatus.setText(selectedItem.getName());
                    }
                }).show(((AppCompatActivity) context).getSupportFragmentManager(), "STATUS");
            }
        });
        // Shown only when enabled through setShowAttributes and the item has attributes; the
        // adapter is cleared first, so each bind builds a fresh AdapterRvCheckoutAttributes over
        // this item's attribute list.
        if (showAttributes && !Helper.isNullOrEmpty(item.getAttributes())) {
            holder.binding.rvAttributes.setVisibility(View.VISIBLE);
            holder.binding.rvAttributes.setAdapter(null);
            if (holder.binding.rvAttributes.getAdapter() == null) {
                AdapterRvCheckoutAttributes adapterRvCheckoutAttributes = new AdapterRvCheckoutAttributes(item.getAttributes(), context);
                holder.binding.rvAttributes.setAdapter(adapterRvCheckoutAttributes);
                adapterRvCheckoutAttributes.setListener(new AdapterRvCheckoutAttributes.OnAttributeChangedListener() {
                    @Override
                    public void onAttributeChanged(SimpleItem item, int attributePosition, boolean clearValue) {
                        if (clearValue) {
                            list.get(holder.getAdapterPosition()).getAttributes().get(attributePosition).setValueRowId(null);
                        } else {
                            list.get(holder.getAdapterPosition()).getAttributes().get(attributePosition).setValueRowId(String.valueOf(item.getId()));
                        }
                        list.get(holder.getAdapterPosition()).getAttributes().get(attributePosition).setValue(item.getName());
                    }
                });
            }
        } else {
            holder.binding.rvAttributes.setVisibility(View.GONE);
        }
        // With at least one service the list shows under the plain next-service label; with none
        // or null it hides and the label gets "  --" appended.
        if (item.getItemServices() != null && item.getItemServices().size() > 0) {
            holder.binding.rvServices.setVisibility(View.VISIBLE);
            holder.binding.tvNextService.setText(context.getString(R.string.next_service_));
            holder.binding.rvServices.setAdapter(null);
            if (holder.binding.rvServices.getAdapter() == null) {
                AdapterRvCheckoutService adapterRvCheckoutService = new AdapterRvCheckoutService(item.getItemServices(), context);
                holder.binding.rvServices.setAdapter(adapterRvCheckoutService);
            }
        } else {
            holder.binding.rvServices.setVisibility(View.GONE);
            holder.binding.tvNextService.setText(String.format(Locale.US, "%s  --", context.getString(R.string.next_service_)));
        }
        // Only check-in rows show the status, resolved from the item's status id.
        if (isCheckIn) {
            holder.binding.layoutStatus.setVisibility(View.VISIBLE);
            holder.binding.tvStatus.setText(DataHelper.getStatusNameByRowId(item.getStatusId(), statuses, context));
        } else {
            holder.binding.layoutStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setShowAttributes(boolean showAttributes) {
        this.showAttributes = showAttributes;
    }

    public boolean isShowAttributes() {
        return showAttributes;
    }

    /**
     * Returns the same list the rows edit, so it holds every change made through them.
     */
    public List<ItemCheckInOut> getData() {
        return list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemCheckoutCompletionBinding binding;
        /**
         * Watcher currently attached to etLastReading, kept so the next bind can detach it.
         */
        private NumberTextWatcherForThousand readingWatcher;

        public ViewHolder(ItemCheckoutCompletionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
