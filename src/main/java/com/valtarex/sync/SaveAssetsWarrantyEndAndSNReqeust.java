/*
 * Request holding an item row id, serial number and warranty end date, all set once by the
 * constructor and without accessors.
 */
package com.valtarex.sync;

public class SaveAssetsWarrantyEndAndSNReqeust {
    public SaveAssetsWarrantyEndAndSNReqeust(Long itemRowId, String sn, String warrantyEndDate) {
        this.itemRowId = itemRowId;
        this.sn = sn;
        this.warrantyEndDate = warrantyEndDate;
    }
    Long itemRowId;
    String sn;
    String warrantyEndDate;
}
