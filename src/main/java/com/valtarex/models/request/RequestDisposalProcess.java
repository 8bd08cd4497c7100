/*
 * Request body pairing two string lists, sent as tagIds and itemIds; a list left unset stays null,
 * and Gson by default leaves null fields out of the JSON.
 */
package com.valtarex.models.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Scanned tag ids and asset ids sent for validation before a disposal.
 */
public class RequestDisposalProcess {
    @SerializedName("tagIds")
    private List<String> tagIds;
    @SerializedName("itemIds")
    private List<String> itemIds;

    public void setTagIds(List<String> tagIds) {
        this.tagIds = tagIds;
    }

    public void setItemIds(List<String> itemIds) {
        this.itemIds = itemIds;
    }
}
