/*
 * Holds the same itemRowId and tableName pair as RequestGetAttachmentInfo, so both serialize to
 * identical JSON for the same values, for example {"itemRowId":5,"tableName":"x"}. Without the
 * two-argument constructor the id is 0 and the name null.
 */
package com.valtarex.models.request;

import com.google.gson.annotations.SerializedName;

public class RequestGetAttachments {
    @SerializedName("itemRowId")
    private int itemRowId;
    @SerializedName("tableName")
    private String tableName;

    public RequestGetAttachments() {
    }

    public RequestGetAttachments(int itemRowId, String tableName) {
        this.itemRowId = itemRowId;
        this.tableName = tableName;
    }

    public int getItemRowId() {
        return itemRowId;
    }

    public void setItemRowId(int itemRowId) {
        this.itemRowId = itemRowId;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }
}
