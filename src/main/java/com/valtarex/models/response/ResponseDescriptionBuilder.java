/*
 * A standalone reply with no status field. isSuccess and mode come from keys of the same name, and
 * mode is null when the key is missing.
 */
package com.valtarex.models.response;

import com.google.gson.annotations.SerializedName;

/**
 * How asset descriptions are made: mode "Auto" builds them, any other mode lets the user type.
 */
public class ResponseDescriptionBuilder {
    @SerializedName("isSuccess")
    private boolean isSuccess;

    @SerializedName("mode")
    private String mode;

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getMode() {
        return mode;
    }
}
