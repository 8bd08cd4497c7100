/*
 * Lets a user look up a fixed RFID reader by its numeric id and edit which location and zone each
 * of its antenna ports maps to. The id can be typed, scanned with the camera, or read from a
 * handheld reader whose messages arrive in notifyHandler. On create, DownloadDetails loads the
 * full list of fixed readers and the location list from the server. A search sets the shared
 * button field to "search" and runs DownloadDetails again; that run fetches the matched reader's
 * port zones, builds one row per antenna port and opens an edit dialog. Save rebuilds the port
 * list and posts mReader through SaveReader. A search can only match once a refresh has filled
 * listReaderData.
 */
package com.valtarex.assettracking;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.adapters.DeviceSetupAdapter;
import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.components.WikiIcon;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.helper.Constants;
import com.valtarex.models.InventoryModel;
import com.valtarex.models.Node;
import com.valtarex.models.TSLReader;
import com.valtarex.models.WikiModel;
import com.valtarex.sync.GeneralRequest;
import com.valtarex.sync.GeneralResponse;
import com.valtarex.sync.GerReaderByIdResponse;
import com.valtarex.sync.GetReaderById;
import com.valtarex.sync.ListReaderData;
import com.valtarex.sync.LocationInfo;
import com.valtarex.sync.Locations;
import com.valtarex.sync.ReaderData;
import com.valtarex.sync.WebService;
import com.valtarex.sync.ZoneDetail;
import com.valtarex.sync.sharedRespository;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.uk.tsl.rfid.WeakHandler;
import com.uk.tsl.rfid.asciiprotocol.AsciiCommander;
import com.uk.tsl.rfid.asciiprotocol.responders.LoggerResponder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceSetup extends AppCompatActivity {

    private static final boolean D = false;
    /**
     * Result of the "refresh" request. Both the search click handler and the search branch of
     * DownloadDetails scan its getAllFixedReaders() list.
     */
    private ListReaderData listReaderData;
    /**
     * Reader matched by the last search; its name is shown as the dialog title. On save it is
     * replaced by Reader, and it is the body SaveReader posts.
     */
    private ReaderData mReader;
    /**
     * Reader returned by the GetReaderById call. Its PortZone list is the server's port-to-zone
     * mapping, which the save handler clears and refills.
     */
    private ReaderData Reader;
    private DeviceSetupAdapter deviceSetupAdapter;
    private ProgressDialog progress;
    private JSONArray data;
    private Button save, serach, barcodeScanner, cansel, refreshReaderList, btnClear;
    /**
     * button is the mode flag "refresh", "search" or "clear". DownloadDetails reads it in both
     * doInBackground and onPostExecute, so it must be set before execute(). barcode is the id text
     * captured at search time and is later parsed with Long.valueOf.
     */
    private String button, barcode;
    private Dialog responseDialog;
    private CoordinatorLayout coordinatorLayout;
    /**
     * Locations parsed by Gson from the location response. The save handler uses them to turn a
     * location name into its row id.
     */
    private List<LocationInfo> locItems;
    /**
     * One ZoneDetail per antenna port, built in the search branch. The dialog adapter shows it and
     * the save handler posts it.
     */
    private List<ZoneDetail> Readers;
    /**
     * The same location response as a list of Node(name, id, parentid), plus one root node. It is
     * cleared and refilled on every download.
     */
    private List<Node> locationsTree = new ArrayList<>();
    private RecyclerView recyclerView;
    private EditText txtBarcode;
    private WikiIcon wikiIcon;
    DatabaseHelper dbHelper = DatabaseHelper.getInstance(this);
    /**
     * Set by the search loop when the entered id matches a loaded reader.
     */
    public boolean find = false;
    private List<ZoneDetail> thislist = new ArrayList<ZoneDetail>();

    //region TSL reader
    private InventoryModel mModel;

    /**
     * Handheld reader wrapper. It is reused from sharedRespository when that one still answers,
     * otherwise a new one is created for this activity.
     */
    private TSLReader tslReader;

    /**
     * Shows the "reason_key" text of each commander state-change broadcast as a toast. It is
     * registered in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver mCommanderMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("reason_key");
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Passes each model message's what and obj on to notifyHandler of the DeviceSetup instance it
     * holds.
     */
    final WeakHandler<DeviceSetup> mGenericModelHandler = new WeakHandler<DeviceSetup>(this) {
        @Override
        public void handleMessage(Message msg, DeviceSetup w) {
            w.notifyHandler(msg.what, msg.obj);
        }
    };
    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A window feature has to be requested before setContentView adds the content, so these
        // two calls keep this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_gateway_setup);

        mReader = new ReaderData();

        refreshReaderList = findViewById(R.id.refreshReaderList);
        btnClear = findViewById(R.id.btnClear);
        barcodeScanner = findViewById(R.id.btnScanBarcode);
        txtBarcode = findViewById(R.id.txtBarcode);
        serach = findViewById(R.id.btnDeviceSetupSearch);
        wikiIcon = findViewById(R.id.wikiIcon);
        responseDialog = new Dialog(DeviceSetup.this);
        // Starting in "refresh" mode makes the first DownloadDetails load the full reader list as
        // well as the locations.
        button = "refresh";

        new DownloadDetails().execute();

        //region TSL reader
        AsciiCommander possibleExistingCommander = null;
        // The shared commander is reused only when calling isConnected on it does not throw. The
        // value it returns is ignored; any exception falls back to a new TSLReader.
        if (sharedRespository.TSLDevice != null) {
            AsciiCommander commander = sharedRespository.TSLDevice.getCommander();

            try {
                commander.isConnected();
                possibleExistingCommander = commander;
            } catch (Exception ex) {
                possibleExistingCommander = null;
            }
        }

        if (possibleExistingCommander == null) {
            tslReader = new TSLReader(this, false);
        } else {
            tslReader = sharedRespository.TSLDevice;
            // The shared reader is rebound to this activity instead of being recreated.
            tslReader.changeContext(this);
        }

        AsciiCommander possibleExistingCommander1 = tslReader.getCommander();
        // The commander gets a logging responder and a synchronous responder before the inventory
        // model starts using it.
        possibleExistingCommander1.addResponder(new LoggerResponder());
        possibleExistingCommander1.addSynchronousResponder();
        // InventoryModel is a shared instance. Giving it this commander and handler routes reader
        // output to notifyHandler as message 2, and read() starts it.
        mModel = InventoryModel.getInstance();
        mModel.setCommander(tslReader.getCommander());
        mModel.setHandler(mGenericModelHandler);
        mModel.setEnabled(true);
        mModel.read();

        LocalBroadcastManager.getInstance(this).registerReceiver(mCommanderMessageReceiver,
                new IntentFilter("TSLAsciiCommanderStateChangedNotification"));
        //endregion

        txtBarcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtBarcode.requestFocus();
            }
        });

        // On Enter key-down the search runs first, so it reads the text before the field is
        // cleared; the field is then emptied and refocused. Both paths return false, so the key
        // event is not consumed.
        txtBarcode.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction()
                        == KeyEvent.ACTION_DOWN)) {

                    serach.callOnClick();
                    //txtBarcode is EditText where data is entered
                    txtBarcode.setText("");
                    txtBarcode.callOnClick();


                    return false;
                }
                return false;
            }
        });


        serach.setOnClickListener(view -> {
            try {
                button = "search";
                find = false;
                barcode = txtBarcode.getText().toString();

                // Compares the text with each FixedReaderId turned into a string, and the last
                // match wins. For example, "1042" matches a reader with id 1042, but "01042" does
                // not, because String.valueOf gives "1042".
                for (int i = 0; i < listReaderData.getAllFixedReaders().size(); i++) {
                    if (barcode.equals(String.valueOf(listReaderData.getAllFixedReaders().get(i).getFixedReaderId()))) {
                        find = true;
                        mReader = listReaderData.getAllFixedReaders().get(i);
                    }
                }

                // Only a matched id starts the search download; mReader then holds the matched
                // reader.
                if (find) {
                    new DownloadDetails().execute();

                } else {

                    Utils.showToast(DeviceSetup.this, "No Reader Found");

                }

            } catch (Exception e) {
                // An exception here, such as listReaderData still being null before the first
                // refresh finishes, is printed and the search does nothing.
                e.printStackTrace();
            }

        });

        // Starts the camera barcode scanner. Its result comes back in onActivityResult, which only
        // fills the text field; it does not search.
        barcodeScanner.setOnClickListener(view -> {
            IntentIntegrator scanIntegrator = new IntentIntegrator(this);
            scanIntegrator.initiateScan();

        });

        // The mode becomes "refresh" in all cases, but the reader list is reloaded only when the
        // field holds non-blank text.
        refreshReaderList.setOnClickListener(view -> {

            button = "refresh";
            if (txtBarcode.getText() != null && !txtBarcode.getText().toString().trim().equals(""))
                new DownloadDetails().execute();

        });

        btnClear.setOnClickListener(view -> {

            // The "clear" mode matches neither branch in DownloadDetails; this button only empties
            // the field.
            button = "clear";

            txtBarcode.setText("");

        });

        setWikiIcon();
    }

    private void setWikiIcon() {
        wikiIcon.setWikiModel(new WikiModel("https://wiki.vendor.example/wiki_workforce/mediawiki-1.34.1/index.php/Settings_mobile#IoT_Device_Setup",
                getString(R.string.iot_device_setup)));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key sets result code 2000 for the calling activity, then the default handling
        // finishes this one.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(2000);
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mCommanderMessageReceiver);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only scanner results are handled. A cancelled scan gives null contents and leaves the
        // field unchanged; a null parse result shows a toast instead.
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult scanningResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (scanningResult != null) {
                String scanContent = scanningResult.getContents();

                if (scanContent != null) {

                    txtBarcode.setText(scanContent);
                }
            } else {
                Toast toast = Toast.makeText(getApplicationContext(),
                        "No scan data received!", Toast.LENGTH_SHORT);
                toast.show();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Only message 2, a string from the reader, is handled. It always replaces the field text; a
     * "BC:" barcode without its prefix. A non-string object throws ClassCastException, which is
     * swallowed, so it is ignored.
     */
    public void notifyHandler(int what, Object obj) {

        // 2: data received from the reader
        if (what == 2) {
            try {
                String data = ((String) obj);
                txtBarcode.setText(data);

                if (data.toString().startsWith("ER:")) {

                    txtBarcode.setText(data);
                } else if (data.toString().startsWith("Battery:")) {
                    txtBarcode.setText(data);
                } else if (data.toString().startsWith("BC:")) {
                    txtBarcode.setText(data.substring(3));
                }
            } catch (Exception exception) {
            }

        }
    }

    /**
     * Shows a blocking dialog and, in the background, checks the network. It then runs the request
     * chosen by button and always fetches locations last. serverStatus holds the first error text,
     * or "" on success, for onPostExecute.
     */
    private class DownloadDetails extends AsyncTask<Void, Integer, Void> {


        String serverStatus;
        private final CustomAlertDialog dialog = new CustomAlertDialog(DeviceSetup.this, 5);

        @Override
        protected void onPreExecute() {
            dialog.setTitleText("Loading...");
            dialog.setContentText("Getting Reader");
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {

            // Counts as offline when Wi-Fi is not connected and the mobile network is missing or
            // not available. The task then stops with the no-connection text.
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mWifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo activeNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (!mWifi.isConnected() && (activeNetwork == null || !activeNetwork.isAvailable())) {
                serverStatus = getString(R.string.no_internet_connection);
                return null;
            }

            // An empty status means no error so far. onPostExecute compares it only with the
            // access-denied text.
            serverStatus = "";

            String urlString;
            // Refresh mode loads every fixed reader into listReaderData, which later searches
            // depend on.
            if (button.equals("refresh")) {
                urlString = dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/api/DeviceSetup/GetAllFixedReader/";
                WebService webService = new WebService(DeviceSetup.this, urlString);
                webService.ApiKey = dbHelper.getValue(DatabaseHelper.SettingKey.APIKey);

                Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new Utils.JsonDateDeserializer()).create();
                GeneralRequest generalRequest = new GeneralRequest();

                // Each server response here goes through the same four checks: text containing the
                // not-found message, text containing "AccessDenied", exactly "{}", or exactly
                // "InvalidHHID". Any of them stops the task with a matching status text.
                String jsonString = webService.webInvoke("POST", generalRequest);
                if (jsonString.contains("File or directory not found")) {
                    serverStatus = getString(R.string.no_server_communication);
                    return null;
                } else if (jsonString.contains("AccessDenied")) {
                    serverStatus = getString(R.string.access_denied);
                    return null;
                } else if (jsonString.equals("{}")) {
                    serverStatus = getString(R.string.no_server_communication);
                    return null;
                } else if (jsonString.equals("InvalidHHID")) {
                    serverStatus = getString(R.string.invalid_hhid);
                    return null;
                }


                Type locationInfoType = new TypeToken<ListReaderData>() {
                }.getType();
                listReaderData = new Gson().fromJson(jsonString, locationInfoType);
            }
            // This is a separate if, not an else-if. Only one branch runs, because button holds a
            // single value.
            if (button.equals("search")) {
                urlString = dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/api/DeviceSetup/GetReaderById/";
                WebService webService = new WebService(DeviceSetup.this, urlString);
                webService.ApiKey = dbHelper.getValue(DatabaseHelper.SettingKey.APIKey);
                GetReaderById getReaderById = new GetReaderById();
                // RowId comes from the last loaded reader whose FixedReaderId equals the parsed
                // barcode. The search handler already matched that id, so the Long.valueOf parse
                // succeeds here.
                for (int i = 0; i < listReaderData.getAllFixedReaders().size(); i++) {
                    if (listReaderData.getAllFixedReaders().get(i).FixedReaderId.equals(Long.valueOf(barcode))) {
                        getReaderById.RowId = String.valueOf(listReaderData.getAllFixedReaders().get(i).RowId);
                    }
                }

                String jsonString = webService.webInvoke("POST", getReaderById);
                if (jsonString.contains("File or directory not found")) {
                    serverStatus = getString(R.string.no_server_communication);
                    return null;
                } else if (jsonString.contains("AccessDenied")) {
                    serverStatus = getString(R.string.access_denied);
                    return null;
                } else if (jsonString.equals("{}")) {
                    serverStatus = getString(R.string.no_server_communication);
                    return null;
                } else if (jsonString.equals("InvalidHHID")) {
                    serverStatus = getString(R.string.invalid_hhid);
                    return null;
                }
                try {
                    Integer antenas = 0;
                    // idx finds the same reader again to read its AntennaPorts count. If nothing
                    // matches, idx stays 0.
                    int idx = 0;
                    for (int i = 0; i < listReaderData.getAllFixedReaders().size(); i++) {
                        if (listReaderData.getAllFixedReaders().get(i).FixedReaderId.equals(Long.valueOf(barcode))) {
                            idx = i;
                        }
                    }
                    antenas = listReaderData.getAllFixedReaders().get(idx).getModelDTO().AntennaPorts;

                    Type locationInfoType = new TypeToken<GerReaderByIdResponse>() {
                    }.getType();
                    GerReaderByIdResponse gerReaderByIdResponse = new Gson().fromJson(jsonString, locationInfoType);
                    Reader = gerReaderByIdResponse.reader;
                    Readers = new ArrayList<ZoneDetail>();

                    // one entry per antenna port, empty where the reader has no zone for it
                    for (int i = 1; i < antenas + 1; i++) {
                        // Example: with AntennaPorts 4 and PortZone entries for ports 1 and 3,
                        // Readers becomes [port 1 entry, empty port 2, port 3 entry, empty port
                        // 4]. Two entries with the same port number are both added.
                        int check = 0;
                        for (int j = 0; j < Reader.PortZone.size(); j++) {
                            if (Reader.PortZone.get(j).PortNo == i) {
                                Readers.add(Reader.PortZone.get(j));
                                check = 1;
                            }
                        }
                        if (check == 0) {
                            // Placeholder row that carries only the port number, with blank
                            // strings for the text fields.
                            Readers.add(new ZoneDetail(null, i, "", null, null, "", null));
                        }
                    }

                } catch (Exception e) {
                    // A parse failure leaves Readers empty or partly filled. onPostExecute opens
                    // the dialog only when it is not empty.
                    e.printStackTrace();
                }
            }

            // Locations are fetched in every mode, so each search also refreshes locItems and
            // locationsTree for the dialog.
            urlString = dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/api/Location/Get/";
            WebService webService = new WebService(DeviceSetup.this, urlString);
            webService.ApiKey = dbHelper.getValue(DatabaseHelper.SettingKey.APIKey);

            Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new Utils.JsonDateDeserializer()).create();
            Locations locationInfo = new Locations();

            String jsonString = webService.webInvoke("POST", locationInfo);
            if (jsonString.contains("File or directory not found")) {
                serverStatus = getString(R.string.no_server_communication);
                return null;
            } else if (jsonString.contains("AccessDenied")) {
                serverStatus = getString(R.string.access_denied);
                return null;
            } else if (jsonString.equals("{}")) {
                serverStatus = getString(R.string.no_server_communication);
                return null;
            } else if (jsonString.equals("InvalidHHID")) {
                serverStatus = getString(R.string.invalid_hhid);
                return null;
            }

            Type locationInfoType = new TypeToken<List<LocationInfo>>() {
            }.getType();
            locItems = new Gson().fromJson(jsonString, locationInfoType);

            try {
                // The same text is parsed again as raw JSON to read "id", "parentid" and "name". A
                // missing key throws JSONException; the tree then keeps the nodes added so far and
                // has no root node.
                JSONArray materialSharedHHArray = new JSONArray(jsonString);
                locationsTree.clear();

                for (int i = 0; i < materialSharedHHArray.length(); i++) {
                    JSONObject materialSharedHH = materialSharedHHArray.getJSONObject(i);
                    int id = materialSharedHH.getInt("id");
                    int parent = materialSharedHH.getInt("parentid");
                    String name = materialSharedHH.getString("name");
                    locationsTree.add(new Node(name, String.valueOf(id), String.valueOf(parent)));
                }

                // Root node with id "0" and no parent, added after all server locations.
                locationsTree.add(new Node("Northwind", "0", null));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            try {

                // The loading dialog is closed before any toast or edit dialog appears.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Access denied gets its own toast in every mode. In refresh mode no other outcome
                // shows anything once loading ends.
                if (serverStatus.equals(getString(R.string.access_denied))) {
                    Utils.showToast(DeviceSetup.this, getString(R.string.access_denied));
                } else {
                    if (button.equals("search")) {

                        responseDialog = new Dialog(DeviceSetup.this);
                        responseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        responseDialog.setContentView(R.layout.dialog_device_setup);
                        coordinatorLayout = responseDialog.findViewById(R.id.dialog_device_setup_coordinator_layout);
                        recyclerView = responseDialog.findViewById(R.id.ports);
                        TextView lblTitle2 = responseDialog.findViewById(R.id.lblTitle2);
                        TextView lblTitle3 = responseDialog.findViewById(R.id.lblTitle3);
                        lblTitle2.setText(barcode);
                        lblTitle3.setText(mReader.getFixedReaderName());
                        // The adapter gets the per-port rows and the location tree for choosing
                        // locations.
                        deviceSetupAdapter = new DeviceSetupAdapter(Readers, locationsTree);
                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                        recyclerView.setLayoutManager(mLayoutManager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(deviceSetupAdapter);

                        responseDialog.setCancelable(true);
                        responseDialog.setCanceledOnTouchOutside(true);
                        // Readers is reassigned to the list retrieveData returns, and the save
                        // handler iterates over that list.
                        Readers = deviceSetupAdapter.retrieveData();
                        // With no port rows the dialog is not shown; a toast reports access denied
                        // or lost server contact.
                        if (Readers.size() > 0) {
                            responseDialog.show();
                            save = responseDialog.findViewById(R.id.btnSave);
                            cansel = responseDialog.findViewById(R.id.btnCancel);
                            save.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Rebuilds the port list before saving. A port with a location
                                    // and no LocationRowId gets it from the last entry in locItems
                                    // with the same name; a picked or loaded id is kept. Its
                                    // zone defaults to the location name. A port with no location
                                    // but a non-empty zone stops the save. A port with no location
                                    // and an empty zone is reset to "" and 0.
                                    Reader.PortZone.clear();
                                    for (int i = 0; i < Readers.size(); i++) {
                                        if (Readers.get(i).Location != null && !Readers.get(i).Location.equals("")) {
                                            if (Readers.get(i).LocationRowId == null)
                                            for (int j = 0; j < locItems.size(); j++) {
                                                if (Readers.get(i).Location.equals(locItems.get(j).name)) {
                                                    Readers.get(i).LocationRowId = Long.valueOf(locItems.get(j).id);
                                                }
                                            }
                                            if (Readers.get(i).LocationZone == null || Readers.get(i).LocationZone.equals("")) {

                                                if (Readers.get(i).Location != null || !Readers.get(i).Location.equals("")) {
                                                    Readers.get(i).LocationZone = Readers.get(i).Location;
                                                }

                                            }
                                            // Only ports with a location are collected into
                                            // Reader.PortZone here.
                                            Reader.PortZone.add(Readers.get(i));
                                        } else if (Readers.get(i).LocationZone != null) {
                                            if (!Readers.get(i).LocationZone.equals("")) {

                                                // The port number is i + 1 because index 0 holds
                                                // port 1 as built. The save stops and the dialog
                                                // stays open so the row can be fixed.
                                                Snackbar snackbar = Snackbar.make(coordinatorLayout, "The location of port " + String.valueOf(i + 1) + " is empty", Snackbar.LENGTH_SHORT);
                                                View sbView = snackbar.getView();
                                                ((Snackbar.SnackbarLayout) snackbar.getView()).setPadding(0, 0, 0, 0);
                                                sbView.setBackground(getResources().getDrawable(R.drawable.theme_rounded));
                                                sbView.setBackgroundColor(getResources().getColor(R.color.goldenrod));
                                                TextView textView = sbView.findViewById(R.id.snackbar_text);
                                                textView.setTextColor(Color.BLACK);
                                                textView.setTextSize(18);
                                                textView.setTypeface(Typeface.DEFAULT_BOLD);
                                                snackbar.show();

                                                return;
                                            } else {
                                                Readers.get(i).LocationZone = "";
                                                Readers.get(i).LocationRowId = 0L;
                                            }
                                        }
                                    }
                                    // mReader and Reader become the same object, so clearing
                                    // mReader.PortZone also clears the list just collected.
                                    // PortZone is then set to the whole Readers list, so every
                                    // port row is posted.
                                    mReader = Reader;
                                    mReader.PortZone.clear();
                                    mReader.PortZone = Readers;

                                    // The save task starts before the dialog closes. SaveReader's
                                    // onPostExecute also dismisses it.
                                    new SaveReader().execute();
                                    responseDialog.dismiss();

                                }
                            });
                            cansel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Cancel discards the port rows without saving anything.
                                    Readers.clear();
                                    responseDialog.dismiss();

                                }
                            });


                        } else {
                            if (serverStatus.equals(getString(R.string.access_denied))) {
                                Utils.showToast(DeviceSetup.this, getString(R.string.access_denied));
                            } else {
                                Utils.showToast(DeviceSetup.this, getString(R.string.no_server_communication));
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }


        }
    }

    /**
     * Posts mReader to the SaveReader endpoint behind a blocking dialog. It reports the result as
     * a toast and then clears the port lists.
     */
    private class SaveReader extends AsyncTask<Void, Integer, Void> {

        private final CustomAlertDialog dialog = new CustomAlertDialog(DeviceSetup.this, 5);
        String serverStatus = "", message = "";

        @Override
        protected void onPreExecute() {
            dialog.setTitleText("Saving");
            dialog.setContentText("Please wait...");
            dialog.setCancelable(false);
            dialog.show();

        }

        @Override
        protected void onPostExecute(Void v) {

            // After the save, Reader.PortZone and Readers are the same list, so both clear calls
            // empty that one list.
            responseDialog.dismiss();
            Reader.PortZone.clear();
            Readers.clear();

            // On success a toast appears only when the server sent a non-empty message; any other
            // status text is shown as it is.
            if (serverStatus.equals("Sync Complete")) {
                if (!message.equals(""))
                    Utils.showToast(DeviceSetup.this, message);
            } else {
                Utils.showToast(DeviceSetup.this, serverStatus);
            }

            if (dialog.isShowing())
                dialog.dismiss();
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mWifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo activeNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                // When there is no network, the status is set to the no-connection text. Nothing
                // is sent and that text is shown as a toast.
                if (!mWifi.isConnected() && (activeNetwork == null || !activeNetwork.isConnected())) {
                    serverStatus = getString(R.string.no_internet_connection);
                    return null;
                }

                // Empty until the request finishes. Each exit path below sets its own status text.
                serverStatus = "";

                // publishProgress has onProgressUpdate change the dialog text on the UI thread: 1
                // while the request is in flight, 2 once the response is accepted.
                publishProgress(1);

                String urlString = dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/api/DeviceSetup/SaveReader/";
                WebService webService = new WebService(DeviceSetup.this, urlString);
                webService.ApiKey = dbHelper.getValue(DatabaseHelper.SettingKey.APIKey);
                // The whole mReader object, including its rebuilt PortZone list, is sent as the
                // request body.
                String jsonString = webService.webInvoke("POST", mReader);

                if (jsonString.contains("File or directory not found")) {
                    serverStatus = getString(R.string.no_server_communication);
                    return null;
                } else if (jsonString.contains("AccessDenied")) {
                    serverStatus = getString(R.string.access_denied);
                    return null;
                } else if (jsonString.equals("{}")) {
                    serverStatus = getString(R.string.no_server_communication);
                    return null;
                }

                Type generalResponseType = new TypeToken<GeneralResponse>() {
                }.getType();
                Gson gson = new Gson();
                GeneralResponse generalResponse = gson.fromJson(jsonString, generalResponseType);

                // Anything other than RESPONSE_OK, or a missing message, is reported as "Reader
                // not found".
                if (generalResponse.status != Constants.RESPONSE_OK || generalResponse.message == null) {
                    serverStatus = "Reader not found";
                    return null;
                }
                publishProgress(2);
                message = generalResponse.message;
                serverStatus = "Sync Complete";
            } catch (Exception ex) {
                // Any exception, such as a Gson parse failure or a null field, is reported as an
                // invalid server response.
                serverStatus = getString(R.string.invalid_server_response);
            }
            return null;

        }

        @Override
        public void onProgressUpdate(Integer... integers) {
            // Any progress value other than 1 or 2 leaves the dialog text unchanged.
            if (integers[0] == 1) {
                dialog.setTitleText("Saving");
                dialog.setContentText("Please wait...");
            } else if (integers[0] == 2) {
                dialog.setTitleText("Saving");
                dialog.setContentText("Reader Data..");
            }
        }
    }


}
