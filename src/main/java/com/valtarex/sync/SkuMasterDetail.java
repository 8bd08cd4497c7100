/*
 * Groups SKU lookup lists (units, types and sites) with two ServicePart lists, a status and a
 * message. The nested classes are non-static, so creating one with new needs an enclosing
 * instance.
 */
package com.valtarex.sync;

import java.util.List;

public class SkuMasterDetail {

    public class Uom {

        public Long RowId;
        public String Name;

    }

    public class SkuType {

        public Long RowId;
        public String Name;
    }
    public class Site {

        public Long RowId;
        public String LocationName;
    }
    public List<Uom> Uom;
    public List<SkuType> SkuTypes;
    public List<Site> Site;

    public List<ServicePart> SkuDetail;
    public List<ServicePart> sku;
    public Integer status;

    public String message;
}
