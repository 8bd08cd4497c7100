/*
 * Request body that pairs an item row id with a serial number and a warranty end date. Build it
 * with the three-argument constructor, or with the empty one plus setters, and Gson then
 * serializes it.
 */
package com.valtarex.models.request;

import com.google.gson.annotations.SerializedName;

public class RequestUpdateWarrantyEndDateAndSn {

    @SerializedName("itemRowId")
    private int itemRowId;
    @SerializedName("sn")
    private String sn;
    @SerializedName("WarrantyEndDate")
    private String warrantyEndDate;

    public RequestUpdateWarrantyEndDateAndSn(int itemRowId, String sn, String warrantyEndDate) {
        this.itemRowId = itemRowId;
        this.sn = sn;
        this.warrantyEndDate = warrantyEndDate;
    }

    public RequestUpdateWarrantyEndDateAndSn() {
    }

    public int getItemRowId() {
        return itemRowId;
    }

    public void setItemRowId(int itemRowId) {
        this.itemRowId = itemRowId;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getWarrantyEndDate() {
        return warrantyEndDate;
    }

    public void setWarrantyEndDate(String warrantyEndDate) {
        this.warrantyEndDate = warrantyEndDate;
    }
}
