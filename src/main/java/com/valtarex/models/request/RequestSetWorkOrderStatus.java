/*
 * Sends a work-order status change through Gson under lower-camel keys, with a description and
 * reading source beside the two ids. It can be built whole by the four-argument constructor or
 * empty and filled through setters.
 */
package com.valtarex.models.request;

import com.google.gson.annotations.SerializedName;

public class RequestSetWorkOrderStatus {

    @SerializedName("description")
    private String description;
    @SerializedName("workOrderRowId")
    private int workOrderRowId;
    @SerializedName("workOrderStatusId")
    private int workOrderStatusId;
    @SerializedName("readingSource")
    private String readingSource;

    /**
     * Leaves both strings null and both ids 0 until setters run.
     */
    public RequestSetWorkOrderStatus() { }

    /**
     * Takes the two strings first and the two ints last, unlike the field order. Passing
     * workOrderStatusId before workOrderRowId compiles silently and sends the ids under the wrong
     * keys.
     */
    public RequestSetWorkOrderStatus(String description, String readingSource, int workOrderRowId, int workOrderStatusId) {
        this.description = description;
        this.readingSource = readingSource;
        this.workOrderRowId = workOrderRowId;
        this.workOrderStatusId = workOrderStatusId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getReadingSource() {
        return readingSource;
    }

    public void setReadingSource(String readingSource) {
        this.readingSource = readingSource;
    }

    public int getWorkOrderRowId() {
        return workOrderRowId;
    }

    public void setWorkOrderRowId(int workOrderRowId) {
        this.workOrderRowId = workOrderRowId;
    }

    public int getWorkOrderStatusId() {
        return workOrderStatusId;
    }

    public void setWorkOrderStatusId(int workOrderStatusId) {
        this.workOrderStatusId = workOrderStatusId;
    }
}
