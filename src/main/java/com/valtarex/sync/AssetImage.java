/*
 * Holds one asset image for JSON exchange through Gson, with each annotated field mapped to the
 * key of the same name. The imageUri field is transient, so Gson neither writes nor reads it.
 * clone copies every field, imageUri included, because transient does not affect Object.clone.
 */
package com.valtarex.sync;

import com.google.gson.annotations.SerializedName;
import android.net.Uri;

/**
 * An image of an asset or SKU: server path and row id once synced, local path or content uri before.
 */
public class AssetImage implements Cloneable {
    /**
     * Starts at 0L rather than null. Gson builds the object through the no-argument constructor,
     * so an image whose JSON has no id key keeps 0.
     */
    @SerializedName("id")
    public Long id = 0L;
    @SerializedName("rowId")
    public int rowId;
    @SerializedName("assetId")
    public String assetId;
    @SerializedName("path")
    public String path;
    @SerializedName("localPath")
    public String localPath;
    @SerializedName("imageData")
    public String imageData;
    /**
     * Defaults to false. An image built in code counts as unsynced until setSynced(true) or a JSON
     * "synced": true changes it.
     */
    @SerializedName("synced")
    public boolean synced;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getImageData() {
        return imageData;
    }

    public void setImageData(String imageData) {
        this.imageData = imageData;
    }

    public boolean isSynced() {
        return synced;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    /** Not sent: a content uri only means something on this device. */
    private transient Uri imageUri;

    public Uri getImageUri() {
        return imageUri;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    /** A shallow copy: the copy's fields hold the same values. */
    @Override
    public AssetImage clone() {
        // super.clone cannot throw here because the class implements Cloneable. The catch exists
        // only for the checked exception, and the AssertionError marks that path as impossible.
        try {
            return (AssetImage) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
