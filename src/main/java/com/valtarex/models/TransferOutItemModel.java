/*
 * Mirrors one transfer-out item for Gson, with the ids of the item, its batch and its own
 * transfer-out item row. qty and status are boxed, so a JSON reply without them leaves null rather
 * than 0. status is stored as the number found in the text of a TRFOutStatus value: SetStatus
 * writes it and HasStatus compares against it.
 */
package com.valtarex.models;

import com.google.gson.annotations.SerializedName;
import com.valtarex.sync.HHTransferOutItem.TRFOutStatus;

/**
 * One item of a transfer-out batch as the server and the local HHTransferOutItem table hold it.
 */
public class TransferOutItemModel {
    @SerializedName("transferOutItemRowId")
    public int transferOutItemRowId;
    @SerializedName("transferOutRowId")
    public int transferOutRowId;
    @SerializedName("itemRowId")
    public int itemRowId;
    @SerializedName("itemId")
    public String itemId;
    @SerializedName("tagId")
    public String tagId;
    @SerializedName("description")
    public String description;
    @SerializedName("manufacturer")
    public String manufacturer;
    @SerializedName("itemTypeName")
    public String itemTypeName;
    @SerializedName("categoryName")
    public String categoryName;
    @SerializedName("locationName")
    public String locationName;
    @SerializedName("imagePath")
    public String imagePath;
    /**
     * A Double, so an absent qty stays null; setQty takes a primitive and autoboxes it, so it
     * never stores null.
     */
    @SerializedName("qty")
    public Double qty;
    @SerializedName("status")
    public Integer status;

    public int getItemRowId() {
        return itemRowId;
    }

    public String getTagId() {
        return tagId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setTransferOutRowId(int transferOutRowId) {
        this.transferOutRowId = transferOutRowId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setItemTypeName(String itemTypeName) {
        this.itemTypeName = itemTypeName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    /** Compares against the unboxed status, so status must be non-null. */
    public boolean HasStatus(TRFOutStatus statusToCheck) {
        // statusToCheck.toString() must be decimal digits, or parseInt throws
        // NumberFormatException. Example: a value whose text is "2" matches only when status is 2.
        return Integer.parseInt(statusToCheck.toString()) == status;
    }

    public void SetStatus(TRFOutStatus statusToCheck) {
        // Uses the same parse as HasStatus, so HasStatus with the same argument then returns true.
        status = Integer.parseInt(statusToCheck.toString());
    }

}
