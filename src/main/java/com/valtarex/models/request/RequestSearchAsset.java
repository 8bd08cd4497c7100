/*
 * Mutable criteria holder for the asset search screen, with no Gson annotations. The screen fills
 * it through setters and keeps it as JSON between visits, and the type adapter reads it when a
 * search is sent. Unlike RequestSearchAffixLabel it adds tagId and has no isEmpty check.
 */
package com.valtarex.models.request;

/**
 * Asset search criteria. Kept in SharedPref as JSON; sent to the server through
 * helper/TypeAdapterAssetSearch. locationName and itemTypeName are for the screen only.
 */
public class RequestSearchAsset {
    private String assetId;
    private String refId;
    private String description;
    private String brand;
    private String model;
    private String serialNo;
    /**
     * tagId is the one criterion this class has that RequestSearchAffixLabel lacks; reset clears
     * it along with the rest.
     */
    private String tagId;
    /**
     * The ids use 0 as their unset value, the same value reset writes back.
     */
    private int availabilityId;
    private int locationId;
    /**
     * The names only label the picked ids on screen, and setting one does not change its id.
     */
    private String locationName;
    private int itemTypeId;
    private String itemTypeName;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public int getAvailabilityId() {
        return availabilityId;
    }

    public void setAvailabilityId(int availabilityId) {
        this.availabilityId = availabilityId;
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

    public int getItemTypeId() {
        return itemTypeId;
    }

    public void setItemTypeId(int itemTypeId) {
        this.itemTypeId = itemTypeId;
    }

    public String getItemTypeName() {
        return itemTypeName;
    }

    public void setItemTypeName(String itemTypeName) {
        this.itemTypeName = itemTypeName;
    }

    /**
     * Clears every criterion, the picked location, category and availability included.
     */
    public void reset() {
        // Strings go back to null and ids to 0, matching a newly built object field for field.
        assetId = null;
        refId = null;
        description = null;
        brand = null;
        model = null;
        serialNo = null;
        tagId = null;
        availabilityId = 0;
        locationId = 0;
        locationName = null;
        itemTypeId = 0;
        itemTypeName = null;
    }
}
