package com.valtarex.models.response;

/**
 * Reply to a saved work order.
 */
public class ResponseSaveWorkOrder extends DefaultResponse {
}
