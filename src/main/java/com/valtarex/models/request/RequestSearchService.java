/*
 * Gson writes the three lookup keys capitalised. There are only setters, and a key left null is by
 * default dropped from the JSON, so the body carries just the identifiers that were given.
 */
package com.valtarex.models.request;

import com.google.gson.annotations.SerializedName;

/**
 * Looks up the asset a new work order is for, by asset id, serial number or tag id (null when
 * not given).
 */
public class RequestSearchService {
    @SerializedName("AssetId")
    private String assetId;
    @SerializedName("SerialNo")
    private String serialNo;
    @SerializedName("TagId")
    private String tagId;

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }
}
