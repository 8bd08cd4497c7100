/*
 * Carries one user as the JSON pair value and text, both strings. The accessors only read and
 * write the two public fields.
 */
package com.valtarex.sync;

import com.google.gson.annotations.SerializedName;

/**
 * A user (custodian or technician): value is the row id, text the name.
 */
public class User {
    @SerializedName("value")
    public String value;
    @SerializedName("text")
    public String text;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
