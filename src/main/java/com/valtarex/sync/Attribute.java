/*
 * Holds one attribute of an item type, with its chosen value and the list of allowed values, as
 * read and written by Gson. Most fields carry @SerializedName keys, so their JSON names are fixed
 * even where the Java name differs in case. The rest map by field name under whatever naming
 * policy the Gson instance uses. Public fields and getter/setter pairs reach the same state, and
 * clone gives a shallow copy of all of it.
 */
package com.valtarex.sync;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Attribute implements Cloneable {
    @SerializedName("RowId")
    public long RowId;
    public long ItemTypeId;
    @SerializedName("AttributeName")
    public String AttributeName;
    @SerializedName("AttributeType")
    public String AttributeType;
    public long attributeRowId;
    /**
     * Read from and written to the key SpecificationValueRowId even though the field name starts
     * in lower case.
     */
    @SerializedName("SpecificationValueRowId")
    public long specificationValueRowId;
    @SerializedName("SpecificationRowId")
    public long SpecificationRowId;
    @SerializedName("SpecificationValue")
    public String specificationValue;
    @SerializedName("Values")
    public List<AttributeValue> Values;


    @SerializedName("UomName")
    public String UomName;
    /**
     * Boxed so that a missing or null UomId in the JSON stays null instead of becoming 0.
     */
    @SerializedName("UomId")
    public Long UomId;

    @SerializedName("IsEditable")
    public boolean IsEditable;


    /**
     * Has no annotation and is not transient, so Gson also reads and writes it, under the key
     * notSaved.
     */
    public boolean notSaved;
    @SerializedName("Value")
    private String value;
    /**
     * Held as an int while the other row ids are long, so a value beyond the int range cannot be
     * stored here.
     */
    @SerializedName("attributeValueRowId")
    private int attributeValueRowId;

    public long getRowId() {
        return RowId;
    }

    public void setRowId(long rowId) {
        RowId = rowId;
    }

    public long getItemTypeId() {
        return ItemTypeId;
    }

    public void setItemTypeId(long itemTypeId) {
        ItemTypeId = itemTypeId;
    }

    public String getAttributeName() {
        return AttributeName;
    }

    public void setAttributeName(String attributeName) {
        AttributeName = attributeName;
    }

    public String getAttributeType() {
        return AttributeType;
    }

    public void setAttributeType(String attributeType) {
        AttributeType = attributeType;
    }

    public long getAttributeRowId() {
        return attributeRowId;
    }


    public void setAttributeRowId(long attributeRowId) {
        this.attributeRowId = attributeRowId;
    }

    public long getSpecificationValueRowId() {
        return specificationValueRowId;
    }

    public void setSpecificationValueRowId(long specificationValueRowId) {
        this.specificationValueRowId = specificationValueRowId;
    }

    public long getSpecificationRowId() {
        return SpecificationRowId;
    }

    public void setSpecificationRowId(long specificationRowId) {
        SpecificationRowId = specificationRowId;
    }

    public String getSpecificationValue() {
        return specificationValue;
    }

    public void setSpecificationValue(String specificationValue) {
        this.specificationValue = specificationValue;
    }

    public List<AttributeValue> getValues() {
        return Values;
    }

    public void setValues(List<AttributeValue> values) {
        Values = values;
    }

    public String getUomName() {
        return UomName;
    }

    public void setUomName(String uomName) {
        UomName = uomName;
    }

    public Long getUomId() {
        return UomId;
    }

    public void setUomId(Long uomId) {
        UomId = uomId;
    }


    public boolean isEditable() {
        return IsEditable;
    }

    public void setEditable(boolean editable) {
        IsEditable = editable;
    }

    public boolean isNotSaved() {
        return notSaved;
    }

    public void setNotSaved(boolean notSaved) {
        this.notSaved = notSaved;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getAttributeValueRowId() {
        return attributeValueRowId;
    }

    public void setAttributeValueRowId(int attributeValueRowId) {
        this.attributeValueRowId = attributeValueRowId;
    }

    /**
     * super.clone works only because the class implements Cloneable; the copy is shallow, so clone
     * and original share the same Values list and its AttributeValue objects.
     */
    @Override
    public Attribute clone() throws CloneNotSupportedException {
        return (Attribute) super.clone();
    }
}
