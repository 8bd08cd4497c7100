/*
 * Gson fills the TaskAttachment list from the data key; it is null when the reply lacks that key.
 */
package com.valtarex.models.response;

import com.valtarex.models.TaskAttachment;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The instructions (attachments) of a service task.
 */
public class ResponseTaskAttachment extends DefaultResponse {
    @SerializedName("data")
    private List<TaskAttachment> data;

    public List<TaskAttachment> getData() {
        return data;
    }
}
