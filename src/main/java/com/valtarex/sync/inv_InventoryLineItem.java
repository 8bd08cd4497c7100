/*
 * Represents one expected or captured item on an inventory line, with location, quantity and
 * capture-source fields, and keeps its scan state as a bit set in itemStatus. ScanStatus constants
 * print as their numeric masks, which the status methods parse to test, set or clear bits.
 */
package com.valtarex.sync;

public class inv_InventoryLineItem
{
    public long inventoryLineItemId;
    public Byte inventoryLineItemStatus;
    public long inventoryLineLocationId;
    public int itemStatus;
    public Boolean isBulk;
    public Double expectedPCS;
    public long locationOnHandRowId;
    public Double capturedPCS;
    public String barCode;
    public int itemRowId;
    public String itemId;
    public Boolean capturedViaEPC;
    public Boolean capturedViaBarCode;
    public int qty;
    public String itemDescription;
    public String locationId;
    public long locationOnHandQtyRowId;
    public long locationRowId;
    public String imagePath;
    public String itemTypeName;
    public long itemRegistrationId;
    public String uoM;
    public String locationEPC;
    public String locationBarCode;
    public long movedToLocationId;
    public long assignedLocationId;
    public long capturedLocationId;
    public String epc;
    /**
     * Every constant except Pending (0) and QuantityPending (3) is a single bit. 3 equals Found |
     * BulkError, so QuantityPending is tested and cleared as both bits at once.
     */
    public enum ScanStatus
    {
        Pending(0),
        Found(1),
        BulkError(2),
        QuantityPending(3),
        BulkPending(4),
        BulkPostPone(8),
        MisPlaced(16),
        LocationPending(32),
        LocationPostPone(64),
        LocationError(128),
        LocationMovedTo(256),
        Missing(512),
        Unknown(1024),
        BulkDiscrepancy(2048),
        Done(4096);

        private int intValue;
        private ScanStatus(int value)
        {
            intValue = value;
        }


        public String toString()
        {
            return String.valueOf(intValue);
        }
    }

    /**
     * Zero asks whether no bit is set; any other mask matches on any shared bit, e.g. itemStatus
     * 17 (MisPlaced | Found) matches 16 and 48.
     */
    public boolean HasStatus(int value)
    {
        if (value == 0) return (itemStatus == 0);
        return (value & itemStatus) != 0;
    }

    /**
     * Requires every bit of the mask, so QuantityPending is true only when Found and BulkError are
     * both set; Pending means itemStatus is exactly 0.
     */
    public boolean HasStatus(ScanStatus value)
    {
        if(value == ScanStatus.Pending)

            return itemStatus == 0;
        else
            return (itemStatus & Integer.parseInt(value.toString())) == Integer.parseInt(value.toString());
    }

    /**
     * OR adds the mask's bits, e.g. 1 plus MisPlaced gives 17; adding the same status twice
     * changes nothing.
     */
    public void AddStatus(ScanStatus value)
    {
        this.itemStatus = this.itemStatus | Integer.parseInt(value.toString());
    }

    /**
     * Clears only the mask's bits: 17 without Found becomes 16, and removing QuantityPending
     * clears Found and BulkError together.
     */
    public void RemoveStatus(ScanStatus value)
    {
        this.itemStatus = (this.itemStatus & (~ Integer.parseInt(value.toString())));
    }
}
