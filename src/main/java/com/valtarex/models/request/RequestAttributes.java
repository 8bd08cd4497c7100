/*
 * The constructor is the only way to set itemTypeId, which Gson sends under the key ItemTypeId.
 */
package com.valtarex.models.request;

import com.google.gson.annotations.SerializedName;

/**
 * Asks for the attributes of one item type (category).
 */
public class RequestAttributes {
    @SerializedName("ItemTypeId")
    private int itemTypeId;

    public RequestAttributes(int itemTypeId) {
        this.itemTypeId = itemTypeId;
    }
}
