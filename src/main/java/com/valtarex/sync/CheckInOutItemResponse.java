/*
 * Adds to DefaultResponse a data list of ItemCheckInOut entries read from the JSON key data.
 */
package com.valtarex.sync;

import com.valtarex.models.response.DefaultResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckInOutItemResponse extends DefaultResponse {


    @SerializedName("data")
    private List<ItemCheckInOut> data;

    public List<ItemCheckInOut> getData() {
        return data;
    }

    public void setData(List<ItemCheckInOut> data) {
        this.data = data;
    }
}
