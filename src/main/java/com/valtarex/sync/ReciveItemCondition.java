/*
 * Holds a condition name and row id, matched to JSON by field name.
 */
package com.valtarex.sync;

public class ReciveItemCondition {
    public String ConditionName;
    public Long RowId;
}
