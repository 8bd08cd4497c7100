/*
 * data is read as a single detail object, not a list, and is null when the reply omits it.
 */
package com.valtarex.models.response;

import com.valtarex.models.AssetServiceDetail;
import com.google.gson.annotations.SerializedName;

/**
 * An asset's service (work order) details.
 */
public class ResponseAssetService extends DefaultResponse {
    @SerializedName("data")
    private AssetServiceDetail assetServiceDetail;

    public AssetServiceDetail getAssetServiceDetail() {
        return assetServiceDetail;
    }
}
