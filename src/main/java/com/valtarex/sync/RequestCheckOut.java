/*
 * Holds the body of a check-out request. Gson serializes it under the keys given in each
 * @SerializedName, so the JSON keys stay fixed even where a Java field name differs. The
 * constructor and reset() both fill in defaults. One instance can be reused across check-outs by
 * calling reset() between them, which also clears the nested project details in place.
 */
package com.valtarex.sync;

import com.valtarex.models.ScanContent;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RequestCheckOut {

    /**
     * The getter returns this list itself rather than a copy, so callers add items by changing it.
     * It starts as an empty list rather than null.
     */
    @SerializedName("CheckOutItems")
    private List<ItemCheckInOut> CheckOutItems;
    @SerializedName("CheckInPerson")
    private String CheckInPerson;
    @SerializedName("CustodianType")
    private String CustodianType;
    @SerializedName("CheckOutToProjectDetails")
    private CheckOutToProjectDetails CheckOutToProjectDetails;
    /**
     * The JSON key is ReadingSource although the field is readingSource, so renaming the field
     * leaves the key unchanged. It defaults to "Mobile App".
     */
    @SerializedName("ReadingSource")
    private String readingSource;
    @SerializedName("CheckOutBy")
    private int CheckOutBy;
    /**
     * -1 is the default for no location chosen; both the constructor and reset() set it.
     */
    @SerializedName("LocationRowId")
    private int LocationRowId;
    @SerializedName("GLAccountRowId")
    private String GLAccountRowId;
    @SerializedName("ReasonRowId")
    private String ReasonRowId;
    @SerializedName("DueDate")
    private String DueDate;
    @SerializedName("VendorRowId")
    private int VendorRowId;
    @SerializedName("Comment")
    private String Comment;
    @SerializedName("PrintReceipt")
    private boolean PrintReceipt;
    /**
     * The key UserRFID differs from the field name userRfid; Gson matches on the key.
     */
    @SerializedName("UserRFID")
    private String userRfid;
    /**
     * The constructor leaves this null, and only reset() turns it into an empty list, so code
     * reading a fresh instance must handle null.
     */
    @SerializedName("scanContents")
    private List<ScanContent> scanContents;
    /**
     * Sets only some of the fields. GLAccountRowId, ReasonRowId, DueDate and Comment stay null,
     * VendorRowId stays 0 and PrintReceipt stays false, whereas reset() sets those strings to "0"
     * or "". Gson omits null fields by default, so a new instance serializes without those keys
     * while a reset one sends them.
     */
    public RequestCheckOut() {
        setCheckOutToProjectDetails(new CheckOutToProjectDetails());
        setCheckOutItems(new ArrayList<>());
        setReadingSource("Mobile App");
        setCheckOutBy(0);
        setCustodianType("2");
        setCheckInPerson("");
        setLocationRowId(-1);
        setUserRfid("");
    }

    public int getCheckOutBy() {
        return CheckOutBy;
    }

    public void setCheckOutBy(int checkOutBy) {
        CheckOutBy = checkOutBy;
    }

    public int getLocationRowId() {
        return LocationRowId;
    }

    public void setLocationRowId(int locationRowId) {
        LocationRowId = locationRowId;
    }

    public String getCheckInPerson() {
        return CheckInPerson;
    }

    public void setCheckInPerson(String checkInPerson) {
        CheckInPerson = checkInPerson;
    }

    public int getVendorRowId() {
        return VendorRowId;
    }

    public void setVendorRowId(int vendorRowId) {
        VendorRowId = vendorRowId;
    }

    public String getReasonRowId() {
        return ReasonRowId;
    }

    public void setReasonRowId(String reasonRowId) {
        ReasonRowId = reasonRowId;
    }

    public String getDueDate() {
        return DueDate;
    }

    public void setDueDate(String dueDate) {
        DueDate = dueDate;
    }

    public String getCustodianType() {
        return CustodianType;
    }

    public void setCustodianType(String custodianType) {
        CustodianType = custodianType;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public String getGLAccountRowId() {
        return GLAccountRowId;
    }

    public void setGLAccountRowId(String GLAccountRowId) {
        this.GLAccountRowId = GLAccountRowId;
    }

    public boolean isPrintReceipt() {
        return PrintReceipt;
    }

    public void setPrintReceipt(boolean printReceipt) {
        PrintReceipt = printReceipt;
    }

    public List<ItemCheckInOut> getCheckOutItems() {
        return CheckOutItems;
    }

    public void setCheckOutItems(List<ItemCheckInOut> checkOutItems) {
        CheckOutItems = checkOutItems;
    }

    public CheckOutToProjectDetails getCheckOutToProjectDetails() {
        return CheckOutToProjectDetails;
    }

    public void setCheckOutToProjectDetails(CheckOutToProjectDetails checkOutToProjectDetails) {
        CheckOutToProjectDetails = checkOutToProjectDetails;
    }

    public String getReadingSource() {
        return readingSource;
    }

    public void setReadingSource(String readingSource) {
        this.readingSource = readingSource;
    }

    public String getUserRfid() {
        return userRfid;
    }

    public void setUserRfid(String userRfid) {
        this.userRfid = userRfid;
    }

    public List<ScanContent> getScanContents() {
        return scanContents;
    }

    public void setScanContents(List<ScanContent> scanContents) {
        this.scanContents = scanContents;
    }


    /**
     * Puts every field back to its default. It calls reset() on the current project details
     * instead of replacing them, so that field must not be null. Both lists are replaced with new
     * ones, so lists handed out earlier by the getters are no longer attached to this request.
     */
    public void reset() {
        this.getCheckOutToProjectDetails().reset();
        this.setCheckOutItems(new ArrayList<>());
        this.setReadingSource("Mobile App");
        this.setCheckOutBy(0);
        this.setCustodianType("2");
        this.setGLAccountRowId("0");
        this.setCheckInPerson("");
        this.setLocationRowId(-1);
        this.setReasonRowId("0");
        this.setDueDate("");
        this.setVendorRowId(0);
        this.setComment("");
        this.setPrintReceipt(false);
        this.setUserRfid("");
        this.setScanContents(new ArrayList<>());
    }

}
