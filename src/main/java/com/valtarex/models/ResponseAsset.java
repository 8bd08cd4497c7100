/*
 * Holds one asset's place in a response (row id and list index), its asset id and a list of
 * integer validation error codes, and offers two ways to copy it. clone gives a copy whose row id
 * is 0, while cloneWithoutChange copies every field unchanged; both build on Object.clone, which
 * the Cloneable marker allows.
 */
package com.valtarex.models;

import java.util.List;

/**
 * This class holds the row id, list index, asset id and validation errors of an asset in a response
 */

public class ResponseAsset implements Cloneable {

    private int rowId;
    private int listIndex;
    private String assetId;
    /**
     * Stays null unless it is passed to the four-argument constructor or the setter; the list is
     * kept by reference, not copied.
     */
    private List<Integer> ValidationErrors;

    public ResponseAsset() {
    }

    public ResponseAsset(int rowId, int listIndex, String assetId) {
        this.rowId = rowId;
        this.listIndex = listIndex;
        this.assetId = assetId;
    }

    public ResponseAsset(int rowId, int listIndex, String assetId, List<Integer> validationErrors) {
        this.rowId = rowId;
        this.listIndex = listIndex;
        this.assetId = assetId;
        ValidationErrors = validationErrors;
    }

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public int getListIndex() {
        return listIndex;
    }

    public void setListIndex(int listIndex) {
        this.listIndex = listIndex;
    }

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public List<Integer> getValidationErrors() {
        return ValidationErrors;
    }

    public void setValidationErrors(List<Integer> validationErrors) {
        ValidationErrors = validationErrors;
    }

    @Override
    public String toString() {
        return "ResponseAsset{" +
                "rowId=" + rowId +
                ", listIndex=" + listIndex +
                ", assetId='" + assetId + '\'' +
                ", ValidationErrors=" + ValidationErrors +
                '}';
    }

    /**
     * Shallow copy with the row id reset to 0
     */
    @Override
    public ResponseAsset clone() throws CloneNotSupportedException {
        // Object.clone copies each field one by one, so the copy and this asset share the same
        // ValidationErrors list, and a change made through one shows in the other.
        ResponseAsset asset = (ResponseAsset) super.clone();
        asset.setRowId(0);
        return asset;
    }

    /**
     * Same field-for-field copy as clone, but rowId is left untouched, so the copy keeps the
     * original row id.
     */
    public ResponseAsset cloneWithoutChange() throws CloneNotSupportedException {
        return (ResponseAsset) super.clone();
    }
}
