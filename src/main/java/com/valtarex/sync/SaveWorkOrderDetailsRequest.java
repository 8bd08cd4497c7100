/*
 * Outermost wrapper of the save chain: this request holds a SaveReq, which holds the
 * SaveWorkOrder.
 */
package com.valtarex.sync;

public class SaveWorkOrderDetailsRequest {
    public SaveReq request;
}
