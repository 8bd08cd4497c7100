/*
 * Service task with estimated hours and costs and a list of checklist entries; both classes are
 * Serializable and Cloneable.
 */
package com.valtarex.sync;

import java.io.Serializable;
import java.util.ArrayList;

public class ServiceTask implements Serializable, Cloneable {
    public long RowId;
    public Long AssetServiceRowId;
    public Long TaskRowId;
    public Long FailureCode;
    public String ServiceTaskName;
    public Double EstimatedHrs;
    public Double EstimatedCosts;
    public ArrayList<ServiceTaskCheckList> ServiceTaskCheckList;
    public Long WorkOrderRowId;

    /**
     * Shallow copy: the copy shares the same ServiceTaskCheckList list and its entries, so editing
     * an entry through the copy also changes the original. Separate checklists need each entry
     * cloned into a new list.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public class ServiceTaskCheckList implements Serializable, Cloneable {
        public long RowId;
        public long ServiceTaskRowId;
        public String CheckListName;
        public long RowOrder;
        /**
         * Both flags start false, so a new entry counts as unfinished and optional.
         */
        public boolean IsFinished = false;
        public boolean IsRequired=false;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
}
