/*
 * Search result row whose int status is a bit set, tested and changed by the methods below.
 */
package com.valtarex.sync;

import java.util.Date;

public class QuickSearchResultItem {
    public long itemRowId;
    public String itemId;
    public String itemType;
    public String model;
    public String size;
    public String color;
    public String brand;
    public String itemDescription;
    public String location;
    public String capturedLocationId;
    public String tagId;
    public float qty;
    public int status;
    public long batchRowId;
    public Date receivedDate;
    public Date addedDate;
    public Date expiryDate;
    public String imagePath;

    /**
     * Zero matches only status 0, while any other value matches on any shared bit, e.g. 5 & 4 = 4
     * is true.
     */
    public boolean HasStatus(int statusValue) {
        if (statusValue == 0) {
            return status == 0;
        }
        return (statusValue & status) != 0;
    }

    /**
     * Needs every bit of the value: status 6 matches 2 but not 3, since 6 & 3 = 2. The bits come
     * from parsing the enum's toString.
     */
    public boolean HasStatus(inv_InventoryLineItem.ScanStatus statusValue) {
        if (statusValue == inv_InventoryLineItem.ScanStatus.Pending) {
            return status == 0;
        }
        return (status & Integer.parseInt(statusValue.toString())) == Integer.parseInt(statusValue.toString());
    }

    /**
     * ORs the bits in, so repeating it changes nothing.
     */
    public void AddStatus(inv_InventoryLineItem.ScanStatus statusValue) {
        status = status | Integer.parseInt(statusValue.toString());
    }

    /**
     * Clears just those bits, so removing 2 from 7 leaves 5.
     */
    public void RemoveStatus(inv_InventoryLineItem.ScanStatus statusValue) {
        status = status & ~Integer.parseInt(statusValue.toString());
    }
}
