/*
 * Records a used quantity against a site-mapping row and a work-order row.
 */
package com.valtarex.sync;

public class SkuPartsUsed {

    public Double Quantity;
    public long SKUSiteMappingRowId;
    public long WorkOrderRowId;
}
