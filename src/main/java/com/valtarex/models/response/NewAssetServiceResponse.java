/*
 * Response whose data key holds one AssetNewServiceDetail object, exposed through a descriptive
 * getter instead of getData. The value is null when the key is absent.
 */
package com.valtarex.models.response;

import com.valtarex.models.AssetNewServiceDetail;
import com.google.gson.annotations.SerializedName;

public class NewAssetServiceResponse extends DefaultResponse {

    @SerializedName("data")
    private AssetNewServiceDetail assetNewServiceDetail;

    public AssetNewServiceDetail getAssetNewServiceDetail() {
        return assetNewServiceDetail;
    }

    public void setAssetNewServiceDetail(AssetNewServiceDetail assetNewServiceDetail) {
        this.assetNewServiceDetail = assetNewServiceDetail;
    }
}
