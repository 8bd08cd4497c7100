/*
 * Holds one tag record: ids, serial number, status, MAC address, a parent id and a java.util.Date
 * due date.
 */
package com.valtarex.sync;

import java.util.Date;

public class TagDetail {
    public long RowID;
    public String SystemID;
    public String Field1;
    public String Field2;
    public String Field3;
    public String TagID;
    public String SerialNo;
    public String Status;
    public String MACAddress;
    public String ParentID;
    public Date PMDueDate;
}
