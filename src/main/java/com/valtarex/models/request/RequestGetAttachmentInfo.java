/*
 * Pairs an item row id with a table name, serialized under the keys itemRowId and tableName.
 * RequestGetAttachments has the same fields and keys, differing only in constructor order. The
 * no-argument constructor leaves the id at 0 and the name null.
 */
package com.valtarex.models.request;

import com.google.gson.annotations.SerializedName;

public class RequestGetAttachmentInfo {
    @SerializedName("itemRowId")
    private int itemRowId;
    @SerializedName("tableName")
    private String tableName;

    public RequestGetAttachmentInfo(int itemRowId, String tableName) {
        this.itemRowId = itemRowId;
        this.tableName = tableName;
    }

    public RequestGetAttachmentInfo() {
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
