/*
 * Read-only holder that Gson fills from the service-request search answer, matching each field to
 * its key through @SerializedName. There are no setters, so values come only from deserialisation.
 */
package com.valtarex.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The asset found by the service-request search (new work order): its identity, reading, warranty and
 * services, under the same keys as AssetServiceDetail.
 */
public class AssetNewServiceDetail {
    @SerializedName("ItemId")
    private String itemId;
    /**
     * Stays 0 when the key is absent.
     */
    @SerializedName("ItemRowId")
    private int itemRowId;
    /**
     * A missing key leaves 0.0, which is the same as a reading of zero.
     */
    @SerializedName("ReadingValue")
    private double readingValue;
    @SerializedName("ReadingUOM")
    private String readingUom;
    @SerializedName("ReadingUOMId")
    private int readingUomId;
    @SerializedName("WarrantyEndDate")
    private String warrantyEndDate;
    @SerializedName("SerialNo")
    private String serialNo;
    /**
     * Null when the answer has no AssetServices key.
     */
    @SerializedName("AssetServices")
    private List<AssetService> assetServices;

    public String getItemId() {
        return itemId;
    }

    public int getItemRowId() {
        return itemRowId;
    }

    public double getReadingValue() {
        return readingValue;
    }

    public String getReadingUom() {
        return readingUom;
    }

    public int getReadingUomId() {
        return readingUomId;
    }

    public String getWarrantyEndDate() {
        return warrantyEndDate;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public List<AssetService> getAssetServices() {
        return assetServices;
    }
}
