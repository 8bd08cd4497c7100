/*
 * The fields carry no Gson annotations, so the key names and which fields appear on the wire are
 * set by the type adapter named below, not by this class. The ints stay 0 until their setters run.
 */
package com.valtarex.models.request;

/**
 * A new location, written by helper/TypeAdapterRequestAddLocation (name, parentId and, when set,
 * locationTypeId).
 */
public class RequestAddLocation {
    private String name;
    private int parentId;
    private int locationTypeId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getLocationTypeId() {
        return locationTypeId;
    }

    public void setLocationTypeId(int locationTypeId) {
        this.locationTypeId = locationTypeId;
    }
}
