/*
 * Response with status, message and data holding a useful life and its type id.
 */
package com.valtarex.sync;

public class DefaultUsefulLifeTypeResponse {
    public Item data;
    public Long status;
    public String message;

    public class Item {
        public Double UsefulLife;
        public Long UsefulLifeTypeId;
    }


}
