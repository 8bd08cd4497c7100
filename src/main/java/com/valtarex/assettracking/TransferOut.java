/*
 * Runs a two-phase asset transfer-out screen: the user scans RFID tags, barcodes or asset IDs into
 * a locally stored draft batch, then checks them against the server and submits the valid ones.
 * Each scan goes through ProcessRFID, which writes an item row, records the key in an in-memory
 * table and posts a refresh message that ends in ReBind. Upload sends the scanned keys to the
 * Process endpoint and replaces the local items with the server's answers, switching setView into
 * the review phase with Valid and Invalid tabs. Save validates the locations and reason, then
 * UploadData posts the valid item row IDs to the TransferOut endpoint and clears the draft. The
 * draft batch always has row ID -2, so Recovery can reload an unfinished transfer when the screen
 * is opened again.
 */
package com.valtarex.assettracking;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ellevio.lib.ATRfidManager;
import com.valtarex.adapters.OnHandleClickListener;
import com.valtarex.adapters.ScannedDataInformation;
import com.valtarex.adapters.TransferOutInvalid;
import com.valtarex.adapters.TransferOutInvalidImage;
import com.valtarex.adapters.TransferOutValid;
import com.valtarex.adapters.TransferOutValidImage;
import com.valtarex.adapters.TransferReasonAdapter;
import com.valtarex.adapters.Utils;
import com.valtarex.adapters.ViewScannedTagListAdapter;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.components.LocationTreeComponent;
import com.valtarex.components.Scanner;
import com.valtarex.components.WikiIcon;
import com.valtarex.db.APIS;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.HHTransferOutItemRepository;
import com.valtarex.db.HHTransferOutRepository;
import com.valtarex.db.LocationRepository;
import com.valtarex.db.TransferReasonRepository;
import com.valtarex.dialogs.PrintReceipt;
import com.valtarex.dialogs.SettingsDialog;
import com.valtarex.dialogs.SortDialog;
import com.valtarex.helper.Constants;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.models.InventoryModel;
import com.valtarex.models.TSLReader;
import com.valtarex.models.TreeItem;
import com.valtarex.models.WikiModel;
import com.valtarex.sync.HHTransferOut;
import com.valtarex.sync.HHTransferOutItem;
import com.valtarex.sync.QuickTransferRequest;
import com.valtarex.sync.QuickTransferResponse;
import com.valtarex.sync.SortLevel;
import com.valtarex.sync.TransferInOutProcessTag;
import com.valtarex.sync.TransferOutItem;
import com.valtarex.sync.TransferOutProcessResponse;
import com.valtarex.sync.TransferReason;
import com.valtarex.sync.WebService;
import com.valtarex.sync.sharedRespository;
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
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import pl.polidea.treeview.TreeStateManager;

/**
 * Implements the scanner component's connection check so the scanner view can reflect whether the
 * shared RFID reader is connected.
 */
public class TransferOut extends AppCompatActivity implements View.OnClickListener, Scanner.TslConnectionChecker {

    /**
     * Tab indexes, matching the order in which onCreate adds the Valid and Invalid tabs; Setstate
     * switches on them.
     */
    public static final int TAB_VALID = 0;
    public static final int TAB_INVALID = 1;
    private final static boolean D = false;
    private boolean SCAN_MODE = true;
    boolean isTextView = true;
    /**
     * Request codes dispatched in onActivityResult; the first three are handed on to
     * ATRfidManager.
     */
    private static final int REQUEST_SELECTBLUETOOTH = 1;
    private static final int REQUEST_CONNECT = 2;
    private static final int REQUEST_ENABLE_BT = 3;
    private static final int REQUEST_SETTINGS = 10;
    private static final int REQUEST_RFID_SETTINGS = 20;
    private static final int READER_INIT = 30;
    /**
     * Request code under which onActivityResult treats a result as a tag-ID barcode and copies it
     * into txtBarcode.
     */
    private static final int BARCODE = 49374;
    /**
     * Passed explicitly to IntentIntegrator for asset ID scans so the result is routed to
     * txtAssetId instead of txtBarcode.
     */
    private static final int BARCODE_ASSET_ID = 49376;

    LinearLayout layoutBarcode;
    ImageView ivScanTagId;
    ImageView ivScanAssetId;
    CheckBox chkReceipt;
    private LinearLayout layoutSave;
    private LinearLayout layoutClear;
    private LinearLayout layoutSort;
    private LinearLayout layoutNext;
    LinearLayout viewScanned;
    LinearLayout viewFound;
    Spinner spReason;
    ListView lstValid;
    ListView lstInValid;
    GridView gdValid;
    GridView gdInValid;

