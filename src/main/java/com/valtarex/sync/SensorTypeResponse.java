/*
 * Adds a list of SensorType and an inner error string to the fields inherited from
 * DefaultResponse. Both are private and exposed through plain getters and setters, so callers read
 * the list and the error through accessors.
 */
package com.valtarex.sync;

import com.valtarex.models.response.DefaultResponse;

import java.util.List;

public class SensorTypeResponse extends DefaultResponse {
    private List<SensorType> data;
    private String innerError;

    public List<SensorType> getData() {
        return data;
    }

    public void setData(List<SensorType> data) {
        this.data = data;
    }

    public String getInnerError() {
        return innerError;
    }

    public void setInnerError(String innerError) {
        this.innerError = innerError;
    }
}
