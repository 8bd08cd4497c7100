/*
 * Response with a status, a message and WorkOrder.SKUPartUsed entries under skuDetails.
 */
package com.valtarex.sync;

import java.util.ArrayList;

public class DetailsBySkuAndSite {
    public Integer status;
    public String message;
    public ArrayList<WorkOrder.SKUPartUsed> skuDetails;

}
