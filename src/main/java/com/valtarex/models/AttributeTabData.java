/*
 * Plain mutable holder for the attribute tab: three free text fields, a MAC address and a list of
 * Attribute objects, each read and replaced through a getter and setter pair. No serialization
 * annotations are present, so any mapping uses the field names as they stand.
 */
package com.valtarex.models;

import com.valtarex.sync.Attribute;
import java.util.List;

/**
 * What the attribute tab holds: three free fields, MAC address and the attributes.
 */
public class AttributeTabData {
    public String field1;
    public String field2;
    public String field3;
    public String macAddress;
    /**
     * The list is stored by reference, and setAttributes does not copy it, so later changes by the
     * caller show through getAttributes.
     */
    public List<Attribute> attributes;

    public String getField1() {
        return field1;
    }

    public void setField1(String field1) {
        this.field1 = field1;
    }

    public String getField2() {
        return field2;
    }

    public void setField2(String field2) {
        this.field2 = field2;
    }

    public String getField3() {
        return field3;
    }

    public void setField3(String field3) {
        this.field3 = field3;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public List<Attribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<Attribute> attributes) {
        this.attributes = attributes;
    }

}
