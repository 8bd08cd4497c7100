/*
 * Holds one work-order row for display. Every field, ItemRowId included, is a String, so numbers
 * and dates arrive unparsed and callers must convert them.
 */
package com.valtarex.sync;

public class WOItem {
    public String WONo;
    public String CreatedDate;
    public String RefId;
    public String ItemRowId;
    public String AssetId;
    public String Description;
    public String Category;
    public String CurrentLocation;
    public String AssignedLocation;
    public String CurrentReading;
    public String ServiceType;
    public String ServiceStatus;
    public String PMDue;
    public String CalDue;
    public String ServiceEventBy;

    public WOItem() {
    }
}
