/*
 * Holds a check-out target in four groups read and written by Gson: project, WP, task, and a
 * check-out-to entry that adds a type, full path and site. Each group has a row id, an id, a
 * reference id and a name under fixed JSON keys. reset clears most fields to empty strings and
 * zero so the same object can hold a new selection.
 */
package com.valtarex.sync;

import com.google.gson.annotations.SerializedName;

public class CheckOutToProjectDetails {

    @SerializedName("ProjectId")
    private String projectId;
    @SerializedName("ProjectName")
    private String projectName;
    @SerializedName("ProjectRefId")
    private String projectRefId;
    /**
     * A plain int, so an absent ProjectRowId reads as 0 and a value is always present when
     * written.
     */
    @SerializedName("ProjectRowId")
    private int projectRowId;

    /**
     * The WP and task row ids are boxed Integers, so they stay null when their key is absent,
     * unlike the int project and check-out-to row ids.
     */
    @SerializedName("WPRowId")
    private Integer wpRowId;
    @SerializedName("WPId")
    private String wpId;
    @SerializedName("WPRefId")
    private String wpRefId;
    @SerializedName("WPName")
    private String wpName;

    @SerializedName("TaskRowId")
    private Integer taskRowId;
    @SerializedName("TaskId")
    private String taskId;
    @SerializedName("TaskRefId")
    private String taskRefId;
    @SerializedName("TaskName")
    private String taskName;


    /**
     * Every field of the check-out-to group, its row id included, is cleared by reset.
     */
    @SerializedName("CheckOutToRowId")
    private int checkOutToRowId;

    @SerializedName("CheckOutToId")
    private String checkOutToId;

    @SerializedName("CheckOutToRefId")
    private String checkOutToRefId;

    @SerializedName("CheckOutToName")
    private String checkOutToName;

    @SerializedName("CheckOutToType")
    private String checkOutToType;

    @SerializedName("CheckOutToFullPath")
    private String checkOutToFullPath;

    @SerializedName("CheckOutToSiteId")
    private String checkOutToSiteId;

    @SerializedName("CheckOutToSiteName")
    private String checkOutToSiteName;

    public int getProjectRowId() {
        return projectRowId;
    }

    public void setProjectRowId(int projectRowId) {
        this.projectRowId = projectRowId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectRefId() {
        return projectRefId;
    }

    public void setProjectRefId(String projectRefId) {
        this.projectRefId = projectRefId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * Returns null when no WP row id was received or set; unboxing it into an int would then throw
     * a NullPointerException.
     */
    public Integer getWpRowId() {
        return wpRowId;
    }

    public void setWpRowId(Integer wpRowId) {
        this.wpRowId = wpRowId;
    }

    public String getWpId() {
        return wpId;
    }

    public void setWpId(String wpId) {
        this.wpId = wpId;
    }

    public String getWpRefId() {
        return wpRefId;
    }

    public void setWpRefId(String wpRefId) {
        this.wpRefId = wpRefId;
    }

    public String getWpName() {
        return wpName;
    }

    public void setWpName(String wpName) {
        this.wpName = wpName;
    }

    /**
     * Can return null, and reset leaves this value as it was.
     */
    public Integer getTaskRowId() {
        return taskRowId;
    }

    public void setTaskRowId(Integer taskRowId) {
        this.taskRowId = taskRowId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskRefId() {
        return taskRefId;
    }

    public void setTaskRefId(String taskRefId) {
        this.taskRefId = taskRefId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public int getCheckOutToRowId() {
        return checkOutToRowId;
    }

    public void setCheckOutToRowId(int checkOutToRowId) {
        this.checkOutToRowId = checkOutToRowId;
    }

    public String getCheckOutToId() {
        return checkOutToId;
    }

    public void setCheckOutToId(String checkOutToId) {
        this.checkOutToId = checkOutToId;
    }

    public String getCheckOutToRefId() {
        return checkOutToRefId;
    }

    public void setCheckOutToRefId(String checkOutToRefId) {
        this.checkOutToRefId = checkOutToRefId;
    }

    public String getCheckOutToName() {
        return checkOutToName;
    }

    public void setCheckOutToName(String checkOutToName) {
        this.checkOutToName = checkOutToName;
    }

    public String getCheckOutToType() {
        return checkOutToType;
    }

    public void setCheckOutToType(String checkOutToType) {
        this.checkOutToType = checkOutToType;
    }

    public String getCheckOutToFullPath() {
        return checkOutToFullPath;
    }

    public void setCheckOutToFullPath(String checkOutToFullPath) {
        this.checkOutToFullPath = checkOutToFullPath;
    }

    public String getCheckOutToSiteId() {
        return checkOutToSiteId;
    }

    public void setCheckOutToSiteId(String checkOutToSiteId) {
        this.checkOutToSiteId = checkOutToSiteId;
    }

    public String getCheckOutToSiteName() {
        return checkOutToSiteName;
    }

    public void setCheckOutToSiteName(String checkOutToSiteName) {
        this.checkOutToSiteName = checkOutToSiteName;
    }

    /**
     * Sets string fields to empty strings rather than null, so with Gson's default settings they
     * are written as "" instead of being left out. projectRowId, projectRefId, wpRefId, taskRowId
     * and taskName are not touched and keep their previous values, so a caller that needs a fully
     * blank object must clear those as well.
     */
    public void reset() {
        setCheckOutToFullPath("");
        setCheckOutToId("");
        setCheckOutToName("");
        setCheckOutToType("");
        setCheckOutToSiteName("");
        setCheckOutToSiteId("");
        setCheckOutToRowId(0);
        setCheckOutToName("");
        setCheckOutToRefId("");
        setProjectId("");
        setProjectName("");
        setTaskId("");
        // Sets the boxed WP row id to 0, not null, so after reset it is present with value 0 while
        // taskRowId keeps whatever it held.
        setWpRowId(0);
        setWpName("");
        setWpId("");
        setTaskRefId("");
    }
}
