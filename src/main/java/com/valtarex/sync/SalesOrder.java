package com.valtarex.sync;

/**
 * A sales order sent with a GeneralRequest (no caller fills it).
 */
public class SalesOrder {
}
