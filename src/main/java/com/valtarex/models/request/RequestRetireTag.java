package com.valtarex.models.request;

import com.google.gson.annotations.SerializedName;

public class RequestRetireTag {
    @SerializedName("itemRowId")
    private int itemRowId;

    public RequestRetireTag() {
    }

    public RequestRetireTag(int itemRowId) {
        this.itemRowId = itemRowId;
    }

    public int getItemRowId() {
        return itemRowId;
    }

    public void setItemRowId(int itemRowId) {
        this.itemRowId = itemRowId;
    }
}
