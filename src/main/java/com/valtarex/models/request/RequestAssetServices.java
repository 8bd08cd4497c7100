/*
 * Wraps a single item row id, sent under the key itemRowId; the no-argument constructor leaves it
 * at 0 until setItemRowId is called.
 */
package com.valtarex.models.request;

import com.google.gson.annotations.SerializedName;

public class RequestAssetServices {
    @SerializedName("itemRowId")
    private int itemRowId;

    public RequestAssetServices(int itemRowId) {
        this.itemRowId = itemRowId;
    }

    public RequestAssetServices() {
    }

    public int getItemRowId() {
        return itemRowId;
    }

    public void setItemRowId(int itemRowId) {
        this.itemRowId = itemRowId;
    }
}
