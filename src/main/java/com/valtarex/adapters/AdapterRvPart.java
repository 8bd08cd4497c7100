/*
 * Lists the service parts of a job in one RecyclerView that mixes two row layouts, chosen by each
 * ServicePart's view type: SKU rows show name, type, used quantity with unit and unit cost, asset
 * rows show id, type, description and cost, every amount prefixed by a currency read from
 * preferences. When editable is set, delete buttons open a confirmation DlgAsk and SKU rows also
 * get an edit button that opens DlgEditSku. Accepted deletions and edits change the list and pass
 * the cost involved to OnPartRemovedListener. setData and the add methods load the list, while
 * getData, getSkus and getParts read it back, the last two split by view type.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.activity.ActivityMaintenance;
import com.valtarex.assettracking.R;
import com.valtarex.assettracking.fragments.DlgAsk;
import com.valtarex.assettracking.fragments.DlgEditSku;
import com.valtarex.helper.Helper;
import com.valtarex.models.ServicePart;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AdapterRvPart extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Compared with ServicePart.getViewType(); only an exact match with VIEW_TYPE_SKU_ID gives a
     * SKU row, and every other value is drawn as an asset row.
     */
    public static final int VIEW_TYPE_ASSET_ID = 1;
    public static final int VIEW_TYPE_SKU_ID = 2;

    private Context context;
    private List<ServicePart> list;
    private OnPartRemovedListener onPartRemovedListener;

    /**
     * False until setEditable(true) is called, so rows start read-only; setEditable does not
     * notify, so the flag reaches only rows bound after it changes.
     */
    private boolean editable;

    private String currency;

    public AdapterRvPart(List<ServicePart> list, Context context, OnPartRemovedListener onPartRemovedListener) {
        this.list = list;
        this.context = context;
        this.onPartRemovedListener = onPartRemovedListener;

        // The currency code comes from the "UserDefaults" preferences under "currencyType",
        // falling back to "AED", and is read once, so a later change to that preference is not
        // seen by this adapter instance.
        currency = context.getSharedPreferences("UserDefaults", Context.MODE_PRIVATE).getString("currencyType", "AED");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // viewType comes from getItemViewType, so anything other than the SKU type inflates the
        // asset layout.
        if (viewType == VIEW_TYPE_SKU_ID) {
            View view = inflater.inflate(R.layout.item_part_sku, parent, false);
            return new ViewHolderSku(view);
        } else {
            View view = inflater.inflate(R.layout.item_part_asset, parent, false);
            return new ViewHolderAsset(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,  int position) {
        ServicePart servicePart = list.get(position);


        // Uses the same per-position check as onCreateViewHolder, which keeps the cast to the
        // holder class in line with the layout that was inflated.
        if (getItemViewType(position) == VIEW_TYPE_SKU_ID) {
            ViewHolderSku holderSku = (ViewHolderSku) holder;
            setSkuText(servicePart, holderSku);
            setIvDeleteColor(holderSku);
            if (editable) {
                setOnClickListeners(holderSku);
                holderSku.ivDelete.setAlpha(1f);
                holderSku.ivEdit.setAlpha(1f);
            } else {
                // Listeners are removed rather than left in place because a recycled holder may
                // still carry those set by an earlier editable bind; the 0.3 alpha marks the
                // buttons as inactive.
                holderSku.ivDelete.setOnClickListener(null);
                holderSku.ivEdit.setOnClickListener(null);
                holderSku.ivDelete.setAlpha(0.3f);
                holderSku.ivEdit.setAlpha(0.3f);
            }

        } else {
            ViewHolderAsset holderAsset = (ViewHolderAsset) holder;
            setAssetText(servicePart, holderAsset);
            setIvDeleteColor(holderAsset);
            if (editable) {
                setOnClickListener(holderAsset);
                holderAsset.ivDelete.setAlpha(1f);
            } else {
                holderAsset.ivDelete.setOnClickListener(null);
                holderAsset.ivDelete.setAlpha(0.3f);
            }
        }
    }

    /**
     * After the user accepts, the asset's whole cost is reported to onPartRemovedListener and the
     * row is removed; the cost is read first, since after removeItem the same position points at
     * another item or past the end.
     */
    private void setOnClickListener(ViewHolderAsset holderAsset) {
        holderAsset.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context must be an AppCompatActivity, because the dialog is shown through
                // its support fragment manager under the tag "DELETE".
                DlgAsk.newInstance(context.getString(R.string.confirm), context.getString(R.string.sure_to_delete_asset),
                        context.getString(R.string.delete), context.getString(R.string.cancel), new DlgAsk.OnResponseListener() {
                            @Override
                            public void onAccept() {

                                if (onPartRemovedListener != null) {
                                    onPartRemovedListener.onPartRemoved(list.get(holderAsset.getAdapterPosition()).getCost());
                                }
                                removeItem(holderAsset.getAdapterPosition());
                                Utils.showToast(context, context.getResources().getString(R.string.used_asset_removed_successfully));
                            }
                        }).show(((AppCompatActivity) context).getSupportFragmentManager(), "DELETE");
            }
        });
    }

    private void setOnClickListeners(ViewHolderSku holderSku) {
        holderSku.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DlgAsk.newInstance(context.getString(R.string.confirm), context.getString(R.string.sure_to_delete_sku),
                        context.getString(R.string.delete), context.getString(R.string.cancel), new DlgAsk.OnResponseListener() {
                    @Override
                    public void onAccept() {

                        if (onPartRemovedListener != null) {
                            // For a SKU the reported amount is costEach times usedQty, e.g. 12.5
                            // each with 4 used reports 50.0; both reads happen before the row is
                            // removed.
                            onPartRemovedListener.onPartRemoved(list.get(holderSku.getAdapterPosition()).getCostEach() * list.get(holderSku.getAdapterPosition()).getUsedQty());
                        }
                        removeItem(holderSku.getAdapterPosition());
                        Utils.showToast(context, context.getResources().getString(R.string.sku_removed_successfully));
                    }
                }).show(((AppCompatActivity) context).getSupportFragmentManager(), "DELETE");
            }
        });

        holderSku.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showDlgEdit(holderSku);

            }
        });
    }

    /**
     * Opens DlgEditSku on the part at the holder's current position; when the dialog reports an
     * edit, the new used quantity is stored and the row rebound, and the dialog's oldTotalCost is
     * passed to onPartChanged. The listener is attached before show so it is in place whenever the
     * dialog calls it, and this dialog casts the context to ActivityMaintenance rather than
     * AppCompatActivity.
     */
    private void showDlgEdit(ViewHolderSku holderSku) {
        final DlgEditSku dlgEditSku = DlgEditSku.newInstance();
        dlgEditSku.setListener(new DlgEditSku.OnSkuChangedListener() {
            @Override
            public void onSkuEdited(double usedQty, double oldTotalCost) {
                editItem(holderSku.getAdapterPosition(), usedQty);
                if (onPartRemovedListener != null) {
                    onPartRemovedListener.onPartChanged(oldTotalCost);
                }
            }
        });
        dlgEditSku.setServicePart(list.get(holderSku.getAdapterPosition()));
        dlgEditSku.show(((ActivityMaintenance) context).getSupportFragmentManager(), "EDIT");
    }


    public class ViewHolderSku extends RecyclerView.ViewHolder {
        /**
         * tvSkuTypeAndUsedQty is bound to the layout view with id tvSkuTypeAndMinStock and
         * receives the type and used quantity text from setSkuText.
         */
        private TextView tvSkuId, tvSkuTypeAndUsedQty, tvCostEach;
        private ImageView ivDelete, ivEdit;

        public ViewHolderSku(@NonNull View itemView) {
            super(itemView);
            tvSkuId = itemView.findViewById(R.id.tvSkuId);
            tvSkuTypeAndUsedQty = itemView.findViewById(R.id.tvSkuTypeAndMinStock);
            tvCostEach = itemView.findViewById(R.id.tvCostEach);
            ivDelete = itemView.findViewById(R.id.ivDelete);
            ivEdit = itemView.findViewById(R.id.ivEdit);
        }
    }

    public class ViewHolderAsset extends RecyclerView.ViewHolder {
        private TextView tvAssetId, tvAssetTypeAndDescription, tvCost;
        private ImageView ivDelete;

        public ViewHolderAsset(@NonNull View itemView) {
            super(itemView);

            tvAssetId = itemView.findViewById(R.id.tvAssetId);
            tvAssetTypeAndDescription = itemView.findViewById(R.id.tvAssetTypeAndDescription);

            tvCost = itemView.findViewById(R.id.tvCost);

            ivDelete = itemView.findViewById(R.id.ivDelete);
        }
    }


    private void setAssetText(ServicePart servicePart, ViewHolderAsset holderAsset) {
        Helper.logDebug("AdapterRvPart", "asset id is " + servicePart.getAssetId());
        holderAsset.tvAssetId.setText(servicePart.getAssetId());
        // With a description the line reads "type - description", otherwise only the type, e.g.
        // type "Pump" and description "Spare" give "Pump - Spare".
        if (!Helper.isNullOrEmpty(servicePart.getDescription())) {
            holderAsset.tvAssetTypeAndDescription.setText(String.format(Locale.US, "%s - %s",
                    servicePart.getAssetType(), servicePart.getDescription()));
        } else {
            holderAsset.tvAssetTypeAndDescription.setText(String.format(Locale.US, "%s", servicePart.getAssetType()));
        }
        // The cost is shown as "<currency> <amount>", with the amount formatted by
        // Helper.removeExtraDecimalAddComma.
        holderAsset.tvCost.setText(String.format(Locale.US, "%s %s", currency, Helper.removeExtraDecimalAddComma(servicePart.getCost())));
    }

    /**
     * Both overloads tint the delete icon red, and the tint is applied again on every bind.
     */
    private void setIvDeleteColor(ViewHolderSku holderSku) {
        holderSku.ivDelete.setColorFilter(ContextCompat.getColor(context, R.color.red_btn_bg_color));
    }

    private void setIvDeleteColor(ViewHolderAsset asset) {
        asset.ivDelete.setColorFilter(ContextCompat.getColor(context, R.color.red_btn_bg_color));
    }

    private void setSkuText(ServicePart servicePart, ViewHolderSku holderSku) {
        // A missing SKU name falls back to the empty_text string resource so the previous row's
        // name is not left showing.
        if (!Helper.isNullOrEmpty(servicePart.getSkuName())) {
            holderSku.tvSkuId.setText(servicePart.getSkuName());
        } else {
            holderSku.tvSkuId.setText(context.getString(R.string.empty_text));
        }
        // With a type name the line reads "<type> - <quantity> <unit>", without one just
        // "<quantity> <unit>".
        if (!Helper.isNullOrEmpty(servicePart.getSkuTypeName())) {
            holderSku.tvSkuTypeAndUsedQty.setText(String.format(Locale.US, "%s - %s %s", servicePart.getSkuTypeName(),
                    Helper.removeExtraDecimalAddComma(servicePart.getUsedQty()), servicePart.getUomName()));
        } else {
            holderSku.tvSkuTypeAndUsedQty.setText(String.format(Locale.US, "%s %s",
                    Helper.removeExtraDecimalAddComma(servicePart.getUsedQty()), servicePart.getUomName()));
        }
        holderSku.tvCostEach.setText(String.format(Locale.US, "%s %s", currency, Helper.removeExtraDecimalAddComma(servicePart.getCostEach())));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {

        if (list.get(position).getViewType() == VIEW_TYPE_SKU_ID) {
            return VIEW_TYPE_SKU_ID;
        } else {
            return VIEW_TYPE_ASSET_ID;
        }
    }

    public void setData(List<ServicePart> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void add(ServicePart servicePart) {
        list.add(servicePart);
        // The new part is appended, so its position is the last index once it has been added.
        notifyItemInserted(list.size() - 1);
    }

    public void add(List<ServicePart> list) {
        // The old size is saved before adding so the inserted range starts at the first new row,
        // e.g. 3 existing parts plus 2 new ones notify positions 3 and 4.
        int index = this.list.size();
        this.list.addAll(list);
        notifyItemRangeInserted(index, list.size());
    }


    /**
     * notifyItemRemoved lets RecyclerView shift the later rows, and their holders'
     * getAdapterPosition values follow that shift for later clicks.
     */
    private void removeItem(int index) {
        list.remove(index);
        notifyItemRemoved(index);
    }

    /**
     * Only usedQty changes; costEach stays as it was, so the rebound row shows the same unit cost
     * with the new quantity.
     */
    private void editItem(int index, double usedQty) {
        list.get(index).setUsedQty(usedQty);
        notifyItemChanged(index);
    }

    /**
     * Returns the adapter's own list, so callers see deletions and edits made through the dialogs.
     */
    public List<ServicePart> getData() {
        return list;
    }

    /**
     * Builds a new list on each call with only the SKU rows in display order; the ServicePart
     * objects are shared with the adapter.
     */
    public List<ServicePart> getSkus() {
        List<ServicePart> list = new ArrayList<>();
        for (int i = 0; i < this.list.size(); i++) {
            if (this.list.get(i).getViewType() == VIEW_TYPE_SKU_ID) {
                list.add(this.list.get(i));
            }
        }
        return list;
    }

    /**
     * Keeps rows whose view type equals VIEW_TYPE_ASSET_ID exactly, so a row with some other
     * non-SKU value is shown as an asset but appears in neither this list nor getSkus.
     */
    public List<ServicePart> getParts() {
        List<ServicePart> list = new ArrayList<>();
        for (int i = 0; i < this.list.size(); i++) {
            if (this.list.get(i).getViewType() == VIEW_TYPE_ASSET_ID) {
                list.add(this.list.get(i));
            }
        }
        return list;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * onPartRemoved gets the cost of a deleted part (the asset cost, or costEach times usedQty for
     * a SKU); onPartChanged gets the old total cost that DlgEditSku reports after an edit.
     */
    public interface OnPartRemovedListener {
        void onPartChanged(double oldTotalCost);

        void onPartRemoved(double finalCostToBeAdded);
    }
}
