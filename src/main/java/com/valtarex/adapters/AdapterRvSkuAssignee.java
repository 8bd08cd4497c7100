/*
 * Shows the assignees chosen in one of four lists: suppliers, assets, group ids and categories.
 * Each kind has its own row layout, picked by the view type stored on the item. The adapter owns
 * the four backing lists and submits whichever one is active to an AsyncListDiffer. setDataByTab
 * switches between the lists, while addItem and removeItem change a list in place and submit it
 * again. Because the submitted list is often the very instance the differ already holds, those two
 * methods also notify the RecyclerView directly. Deletes go through a DlgAsk confirmation. The
 * optional BtmDlgAssignSku fragment is sent the row count when the list becomes empty or gets its
 * first row.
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
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.assettracking.R;
import com.valtarex.assettracking.fragments.BtmDlgAssignSku;
import com.valtarex.assettracking.fragments.DlgAsk;
import com.valtarex.helper.AsyncListSkuAssigneeItemCallback;
import com.valtarex.helper.Helper;
import com.valtarex.models.SkuAssignee;

import java.util.ArrayList;
import java.util.List;

// view types: 1 supplier, 2 asset, 3 group id, 4 category
public class AdapterRvSkuAssignee extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Given once at construction and used for inflation, strings and toasts, and, cast to
     * AppCompatActivity, for the dialog's fragment manager.
     */
    private Context context;
    private AsyncListDiffer<SkuAssignee> asyncList;
    /**
     * These lists are handed to the differ directly, not copied, so editing the one on screen also
     * changes what getCurrentList returns.
     */
    private List<SkuAssignee> suppliers;
    private List<SkuAssignee> assets;
    private List<SkuAssignee> groupIds;
    private List<SkuAssignee> categories;

    /**
     * Optional; while it is null the empty-state count is never sent.
     */
    private BtmDlgAssignSku fragment;

    public AdapterRvSkuAssignee(Context context) {
        this.context = context;
        asyncList = new AsyncListDiffer<>(this, new AsyncListSkuAssigneeItemCallback());
        suppliers = new ArrayList<>();
        assets = new ArrayList<>();
        groupIds = new ArrayList<>();
        categories = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflates with the constructor's context rather than the parent's, so that context must
        // be able to inflate these layouts.
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case 4:
                return new ViewHolderCategory(inflater.inflate(R.layout.item_sku_assignee_category, viewGroup, false));
            case 3:
                return new ViewHolderGroupId(inflater.inflate(R.layout.item_sku_assignee_group_id, viewGroup, false));
            case 2:
                return new ViewHolderAsset(inflater.inflate(R.layout.item_sku_assignee_asset, viewGroup, false));
            case 1:
            // Any view type the switch does not list also gets the supplier layout.
            default:
                return new ViewHolderSupplier(inflater.inflate(R.layout.item_sku_assignee_supplier, viewGroup, false));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The item and its view type come from the same position, so each case casts to the holder
        // type that onCreateViewHolder built for that type.
        SkuAssignee item = asyncList.getCurrentList().get(position);
        int viewType = getItemViewType(position);
        // A view type outside 1 to 4 matches no case, and nothing is bound for that row.
        switch (viewType) {
            case 4:
                ViewHolderCategory holderCategory = (ViewHolderCategory) holder;
                holderCategory.tvAssetCategory.setText(item.getCategoryName());
                holderCategory.tvTotalAssets.setText(Helper.addCommaToPrice(item.getCount()));
                holderCategory.ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The adapter position is read at click time, because rows may have
                        // shifted since this bind.
                        removeItem(4, holderCategory.getAdapterPosition(),
                                context.getString(R.string.are_you_sure_you_want_to_delete_this_category));
                    }
                });
                break;
            case 3:
                ViewHolderGroupId holderGroupId = (ViewHolderGroupId) holder;
                holderGroupId.tvAssetGroupId.setText(item.getRefId());
                holderGroupId.tvTotalAssets.setText(Helper.addCommaToPrice(item.getCount()));
                holderGroupId.ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removeItem(3, holderGroupId.getAdapterPosition(),
                                context.getString(R.string.are_you_sure_you_want_to_delete_this_group_id));
                    }
                });
                break;
            case 2:
                ViewHolderAsset holderAsset = (ViewHolderAsset) holder;
                holderAsset.tvAssetId.setText(item.getAssetId());
                holderAsset.tvGroupId.setText(item.getRefId());
                holderAsset.tvCategory.setText(item.getCategoryName());
                holderAsset.tvDescription.setText(item.getDescription());
                holderAsset.ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removeItem(2, holderAsset.getAdapterPosition(),
                                context.getString(R.string.are_you_sure_you_want_to_delete_this_asset));
                    }
                });
                break;
            case 1:
                ViewHolderSupplier holderSupplier = (ViewHolderSupplier) holder;
                holderSupplier.tvSupplierId.setText(item.getSupplierId());
                holderSupplier.tvSupplierName.setText(item.getSupplierName());
                holderSupplier.ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removeItem(1, holderSupplier.getAdapterPosition(),
                                context.getString(R.string.are_you_sure_you_want_to_delete_this_supplier));
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        return asyncList.getCurrentList().size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type stored on the item picks the layout here, and in removeItem it also picks which
        // backing list is edited.
        return asyncList.getCurrentList().get(position).getViewType();
    }

    public void setData(List<SkuAssignee> data) {
        // Submits the given list itself, so later edits to that same list show up in
        // getCurrentList without a diff.
        asyncList.submitList(data);
    }

    public void addListListener(AsyncListDiffer.ListListener<SkuAssignee> listener) {
        // Registered listeners run whenever the differ commits a new list, including after a diff
        // that ran on a background thread.
        asyncList.addListListener(listener);
    }

    public void removeListListener(AsyncListDiffer.ListListener<SkuAssignee> listener) {
        asyncList.removeListListener(listener);
    }

    /**
     * The view type picks the backing list, and the position indexes that list. It therefore
     * matches a list entry only while that same list is the one displayed.
     */
    private void removeItem(final int viewType, final int position, String msg) {
        DlgAsk.newInstance(context.getString(R.string.delete), msg, context.getString(R.string.delete),
                context.getString(R.string.cancel), new DlgAsk.OnResponseListener() {
                    @Override
                    public void onAccept() {
                        switch (viewType) {
                            case 1:
                                suppliers.remove(position);
                                asyncList.submitList(suppliers);
                                break;
                            case 2:
                                assets.remove(position);
                                asyncList.submitList(assets);
                                break;
                            case 3:
                                groupIds.remove(position);
                                asyncList.submitList(groupIds);
                                break;
                            case 4:
                                categories.remove(position);
                                asyncList.submitList(categories);
                                break;
                        }
                        // When the list being resubmitted is the instance the differ already
                        // holds, AsyncListDiffer returns without diffing, so this call is what
                        // removes the row on screen.
                        notifyItemRemoved(position);
                        // set tv empty
                        if (fragment != null && asyncList.getCurrentList().size() == 0) {
                            // This is reached only when the list has just become empty, so the
                            // count passed is always 0.
                            fragment.setTvEmpty(asyncList.getCurrentList().size());
                        }
                    }
                }).show(((AppCompatActivity) context).getSupportFragmentManager(), "DELETE");
    }

    public void addItem(SkuAssignee item, int viewType) {
        // This is the differ's read-only view of the list shown before the add. If the list being
        // changed is that same instance, its size grows along with the add.
        List<SkuAssignee> shown = asyncList.getCurrentList();
        int sizeBefore = shown.size();
        switch (viewType) {
            case 1:
            // An unknown view type adds the item to suppliers.
            default:
                suppliers.add(item);
                asyncList.submitList(suppliers);
                break;
            case 2:
                assets.add(item);
                asyncList.submitList(assets);
                break;
            case 3:
                groupIds.add(item);
                asyncList.submitList(groupIds);
                break;
            case 4:
                categories.add(item);
                asyncList.submitList(categories);
                break;
        }
        // The new item is always last, so its index is the current size minus one. For example, a
        // list of 3 notifies index 2. Only a list that was already displayed is notified here; any
        // other list reaches the RecyclerView through the differ.
        if (shown.size() != sizeBefore) {
            notifyItemInserted(shown.size() - 1);
        }
        // set tv empty
        if (fragment != null && asyncList.getCurrentList().size() == 1) {
            // A size of 1 marks the change from empty to the first row, so the fragment hears
            // about it only then and not on later adds.
            fragment.setTvEmpty(asyncList.getCurrentList().size());
        }
    }

    public List<SkuAssignee> getSuppliers() {
        // Returns the live list, not a copy; callers that change it skip the differ until the next
        // submit or notify.
        return suppliers;
    }

    public void setSuppliers(List<SkuAssignee> suppliers) {
        // Replaces the backing list without submitting it; a following setDataByTab or addItem is
        // what brings it on screen.
        this.suppliers = suppliers;
    }

    public List<SkuAssignee> getAssets() {
        return assets;
    }

    public void setAssets(List<SkuAssignee> assets) {
        this.assets = assets;
    }

    public List<SkuAssignee> getGroupIds() {
        return groupIds;
    }

    public void setGroupIds(List<SkuAssignee> groupIds) {
        this.groupIds = groupIds;
    }

    public List<SkuAssignee> getCategories() {
        return categories;
    }

    public void setCategories(List<SkuAssignee> categories) {
        this.categories = categories;
    }

    public void setFragment(BtmDlgAssignSku fragment) {
        this.fragment = fragment;
    }

    /**
     * Tab indexes use the same 1 to 4 numbering as the view types, and any other index shows
     * suppliers.
     */
    public void setDataByTab(int tabIndex) {
        switch (tabIndex) {
            case 1:
            default:
                setData(suppliers);
                break;
            case 2:
                setData(assets);
                break;
            case 3:
                setData(groupIds);
                break;
            case 4:
                setData(categories);
                break;
        }
    }

    public boolean alreadyHasThisItem(String newItem, int viewType) {
        // All four lists are written to the debug log on every check, before any lookup is made.
        Helper.logDebug("AdapterRvSkuAssignee", "inside check already, item is " + newItem);
        Helper.logDebug("AdapterRvSkuAssignee", "inside check already, suppliers are " + suppliers.toString());
        Helper.logDebug("AdapterRvSkuAssignee", "inside check already, assets are " + assets.toString());
        Helper.logDebug("AdapterRvSkuAssignee", "inside check already, group ids are " + groupIds.toString());
        Helper.logDebug("AdapterRvSkuAssignee", "inside check already, categories are " + categories.toString());
        switch (viewType) {
            case 4:
                // Category, asset and supplier ids arrive as text and are parsed to int, so a
                // non-numeric value throws NumberFormatException. Group ids are compared as
                // strings.
                return alreadyHasThisCategory(Integer.parseInt(newItem));
            case 3:
                return alreadyHasThisGroupId(newItem);
            case 2:
                return alreadyHasThisAsset(Integer.parseInt(newItem));
            case 1:
            default:
                return alreadyHasThisSupplier(Integer.parseInt(newItem));
        }
    }

    /**
     * Linear scan. The first match shows a toast and returns true, so the caller only has to act
     * on a false result.
     */
    public boolean alreadyHasThisCategory(int newItem) {
        for (int index = 0; index < categories.size(); index++) {
            if (categories.get(index).getCategoryRowId() == newItem) {
                Utils.showToast(context, context.getString(R.string.this_category_has_already_been_selected));
                return true;
            }
        }
        return false;
    }

    public boolean alreadyHasThisSupplier(int newItem) {
        for (int index = 0; index < suppliers.size(); index++) {
            if (suppliers.get(index).getSupplierRowId() == newItem) {
                Utils.showToast(context, context.getString(R.string.this_supplier_has_already_been_selected));
                return true;
            }
        }
        return false;
    }

    public boolean alreadyHasThisAsset(int newItem) {
        for (int index = 0; index < assets.size(); index++) {
            // Matches on the item row id, not on the asset id shown in the row.
            if (assets.get(index).getItemRowId() == newItem) {
                Utils.showToast(context, context.getString(R.string.this_asset_has_already_been_selected));
                return true;
            }
        }
        return false;
    }

    public boolean alreadyHasThisGroupId(String newItem) {
        for (int index = 0; index < groupIds.size(); index++) {
            // Compared with equals, so the match is exact and case-sensitive.
            if (groupIds.get(index).getRefId().equals(newItem)) {
                Utils.showToast(context, context.getString(R.string.this_group_id_has_already_been_selected));
                return true;
            }
        }
        return false;
    }

    /**
     * Looks up the asset row's four text fields and its delete icon once for each inflated view.
     */
    public class ViewHolderAsset extends RecyclerView.ViewHolder {

        private TextView tvAssetId, tvGroupId,tvCategory,tvDescription;
        private ImageView ivDelete;

        public ViewHolderAsset(@NonNull View itemView) {
            super(itemView);
            tvAssetId = itemView.findViewById(R.id.tvAssetId);
            tvGroupId = itemView.findViewById(R.id.tvGroupId);
            tvCategory = itemView.findViewById(R.id.tvCategory);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            ivDelete = itemView.findViewById(R.id.ivDelete);
        }

    }

    /**
     * Category and group id rows have the same shape: a label, a total count and a delete icon.
     */
    public class ViewHolderCategory extends RecyclerView.ViewHolder {

        private TextView tvAssetCategory, tvTotalAssets;
        private ImageView ivDelete;

        public ViewHolderCategory(@NonNull View itemView) {
            super(itemView);
            tvAssetCategory = itemView.findViewById(R.id.tvAssetCategory);
            tvTotalAssets = itemView.findViewById(R.id.tvTotalAssets);
            ivDelete = itemView.findViewById(R.id.ivDelete);
        }

    }

    public class ViewHolderGroupId extends RecyclerView.ViewHolder {

        private TextView tvAssetGroupId, tvTotalAssets;
        private ImageView ivDelete;

        public ViewHolderGroupId(@NonNull View itemView) {
            super(itemView);
            tvAssetGroupId = itemView.findViewById(R.id.tvAssetGroupId);
            tvTotalAssets = itemView.findViewById(R.id.tvTotalAssets);
            ivDelete = itemView.findViewById(R.id.ivDelete);
        }

    }

    /**
     * Holds the supplier id and name fields and the delete icon, whose click is attached in
     * onBindViewHolder.
     */
    public class ViewHolderSupplier extends RecyclerView.ViewHolder {

        private TextView tvSupplierId, tvSupplierName;
        private ImageView ivDelete;

        public ViewHolderSupplier(@NonNull View itemView) {
            super(itemView);
            tvSupplierId = itemView.findViewById(R.id.tvSupplierId);
            tvSupplierName = itemView.findViewById(R.id.tvSupplierName);
            ivDelete = itemView.findViewById(R.id.ivDelete);
        }

    }

}
