/*
 * Holds one sensor parameter as Gson reads it. Every field except rowId is a string, so the data
 * type, the current value, the default and the joined choices all arrive as text.
 */
package com.valtarex.sync;

import com.google.gson.annotations.SerializedName;

/**
 * A parameter of a sensor type and its value (values: the choices as one string).
 */
public class SensorConfig {
    @SerializedName("rowId")
    public int rowId;
    @SerializedName("configId")
    public String configId;
    @SerializedName("title")
    public String title;
    @SerializedName("uom")
    public String uom;
    @SerializedName("dataType")
    public String dataType;
    @SerializedName("value")
    public String value;
    @SerializedName("values")
    public String values;
    @SerializedName("defaultValue")
    public String defaultValue;

    public int getRowId() {
        return rowId;
    }

    public String getConfigId() {
        return configId;
    }

    public String getTitle() {
        return title;
    }

    public String getUom() {
        return uom;
    }

    public String getDataType() {
        return dataType;
    }

    public String getValue() {
        return value;
    }

    /**
     * value is the only field with a setter; the others are reached through getters, although all
     * of them are public.
     */
    public void setValue(String value) {
        this.value = value;
    }

    public String getValues() {
        return values;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

}
