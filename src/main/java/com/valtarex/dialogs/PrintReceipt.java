/*
 * Builds the address of a receipt page from stored settings and opens it with an ACTION_VIEW
 * intent, so the page is shown by whatever app handles the link, not inside this class. The print
 * type given to the constructor picks the page path. The row id, API key, HHID and server address
 * are read from the settings store on every call, so values saved just before a call are used.
 * Both ShowDialog overloads build the same link, and the overload that takes a listener notifies
 * it after the intent has been started.
 */
package com.valtarex.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.valtarex.db.DatabaseHelper;

public class PrintReceipt {

    private Context context;
    private String rowId;
    private String base;
    private DatabaseHelper dbHelper;
    private String hhid;
    private String apiKey;
    private String Url;
    private Dialog dialog;
    private String printType;

    private WebView webView;

    /**
     * Keeps the context and print type and gets the shared DatabaseHelper; no setting is read
     * until ShowDialog runs.
     */
    public PrintReceipt(Context context, String printType) {
        this.context = context;
        dbHelper = DatabaseHelper.getInstance(context);
        this.printType = printType;
    }
    public void ShowDialog() {
        this.rowId = dbHelper.getValue(DatabaseHelper.SettingKey.PrintRowId);
        this.apiKey = dbHelper.getValue(DatabaseHelper.SettingKey.APIKey);
        this.hhid = dbHelper.getValue(DatabaseHelper.SettingKey.HHID);

        // Matching is exact and case sensitive, for example "Disposal" but "checkin". Any other
        // value leaves base as it was, which on a first call is null and is written into the link
        // as the text "null". A null printType makes the switch throw NullPointerException.
        switch (printType) {
            case "checkin":
                base = "/CheckOutCheckIn/checkinReceipt.html";
                break;
            case "checkout":
                base = "/CheckOutCheckIn/checkoutReceipt.html";
                break;
            case "Disposal":
                base = "/Disposal/DisposalReceipt.html";
                break;
            case "transferIn":
                base = "/Transfer/transferInReceipt.html";
                break;
            case "transferOut":
                base = "/Transfer/transferOutReceipt.html";
                break;
        }
        // With server value S and type "checkin" this gives
        // S/Pages/CheckOutCheckIn/checkinReceipt.html?rowId=R&ApiKey=K&hhid=H, and the values are
        // joined as they are, without URL encoding.
        this.Url = dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/Pages" + base + "?rowId=" + rowId + "&ApiKey=" + apiKey + "&hhid=" + hhid;

        // The whole string is lowercased before parsing, query values included, so the row id, key
        // and hhid reach the server in lowercase.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Url.toLowerCase()));
        context.startActivity(browserIntent);
    }


    public void ShowDialog(OnPrintDialogListener listener) {
        this.rowId = dbHelper.getValue(DatabaseHelper.SettingKey.PrintRowId);
        this.apiKey = dbHelper.getValue(DatabaseHelper.SettingKey.APIKey);
        this.hhid = dbHelper.getValue(DatabaseHelper.SettingKey.HHID);

        switch (printType) {
            case "checkin":
                base = "/CheckOutCheckIn/checkinReceipt.html";
                break;
            case "checkout":
                base = "/CheckOutCheckIn/checkoutReceipt.html";
                break;
            case "Disposal":
                base = "/Disposal/DisposalReceipt.html";
                break;
            case "transferIn":
                base = "/Transfer/transferInReceipt.html";
                break;
            case "transferOut":
                base = "/Transfer/transferOutReceipt.html";
                break;
        }
        this.Url = dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL)
                + "/Pages" + base + "?rowId=" + rowId + "&ApiKey="
                + apiKey + "&hhid=" + hhid;

        Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(Url.toLowerCase()));
        context.startActivity(browserIntent);
        // Runs as soon as startActivity returns, once the intent has been handed off, not when the
        // page has loaded.
        listener.onDialogShown();
    }

    /**
     * Callback for the overload above; it gets no result back from the opened page.
     */
    public interface OnPrintDialogListener {
        void onDialogShown();
    }
}
