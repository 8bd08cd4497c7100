/*
 * Runs one HTTP call to the configured server off the UI thread while a loading dialog that cannot
 * be cancelled is shown, then saves the outcome in shared preferences and can open another screen.
 * AsyncTask calls onPreExecute first, which creates the database helper, preferences and dialog
 * that the later steps use. doInBackground then checks connectivity, builds the URL from the
 * stored server URL plus serviceName, sends the request and sorts the reply into serverStatus.
 * Last, onPostExecute reads serverStatus, writes the "Response" entry and dismisses the dialog.
 */
package com.valtarex.models;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.sync.WebService;

public class WebRequest extends AsyncTask<Void, Integer, String> {

    /**
     * Shared between the worker and UI steps: "200" marks a usable reply, and any other value is a
     * message shown to the user.
     */
    String serverStatus = "";
    private SharedPreferences sp;
    CustomAlertDialog pd;
    private DatabaseHelper db;
    private Context context;
    private String json;
    private String response;
    private String methodName;
    private String serviceName;
    private Class cl;
    private Boolean finish;

    /**
     * json is sent only when methodName is "POST"; cl is the activity opened afterwards when
     * finish is true.
     */
    public WebRequest(Context context, String serviceName, String json, Class cl, Boolean finish, String methodName) {
        this.context = context;
        this.serviceName = serviceName;
        this.json = json;
        this.cl = cl;
        this.finish = finish;
        this.methodName = methodName;
    }

    @Override
    protected void onPreExecute() {

        db = DatabaseHelper.getInstance(context);

        sp = context.getSharedPreferences("ServiceRequestResponse", Context.MODE_PRIVATE);

        pd = new CustomAlertDialog(context, 5);
        pd.setTitleText("Loading");
        pd.setContentText("Please wait...");

        pd.setCancelable(false);
        pd.show();

    }

    @Override
    protected void onPostExecute(String requestComplete) {
        // The outcome comes from serverStatus, not from the returned string, so a caught exception
        // counts as a failure even if response was already set.
        if (serverStatus.equals("200")) {
            sp.edit().putString("Response", response).apply();
        } else {
            Utils.showToast(context, serverStatus);
            sp.edit().putString("Response", "NOT COMPLETE").apply();
        }

        // Runs whether or not the call succeeded.
        if (finish) {
            Intent i = new Intent(context, cl);
            context.startActivity(i);
        }

        if (pd.isShowing()) {
            pd.dismiss();
        }
    }

    @Override
    protected String doInBackground(Void... params) {

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // The device counts as online when Wi-Fi is connected, or when a mobile network is
            // present and available.
            if (wifiNetworkInfo.isConnected() || (mobileNetworkInfo != null && mobileNetworkInfo.isAvailable())) {

                serverStatus = "";

                WebService webService = new WebService(context, db.getValue(DatabaseHelper.SettingKey.ServerURL) + "/" + serviceName);
                webService.ApiKey = db.getValue(DatabaseHelper.SettingKey.APIKey);

                // Any method other than "POST" is sent with an empty body and no content type.
                if (methodName.equals("POST")) {
                    response = webService.webInvoke(methodName, json, "application/json");
                } else {
                    response = webService.webInvoke(methodName, "");
                }
                // An HTML or not-found page means the URL reached something other than the
                // service.
                if (response.contains("File or directory not found") || response.contains("!DOCTYPE html")) {
                    serverStatus = context.getString(R.string.no_server_communication);
                    return null;
                } else if (response.equals("{}")) {
                    serverStatus = context.getString(R.string.no_server_communication);
                    return null;
                } else if (response.equals("InvalidHHID")) {
                    serverStatus = context.getString(R.string.invalid_hhid);
                    return null;
                } else if (response != null) {
                    serverStatus = "200";
                }

            } else {

                serverStatus = context.getString(R.string.no_internet_connection);
                return null;

            }
        } catch (Exception e) {
            // Any exception ends here, and response keeps whatever it held before, for example
            // null if the call itself threw.
            serverStatus = context.getString(R.string.invalid_server_response);
        }

        return response;
    }
}
