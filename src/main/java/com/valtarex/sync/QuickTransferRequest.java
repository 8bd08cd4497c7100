/*
 * Holds item ids, from and to location ids, notes and a reason id.
 */
package com.valtarex.sync;

import java.util.ArrayList;
import java.util.List;

public class QuickTransferRequest {
    /**
     * Starts empty, so ids can be added without a null check.
     */
    public List<Long> ItemRowIDs = new ArrayList<>();
    public Long LocationFromRowId;
    public Long LocationToRowId;
    public List<Note> Notes;
    public Integer ReasonRowId;
}
