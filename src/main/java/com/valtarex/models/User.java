/*
 * Gson maps value and text from the JSON keys of those names; value is an int, so a missing one
 * reads as 0.
 */
package com.valtarex.models;

import com.google.gson.annotations.SerializedName;

/**
 * A user (custodian or technician) of the check-out and work-order lists: value is the row id, text the name.
 */
public class User {
    @SerializedName("value")
    public int value;
    @SerializedName("text")
    public String text;

    public int getValue() {
        return value;
    }

    public String getText() {
        return text;
    }

}
