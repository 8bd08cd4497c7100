/*
 * Full-screen dialog that lists the transfer-outs still pending for a chosen location and hands a
 * selected one back to the caller to load. A location picked in the tree component, or passed to
 * Load, starts the Search task. Search posts a request to the server's
 * TransferOut/TransferOutSearch endpoint, parses the reply into Batch and, on success, binds
 * Batch.transferOutResult to the list. The selected transfer is read from the static
 * sharedRespository.PendingTransferOut, which this dialog clears when it opens and before each
 * search. Tapping the transfer-in area reports that choice to the listener with code 7005.
 */
package com.valtarex.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.valtarex.adapters.OnHandleClickListener;
import com.valtarex.adapters.PendingTransferList;
import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.components.LocationTreeComponent;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.HHTransferOutRepository;
import com.valtarex.db.inv_LocationRepository;
import com.valtarex.sync.HHTransferOut;
import com.valtarex.sync.HHTransferOutSearch;
import com.valtarex.sync.WebService;
import com.valtarex.sync.inv_Location;
import com.valtarex.sync.sharedRespository;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PendingTrfInlDialog extends DialogFragment implements View.OnClickListener{
    public Dialog dialog;
    DatabaseHelper dbHelper;
    private ListView lstTransfers;
    private ImageView ivBack;
    private LinearLayout layoutTransferIn;
    Context c;
    /**
     * Last parsed search reply; it stays null until a search parses a response, and Rebind
     * requires it to be non-null.
     */
    private HHTransferOutSearch Batch;
    HHTransferOutRepository batchRepo;
    OnHandleClickListener mClickListener;
    inv_LocationRepository locRepo;
    inv_Location currentLocation;
    /**
     * Given to each list adapter, so any item callback simply rebuilds the list from Batch,
     * ignoring position and data.
     */
    OnHandleClickListener mRefreshListener = new OnHandleClickListener() {
        @Override
        public void handleItem(int position, List<String> data) {
            Rebind();
        }
    };
    /**
     * Only wires the repositories and the listener; create must be called to build and show the
     * dialog.
     */
    public PendingTrfInlDialog(final Context context, OnHandleClickListener listener) {
        c = context;
        dbHelper = DatabaseHelper.getInstance(context);
        mClickListener = listener;
        locRepo = new inv_LocationRepository(dbHelper);
        batchRepo = new HHTransferOutRepository(dbHelper);
    }
    public LocationTreeComponent txtToLocation;
    public void create(final Context context) {

        dialog = new Dialog(context, android.R.style.Theme_DeviceDefault);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.activity_pending_transfer_in, null);

        ivBack = rootView.findViewById(R.id.ivBack);
        ivBack.setOnClickListener(this);
        layoutTransferIn = rootView.findViewById(R.id.layoutTransferIn);
        layoutTransferIn.setOnClickListener(this);
        txtToLocation = rootView.findViewById(R.id.txtToLocation);
        // Only the first selected id and name are kept, and the location is built here rather than
        // read from the table, so Search uses the id exactly as the tree gave it.
        txtToLocation.OnLocationSelected = new LocationTreeComponent.LocationSelectedEvent() {
            @Override
            public void OnLocationSelected(List<String> names, List<String> ids) {
                currentLocation = new inv_Location();
                currentLocation.locationId = ids.get(0);
                currentLocation.locationName = names.get(0);
                new Search().execute();
            }

            @Override
            public void onDismissed() {

            }
        };
        txtToLocation.setTextColor(Color.BLACK);
        lstTransfers = rootView.findViewById(R.id.lstTransfers);

        sharedRespository.PendingTransferOut = null;
        dialog.setContentView(rootView);
        dialog.setCancelable(true);
        dialog.show();

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            dialog.dismiss();
        }
        // Checks run in order: a location, a non-empty search result, a selected transfer, and no
        // open local transfer-out; the first check that fails shows a toast and stops.
        if (v.getId() == R.id.layoutTransferIn) {
            if (currentLocation == null || currentLocation.locationId == null) {
                Utils.showToast(c, "Please select a location");
                return;
            }
            if (Batch == null || Batch.transferOutResult == null || Batch.transferOutResult.size() == 0){
                Utils.showToast(c, "No pending transfer out for this location");
                return;
            }
            if (sharedRespository.PendingTransferOut == null) {
                Utils.showToast(c, "Please select a transfer to location");
                return;
            }
            // A row returned for SelectByIsTransferOutScan(false) means a local transfer-out scan
            // is still unfinished, which blocks loading another.
            HHTransferOut batch = batchRepo.SelectByIsTransferOutScan(false);
            if (batch != null){
                Utils.showToast(c, "Complete TRF Out ID "+batch.transferOutId.replace("\u00ef\u00bf\u00bd","").replace("\u00ef\u00bf\u00bd","") +" before proceeding");
                return;
            }
            // Sends ["Load", transferOutId] with code 7005 to the listener given to the
            // constructor, then closes the dialog.
            List<String> list = new ArrayList<>();
            list.add("Load");
            list.add(sharedRespository.PendingTransferOut.transferOutId);
            mClickListener.handleItem(7005,list);
            dialog.dismiss();
        }
        // Only reminds the user to pick a location; the search itself starts from location
        // selection or Load.
        if (v.getId() == R.id.btnSearch){
            if (currentLocation == null || currentLocation.locationId == null) {
                Utils.showToast(c, "Please select a location");
            }
        }
    }

    /**
     * SelectByLocationId never returns null, so an unknown id shows up as a null locationId; the
     * result replaces currentLocation even when the lookup finds nothing.
     */
    public void Load (String locationId)
    {
        currentLocation = locRepo.SelectByLocationId(locationId);
        if (currentLocation == null || currentLocation.locationId == null) {
            Utils.showToast(c, "Please select a location");
            return;
        }
        new Search().execute();
    }

    private class Search extends AsyncTask<Void, Integer, Void> {

        /**
         * Its own progress dialog, separate from the outer dialog field; it is not cancelable, so
         * the user waits for the request to finish.
         */
        private final CustomAlertDialog dialog = new CustomAlertDialog(c, 5);
        String serverStatus;

        @Override
        protected void onPreExecute() {
            dialog.setTitleText("Loading");
            dialog.setContentText("Please wait...");
            dialog.setCancelable(false);
            dialog.show();

        }

        @Override
        protected void onPostExecute(Void result) {
           // Only the exact text "Sync Complete" rebinds the list; every other status clears the
           // list and is shown as a toast.
           if (serverStatus.equals("Sync Complete"))
            {
                Rebind();
            } else {
                lstTransfers.setAdapter(null);
                Utils.showToast(c, serverStatus);
            }
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                sharedRespository.PendingTransferOut = null;
                    // The device counts as online when Wi-Fi is connected or a mobile network is
                    // available; otherwise the no-connection message is set and no request is
                    // made.
                    ConnectivityManager connManager = (ConnectivityManager) c.getSystemService(c.CONNECTIVITY_SERVICE);
                    NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    NetworkInfo network4GOr3G = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    if (mWifi.isConnected() || (network4GOr3G != null && network4GOr3G.isAvailable()) ){

                        serverStatus = "";

                        WebService service = new WebService(c, dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/api/TransferOut/TransferOutSearch/");
                        HHTransferOutSearch obj = new HHTransferOutSearch();
                        // Requests the first page of up to 200 results for this handheld and
                        // location; both ids are parsed as longs, so a non-numeric value throws
                        // and ends in the invalid-response message.
                        obj.StartIndex = 0;
                        obj.totalExpected = (long) 1;
                        obj.PageSize = 200;
                        obj.handheldId = Long.valueOf(dbHelper.getValue(DatabaseHelper.SettingKey.HHID));
                        obj.searchLocationRowId = Long.valueOf(currentLocation.locationId);
                        String jsonStr = service.webInvoke("POST", obj);
                        // Plain-text replies are mapped before any JSON parsing: an empty reply or
                        // a not-found page means the server is unreachable, and InvalidHHID and
                        // AccessDenied map to string resources.
                        if (jsonStr.contains("File or directory not found") || jsonStr.equals(""))
                    {
                        serverStatus = "Unable to connect to the remote server";
                    }
                    else if (jsonStr.equals("InvalidHHID")) {
                        serverStatus = c.getString(R.string.invalid_hhid);

                    }
                    else if (jsonStr.equals("AccessDenied")) {
                        serverStatus = c.getString(R.string.access_denied);

                    }else {
                        // Dates in the reply are read with the app's own JsonDateDeserializer.
                        Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new Utils.JsonDateDeserializer()).create();
                        Type collectionType = new TypeToken<HHTransferOutSearch>() {
                        }.getType();
                        Batch = gson.fromJson(jsonStr, collectionType);

                        // A reply is accepted only if it has a result list, a validationResult
                        // other than InvalidHandheldId and at least one entry. Batch keeps the
                        // parsed value in every case, so an empty reply leaves Batch set but
                        // empty, which onClick then rejects.
                        if (Batch == null || Batch.transferOutResult == null) {
                            serverStatus = "Unable to fetch data";
                        } else if (Batch.validationResult == Integer.valueOf(HHTransferOut.TransferOutValidationResult.InvalidHandheldId.toString())) {
                            serverStatus = "Handheld ID is not valid!!.";
                        } else if (Batch.transferOutResult.size() == 0) {
                            serverStatus = "No Pending Transfers for this location";
                        } else {
                            System.gc();
                            serverStatus = "Sync Complete";
                        }
                    }

                }else{
                        serverStatus = c.getString(R.string.no_internet_connection);
                }
            }catch (Exception e) {
                // Any exception, including network and parse failures, sets the invalid-response
                // message, so onPostExecute always has a status to show.
                serverStatus =  c.getString(R.string.invalid_server_response);
            }
            return null;
        }
        /**
         * Returns the zero-based index of occurrence n+1 of c, or -1 if there are fewer; for
         * "a,b,c" with ',' and n=1, the first comma is at 1 and the next search from 2 finds 3.
         */
        public int nthOccurrence(String str, char c, int n) {
            int pos = str.indexOf(c, 0);
            while (n-- > 0 && pos != -1)
                pos = str.indexOf(c, pos+1);
            return pos;
        }
    }
    /**
     * Builds a new adapter from Batch.transferOutResult on every call, with mRefreshListener
     * attached so item actions redraw the list.
     */
    public void Rebind() {
        PendingTransferList adapter = new PendingTransferList(c, android.R.layout.simple_spinner_item, Batch.transferOutResult);
        adapter.SetListener(mRefreshListener);
        lstTransfers.setAdapter(adapter);
    }


}
