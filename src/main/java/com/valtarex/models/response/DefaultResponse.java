/*
 * Every reply class that extends it inherits status, message and isSuccessful. The fields have
 * only getters, so Gson is what sets them. Success is judged from status alone through
 * Helper.isResponseSuccessful, so a missing status reads as 0 and message is never consulted.
 */
package com.valtarex.models.response;

import com.valtarex.helper.Helper;
import com.google.gson.annotations.SerializedName;

/**
 * Base of the server's replies: a status code (200/201 on success) and a message.
 */
public class DefaultResponse {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccessful() {
        return Helper.isResponseSuccessful(status);
    }
}
