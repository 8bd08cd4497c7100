/*
 * Carries three service dates as plain strings, each tied by Gson to a capitalized JSON key
 * through SerializedName. No parsing or validation happens here, so each string keeps whatever
 * format the JSON held, and it stays null when its key is absent.
 */
package com.valtarex.models;

import com.google.gson.annotations.SerializedName;

/**
 * This class is used to hold the service dates
 */

public class ServiceDetails {

    @SerializedName("CalDueDate")
    private String calDueDate;

    @SerializedName("LastServicedDate")
    private String lastServicedDate;

    @SerializedName("PMDueDate")
    private String pmDueDate;

    public ServiceDetails() {
    }

    /**
     * The arguments go straight into the fields in the order they are named, with no null checks.
     */
    public ServiceDetails(String calDueDate, String lastServicedDate, String pmDueDate) {
        this.calDueDate = calDueDate;
        this.lastServicedDate = lastServicedDate;
        this.pmDueDate = pmDueDate;
    }

    public String getCalDueDate() {
        return calDueDate;
    }

    public void setCalDueDate(String calDueDate) {
        this.calDueDate = calDueDate;
    }

    public String getLastServicedDate() {
        return lastServicedDate;
    }

    public void setLastServicedDate(String lastServicedDate) {
        this.lastServicedDate = lastServicedDate;
    }

    public String getPmDueDate() {
        return pmDueDate;
    }

    public void setPmDueDate(String pmDueDate) {
        this.pmDueDate = pmDueDate;
    }
}
