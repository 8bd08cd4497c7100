/*
 * data holds one counts object, not a list, and is null if the reply omits it.
 */
package com.valtarex.models.response;

import com.google.gson.annotations.SerializedName;

/**
 * The work-order counts shown on the maintenance menu.
 */
public class ResponseWoLiteCount extends DefaultResponse {
    @SerializedName("data")
    private ResponseWoLiteCountData data;

    public ResponseWoLiteCountData getData() {
        return data;
    }
}
