/*
 * Last serviced date and next PM due date, both kept as plain strings.
 */
package com.valtarex.sync;

public class ServiceDetail {
    public String LastServicedDate;
    public String PMDueDate;
}
