/*
 * Describes a service element that Gson reads from JSON: its id and name, a row description, a row
 * order and a system-setting flag. There is no explicit constructor, so callers and Gson use the
 * implicit no-argument one, and any absent JSON key leaves false, null or 0. toString lists every
 * field, which helps in logs.
 */
package com.valtarex.models;

import com.google.gson.annotations.SerializedName;

/**
 * This class is used to added details of Service Element
 */

public class ServiceElement {

    /**
     * The JSON key is "IsSystemSetting", but the accessors are isSystemSetting and
     * setSystemSetting, following the bean convention for booleans that drops "is" from the setter
     * name.
     */
    @SerializedName("IsSystemSetting")
    private boolean isSystemSetting;

    @SerializedName("RowDescription")
    private String rowDescription;

    /**
     * A plain int order value; nothing in this class sorts by it, so ordering is left to callers.
     */
    @SerializedName("RowOrder")
    private int rowOrder;

    /**
     * A missing key leaves the id at 0, which cannot be told apart from a real id of 0.
     */
    @SerializedName("ServiceElementId")
    private int serviceElementId;

    @SerializedName("ServiceElementName")
    private String serviceElementName;

    public boolean isSystemSetting() {
        return isSystemSetting;
    }

    public void setSystemSetting(boolean systemSetting) {
        isSystemSetting = systemSetting;
    }

    public String getRowDescription() {
        return rowDescription;
    }

    public void setRowDescription(String rowDescription) {
        this.rowDescription = rowDescription;
    }

    public int getRowOrder() {
        return rowOrder;
    }

    public void setRowOrder(int rowOrder) {
        this.rowOrder = rowOrder;
    }

    public int getServiceElementId() {
        return serviceElementId;
    }

    public void setServiceElementId(int serviceElementId) {
        this.serviceElementId = serviceElementId;
    }

    public String getServiceElementName() {
        return serviceElementName;
    }

    public void setServiceElementName(String serviceElementName) {
        this.serviceElementName = serviceElementName;
    }

    @Override
    public String toString() {
        return "ServiceElement{" +
                "isSystemSetting=" + isSystemSetting +
                ", rowDescription='" + rowDescription + '\'' +
                ", rowOrder=" + rowOrder +
                ", serviceElementId=" + serviceElementId +
                ", serviceElementName='" + serviceElementName + '\'' +
                '}';
    }
}
