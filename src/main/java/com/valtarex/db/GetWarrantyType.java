/*
 * Holds a service reply carrying NewWarrantyType entries with an int status and a message.
 */
package com.valtarex.db;

import com.valtarex.sync.NewWarrantyType;

import java.util.List;

public class GetWarrantyType {

    public List<NewWarrantyType> data;
    public int status;
    public String message;

}
