/*
 * Gson fills the user list from the data key, on top of the inherited status and message; a
 * missing key leaves the list null.
 */
package com.valtarex.models.response;

import com.valtarex.sync.User;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The users a work order can be assigned to.
 */
public class ResponseActiveUsers extends DefaultResponse {
    @SerializedName("data")
    private List<User> data;

    public List<User> getData() {
        return data;
    }
}
