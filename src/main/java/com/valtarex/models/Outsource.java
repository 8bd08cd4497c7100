/*
 * Plain bean holding shipping, return and warranty details for an item sent to a vendor, with one
 * getter and setter per field and no validation; every String field is null and every int field 0
 * until set.
 */
package com.valtarex.models;

public class Outsource {
    /**
     * Dates are kept as plain strings, so no format is parsed or checked here; callers must agree
     * on the format themselves.
     */
    private String shipDate;

    private String returnDueDate;

    private String warrantyEndDate;

    private String supplierRMANo;

    private String vendorName;

    private String warrantyTypeName;

    private String trackNo;

    /**
     * Id sits beside vendorName, and nothing in this class keeps the two in step, so setting one
     * does not update the other.
     */
    private int vendorId;

    /**
     * Same pairing as vendorId: warrantyTypeName is stored separately and is never derived from
     * this id.
     */
    private int warrantyTypeId;

    private String shipVia;

    public String getShipDate() {
        return shipDate;
    }

    public void setShipDate(String shipDate) {
        this.shipDate = shipDate;
    }

    public String getReturnDueDate() {
        return returnDueDate;
    }

    public void setReturnDueDate(String returnDueDate) {
        this.returnDueDate = returnDueDate;
    }

    public String getWarrantyEndDate() {
        return warrantyEndDate;
    }

    public void setWarrantyEndDate(String warrantyEndDate) {
        this.warrantyEndDate = warrantyEndDate;
    }

    public String getSupplierRMANo() {
        return supplierRMANo;
    }

    public void setSupplierRMANo(String supplierRMANo) {
        this.supplierRMANo = supplierRMANo;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getWarrantyTypeName() {
        return warrantyTypeName;
    }

    public void setWarrantyTypeName(String warrantyTypeName) {
        this.warrantyTypeName = warrantyTypeName;
    }

    public String getTrackNo() {
        return trackNo;
    }

    public void setTrackNo(String trackNo) {
        this.trackNo = trackNo;
    }

    public int getVendorId() {
        return vendorId;
    }

    public void setVendorId(int vendorId) {
        this.vendorId = vendorId;
    }

    public int getWarrantyTypeId() {
        return warrantyTypeId;
    }

    public void setWarrantyTypeId(int warrantyTypeId) {
        this.warrantyTypeId = warrantyTypeId;
    }

    /**
     * Returns null until setShipVia is called, like every String getter here.
     */
    public String getShipVia() {
        return shipVia;
    }

    public void setShipVia(String shipVia) {
        this.shipVia = shipVia;
    }
}
