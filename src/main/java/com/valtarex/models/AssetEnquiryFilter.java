/*
 * Keeps the criteria of the asset-search filter and tells whether any of them is active. Every
 * text starts as "" and both ids as 0; reset returns all of them, and withoutSensor, to those
 * values. isOn is true as soon as one text is set, an id is above 0, or withoutSensor is on. The
 * location and category names are not checked, so a name without its id does not switch the filter
 * on.
 */
package com.valtarex.models;

import com.valtarex.helper.Helper;

/**
 * Local filter over the asset search results. Texts match as case-insensitive substrings, ids
 * count when above 0; withoutSensor keeps only assets with no sensor attached.
 */
public class AssetEnquiryFilter {

    private String assetId = "";
    private String tagId = "";
    private String serialNo = "";
    private String refId = "";
    private String model = "";
    private String brand = "";
    private String description = "";
    /**
     * 0 means no location is chosen; only this id, not locationName, affects isOn.
     */
    private int locationId;
    private String locationName = "";
    private int categoryId;
    private String categoryName = "";
    /**
     * On its own this is enough to make isOn true, even with every other field empty.
     */
    private boolean withoutSensor;

    /**
     * True while any criterion is set.
     */
    public boolean isOn() {
        // Texts are tested with Helper.isNullOrEmpty, so a null passed to a setter counts as
        // unset; ids of 0 or below count as unset too.
        return !Helper.isNullOrEmpty(assetId) || !Helper.isNullOrEmpty(tagId) || !Helper.isNullOrEmpty(serialNo)
                || !Helper.isNullOrEmpty(refId) || !Helper.isNullOrEmpty(model) || !Helper.isNullOrEmpty(brand)
                || !Helper.isNullOrEmpty(description) || locationId > 0 || categoryId > 0 || withoutSensor;
    }

    public void reset() {
        // All nine texts, the names included, get "" in one chained assignment.
        assetId = tagId = serialNo = refId = model = brand = description = locationName = categoryName = "";
        locationId = categoryId = 0;
        withoutSensor = false;
    }

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public boolean isWithoutSensor() {
        return withoutSensor;
    }

    public void setWithoutSensor(boolean withoutSensor) {
        this.withoutSensor = withoutSensor;
    }
}
