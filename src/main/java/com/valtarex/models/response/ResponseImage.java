/*
 * Attachment entry pairing an int row id with a URL string, under the keys AttachmentRowId and
 * Url.
 */
package com.valtarex.models.response;

import com.google.gson.annotations.SerializedName;

public class ResponseImage {

    @SerializedName("AttachmentRowId")
    private int attachmentRowId;
    @SerializedName("Url")
    private String url;

    /**
     * Builds an entry directly from both values. The no-argument form leaves the id at 0 and the
     * URL null.
     */
    public ResponseImage(int attachmentRowId, String url) {
        this.attachmentRowId = attachmentRowId;
        this.url = url;
    }

    public ResponseImage() {
    }

    public int getAttachmentRowId() {
        return attachmentRowId;
    }

    public void setAttachmentRowId(int attachmentRowId) {
        this.attachmentRowId = attachmentRowId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
