/*
 * Carries the outcome of one API call to a listener: the status code, the typed body, the optional
 * call type and a message. isSuccessful leaves the judgement of the code to
 * Helper.isResponseSuccessful.
 */
package com.valtarex.models;

import com.valtarex.helper.Helper;

/**
 * What a repository hands to its listener: the HTTP code (or a locally set 200/500), the body
 * (null on a failed call) and, for repos that serve several calls through one listener, the
 * apiType the caller passed in.
 */
public class ApiResponse<T> {

    private int responseCode;
    private T response;
    /**
     * Stays 0 when the two-argument constructor is used.
     */
    private int type;
    /**
     * Set only through setMsg and read only by toString.
     */
    private String msg;

    public ApiResponse(int responseCode, T response) {
        this.responseCode = responseCode;
        this.response = response;
    }

    public ApiResponse(int responseCode, T response, int type) {
        this(responseCode, response);
        this.type = type;
    }

    public boolean isSuccessful() {
        return Helper.isResponseSuccessful(responseCode);
    }

    public int getResponseCode() {
        return responseCode;
    }

    public T getResponse() {
        return response;
    }

    public int getType() {
        return type;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        // Includes the body through the body's own toString.
        return "ApiResponse{" + "responseCode=" + responseCode + ", response=" + response + ", type=" + type + ", msg='" + msg + '\'' + '}';
    }
}
