package com.valtarex.sync;

/**
 * A tag scanned for a sales order, sent with a GeneralRequest (no caller fills it).
 */
public class SalesOrderScanedTag {
}
