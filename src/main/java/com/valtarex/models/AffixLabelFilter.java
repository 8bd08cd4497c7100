/*
 * Keeps the criteria of the affix-label filter and answers whether any of them is set. Texts start
 * as "" and ids as 0, and reset brings every field back to those values. isAssetAttributesEmpty
 * looks only at the six asset-level texts, so description, location and category can be set while
 * it still returns true; isEmpty adds those three. The location and category names are carried
 * along but never checked, only their ids.
 */
package com.valtarex.models;

import com.valtarex.helper.Helper;

/**
 * Local filter over the affix-label list. Asset attributes (asset id, ref id, brand, model, colour,
 * serial no) match single assets; location, category and description match whole groups. Ids
 * count when above 0.
 */
public class AffixLabelFilter {

    private String assetId = "";
    private String refId = "";
    private String brand = "";
    private String model = "";
    private String color = "";
    private String serialNo = "";
    private String description = "";
    /**
     * 0 means no location is chosen; locationName is kept beside it.
     */
    private int locationId;
    private String locationName = "";
    private int categoryId;
    private String categoryName = "";

    public boolean isAssetAttributesEmpty() {
        // A setter may store null, so each text is checked with Helper.isNullOrEmpty rather than
        // compared with "".
        return Helper.isNullOrEmpty(assetId) && Helper.isNullOrEmpty(refId) && Helper.isNullOrEmpty(brand)
                && Helper.isNullOrEmpty(model) && Helper.isNullOrEmpty(color) && Helper.isNullOrEmpty(serialNo);
    }

    public boolean isEmpty() {
        // Ids count only above 0, so a negative id leaves the filter empty just as 0 does.
        return isAssetAttributesEmpty() && Helper.isNullOrEmpty(description) && locationId <= 0 && categoryId <= 0;
    }

    public void reset() {
        // A chained assignment gives all nine text fields the same "" in one statement.
        assetId = refId = brand = model = color = serialNo = description = locationName = categoryName = "";
        locationId = categoryId = 0;
    }

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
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
}
