/*
 * Gson-mapped sensor attachment record held in private fields, so other Java code reaches them
 * only through the getters and setters. @SerializedName fixes each JSON key, so field names can
 * change but annotation values cannot.
 */
package com.valtarex.sync;

import com.google.gson.annotations.SerializedName;

public class RequestAttachSensor {

    /**
     * The int ids default to 0 when their key is missing from the JSON.
     */
    @SerializedName("AttachedId")
    private int attachedId;

    @SerializedName("SensorId")
    private String sensorId;
    @SerializedName("SensorCaption")
    private String sensorCaption;
    @SerializedName("SensorTypeId")
    private int sensorTypeId;
    /**
     * The JSON key is spelled JosnConfig, unlike the field, and the annotation must keep that
     * exact spelling for the value to map.
     */
    @SerializedName("JosnConfig")
    private String jsonConfig;
    @SerializedName("Source")
    private String source;

    @SerializedName("RowId")
    private int rowId;

    public int getAttachedId() {
        return attachedId;
    }

    public void setAttachedId(int attachedId) {
        this.attachedId = attachedId;
    }

    public String getSensorId() {
        return sensorId;
    }

    public void setSensorId(String sensorId) {
        this.sensorId = sensorId;
    }

    public String getSensorCaption() {
        return sensorCaption;
    }

    public void setSensorCaption(String sensorCaption) {
        this.sensorCaption = sensorCaption;
    }

    public int getSensorTypeId() {
        return sensorTypeId;
    }

    public void setSensorTypeId(int sensorTypeId) {
        this.sensorTypeId = sensorTypeId;
    }

    public String getJsonConfig() {
        return jsonConfig;
    }

    public void setJsonConfig(String jsonConfig) {
        this.jsonConfig = jsonConfig;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }
}
