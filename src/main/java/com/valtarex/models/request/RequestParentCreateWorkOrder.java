/*
 * Adds an outer request key around RequestCreateWorkOrder, giving JSON shaped as
 * {"request":{"WorkOrder":{...}}} when both levels are set; a missing inner object stays null.
 */
package com.valtarex.models.request;

import com.google.gson.annotations.SerializedName;

public class RequestParentCreateWorkOrder {

    @SerializedName("request")
    private RequestCreateWorkOrder request;

    public RequestParentCreateWorkOrder() {
    }

    public RequestParentCreateWorkOrder(RequestCreateWorkOrder request) {
        this.request = request;
    }

    public RequestCreateWorkOrder getRequest() {
        return request;
    }

    public void setRequest(RequestCreateWorkOrder request) {
        this.request = request;
    }
}
