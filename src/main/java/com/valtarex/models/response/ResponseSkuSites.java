/*
 * The field named sites is filled from data and is null when the reply omits the key.
 */
package com.valtarex.models.response;

import com.valtarex.models.Site;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The sites that hold SKUs.
 */
public class ResponseSkuSites extends DefaultResponse {
    @SerializedName("data")
    private List<Site> sites;

    public List<Site> getSites() {
        return sites;
    }
}
