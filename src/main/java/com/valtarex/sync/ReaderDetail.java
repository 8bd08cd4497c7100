/*
 * Holds a reader's antenna port count. The field is an Integer, so it stays null when the JSON
 * omits the key.
 */
package com.valtarex.sync;

import com.google.gson.annotations.SerializedName;

/**
 * The model of a fixed reader.
 */
public class ReaderDetail {
    @SerializedName("AntennaPorts")
    public Integer AntennaPorts;
}
