/*
 * Gson fills id and statusText from the JSON keys of those names; a missing id reads as 0.
 */
package com.valtarex.models;

import com.google.gson.annotations.SerializedName;

/**
 * One status of a save: id 1 means saved, with its text.
 */
public class SaveStatus {
    @SerializedName("id")
    public int id;
    @SerializedName("statusText")
    public String statusText;

    public int getId() {
        return id;
    }

    public String getStatusText() {
        return statusText;
    }

}
