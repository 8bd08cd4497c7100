/*
 * Mutable holder for every value one affix label carries when it is imported.
 * DataHelper.affixLabelsToRequest fills it through the setters and the type adapter reads it back
 * through the getters, so the key names used on the wire live in that adapter, not here. There are
 * no Gson annotations and no logic: each getter returns its field exactly as stored. Int fields
 * start at 0 and reference fields at null, so a setter that is skipped leaves 0 or null for the
 * adapter to write.
 */
package com.valtarex.models.request;

import com.valtarex.sync.Attribute;

import java.util.List;

/**
 * One affix label to import, built by DataHelper.affixLabelsToRequest and written by
 * helper/TypeAdapterRequestSaveAffixLabel.
 */
public class RequestSaveAffixLabel {
    /**
     * The asset id is text, while itemRowId below is a separate int; the two are set independently
     * and nothing here ties them together.
     */
    private String assetId;
    /**
     * assetType holds a name as text and assetTypeId a numeric id; neither setter updates the
     * other, so callers keep them in agreement.
     */
    private String assetType;
    private int assetTypeId;
    /**
     * The list reference is stored and returned as is, so changes made through the list from
     * getAttributes show up in this object and in what the adapter writes.
     */
    private List<Attribute> attributes;
    /**
     * availabilityId, availabilityReasonId and categoryId are plain ints whose unset value is 0.
     */
    private int availabilityId;
    private int availabilityReasonId;
    private int categoryId;
    private String color;
    private String description;
    /**
     * field1 to field3 are three free-text slots that are passed through unchanged.
     */
    private String field1;
    private String field2;
    private String field3;
    /**
     * Like attributes, the same list instance is stored and returned rather than copied.
     */
    private List<String> imagePathList;
    private int itemConditionId;
    private int itemRowId;
    /**
     * latitude and longitude are boxed Double, unlike the int fields, so they stay null until set;
     * unboxing a null result from their getters into a double throws NullPointerException.
     */
    private Double latitude;
    private Double longitude;
    private String location;
    private int locationId;
    private String macAddress;
    private String manufacturer;
    private String model;
    private String tagId;
    private String serialNo;
    /**
     * status, useful and usefulTypeId are plain ints that default to 0.
     */
    private int status;
    private int useful;
    private int usefulTypeId;
    /**
     * refId is a further text reference, kept beside assetId and tagId and set on its own.
     */
    private String refId;

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public String getAssetType() {
        return assetType;
    }

    public void setAssetType(String assetType) {
        this.assetType = assetType;
    }

    public int getAssetTypeId() {
        return assetTypeId;
    }

    public void setAssetTypeId(int assetTypeId) {
        this.assetTypeId = assetTypeId;
    }

    public List<Attribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<Attribute> attributes) {
        this.attributes = attributes;
    }

    public int getAvailabilityId() {
        return availabilityId;
    }

    public void setAvailabilityId(int availabilityId) {
        this.availabilityId = availabilityId;
    }

    public int getAvailabilityReasonId() {
        return availabilityReasonId;
    }

    public void setAvailabilityReasonId(int availabilityReasonId) {
        this.availabilityReasonId = availabilityReasonId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getField1() {
        return field1;
    }

    public void setField1(String field1) {
        this.field1 = field1;
    }

    public String getField2() {
        return field2;
    }

    public void setField2(String field2) {
        this.field2 = field2;
    }

    public String getField3() {
        return field3;
    }

    public void setField3(String field3) {
        this.field3 = field3;
    }

    public List<String> getImagePathList() {
        return imagePathList;
    }

    public void setImagePathList(List<String> imagePathList) {
        this.imagePathList = imagePathList;
    }

    public int getItemConditionId() {
        return itemConditionId;
    }

    public void setItemConditionId(int itemConditionId) {
        this.itemConditionId = itemConditionId;
    }

    public int getItemRowId() {
        return itemRowId;
    }

    public void setItemRowId(int itemRowId) {
        this.itemRowId = itemRowId;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUseful() {
        return useful;
    }

    public void setUseful(int useful) {
        this.useful = useful;
    }

    public int getUsefulTypeId() {
        return usefulTypeId;
    }

    public void setUsefulTypeId(int usefulTypeId) {
        this.usefulTypeId = usefulTypeId;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }
}
