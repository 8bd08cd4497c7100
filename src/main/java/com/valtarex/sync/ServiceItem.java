/*
 * Holds one service record of an asset: dates, status, costs, warranty and shipping data,
 * attachments and parts used. Nearly every value is a String, including costs and dates, so this
 * class parses nothing. SKU parts come in two forms: short SKUPart entries in SKUUsed, and fuller
 * SKUPartUsed rows in SKUUsedDetail.
 */
package com.valtarex.sync;

import java.util.ArrayList;
import java.util.List;

public class ServiceItem {
    public String serviceRowId;
    public Long UserRowId;
    public String ModifiedDate;
    public String CreateDate;
    public String serviceTypeRowId;
    public String assetServiceName;
    public Long assetServiceRowId;
    public String InProcessDate;
    public String PMCompletionDate;
    public String ServiceStatus;
    public String WONo;
    public String scheduleDate;
    public String servicedBy;
    public String workDescription;
    public String vendorRowId;
    public List<Attachment> attachments;
    public List<Long> partsUsed;

    /**
     * Stays null until initSKUList() runs, so it must be initialised before SKUPart entries are
     * added.
     */
    public List<SKUPart> SKUUsed;
    /**
     * Replaces any existing list with a new empty one, so entries added before the call are
     * dropped.
     */
    public void initSKUList() {
        SKUUsed = new ArrayList<>();
    }
    /**
     * Carries names, site, type and unit along with each used quantity, while SKUUsed carries only
     * the quantity and ids.
     */
    public List<SKUPartUsed> SKUUsedDetail;
    public String EstimatedHrs;
    public String nextPMDate;
    public String nextCalibrationDate;
    public String nextRepairDate;
    public String serviceTypeName;

    public String warrantyTypeRowId;
    public String shipDate;
    public String warrantyEndDate;
    public String completedDate;
    public String totalRepairCost;
    public String vendorRMANumber;
    public String returnDueDate;
    public String shipVia;
    public String trackingNumber;
    public String partsReplaced;
    public String laborCost;
    public String partsCost;
    public String freightCost;
    public String tax;
    public String notes;
    public String GlAccountRowId;

    /**
     * A nullable Double, so it stays null when no reading was given.
     */
    public Double completedReading;

    /**
     * Quantity is a String here, held together with the mapping, service and user ids.
     */
    public class SKUPart{
        public String Quantity;
        public Long SKUSiteMappingRowId;
        public Long ServiceRowId;
        public Long UserId;
    }
    public class SKUPartUsed{
        public String Description;
        public String CostEach;
        public String Qty;
        public String SKUName;
        public String SiteName;
        public String SkuTypeName;
        public String UoMName;
        public String UsedQty;
        public Long SKUSiteMappingRowId;
    }
}
