/*
 * A request body whose one private field is set only by the constructor and has no accessors. Gson
 * writes the list under the key ItemRowIDs exactly as it was passed in.
 */
package com.valtarex.sync;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The row ids of the items whose attributes the check-in/out completion screen asks for.
 */
public class RequestCheckInOutAttributes {
    @SerializedName("ItemRowIDs")
    private List<Integer> itemRowIds;

    public RequestCheckInOutAttributes(List<Integer> itemRowIds) {
        this.itemRowIds = itemRowIds;
    }
}
