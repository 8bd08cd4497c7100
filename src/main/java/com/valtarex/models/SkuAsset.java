/*
 * Holds one asset record that Gson reads from JSON. Gson fills each private field from the key
 * named in its @SerializedName annotation, so the getters and setters only copy values in and out.
 * Keys are matched case-sensitively, so the annotation strings decide what is read, not the field
 * names.
 */
package com.valtarex.models;

import com.google.gson.annotations.SerializedName;

public class SkuAsset {
    @SerializedName("CategoryName")
    private String categoryName;

    /**
     * A missing CategoryRowId or ItemRowId key leaves these int fields at 0 rather than null.
     */
    @SerializedName("CategoryRowId")
    private int categoryRowId;

    @SerializedName("ItemRowId")
    private int itemRowId;

    @SerializedName("Description")
    private String description;

    @SerializedName("RefId")
    private String refId;

    @SerializedName("AssetId")
    private String assetId;

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getCategoryRowId() {
        return categoryRowId;
    }

    public void setCategoryRowId(int categoryRowId) {
        this.categoryRowId = categoryRowId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getItemRowId() {
        return itemRowId;
    }

    public void setItemRowId(int itemRowId) {
        this.itemRowId = itemRowId;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }
}
