/*
 * Carries one item's check-in or check-out data, which Gson maps to and from the JSON keys named
 * in the SerializedName annotations; the getters and setters pass values through with no checks.
 */
package com.valtarex.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MockedItemCheckInOut {

    @SerializedName("ItemRowId")
    private int itemRowId;

    @SerializedName("StatusId")
    private int statusId;

    /**
     * Stored as a nullable Double, so a missing or null JSON value stays null, unlike the int
     * fields, which default to 0.
     */
    @SerializedName("ConditionId")
    private Double conditionId;

    public Double getCurrentReading() {
        return currentReading;
    }

    public void setCurrentReading(Double currentReading) {
        this.currentReading = currentReading;
    }

    @SerializedName("CurrentReading")
    private Double currentReading;

    /**
     * Left null when the JSON has no AttributesValue key, so callers should check before
     * iterating.
     */
    @SerializedName("AttributesValue")
    private List<MockedItemCheckoutAttribute> attributes;

    public int getItemRowId() {
        return itemRowId;
    }

    public void setItemRowId(int itemRowId) {
        this.itemRowId = itemRowId;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public Double getConditionId() {
        return conditionId;
    }

    public void setConditionId(Double conditionId) {
        this.conditionId = conditionId;
    }

    public List<MockedItemCheckoutAttribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<MockedItemCheckoutAttribute> attributes) {
        this.attributes = attributes;
    }
}
