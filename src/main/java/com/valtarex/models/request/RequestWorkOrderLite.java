/*
 * Request body naming a group type and a time zone; either may be left null.
 */
package com.valtarex.models.request;

import com.google.gson.annotations.SerializedName;

public class RequestWorkOrderLite {

    @SerializedName("groupType")
    private Integer groupType;

    @SerializedName("timeZoneName")
    private String timeZoneName;

    public RequestWorkOrderLite() {
    }

    public RequestWorkOrderLite(Integer groupType, String timeZoneName) {
        this.groupType = groupType;
        this.timeZoneName = timeZoneName;
    }

    public Integer getGroupType() {
        return groupType;
    }

    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
    }

    public String getTimeZoneName() {
        return timeZoneName;
    }

    public void setTimeZoneName(String timeZoneName) {
        this.timeZoneName = timeZoneName;
    }
}
