/*
 * Records a quantity of one SKU-site mapping used on a work order, serialized by Gson as an
 * element of RequestSaveWorkOrder's SkuPartsUsed lists.
 */
package com.valtarex.models.request;

import com.google.gson.annotations.SerializedName;

public class RequestSkuUsed {
    @SerializedName("WorkOrderRowId")
    private int workOrderRowId;
    @SerializedName("Quantity")
    private double quantity;
    /**
     * The key begins with uppercase "SKU" while the field is camel-case; Gson matches keys
     * case-sensitively.
     */
    @SerializedName("SKUSiteMappingRowId")
    private int skuSiteMappingRowId;

    public RequestSkuUsed() {
    }

    /**
     * Argument order is quantity, skuSiteMappingRowId, workOrderRowId. The two ints can be swapped
     * without a compile error, while quantity is a double, so fractional amounts such as 2.5 are
     * kept.
     */
    public RequestSkuUsed(double quantity, int skuSiteMappingRowId, int workOrderRowId) {
        this.quantity = quantity;
        this.skuSiteMappingRowId = skuSiteMappingRowId;
        this.workOrderRowId = workOrderRowId;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public int getSkuSiteMappingRowId() {
        return skuSiteMappingRowId;
    }

    public void setSkuSiteMappingRowId(int skuSiteMappingRowId) {
        this.skuSiteMappingRowId = skuSiteMappingRowId;
    }

    public int getWorkOrderRowId() {
        return workOrderRowId;
    }

    public void setWorkOrderRowId(int workOrderRowId) {
        this.workOrderRowId = workOrderRowId;
    }
}
