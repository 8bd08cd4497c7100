/*
 * Describes one item in a transfer-out list, with its location, status, a validity flag and a
 * message.
 */
package com.valtarex.sync;

public class TransferOutItem {


    public String RefId;
    public Long ItemRowId;
    public String TagId;
    public String ItemId;
    public String Description;
    public Long CurrentLocationRowId;
    public String CurrentLocationName;
    public Long StatusId;
    public String Image;
    public Boolean IsValid;
    public String InvalidMessage;

    /**
     * Separate from ItemRowId: field names are case-sensitive, so each field is set on its own.
     */
    public Long itemRowId;
    public String Category;

    public TransferOutItem() {
    }
}
