/*
 * Adds a data list of ServicePart items to the inherited status and message; the list is null when
 * the key is missing.
 */
package com.valtarex.models.response;

import com.valtarex.models.ServicePart;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The SKUs of a name at a site, as work-order parts.
 */
public class ResponseDetailBySkuNameAndSite extends DefaultResponse {
    @SerializedName("data")
    private List<ServicePart> data;

    public List<ServicePart> getData() {
        return data;
    }
}
