/*
 * Reports time spent on a work order, optionally tied to a task, as a Gson body. It is filled only
 * through setters, and the manual flag and the seconds count are stored independently.
 */
package com.valtarex.models.request;

import com.google.gson.annotations.SerializedName;

public class RequestSetWorkOrderWorkTime {

    @SerializedName("IsManual")
    private boolean isManual;
    /**
     * The key is "TimeSpendInSecond" (singular) while the field ends in Seconds. A long holds
     * durations beyond int's limit of about 68 years in seconds; no sign check is made.
     */
    @SerializedName("TimeSpendInSecond")
    private long timeSpendInSeconds;
    @SerializedName("WorkOrderRowId")
    private int workOrderRowId;
    @SerializedName("TaskRowId")
    private int taskRowId;

    public boolean isManual() {
        return isManual;
    }

    public void setManual(boolean manual) {
        isManual = manual;
    }

    public long getTimeSpendInSeconds() {
        return timeSpendInSeconds;
    }

    public void setTimeSpendInSeconds(long timeSpendInSeconds) {
        this.timeSpendInSeconds = timeSpendInSeconds;
    }

    public int getWorkOrderRowId() {
        return workOrderRowId;
    }

    public void setWorkOrderRowId(int workOrderRowId) {
        this.workOrderRowId = workOrderRowId;
    }

    public int getTaskRowId() {
        return taskRowId;
    }

    public void setTaskRowId(int taskRowId) {
        this.taskRowId = taskRowId;
    }
}
