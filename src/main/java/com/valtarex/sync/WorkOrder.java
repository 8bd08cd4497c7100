/*
 * Holds one work order as a serializable record and derives values from it. It records which
 * editable fields changed, by name. It turns SKU usage rows into save-request entries, collects
 * item ids from part details and totals costs. getTotalCost builds on getPartsCost, which sums
 * SKUUsedDetail through getSkuSum and PartsUsedDetail through getPartSum, then adds labor, freight
 * and tax parsed from strings. isCurrentUserWO reads the logged-in user id from the settings
 * database and checks it against the assigned technicians. Nested types model part, SKU and
 * failure-code rows; PartDetail and FailureCodes are inner classes tied to an enclosing WorkOrder.
 */
package com.valtarex.sync;

import android.content.Context;
import android.text.TextUtils;

import com.valtarex.db.DatabaseHelper;
import com.valtarex.models.Technician;

import java.io.Serializable;
import java.util.ArrayList;

import org.apache.commons.lang3.math.NumberUtils;

public class WorkOrder implements Serializable, Cloneable
{
    public Long RowId;
    public String WONo;
    public String CreateDate;
    public String ScheduleDate;
    public String ShipDate;
    public String InProcessDate;
    public String CompletedDate;
    public String ScheduledFinishDate;
    public String ReturnDueDate;
    public String ModifiedDate;
    public Double CompletedReading;
    public Double EstimatedHrs;
    public Double EstimatedCost;
    public Long ItemRowId;
    public Long WorkOrderCategoryId;
    public String WorkOrderCategoryName;

    public Boolean IsManualWorkTime;

    public ArrayList<ServiceTask> WorkOrderTasks;
    public ArrayList<FailureCodes> FailureCodesInit;

    public ArrayList<Technician> Technicians;

    public String PartsCost;
    public String LaborCost;
    public String FreightCost;
    public String Tax;

    public Long GLAccountRowId;
    public String GLAccountName;
    public Long VendorRowId;
    public String VendorName;
    public String VendorRMANo;
    public String TrackingNo;
    public String WorkDescription;

    public String ShipVia;

    public Integer Priority;

    public Long WarrantyTypeId;
    public String WarrantyTypeName;
    public String WarrantyEndDate;

    public Long WorkOrderStatus;

    /**
     * Names of edited fields, kept by itemModified in first-edit order without duplicates; the
     * ChangedProperty constants supply names that match this class's field names.
     */
    public ArrayList<String> changedProperties = new ArrayList<>();

    public static class ChangedProperty
    {
        public static String trackingNo = "TrackingNo";
        public static String vendorRowId = "VendorRowId";
        public static String vendorRMANo = "VendorRMANo";
        public static String freightCost = "FreightCost";
        public static String laborCost = "LaborCost";
        public static String glAccountRowId = "GLAccountRowId";
        public static String tax = "Tax";
        public static String workDescription = "WorkDescription";
        public static String shipVia = "ShipVia";
        public static String shipDate = "ShipDate";
        public static String returnDueDate = "ReturnDueDate";
        public static String warrantyTypeId = "WarrantyTypeId";
        public static String warrantyEndDate = "WarrantyEndDate";
    }

    /**
     * A linear contains check keeps each name once, so calling twice with "Tax" leaves one entry;
     * nothing here ever removes names.
     */
    public void itemModified(String propertyName) {

        if (changedProperties.contains(propertyName))
            return;

        changedProperties.add(propertyName);
    }

    /**
     * Builds one save-request entry per SKU usage row, in input order, and stamps each with this
     * order's RowId. An empty list yields an empty result, and a null list throws
     * NullPointerException.
     */
    public ArrayList<ServiceWorkOrderSaveRequest.SKUPartsUsed> getWoSKUUsed(ArrayList<SKUPartUsed> skuUsed){

        ArrayList<ServiceWorkOrderSaveRequest.SKUPartsUsed> woSKUUsed = new ArrayList<>();

        for (SKUPartUsed i : skuUsed) {

            // SKUPartsUsed is an inner class, so each entry needs an enclosing
            // ServiceWorkOrderSaveRequest instance, and a new one is made per row.
            ServiceWorkOrderSaveRequest.SKUPartsUsed job = new ServiceWorkOrderSaveRequest().new SKUPartsUsed();
            job.Quantity = i.UsedQty ;
            job.WorkOrderRowId = this.RowId;

            // A positive SkuSiteRowId wins; a null, zero or negative one falls back to
            // SKUSiteMappingRowId, e.g. SkuSiteRowId 0 with SKUSiteMappingRowId 7 gives 7.
            if(i.SkuSiteRowId != null && i.SkuSiteRowId > 0)
            {
                job.SKUSiteMappingRowId = i.SkuSiteRowId;
            }
            else
            {
                job.SKUSiteMappingRowId = i.SKUSiteMappingRowId;
            }

            woSKUUsed.add(job);
        }

        return woSKUUsed;
    }
    /**
     * Returns false with no technicians or a non-positive stored user id, otherwise true if any
     * technician's UserRowId matches. Long.parseLong throws NumberFormatException if the stored
     * setting is not a decimal number.
     */
    public Boolean isCurrentUserWO(Context context){

        if(Technicians == null || Technicians.size() == 0) return false;

        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);
        long currentUserRowId = Long.parseLong(databaseHelper.getValue(DatabaseHelper.SettingKey.UserRowId));

