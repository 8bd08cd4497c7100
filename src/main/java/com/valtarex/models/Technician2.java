/*
 * Gson-mapped pair of a user's row id and full name, with a readable toString for logging.
 */
package com.valtarex.models;

import com.google.gson.annotations.SerializedName;

public class Technician2 {
    @SerializedName("UserRowId")
    private int userRowId;
    @SerializedName("UserFullName")
    private String userFullName;

    public Technician2(int userRowId, String userFullName) {
        this.userRowId = userRowId;
        this.userFullName = userFullName;
    }
    /**
     * The no-arg constructor lets Gson create an instance before filling its fields. The
     * two-argument constructor is for building instances in code.
     */
    public Technician2() {
    }

    /**
     * The row id is a primitive int here, unlike the Long in Technician, so an absent key reads as
     * 0.
     */
    public int getUserRowId() {
        return userRowId;
    }

    public void setUserRowId(int userRowId) {
        this.userRowId = userRowId;
    }

    public String getUserFullName() {
        return userFullName;
    }

    public void setUserFullName(String userFullName) {
        this.userFullName = userFullName;
    }

    @Override
    public String toString() {
        return "{" +
                "userRowId=" + userRowId +
                ", userFullName='" + userFullName + '\'' +
                '}';
    }
}
