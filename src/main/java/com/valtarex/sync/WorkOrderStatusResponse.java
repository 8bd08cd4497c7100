/*
 * Wraps a status code, a message and the list of WorkOrderStatus entries returned together.
 */
package com.valtarex.sync;

import java.util.ArrayList;

public class WorkOrderStatusResponse {
    public Long status;
    public String message;
    public ArrayList<WorkOrderStatus> data;
}
