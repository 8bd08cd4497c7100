/*
 * Holds one scanned pair of tag id and asset id plus an index; isTag treats an entry with an empty
 * asset id as a bare tag.
 */
package com.valtarex.adapters;

public class ScannedDataInformation {
    public String TagId, AssetId;
    public int index;

    public boolean isTag() {
        return this.AssetId.isEmpty();
    }

    public ScannedDataInformation(String tagId, String assetId) {
        this.TagId = tagId;
        this.AssetId = assetId;
    }
}
