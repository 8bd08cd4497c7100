/*
 * Fetches this handheld's printer list from the server on a background thread and stores it
 * locally, while a non-cancelable progress dialog is shown. The constructor resolves the failure
 * texts and opens the database. onPreExecute shows the dialog. doInBackground checks connectivity,
 * posts the request and, when the list is non-empty, replaces the stored printers and makes the
 * first one the default for labels, transfers and check-outs. doInBackground leaves its outcome in
 * serverStatus, which onPostExecute reads on the UI thread: "OK" hands the request code and params
 * to the listener, and any other value is shown as a toast.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;

import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.HHPrinterSetupRepository;
import com.valtarex.sync.GeneralRequest;
import com.valtarex.sync.HHPrinterSetup;
import com.valtarex.sync.WebService;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DefaultPrinters extends AsyncTask<String, Integer, Void> {

    Context context;
    CustomAlertDialog dialog;
    String serverStatus;
    List<String> params;
    /**
     * Caller-supplied code, passed back unchanged to the listener on success so it can tell which
     * task finished.
     */
    int Request;
    /**
     * Failure texts are resolved once in the constructor; the one that applies is copied into
     * serverStatus and ends up in the toast.
     */
    String noInternetMessage = "";
    String noServerMessage = "";
    String invalidResponseMessage = "";
    String invalidHhidMessage = "";
    OnHandleClickListener dClickListener;
    DatabaseHelper dbHelper;
    HHPrinterSetupRepository printerRepo;


    public DefaultPrinters(Context Context, int request, OnHandleClickListener dClickListener) {
        this.context = Context;
        this.Request = request;
        this.dClickListener = dClickListener;
        noInternetMessage = context.getString(R.string.no_internet_connection);
        noServerMessage = context.getString(R.string.no_server_communication);
        invalidResponseMessage = context.getString(R.string.invalid_server_response);
        invalidHhidMessage = context.getString(R.string.invalid_hhid);
        params = new ArrayList<String>();
        // 5 selects the progress dialog type
        dialog = new CustomAlertDialog(Context, 5);
        dbHelper = DatabaseHelper.getInstance(context);
        printerRepo = new HHPrinterSetupRepository(dbHelper);

    }

    @Override
    protected void onPreExecute() {
        dialog.setTitleText("Loading Defaults");
        dialog.setContentText("Please wait...");
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected void onPostExecute(Void result) {
        // serverStatus is "OK" only when doInBackground ran to its end without an early return or
        // exception; a null or empty printer list still counts as success.
        if (serverStatus.equals("OK")) {
            dClickListener.handleItem(Request, params);
        } else {
            //show toast
            Utils.showToast(context, serverStatus);
        }

        // Dismissed only after the callback or toast, so the dialog stays up while the listener
        // runs.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected Void doInBackground(String... data) {
        try {

            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Treated as offline only when Wi-Fi is not connected and mobile data is missing or
            // unavailable; for example, Wi-Fi off with mobile available still goes on to the
            // request.
            if (!(networkInfo.isConnected()) && (mobile == null || !mobile.isAvailable())) {
                serverStatus = noInternetMessage;
                return null;
            }

            // Value 1 makes onProgressUpdate retitle the dialog before the network call starts.
            publishProgress(1);
            serverStatus = "";

            List<HHPrinterSetup> hhprinters = new ArrayList<>();

            // The Date adapter lets Date fields in the response be parsed by
            // Utils.JsonDateDeserializer.
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(Date.class, new Utils.JsonDateDeserializer())
                    .create();

            String webServiceUrl = dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/api/PrintJob/MobileGetAllPrinter/";
            WebService ws = new WebService(context, webServiceUrl);
            GeneralRequest generalRequest = new GeneralRequest();
            // The HHID setting must be numeric; otherwise Integer.valueOf throws and the catch
            // reports an invalid server response.
            generalRequest.HandheldId = Integer.valueOf(dbHelper.getValue(DatabaseHelper.SettingKey.HHID));
            generalRequest.Action = (byte) 0;
            generalRequest.UserRowId = dbHelper.getValue(DatabaseHelper.SettingKey.UserRowId);
            String response = ws.webInvoke("POST", generalRequest);
            // Known error bodies are caught before JSON parsing: "InvalidHHID" gets its own
            // message, and the other two map to the no-server message.
            if ((response.contains("File or directory not found"))) {

                serverStatus = noServerMessage;
                return null;
            } else if (response.equals("{}")) {
                serverStatus = noServerMessage;
                return null;
            } else if (response.equals("InvalidHHID")) {
                serverStatus = invalidHhidMessage;
                return null;
            }

            hhprinters = new ArrayList<>();
            hhprinters = gson.fromJson(response, new TypeToken<List<HHPrinterSetup>>() {
            }.getType());

            // Stored printers are replaced only when the server returns at least one, so an empty
            // list keeps the old rows and default printer ids.
            if (hhprinters != null) {
                if (hhprinters.size() != 0) {
                    // Delete runs before Create so old rows do not remain beside the new ones.
                    printerRepo.Delete();
                    printerRepo.Create(hhprinters);

                    // The first printer in the response becomes the default for all three kinds of
                    // print job.
                    dbHelper.setValue(DatabaseHelper.SettingKey.LabelPrinterId, hhprinters.get(0).printerId);
                    dbHelper.setValue(DatabaseHelper.SettingKey.TransferPrinterId, hhprinters.get(0).printerId);
                    dbHelper.setValue(DatabaseHelper.SettingKey.CheckOutPrinterId, hhprinters.get(0).printerId);
                }
            }


            serverStatus = "OK";


        } catch (Exception ex) {
            // Any failure, whether from the network, parsing or the database, becomes the
            // invalid-response message, so onPostExecute shows a toast instead of calling the
            // listener.
            Log.d("PRODUCTION-VIEW:EXCEPTION", String.valueOf(ex.getMessage()));
            serverStatus = context.getString(R.string.invalid_server_response);
        }
        return null;
    }

    @Override
    public void onProgressUpdate(Integer... progress) {

        // doInBackground publishes only the value 1, once connectivity has been confirmed.
        if (progress[0] == 1) {
            dialog.setTitleText("Refreshing Printer List");
            dialog.setContentText("Please wait...");
        }
    }

}
