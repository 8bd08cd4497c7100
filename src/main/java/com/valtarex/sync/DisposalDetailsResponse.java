/*
 * Response with a status, message, disposal row id and a data list that tells, per item, whether
 * it is valid and why not, plus its ids, locations, category, status and kit flag.
 */
package com.valtarex.sync;

import java.util.List;

public class DisposalDetailsResponse {
    public int status;
    public String message;
    public long disposalRowId;
    public List<DisposalResponseData> data;

    /**
     * Non-static inner class, so each instance is tied to an enclosing DisposalDetailsResponse.
     */
    public class DisposalResponseData {
        public boolean IsValid;
        public String InvalidMessage;
        public String ItemId;
        public String TagId;
        public long ItemRowId;
        public String Description;
        public String AssignedLocationName;
        public long AssignedLocationRowId;
        public String CurrentLocationName;
        public long CurrentLocationRowId;
        public String Image;
        public String Category;
        public long CategoryRowId;
        public long StatusId;
        public String StatusName;
        public boolean HasKit;

        public String RefId;
    }
}
