/*
 * Save result: the row id of the record together with status, error and message.
 */
package com.valtarex.sync;

public class ServiceWorkOrderSaveResponse {
    public Long RowId;
    public Long status;
    public String error;
    public String message;
}
