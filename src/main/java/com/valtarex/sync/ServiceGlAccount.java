/*
 * GL account entry made of an int row id, a code and a name.
 */
package com.valtarex.sync;

public class ServiceGlAccount {
    public int RowId;
    public String GLAccountCode;
    public String GLAccountName;
}
