/*
 * Not a DefaultResponse, so no status or message is read. Gson maps RowId to the field named
 * imageId and ImageUrl to imageUrl, so the Java name and the key differ for the id.
 */
package com.valtarex.models.response;

import com.google.gson.annotations.SerializedName;

/**
 * One element of the bare array GetAttachmentListRowIdAndTableNames returns: an attachment's row id
 * and the url it is downloaded from.
 */
public class ResponseAttachmentInfo {
    @SerializedName("RowId")
    private int imageId;

    @SerializedName("ImageUrl")
    private String imageUrl;

    public int getImageId() {
        return imageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
