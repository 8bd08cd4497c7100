/*
 * Wraps a list of TransferOutItem entries with a numeric status.
 */
package com.valtarex.sync;

import java.util.List;

public class TransferOutProcessResponse {
    public List<TransferOutItem> data;
    public Integer status;

    public TransferOutProcessResponse() {
    }
}
