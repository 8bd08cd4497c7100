/*
 * Describes one inventory line and one page of its items or missed items, with totals and paging
 * fields. isLast decides from StartIndex plus PageSize whether this page reaches the end of the
 * relevant total.
 */
package com.valtarex.sync;

import java.util.List;

public class inv_InventoryLine
{
    public long rowId;
    public long batchRowId;
    public long batchId;
    public String batchDescription;
    public String handHeldSearchId;
    public Byte type;
    public Byte status;
    public String handheldSearchDescription;
    public long totalExpected;
    public long totalMissUnKnown;
    public long totalCaptured;
    public long totalMissKnown;
    public List<Inv_InventoryLineLocation> Locations;
    public long TotalLocation;
    public int PageSize;
    public int StartIndex;
    public byte Section;
    /**
     * Both flags are set by field initializers during construction, while Section, StartIndex,
     * PageSize and the totals are still 0, so they start true. Later assignments to those fields
     * do not recompute them.
     */
    public boolean IsLastPart = isLast();
    public boolean IsFirstPart = StartIndex == 0;
    public boolean PendingAsMisplaces;
    public String message;
    public List<inv_InventoryLineItem> Items;
    public List<inv_InventoryLineLocationMissed> MissedItems;
    public boolean scanType;
    public List<inv_InventoryLineItem> items;
    public long inventoryLineId;
    public long totalCount;
    // Section 1 pages through the expected items, any other section through the unknown misses
    public boolean isLast() {
       // E.g. Section 1, StartIndex 40, PageSize 20 and totalExpected 55 give 60 ≥ 55, so this is
       // the last page; with totalExpected 80 it is not.
       if (Section == 1) {
           if ((StartIndex + PageSize) >= totalExpected) {
               return true;
           } else {
               return false;
           }
       } else {
           if ((StartIndex + PageSize) >= totalMissUnKnown) {
               return true;
           } else {
               return false;
           }
       }
    }
    public long userRowId;
    public String scheduledDate;
    public long assetQuantity;
    public String locationRangeText;

    // Report
    public long assignedId;
    public long HandHeldId;

}
