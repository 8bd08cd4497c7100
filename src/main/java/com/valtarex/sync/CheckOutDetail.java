/*
 * Holds check-out dates as strings and the custodian, with boxed row ids that stay null when not
 * given.
 */
package com.valtarex.sync;

public class CheckOutDetail {
    public String CheckOutDate;
    public String CheckInDueDate;
    public String CustodianType;
    public String CustodianName;
    public Long PersonEmployeeRowId;
    public Long VendorRowId;
    public Long CheckOutReasonRowId;// RowId of CheckOutReason
    public Long ProjectDetailsRowId;// RowId of ProjectDetails

}
