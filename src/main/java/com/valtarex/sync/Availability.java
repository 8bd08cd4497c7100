/*
 * Holds an availability id and name, both strings with no annotations, so Gson maps them by field
 * name.
 */
package com.valtarex.sync;

public class Availability {
    public String AvailabilityId;
    public String AvailabilityName;

    @Override
    public String toString() {
        return "Availability{" +
                "AvailabilityId='" + AvailabilityId + '\'' +
                ", AvailabilityName='" + AvailabilityName + '\'' +
                '}';
    }
}
