/*
 * Plain data holder for a location's ID, name, EPC, barcode, row ID, type name and parent ID.
 */
package com.valtarex.sync;

public class inv_Location {
    public String locationId;
    public String locationName;
    public String locationEPC;
    public String locationBarcode;
    public long locationRowId;
    public String locationTypeName;
    public String locationParentId;
}
