/*
 * The field named spareParts is filled from the data key; it is null when that key is missing.
 */
package com.valtarex.models.response;

import com.valtarex.models.SparePart;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The SKUs assigned to an asset as spare parts.
 */
public class ResponseSparePart extends DefaultResponse {
    @SerializedName("data")
    private List<SparePart> spareParts;

    public List<SparePart> getSpareParts() {
        return spareParts;
    }
}
