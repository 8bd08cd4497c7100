/*
 * Carries the details of a check-out to a custodian: due and check-out dates, a reason row, the
 * custodian's name and type, and row ids that point at a person, project or vendor, mapped to JSON
 * keys through Gson.
 */
package com.valtarex.models;

import com.google.gson.annotations.SerializedName;

public class CheckOutDetails {

    /**
     * Both dates are kept as the raw strings given; no format is enforced here.
     */
    @SerializedName("CheckInDueDate")
    private String checkInDueDate;
    @SerializedName("CheckOutDate")
    private String checkOutDate;
    /**
     * Every row id here is a boxed Integer, so each can be null; with Gson a missing key leaves
     * null rather than 0, and callers that unbox must check first.
     */
    @SerializedName("CheckOutReasonRowId")
    private Integer checkOutReasonRowId;
    @SerializedName("CustodianName")
    private String custodianName;
    /**
     * Stored as free text; nothing in this class ties its value to which of the person, project or
     * vendor row ids below is filled.
     */
    @SerializedName("CustodianType")
    private String custodianType;
    @SerializedName("PersonEmployeeRowId")
    private Integer personEmployeeRowId;
    @SerializedName("ProjectDetailsRowId")
    private Integer projectDetailsRowId;
    @SerializedName("VendorRowId")
    private Integer vendorRowId;

    public String getCheckInDueDate() {
        return checkInDueDate;
    }

    public void setCheckInDueDate(String checkInDueDate) {
        this.checkInDueDate = checkInDueDate;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    public Integer getCheckOutReasonRowId() {
        return checkOutReasonRowId;
    }

    public void setCheckOutReasonRowId(Integer checkOutReasonRowId) {
        this.checkOutReasonRowId = checkOutReasonRowId;
    }

    public String getCustodianName() {
        return custodianName;
    }

    public void setCustodianName(String custodianName) {
        this.custodianName = custodianName;
    }

    public String getCustodianType() {
        return custodianType;
    }

    public void setCustodianType(String custodianType) {
        this.custodianType = custodianType;
    }

    public Integer getPersonEmployeeRowId() {
        return personEmployeeRowId;
    }

    public void setPersonEmployeeRowId(Integer personEmployeeRowId) {
        this.personEmployeeRowId = personEmployeeRowId;
    }

    public Integer getProjectDetailsRowId() {
        return projectDetailsRowId;
    }

    public void setProjectDetailsRowId(Integer projectDetailsRowId) {
        this.projectDetailsRowId = projectDetailsRowId;
    }

    public Integer getVendorRowId() {
        return vendorRowId;
    }

    public void setVendorRowId(Integer vendorRowId) {
        this.vendorRowId = vendorRowId;
    }

}
