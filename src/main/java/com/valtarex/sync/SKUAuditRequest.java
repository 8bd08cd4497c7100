/*
 * Batch of SKU stock counts: one Data entry per SKU and site with its counted quantity, plus
 * batch, device and user ids, status and message.
 */
package com.valtarex.sync;

import java.util.List;

public class SKUAuditRequest {
    public String BatchId;
    public String CapturedDateTime;
    public Integer HHId;
    public List<Data> AuditDetails;
    public class Data{
        public Long SKURowId;
        public Long SiteRowId;
        public double CapturedQuantity;
    }
    public Long TotalCapturedSKU;
    public Long UserID;
    public Long UserRowId;
    public String message;
    public Integer status;

}
