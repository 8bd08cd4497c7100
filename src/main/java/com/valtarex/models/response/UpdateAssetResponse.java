/*
 * Extends DefaultResponse with a list of ResponseChildUpdateAsset entries read from the "result"
 * key; the list is null when the key is missing.
 */
package com.valtarex.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateAssetResponse extends DefaultResponse {
    @SerializedName("result")
    private List<ResponseChildUpdateAsset> result;

    public List<ResponseChildUpdateAsset> getResult() {
        return result;
    }

    public void setResult(List<ResponseChildUpdateAsset> result) {
        this.result = result;
    }
}
