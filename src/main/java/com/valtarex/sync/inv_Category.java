/*
 * Holds a category's row id and name, with the asset type it belongs to.
 */
package com.valtarex.sync;

public class inv_Category {

    public long categoryRowId;
    public String categoryName;
    public long assetTypeRowId;
}
