package com.valtarex.sync;

import java.util.Date;

/**
 * Each of the public field name must match with the json field name without alternative annotation
 * Don't change any of the name of the public field
 */
public class QuickSearchRequest {
    public int type;
    public long batchId;
    public String batchIdText;
    public String eRPId;
    public String tagId;
    public String itemId;
    public String orderNo;
    /**
     * How these dates appear in JSON depends on the date format set on the Gson instance used.
     */
    public Date fromDate;
    public Date toDate;
    public long totalExpected;
}
