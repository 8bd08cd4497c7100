/*
 * Holds a receive condition row id and name, matched by field name.
 */
package com.valtarex.sync;

public class ReceiveCondition {
    public Long receiveConditionRowId;
    public String receiveConditionName;
}
