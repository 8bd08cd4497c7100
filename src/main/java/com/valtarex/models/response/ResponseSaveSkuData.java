/*
 * Holds a single int read from the key skuRowId; a missing key leaves it at 0.
 */
package com.valtarex.models.response;

import com.google.gson.annotations.SerializedName;

public class ResponseSaveSkuData {

    @SerializedName("skuRowId")
    private int skuRowId;

    public int getSkuRowId() {
        return skuRowId;
    }

    public void setSkuRowId(int skuRowId) {
        this.skuRowId = skuRowId;
    }
}
