/*
 * Gson fills imageRowId, url and path from JSON; there are no setters, so the values stay as
 * received unless the public fields are written.
 */
package com.valtarex.models;

import com.google.gson.annotations.SerializedName;

/**
 * An image of a SKU on the server: row id, url and local path.
 */
public class SkuImage {
    @SerializedName("imageRowId")
    public int imageRowId;
    @SerializedName("url")
    public String url;
    @SerializedName("path")
    public String path;

    public int getImageRowId() {
        return imageRowId;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

}
