/*
 * Tells DiffUtil that two HHAsset entries are the same asset when their HH asset ids are equal.
 * For the same asset it reports a redraw when location id, type, description, first image path or
 * validation errors differ.
 */
package com.valtarex.helper;

import androidx.recyclerview.widget.DiffUtil;

import com.valtarex.models.HHAsset;
import com.valtarex.sync.AssetImage;

public class AssetDifferCallback extends DiffUtil.ItemCallback<HHAsset> {

    @Override
    public boolean areItemsTheSame(HHAsset oldAsset, HHAsset newAsset) {
        // equals is called on the old asset's id, so that id must be non-null.
        return oldAsset.getHhAssetId().equals(newAsset.getHhAssetId());
    }

    @Override
    public boolean areContentsTheSame(HHAsset oldAsset, HHAsset newAsset) {
        boolean isLocationTheSame = Helper.areTwoStringsTheSame(oldAsset.getLocationId(), newAsset.getLocationId());
        boolean isHHAssetTypeTheSame = Helper.areTwoStringsTheSame(oldAsset.getHhAssetType(), newAsset.getHhAssetType());
        boolean isHHAssetDescriptionTheSame = Helper.areTwoStringsTheSame(oldAsset.getDescription(), newAsset.getDescription());

        String oldAssetImage = "";
        // A null or empty image list counts as path "", so two assets without images match. Only
        // the first image is compared, and list elements are cast to AssetImage.
        if (oldAsset.getImages() != null && oldAsset.getImages().size() > 0) {
            oldAssetImage = ((AssetImage) oldAsset.getImages().get(0)).getPath();
        }

        String newAssetImage = "";
        if (newAsset.getImages() != null && newAsset.getImages().size() > 0) {
            newAssetImage = ((AssetImage) newAsset.getImages().get(0)).getPath();
        }

        boolean isAssetMainImagePathTheSame = Helper.areTwoStringsTheSame(oldAssetImage, newAssetImage);

        // getResponseAsset() must be non-null for both assets, because its validation errors are
        // read with no check.
        boolean areValidationErrorsTheSame = DataHelper.areTwoIntegerListTheSame(oldAsset.getResponseAsset().getValidationErrors(), newAsset.getResponseAsset().getValidationErrors());

        return isLocationTheSame && isHHAssetTypeTheSame && isHHAssetDescriptionTheSame && isAssetMainImagePathTheSame && areValidationErrorsTheSame;
    }
}
