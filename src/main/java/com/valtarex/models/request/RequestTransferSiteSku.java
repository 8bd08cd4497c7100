/*
 * Request body that moves a quantity of stock from one site mapping to a target site. Gson writes
 * the three fields under the PascalCase keys named in the annotations.
 */
package com.valtarex.models.request;

import com.google.gson.annotations.SerializedName;

public class RequestTransferSiteSku {

    @SerializedName("QtyToTransfer")
    private double qtyToTransfer;
    @SerializedName("SiteMappingRowId")
    private int siteMappingRowId;
    @SerializedName("ToSiteRowId")
    private int toSiteRowId;

    public double getQtyToTransfer() {
        return qtyToTransfer;
    }

    public void setQtyToTransfer(double qtyToTransfer) {
        this.qtyToTransfer = qtyToTransfer;
    }

    public int getSiteMappingRowId() {
        return siteMappingRowId;
    }

    public void setSiteMappingRowId(int siteMappingRowId) {
        this.siteMappingRowId = siteMappingRowId;
    }

    public int getToSiteRowId() {
        return toSiteRowId;
    }

    public void setToSiteRowId(int toSiteRowId) {
        this.toSiteRowId = toSiteRowId;
    }
}
