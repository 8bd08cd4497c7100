/*
 * Pairs an asset id string with a list of AssetUpdateStatus entries.
 */
package com.valtarex.models.response;

import com.valtarex.models.AssetUpdateStatus;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseChildUpdateAsset {

    @SerializedName("assetId")
    private String assetId;
    /**
     * Despite its name, status here is a list, not the int code used in sibling responses.
     */
    @SerializedName("status")
    private List<AssetUpdateStatus> status;

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public List<AssetUpdateStatus> getStatus() {
        return status;
    }

    public void setStatus(List<AssetUpdateStatus> status) {
        this.status = status;
    }
}
