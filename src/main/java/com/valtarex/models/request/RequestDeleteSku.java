/*
 * Wraps one SKU details row id under the key SkuDetailsRowId, the same key RequestSaveSku uses for
 * its row id; the no-argument constructor leaves it at 0.
 */
package com.valtarex.models.request;

import com.google.gson.annotations.SerializedName;

public class RequestDeleteSku {
    @SerializedName("SkuDetailsRowId")
    private int skuDetailsRowId;

    public RequestDeleteSku(int skuDetailsRowId) {
        this.skuDetailsRowId = skuDetailsRowId;
    }

    public RequestDeleteSku() {
    }

    public int getSkuDetailsRowId() {
        return skuDetailsRowId;
    }

    public void setSkuDetailsRowId(int skuDetailsRowId) {
        this.skuDetailsRowId = skuDetailsRowId;
    }
}
