/*
 * Maps a ledger account's JSON keys rowId, accountCode and accountName onto public fields through
 * Gson. The accessors read and write those fields directly, and because the fields are public,
 * callers can also skip the accessors.
 */
package com.valtarex.sync;

import com.google.gson.annotations.SerializedName;

/**
 * A general ledger account.
 */
public class GLAccount {
    @SerializedName("rowId")
    public int rowId;
    @SerializedName("accountCode")
    public String accountCode;
    @SerializedName("accountName")
    public String accountName;

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public String getAccountCode() {
        return accountCode;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

}
