/*
 * The field named elements is filled from the data key; it is null when that key is missing.
 */
package com.valtarex.models.response;

import com.valtarex.models.ServiceElement;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The service elements (work-order types).
 */
public class ResponseServiceElements extends DefaultResponse {
    @SerializedName("data")
    private List<ServiceElement> elements;

    public List<ServiceElement> getElements() {
        return elements;
    }
}
