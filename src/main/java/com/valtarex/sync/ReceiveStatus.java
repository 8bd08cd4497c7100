/*
 * Holds a receive status row id and name, matched by field name.
 */
package com.valtarex.sync;

public class ReceiveStatus {
    public Long receiveStatusRowId;
    public String receiveStatusName;
}