    TextView lblValid;
    TextView lblInValid;
    TextView lblScannedTitle;
    TextView lblScannedValue;
    EditText txtBarcode;
    EditText txtAssetId;
    LocationTreeComponent txtFromLocation;
    LocationTreeComponent txtToLocation;
    TextView lblTitle;
    TextView lblProgressValue;
    Button btnViewScannedTag;
    private WikiIcon wikiIcon;
    TabHost tabHost;
    private BlockingQueue<Runnable> mDecodeWorkQueue;
    ThreadPoolExecutor threadPool;
    private View dividerSort;
    private Scanner scannerLayout;
    /* tag ids already read by the RFID reader */
    private Hashtable<String, Integer> tagHash = new Hashtable<>();
    /* Tree */
    private TreeStateManager<Long> manager = null;
    /**
     * In-memory counters and flags; _state holds the current tab index and _received is true while
     * the review phase is shown.
     */
    private String ItemId = "";
    public long AllExpected = 0;
    public long AllCorrect = 0;
    public long CODE_TYPE = 0;
    int _state = 0;
    boolean _received = false;
    /**
     * Kept false while FirstLoad rebinds the reason spinner so selection callbacks do not write
     * the batch during loading.
     */
    boolean isChange = true;
    /**
     * Repositories share one helper instance; all persistence of the draft batch and its items
     * goes through them.
     */
    DatabaseHelper dbHelper = DatabaseHelper.getInstance(this);
    HHTransferOutRepository batchRepo = new HHTransferOutRepository(dbHelper);
    HHTransferOutItemRepository itemRepo = new HHTransferOutItemRepository(dbHelper);
    LocationRepository locationRepo = new LocationRepository(dbHelper);
    TransferReasonRepository reasonRepo = new TransferReasonRepository(dbHelper);
    /**
     * Result message written by the background upload tasks and read in their onPostExecute; the
     * exact success strings are compared there.
     */
    String serverStatus;
    TransferReasonAdapter reasonAdapter;
    TSLReader tslReader;
    /**
     * Read from settings in onCreate; the value 5001 enables all reader setup and state display in
     * this class.
     */
    private int READER_TYPE;
    /**
     * Receives reader events from the inventory model and also the 4000 refresh message posted by
     * ProcessRFID.
     */
    private WeakHandler<TransferOut> mGenericModelHandler;
    private InventoryModel mModel;
    SettingsDialog settings;
    int PowerLevel;
    SortDialog sort;
    List<SortLevel> levels;
    /* Batch */
    public HHTransferOut Batch;
    /**
     * Scanned tag IDs and asset IDs for the draft; a value of -1 marks an item still in New
     * status, otherwise it is the item's index in Batch.transferOutItems as built by FirstLoad.
     */
    private Hashtable<String, Integer> m_TagTable;
    private Hashtable<String, Integer> m_AssetIdTable;
    /**
     * Raw server rows from the last Process call; the persisted copies are built from the same
     * list.
     */
    private List<TransferOutItem> transferOutItems;
    /**
     * Pending deletions from the scanned-items popup, keyed by tag or asset ID with the adapter
     * index; applied only when the popup's Save is pressed.
     */
    Map<String, Integer> tagsToDeleteList = new HashMap<>();
    Map<String, Integer> assetIdsToDeleteList = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_quick_transfer_out);

        // Both settings must hold integer strings, otherwise Integer.valueOf throws and the
        // activity fails to start.
        READER_TYPE = Integer.valueOf(dbHelper.getValue(DatabaseHelper.SettingKey.RFIDReader));
        PowerLevel = Integer.valueOf(dbHelper.getValue(DatabaseHelper.SettingKey.PowerLevel));

        Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
        lblTitle = findViewById(R.id.lblTitle);
        layoutNext = findViewById(R.id.layoutNext);
        layoutNext.setOnClickListener(this);
        wikiIcon = findViewById(R.id.wikiIcon);
        layoutSave = findViewById(R.id.layoutSave);
        layoutSave.setOnClickListener(this);
        dividerSort = findViewById(R.id.dividerSort);
        layoutClear = findViewById(R.id.layoutClear);
        layoutClear.setOnClickListener(this);
        layoutSort = findViewById(R.id.layoutSort);
        layoutSort.setOnClickListener(this);
        layoutSort.setTag(getString(R.string.icon_sort_asc));
        ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(this);

        btnViewScannedTag = findViewById(R.id.btnViewScannedTag);
        // Opens a full-screen list of every scanned tag ID and asset ID; removals are staged in
        // the two delete maps and only committed by the popup's Save, so Cancel leaves the draft
        // unchanged.
        btnViewScannedTag.setOnClickListener(view -> {
            Dialog dialogView = new Dialog(TransferOut.this);
            dialogView.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogView.setCancelable(false);
            dialogView.setOnCancelListener(null);
            // Cleared on open so deletions staged in an earlier, cancelled popup are not applied
            // now.
            assetIdsToDeleteList.clear();
            tagsToDeleteList.clear();

            // Tag entries carry an empty asset ID and asset entries an empty tag ID, which lets
            // the adapter report which kind is being deleted.
            List<ScannedDataInformation> scannedTagIds = new ArrayList<>();
            for (String key : m_TagTable.keySet()) {
                scannedTagIds.add(new ScannedDataInformation(key, ""));
            }
            for (String key : m_AssetIdTable.keySet()) {
                scannedTagIds.add(new ScannedDataInformation("", key));
            }

            ViewScannedTagListAdapter adapter = new ViewScannedTagListAdapter(TransferOut.this, 0, scannedTagIds);
            View popup = TransferOut.this.getLayoutInflater().inflate(R.layout.popup_scanned_tag_list, null, true);

            LinearLayout layoutCancel = popup.findViewById(R.id.layoutCancel);
            layoutCancel.setOnClickListener(e -> {
                if (dialogView.isShowing()) {
                    tagsToDeleteList.clear();
                    assetIdsToDeleteList.clear();
                    dialogView.dismiss();
                }
            });
            LinearLayout layoutSave = popup.findViewById(R.id.layoutSave);
            // Commits staged deletions to the lookup tables, the item repository and the in-memory
            // item list, then refreshes the scanned count and the main screen.
            layoutSave.setOnClickListener(e -> {
                for (Map.Entry<String, Integer> tag : tagsToDeleteList.entrySet()) {
                    m_TagTable.remove(tag.getKey());
                    itemRepo.DeleteByTagId(Batch.transferOutRowId, tag.getKey());
                    Batch.transferOutItems.remove(tag.getValue());
                }
                for (Map.Entry<String, Integer> tag : assetIdsToDeleteList.entrySet()) {
                    m_AssetIdTable.remove(tag.getKey());
                    itemRepo.DeleteByItemId(Batch.transferOutRowId, tag.getKey());
                    Batch.transferOutItems.remove(tag.getValue());
                }
                lblScannedValue.setText(String.valueOf(m_TagTable.size() + m_AssetIdTable.size()));
                ReBind();
                dialogView.dismiss();
            });
            TextView lblCount = popup.findViewById(R.id.lblCount);
            lblCount.setText(String.valueOf(m_TagTable.size() + m_AssetIdTable.size()));
            ListView lstScannedTags = popup.findViewById(R.id.lstTagIDs);
            lstScannedTags.setAdapter(adapter);
            // The count shown is the table total minus the staged deletions; for example 3 tags
            // and 2 asset IDs with one marked for deletion shows 4.
            adapter.onDeleteButtonClickEvent = (tagId, isTagId, index) -> {
                adapter.removeItem(index);
                adapter.notifyDataSetChanged();
                if (isTagId) {
                    tagsToDeleteList.put(tagId, index);
                } else {
                    assetIdsToDeleteList.put(tagId, index);
                }
                lblCount.setText(String.valueOf(m_TagTable.size() + m_AssetIdTable.size() - (tagsToDeleteList.size() + assetIdsToDeleteList.size())));
            };

            dialogView.setContentView(popup);
            Utils.showFullScreen(dialogView);
        });

        chkReceipt = findViewById(R.id.chkReceipt);

        layoutBarcode = findViewById(R.id.layoutBarcode);

        txtBarcode = findViewById(R.id.txtBarcode);
        // Debounces typed or wedge-scanned input: each change cancels the pending timer and starts
        // a new 2000 ms one, so for example a scanner typing "ABC123" quickly yields one
        // ProcessRFID call about 2 s after the last character.
        txtBarcode.addTextChangedListener(new TextWatcher() {
            private Timer timer = new Timer();

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (timer != null) {
                    timer.cancel();
                }
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // TimerTask runs on a timer thread, so the work below is posted back to the UI
                // thread before touching views.
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        TransferOut.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ProcessRFID(true, false, txtBarcode.getText().toString().toUpperCase());

                                // Clearing the field re-enters this watcher and schedules a fresh
                                // timer; the cancel a few lines down stops that timer, because the
                                // field now refers to it, and leaves it null so the next
                                // beforeTextChanged skips cancelling.
                                txtBarcode.setText("");
                                ReBind();

                                timer.cancel();
                                timer = null;
                            }
                        });
                    }
                }, 2000);
            }
        });

        txtAssetId = findViewById(R.id.txtAssetId);
        // Same 2000 ms debounce as the tag field, but the text is processed as an asset ID.
        txtAssetId.addTextChangedListener(new TextWatcher() {
            private Timer timer = new Timer();

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (timer != null) {
                    timer.cancel();
                }
            }

            @Override
            public void afterTextChanged(final Editable s) {
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        TransferOut.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ProcessRFID(true, true, txtAssetId.getText().toString().toUpperCase());

                                txtAssetId.setText("");
                                ReBind();

                                timer.cancel();
                                timer = null;
                            }
                        });
                    }
                }, 2000);
            }
        });

        ivScanTagId = findViewById(R.id.ivScanTagId);
        ivScanTagId.setOnClickListener(this);

        ivScanAssetId = findViewById(R.id.ivScanAssetId);
        ivScanAssetId.setOnClickListener(this);

        viewScanned = findViewById(R.id.viewScanned);
        viewFound = findViewById(R.id.viewFound);

        // setup tab
        tabHost = findViewById(android.R.id.tabhost);
        tabHost.setup();

        TabHost.TabSpec tabSpec;
        tabSpec = tabHost.newTabSpec("Valid");
        tabSpec.setIndicator("Valid");
        tabSpec.setContent(R.id.tabValid);

        TabHost.TabSpec tabSpec2 = tabHost.newTabSpec("InValid");
        tabSpec2.setIndicator("InValid");
        tabSpec2.setContent(R.id.tabInValid);

        tabHost.addTab(tabSpec);
        tabHost.addTab(tabSpec2);

        // Styles every tab header as unselected and lets the title wrap to two lines, which the
        // "Valid\n count" labels set in ReBind need.
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            tabHost.getTabWidget().getChildAt(i).setBackground(getResources().getDrawable(R.drawable.tab_not_selected)); // set unselected tab background

            View tv = tabHost.getTabWidget().getChildTabViewAt(i);

            if (tv != null) {
                View tabTextView = tv.findViewById(android.R.id.title);
                if (tabTextView instanceof TextView) {
                    ((TextView) tabTextView)
                            .setGravity(Gravity.CENTER);
                    ((TextView) tabTextView)
                            .setSingleLine(false);
                    tabTextView.getLayoutParams().height = LinearLayout.LayoutParams.MATCH_PARENT;
                    tabTextView.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
                }
            }
        }

        tabHost.getTabWidget().setCurrentTab(0); // set the default tab
        tabHost.getTabWidget().getChildAt(0).setBackground(getResources().getDrawable(R.drawable.tab_selected)); // setting default tab selected background color

        tabHost.getTabWidget().getChildAt(0).setFocusable(false);
        // Repaints all tab headers, highlights the current one, then lets Setstate adjust the
        // toolbar for that tab.
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // reset all tab backgrounds before highlighting the current tab
                for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
                    tabHost.getTabWidget().getChildAt(i).setBackground(getResources().getDrawable(R.drawable.tab_not_selected));
                }

                tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).setBackground(getResources().getDrawable(R.drawable.tab_selected));

                Setstate(tabHost.getCurrentTab());
            }
        });

        Setstate(0);
        // list box
        lblScannedValue = findViewById(R.id.lblScannedValue);
        lblScannedTitle = findViewById(R.id.lblScannedTitle);
        // The tags hold format strings that ReBind fills with the valid and invalid counts, for
        // example "Valid\n 7 ".
        lblValid = tabHost.getTabWidget().getChildAt(0).findViewById(android.R.id.title);
        lblValid.setTag("Valid\n %1$d ");

        lblInValid = tabHost.getTabWidget().getChildAt(1).findViewById(android.R.id.title);
        lblInValid.setTag("Invalid\n %1$d ");

        lstValid = findViewById(R.id.lstValid);
        lstInValid = findViewById(R.id.lstInValid);
        gdValid = findViewById(R.id.gdValid);
        gdInValid = findViewById(R.id.gdInValid);

        // isTextView is initialised true and not changed here, so the list views are the ones
        // normally shown and the grids stay hidden.
        if (isTextView) {
            gdValid.setVisibility(View.GONE);
            gdInValid.setVisibility(View.GONE);
            lstValid.setVisibility(View.VISIBLE);
            lstInValid.setVisibility(View.VISIBLE);
        } else {
            gdValid.setVisibility(View.VISIBLE);
            gdInValid.setVisibility(View.VISIBLE);
            lstValid.setVisibility(View.GONE);
            lstInValid.setVisibility(View.GONE);
        }

        txtFromLocation = findViewById(R.id.txtFromLocation);
        // Takes the first selected location ID and persists the batch immediately, so the choice
        // survives a restart of the screen; the ID must parse as a long.
        txtFromLocation.OnLocationSelected = new LocationTreeComponent.LocationSelectedEvent() {
            @Override
            public void OnLocationSelected(List<String> loclist, List<String> locationIds) {
                Batch.fromLocationId = Long.valueOf(locationIds.get(0));
                batchRepo.Update(Batch);
            }

            @Override
            public void onDismissed() {

            }
        };
        txtToLocation = findViewById(R.id.txtToLocation);
        txtToLocation.OnLocationSelected = new LocationTreeComponent.LocationSelectedEvent() {
            @Override
            public void OnLocationSelected(List<String> loclist, List<String> locationIds) {
                Batch.toLocationId = Long.valueOf(locationIds.get(0));
                batchRepo.Update(Batch);
            }

            @Override
            public void onDismissed() {
            }
        };

        spReason = findViewById(R.id.spReason);

        // Loads or creates the draft batch on a background thread; its results reach the UI
        // through FirstLoad and onPostExecute.
        new LoadData().execute();

        setTslReader();
        mDecodeWorkQueue = new LinkedBlockingQueue<>();
        // Scanner setup must finish before setView, which changes the scanner layout's visibility.
        threadPool = new ThreadPoolExecutor(1000, 1000, 1, TimeUnit.SECONDS, mDecodeWorkQueue);
        setScanner();

        // Starts in the scanning phase.
        setView(false);
    }

    /**
     * For reader type 5001, reuses the reader kept in sharedRespository when it still has a
     * commander, otherwise creates a new one, then hooks up responders and the inventory model.
     */
    private void setTslReader() {
        if (READER_TYPE == 5001) { // TSL reader
            TSLReader tslDevice = sharedRespository.TSLDevice;
            if (tslDevice == null || tslDevice.getCommander() == null) {
                tslReader = new TSLReader(this, false);
            } else {
                tslReader = tslDevice;
                // The shared reader was created for another screen, so it is re-pointed at this
                // activity.
                tslReader.changeContext(this);
            }

            AsciiCommander commander = tslReader.getCommander();

            commander.addResponder(new LoggerResponder());
            commander.addSynchronousResponder();

            setInventoryTslListener();
        }
    }

    /**
     * Routes inventory model messages to this activity through a weak handler, which ends in
     * notifyHandler.
     */
    private void setInventoryTslListener() {
        initModelHandler();
        mModel = InventoryModel.getInstance();
        mModel.setCommander(tslReader.getCommander());
        mModel.setHandler(mGenericModelHandler);
    }

    /**
     * Wires the scanner view: the RFID action opens reader setup, the camera action starts a tag
     * barcode scan, and switching to RFID hides the manual barcode fields.
     */
    private void setScanner() {
        scannerLayout = findViewById(R.id.scanner);
        scannerLayout.setScannerTypeSwitchListener(this);
        scannerLayout.setScannerCallback(new Scanner.ScannerCallback() {
            @Override
            public void onScanRfidClicked() {
                Intent RFIDSetup = new Intent(getApplicationContext(), RFIDSetup.class);
                startActivity(RFIDSetup);
            }

            @Override
            public void onScanCameraClicked() {
                scanTagId();
            }

            @Override
            public void scannerTypeSwitchChangedListener(boolean scannerIsRFID) {
                layoutBarcode.setVisibility(scannerIsRFID ? View.GONE : View.VISIBLE);
            }
        });

        setIvRfidByConnectivity();
    }

    private void setIvRfidByConnectivity() {
        scannerLayout.setIvRfidByConnectivity(isTslReaderConnected());
    }

    @Override
    public synchronized void onResume() {
        super.onResume();

        // Enables inventory only while the reader is connected, then refreshes the title, output
        // power and connection icon.
        if (mModel != null) mModel.setEnabled(isTslReaderConnected());
        displayReaderState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The commander may be shared with later screens through sharedRespository, so this
        // screen's responders are removed when it is destroyed.
        if (READER_TYPE == 5001)
            tslReader.getCommander().clearResponders();

        try {
            super.onStop();
        } catch (IllegalStateException e) {
            Helper.logDebug("TransferOut", "inside exception, e is " + e.toString());
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivScanTagId) {
            scanTagId();
        } else if (view.getId() == R.id.ivScanAssetId) {
            new IntentIntegrator(this).setRequestCode(BARCODE_ASSET_ID).initiateScan();
        } else if (view.getId() == R.id.layoutNext) {
            if (lblScannedValue.getText().equals("0")) {
                Utils.showToast(TransferOut.this, "Please scan some items first");
                return;
            }
            // Next sends the scanned keys to the server for validation; on success the screen
            // moves to the review phase.
            new Upload().execute();
        } else if (view.getId() == R.id.layoutSave) {
            if (lblScannedValue.getText().equals("0")) {
                Utils.showToast(TransferOut.this, "Please scan some items first");
                return;
            }

            // Checks run in order and stop at the first failure: from location set and positive,
            // to location set, the two locations different, a reason chosen, and at least one
            // valid asset.
            if (Batch.fromLocationId == null || Batch.fromLocationId <= 0 || txtFromLocation.getText().toString().trim().equals("Select")) {
                Utils.showToast(TransferOut.this, "Please select Transfer Out From Location");
                return;
            }

            if (Batch.toLocationId == null || txtToLocation.getText().toString().trim().equals("Select")) {
                Utils.showToast(TransferOut.this, "Please select Transfer Out To Location");
                return;
            }

            // Compared with longValue so two equal IDs held in different Long objects still count
            // as the same location.
            if (Batch.fromLocationId.longValue() == Batch.toLocationId.longValue()) {
                Utils.showToast(TransferOut.this, "Transfer From location cannot be same as Transfer To Location");
                return;
            }

            // The spinner tag is null while the "Select" placeholder is chosen; BindListBoxes and
            // the selection listener keep it that way.
            if (spReason.getTag() == null) {
                Utils.showToast(TransferOut.this, "Please select a transfer reason");
                return;
            }

            if (itemRepo.countValidAssets(Batch.transferOutRowId) == 0) {
                Utils.showToast(TransferOut.this, "There are no valid assets");
                return;
            }

            CustomAlertDialog dialog = new CustomAlertDialog(this, 3)
                    .setTitleText("Confirm")
                    .setContentText("Are you sure you want to submit?")
                    .showCancelButton(true)
                    .setConfirmText("Yes")
                    .setConfirmClickListener(new CustomAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(CustomAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();

                            // Runs only after the user confirms; submits the validated items and
                            // clears the draft on success.
                            new UploadData().execute();
                        }
                    })
                    .setCancelText("No")
                    .setCancelClickListener(new CustomAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(CustomAlertDialog sDialog) {
                            sDialog.cancel();
                        }
                    });
            dialog.show();
        } else if (view.getId() == R.id.layoutClear) {
            CustomAlertDialog dialog = new CustomAlertDialog(TransferOut.this, 3)
                    .setTitleText("Confirm")
                    .setContentText("Clear all scanned tags?")
                    .showCancelButton(true)
                    .setConfirmText("Yes")
                    .setConfirmClickListener(new CustomAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(CustomAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();

                            ClearScan();
                        }
                    })
                    .setCancelText("No")
                    .setCancelClickListener(new CustomAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(CustomAlertDialog sDialog) {
                            sDialog.cancel();
                        }
                    });
            dialog.show();
        } else if (view.getId() == R.id.layoutSort) {
            // The three sortable columns, in the same order as the indexes that handleItem's 7000
            // branch maps back to column names.
            List<String> sortLevels = new ArrayList<>();
            sortLevels.add("HHTransferOutItem.ItemTypeName");
            sortLevels.add("HHTransferOutItem.LocationName");
            sortLevels.add("HHTransferOutItem.Description");
            sort = new SortDialog(sortLevels, levels, mItemClickListener);
            sort.create(this, layoutSort);
        } else if (view.getId() == R.id.ivBack) {
            onBackPressed();
        }
    }

    private void scanTagId() {
        new IntentIntegrator(this).initiateScan();
    }

    @Override
    public void onBackPressed() {
        if (_received) {
            setView(false);
        } else {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_SELECTBLUETOOTH:
            case REQUEST_CONNECT:
            case REQUEST_ENABLE_BT:
                // Bluetooth selection, connect and enable results belong to ATRfidManager; a
                // successful connect or enable is also announced with a toast.
                ATRfidManager.onActivityResult(requestCode, resultCode, data);
                if ((requestCode == REQUEST_CONNECT || requestCode == REQUEST_ENABLE_BT)
                        && resultCode == RESULT_OK)
                    Toast.makeText(this, "Connecting...", Toast.LENGTH_LONG).show();
                break;
            case REQUEST_SETTINGS:
                if (resultCode == RESULT_OK) {
                    tslReader.connectToDevice(data, true);
                }
                setIvRfidByConnectivity();
                break;
            case REQUEST_RFID_SETTINGS:
                if (resultCode == RESULT_OK) {
                    tslReader.connectToDevice(data, false);
                }
                setIvRfidByConnectivity();
                break;
            case READER_INIT:
                if (resultCode != RESULT_OK) {
                    tslReader.bluetoothNotAvailableError("Bluetooth was not enabled\nApplication Quitting...");
                }
                break;
            // A tag barcode result is copied into txtBarcode, where the text watcher processes it
            // after its 2 s delay.
            case BARCODE:
                IntentResult result = IntentIntegrator.parseActivityResult(
                        requestCode, resultCode, data);

                if (result != null) {

                    String contents = result.getContents();
                    if (contents != null) {
                        txtBarcode.setText(contents);
                        txtBarcode.setSelection(txtBarcode.getText().length());
                    }
                } else {
                    Toast.makeText(getApplicationContext(),
                            "No scan data received!", Toast.LENGTH_SHORT).show();
                }
                break;

            // An asset ID barcode result goes into txtAssetId and is processed by that field's
            // watcher in the same way.
            case BARCODE_ASSET_ID:
                IntentResult result2 = IntentIntegrator.parseActivityResult(
                        resultCode, data);

                if (result2 != null) {
                    String contents = result2.getContents();
                    if (contents != null) {
                        txtAssetId.setText(contents);
                        txtAssetId.setSelection(txtAssetId.getText().length());
                    }
                } else {
                    Toast.makeText(getApplicationContext(),
                            "No scan data received!", Toast.LENGTH_SHORT).show();
                }
                break;

            default:
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initModelHandler() {
        mGenericModelHandler = new WeakHandler<TransferOut>(this) {
            @Override
            public void handleMessage(Message msg, TransferOut target) {
                notifyHandler(msg.what, msg.obj);
            }
        };
    }

    /**
     * Handles reader events: code 2 carries reader text, code 3 a ready message, and 4000 is the
     * refresh ProcessRFID posts; each branch swallows its own exceptions.
     */
    void notifyHandler(int event_code, Object obj) {
        switch (event_code) {

            case 2: // data received from the reader
                try {
                    String data = (String) obj;
                    if (data.startsWith("ER:")) {
                        // reader errors are ignored
                    } else if (data.startsWith("Battery:")) {
                        // Parses the number after the first colon, so "Battery:85" gives 85; it is
                        // forwarded only while the settings dialog exists.
                        int battery = Integer.valueOf(data.substring(data.indexOf(":") + 1));

                        if (settings != null) {
                            settings.checkBattery(battery);
                        }
                    } else if (data.startsWith("BC:")) {

                        // Barcode reads from the reader are treated like typed tag IDs, with
                        // newlines stripped and duplicate warnings shown.
                        data = data.substring(data.indexOf(":") + 1);
                        ProcessRFID(true, false, data);
                    } else if (data.startsWith("Inventory") || data.startsWith("EX:")) {
                        // status responses are ignored
                    } else {
                        // Any fresh tag read during the review phase returns the screen to
                        // scanning.
                        if (_received) {
                            setView(false);
                        }

                        // tagHash drops repeated reads of the same tag before they reach
                        // ProcessRFID; it is only emptied by ClearScan.
                        if (tagHash.containsKey(data)) return;

                        tagHash.put(data, -1);

                        ProcessRFID(false, false, data);
                    }

                } catch (Exception e) {
                    // ignored
                }
                break;

            case 3: // reader ready to scan
                try {
                    Toast.makeText(TransferOut.this, (String) obj, Toast.LENGTH_SHORT).show();
                    displayReaderState();
                } catch (Exception e) {
                    // ignored
                }
                break;
            case 4000: // refresh the lists
                try {
                    ReBind();
                } catch (Exception e) {
                    // ignored
                }
                break;
        }
    }

    /**
     * Builds the title from the reader's connection state; when connected it reapplies the stored
     * output power and publishes the reader through sharedRespository so other screens reuse it.
     */
    private void displayReaderState() {
        String sRdr = "";
        boolean deviceConnected = false;
        if (READER_TYPE == 5001) {
            sRdr = "Reader: "
                    + (tslReader.getCommander().isConnected() ? tslReader.getCommander().getConnectedDeviceName() : "Disconnected");
            deviceConnected = tslReader.getCommander().isConnected();
            if (deviceConnected) {
                mModel.getCommand().setOutputPower(PowerLevel);
                mModel.updateConfiguration();
            }
        }

        TransferOut.this.setTitle(sRdr);

        if (deviceConnected)
            sharedRespository.TSLDevice = tslReader;

        setIvRfidByConnectivity();
    }

    /**
     * Adds one scanned key to the draft: ignores empty input and keys already in the matching
     * table, writes a New item row, records the key with -1, bumps totalExpected, saves the batch
     * and posts a 4000 message so ReBind runs on the handler.
     */
    public void ProcessRFID(boolean fromInput, boolean isAssetId, String tagId) {
        if (tagId.equals(""))
            return;

        // Typed or barcode input can end in a newline; reader-sourced tags are used as they
        // arrive.
        if (fromInput)
            tagId = tagId.replace("\n", "");

        boolean exists = false;
        String field = "";
        if (isAssetId) {
            exists = m_AssetIdTable.containsKey(tagId);
            if (exists)
                field = "Asset ID";
        } else {
            exists = m_TagTable.containsKey(tagId);
            if (exists)
                field = "Tag ID";
        }

        // Duplicate warnings appear only for manual or barcode input, so repeated RFID reads stay
        // silent.
        if (exists) {
            if (fromInput)
                Utils.showToast(TransferOut.this, "This " + field + " has already been scanned");

            return;
        }

        HHTransferOutItem model = new HHTransferOutItem();

        if (isAssetId)
            model.itemId = tagId;
        else
            model.tagId = tagId;

        model.transferOutRowId = Batch.transferOutRowId;
        model.isOut = true;
        model.qty = 1.0D;
        model.SetStatus(HHTransferOutItem.TRFOutStatus.New);

        itemRepo.Create(model, String.valueOf(Batch.transferOutRowId));

        if (isAssetId)
            m_AssetIdTable.put(tagId, -1);
        else
            m_TagTable.put(tagId, -1);

        Batch.transferOutItems.add(model);
        Batch.totalExpected = Batch.totalExpected + 1;

        batchRepo.Update(Batch);

        Message message = mGenericModelHandler.obtainMessage(4000, fromInput);
        mGenericModelHandler.sendMessage(message);
    }

    /**
     * The draft always uses row ID -2, which is the ID Recovery looks up, so at most one unsent
     * transfer is resumed.
     */
    void createNewTransfer() {
        Batch = new HHTransferOut();
        Batch.transferOutId = "2";
        Batch.transferOutRowId = -2L;
        Batch.handheldId = Long.valueOf(dbHelper.getValue(DatabaseHelper.SettingKey.HHID));
        Batch.totalExpected = 0L;
        Batch.isTransferOutScan = true;

        batchRepo.Create(Batch);
        Batch.transferOutItems = new ArrayList<>();

        m_TagTable = new Hashtable<>();
        m_AssetIdTable = new Hashtable<>();
    }

    /**
     * Switches between the scanning phase (false) and the review phase (true): scan controls and
     * Next versus results, Save and Sort, and a matching help link; the to-location picker is
     * cleared on every switch.
     */
    void setView(boolean value) {
        _received = value;

        String wikiLink = _received ? "https://wiki.assettracker.example/wiki_workforce/mediawiki-1.34.1/index.php/Asset_Transfer_mobile#How_To_Perform_Transfer-Out_function_with_the_Mobile" : "https://wiki.assettracker.example/wiki_workforce/mediawiki-1.34.1/index.php/Asset_Transfer_mobile#Transfer-Out";
        setWikiIcon(wikiLink);

        scannerLayout.setVisibility(_received ? View.GONE : View.VISIBLE);
        layoutBarcode.setVisibility(_received ? View.GONE : View.VISIBLE);
        viewScanned.setVisibility(_received ? View.GONE : View.VISIBLE);
        layoutNext.setVisibility(_received ? View.GONE : View.VISIBLE);

        viewFound.setVisibility(_received ? View.VISIBLE : View.GONE);
        layoutSave.setVisibility(_received ? View.VISIBLE : View.GONE);

        layoutSort.setVisibility(_received ? View.VISIBLE : View.GONE);
        dividerSort.setVisibility(_received ? View.VISIBLE : View.GONE);

        txtToLocation.clear();
    }

    /**
     * Sort is offered only on the Valid tab; the keyboard is hidden on any tab change.
     */
    void Setstate(int status) {
        _state = status;

        switch (_state) {
            case TAB_VALID:
                layoutSort.setVisibility(View.VISIBLE);
                Utils.hideSoftKeyboard(this);
                break;
            case TAB_INVALID:
                layoutSort.setVisibility(View.GONE);
                Utils.hideSoftKeyboard(this);
                break;
        }
    }

    /* Call to bind listbox */
    void BindListBoxes() {
        // Transfer Reason
        List<TransferReason> reasonList = new ArrayList<>();
        TransferReason trReason = new TransferReason();
        trReason.reasonId = "-1";
        trReason.reasonName = "Select";
        reasonList.add(trReason);
        reasonList.addAll(reasonRepo.SelectAll());

        reasonAdapter = new TransferReasonAdapter(TransferOut.this, android.R.layout.simple_spinner_item, reasonList);

        spReason.setAdapter(reasonAdapter);
        spReason.setSelection(0);
        spReason.setTag(null);

        spReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                // The adapter's init flag swallows the first selection callback after binding, so
                // the initial placeholder selection does not overwrite Batch.reasonId.
                if (reasonAdapter.init) {
                    reasonAdapter.init = false;
                    return;
                }

                reasonAdapter.selected = position;

                if (isChange) {
                    TransferReason trReason = reasonAdapter.getItem(position);
                    // Choosing the placeholder clears both the tag and the batch reason; any other
                    // row stores its ID in both, and the batch is saved either way.
                    if (trReason.reasonId.equals("-1")) {
                        spReason.setTag(null);
                        Batch.reasonId = null;
                    } else {
                        spReason.setTag(trReason.reasonId);
                        Batch.reasonId = trReason.reasonId;
                    }
                    batchRepo.Update(Batch);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /* Load Data */
    public void Recovery() {
        levels = Utils.initSort("HHTransferOutItem.ItemTypeName");
        HHTransferOut temp = batchRepo.SelectByTransferOutRowId(-2L);

        if (temp == null) {
            createNewTransfer();
        } else {
            Batch = temp;
            Batch.transferOutItems = new ArrayList<>();
            if (Batch.transferOutItems != null) {
                List<HHTransferOutItem> itemList = itemRepo.SelectByTransferOutRowId(Batch.transferOutRowId);

                if (itemList != null && itemList.size() != 0) {
                    Batch.transferOutItems.addAll(itemList);
                }
            }
        }

        // Posted before doInBackground returns, so FirstLoad runs ahead of LoadData.onPostExecute
        // on the UI thread.
        runOnUiThread(this::FirstLoad);
    }

    /**
     * Rebuilds the lookup tables from the stored items and restores the reason spinner and
     * location pickers from the batch.
     */
    public void FirstLoad() {
        if (Batch == null) return;

        /* Table Update */

        m_TagTable = new Hashtable<>();
        m_AssetIdTable = new Hashtable<>();
        AllCorrect = 0;
        AllExpected = 0;

        if (Batch.transferOutItems != null && Batch.transferOutItems.size() != 0) {
            int index = 0;
            // An item goes into the asset table under its upper-cased asset ID; if it has no asset
            // ID, or that ID is already present, its tag ID is used instead. The value is -1 for
            // New items or the item's position in the list, for example the third item with status
            // Ok gets 2.
            for (HHTransferOutItem d : Batch.transferOutItems) {
                if (d.itemId.isEmpty() || m_AssetIdTable.containsKey(d.itemId.toUpperCase())) {
                    if (!d.tagId.isEmpty()) {
                        if (!m_TagTable.containsKey(d.tagId.toUpperCase()))
                            m_TagTable.put(d.tagId.toUpperCase(), d.HasStatus(HHTransferOutItem.TRFOutStatus.New) ? -1 : index);
                    }
                } else
                    m_AssetIdTable.put(d.itemId.toUpperCase(), d.HasStatus(HHTransferOutItem.TRFOutStatus.New) ? -1 : index);
                index++;
            }
        }

        isChange = false;
        BindListBoxes();

        System.gc();
        // The from location is restored only when the draft already has items and a positive
        // stored ID.
        if (Batch.transferOutItems.size() > 0 && Batch.fromLocationId != null && Batch.fromLocationId > 0) {
            TreeItem location = locationRepo.selectById(Math.toIntExact(Batch.fromLocationId));
            txtFromLocation.setTag(location.getId());
            txtFromLocation.setLocation(location.getName(), String.valueOf(location.getId()));
        }

        // A stored to location of 0 or -1 counts as unset.
        if (Batch.toLocationId != null && Batch.toLocationId > 0) {
            TreeItem location = locationRepo.selectById(Math.toIntExact(Batch.toLocationId));
            txtToLocation.setText(location.getName());
            txtToLocation.setTag(location.getId());
        }
        System.gc();

        isChange = true;
    }

    /* ReBind listbox */
    public void ReBind() {
        if (Batch == null || Batch.transferOutItems == null) return;

        if (!_received) {//user still scanning items
            long totalScanned = m_TagTable.size() + m_AssetIdTable.size();
            if(totalScanned == 0) {
                lblScannedValue.setVisibility(View.GONE);
                lblScannedTitle.setText(getString(R.string.PleaseScan));
                btnViewScannedTag.setVisibility(View.GONE);
            } else {
                lblScannedValue.setText(String.valueOf(totalScanned));
                lblScannedValue.setVisibility(View.VISIBLE);
                lblScannedTitle.setText(getString(R.string.totalscanned));
                btnViewScannedTag.setVisibility(View.VISIBLE);
            }

        } else {
            int cntValid = itemRepo.countValidAssets(Batch.transferOutRowId);

            lblValid.setText(String.format(lblValid.getTag().toString(), cntValid));
            // The invalid count is derived, not queried: with 10 items of which 7 are valid, the
            // tabs read 7 and 3.
            lblInValid.setText(String.format(lblInValid.getTag().toString(), Batch.transferOutItems.size() - cntValid));

            if (isTextView) {
                // Adapters are recreated on every call, so each rebind reflects the current rows
                // and sort order.
                TransferOutValid adapterValid = new TransferOutValid(this, itemRepo.SelectByBatchID(Batch.transferOutRowId, true, levels), 0, mItemClickListener);
                lstValid.setAdapter(adapterValid);

                TransferOutInvalid adapterInvalid = new TransferOutInvalid(this, itemRepo.SelectByBatchID(Batch.transferOutRowId, false, levels), 0, mItemClickListener);
                lstInValid.setAdapter(adapterInvalid);
            } else {
                TransferOutValidImage adapterValid = new TransferOutValidImage(this, itemRepo.SelectByBatchID_g_ItemId(Batch.transferOutRowId, true, levels), 0, mItemClickListener);
                gdValid.setAdapter(adapterValid);

                TransferOutInvalidImage adapterInvalid = new TransferOutInvalidImage(this, itemRepo.SelectByBatchID_g_ItemId(Batch.transferOutRowId, false, levels), 0, mItemClickListener);
                gdInValid.setAdapter(adapterInvalid);
            }
        }
    }

    /**
     * Removes the stored draft and its items from the database; the in-memory batch is left as it
     * is.
     */
    public void DeleteBatch() {
        if (Batch == null)
            return;

        if (Batch.transferOutItems != null)
            itemRepo.DeleteByTransferOutRowId(Batch.transferOutRowId);

        batchRepo.DeleteByTransferOutRowId(Batch.transferOutRowId);
    }

    /* Clear */
    public void ClearScan() {
        tagHash = new Hashtable<>();

        itemRepo.DeleteByTransferOutRowId(Batch.transferOutRowId);
        Batch.transferOutItems = new ArrayList<>();
        Batch.totalExpected = 0L;
        batchRepo.Update(Batch);

        Batch.transferOutItems = new ArrayList<>();
        m_TagTable = new Hashtable<>();
        m_AssetIdTable = new Hashtable<>();
        AllCorrect = 0;

        txtFromLocation.setText(getString(R.string.select));
        txtToLocation.setText(getString(R.string.select));
        spReason.setSelection(0);
        // Zero counts as unset: Save rejects a from location that is not positive, and FirstLoad
        // restores only positive IDs.
        Batch.fromLocationId = 0L;
        Batch.toLocationId = 0L;
        Batch.reasonId = "";
        lblScannedValue.setText("0");

        setView(false);
        ReBind();
        System.gc();
    }

    private ImageView ivBack;
    /**
     * Callback from the result adapters and sort dialog; the three delete actions reload the item
     * list from the repository so the size-based invalid count in ReBind stays in step.
     */
    OnHandleClickListener mItemClickListener = new OnHandleClickListener() {
        @Override
        public void handleItem(int actionType, List<String> objectList) {
            if (actionType == 0) {
                itemRepo.DeleteByTransferOutItemRowId(objectList.get(0), objectList.get(1));

                Batch.transferOutItems = itemRepo.SelectByTransferOutRowId(Batch.transferOutRowId);
                ReBind();
            } else if (actionType == 1) {
                itemRepo.DeleteByItemId(objectList.get(0), objectList.get(1));

                Batch.transferOutItems = itemRepo.SelectByTransferOutRowId(Batch.transferOutRowId);
                ReBind();
            } else if (actionType == 2) {
                itemRepo.DeleteByCategory_Location_Desc(objectList.get(0), objectList.get(1), objectList.get(2), objectList.get(3));

                Batch.transferOutItems = itemRepo.SelectByTransferOutRowId(Batch.transferOutRowId);
                ReBind();
            } else if (actionType == 7000) {
                // Maps the sort dialog's indexes to column names: the first level picks from three
                // columns, the second also allows "SELECT" at index 0, and "0" means ascending.
                // For example ["1","0","0","1"] sorts by location ascending with the second level
                // set to SELECT and descending.
                if (objectList.get(0).equals("0")) {
                    levels.get(0).Content = "HHTransferOutItem.ItemTypeName";
                } else if (objectList.get(0).equals("1")) {
                    levels.get(0).Content = "HHTransferOutItem.LocationName";
                } else if (objectList.get(0).equals("2")) {
                    levels.get(0).Content = "HHTransferOutItem.Description";
                }

                levels.get(0).Order = objectList.get(1).equals("0") ? " ASC " : " DESC ";

                if (objectList.get(2).equals("0")) {
                    levels.get(1).Content = "SELECT";
                } else if (objectList.get(2).equals("1")) {
                    levels.get(1).Content = "HHTransferOutItem.ItemTypeName";
                } else if (objectList.get(2).equals("2")) {
                    levels.get(1).Content = "HHTransferOutItem.LocationName";
                } else if (objectList.get(2).equals("3")) {
                    levels.get(1).Content = "HHTransferOutItem.Description";
                }

                levels.get(1).Order = objectList.get(3).equals("0") ? " ASC " : " DESC ";
                ReBind();
            } else if (actionType == 1031) {
                // Settings action: takes the power level from the settings dialog, persists it
                // with the scan mode, and reapplies it through displayReaderState.
                PowerLevel = settings.Powerlevel;
                dbHelper.setValue(DatabaseHelper.SettingKey.ScanMode, String.valueOf(SCAN_MODE));
                dbHelper.setValue(DatabaseHelper.SettingKey.PowerLevel, String.valueOf(PowerLevel));

                // reset hardware again...
                displayReaderState();
            }
        }
    };

    @Override
    public boolean isTslReaderConnected() {
        return tslReader != null && tslReader.isConnected();
    }

    /**
     * On a commander message, shows its reason, refreshes the reader display and, when connected,
     * resets and reconfigures the device.
     */
    private final BroadcastReceiver mCommanderMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String reason = intent.getStringExtra("reason_key");
            // Update display to show reason

            Toast.makeText(context, reason, Toast.LENGTH_SHORT).show();

            displayReaderState();

            if (isTslReaderConnected()) {
                mModel.resetDevice();
                mModel.updateConfiguration();
            }
        }
    };

    private void setWikiIcon(String link) {
        wikiIcon.setWikiModel(new WikiModel(link, getString(R.string.transfer_out)));
    }

    /**
     * First network step: sends every scanned tag ID and asset ID to the Process endpoint and, on
     * a usable reply, replaces the draft's items with the server's validated rows.
     */
    private class Upload extends AsyncTask<Void, Integer, Void> {
        private final CustomAlertDialog dialog = new CustomAlertDialog(TransferOut.this, 5);

        protected void onPreExecute() {
            dialog.setTitleText("Uploading");
            dialog.setContentText("Please wait...");
            dialog.setCancelable(false);
            dialog.show();
        }

        protected void onPostExecute(Void result0) {
            // Success is recognised only by this exact string, which doInBackground sets when the
            // reply contains data.
            if (serverStatus.equals("Submit data finished successfully")) {
                setView(true);

                ReBind();
            } else {
                Utils.showToast(TransferOut.this, serverStatus);
            }

            if (dialog.isShowing())
                dialog.dismiss();
        }

        protected Void doInBackground(Void... arg0) {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Proceeds when Wi-Fi is connected or mobile data is available; otherwise it reports
            // no connection without calling the server.
            if (!(wifiNetwork.isConnected()) && (mobileNetwork == null || !(mobileNetwork.isAvailable()))) {
                serverStatus = getString(R.string.no_internet_connection);
                return null;
            }

            String temp = dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/api/TransferOutIn/Process/";
            WebService webService = new WebService(TransferOut.this, temp);

            String jsonString;
            TransferInOutProcessTag scanobj = new TransferInOutProcessTag();

            for (String tagId : Collections.list(m_TagTable.keys())) {
                scanobj.tagIds.add(tagId);
            }

            for (String assetId : Collections.list(m_AssetIdTable.keys())) {
                scanobj.itemIds.add(assetId);
            }

            jsonString = webService.webInvoke("POST", scanobj);

            // Known plain-text replies are turned into specific messages before any JSON parsing.
            if (jsonString.contains("File or directory not found") || jsonString.equals("")) {
                serverStatus = getString(R.string.no_server_communication);
                return null;
            }
            if (jsonString.equals("InvalidHHID")) {
                serverStatus = getString(R.string.invalid_hhid);
                return null;
            }
            if (jsonString.equals("AccessDenied")) {
                serverStatus = getString(R.string.access_denied);
                return null;
            }

            // Gson is given the shared date deserializer so date fields in the reply parse.
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(Date.class, new Utils.JsonDateDeserializer())
                    .create();
            Type type = new TypeToken<TransferOutProcessResponse>() {
            }.getType();
            TransferOutProcessResponse Response = gson.fromJson(jsonString, type);
            transferOutItems = Response.data;
            Batch.transferOutItems = new ArrayList<>();

            if (Response.data != null && Response.data.size() != 0) {
                // save data to database
                if (Response.status == Constants.RESPONSE_OK) {
                    // With an OK status, the stored New rows are deleted and rebuilt from the
                    // server rows; each is marked Ok, and the server's validity flag and message
                    // are kept in isValid and invalidMessage.
                    itemRepo.DeleteByTransferOutRowId(Batch.transferOutRowId);
                    for (TransferOutItem d : Response.data) {
                        HHTransferOutItem hhTransferOutItem = new HHTransferOutItem();

                        hhTransferOutItem.tagId = d.TagId;
                        hhTransferOutItem.transferOutRowId = Batch.transferOutRowId;
                        hhTransferOutItem.isOut = true;
                        hhTransferOutItem.qty = 1.0D;
                        hhTransferOutItem.SetStatus(HHTransferOutItem.TRFOutStatus.Ok);
                        hhTransferOutItem.itemRowId = d.itemRowId;
                        // A missing asset ID becomes an empty string; otherwise every occurrence
                        // of a fixed character sequence is removed from it.
                        hhTransferOutItem.itemId = (d.ItemId != null) ? d.ItemId.replace("\u00ef\u00bf\u00bd", "").replace("\u00ef\u00bf\u00bd", "") : "";
                        hhTransferOutItem.itemTypeName = d.Category;
                        hhTransferOutItem.locationName = d.CurrentLocationName;
                        hhTransferOutItem.description = d.Description;
                        hhTransferOutItem.isValid = d.IsValid;
                        hhTransferOutItem.invalidMessage = d.InvalidMessage;
                        // The server returns a relative image path, which is prefixed with the
                        // configured base URL.
                        hhTransferOutItem.imagePath = APIS.getBaseUrl(dbHelper) + d.Image;

                        Batch.transferOutItems.add(hhTransferOutItem);
                    }

                    itemRepo.Create(Batch.transferOutItems, String.valueOf(Batch.transferOutRowId));
                }

                System.gc();
                serverStatus = "Submit data finished successfully";
            } else {
                serverStatus = getString(R.string.no_server_communication);
            }

            return null;
        }
    }

    /**
     * Shows a blocking dialog while Recovery runs, then refreshes the lists and rebinds the reason
     * spinner on the UI thread.
     */
    private class LoadData extends AsyncTask<Void, Void, Void> {
        private final CustomAlertDialog dialog = new CustomAlertDialog(TransferOut.this, 5);

        protected void onPreExecute() {
            dialog.setTitleText("Loading");
            dialog.setContentText("Please wait...");
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected void onPostExecute(Void v) {
            ReBind();
            BindListBoxes();
            if (dialog.isShowing())
                dialog.dismiss();
        }

        @Override
        protected Void doInBackground(Void... params) {
            Recovery();
            return null;
        }
    }

    /**
     * Final submission: sends the from and to locations, reason and row IDs of items with status
     * Ok to the TransferOut endpoint; success clears the draft and can print a receipt.
     */
    private class UploadData extends AsyncTask<Void, Integer, Void> {
        private final CustomAlertDialog dialog = new CustomAlertDialog(TransferOut.this, 5);

        protected void onPreExecute() {
            dialog.setTitleText("Uploading");
            dialog.setContentText("Please wait...");
            dialog.setCancelable(false);
            dialog.show();
        }

        protected void onPostExecute(Void result0) {
            // Success is recognised only by this exact string; any other status text is shown to
            // the user.
            if (serverStatus.equals("Upload Complete")) {
                // Delete All Data after succesfully Upload..
                ClearScan();

                if (chkReceipt.isChecked()) {
                    new PrintReceipt(TransferOut.this, "transferOut").ShowDialog();
                }

                Utils.showToast(TransferOut.this, "Assets transferred out successfully");
            } else {
                Utils.showToast(TransferOut.this, serverStatus);
            }

            if (dialog.isShowing())
                dialog.dismiss();
        }

        protected Void doInBackground(Void... arg0) {

            try {
                // Check Connection
                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (!(wifiNetwork.isConnected()) && (mobileNetwork == null || !(mobileNetwork.isAvailable()))) {
                    serverStatus = getString(R.string.no_internet_connection);
                    return null;
                }

                serverStatus = "";
                String temp = dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/api/TransferOutIn/TransferOut";

                WebService webService = new WebService(TransferOut.this, temp);

                String jsonString;

                // items that passed validation
                List<HHTransferOutItem> validList = itemRepo.SelectByTransferOutRowId(Batch.transferOutRowId, HHTransferOutItem.TRFOutStatus.Ok);

                QuickTransferRequest trRequest = new QuickTransferRequest();
                trRequest.LocationFromRowId = Batch.fromLocationId;
                trRequest.LocationToRowId = Batch.toLocationId;
                // Batch.reasonId must be a numeric string here; Save is blocked while no reason is
                // chosen, and the catch below turns a parse failure into an invalid-response
                // message.
                trRequest.ReasonRowId = Integer.valueOf(Batch.reasonId);
                trRequest.Notes = null;

                for (HHTransferOutItem item : validList)
                    trRequest.ItemRowIDs.add(item.itemRowId);

                // With no Ok items nothing is sent and the status message is shown instead.
                if (validList.size() == 0) {
                    serverStatus = "No changes are remainng to be applied";
                } else {
                    jsonString = webService.webInvoke("POST", trRequest);

                    if (jsonString.equals("")) {
                        serverStatus = getString(R.string.no_server_communication);
                        return null;
                    }
                    if (jsonString.contains("File or directory not found")) {
                        serverStatus = getString(R.string.no_server_communication);
                        return null;
                    }
                    if (jsonString.equals("InvalidHHID")) {
                        serverStatus = getString(R.string.invalid_hhid);
                        return null;
                    }
                    if (jsonString.equals("AccessDenied")) {
                        serverStatus = getString(R.string.access_denied);
                        return null;
                    }

                    Gson gson = new Gson();
                    Type type = new TypeToken<QuickTransferResponse>() {
                    }.getType();

                    QuickTransferResponse Response = gson.fromJson(jsonString, type);

                    if (Response == null) {
                        serverStatus = getString(R.string.no_server_communication);
                    } else {
                        if (Response.status == Constants.RESPONSE_OK) {
                            // The returned row ID is stored in settings, where the receipt dialog
                            // opened after success can find it.
                            dbHelper.setValue(DatabaseHelper.SettingKey.PrintRowId, String.valueOf(Response.TransferOutRowId));
                            serverStatus = "Upload Complete";
                        } else {
                            serverStatus = Response.message;
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception during the request or parsing is reported as an invalid server
                // response.
                e.printStackTrace();
                serverStatus = getString(R.string.invalid_server_response);
                publishProgress(8);
            }

            return null;
        }
    }
}
