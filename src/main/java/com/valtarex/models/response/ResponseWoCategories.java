/*
 * The field named categories is filled from the data key; it is null when the key is missing.
 */
package com.valtarex.models.response;

import com.valtarex.models.WoCategory;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The work-order categories.
 */
public class ResponseWoCategories extends DefaultResponse {
    @SerializedName("data")
    private List<WoCategory> categories;

    public List<WoCategory> getCategories() {
        return categories;
    }
}
