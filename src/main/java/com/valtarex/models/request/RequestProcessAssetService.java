/*
 * Identifies an asset by item row id plus either a tag id or an asset id, serialized under the
 * keys itemRowId, TagID and ItemId.
 */
package com.valtarex.models.request;

import com.google.gson.annotations.SerializedName;

public class RequestProcessAssetService {
    @SerializedName("TagID")
    private String tagId;
    @SerializedName("ItemId")
    private String assetId;
    @SerializedName("itemRowId")
    private int itemRowId;

    /**
     * The two constructors differ only in argument order: (String, int) fills tagId and (int,
     * String) fills assetId, leaving the other string null. Swapping the argument order therefore
     * fills the other field.
     */
    public RequestProcessAssetService(String tagId, int itemRowId) {
        this.tagId = tagId;
        this.itemRowId = itemRowId;
    }

    public RequestProcessAssetService(int itemRowId, String assetId) {
        this.itemRowId = itemRowId;
        this.assetId = assetId;
    }

    public RequestProcessAssetService() {
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public int getItemRowId() {
        return itemRowId;
    }

    public void setItemRowId(int itemRowId) {
        this.itemRowId = itemRowId;
    }


    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }
}
