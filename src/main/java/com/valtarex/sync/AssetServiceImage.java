/*
 * Holder for one image with a table name, an id and a URL.
 */
package com.valtarex.sync;

public class AssetServiceImage {
    public String tableName;
    public Long imageId;
    public String imageUrl;
}
