/*
 * A reply that Gson fills into private fields and that callers read through the getters only. With
 * no setters and no constructor, the values come only from deserialization, and an absent numeric
 * key leaves 0.
 */
package com.valtarex.sync;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a new location: state 200 when saved, with the new row id and its parent.
 */
public class ResponseAddLocation {
    @SerializedName("state")
    private int state;
    @SerializedName("message")
    private String message;
    @SerializedName("locationRowId")
    private int locationRowId;
    @SerializedName("parentId")
    private int parentId;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public int getLocationRowId() {
        return locationRowId;
    }

    public int getParentId() {
        return parentId;
    }
}
