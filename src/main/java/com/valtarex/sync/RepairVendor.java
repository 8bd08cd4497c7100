/*
 * Carries one repair vendor as Gson reads it: a numeric rowId plus a vendor id and name as text.
 * The accessors only read and write the public fields, and an absent rowId leaves 0.
 */
package com.valtarex.sync;

import com.google.gson.annotations.SerializedName;

/**
 * A repair vendor.
 */
public class RepairVendor {
    @SerializedName("rowId")
    public int rowId;
    @SerializedName("vendorId")
    public String vendorId;
    @SerializedName("vendorName")
    public String vendorName;

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

}
