/*
 * Describes a sensor type and owns the list of its SensorConfig parameters, all filled by Gson.
 * The getters only return the public fields, and the list is null when the JSON has no
 * sensorConfigs key.
 */
package com.valtarex.sync;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A sensor type with its parameters.
 */
public class SensorType {
    @SerializedName("sensorTypeId")
    public int sensorTypeId;
    @SerializedName("sensorTypeName")
    public String sensorTypeName;
    @SerializedName("active")
    public boolean active;
    /**
     * The returned list is the same object held here, not a copy, so changing a SensorConfig taken
     * from it changes this type's data.
     */
    @SerializedName("sensorConfigs")
    public List<SensorConfig> sensorConfigs;

    public int getSensorTypeId() {
        return sensorTypeId;
    }

    public String getSensorTypeName() {
        return sensorTypeName;
    }

    public boolean isActive() {
        return active;
    }

    public List<SensorConfig> getSensorConfigs() {
        return sensorConfigs;
    }

}
