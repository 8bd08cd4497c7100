/*
 * Holds one work-order category row; it is Serializable with no declared serialVersionUID, so the
 * computed id changes whenever the fields change.
 */
package com.valtarex.sync;

import java.io.Serializable;

public class WOCategory implements Serializable {

    public Long RowId;
    public Long WorkOrderCategoryId;
    public Long RowDescription;
    public String WorkOrderCategoryName;
    public Long RowOrder;
    public Boolean IsSystemSetting;
    public String ModifiedDate;

    public WOCategory() {
    }

}
