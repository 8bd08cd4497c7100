/*
 * Wraps a message, a status and a list of time entries for work-order tasks; each entry gives a
 * user, a date, an hourly rate, seconds spent and a manual flag.
 */
package com.valtarex.sync;

import java.io.Serializable;
import java.util.ArrayList;

public class WOTaskWorkTimeResponse implements Serializable {
    public String message;
    public Long status;
    public ArrayList<WorkOrderTaskWorkTime> data;


    /**
     * Non-static, so serializing an entry also writes out its enclosing response.
     */
    public class WorkOrderTaskWorkTime implements Serializable{
        public Long RowId;
        public Long TaskRowId;
        public Long WorkOrderRowId;
        public String UserFullName;
        public String ActionDate;
        public Double UserSalaryPerHrs;
        public Long TimeSpendInSecond;
        public Boolean IsManual;
    }

}
