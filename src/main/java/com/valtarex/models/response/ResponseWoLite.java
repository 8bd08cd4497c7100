/*
 * Parsed response that pairs an integer "status" with a "data" list of Wo records, in the same
 * shape as the task work-time response.
 */
package com.valtarex.models.response;

import com.valtarex.models.Wo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseWoLite {
    @SerializedName("status")
    private int status;
    @SerializedName("data")
    private List<Wo> data;

    public ResponseWoLite(int status, List<Wo> data) {
        this.status = status;
        this.data = data;
    }

    /**
     * When Gson uses this constructor, a missing "data" key leaves the list null rather than
     * empty.
     */
    public ResponseWoLite() {
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<Wo> getData() {
        return data;
    }

    public void setData(List<Wo> data) {
        this.data = data;
    }
}
