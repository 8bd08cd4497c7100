/*
 * Adds rowId to the inherited status and message; it reads as 0 when the reply lacks the key.
 */
package com.valtarex.models.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a new work order: the row id it got.
 */
public class CreateWorkOrderResponse extends DefaultResponse {
    @SerializedName("rowId")
    private int rowId;

    public int getRowId() {
        return rowId;
    }
}
