/*
 * Maps an asset entry from JSON, using @SerializedName to put the HHAssetID and ItemDescription
 * keys onto assetId and description.
 */
package com.valtarex.sync;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ValidAsset {
    /**
     * Primitive int, so a missing key leaves 0.
     */
    @SerializedName("ItemRowId")
    public int ItemRowId;
    @SerializedName("ListIndex")
    public int ListIndex;
    @SerializedName("HHAssetID")
    public String assetId;
    @SerializedName("ItemDescription")
    public String description;
    /**
     * Has no annotation, so its JSON key is images.
     */
    public List<AssetImage> images;

    @Override
    public String toString() {
        // Leaves description and images out of the text.
        return "ValidAsset{" +
                "ItemRowId=" + ItemRowId +
                ", ListIndex=" + ListIndex +
                ", assetId='" + assetId + '\'' +
                '}';
    }
}
