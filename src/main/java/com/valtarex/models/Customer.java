/*
 * Pairs a customer's name with its row id, bound to the JSON keys CustomerName and RowId through
 * Gson.
 */
package com.valtarex.models;

import com.google.gson.annotations.SerializedName;

public class Customer {
    @SerializedName("CustomerName")
    private String customerName;
    @SerializedName("RowId")
    private int rowId;

    public Customer() {
    }

    /**
     * Sets both fields at once, whereas the empty constructor leaves the name null and the row id
     * 0.
     */
    public Customer(String customerName, int rowId) {
        this.customerName = customerName;
        this.rowId = rowId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }
}
