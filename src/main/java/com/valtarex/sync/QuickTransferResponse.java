/*
 * Message and message are separate fields, matched to JSON keys that differ only in case.
 */
package com.valtarex.sync;

public class QuickTransferResponse {
    public Long TransferOutRowId;
    public String TagID, Message;
    public Integer status;
    public QuickTransferOutItem result;
    public String message;
}
