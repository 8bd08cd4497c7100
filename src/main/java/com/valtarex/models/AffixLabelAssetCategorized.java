/*
 * Holds one group of affix-label assets: the location and category ids with their names, the
 * shared description, the image paths and the member assets. The fields are public as well as
 * reachable through getters and setters. clone gives a copy whose lists can be changed without
 * touching the original.
 */
package com.valtarex.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Affix-label assets grouped by location, category and description, with their images.
 */
public class AffixLabelAssetCategorized implements Cloneable {
    public int locationId;
    public String locationName;
    public int itemTypeId;
    public String itemTypeName;
    public String desc;
    public List<String> imagePathList;
    public List<AffixLabelAsset> assets;

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public int getItemTypeId() {
        return itemTypeId;
    }

    public void setItemTypeId(int itemTypeId) {
        this.itemTypeId = itemTypeId;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getItemTypeName() {
        return itemTypeName;
    }

    public void setItemTypeName(String itemTypeName) {
        this.itemTypeName = itemTypeName;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<String> getImagePathList() {
        return imagePathList;
    }

    public void setImagePathList(List<String> imagePathList) {
        this.imagePathList = imagePathList;
    }

    public List<AffixLabelAsset> getAssets() {
        return assets;
    }

    public void setAssets(List<AffixLabelAsset> assets) {
        this.assets = assets;
    }

    /** The copy has lists of its own (holding the same assets and paths). */
    @Override
    public AffixLabelAssetCategorized clone() throws CloneNotSupportedException {
        // super.clone copies every field, ids and names included; implementing Cloneable is what
        // lets it do so without throwing.
        AffixLabelAssetCategorized copy = (AffixLabelAssetCategorized) super.clone();
        // Adding to or removing from the copy's lists leaves the original's lists alone, but
        // changes to an asset's fields show through both. Null lists stay null.
        if (assets != null) copy.assets = new ArrayList<>(assets);
        if (imagePathList != null) copy.imagePathList = new ArrayList<>(imagePathList);
        return copy;
    }
}
