/*
 * Gson fills code and message from the same-named JSON keys; an absent key leaves 0 or null.
 */
package com.valtarex.models;

import com.google.gson.annotations.SerializedName;

/**
 * Result of updating one asset: code and message.
 */
public class AssetUpdateStatus {
    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

}
