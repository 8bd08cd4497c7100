/*
 * Here data holds one ServicePart object rather than a list, and it is null when the reply omits
 * it.
 */
package com.valtarex.models.response;

import com.valtarex.models.ServicePart;
import com.google.gson.annotations.SerializedName;

/**
 * A scanned asset taken as a work-order part.
 */
public class ResponseProcessAssetServiceItem extends DefaultResponse {
    @SerializedName("data")
    private ServicePart data;

    public ServicePart getData() {
        return data;
    }
}
