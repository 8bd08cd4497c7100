/*
 * Gson fills every field from the same-named JSON keys, including the nested list of
 * NotificationHistory objects. The object is read only through getters, and eventDate stays a
 * String as received, with no parsing.
 */
package com.valtarex.models;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A notification of the server with its history.
 */
public class Notification {
    @SerializedName("title")
    public String title;
    @SerializedName("body")
    public String body;
    @SerializedName("eventNo")
    public String eventNo;
    /**
     * eventRowId and assetRowId are ints, so a missing key reads as 0 rather than null.
     */
    @SerializedName("eventRowId")
    public int eventRowId;
    @SerializedName("assetRowId")
    public int assetRowId;
    @SerializedName("eventDate")
    public String eventDate;
    @SerializedName("histories")
    public List<NotificationHistory> histories;

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getEventNo() {
        return eventNo;
    }

    public int getEventRowId() {
        return eventRowId;
    }

    public int getAssetRowId() {
        return assetRowId;
    }

    public String getEventDate() {
        return eventDate;
    }

    public List<NotificationHistory> getHistories() {
        return histories;
    }

}
