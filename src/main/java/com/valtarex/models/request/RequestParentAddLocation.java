/*
 * Nests a RequestAddLocation under the key requestItem; it stays null until setLocation is called,
 * since no constructor sets it.
 */
package com.valtarex.models.request;

import com.google.gson.annotations.SerializedName;

public class RequestParentAddLocation {
    @SerializedName("requestItem")
    private RequestAddLocation location;

    public RequestAddLocation getLocation() {
        return location;
    }

    public void setLocation(RequestAddLocation location) {
        this.location = location;
    }
}
