/*
 * Describes SKU edits. Each SkuDetails holds the SKU's own fields and a list of SiteDetails, one
 * per site.
 */
package com.valtarex.sync;

import java.util.List;

public class SKUUpdate {
    public String message;
    public int status;
    public int saveType;
    public List<SkuDetails> skuSiteDetails;
    public class SkuDetails {
        public Long RowId;
        public Long SkuType;
        public Long UoM;
        public String SKUName;
        public String Description;
        public List<SiteDetails> SkuSiteMapping;
    }

    /**
     * Per-site quantity, cost and minimum stock, all held as Doubles, unlike the Long quantities
     * in SKURequest.SKU.
     */
    public class SiteDetails {
        public Long SkuRowId;
        public Long SiteRowId;
        public Double Qty;
        public Double CostEach;
        public Double MinStock;
    }
}
