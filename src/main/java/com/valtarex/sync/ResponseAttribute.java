/*
 * Response carrying a list of Attribute with a message and a status code; the fields are public
 * and also have accessors.
 */
package com.valtarex.sync;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseAttribute {

    /**
     * Only Attributes has an explicit JSON key; Message and StatusCode are mapped under their own
     * field names.
     */
    @SerializedName("Attributes")
    public List<Attribute> Attributes;

    public String Message;

    public Integer StatusCode;

    public Integer getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(Integer statusCode) {
        StatusCode = statusCode;
    }

    public List<Attribute> getAttributes() {
        return Attributes;
    }

    public void setAttributes(List<Attribute> attributes) {
        this.Attributes = attributes;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
