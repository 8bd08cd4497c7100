/*
 * Holds one attribute entry as three strings, the value, its value row id and a type id, under the
 * JSON keys value, ValueRowId and typeId.
 */
package com.valtarex.sync;

import com.google.gson.annotations.SerializedName;

public class CheckInOutAttr {

    @SerializedName("value")
    private String value;

    @SerializedName("ValueRowId")
    private String valueRowId;

    @SerializedName("typeId")
    private String typeId;

    public CheckInOutAttr() {
    }

    /**
     * Fills the fields through the setters; the no-argument constructor is the one Gson can use
     * when reading JSON.
     */
    public CheckInOutAttr(String value, String valueRowId, String typeId) {
        setValue(value);
        setValueRowId(valueRowId);
        setTypeId(typeId);
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValueRowId() {
        return valueRowId;
    }

    public void setValueRowId(String valueRowId) {
        this.valueRowId = valueRowId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