        if(currentUserRowId <= 0) return false;

        return Technicians.stream().anyMatch(tech -> tech.UserRowId == currentUserRowId);
    }

    /**
     * Copies ItemRowId from each part, keeping order, duplicates and nulls; this order's own
     * fields are not read.
     */
    public ArrayList<Long> getServiceElementIds(ArrayList<PartDetail> updateToWoPartsUsed) {

        ArrayList<Long> itemRowIds = new ArrayList<>();

        for(PartDetail detail : updateToWoPartsUsed){
            itemRowIds.add(detail.ItemRowId);
        }

        return itemRowIds;
    }

    /**
     * Non-static inner class, so each instance is created through a WorkOrder and holds a
     * reference to it.
     */
    public class PartDetail implements Serializable, Cloneable
    {
        public Long LocationOnHandQtyRowId;
        public Long ItemRowId;
        public Double Cost;
        public String Description;
        public String Manufacturer;
        public String Model;
        public String AssetId;
        public String TagID;
        public String AssetType;
        public String RefAssetId;

        public String SN;
        public String MacAddress;
        public String NetBookValue;
        public String CustomField1;
        public String CustomField2;
        public String CustomField3;

        /**
         * Keeps only ASCII letters and digits, e.g. "AB-12/3" becomes "AB123"; null or empty gives
         * an empty string.
         */
        public String getReadabelAssetId() {
            if (TextUtils.isEmpty(AssetId))
                return "";
            return  AssetId.replaceAll("[^a-zA-Z0-9]", "");
        }

        /**
         * Joins type and description with " - " when both are non-empty, so "Pump" and "Main" give
         * "Pump - Main". Otherwise it returns whichever is present, or an empty string.
         */
        public String getReadableAssetTypeAndDesc(){
            if (TextUtils.isEmpty(AssetType)) {
                if (!TextUtils.isEmpty(Description))
                    return  Description;
                return "";
            }

            if (!TextUtils.isEmpty(Description))
                return AssetType + " - " + Description;

            return AssetType;
        }

        /**
         * Object.clone makes a shallow copy, so the copy shares field values with the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    public static class SKUPartUsed implements Serializable, Cloneable
    {
        public String UoMName;
        public String SiteName;
        public String SKUName;
        public Double Qty;
        public Double UsedQty;
        public Double Reserved;
        public String Description;
        public Double CostEach;
        public String SkuTypeName;

        public Long SKUSiteMappingRowId;
        public Long SkuSiteRowId;
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    public class FailureCodes implements Serializable, Cloneable
    {
        public Long RowId;
        public String Name;
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Sums CostEach times UsedQty and counts a null on either side as 0, e.g. rows (2.5 × 4) and
     * (null × 3) total 10.0.
     */
    private Double getSkuSum(ArrayList<SKUPartUsed> skuPartUsed) {

        Double total = 0d;

        for (SKUPartUsed part : skuPartUsed) {
            Double costEach = part.CostEach != null ? part.CostEach : 0;
            Double usedQty = part.UsedQty != null ? part.UsedQty : 0;
            total =  total + (costEach * usedQty);
        }

        return  total;
    }

    /**
     * Adds each non-null Cost and skips nulls, so an empty list or all-null costs total 0.0.
     */
    private Double getPartSum(ArrayList<PartDetail> partUsed)
    {
        Double total = 0d;

        for (PartDetail part : partUsed) {
            if(part.Cost != null){
                total = total + part.Cost;
            }
        }

      return total;
    }

    /**
     * A null SKUUsedDetail or PartsUsedDetail counts as 0, so an order with neither list set has a
     * parts cost of 0.0.
     */
    public double getPartsCost(){
        Double assetPartDetailCost =  SKUUsedDetail != null ? getSkuSum(SKUUsedDetail) : 0d;
        Double servicePartDetailCost = PartsUsedDetail != null ? getPartSum(PartsUsedDetail) : 0d;
        return assetPartDetailCost + servicePartDetailCost;
    }

    /**
     * Null or non-numeric LaborCost and FreightCost count as 0, and Tax is added only when
     * NumberUtils.isCreatable accepts it. For example, parts 12.5, labor "20", freight "abc" and
     * tax "3.5" give 36.0.
     */
    public double getTotalCost() {
        double cost = getPartsCost() + NumberUtils.toDouble(LaborCost, 0d) + NumberUtils.toDouble(FreightCost,0d);
        return  NumberUtils.isCreatable(Tax) ? cost + Double.valueOf(Tax) :  cost;
    }

    public ArrayList<PartDetail> PartsUsedDetail;
    public ArrayList<PartDetail> PartsUsedDetailInit;
    public ArrayList<SKUPartUsed> SKUUsedDetail;
    public ArrayList<SKUPartUsed> SKUUsedDetailInit;
    public ArrayList<FailureCodes> FailureCodes;
    private Long PermissionMode;
}
