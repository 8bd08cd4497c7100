/*
 * Holds one logged work-time entry for a task, bound by Gson from capitalized JSON keys, with no
 * behaviour beyond plain getters and setters.
 */
package com.valtarex.models;

import com.google.gson.annotations.SerializedName;

public class TaskWorkTime {
    @SerializedName("ActionDate")
    private String actionDate;
    @SerializedName("IsManual")
    private boolean isManual;
    /**
     * Primitive ints and booleans default to 0 or false when a key is absent, so a missing id
     * cannot be told apart from id 0.
     */
    @SerializedName("RowId")
    private int rowId;
    @SerializedName("TaskRowId")
    private int taskRowId;
    /**
     * Duration kept as whole seconds in an int; for example 5400 means 1 h 30 min.
     */
    @SerializedName("TimeSpendInSecond")
    private int timeSpendInSecond;
    @SerializedName("UserFullName")
    private String userFullName;
    /**
     * The Java name differs from the JSON key. Gson matches on the annotated key, so renaming the
     * field is harmless, but changing the annotation breaks binding.
     */
    @SerializedName("UserSalaryPerHrs")
    private double userSalaryPerHour;
    @SerializedName("WorkOrderRowId")
    private int workOrderRowId;

    public String getActionDate() {
        return actionDate;
    }

    public void setActionDate(String actionDate) {
        this.actionDate = actionDate;
    }

    public boolean isManual() {
        return isManual;
    }

    public void setManual(boolean manual) {
        isManual = manual;
    }

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public int getTaskRowId() {
        return taskRowId;
    }

    public void setTaskRowId(int taskRowId) {
        this.taskRowId = taskRowId;
    }

    public int getTimeSpendInSecond() {
        return timeSpendInSecond;
    }

    public void setTimeSpendInSecond(int timeSpendInSecond) {
        this.timeSpendInSecond = timeSpendInSecond;
    }

    public String getUserFullName() {
        return userFullName;
    }

    public void setUserFullName(String userFullName) {
        this.userFullName = userFullName;
    }

    public double getUserSalaryPerHour() {
        return userSalaryPerHour;
    }

    public void setUserSalaryPerHour(double userSalaryPerHour) {
        this.userSalaryPerHour = userSalaryPerHour;
    }

    public int getWorkOrderRowId() {
        return workOrderRowId;
    }

    public void setWorkOrderRowId(int workOrderRowId) {
        this.workOrderRowId = workOrderRowId;
    }
}
