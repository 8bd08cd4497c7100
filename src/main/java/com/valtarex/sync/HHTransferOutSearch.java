/*
 * Holds one page of transfer-out search results for a location, with the same paging flags as
 * HHTransferOut.
 */
package com.valtarex.sync;

import java.util.ArrayList;
import java.util.List;

public class HHTransferOutSearch
{
    public Long searchLocationRowId;
    public List<HHTransferOut> transferOutResult;
    public int StartIndex;
    public int PageSize;
    public Long totalExpected;
    public int validationResult;
    public Long handheldId;
    public boolean IsFirstPart;
    public boolean IsLastPart;

    /**
     * totalExpected is null and StartIndex is 0 at this point, so both flags start true.
     */
    public HHTransferOutSearch() {
        transferOutResult = new ArrayList<HHTransferOut>();
        IsLastPart = isLast();
        IsFirstPart = (StartIndex == 0);
    }

    /**
     * True when totalExpected is null or StartIndex plus PageSize reaches it.
     */
    public boolean isLast()
    {
        if (totalExpected == null)
            return true;
        if ((StartIndex + PageSize) >= totalExpected)
            return true;
        else
            return false;
    }
}
