/*
 * Response with status, message, error text and error detail, plus a list of ServiceEventBy.
 */
package com.valtarex.sync;

import java.util.List;

public class ServiceEventByResponse {
    public int status;
    public String message;
    public String error;
    public String errorDetail;
    public List<ServiceEventBy> data;
}
