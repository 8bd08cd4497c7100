/*
 * Gson fills assetTypes from the ItemTypes key; when that key is absent the getter returns null,
 * not an empty list.
 */
package com.valtarex.models.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "itemTypes" part of the reply to an added asset type.
 */
public class AssetTypes {
    @SerializedName("ItemTypes")
    private List<AssetType> assetTypes;

    public List<AssetType> getAssetTypes() {
        return assetTypes;
    }
}
