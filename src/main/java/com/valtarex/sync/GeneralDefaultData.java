/*
 * Holds one id and value pair of the general defaults, both kept as strings, even when the id
 * looks numeric. The accessors only read and write the public fields.
 */
package com.valtarex.sync;

import com.google.gson.annotations.SerializedName;

/**
 * An id and value of the general defaults (segments).
 */
public class GeneralDefaultData {
    @SerializedName("id")
    public String id;
    @SerializedName("value")
    public String value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
