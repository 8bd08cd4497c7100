/*
 * Response with a status, a message and the ServicePart list under skuDetails.
 */
package com.valtarex.sync;

import java.util.List;

public class DetailsBySku {
    public Integer status;
    public String message;
    public List<ServicePart> skuDetails;

}
