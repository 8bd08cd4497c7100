/*
 * Response carrying a list of SimpleItem under data. The list constructor stores the caller's
 * reference as passed, so later changes to that list show through getData.
 */
package com.valtarex.models.response;

import com.valtarex.models.SimpleItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommonResponse extends DefaultResponse {

    @SerializedName("data")
    private List<SimpleItem> data;

    public CommonResponse() {
    }

    public CommonResponse(List<SimpleItem> data) {
        this.data = data;
    }

    public List<SimpleItem> getData() {
        return data;
    }

    public void setData(List<SimpleItem> data) {
        this.data = data;
    }
}
