/*
 * Holds one checklist entry of a service task as Gson reads it: its name and title, finished and
 * required flags, a display order, and ids that tie it to its service task and task. It can be
 * cloned field for field, and because every field is a primitive or an immutable String, the clone
 * shares no mutable state with the original. toString shows only the name and row id.
 */
package com.valtarex.models;

import com.google.gson.annotations.SerializedName;

/**
 * This class is used to added details of Service Task Checklist
 */

public class ServiceTaskCheckList implements Cloneable {

    @SerializedName("CheckListName")
    private String checkListName;
    /**
     * The JSON keys IsFinished and IsRequired go into booleans whose setters drop the "is", as in
     * setFinished and setRequired; absent keys leave false.
     */
    @SerializedName("IsFinished")
    private boolean isFinished;
    @SerializedName("IsRequired")
    private boolean isRequired;
    @SerializedName("RowId")
    private int rowId;
    /**
     * A plain int order; nothing here sorts entries by it.
     */
    @SerializedName("RowOrder")
    private int rowOrder;
    /**
     * ServiceTaskRowId and TaskRowId are kept as separate ints, and a missing key leaves either at
     * 0.
     */
    @SerializedName("ServiceTaskRowId")
    private int serviceTaskRowId;
    @SerializedName("TaskRowId")
    private int taskRowId;
    @SerializedName("TaskTitle")
    private String taskTitle;


    public String getCheckListName() {
        return checkListName;
    }

    public void setCheckListName(String checkListName) {
        this.checkListName = checkListName;
    }

    public boolean isFinished() {
        return isFinished;
    }

    public void setFinished(boolean finished) {
        isFinished = finished;
    }

    public boolean isRequired() {
        return isRequired;
    }

    public void setRequired(boolean required) {
        isRequired = required;
    }

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public int getRowOrder() {
        return rowOrder;
    }

    public void setRowOrder(int rowOrder) {
        this.rowOrder = rowOrder;
    }

    public int getServiceTaskRowId() {
        return serviceTaskRowId;
    }

    public void setServiceTaskRowId(int serviceTaskRowId) {
        this.serviceTaskRowId = serviceTaskRowId;
    }

    public int getTaskRowId() {
        return taskRowId;
    }

    public void setTaskRowId(int taskRowId) {
        this.taskRowId = taskRowId;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    @Override
    public String toString() {
        return "ServiceTaskCheckList{" +
                "checkListName='" + checkListName + '\'' +
                ", rowId=" + rowId +
                '}';
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Returns Object, so callers cast to ServiceTaskCheckList; the throws clause stays, so
        // callers must still handle or declare CloneNotSupportedException.
        return super.clone();
    }
}
