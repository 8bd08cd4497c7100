/*
 * Lets a RecyclerView DiffUtil tell how a mixed list of SkuAssignee rows changed. The rows come in
 * four kinds, picked by view type. Both methods first require matching view types and then compare
 * only the fields that matter for that kind. String fields are normalised so that null and empty
 * count as equal.
 */
package com.valtarex.helper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.valtarex.models.SkuAssignee;

public class AsyncListSkuAssigneeItemCallback extends DiffUtil.ItemCallback<SkuAssignee> {
    // View types: 2 = asset, 3 = asset reference, 4 = category, otherwise supplier
    @Override
    public boolean areItemsTheSame(@NonNull SkuAssignee oldItem, @NonNull SkuAssignee newItem) {
        // Rows of different kinds are never the same item, which keeps the per-kind comparisons
        // below from mixing fields.
        if (oldItem.getViewType() != newItem.getViewType()) return false;

        switch (newItem.getViewType()) {
            case 2:
                // If either asset id is null, the two asset rows are treated as the same item
                // without comparing anything else.
                if (oldItem.getAssetId() == null || newItem.getAssetId() == null) return true;
                return oldItem.getAssetId().equals(newItem.getAssetId());

            case 3:
                // Unlike the asset case, a missing reference id on either side means the rows are
                // different items.
                if (oldItem.getRefId() == null || newItem.getRefId() == null) return false;
                return oldItem.getRefId().equals(newItem.getRefId());

            case 4:
                return oldItem.getCategoryRowId() == newItem.getCategoryRowId();

            default:
                return oldItem.getSupplierRowId() == newItem.getSupplierRowId();
        }
    }

    @Override
    public boolean areContentsTheSame(@NonNull SkuAssignee oldItem, @NonNull SkuAssignee newItem) {
        if (oldItem.getViewType() != newItem.getViewType()) return false;

        switch (newItem.getViewType()) {
            case 2:
                // Null and empty both become "", so a value changing from null to empty is not
                // reported as a change. Equality is symmetric, so swapping the old and new sides
                // in the lines below does not change the result.
                String oldAssetId = !Helper.isNullOrEmpty(oldItem.getAssetId()) ? oldItem.getAssetId() : "";
                String newAssetId = !Helper.isNullOrEmpty(newItem.getAssetId()) ? newItem.getAssetId() : "";

                String oldAssetRefId = !Helper.isNullOrEmpty(newItem.getRefId()) ? newItem.getRefId() : "";
                String newAssetRefId = !Helper.isNullOrEmpty(oldItem.getRefId()) ? oldItem.getRefId() : "";

                String oldCat = !Helper.isNullOrEmpty(newItem.getCategoryName()) ? newItem.getCategoryName() : "";
                String newCat = !Helper.isNullOrEmpty(oldItem.getCategoryName()) ? oldItem.getCategoryName() : "";

                String oldDesc = !Helper.isNullOrEmpty(newItem.getDescription()) ? newItem.getDescription() : "";
                String newDesc = !Helper.isNullOrEmpty(oldItem.getDescription()) ? oldItem.getDescription() : "";

                boolean assetId = oldAssetId.equals(newAssetId);
                boolean assetRefId = oldAssetRefId.equals(newAssetRefId);
                boolean cat = oldCat.equals(newCat);
                boolean desc = oldDesc.equals(newDesc);

                return assetId && assetRefId && cat && desc;

            case 3:
                String oldRefId = !Helper.isNullOrEmpty(newItem.getRefId()) ? newItem.getRefId() : "";
                String newRefId = !Helper.isNullOrEmpty(oldItem.getRefId()) ? oldItem.getRefId() : "";

                // A reference row changes when either its reference id or its count differs.
                boolean cnt = oldItem.getCount() == newItem.getCount();

                boolean ref = oldRefId.equals(newRefId);

                return ref && cnt;

            case 4:
                String oldCatName = !Helper.isNullOrEmpty(newItem.getCategoryName()) ? newItem.getCategoryName() : "";
                String newCatName = !Helper.isNullOrEmpty(oldItem.getCategoryName()) ? oldItem.getCategoryName() : "";

                // Category rows compare the category name and the count. The category row id is
                // already matched by areItemsTheSame.
                boolean oldCnt = oldItem.getCount() == newItem.getCount();
                boolean catName = oldCatName.equals(newCatName);

                return catName && oldCnt;

            default:
                // Supplier rows compare the supplier id and name after the same null-to-empty
                // normalisation.
                String oldSuppId = !Helper.isNullOrEmpty(oldItem.getSupplierId()) ? oldItem.getSupplierId() : "";
                String newSuppId = !Helper.isNullOrEmpty(newItem.getSupplierId()) ? newItem.getSupplierId() : "";

                String oldSuppName = !Helper.isNullOrEmpty(newItem.getSupplierName()) ? newItem.getSupplierName() : "";
                String newSuppName = !Helper.isNullOrEmpty(oldItem.getSupplierName()) ? oldItem.getSupplierName() : "";

                boolean id = oldSuppId.equals(newSuppId);
                boolean name = oldSuppName.equals(newSuppName);

                return id && name;
        }
    }
}
