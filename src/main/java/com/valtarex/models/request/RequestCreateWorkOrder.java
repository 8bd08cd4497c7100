/*
 * Wraps one CreateWorkOrder under the JSON key WorkOrder.
 */
package com.valtarex.models.request;

import com.valtarex.models.CreateWorkOrder;
import com.google.gson.annotations.SerializedName;

public class RequestCreateWorkOrder {

    @SerializedName("WorkOrder")
    private CreateWorkOrder workOrder;

    public RequestCreateWorkOrder(CreateWorkOrder workOrder) {
        this.workOrder = workOrder;
    }

    public RequestCreateWorkOrder() {
    }

    /**
     * getRequest and setRequest read and write the workOrder field, which is the only field.
     */
    public CreateWorkOrder getRequest() {
        return workOrder;
    }

    public void setRequest(CreateWorkOrder workOrder) {
        this.workOrder = workOrder;
    }
}
