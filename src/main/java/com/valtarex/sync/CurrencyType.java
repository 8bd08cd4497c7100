/*
 * Holds a boxed status and a currency type string, both null when absent.
 */
package com.valtarex.sync;

public class CurrencyType {
    public Long status;
    public String currencyType;
}
