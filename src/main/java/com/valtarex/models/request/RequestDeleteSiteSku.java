/*
 * Wraps one site-SKU row id under the JSON key SiteSkuRowId, the same key RequestAdjustQty uses;
 * without the constructor argument or setter it stays 0.
 */
package com.valtarex.models.request;

import com.google.gson.annotations.SerializedName;

public class RequestDeleteSiteSku {
    @SerializedName("SiteSkuRowId")
    private int siteSkuRowId;

    public RequestDeleteSiteSku() {
    }

    public RequestDeleteSiteSku(int siteSkuRowId) {
        this.siteSkuRowId = siteSkuRowId;
    }

    public int getSiteSkuRowId() {
        return siteSkuRowId;
    }

    public void setSiteSkuRowId(int siteSkuRowId) {
        this.siteSkuRowId = siteSkuRowId;
    }
}
