/*
 * Carries an int status and a list of ServiceTask entries, read from the data key and exposed as
 * tasks, without extending DefaultResponse.
 */
package com.valtarex.models.response;

import com.valtarex.models.ServiceTask;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseTask {

    @SerializedName("data")
    private List<ServiceTask> tasks;
    @SerializedName("status")
    private int status;

    public ResponseTask() {
    }

    /**
     * Status comes first and tasks second, and the list reference is stored without copying.
     */
    public ResponseTask(int status, List<ServiceTask> tasks) {
        this.status = status;
        this.tasks = tasks;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ServiceTask> getTasks() {
        return tasks;
    }

    public void setTasks(List<ServiceTask> tasks) {
        this.tasks = tasks;
    }
}
