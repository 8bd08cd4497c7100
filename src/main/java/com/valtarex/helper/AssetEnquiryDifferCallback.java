/*
 * Tells DiffUtil that two Asset entries are the same when their row ids match. Their contents
 * match only when asset id, type id, description, first image path and view type all agree.
 */
package com.valtarex.helper;

import androidx.recyclerview.widget.DiffUtil;

import com.valtarex.models.Asset;

public class AssetEnquiryDifferCallback extends DiffUtil.ItemCallback<Asset> {

    @Override
    public boolean areItemsTheSame(Asset oldAsset, Asset newAsset) {
        // Row ids are compared with ==; the asset id string is only checked later in
        // areContentsTheSame.
        return oldAsset.getAssetRowId() == newAsset.getAssetRowId();
    }

    @Override
    public boolean areContentsTheSame(Asset oldAsset, Asset newAsset) {
        boolean isAssetIdTheSame = Helper.areTwoStringsTheSame(oldAsset.getAssetId(), newAsset.getAssetId());
        boolean isAssetTypeTheSame = oldAsset.getAssetTypeId() == newAsset.getAssetTypeId();
        boolean isAssetDescriptionTheSame = Helper.areTwoStringsTheSame(oldAsset.getDescription(), newAsset.getDescription());

        String oldAssetImage = "";
        if (oldAsset.getImagePathList() != null && oldAsset.getImagePathList().size() > 0) {
            // The raw list element is cast to String; only the first path matters, and a null or
            // empty list gives "".
            oldAssetImage = (String) oldAsset.getImagePathList().get(0);
        }

        String newAssetImage = "";
        if (newAsset.getImagePathList() != null && newAsset.getImagePathList().size() > 0) {
            newAssetImage = (String) newAsset.getImagePathList().get(0);
        }

        boolean isAssetMainImagePathTheSame = oldAssetImage.equals(newAssetImage);

        // A change of view type alone makes the contents differ, so the row is rebound.
        boolean isViewTypeTheSame = oldAsset.getViewType() == newAsset.getViewType();

        return isAssetTypeTheSame && isAssetDescriptionTheSame && isAssetMainImagePathTheSame && isAssetIdTheSame && isViewTypeTheSame;
    }
}
