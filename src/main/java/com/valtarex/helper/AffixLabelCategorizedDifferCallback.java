/*
 * Tells a DiffUtil-based list how two AffixLabelAssetCategorized snapshots relate. Identity is the
 * location id, item type id and description together. Content also compares the first image path
 * and the number of assets. An entry whose assets grew from 3 to 4 is therefore the same item with
 * changed contents, so its row is rebound rather than removed and reinserted.
 */
package com.valtarex.helper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.valtarex.models.AffixLabelAssetCategorized;

public class AffixLabelCategorizedDifferCallback extends  DiffUtil.ItemCallback<AffixLabelAssetCategorized>{
    @Override
    public boolean areItemsTheSame(@NonNull AffixLabelAssetCategorized oldItem, @NonNull AffixLabelAssetCategorized newItem) {
        Helper.logDebug("AffixLabelCategorizedDifferCallback","inside are items the same");
        boolean sameLocation = oldItem.getLocationId() == newItem.getLocationId();
        boolean sameItemType = oldItem.getItemTypeId() == newItem.getItemTypeId();
        boolean sameDesc = Helper.areTwoStringsTheSame(oldItem.getDesc(),newItem.getDesc());
        return sameLocation && sameItemType && sameDesc ;
    }

    @Override
    public boolean areContentsTheSame(@NonNull AffixLabelAssetCategorized oldItem, @NonNull AffixLabelAssetCategorized newItem) {
        boolean sameLocation = oldItem.getLocationId() == newItem.getLocationId();
        boolean sameItemType = oldItem.getItemTypeId() == newItem.getItemTypeId();
        boolean sameDesc = Helper.areTwoStringsTheSame(oldItem.getDesc(),newItem.getDesc());
        // A null or empty image list is compared as an empty path, so two items without images
        // count as having the same image.
        boolean sameImage = Helper.areTwoStringsTheSame((oldItem.getImagePathList() != null && oldItem.getImagePathList().size()>0? oldItem.getImagePathList().get(0):""),
                (newItem.getImagePathList() != null && newItem.getImagePathList().size()>0? newItem.getImagePathList().get(0):""));
        int oldItemAssetSize = oldItem!=null && oldItem.getAssets() != null ? oldItem.getAssets().size():0;
        int newItemAssetSize = newItem!=null && newItem.getAssets() != null ? newItem.getAssets().size():0;
        boolean sameCount = oldItemAssetSize == newItemAssetSize;

        return sameLocation && sameItemType && sameDesc  && sameImage && sameCount;
    }
}
