/*
 * Holds one specification attribute: a value string with its own value row id, linked to a
 * specification row and carrying its own RowId, each mapped to a capitalised JSON key through
 * Gson.
 */
package com.valtarex.models;

import com.google.gson.annotations.SerializedName;

public class AttributeMocked {

    @SerializedName("RowId")
    private int rowId;
    @SerializedName("SpecificationRowId")
    private int specificationRowId;
    @SerializedName("SpecificationValue")
    private String specificationValue;
    @SerializedName("SpecificationValueRowId")
    private int specificationValueRowId;

    /**
     * An empty constructor lets Gson or a caller fill the fields through setters; the int fields
     * then stay 0 and the value string null.
     */
    public AttributeMocked() {
    }

    /**
     * Sets all four fields in the order rowId, specificationRowId, specificationValue,
     * specificationValueRowId; the first two are both int row ids, so passing them swapped
     * compiles without error.
     */
    public AttributeMocked(int rowId, int specificationRowId, String specificationValue, int specificationValueRowId) {
        this.rowId = rowId;
        this.specificationRowId = specificationRowId;
        this.specificationValue = specificationValue;
        this.specificationValueRowId = specificationValueRowId;
    }

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public int getSpecificationRowId() {
        return specificationRowId;
    }

    public void setSpecificationRowId(int specificationRowId) {
        this.specificationRowId = specificationRowId;
    }

    public String getSpecificationValue() {
        return specificationValue;
    }

    public void setSpecificationValue(String specificationValue) {
        this.specificationValue = specificationValue;
    }

    public int getSpecificationValueRowId() {
        return specificationValueRowId;
    }

    public void setSpecificationValueRowId(int specificationValueRowId) {
        this.specificationValueRowId = specificationValueRowId;
    }
}
