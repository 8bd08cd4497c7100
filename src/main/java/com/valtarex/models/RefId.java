/*
 * Gson maps refId and count to and from the same JSON keys; the setters let code build or adjust
 * an entry, and a missing count reads as 0.
 */
package com.valtarex.models;

import com.google.gson.annotations.SerializedName;

/**
 * A reference id of a SKU with its count.
 */
public class RefId {
    @SerializedName("refId")
    public String refId;
    @SerializedName("count")
    public int count;

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

}
