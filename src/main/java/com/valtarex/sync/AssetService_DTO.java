/*
 * Serializable record of one service schedule entry for an item. It holds interval, next-due, cost
 * and task-history lists and work orders, and its single method classifies the entry by its
 * event-by row id.
 */
package com.valtarex.sync;

import java.io.Serializable;
import java.util.ArrayList;

public class AssetService_DTO implements Serializable {
    public Long RowId;
    public Long ItemRowId;
    public Long ServiceElementId;
    public String ServiceElementName;
    public Double ServiceEvery;
    public Long WorkOrderCategoryId;
    public String WorkOrderCategoryName;
    public Long ServiceEventByRowId;
    public String ServiceEventByUomName;
    public String ServiceEventByName;
    public String LastServiceDate;
    public String NextServiceDueDate;
    public Integer Priority;
    public Double NextService;
    public Double EstimatedCost;
    public Double EstimatedHrs;
    public ArrayList<ServiceTask> ServiceTasks;
    public ArrayList<ServiceTask> ServiceTasksHistoryInit;
    public ArrayList<ServiceTask> ServiceTasksHistory;
    public ArrayList<WorkOrder> WorkOrders;
    public String CreatedAt;
    public String UpdatedAt;

    /**
     * Returns true only when ServiceEventByRowId equals 5. The Long is unboxed for the comparison,
     * so it must be set before this is called.
     */
    public Boolean isSystem() { return this.ServiceEventByRowId == 5;}

}
