/*
 * Body for saving a serviced work order. ChangedProperties lists property names as strings, and
 * the edited values follow in their own fields. Several collections come in pairs, one with the
 * Init suffix and one without, with the same element type, so both lists travel in the same
 * request.
 */
package com.valtarex.sync;

import java.io.Serializable;
import java.util.ArrayList;

public class ServiceWorkOrderSaveRequest {
    /**
     * Holds property names as plain strings; nothing in this class checks them against the fields
     * below.
     */
    public ArrayList<String>  ChangedProperties;
    public Long RowId;
    public ArrayList<Long> TaskRowIDs;
    public Long WorkOrderStatusId;
    public Long VendorRowId;
    public Boolean IsManualWorkTime;
    public String CompletedDate;
    public Double CurrentReading;
    public Double LaborCost;
    public String AssetSerialNo;
    public Long GLAccountRowId;
    public Long WarrantyTypeId;
    public String AssetWarrantyEndDate;
    public String WarrantyEndDate;
    public String ReturnDueDate;
    public String ShipDate;
    public String TrackingNo;
    public String ShipVia;
    public String WorkDescription;
    public String VendorRMANo;
    public Double Tax;
    public Double FreightCost;




    public ArrayList<Long> FailureCodeRowIdsInit;
    public ArrayList<Long> FailureCodeRowIds;
    public ArrayList<Long> PartsUsedItemRowIDsInit;
    public ArrayList<Long> PartsUsedItemRowIDs;
    /**
     * Reuses ServiceTask, so each history entry carries its own checklist list.
     */
    public ArrayList<ServiceTask> ServiceElementTaskHistoriesInit;
    public ArrayList<ServiceTask> ServiceElementTaskHistories;
    public ArrayList<SKUPartsUsed> SkuPartsUsedInit;
    public ArrayList<SKUPartsUsed> SkuPartsUsed;

    /**
     * Quantity is a primitive double, so it is 0 when unset, while the mapping and work order ids
     * are nullable.
     */
    public class SKUPartsUsed implements Serializable {
        public Long WorkOrderRowId;
        public double Quantity;
        public Long SKUSiteMappingRowId;
    }

}
