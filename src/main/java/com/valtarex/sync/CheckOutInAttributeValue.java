/*
 * One allowed attribute value with its row id, owning attribute row id and type id.
 */
package com.valtarex.sync;

public class CheckOutInAttributeValue {
    public long rowId;
    public String value;
    public long attributeRowId;
    public String typeId;
}
