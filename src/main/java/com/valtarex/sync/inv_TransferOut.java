/*
 * Plain data holder for a transfer-out header: IDs, handheld and printer details, expected total,
 * request status and three custom field names.
 */
package com.valtarex.sync;

import java.util.List;

public class inv_TransferOut {
    public String transferOutId;
    public String handHeldName;
    public Integer itemSelectMethod;
    public Long totalExpected;
    public Integer type;
    /**
     * Nothing here creates this list, so it stays null until assigned.
     */
    public List<inv_TransferOutItem> transferOutItems;
    public Boolean isOut;
    public Boolean isTransferOutScan;


    public String printerId;
    public Long transferOutRowId;
    public String capturedDate;
    public Long handheldId;
    public String hHRequestStatus;

    public String field1Name;
    public String field2Name;
    public String field3Name;
}
