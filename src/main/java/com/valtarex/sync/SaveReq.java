/*
 * Wraps a SaveWorkOrder together with the location row id it is saved under.
 */
package com.valtarex.sync;

public class SaveReq {
    public Long LocationRowId;
    public SaveWorkOrder WorkOrder;
}
