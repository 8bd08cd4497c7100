/*
 * Holds one allowed value of an attribute, with its row id, the row id of its attribute and a
 * rank, as read by Gson; toString prints all four fields.
 */
package com.valtarex.sync;

import com.google.gson.annotations.SerializedName;

public class AttributeValue {
    @SerializedName("RowId")
    public long RowId;
    public long AttributeRowId;
    @SerializedName("Value")
    public String Value;
    @SerializedName("Rank")
    public String Rank;

    public long getRowId() {
        return RowId;
    }

    public void setRowId(long rowId) {
        RowId = rowId;
    }

    public long getAttributeRowId() {
        return AttributeRowId;
    }

    public void setAttributeRowId(long attributeRowId) {
        AttributeRowId = attributeRowId;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public String getRank() {
        return Rank;
    }

    public void setRank(String rank) {
        Rank = rank;
    }

    @Override
    public String toString() {
        return "AttributeValue{" +
                "RowId=" + RowId +
                ", AttributeRowId=" + AttributeRowId +
                ", Value='" + Value + '\'' +
                ", Rank='" + Rank + '\'' +
                '}';
    }
}
