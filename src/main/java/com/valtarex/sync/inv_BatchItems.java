/*
 * Holds one scanned batch item with a numeric status code and a display text derived from it.
 * BatchItemStatus prints as its numeric code, which HasStatus and SetStatus parse back to compare
 * with or store in status. SetStatus is the path that keeps StatusText in step with status.
 */
package com.valtarex.sync;

import java.util.Date;

public class inv_BatchItems
{
    public Long batchId;
    public String itemId;
    public String itemDescription;
    public String serialNo;
    public String mACAddress;
    public String sN;
    public String sONo;
    public String lotNo;
    public String tagId;
    public Date manufDate;
    public Date expiryDate;
    public Long uoMRowId;
    public Long locationRowId;
    public Double qty;
    public String uoM;
    public String itemTypeName;
    public Long receiveStatusRowId;
    public Long itemConditionRowId;
    public String barcode;
    public String imagePath;
    public Integer status;
    public Long itemRowId;
    public String locationName;
    /**
     * Evaluated when the object is built and again whenever SetStatus is called.
     */
    public String StatusText = getStatusText();

    /**
     * Checks codes in a fixed order: 2 gives "Sold", 1 "Unknown", 4 "New" and 3 "UnSold". A null
     * status and any other code, including 0, give an empty string.
     */
    public String getStatusText() {

        if((status != null) && (HasStatus(BatchItemStatus.Valid)))
        { return "Sold"; }
        else if((status != null) &&  (HasStatus(BatchItemStatus.Unknown)))
        { return "Unknown"; }
        else if((status != null) && (HasStatus(BatchItemStatus.New)))
        { return "New"; }
        else if((status != null) && (HasStatus(BatchItemStatus.Invalid)))
        { return "UnSold"; }
        else
        { return ""; }
    }

    /**
     * Each constant's toString returns its code as a string, e.g. Valid prints "2".
     */
    public enum BatchItemStatus
    {
        Scanned(0),
        Unknown(1),
        Valid(2),
        Invalid(3),
        New(4);

        private int intValue;
        private BatchItemStatus(int value)
        {
            intValue = value;
        }


        public String toString()
        {
            return String.valueOf(intValue);
        }
    }

    /**
     * Unboxes status to compare it with the parsed code, so status must be non-null or a
     * NullPointerException follows; getStatusText checks for null first.
     */
    public boolean HasStatus(BatchItemStatus value)
    {
        return Integer.parseInt(value.toString()) == this.status;
    }

    public void SetStatus(BatchItemStatus value)
    {
        this.status = Integer.parseInt(value.toString());
        this.StatusText = getStatusText();
    }

}
