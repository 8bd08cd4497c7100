/*
 * Request body identifying one task within one work order by their row ids, sent under TaskRowId
 * and WorkOrderRowId.
 */
package com.valtarex.models.request;

import com.google.gson.annotations.SerializedName;

public class RequestWorkOrderTaskWorkTime {

    @SerializedName("TaskRowId")
    private int taskRowId;

    @SerializedName("WorkOrderRowId")
    private int workOrderRowId;

    /**
     * Takes the task id first and the work order id second. Both are ints, so swapping them still
     * compiles.
     */
    public RequestWorkOrderTaskWorkTime(int taskRowId, int workOrderRowId) {
        this.taskRowId = taskRowId;
        this.workOrderRowId = workOrderRowId;
    }

    public RequestWorkOrderTaskWorkTime() {
    }

    public int getTaskRowId() {
        return taskRowId;
    }

    public void setTaskRowId(int taskRowId) {
        this.taskRowId = taskRowId;
    }

    public int getWorkOrderRowId() {
        return workOrderRowId;
    }

    public void setWorkOrderRowId(int workOrderRowId) {
        this.workOrderRowId = workOrderRowId;
    }
}
