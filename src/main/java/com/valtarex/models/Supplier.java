/*
 * A supplier of a SKU that Gson maps from supplierId, supplierName, supplierRowId and count, with
 * setters for building or changing entries in code.
 */
package com.valtarex.models;

import com.google.gson.annotations.SerializedName;

/**
 * A supplier of a SKU with its count.
 */
public class Supplier {
    /**
     * supplierId is text while supplierRowId is the numeric row id; both are held, and nothing
     * here keeps them matching.
     */
    @SerializedName("supplierId")
    public String supplierId;
    @SerializedName("supplierName")
    public String supplierName;
    @SerializedName("supplierRowId")
    public int supplierRowId;
    /**
     * A missing count reads as 0.
     */
    @SerializedName("count")
    public int count;

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public int getSupplierRowId() {
        return supplierRowId;
    }

    public void setSupplierRowId(int supplierRowId) {
        this.supplierRowId = supplierRowId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

}
