/*
 * A request body filled only through setters and read by Gson from its private fields under the
 * keys isCheckout, tagIds and itemIds. checkout defaults to false, so a request whose setCheckout
 * is never called goes out as a check-in.
 */
package com.valtarex.sync;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Scanned tag ids and asset ids sent for validation before a check-out (checkout true) or a check-in.
 */
public class RequestProcessAssetsCheckInOut {
    @SerializedName("isCheckout")
    private boolean checkout;
    @SerializedName("tagIds")
    private List<String> tagIds;
    @SerializedName("itemIds")
    private List<String> itemIds;

    public void setCheckout(boolean checkout) {
        this.checkout = checkout;
    }

    public void setTagIds(List<String> tagIds) {
        this.tagIds = tagIds;
    }

    public void setItemIds(List<String> itemIds) {
        this.itemIds = itemIds;
    }
}
