/*
 * SKU list exchange carrying SKU rows, single row ids and selected ids, together with a status and
 * a message.
 */
package com.valtarex.sync;

import java.util.List;

public class SKURequest {
    public int status;
    public String message;
    public List<SKU> lstSkuDto;
    public Long SkuRowId;
    public Long SkuSiteRowId;
    public List<String> selectedIds;
    /**
     * One SKU row; Qty and MinStock are whole-number Longs, while CostEach is a Double.
     */
    public class SKU{
        public Long RowId;
        public String SKUName;
        public String Description;
        public Long SkuType;
        public Long UoM;
        public Long MinStock;
        public Long Site;
        public Long Qty;
        public Double CostEach;
    }
}
