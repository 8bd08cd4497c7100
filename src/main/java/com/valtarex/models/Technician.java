/*
 * Serializable holder of a technician's user id, full name and work order id.
 */
package com.valtarex.models;

import java.io.Serializable;

public class Technician implements Serializable {
    public Long UserRowId;
    public String UserFullName;
    public Long WorkOrderRowId;
}
