/*
 * Pairs a site's int row id with its location name, read by Gson from RowId and LocationName or
 * built directly with the two-argument constructor.
 */
package com.valtarex.models;

import com.google.gson.annotations.SerializedName;

/**
 * This class is used to added details of sites
 */

public class Site {

    @SerializedName("LocationName")
    private String locationName;

    @SerializedName("RowId")
    private int rowId;

    public Site() {
    }

    /**
     * Row id comes first in the argument list, the reverse of the field order.
     */
    public Site(int rowId, String locationName) {
        this.rowId = rowId;
        this.locationName = locationName;
    }

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }
}
