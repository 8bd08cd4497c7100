/*
 * Describes one attribute of an item with its current value and value row id, the selectable
 * CheckoutAttributeValue entries, an editable flag, the item type id and a description, all bound
 * to fixed JSON keys. Keys are lower camel case except ItemTypeId.
 */
package com.valtarex.sync;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckInOutAttribute {
    @SerializedName("id")
    public int id;
    @SerializedName("uomTypeName")
    public String uomTypeName;
    @SerializedName("name")
    public String name;
    @SerializedName("value")
    public String value;
    /**
     * The value row id is a String, unlike the numeric ids, so it is kept as text exactly as
     * received.
     */
    @SerializedName("valueRowId")
    public String valueRowId;
    @SerializedName("values")
    public List<CheckoutAttributeValue> values;
    /**
     * Defaults to false when the key is missing; setEditable and isEditable read and write this
     * same field.
     */
    @SerializedName("isEditable")
    public boolean isEditable;
    @SerializedName("ItemTypeId")
    public int itemTypeId;
    @SerializedName("description")
    public String description;

    public int getItemTypeId() {
        return itemTypeId;
    }

    public void setItemTypeId(int itemTypeId) {
        this.itemTypeId = itemTypeId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUomTypeName() {
        return uomTypeName;
    }

    public void setUomTypeName(String uomTypeName) {
        this.uomTypeName = uomTypeName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValueRowId() {
        return valueRowId;
    }

    public void setValueRowId(String valueRowId) {
        this.valueRowId = valueRowId;
    }

    public List<CheckoutAttributeValue> getValues() {
        return values;
    }

    public void setValues(List<CheckoutAttributeValue> values) {
        this.values = values;
    }

    /**
     * Prints only id, value and valueRowId, so two attributes with the same id and value print
     * alike even if their names or lists differ.
     */
    @Override
    public String toString() {
        return "{" +
                "id=" + id +
                ", value='" + value + '\'' +
                ", valueRowId='" + valueRowId + '\'' +
                '}';
    }
}
