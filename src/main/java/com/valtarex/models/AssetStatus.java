/*
 * Carries one asset status entry, mapping the JSON keys statusName, statusRowId and
 * isSystemDefined onto shorter field names.
 */
package com.valtarex.models;

import com.google.gson.annotations.SerializedName;

public class AssetStatus {

    @SerializedName("isSystemDefined")
    private boolean isSystemDefined;
    @SerializedName("statusName")
    private String name;
    @SerializedName("statusRowId")
    private int rowId;

    /**
     * An empty constructor lets Gson or a caller create the object and fill it through setters,
     * leaving name null, rowId 0 and the flag false until then.
     */
    public AssetStatus() {
    }

    public AssetStatus(boolean isSystemDefined, String name, int rowId) {
        this.isSystemDefined = isSystemDefined;
        this.name = name;
        this.rowId = rowId;
    }

    public boolean isSystemDefined() {
        return isSystemDefined;
    }

    public void setSystemDefined(boolean systemDefined) {
        isSystemDefined = systemDefined;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }
}
