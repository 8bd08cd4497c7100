/*
 * Adds to DefaultResponse a data list read from the key data, one CheckInOutAttributeParent per
 * item, each holding that item's attributes.
 */
package com.valtarex.sync;

import com.valtarex.models.response.DefaultResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckInOutAttributesResponse extends DefaultResponse {

    @SerializedName("data")
    private List<CheckInOutAttributeParent> data;

    public List<CheckInOutAttributeParent> getData() {
        return data;
    }

    public void setData(List<CheckInOutAttributeParent> data) {
        this.data = data;
    }
}
