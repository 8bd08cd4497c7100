/*
 * Response whose data key holds a list of SensorAttached entries, read alongside any fields
 * inherited from DefaultResponse. The list is null when the key is absent.
 */
package com.valtarex.models.response;

import com.valtarex.sync.SensorAttached;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssetSensorsResponse extends DefaultResponse {

    @SerializedName("data")
    private List<SensorAttached> data;

    public List<SensorAttached> getData() {
        return data;
    }

    public void setData(List<SensorAttached> data) {
        this.data = data;
    }
}
