/*
 * Write-only holder that Gson turns into JSON with the keys typeId, value and valueRowId; it has
 * setters and no getters.
 */
package com.valtarex.models;

import com.google.gson.annotations.SerializedName;

/**
 * A check-out attribute value sent with an item: attribute type, value and value row id.
 */
public class MockedItemCheckoutAttribute {
    @SerializedName("typeId")
    public int typeId;
    @SerializedName("value")
    public String value;
    /**
     * Sent as a JSON string, not a number.
     */
    @SerializedName("valueRowId")
    public String valueRowId;

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueRowId(String valueRowId) {
        this.valueRowId = valueRowId;
    }

}
