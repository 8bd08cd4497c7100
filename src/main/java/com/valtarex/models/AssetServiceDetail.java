/*
 * Holds one asset's service detail as read from or written to JSON through Gson, with each field
 * bound to a fixed key by its SerializedName annotation. The class has no behaviour beyond plain
 * getters and setters, so every value, including the nested AssetService list, is whatever the
 * JSON or a caller put there. Numeric fields are primitives, so a key missing from the JSON leaves
 * them at 0 rather than null, and callers cannot tell an absent value from a real zero.
 */
package com.valtarex.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssetServiceDetail {

    /**
     * Gson fills this list from the AssetServices array; when the key is absent or null the field
     * stays null, so callers must check before iterating.
     */
    @SerializedName("AssetServices")
    private List<AssetService> assetServices;
    @SerializedName("AssignLocation")
    private String assignLocation;
    /**
     * The key is AvailabilityDownHrs while the field spells out hours; if the field is renamed,
     * the annotation value must stay as it is or the value stops binding.
     */
    @SerializedName("AvailabilityDownHrs")
    private double availabilityDownHours;
    @SerializedName("AvailabilityId")
    private int availabilityId;
    @SerializedName("Category")
    private String category;
    @SerializedName("CurrentLocation")
    private String currentLocation;
    @SerializedName("Description")
    private String description;
    /**
     * Images arrive as a list of strings; nothing here checks or resolves them.
     */
    @SerializedName("Images")
    private List<String> images;
    @SerializedName("ItemId")
    private String itemId;
    @SerializedName("ItemRowId")
    private int itemRowId;
    /**
     * The ReadingUOM text and its numeric ReadingUOMId below are bound separately, and nothing in
     * this class keeps the two in step.
     */
    @SerializedName("ReadingUOM")
    private String readingUom;
    @SerializedName("ReadingUOMId")
    private int readingUomId;
    @SerializedName("ReadingValue")
    private double readingValue;
    @SerializedName("RefDes")
    private String refDes;
    @SerializedName("RefId")
    private String refId;
    @SerializedName("SerialNo")
    private String serialNo;
    /**
     * Unlike every other key in this class, this one is lowercase; Gson matches keys by exact
     * case, so JSON that sends Status would leave this field null.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("StatusId")
    private int statusId;
    /**
     * Kept as the raw string from the JSON; no date parsing or format check happens in this class.
     */
    @SerializedName("WarrantyEndDate")
    private String warrantyEndDate;
    @SerializedName("AvailabilityName")
    private String availabilityName;

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it show up
     * in this object.
     */
    public List<AssetService> getAssetServices() {
        return assetServices;
    }

    public void setAssetServices(List<AssetService> assetServices) {
        this.assetServices = assetServices;
    }

    public String getAssignLocation() {
        return assignLocation;
    }

    public void setAssignLocation(String assignLocation) {
        this.assignLocation = assignLocation;
    }

    public double getAvailabilityDownHours() {
        return availabilityDownHours;
    }

    public void setAvailabilityDownHours(double availabilityDownHours) {
        this.availabilityDownHours = availabilityDownHours;
    }

    public int getAvailabilityId() {
        return availabilityId;
    }

    public void setAvailabilityId(int availabilityId) {
        this.availabilityId = availabilityId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCurrentLocation() {
        return currentLocation;
    }

    public void setCurrentLocation(String currentLocation) {
        this.currentLocation = currentLocation;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public int getItemRowId() {
        return itemRowId;
    }

    public void setItemRowId(int itemRowId) {
        this.itemRowId = itemRowId;
    }

    public String getReadingUom() {
        return readingUom;
    }

    public void setReadingUom(String readingUom) {
        this.readingUom = readingUom;
    }

    public int getReadingUomId() {
        return readingUomId;
    }

    public void setReadingUomId(int readingUomId) {
        this.readingUomId = readingUomId;
    }

    public double getReadingValue() {
        return readingValue;
    }

    public void setReadingValue(double readingValue) {
        this.readingValue = readingValue;
    }

    public String getRefDes() {
        return refDes;
    }

    public void setRefDes(String refDes) {
        this.refDes = refDes;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public String getWarrantyEndDate() {
        return warrantyEndDate;
    }

    public void setWarrantyEndDate(String warrantyEndDate) {
        this.warrantyEndDate = warrantyEndDate;
    }

    public String getAvailabilityName() {
        return availabilityName;
    }

    public void setAvailabilityName(String availabilityName) {
        this.availabilityName = availabilityName;
    }
}
