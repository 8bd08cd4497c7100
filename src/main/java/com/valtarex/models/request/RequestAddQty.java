/*
 * Carries the values for adding stock of one SKU at one site as a Gson-serialized request body.
 * The stock record is named by separate site and SKU row ids rather than by a combined site-SKU
 * id. Each field is written under the exact key in its annotation, so renaming a Java field leaves
 * the JSON unchanged.
 */
package com.valtarex.models.request;

import com.google.gson.annotations.SerializedName;

public class RequestAddQty {
    @SerializedName("SiteRowId")
    private int siteRowId;
    @SerializedName("SkuRowId")
    private int skuRowId;
    @SerializedName("CostEach")
    private double costEach;
    /**
     * Quantities and cost are doubles, so fractional amounts pass through, and unset values
     * serialize as 0.0.
     */
    @SerializedName("MinToStock")
    private double minToStock;
    @SerializedName("Qty")
    private double qty;
    /**
     * Stays null until set.
     */
    @SerializedName("BinLocation")
    private String binLocation;

    public double getCostEach() {
        return costEach;
    }

    public void setCostEach(double costEach) {
        this.costEach = costEach;
    }

    public double getMinToStock() {
        return minToStock;
    }

    public void setMinToStock(double minToStock) {
        this.minToStock = minToStock;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public int getSiteRowId() {
        return siteRowId;
    }

    public void setSiteRowId(int siteRowId) {
        this.siteRowId = siteRowId;
    }

    public int getSkuRowId() {
        return skuRowId;
    }

    public void setSkuRowId(int skuRowId) {
        this.skuRowId = skuRowId;
    }

    public String getBinLocation() {
        return binLocation;
    }

    public void setBinLocation(String binLocation) {
        this.binLocation = binLocation;
    }
}
