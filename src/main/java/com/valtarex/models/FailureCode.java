/*
 * Gson fills rowId and name from the same-named JSON keys; a missing key leaves 0 or null.
 */
package com.valtarex.models;

import com.google.gson.annotations.SerializedName;

/**
 * A failure code of a work order task.
 */
public class FailureCode {
    @SerializedName("rowId")
    public int rowId;
    @SerializedName("name")
    public String name;

    public int getRowId() {
        return rowId;
    }

    public String getName() {
        return name;
    }

}
