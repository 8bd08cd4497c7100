/*
 * Carries one flag under the key IgnoreRestricted; the no-argument constructor leaves it false,
 * the same as new RequestGetSites(false).
 */
package com.valtarex.models.request;

import com.google.gson.annotations.SerializedName;

public class RequestGetSites {
    @SerializedName("IgnoreRestricted")
    private boolean ignoreRestricted;

    public RequestGetSites(boolean ignoreRestricted) {
        this.ignoreRestricted = ignoreRestricted;
    }

    public RequestGetSites() {
    }

    public boolean isIgnoreRestricted() {
        return ignoreRestricted;
    }

    public void setIgnoreRestricted(boolean ignoreRestricted) {
        this.ignoreRestricted = ignoreRestricted;
    }
}
