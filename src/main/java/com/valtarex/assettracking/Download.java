/*
 * Lists the inventory batches assigned to this handheld for one workflow, downloads a chosen batch
 * into the local database, and opens the screen that works on it. The CODE_TYPE extra picks the
 * workflow, its batch type and its follow-up screen in onCreate; if a batch of that type is
 * already active locally, the activity hands straight over to that screen. Three AsyncTasks do the
 * network work: LoadData refreshes the batch list, LoadBatch pulls one batch with its locations
 * and items, and LoadSearch builds a local search batch from an asset inquiry. Each writes its
 * outcome to the shared serverStatus field in the background, and onPostExecute reads it to choose
 * a toast or the next screen.
 */
package com.valtarex.assettracking;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valtarex.adapters.ExceptionHandler;
import com.valtarex.adapters.ListBatches;
import com.valtarex.adapters.OnHandleClickListener;
import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.components.WikiIcon;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.DatabaseHelper.SettingKey;
import com.valtarex.db.Inv_InventoryLineLocationRepository;
import com.valtarex.db.inv_InventoryLineItemRepository;
import com.valtarex.db.inv_InventoryLineLocationMissedRepository;
import com.valtarex.db.inv_InventoryLineRepository;
import com.valtarex.db.inv_LocationRepository;
import com.valtarex.helper.Constants;
import com.valtarex.models.WikiModel;
import com.valtarex.sync.AffixLabelsSearch;
import com.valtarex.sync.AssetInquiry;
import com.valtarex.sync.AssetInquiryResponse;
import com.valtarex.sync.GeneralRequest;
import com.valtarex.sync.Inv_InventoryLineLocation;
import com.valtarex.sync.WebService;
import com.valtarex.sync.inv_InventoryLine;
import com.valtarex.sync.inv_InventoryLineItem;
import com.valtarex.sync.sharedRespository;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Download extends AppCompatActivity implements View.OnClickListener {

    /**
     * Workflow code taken from the launching intent's CODE_TYPE extra; it selects batchType and
     * the next screen, and LoadSearch negates it to form the local search batch's IDs.
     */
    private int CODE_TYPE = 0;
    /**
     * Result text shared by all three tasks: doInBackground sets it (a localized error, "No match
     * was found", "No Batch Assigned", "OK" or "Sync Complete") and onPostExecute reads it on the
     * UI thread to decide between a toast and navigation.
     */
    String serverStatus;
    /**
     * Batch type for the current workflow (0, 1, 2 or 4), used to filter local batches, as the
     * request Action, and as the type stamped on downloaded batches.
     */
    long batchType;
    private WikiIcon wikiIcon;

    /**
     * The repositories below are built at field initialisation, so they all share this single
     * helper obtained with this activity as context.
     */
    DatabaseHelper dbHelper = DatabaseHelper.getInstance(this);
    inv_InventoryLineRepository batchRepo = new inv_InventoryLineRepository(dbHelper);
    inv_InventoryLineItemRepository itemRepo = new inv_InventoryLineItemRepository(dbHelper);
    Inv_InventoryLineLocationRepository locationRepo = new Inv_InventoryLineLocationRepository(dbHelper);
    inv_InventoryLineLocationMissedRepository missRepo = new inv_InventoryLineLocationMissedRepository(dbHelper);
    inv_LocationRepository locRepo = new inv_LocationRepository(dbHelper);

    /**
     * Shown instead of the list when ReBind finds no batches.
     */
    TextView lblMessage;
    ListView lstDownload;
    /**
     * Search dialog opened from layoutCreate; LoadSearch reads its two text fields and dismisses
     * it when finished.
     */
    Dialog dgSearch;
    EditText txtReferenceId;
    EditText txtAssetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, so the no-title request
        // precedes inflating the layout.
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_download);

        ExceptionHandler.Set(this);

        LinearLayout layoutCreate = findViewById(R.id.layoutCreate);
        layoutCreate.setOnClickListener(this);
        LinearLayout layoutRefresh = findViewById(R.id.layoutRefresh);
        layoutRefresh.setOnClickListener(this);
        LinearLayout layoutBack = findViewById(R.id.layoutBack);
        layoutBack.setOnClickListener(this);
        ImageView ivNavBack = findViewById(R.id.ivBack);
        ivNavBack.setOnClickListener(this);
        TextView lblTitle = findViewById(R.id.lblTitle);
        TextView lblSubTitle = findViewById(R.id.lblSubTitle);
        wikiIcon = findViewById(R.id.wikiIcon);
        lblMessage = findViewById(R.id.lblMessage);
        lstDownload = findViewById(R.id.lstDownload);


        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // getInt returns 0 when the key is absent, so an unknown or missing code matches none of
        // the branches below, leaving nextClass null and batchType at 0.
        CODE_TYPE = extras.getInt("CODE_TYPE");
        Class nextClass = null;

        // Each recognised code fixes the batch type and follow-up screen: 1000 gives type 4, 1001
        // type 0, 1008 type 1 (and shows the create-search button), 1011 type 2.
        if (CODE_TYPE == 1000) {

            nextClass = AssetAudit.class;
            batchType = 4;

            lblTitle.setText("Asset Count");
            setWikiIcon("https://wiki.example/wiki_workforce/mediawiki-1.34.1/index.php/Asset_Audit_mobil#Asset_Count", "Asset Count");
        } else if (CODE_TYPE == 1001) {
            nextClass = AssetCount.class;
            batchType = 0;
            lblTitle.setText("Asset Audit");
            setWikiIcon("https://wiki.example/wiki_workforce/mediawiki-1.34.1/index.php/Asset_Audit_mobil#Asset_Audit", "Asset Audit");
        } else if (CODE_TYPE == 1008) {
            batchType = 1;
            lblTitle.setText(getResources().getString(R.string.ItemSearchTitle));
            nextClass = RfidAssetSearch.class;
            layoutCreate.setVisibility(LinearLayout.VISIBLE);
            setWikiIcon("https://wiki.example/wiki_workforce/mediawiki-1.34.1/index.php/Asset_mobile#RFID_Asset_Search", getString(R.string.rfid_asset_search));
        } else if (CODE_TYPE == 1011) {
            nextClass = MisplacedSearchActivity.class;
            batchType = 2;
            lblTitle.setText(getResources().getString(R.string.MisplacedSearch));
        }


        // If a batch of this type is already active locally, the list is skipped and the user goes
        // straight to its working screen; finish() closes this activity so Back does not return to
        // it.
        boolean existOtherType = batchRepo.hasActive((int) batchType);
        if (existOtherType) {
            finish();
            startActivity(new Intent(Download.this, nextClass));
        } else {
            // Otherwise stale local batches are cleared and the list is fetched; the flag -1 tells
            // LoadData to stay silent on failure, unlike the manual refresh, which passes 0.
            batchRepo.DeleteByType(CODE_TYPE);
            new LoadData().execute((int) batchType, -1);
        }
    }

    /**
     * Attaches a help entry (address and title) to the wiki icon view in the header.
     */
    private void setWikiIcon(String url, String title) {
        wikiIcon.setWikiModel(new WikiModel(url, title));
    }

    /**
     * Dispatches the header buttons: layoutCreate opens the asset search dialog, layoutRefresh
     * re-downloads the batch list with error toasts enabled, and both back controls behave like
     * the system Back key.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.layoutCreate) {
            // A fresh dialog is built on each tap, and dgSearch, txtAssetId and txtReferenceId are
            // overwritten, so LoadSearch always reads the fields of the dialog that is currently
            // open.
            dgSearch = new Dialog(Download.this, android.R.style.Theme_DeviceDefault);
            dgSearch.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LayoutInflater inflater = LayoutInflater.from(this);
            View dialogView = inflater.inflate(R.layout.dialog_create_search, null);
            txtAssetId = dialogView.findViewById(R.id.txtAssetId);
            txtReferenceId = dialogView.findViewById(R.id.txtReferenceId);
            LinearLayout layoutCancel = dialogView.findViewById(R.id.layoutCancel);
            layoutCancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dgSearch.dismiss();
                }
            });
            LinearLayout layoutSearch = dialogView.findViewById(R.id.layoutSearch);
            layoutSearch.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // At least one of the two IDs is required; the emptiness check here is
                    // untrimmed, while LoadSearch trims before deciding to send null.
                    if (txtAssetId.getText().toString().equals("") && txtReferenceId.getText().toString().equals("")) {
                        Utils.showToast(Download.this, "Please enter an Asset ID or Reference ID");
                    } else {
                        new LoadSearch().execute();
                    }
                }
            });
            dgSearch.setContentView(dialogView);
            dgSearch.setCancelable(true);
            dgSearch.show();
        } else if (v.getId() == R.id.layoutRefresh) {
            new LoadData().execute((int) batchType, 0);
        } else if (v.getId() == R.id.ivBack || v.getId() == R.id.layoutBack) {
            onBackPressed();
        }
    }

    /**
     * Result code 2000 from a child screen closes this list as well; otherwise returning from any
     * of the four screens started with request codes 1000, 1001, 1008 or 1011 redraws the list,
     * since the child may have changed or finished local batches.
     */
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {
        super.onActivityResult(requestCode,
                resultCode, data);
        if (resultCode == 2000) {
            this.finish();
        } else {
            if (requestCode == 1000 || requestCode == 1001 || requestCode == 1008 || requestCode == 1011) {
                ReBind();
            }
        }
    }


    /**
     * Row handler for the batch list adapter: handle 0 means a batch was picked, and the first
     * column of the row carries its local row ID, which LoadBatch uses to find the stored batch
     * before downloading its details.
     */
    OnHandleClickListener mItemClickListener = new OnHandleClickListener() {
        @Override
        public void handleItem(int handleId, List<String> dataRow) {
            if (handleId == 0) {

                int selectedItem = Integer.valueOf(dataRow.get(0));
                new LoadBatch().execute((int) batchType, selectedItem);
            }

        }
    };

    /**
     * Rebuilds the adapter from local batches of the current type and swaps visibility so exactly
     * one of the list or the empty-list message is shown.
     */
    public void ReBind() {

        ListBatches adapter = new ListBatches(this, batchRepo.SelectAllByType(batchType), 0, mItemClickListener);
        lstDownload.setAdapter(adapter);
        Boolean isEmptyList = (adapter.getCount() == 0);
        lstDownload.setVisibility(isEmptyList ? LinearLayout.GONE : LinearLayout.VISIBLE);
        lblMessage.setVisibility(isEmptyList ? LinearLayout.VISIBLE : LinearLayout.GONE);

    }

    /**
     * Runs an asset inquiry on the server and turns the matches into a local search batch with
     * locations and items, then opens RfidAssetSearch on it.
     */
    private class LoadSearch extends AsyncTask<Void, Integer, Void> {

        String assetId;
        String referenceId;

        /**
         * Progress dialog shown for the whole task; it is non-cancelable, so the user cannot
         * interact while the request runs.
         */
        private final CustomAlertDialog dialog = new CustomAlertDialog(Download.this, 5);

        @Override
        protected void onPreExecute() {
            dialog.setTitleText("Loading");
            dialog.setContentText("Connecting to Server" + "\n" + "Please wait...");
            dialog.setCancelable(false);
            dialog.show();
            // The fields are read here on the UI thread so doInBackground never touches views;
            // blank input becomes null so the server receives no value rather than an empty
            // string.
            assetId = txtAssetId.getText().toString().trim().equals("") ? null : txtAssetId.getText().toString().trim();
            referenceId = txtReferenceId.getText().toString().trim().equals("") ? null : txtReferenceId.getText().toString().trim();
        }

        @Override
        protected void onPostExecute(Void result) {
            // The search dialog is closed whatever the outcome; on failure the user has to reopen
            // it to try again.
            dgSearch.dismiss();
            // Only the exact value "OK", set after the batch, locations and items are stored,
            // leads to the results screen; any other status is a message fit to show as a toast.
            if (serverStatus.equals("OK")) {
                //activity to display all the search results
                Intent intent = new Intent(Download.this, RfidAssetSearch.class);
                Download.this.startActivityForResult(intent, 1008);
            } else {
                //error message from webservice
                Utils.showToast(Download.this, serverStatus);
            }
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {

                WebService service;
                String json;

                // ***********************************************
                // * check connection is ok or not
                // ***********************************************
                ConnectivityManager connectivityManager =
                        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                // Treated as offline when Wi‑Fi is not connected and mobile data is absent or
                // unavailable; in that case no request is sent and the task ends with the
                // no-connection message.
                NetworkInfo activeNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (!activeNetInfo.isConnected() && (mobNetInfo == null || !mobNetInfo.isAvailable())) {
                    serverStatus = getString(R.string.no_internet_connection);
                    return null;
                } else {
                    publishProgress(1);
                }

                serverStatus = "";

                // Server address and API key come from stored settings, and the handheld ID
                // setting is parsed as an integer for MobileId; a non-numeric value throws and
                // ends up as the invalid-response message.
                String url = dbHelper.getValue(SettingKey.ServerURL) + "/api/AssetInquiry/Search";
                service = new WebService(Download.this, url);
                service.ApiKey = dbHelper.getValue(SettingKey.APIKey);

                AffixLabelsSearch search = new AffixLabelsSearch();
                search.assetId = assetId;
                search.referenceId = referenceId;
                search.TagId = null;
                search.MobileId = Integer.valueOf(dbHelper.getValue(SettingKey.HHID));
                json = service.webInvoke("POST", search);

                // Plain-text replies are checked before parsing because they are not JSON; without
                // these checks Gson would throw and every such case would fall into the generic
                // invalid-response message.
                if (json.contains("File or directory not found")) {
                    serverStatus = getString(R.string.no_server_communication);
                    return null;
                } else if (json.equals("{}")) {
                    serverStatus = getString(R.string.no_server_communication);
                    return null;
                } else if (json.equals("InvalidHHID")) {
                    serverStatus = getString(R.string.invalid_hhid);
                    return null;
                } else if (json.equals("AccessDenied")) {
                    serverStatus = getString(R.string.access_denied);
                    return null;
                }

                Gson gson = new GsonBuilder().
                        registerTypeAdapter(Date.class, new Utils.JsonDateDeserializer()).
                        create();
                Type listType = new TypeToken<AssetInquiryResponse>() {
                }.getType();
                // A null result means the body held no JSON value, which is reported as no server
                // communication.
                AssetInquiryResponse response = gson.fromJson(json, listType);

                if (response != null) {

                    // A non-OK status, a missing list or an empty list all count as no match, and
                    // no batch is created.
                    if (response.status != Constants.RESPONSE_OK || response.list == null || response.list.size() == 0) {
                        serverStatus = "No match was found";
                    } else {

                        SimpleDateFormat curFormater = new SimpleDateFormat(sharedRespository.dateFormatBatch);
                        Date curDate = new Date();

                        //Create new batch
                        inv_InventoryLine batch = new inv_InventoryLine();
                        // The local search batch uses the negated workflow code as its ID, for
                        // example CODE_TYPE 1008 gives assignedId and inventoryLineId of -1008.
                        batch.assignedId = -1 * CODE_TYPE;
                        batch.inventoryLineId = -1 * CODE_TYPE;
                        batch.PageSize = 0;
                        batch.PendingAsMisplaces = false;

                        batch.Section = 0;
                        batch.StartIndex = 0;
                        // Every match is one expected item, so a reply with 7 assets gives
                        // totalExpected 7, with nothing counted or captured yet.
                        batch.totalExpected = response.list.size();
                        batch.totalCount = 0;
                        batch.totalCaptured = 0;
                        batch.status = (byte) 1;
                        batch.type = (byte) 1;
                        // The range text is the handheld ID followed by the current time in the
                        // batch date format.
                        batch.locationRangeText = dbHelper.getValue(SettingKey.HHID) + curFormater.format(curDate);
                        batch.scheduledDate = Utils.fullFormatDateUTC(dbHelper, Utils.fullFormatDateUTC(dbHelper, curDate));

                        // The batch row is stored before its children; locations and items are
                        // built afterwards and stored in bulk at the end.
                        batchRepo.Create(batch);

                        //Create locations and items
                        batch.Locations = new ArrayList<Inv_InventoryLineLocation>();
                        batch.Items = new ArrayList<inv_InventoryLineItem>();
                        batch.MissedItems = new ArrayList<>();

                        String imageurl;
                        imageurl = dbHelper.getValue(SettingKey.ServerURL);

                        // Tracks location row IDs already added so each location is created once
                        // even when many assets share it.
                        List<String> currLocations = new ArrayList<String>();
                        for (AssetInquiry battach : response.list) {

                            String locationId = String.valueOf(battach.CurrentLocationRowId);

                            if (!currLocations.contains(locationId)) {
                                currLocations.add(locationId);
                                //Location Information
                                Inv_InventoryLineLocation loc = new Inv_InventoryLineLocation();
                                loc.inventoryLineId = batch.inventoryLineId;
                                // Location and item IDs are the server row IDs negated, for
                                // example location row 12 becomes -12 and asset row 57 becomes
                                // -57; the item's inventoryLineLocationId uses the same negation
                                // so items link to their location.
                                loc.inventoryLineLocationId = battach.CurrentLocationRowId * -1;
                                // The stored locationId holds the location name looked up from the
                                // local location table.
                                loc.locationId = locRepo.SelectByLocationId(locationId).locationName;
                                loc.status = (byte) 0;
                                batch.Locations.add(loc);
                            }

                            //Item Inforation
                            inv_InventoryLineItem item = new inv_InventoryLineItem();
                            item.inventoryLineItemId = battach.AssetRowId * -1;
                            item.itemId = battach.AssetId;
                            item.itemTypeName = battach.AssetType;
                            item.locationId = String.valueOf(battach.CurrentLocationRowId);
                            item.itemDescription = battach.Description;
                            item.epc = battach.TagId;
                            item.inventoryLineItemStatus = (byte) 0;
                            item.itemStatus = 0;
                            item.qty = 1;
                            item.expectedPCS = 1.0;
                            item.capturedPCS = 0.0;
                            item.isBulk = false;
                            item.inventoryLineLocationId = battach.CurrentLocationRowId * -1;
                            // Only the first image path is kept, prefixed with the server address,
                            // so "img/a.jpg" becomes the server URL plus "/img/a.jpg".
                            if (battach.ImagePathList != null && battach.ImagePathList.size() > 0) {
                                item.imagePath = imageurl + "/" + battach.ImagePathList.get(0);
                            }
                            batch.Items.add(item);

                        }

                        // Status becomes "OK" only after both bulk inserts complete; an exception
                        // from either lands in the catch below instead.
                        locationRepo.Create(batch.Locations);
                        itemRepo.Create(batch.Items, batch.type);

                        serverStatus = "OK";
                    }

                } else {
                    serverStatus = getString(R.string.no_server_communication);
                }

            } catch (Exception e) {
                serverStatus = getString(R.string.invalid_server_response);
            }

            return null;
        }

        @Override
        public void onProgressUpdate(Integer... items) {
            // Progress code 1 means the connectivity check passed and the request is being sent.
            if (items[0] == 1) {
                dialog.setTitleText("Connected");
                dialog.setContentText("Searching for assets...");
            }
        }

    }

    /**
     * Downloads one assigned batch in three steps (header, locations, pages of items), stores it
     * over the existing local row, then opens the screen that matches its type.
     */
    private class LoadBatch extends AsyncTask<Integer, Integer, Void> {

        /**
         * Batch type copied from the first execute argument in doInBackground; onPostExecute reads
         * it to choose the next screen.
         */
        int type;

        private final CustomAlertDialog dialog = new CustomAlertDialog(Download.this, 5);

        @Override
        protected void onPreExecute() {
            dialog.setTitleText("Loading");
            dialog.setContentText("Connecting to the server...");
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected void onPostExecute(Void result) {
            // On success the batch type picks the screen and request code: 0 AssetCount with 1001,
            // 1 RfidAssetSearch with 1008, 2 MisplacedSearchActivity with 1011, 4 AssetAudit with
            // 1000; these codes match onActivityResult, so returning redraws this list.
            if (!serverStatus.equals("Sync Complete") && !serverStatus.equals("Recovery")) {
                Utils.showToast(Download.this, serverStatus);
            } else {
                switch (type) {
                    case 0:
                        Intent intent1 = new Intent(Download.this, AssetCount.class);
                        Download.this.startActivityForResult(intent1, 1001);
                        break;
                    case 1:
                        Intent intentAssetSearch = new Intent(Download.this, RfidAssetSearch.class);
                        Download.this.startActivityForResult(intentAssetSearch, 1008);
                        break;
                    case 2:
                        Intent intent3 = new Intent(Download.this, MisplacedSearchActivity.class);
                        Download.this.startActivityForResult(intent3, 1011);
                        break;
                    case 4:
                        Intent intent5 = new Intent(Download.this, AssetAudit.class);
                        Download.this.startActivityForResult(intent5, 1000);
                        break;
                }

            }
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        @Override
        protected Void doInBackground(Integer... batchType) {
            try {
                WebService service;
                WebService service1;

                GeneralRequest request = new GeneralRequest();
                Gson gson = new GsonBuilder().
                        registerTypeAdapter(Date.class, new Utils.JsonDateDeserializer()).
                        create();

                String json;

                type = batchType[0];

                // ***********************************************
                // * check connection is ok or not
                // ***********************************************
                ConnectivityManager connectivityManager =
                        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (!activeNetInfo.isConnected() && (mobNetInfo == null || !mobNetInfo.isAvailable())) {
                    serverStatus = getString(R.string.no_internet_connection);
                    return null;
                } else {
                    serverStatus = "";
                    publishProgress(1); //Get Batchs
                }


                service = new WebService(Download.this, dbHelper.getValue(SettingKey.ServerURL) + "/api/Batch/MobileGetInventory/");
                // The local row supplies the assigned ID to request and the row ID to update
                // later, so the downloaded batch replaces the selected entry instead of adding a
                // new one.
                inv_InventoryLine temp = batchRepo.SelectByRowId(batchType[1]);
                long rowid = temp.rowId;
                long assignedId = temp.assignedId;

                //Step 1. get intenvory
                request.requestType = GeneralRequest.RequestType.GetInventory;
                request.AssignedId = temp.assignedId;
                request.CountOnly = false;
                request.IsSplited = false;
                publishProgress(1);
                json = service.webInvoke("POST", request);
                // An empty body is treated like a missing endpoint, as is the not-found text.
                if (json.contains("File or directory not found") || json.equals(""))
                {
                    serverStatus = getString(R.string.no_server_communication);
                    return null;
                }
                else if (json.equals("InvalidHHID"))
                {
                    serverStatus = getString(R.string.invalid_hhid);
                    return null;
                }
                else if (json.equals("AccessDenied"))
                {
                    serverStatus = getString(R.string.access_denied);
                    return null;
                }

                Type listType = new TypeToken<inv_InventoryLine>() {
                }.getType();
                inv_InventoryLine batch = gson.fromJson(json, listType);

                // A null parse result stops the task before any local data is touched.
                if (batch == null)
                {
                    serverStatus = getString(R.string.no_server_communication);
                    return null;
                }


                //Step 2. Get inventory locations
                service = new WebService(Download.this, dbHelper.getValue(SettingKey.ServerURL) + "/api/Batch/MobileGetInventoryLocations/");
                // The same request object is reused for the remaining calls, so fields set here
                // such as HandheldId and Action are also sent with every item page.
                request.HandheldId = Integer.valueOf(dbHelper.getValue(SettingKey.HHID));
                request.requestType = GeneralRequest.RequestType.GetInventoryLocations;
                request.Action = (byte) type;
                request.AssignedId = batch.assignedId;
                request.CountOnly = false;
                request.IsSplited = false;
                publishProgress(2);
                // BatchId and AssignedId come from the downloaded header rather than the local
                // row, so the server identifiers are used for locations and items.
                request.BatchId = batch.inventoryLineId;
                json = service.webInvoke("POST", request);

                if(json.contains("File or directory not found") || json.equals(""))
                {
                    serverStatus = getString(R.string.no_server_communication);
                    return null;
                }
                else if(json.equals("InvalidHHID"))
                {
                    serverStatus = getString(R.string.invalid_hhid);
                    return null;
                }
                else if (json.equals("AccessDenied"))
                {
                    serverStatus = getString(R.string.access_denied);
                    return null;
                }

                // The reply is cut from its first '[' to its first ']', which assumes the array's
                // objects contain no ']' of their own; if no '[' is present substring throws and
                // the catch reports an invalid server response.
                int start = json.indexOf("[");
                int end = json.indexOf("]") + 1;
                listType = new TypeToken<List<Inv_InventoryLineLocation>>() {}.getType();
                List<Inv_InventoryLineLocation> locations = gson.fromJson(json.substring(start, end), listType);

                batch.Locations = new ArrayList<Inv_InventoryLineLocation>();
                batch.Locations.addAll(locations);

                //SYNC ITEMS*****************************
                //Step 3. Get items page by page
                service1 = new WebService(Download.this, dbHelper.getValue(SettingKey.ServerURL) + "/api/Batch/MobileGetInventoryItems/");
                // Items are fetched in pages of 200 up to the header's expected total, for example
                // 450 expected gives StartIndex 0, 200 and 400, three requests; a total of 0 sends
                // no item request and leaves Items empty.
                int totalItems = (int) batch.totalExpected;
                int pageSize = 200;
                request.PageSize = pageSize;
                request.requestType = GeneralRequest.RequestType.GetInventoryItems;
                batch.Items = new ArrayList<inv_InventoryLineItem>();
                batch.MissedItems = new ArrayList<>();
                for (int i = 0; i < totalItems; i += pageSize) {
                    publishProgress(2, i, totalItems);
                    request.StartIndex = i;
                    request.IsSplited = true;
                    json = service1.webInvoke("POST", request);

                    if(json.contains("File or directory not found") || json.equals(""))
                    {
                        serverStatus = getString(R.string.no_server_communication);
                        return null;
                    }
                    else if(json.equals("InvalidHHID"))
                    {
                        serverStatus = getString(R.string.invalid_hhid);
                        return null;
                    }
                    else if (json.equals("AccessDenied"))
                    {
                        serverStatus = getString(R.string.access_denied);
                        return null;
                    }

                    // Each page is extracted with the same first-bracket cut as the locations
                    // reply.
                    start = json.indexOf("[");
                    end = json.indexOf("]") + 1;
                    listType = new TypeToken<List<inv_InventoryLineItem>>() {
                    }.getType();
                    List<inv_InventoryLineItem> items = gson.fromJson(json.substring(start, end), listType);
                    batch.Items.addAll(items);
                }


                String imageurl;
                imageurl = dbHelper.getValue(SettingKey.ServerURL);

                // Item image paths come back relative and are prefixed with the server address;
                // items without a path keep null.
                for (inv_InventoryLineItem item : batch.Items) {
                    if (item.imagePath != null) {
                        item.imagePath = imageurl + "/" + item.imagePath;
                    }
                }


                //Step 4. For types 0 and 2, recount the expected items per location
                if (type == 0 || type == 2) {
                    for (Inv_InventoryLineLocation location : batch.Locations) {
                        location.totalExpected = 0;
                        for (inv_InventoryLineItem item : batch.Items) {
                            if (item.inventoryLineLocationId == location.inventoryLineLocationId) {
                                location.totalExpected += 1;
                            }
                        }
                        location.totalCount = 0;
                        location.totalCaptured = 0;
                        location.status = (byte) 0;
                    }

                }

                // Restores the local row ID and sets type and status 1 before updating, so the
                // update targets the row chosen in the list.
                batch.rowId = rowid;
                batch.type = (byte) type;
                batch.status = (byte) 1;
                batchRepo.Update(batch);
                locationRepo.Create(batch.Locations);
                itemRepo.Create(batch.Items, batch.type);
                System.gc();
                // This status is what onPostExecute needs to navigate; any early return leaves an
                // error message instead.
                serverStatus = "Sync Complete";

            } catch (Exception e) {
                serverStatus = getString(R.string.invalid_server_response);
                publishProgress(8);
                return null;
            }
            return null;
        }

        @Override
        public void onProgressUpdate(Integer... items) {
            if (items[0] == 1) {
                dialog.setTitleText("Loading");
                dialog.setContentText("Connecting to the Server...");
            } else if (items[0] == 2) {
                dialog.setTitleText("Loading");
                dialog.setContentText("Getting Batch...");
            } else if (items[0] == 3) {
                dialog.setTitleText("Loading");
                dialog.setContentText("Getting " + items[1].toString() + " of " + items[2].toString() + " items");
            }
        }

    }

    /**
     * Downloads the list of batches assigned to this handheld and user for the current type,
     * fetches each batch's header for its description, then replaces the local batches of that
     * type and redraws the list.
     */
    private class LoadData extends AsyncTask<Integer, Integer, Void> {

        int type;
        /**
         * Second execute argument: -1 on the automatic load from onCreate and 0 on manual refresh;
         * only 0 shows failures as a toast.
         */
        int flag;

        private final CustomAlertDialog dialog = new CustomAlertDialog(Download.this, 5);

        @Override
        protected void onPreExecute() {
            dialog.setTitleText("Loading");
            dialog.setContentText("Connecting to the server...");
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected void onPostExecute(Void result) {
            if (flag == 0 && !serverStatus.equals("Sync Complete"))
                Utils.showToast(Download.this, serverStatus);
            // The list is redrawn even on failure, so the user sees whatever local batches remain.
            ReBind();
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        @Override
        protected Void doInBackground(Integer... batchType) {
            try {

                WebService service;
                Type listType;

                GeneralRequest request = new GeneralRequest();
                Gson gson = new GsonBuilder().
                        registerTypeAdapter(Date.class, new Utils.JsonDateDeserializer()).
                        create();

                String json;

                type = batchType[0];
                flag = batchType[1];

                // ***********************************************
                // * check connection is ok or not
                // ***********************************************
                ConnectivityManager connectivityManager =
                        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                List<inv_InventoryLine> batchs;

                if (!activeNetInfo.isConnected() && (mobNetInfo == null || !mobNetInfo.isAvailable())) {
                    serverStatus = getString(R.string.no_internet_connection);
                    return null;
                } else {
                    serverStatus = "";
                    publishProgress(4); //Connecting
                }

                service = new WebService(Download.this, dbHelper.getValue(SettingKey.ServerURL) + "/api/Batch/MobileGetInventoryLineListOnly/");
                request.HandheldId = Integer.valueOf(dbHelper.getValue(SettingKey.HHID));
                request.requestType = GeneralRequest.RequestType.GetInventoryLineListOnly;
                request.Action = (byte) type;
                // UserRowId is sent as stored, restricting the list to the signed-in user
                // alongside the handheld ID and batch type.
                request.UserRowId = dbHelper.getValue(SettingKey.UserRowId);
                json = service.webInvoke("POST", request);

                // Unlike the later calls, an empty body is not rejected here; Gson parses it to
                // null, which ends as "No Batch Assigned".
                if(json.contains("File or directory not found"))
                {
                    serverStatus = getString(R.string.no_server_communication);
                    return null;
                }
                else if(json.equals("InvalidHHID"))
                {
                    serverStatus = getString(R.string.invalid_hhid);
                    return null;
                }
                else if (json.equals("AccessDenied"))
                {
                    serverStatus = getString(R.string.access_denied);
                    return null;
                }

                batchs = new ArrayList<inv_InventoryLine>();

                gson = new GsonBuilder().
                        registerTypeAdapter(Date.class, new Utils.JsonDateDeserializer()).
                        create();

                listType = new TypeToken<List<inv_InventoryLine>>() {
                }.getType();

                batchs = gson.fromJson(json, listType);

                if (batchs == null || batchs.size() == 0) {
                    serverStatus = "No Batch Assigned";
                    return null;
                }

                publishProgress(1);

                // List entries carry the server's batchId and batchRowId, which are copied into
                // the fields the rest of the app uses; the local type is the activity's batchType,
                // not the server value.
                for (inv_InventoryLine batch : batchs) {

                    batch.type = (byte) Download.this.batchType;
                    batch.handHeldSearchId = String.valueOf(batch.batchRowId);
                    batch.assignedId = batch.batchId;
                    batch.inventoryLineId = batch.batchId;
                    batch.totalExpected = batch.assetQuantity;

                    //Get Description
                    {
                        //Step 1. get intenvory
                        service = new WebService(Download.this, dbHelper.getValue(SettingKey.ServerURL) + "/api/Batch/MobileGetInventory/");
                        request.requestType = GeneralRequest.RequestType.GetInventory;
                        request.AssignedId = batch.assignedId;
                        request.CountOnly = false;
                        request.IsSplited = false;
                        json = service.webInvoke("POST", request);

                        // Any failure here returns before the delete below, so the existing local
                        // batches stay untouched when the refresh is incomplete.
                        if(json.contains("File or directory not found") || json.equals(""))
                        {
                            serverStatus = getString(R.string.no_server_communication);
                            return null;
                        }
                        else if(json.equals("InvalidHHID"))
                        {
                            serverStatus = getString(R.string.invalid_hhid);
                            return null;
                        }
                        else if (json.equals("AccessDenied"))
                        {
                            serverStatus = getString(R.string.access_denied);
                            return null;
                        }

                        listType = new TypeToken<inv_InventoryLine>() {
                        }.getType();
                        inv_InventoryLine fullBatch = gson.fromJson(json, listType);

                        if (fullBatch == null)
                        {
                            serverStatus = getString(R.string.no_server_communication);
                            return null;
                        }
                        batch.handheldSearchDescription = fullBatch.handHeldSearchId;
                    }

                }

                //Delete batchs
                batchRepo.DeleteByType(Download.this.batchType);

                batchRepo.Create(batchs);
                System.gc();
                serverStatus = "Sync Complete";

            } catch (Exception e) {
                serverStatus = getString(R.string.invalid_server_response);
                publishProgress(8);
                return null;
            }
            return null;
        }

        @Override
        public void onProgressUpdate(Integer... items) {

            // Code 4 is sent after the connectivity check and code 1 after the list parses; codes
            // 2 and 3 show item-paging and last-scan texts.
            if (items[0] == 1) {
                dialog.setTitleText("Loading");
                dialog.setContentText("Getting list...");
            } else if (items[0] == 2) {
                dialog.setTitleText("Loading");
                dialog.setContentText("Getting " + items[1].toString() + " of " + items[2].toString() + " items");
            } else if (items[0] == 3) {
                dialog.setTitleText("Loading");
                dialog.setContentText("Loading Last Scan...");
            } else if (items[0] == 4) {
                dialog.setTitleText("Loading");
                dialog.setContentText("Connecting to the Server...");
            }


        }

    }

}
