/*
 * Pairs a service record with its item row id, which is held as a String.
 */
package com.valtarex.sync;

public class SaveItemServiceRequest {
    public SaveItemService_ItemServiceObject itemService;
    public String itemRowId;
}
