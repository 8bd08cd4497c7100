/*
 * The field named attachments is filled from the data key; callers get null, not an empty list, if
 * the key is absent.
 */
package com.valtarex.models.response;

import com.valtarex.models.Attachment;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The attachments of a record.
 */
public class ResponseGetAttachments extends DefaultResponse {
    @SerializedName("data")
    private List<Attachment> attachments;

    public List<Attachment> getAttachments() {
        return attachments;
    }
}
