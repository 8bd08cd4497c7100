/*
 * Carries one item's check-in or check-out record between JSON and Java through Gson. It holds
 * item identity, custodian details, dates, readings, the service schedule, location, a validity
 * flag with its message, and nested lists of ItemService and CheckInOutAttribute entries. Each
 * field has an explicit @SerializedName, so the annotation fixes the JSON key and the Java fields
 * can be renamed freely. Fields are public and are also wrapped by plain getters and setters that
 * read and write the same field without checks, so both routes see the same state. Dates stay as
 * strings, and nothing here parses or validates them.
 */
package com.valtarex.sync;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemCheckInOut {
    /**
     * Primitive int fields like this one stay at 0 when their key is missing from the JSON, so an
     * absent value cannot be told apart from a real 0.
     */
    @SerializedName("RowId")
    public int rowId;
    @SerializedName("ItemRowId")
    public int itemRowId;
    @SerializedName("ItemId")
    public String itemId;
    @SerializedName("ErpId")
    public String erpId;
    @SerializedName("ItemType")
    public String itemType;
    @SerializedName("Description")
    public String description;
    /**
     * Kept as the raw JSON string, so its format comes from whoever writes the JSON, and comparing
     * these values needs parsing elsewhere.
     */
    @SerializedName("CheckInCheckOutDate")
    public String checkInCheckOutDate;
    @SerializedName("DueDate")
    public String dueDate;
    @SerializedName("UserName")
    public String userName;

    @SerializedName("Email")
    public String email;
    /**
     * A primitive boolean reads as false when the key is absent.
     */
    @SerializedName("IsPermanentCustodian")
    public boolean isPermanentCustodian;

    @SerializedName("Barcode")
    public String barcode;
    @SerializedName("ServiceEventBy")
    public String serviceEventBy;
    @SerializedName("TagId")
    public String tagId;
    @SerializedName("Action")
    public String action;


    @SerializedName("SerialNo")
    public String serialNo;
    /**
     * Boxed Double, so unlike the int fields it is null when the key is absent, and unboxing it in
     * arithmetic would then throw NullPointerException. The unit travels separately in readingUom.
     */
    @SerializedName("CurrentReading")
    public Double currentReading;
    @SerializedName("ReadingUOM")
    public String readingUom;
    @SerializedName("StatusId")
    public int statusId;
    @SerializedName("NoOfUsage")
    public int noOfUsage;
    @SerializedName("ConditionId")
    public int conditionId;

    /**
     * The message and the flag are two independent fields, and nothing here keeps them consistent
     * with each other.
     */
    @SerializedName("InvalidMessage")
    public String invalidMessage;
    @SerializedName("IsValid")
    public boolean isValid;

    @SerializedName("NextCal")
    public String nextCal;
    @SerializedName("NextCalDate")
    public String nextCalDate;

    /**
     * A string here, while the nested ItemService entries carry their own NextPM as a Double.
     */
    @SerializedName("NextPM")
    public String nextPm;
    @SerializedName("NextPMDate")
    public String nextPmDate;


    @SerializedName("CurrentLocation")
    public String currentLocation;

    @SerializedName("CurrentLocationId")
    public int currentLocationId;

    @SerializedName("ItemTypeId")
    public int itemTypeId;

    @SerializedName("Image")
    public String image;

    /**
     * Stays null when the key is absent, so callers must check for null before iterating it.
     */
    @SerializedName("ItemServices")
    public List<ItemService> itemServices;

    /**
     * The Java name differs from the JSON key AttributesValue, so renaming the field is harmless
     * but changing the annotation value breaks the mapping.
     */
    @SerializedName("AttributesValue")
    public List<CheckInOutAttribute> attributes;

    /**
     * The accessors below read and write the public fields directly, with no validation or
     * copying.
     */
    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public int getItemRowId() {
        return itemRowId;
    }

    public void setItemRowId(int itemRowId) {
        this.itemRowId = itemRowId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getErpId() {
        return erpId;
    }

    public void setErpId(String erpId) {
        this.erpId = erpId;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCheckInCheckOutDate() {
        return checkInCheckOutDate;
    }

    public void setCheckInCheckOutDate(String checkInCheckOutDate) {
        this.checkInCheckOutDate = checkInCheckOutDate;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Java keeps method and field names apart, so this accessor can share the field's name, while
     * the setter below drops the is prefix.
     */
    public boolean isPermanentCustodian() {
        return isPermanentCustodian;
    }

    public void setPermanentCustodian(boolean permanentCustodian) {
        isPermanentCustodian = permanentCustodian;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getServiceEventBy() {
        return serviceEventBy;
    }

    public void setServiceEventBy(String serviceEventBy) {
        this.serviceEventBy = serviceEventBy;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public Double getCurrentReading() {
        return currentReading;
    }

    public void setCurrentReading(Double currentReading) {
        this.currentReading = currentReading;
    }

    public String getReadingUom() {
        return readingUom;
    }

    public void setReadingUom(String readingUom) {
        this.readingUom = readingUom;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public int getNoOfUsage() {
        return noOfUsage;
    }

    public void setNoOfUsage(int noOfUsage) {
        this.noOfUsage = noOfUsage;
    }

    public int getConditionId() {
        return conditionId;
    }

    public void setConditionId(int conditionId) {
        this.conditionId = conditionId;
    }

    public String getInvalidMessage() {
        return invalidMessage;
    }

    public void setInvalidMessage(String invalidMessage) {
        this.invalidMessage = invalidMessage;
    }

    /**
     * Same naming pattern: isValid() returns the field isValid and setValid writes it.
     */
    public boolean isValid() {
        return isValid;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }

    public String getNextCal() {
        return nextCal;
    }

    public void setNextCal(String nextCal) {
        this.nextCal = nextCal;
    }

    public String getNextCalDate() {
        return nextCalDate;
    }

    public void setNextCalDate(String nextCalDate) {
        this.nextCalDate = nextCalDate;
    }

    public String getNextPm() {
        return nextPm;
    }

    public void setNextPm(String nextPm) {
        this.nextPm = nextPm;
    }

    public String getNextPmDate() {
        return nextPmDate;
    }

    public void setNextPmDate(String nextPmDate) {
        this.nextPmDate = nextPmDate;
    }

    public String getCurrentLocation() {
        return currentLocation;
    }

    public void setCurrentLocation(String currentLocation) {
        this.currentLocation = currentLocation;
    }

    public int getCurrentLocationId() {
        return currentLocationId;
    }

    public void setCurrentLocationId(int currentLocationId) {
        this.currentLocationId = currentLocationId;
    }

    public int getItemTypeId() {
        return itemTypeId;
    }

    public void setItemTypeId(int itemTypeId) {
        this.itemTypeId = itemTypeId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public List<ItemService> getItemServices() {
        return itemServices;
    }

    public void setItemServices(List<ItemService> itemServices) {
        this.itemServices = itemServices;
    }

    public List<CheckInOutAttribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<CheckInOutAttribute> attributes) {
        this.attributes = attributes;
    }


    /**
     * Prints only four identity fields. For example, itemRowId 12, itemId A1, location 3 and type
     * 7 give {itemRowId=12, itemId='A1', currentLocationId=3, itemTypeId=7}, and a null itemId
     * prints as 'null'.
     */
    @Override
    public String toString() {
        return "{" +
                "itemRowId=" + itemRowId +
                ", itemId='" + itemId + '\'' +
                ", currentLocationId=" + currentLocationId +
                ", itemTypeId=" + itemTypeId +
                '}';
    }
}
