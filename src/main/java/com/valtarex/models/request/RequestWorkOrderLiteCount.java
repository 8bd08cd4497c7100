/*
 * Request body carrying only a time zone name under timeZoneName. The no-argument constructor
 * leaves it null, and Gson omits null fields by default.
 */
package com.valtarex.models.request;

import com.google.gson.annotations.SerializedName;

public class RequestWorkOrderLiteCount {

    @SerializedName("timeZoneName")
    private String timeZoneName;

    public RequestWorkOrderLiteCount(String timeZoneName) {
        this.timeZoneName = timeZoneName;
    }

    public RequestWorkOrderLiteCount() {
    }

    public String getTimeZoneName() {
        return timeZoneName;
    }

    public void setTimeZoneName(String timeZoneName) {
        this.timeZoneName = timeZoneName;
    }
}
