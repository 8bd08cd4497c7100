/*
 * Holds one warehouse location zone as a row id and a name.
 */
package com.valtarex.sync;

public class WarehouseLocationZone {

    public Long rowId;
    public String warehouseLocationZoneName;
}
