/*
 * Request body that wraps one AssetType under the AssetType key beside an isNew flag; the flag is
 * written as isNew and stays false until setNew is called.
 */
package com.valtarex.models.request;

import com.google.gson.annotations.SerializedName;

public class RequestAddAssetType {
    @SerializedName("isNew")
    private boolean isNew;
    @SerializedName("AssetType")
    private AssetType assetType;

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public AssetType getAssetType() {
        return assetType;
    }

    public void setAssetType(AssetType assetType) {
        this.assetType = assetType;
    }
}
