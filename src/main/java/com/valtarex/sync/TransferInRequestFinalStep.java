/*
 * Carries item rows and transfer row ids for a transfer-in step; refTransferIn starts empty, not
 * null.
 */
package com.valtarex.sync;

import java.util.List;

public class TransferInRequestFinalStep {
    public List<Long> itemRowIds;
    public Long transferOutRowId;
    public Long selectedTransferInRowId;
    public String refTransferIn = "";
}
