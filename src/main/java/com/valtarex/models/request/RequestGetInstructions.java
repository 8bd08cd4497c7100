/*
 * Wraps one service task row id under the key serviceTaskRowId; the no-argument constructor leaves
 * it at 0 until setServiceTaskRowId is called.
 */
package com.valtarex.models.request;

import com.google.gson.annotations.SerializedName;

public class RequestGetInstructions {
    @SerializedName("serviceTaskRowId")
    private int serviceTaskRowId;

    public RequestGetInstructions() {
    }

    public RequestGetInstructions(int serviceTaskRowId) {
        this.serviceTaskRowId = serviceTaskRowId;
    }

    public int getServiceTaskRowId() {
        return serviceTaskRowId;
    }

    public void setServiceTaskRowId(int serviceTaskRowId) {
        this.serviceTaskRowId = serviceTaskRowId;
    }
}
