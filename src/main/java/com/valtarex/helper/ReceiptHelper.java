/*
 * Builds receipt addresses from three stored settings, the server address, the API key and the
 * handheld id, which are read from DatabaseHelper on every call. The three public methods differ
 * only in the page they pass to getReceiptUrl.
 */
package com.valtarex.helper;

import android.content.Context;

import com.valtarex.db.DatabaseHelper;

/**
 * Builds the web addresses of the printable receipts of a check-out, check-in or disposal:
 * ServerURL + the receipt page + the row id, API key and handheld id, as PrintReceipt does.
 */
public class ReceiptHelper {

    public static String getPrintCheckOutReceiptUrl(int rowId, Context context) {
        return getReceiptUrl(Constants.URL_PRINT_CHECK_OUT_RECEIPT, rowId, context);
    }

    public static String getPrintCheckInReceiptUrl(int rowId, Context context) {
        return getReceiptUrl(Constants.URL_PRINT_CHECK_IN_RECEIPT, rowId, context);
    }

    public static String getPrintDisposalReceiptUrl(int rowId, Context context) {
        return getReceiptUrl(Constants.URL_PRINT_DISPOSAL_RECEIPT, rowId, context);
    }

    private static String getReceiptUrl(String page, int rowId, Context context) {
        DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
        // This is plain concatenation with no encoding. The page is appended directly to the
        // stored server value without a separator, followed by "?rowId=12&ApiKey=" + key +
        // "&hhid=" + id for row 12.
        return dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + page
                + "?rowId=" + rowId
                + "&ApiKey=" + dbHelper.getValue(DatabaseHelper.SettingKey.APIKey)
                + "&hhid=" + dbHelper.getValue(DatabaseHelper.SettingKey.HHID);
    }
}
