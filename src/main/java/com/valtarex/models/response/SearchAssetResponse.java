/*
 * Reads the found assets from the key list rather than data; the getter returns null when that key
 * is absent.
 */
package com.valtarex.models.response;

import com.valtarex.models.Asset;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The assets an asset search found.
 */
public class SearchAssetResponse extends DefaultResponse {
    @SerializedName("list")
    private List<Asset> assets;

    public List<Asset> getAssets() {
        return assets;
    }
}
