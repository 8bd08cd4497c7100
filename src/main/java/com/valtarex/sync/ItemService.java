/*
 * Holds one service entry for an item, read from JSON through Gson into private fields exposed by
 * getters and setters.
 */
package com.valtarex.sync;

import com.google.gson.annotations.SerializedName;

public class ItemService {

    /**
     * Gson fills these private fields by reflection, so deserialization does not go through the
     * setters, and the int fields default to 0 when their key is missing.
     */
    @SerializedName("ItemRowId")
    private int ItemRowId;
    @SerializedName("NextPM")
    private Double NextPM;
    @SerializedName("NextPMDate")
    private String NextPMDate;
    /**
     * An int here, whereas ItemCheckInOut keeps its ServiceEventBy as a String.
     */
    @SerializedName("ServiceEventBy")
    private int ServiceEventBy;
    @SerializedName("ServiceTypeName")
    private String ServiceTypeName;

    public int getItemRowId() {
        return ItemRowId;
    }

    public void setItemRowId(int itemRowId) {
        ItemRowId = itemRowId;
    }

    public Double getNextPM() {
        return NextPM;
    }

    public void setNextPM(Double nextPM) {
        NextPM = nextPM;
    }

    public String getNextPMDate() {
        return NextPMDate;
    }

    public void setNextPMDate(String nextPMDate) {
        NextPMDate = nextPMDate;
    }

    public int getServiceEventBy() {
        return ServiceEventBy;
    }

    public void setServiceEventBy(int serviceEventBy) {
        ServiceEventBy = serviceEventBy;
    }

    public String getServiceTypeName() {
        return ServiceTypeName;
    }

    public void setServiceTypeName(String serviceTypeName) {
        ServiceTypeName = serviceTypeName;
    }
}
