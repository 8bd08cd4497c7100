/*
 * Holds a parsed response whose "data" key carries a list of TaskWorkTime records and whose
 * "status" key carries an integer.
 */
package com.valtarex.models.response;

import com.valtarex.models.TaskWorkTime;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseTaskWorkTime {
    @SerializedName("data")
    private List<TaskWorkTime> taskWorkTimes;
    @SerializedName("status")
    private int status;

    public ResponseTaskWorkTime(List<TaskWorkTime> taskWorkTimes, int status) {
        this.taskWorkTimes = taskWorkTimes;
        this.status = status;
    }

    /**
     * Gson can use this no-argument constructor; a key missing from the JSON leaves the list null
     * and status 0.
     */
    public ResponseTaskWorkTime() {
    }

    public List<TaskWorkTime> getTaskWorkTimes() {
        return taskWorkTimes;
    }

    public void setTaskWorkTimes(List<TaskWorkTime> taskWorkTimes) {
        this.taskWorkTimes = taskWorkTimes;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
