/*
 * Keeps five text criteria for the filter over registered assets. isOn reports whether any of them
 * is set, and reset puts all of them back to "", their starting value.
 */
package com.valtarex.models;

import com.valtarex.helper.Helper;

/**
 * Local filter over the assets registered in this session: case-insensitive substrings of asset
 * id, group (ref) id, model, serial number and tag id.
 */
public class AssetFilter {

    private String assetId = "";
    /**
     * Holds the group (ref) id criterion under a different name from the refId of the other
     * filters.
     */
    private String groupId = "";
    private String model = "";
    private String serialNo = "";
    private String tagId = "";

    /**
     * True while any criterion is set.
     */
    public boolean isOn() {
        // Each text goes through Helper.isNullOrEmpty, so a null from a setter counts as unset,
        // like "".
        return !Helper.isNullOrEmpty(assetId) || !Helper.isNullOrEmpty(groupId) || !Helper.isNullOrEmpty(model)
                || !Helper.isNullOrEmpty(serialNo) || !Helper.isNullOrEmpty(tagId);
    }

    public void reset() {
        assetId = groupId = model = serialNo = tagId = "";
    }

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }
}
