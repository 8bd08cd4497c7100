/*
 * Represents a sensor attached to an asset, read from and written to JSON by Gson under the
 * PascalCase keys in each @SerializedName. Each field has a plain getter and setter, and the
 * nested SensorAttachedAssetDTO describes the asset. clone() makes a shallow copy, so a copy can
 * be edited field by field while any asset object stays shared with the original.
 */
package com.valtarex.sync;

import com.google.gson.annotations.SerializedName;

import java.util.UUID;

public class SensorAttached implements Cloneable {

    /**
     * Primitive ints like this one stay 0 when the key is absent from the JSON, so a 0 cannot be
     * told apart from a missing value.
     */
    @SerializedName("RowId")
    private int rowId;

    @SerializedName("AttachedId")
    private int attachedId;

    @SerializedName("SensorId")
    private String sensorId;

    @SerializedName("SensorName")
    private String sensorName;

    /**
     * Gson reads this key into java.util.UUID, so the JSON value must be in standard UUID text
     * form.
     */
    @SerializedName("SensorUUID")
    private UUID sensorUUID;

    @SerializedName("Description")
    private String description;

    @SerializedName("SensorCaption")
    private String sensorCaption;

    @SerializedName("WorkingCounterTypeId")
    private int workingCounterTypeId;

    @SerializedName("WorkingCounterTypeName")
    private String workingCounterTypeName;

    @SerializedName("SensorTypeId")
    private int sensorTypeId;

    @SerializedName("SensorTypeName")
    private String sensorTypeName;

    @SerializedName("IsActive")
    private boolean isActive;

    @SerializedName("IsDefault")
    private boolean isDefault;

    /**
     * Attached and unattached dates are kept as raw strings; this class does no date parsing.
     */
    @SerializedName("AttachedDate")
    private String attachedDate;

    @SerializedName("UnAttachedDate")
    private String unattachedDate;

    /**
     * The key is spelled JosnConfig while the field is jsonConfig; Gson matches the key, not the
     * field name. The value is held as a string.
     */
    @SerializedName("JosnConfig")
    private String jsonConfig;

    @SerializedName("Source")
    private String source;

    /**
     * Read as a nested SensorAttachedAssetDTO, and null when the key is missing.
     */
    @SerializedName("Asset")
    private SensorAttachedAssetDTO asset;

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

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

    public String getSensorName() {
        return sensorName;
    }

    public void setSensorName(String sensorName) {
        this.sensorName = sensorName;
    }

    public UUID getSensorUUID() {
        return sensorUUID;
    }

    public void setSensorUUID(UUID sensorUUID) {
        this.sensorUUID = sensorUUID;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSensorCaption() {
        return sensorCaption;
    }

    public void setSensorCaption(String sensorCaption) {
        this.sensorCaption = sensorCaption;
    }

    public int getWorkingCounterTypeId() {
        return workingCounterTypeId;
    }

    public void setWorkingCounterTypeId(int workingCounterTypeId) {
        this.workingCounterTypeId = workingCounterTypeId;
    }

    public String getWorkingCounterTypeName() {
        return workingCounterTypeName;
    }

    public void setWorkingCounterTypeName(String workingCounterTypeName) {
        this.workingCounterTypeName = workingCounterTypeName;
    }

    public int getSensorTypeId() {
        return sensorTypeId;
    }

    public void setSensorTypeId(int sensorTypeId) {
        this.sensorTypeId = sensorTypeId;
    }

    public String getSensorTypeName() {
        return sensorTypeName;
    }

    public void setSensorTypeName(String sensorTypeName) {
        this.sensorTypeName = sensorTypeName;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public String getAttachedDate() {
        return attachedDate;
    }

    public void setAttachedDate(String attachedDate) {
        this.attachedDate = attachedDate;
    }

    public String getUnattachedDate() {
        return unattachedDate;
    }

    public void setUnattachedDate(String unattachedDate) {
        this.unattachedDate = unattachedDate;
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

    public SensorAttachedAssetDTO getAsset() {
        return asset;
    }

    public void setAsset(SensorAttachedAssetDTO asset) {
        this.asset = asset;
    }

    /**
     * Prints only sensorId and isDefault, for example {sensorId='S1', isDefault=true}; all other
     * fields are left out.
     */
    @Override
    public String toString() {
        return "{" +
                "sensorId='" + sensorId + '\'' +
                ", isDefault=" + isDefault +
                '}';
    }

    /**
     * Shallow copy through Object.clone. Primitives are copied, while the strings, the UUID and
     * the asset object are shared with the original. The class implements Cloneable, so
     * super.clone() does not throw here, but callers still have to catch or declare the checked
     * exception.
     */
    @Override
    public SensorAttached clone() throws CloneNotSupportedException {
        return (SensorAttached) super.clone();
    }

    /**
     * A non-static inner class, so in Java each instance is tied to an enclosing SensorAttached.
     * ItemRowId is a primitive long and stays 0 when missing, while the other ids are nullable
     * Longs.
     */
    public class SensorAttachedAssetDTO {
        public long ItemRowId;
        public String RefId;
        public Long ItemTypeRowId;
        public String ItemTypeName;
        public String ItemId;
        public String ItemDescription;
        public Long AssignLocationRowId;
        public String AssignLocationName;
    }
}
