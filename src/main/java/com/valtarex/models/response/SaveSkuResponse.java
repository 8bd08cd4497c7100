/*
 * Extends DefaultResponse with one ResponseSaveSkuData object read from the "data" key; it stays
 * null when that key is absent.
 */
package com.valtarex.models.response;

import com.google.gson.annotations.SerializedName;

public class SaveSkuResponse extends DefaultResponse {

    @SerializedName("data")
    private ResponseSaveSkuData data;

    public ResponseSaveSkuData getData() {
        return data;
    }

    public void setData(ResponseSaveSkuData data) {
        this.data = data;
    }

}
