/*
 * Runs the verify-presence step of an asset audit: the user picks a location, then either
 * downloads that location's expected assets from the server (Sync) or reuses the stored batch of
 * type 10, and scans tags or barcodes into Pending, Found and Excess tabs. Reads from the RFID
 * reader, camera, typed barcodes or a BLE scan collect in tagHash, ProcessData hands each one to
 * ProcessRFID, and ProcessRFID looks it up in the tables FirstLoad builds from Batch.Items.
 * ProcessRFID writes item, location and batch rows through the repositories and posts message
 * 4000, which makes ReBind redraw the lists from the database. State 0 is the location step and
 * State 1 the scanning step, and reader messages are acted on only in State 1. Scanning results
 * can be cleared, or exported to a CSV file after a storage permission check.
 */
package com.valtarex.assettracking;

import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import au.com.bytecode.opencsv.CSVWriter;

import com.ellevio.lib.ATRfidManager;
import com.valtarex.adapters.AssetAuditFound;
import com.valtarex.adapters.AssetAuditImage;
import com.valtarex.adapters.AssetAuditPending;
import com.valtarex.adapters.AssetAuditUnknown;
import com.valtarex.adapters.ExceptionHandler;
import com.valtarex.adapters.OnHandleClickListener;
import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.fragments.DlgAsk;
import com.valtarex.assettracking.fragments.DlgGetName;
import com.valtarex.assettracking.fragments.DlgInfo;
import com.valtarex.components.LocationTreeComponent;
import com.valtarex.components.Scanner;
import com.valtarex.components.WikiIcon;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.DatabaseHelper.SettingKey;
import com.valtarex.db.Inv_InventoryLineLocationRepository;
import com.valtarex.db.inv_InventoryLineItemRepository;
import com.valtarex.db.inv_InventoryLineLocationMissedRepository;
import com.valtarex.db.inv_InventoryLineRepository;
import com.valtarex.db.inv_LocationRepository;
import com.valtarex.dialogs.ScanDialog;
import com.valtarex.dialogs.SettingsDialog;
import com.valtarex.dialogs.SortDialog;
import com.valtarex.dialogs.VerifyPresenceFilterDialog;
import com.valtarex.fileSelector.FileOperation;
import com.valtarex.fileSelector.FileSelector;
import com.valtarex.fileSelector.OnHandleFileListener;
import com.valtarex.helper.Constants;
import com.valtarex.helper.Helper;
import com.valtarex.models.InventoryModel;
import com.valtarex.models.RFBlaster;
import com.valtarex.models.TSLReader;
import com.valtarex.models.WikiModel;
import com.valtarex.models.ZebraReader;
import com.valtarex.sync.GeneralRequest;
import com.valtarex.sync.Inv_InventoryLineLocation;
import com.valtarex.sync.RelocateAsset;
import com.valtarex.sync.SortLevel;
import com.valtarex.sync.VerifyPresenceResponse;
import com.valtarex.sync.WebService;
import com.valtarex.sync.inv_InventoryLine;
import com.valtarex.sync.inv_InventoryLineItem;
import com.valtarex.sync.inv_InventoryLineLocationMissed;
import com.valtarex.sync.inv_ItemRegistration;
import com.valtarex.sync.inv_Location;
import com.valtarex.sync.sharedRespository;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.uk.tsl.rfid.WeakHandler;
import com.uk.tsl.rfid.asciiprotocol.AsciiCommander;
import com.uk.tsl.rfid.asciiprotocol.responders.LoggerResponder;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import pl.polidea.treeview.SimpleStandardAdapter;
import pl.polidea.treeview.TreeStateManager;
import pl.polidea.treeview.TreeViewList;

import static com.valtarex.sync.inv_InventoryLineItem.ScanStatus.Found;
import static com.valtarex.sync.inv_InventoryLineItem.ScanStatus.Pending;

/**
 * Acts as click and checked-change listener for its own views, and reports TSL reader connectivity
 * to the Scanner component through isTslReaderConnected.
 */
public class VerifyPresence extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, Scanner.TslConnectionChecker {

    /**
     * The batch location being scanned. ProcessRFID compares each item's inventoryLineLocationId
     * with its id to choose between Found and misplaced, and ReBind queries the tabs by it.
     */
    public Inv_InventoryLineLocation location;
    /**
     * Number of entries in Batch.Items, counted by FirstLoad.
     */
    public long AllExpected = 0;
    /**
     * Items marked Found or BulkDiscrepancy. FirstLoad recounts it, and ProcessRFID increments it
     * and copies it into Batch.totalCount.
     */
    public long AllCorrect = 0;
    /**
     * Number of missed records (excess and misplaced captures). It is mirrored into
     * Batch.totalCaptured and reset to zero by ClearScan.
     */
    public long AllCaptured = 0;
    /*******************ZEBRA****************/
    ZebraReader zebraReader;
    /**
     * Reader type read from settings. The value 5001 selects the TSL reader path in onCreate,
     * onPause, onResume, onDestroy and displayReaderState.
     */
    private int READER_TYPE;
    private int ENCODING_TYPE;
    private boolean SCAN_MODE = true;
    private InventoryModel mModel;
    LinearLayout viewStep1, viewStep2;
    /**
     * 0 while choosing a location and 1 while scanning. It is set only through SetState and is
     * checked by mGenericModelHandler and notifyHandler.
     */
    int State = 0;
    /**
     * Parallel lists filled by PopulateLocationTree and aligned by index: tempList holds the
     * depth, ListIds the location id and ListData the name.
     */
    ArrayList<String> ListData, ListIds, tempList;
    /**
     * Field initialisers run before onCreate, so every repository below is built on this same
     * helper from the start.
     */
    DatabaseHelper dbHelper = DatabaseHelper.getInstance(this);
    /**
     * The stored batch line with its Locations, Items and MissedItems lists, loaded by Recovery.
     * It is null when no batch of type 10 is stored.
     */
    inv_InventoryLine Batch;
    inv_InventoryLineRepository batchRepo = new inv_InventoryLineRepository(dbHelper);
    inv_InventoryLineItemRepository itemRepo = new inv_InventoryLineItemRepository(dbHelper);
    Inv_InventoryLineLocationRepository locationRepo = new Inv_InventoryLineLocationRepository(dbHelper);
    inv_InventoryLineLocationMissedRepository missRepo = new inv_InventoryLineLocationMissedRepository(dbHelper);
    inv_LocationRepository locRepo = new inv_LocationRepository(dbHelper);
    TSLReader tslReader;
    /**
     * Outcome text written by the background tasks. UploadData and WriteCSV read it in
     * onPostExecute to choose between the success path and a toast.
     */
    String serverStatus = "";
    String checked, unchecked;
    Button btnHome, btnSubmit;
    LinearLayout layoutBarcode;
    LinearLayout layoutSelection, layoutFiltered;
    EditText txtBarcode;
    LocationTreeComponent txtLocation;
    EditText txtCurrentLocation;
    RadioButton rdSync, rdPreLoad;
    /**
     * Ids of inventory line items that UploadData relocates to the current location.
     * ClearSelections empties it.
     */
    List<String> selections = new ArrayList<String>();
    TextView lblTitle, lblFilterdBy;
    private TreeViewList treeView;
    private SimpleStandardAdapter simpleAdapter;
    RFBlaster mReader = null;
    /**
     * Chooses list rows (true) or image grid cells (false) for the Pending and Found tabs. Both
     * onCreate and ReBind branch on it.
     */
    boolean isTextView = true;
    final String[] mFileFilter = {".csv"};
    SortDialog sort;
    VerifyPresenceFilterDialog filter;
    ThreadPoolExecutor threadPool;
    private BlockingQueue<Runnable> mDecodeWorkQueue;
    /**
     * Buffer of tag codes that have been read but not yet processed, each mapped to -1.
     * ProcessData takes this table over and puts an empty one in its place.
     */
    private Hashtable<String, Integer> tagHash = new Hashtable<String, Integer>();
    /**
     * Maps an upper-case item id to its index in Batch.Items, so a typed or scanned barcode can
     * match an asset id as well as an EPC.
     */
    private Hashtable<String, Integer> m_ItemTable;
    /**
     * Maps an upper-case EPC to its index in Batch.Items, or to -1 for tags known only from a
     * missed record.
     */
    private Hashtable<String, Integer> m_TagTable;
    /**
     * Tags already found or already recorded as excess. Reads of these are dropped before they
     * reach tagHash.
     */
    private Hashtable<String, Integer> m_Foundtable;
    /**
     * Missed records of the current location as returned by missRepo.SelectByTypeID. Reads whose
     * code is a key here are also dropped before buffering.
     */
    private Hashtable<String, Integer> m_Misplaced;
    AlertDialog pwDialog;

    private final Set<Long> selected = new HashSet<Long>();
    private TreeStateManager<Long> manager = null;

    int selectedControl = 0;
    TabHost tabHost;
    TextView lblPending, lblFound, lblExcess, lblMisplaced;

    ListView lstPending;
    ListView lstFound;
    ListView lstExcess;
    GridView gdPending;
    GridView gdFound;

    ScanDialog scan;
    SettingsDialog settings;
    boolean isFilterOn = false;

    /**
     * Two sort levels passed to the item queries. mClickListener code 7000 rewrites their Content
     * and Order.
     */
    List<SortLevel> levels;
    /**
     * Filter values. ReBind and SetFilter treat a non-empty entry 0 or 1 as an active filter.
     */
    public List<String> filterLevels;

    private WikiIcon wikiIcon;
    private ImageView ivBack;
    Scanner scannerLayout;
    private ImageView ivFilter;
    private LinearLayout layoutSort;
    private ImageView ivScanTagId;

    private LinearLayout layoutNext, layoutClear, layoutExport;
    private LinearLayout layoutScanBle;
    private LinearLayout layoutFilter;
    private View dividerExport, dividerFilter, dividerSort, dividerScanBle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_verify_presence);
        ExceptionHandler.Set(this);

        // Both settings must hold integer text, because Integer.valueOf throws otherwise and the
        // activity would fail to start.
        READER_TYPE = Integer.valueOf(dbHelper.getValue(SettingKey.RFIDReader));
        PowerLevel = Integer.valueOf(dbHelper.getValue(SettingKey.PowerLevel));

        checked = getResources().getString(R.string.icon_check_square);
        unchecked = getResources().getString(R.string.icon_uncheck_square);

        //get typeface (font awesome)
        Typeface font = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");

        // initialize home button
        wikiIcon = findViewById(R.id.wikiIcon);
        btnHome = findViewById(R.id.btnHome);
        btnHome.setOnClickListener(this);
        btnHome.setTypeface(font);

        layoutNext = findViewById(R.id.layoutNext);
        layoutNext.setOnClickListener(this);

        layoutClear = findViewById(R.id.layoutClear);
        layoutClear.setOnClickListener(this);

        layoutExport = findViewById(R.id.layoutExport);
        layoutExport.setOnClickListener(this);

        layoutScanBle = findViewById(R.id.layoutScanBle);
        layoutScanBle.setOnClickListener(this);
        layoutScanBle.setTag(getString(R.string.icon_start_scan_ble));

        layoutFilter = findViewById(R.id.layoutFilter);
        layoutFilter.setOnClickListener(this);

        ivFilter = findViewById(R.id.ivFilter);

        ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(this);

        layoutSort = findViewById(R.id.layoutSort);
        layoutSort.setOnClickListener(this);
        layoutSort.setTag(getString(R.string.icon_sort_asc));

        dividerExport = findViewById(R.id.dividerExport);
        dividerFilter = findViewById(R.id.dividerFilter);
        dividerSort = findViewById(R.id.dividerSort);
        dividerScanBle = findViewById(R.id.dividerScanBle);

        Utils.SpanButton(btnHome);

        rdSync = findViewById(R.id.rdSync);
        rdSync.setOnCheckedChangeListener(this);

        rdPreLoad = findViewById(R.id.rdPreLoad);
        rdPreLoad.setOnCheckedChangeListener(this);

        txtLocation = findViewById(R.id.txtLocation);
        // Picking a location stores its first id as the field's tag and as the remembered
        // SyncListLocation setting. CheckPreloadedData then decides whether the stored batch
        // already covers that location.
        txtLocation.OnLocationSelected = new LocationTreeComponent.LocationSelectedEvent() {
            @Override
            public void OnLocationSelected(List<String> GroupIds, List<String> LocationIds) {
                // Only the first selected location is used, so LocationIds must contain at least
                // one id.
                txtLocation.setTag(LocationIds.get(0));
                dbHelper.setValue(DatabaseHelper.SettingKey.SyncListLocation, LocationIds.get(0));
                CheckPreloadedData();
            }

            @Override
            public void onDismissed() {

            }
        };

        txtCurrentLocation = findViewById(R.id.txtCurrentLocation);
        layoutSelection = findViewById(R.id.layoutSelection);
        layoutFiltered = findViewById(R.id.layoutFiltered);
        viewStep1 = findViewById(R.id.viewStep1);
        viewStep2 = findViewById(R.id.viewStep2);
        lblTitle = findViewById(R.id.lblTitle);
        lblFilterdBy = findViewById(R.id.lblFilterdBy);

        layoutBarcode = findViewById(R.id.layoutBarcode);

        txtBarcode = findViewById(R.id.txtBarcode);
        // Typed barcodes, and camera results placed in this field, are debounced. Each change
        // cancels the pending timer, and the text is processed once it stays unchanged for 2000
        // ms.
        txtBarcode.addTextChangedListener(new TextWatcher() {
            private Timer timer = new Timer();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Cancelling here is what makes each new keystroke restart the two-second wait.
                if (timer != null) timer.cancel();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // nothing to do
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // process the typed barcode once input has paused for two seconds
                timer = new Timer();
                timer.schedule(
                        new TimerTask() {
                            @Override
                            public void run() {
                                // Timer runs its task on its own background thread, so the work is
                                // posted back to the UI thread, where view changes and
                                // ProcessRFID's toasts can run.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ProcessRFID(true, txtBarcode.getText().toString().toUpperCase());
                                        // Clearing the field fires this watcher again, which
                                        // schedules a fresh timer. The cancel below then acts on
                                        // that new timer, so no pass with empty text follows.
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

        ivScanTagId = findViewById(R.id.ivScanTagId);
        ivScanTagId.setOnClickListener(this);

        tabHost = findViewById(android.R.id.tabhost);
        tabHost.setup();

        // tab1
        TabHost.TabSpec spTab1 = tabHost.newTabSpec("Pending");
        spTab1.setIndicator("Pending");
        spTab1.setContent(R.id.tabPending);

        // tab2
        TabHost.TabSpec spTab2 = tabHost.newTabSpec("Found");
        spTab2.setIndicator("Found");
        spTab2.setContent(R.id.tabFound);


        // tab3
        TabHost.TabSpec spTab3 = tabHost.newTabSpec("Excess");
        spTab3.setIndicator("Excess");
        spTab3.setContent(R.id.tabUnknown);


        tabHost.addTab(spTab1);
        tabHost.addTab(spTab2);
        tabHost.addTab(spTab3);

        // Each tab starts with the unselected background and a centred, multi-line title, so that
        // ReBind's count fits on a second line.
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            tabHost.getTabWidget().getChildAt(i).setBackground(getResources().getDrawable(R.drawable.tab_not_selected));

            View v = tabHost.getTabWidget().getChildTabViewAt(i);
            if (v != null) {
                View tv = v.findViewById(android.R.id.title);
                if ((tv instanceof TextView)) {
                    ((TextView) tv).setGravity(Gravity.CENTER);
                    ((TextView) tv).setSingleLine(false);

                    ((TextView) tv).getLayoutParams().height = LinearLayout.LayoutParams.MATCH_PARENT;
                    ((TextView) tv).getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
                }

            }
        }
        tabHost.getTabWidget().setCurrentTab(0);
        tabHost.getTabWidget().getChildAt(0).setBackground(getResources().getDrawable(R.drawable.tab_selected));
        tabHost.getTabWidget().getChildAt(0).setFocusable(false);
        // On every tab change all backgrounds are reset first, then only the current tab gets the
        // selected drawable.
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
                    tabHost.getTabWidget().getChildAt(i).setBackground(getResources().getDrawable(R.drawable.tab_not_selected));
                }
                tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).setBackground(getResources().getDrawable(R.drawable.tab_selected));

            }
        });

        lblPending = tabHost.getTabWidget().getChildAt(0).findViewById(android.R.id.title);
        lblFound = tabHost.getTabWidget().getChildAt(1).findViewById(android.R.id.title);
        lblExcess = tabHost.getTabWidget().getChildAt(2).findViewById(android.R.id.title);
        // The tags hold format strings that ReBind fills with counts. For example, a Pending count
        // of 5 gives "Pending\n 5 ".
        lblPending.setTag("Pending\n %1$d ");
        lblFound.setTag("Found\n %1$d ");
        lblExcess.setTag("Excess\n %1$d ");

        lstPending = findViewById(R.id.lstPending);
        lstFound = findViewById(R.id.lstFound);
        lstExcess = findViewById(R.id.lstExcess);
        gdPending = findViewById(R.id.gdPending);
        gdFound = findViewById(R.id.gdFound);

        // isTextView is true from its initialiser, so the list views show and the grids are
        // hidden.
        if (isTextView) {
            gdPending.setVisibility(View.GONE);
            gdFound.setVisibility(View.GONE);
            lstPending.setVisibility(View.VISIBLE);
            lstFound.setVisibility(View.VISIBLE);
        } else {
            gdPending.setVisibility(View.VISIBLE);
            gdFound.setVisibility(View.VISIBLE);
            lstPending.setVisibility(View.GONE);
            lstFound.setVisibility(View.GONE);
        }

        // Restores the last chosen location so it need not be picked again. Recovery, called
        // below, reads this tag to find the current batch location.
        String lcID = dbHelper.getValue(SettingKey.SyncListLocation);
        if (lcID != null) {
            inv_Location l = locRepo.SelectByLocationId(dbHelper.getValue(SettingKey.SyncListLocation));
            txtLocation.setTag(l.locationId);
            txtLocation.setLocation(l.locationName, l.locationId);
        }

        // Filter and sort levels must exist before Recovery runs, because Recovery can call
        // ReBind, which reads both.
        filterLevels = Utils.initFilter(2);
        levels = Utils.initSort("inv_InventoryLineItem.ItemTypeName");
        Recovery();

        // The TSL reader held in sharedRespository is reused only if its commander answers
        // isConnected. If that call throws, or if there is no shared device, a new TSLReader is
        // made for this activity.
        if (READER_TYPE == 5001) {
            if (sharedRespository.TSLDevice != null) {
                AsciiCommander commander = null;
                commander = sharedRespository.TSLDevice.getCommander();
                try {
                    commander.isConnected();
                } catch (Exception e) {
                    commander = null;
                }
                if (commander == null) {
                    tslReader = new TSLReader(this, false);
                } else {
                    tslReader = sharedRespository.TSLDevice;
                    tslReader.changeContext(this);
                }
            } else {
                tslReader = new TSLReader(this, false);
            }
            AsciiCommander commander = tslReader.getCommander();

            // Add the LoggerResponder - this simply echoes all lines received from the reader to the log
            commander.addResponder(new LoggerResponder());
            commander.addSynchronousResponder();

            // The shared InventoryModel sends reader output to mGenericModelHandler, which passes
            // it on to notifyHandler.
            mModel = InventoryModel.getInstance();
            mModel.setCommander(tslReader.getCommander());
            mModel.setHandler(mGenericModelHandler);
        }

        mDecodeWorkQueue = new LinkedBlockingQueue<Runnable>();
        threadPool = new ThreadPoolExecutor(1000, 1000, 1, TimeUnit.SECONDS, mDecodeWorkQueue);

        setScanner();
        setWikiIcon("https://wiki.example/wiki_workforce/mediawiki-1.34.1/index.php/Asset_Audit_mobil#Verify_Presence");
    }

    private void setWikiIcon(String url) {
        wikiIcon.setWikiModel(new WikiModel(url, getString(R.string.verify_presence_)));
    }

    /**
     * Wires the Scanner component: the RFID button opens RFIDSetup, the camera button starts a
     * barcode scan, and the mode switch shows or hides the manual barcode row. The RFID icon then
     * shows the current connection.
     */
    private void setScanner() {
        scannerLayout = findViewById(R.id.scanner);
        scannerLayout.setScannerTypeSwitchListener(this);
        scannerLayout.setScannerCallback(new Scanner.ScannerCallback() {
            @Override
            public void onScanRfidClicked() {
                Intent i = new Intent(VerifyPresence.this, RFIDSetup.class);
                startActivity(i);
            }

            @Override
            public void onScanCameraClicked() {
                scanTagId();
            }

            @Override
            public void scannerTypeSwitchChangedListener(boolean isBarcodeMode) {
                // Barcode mode hides layoutBarcode, and any other mode shows it.
                layoutBarcode.setVisibility(isBarcodeMode ? View.GONE : View.VISIBLE);
            }
        });

        setIvRfidByConnectivity();
    }

    /**
     * Disables the inventory model and unregisters the commander receiver. It uses the same 5001
     * guard as onResume, so registration and unregistration stay paired.
     */
    @Override
    public synchronized void onPause() {
        super.onPause();
        if (READER_TYPE == 5001) {
            mModel.setEnabled(false);
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mCommanderMessageReceiver);
        }
    }

    private void setIvRfidByConnectivity() {
        if (scannerLayout != null)
            scannerLayout.setIvRfidByConnectivity(isTslReaderConnected());
    }

    /**
     * True only when a TSL reader exists and reports a connection, so other reader types always
     * give false.
     */
    @Override
    public boolean isTslReaderConnected() {
        return tslReader != null && tslReader.isConnected();
    }

    /**
     * Enables the model only while the reader is connected, and listens for commander state
     * notifications, which mCommanderMessageReceiver turns into a toast and a title refresh.
     */
    @Override
    public synchronized void onResume() {
        super.onResume();

        if (READER_TYPE == 5001) {
            mModel.setEnabled(isTslReaderConnected());
            LocalBroadcastManager.getInstance(this).registerReceiver(mCommanderMessageReceiver, new IntentFilter("TSLAsciiCommanderStateChangedNotification"));
            displayReaderState();
        }

        displayReaderState();
    }

    /**
     * Removes the responders that onCreate added to the commander. An IllegalStateException from
     * the onStop call that follows is only logged.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (READER_TYPE == 5001) {
            tslReader.getCommander().clearResponders();
        }

        try {
            super.onStop();
        }
        catch(IllegalStateException ie){
            Helper.logDebug("VerifyPresence","inside exception, "+ie.toString());
        }
    }

    /**
     * Dispatches clicks by view id to navigation, scanning, the Next step, clearing, export, BLE
     * scan, filter and sort.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnHome) {
            setResult(2000);
            finish();
        } else if (v.getId() == R.id.ivScanTagId) {
            scanTagId();
        } else if (v.getId() == R.id.layoutNext) {
            // Preload reuses the stored batch. It looks up the chosen location in the batch,
            // empties the read buffer, loads that location's missed records and enters the
            // scanning step. Sync instead downloads the location and enters scanning from
            // Sync.onPostExecute.
            if (rdPreLoad.isChecked()) {
                if (txtLocation.getTag() != null) {
                    location = locationRepo.SelectByLocationBarCode(Batch.inventoryLineId, txtLocation.getTag().toString());
                    tagHash = new Hashtable<String, Integer>();
                    // The cast (byte) (long) unboxes the batch type and narrows it to the byte the
                    // repository query takes.
                    m_Misplaced = missRepo.SelectByTypeID((byte) (long) Batch.type, String.valueOf(location.inventoryLineLocationId));
                }
                ReBind();
                SetState(1);
            } else if (rdSync.isChecked()) {
                if (txtLocation.getTag() != null) {
                    Sync syncService = new Sync();
                    syncService.execute();
                }
            }
        } else if (v.getId() == R.id.layoutClear) {
            // Clearing needs confirmation first. On accept, ClearData runs ClearScan off the UI
            // thread.
            DlgAsk.newInstance(getString(R.string.clear), getString(R.string.clear_all_scanned_result), getString(R.string.clear),
                    getString(R.string.cancel), new DlgAsk.OnResponseListener() {
                        @Override
                        public void onAccept() {
                            ClearData clearData = new ClearData();
                            clearData.execute();
                        }
                    }).show(getSupportFragmentManager(), "CLEAR");
        } else if (v.getId() == R.id.layoutExport) {
            checkExternalStoragePermission(this);
        } else if (v.getId() == R.id.layoutScanBle) {
            // BLEScan receives the three tables so it can tell devices that are already known. Its
            // result comes back to onActivityResult with request code 49375.
            Intent i = new Intent(VerifyPresence.this, BLEScan.class);
            i.putExtra("hashScanned", tagHash);
            i.putExtra("hashFound", m_Foundtable);
            i.putExtra("hashMisplaced", m_Misplaced);
            startActivityForResult(i, 49375);
        } else if (v.getId() == R.id.layoutFilter) {
            // The filter and sort dialogs report back through mClickListener, with codes 7003 and
            // 7000.
            filter = new VerifyPresenceFilterDialog(this, filterLevels, mClickListener);
            filter.create();
        } else if (v.getId() == R.id.layoutSort) {
            // The order of these options matches the indices that mClickListener maps back in case
            // 7000: 0 is type name, 1 is location id, 2 is description.
            List<String> levelOptions = new ArrayList<String>();
            levelOptions.add("inv_InventoryLineItem.ItemTypeName");
            levelOptions.add("inv_InventoryLineLocation.locationId");
            levelOptions.add("inv_InventoryLineItem.ItemDescription");

            sort = new SortDialog(levelOptions, levels, mClickListener);
            sort.create(this, layoutSort);
        } else if (v.getId() == R.id.ivBack) {
            onBackPressed();
        }
    }

    /**
     * Starts the ZXing camera scan. Its result is read in onActivityResult, case 49374, through
     * IntentIntegrator.parseActivityResult.
     */
    private void scanTagId() {
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.initiateScan();
    }

    /**
     * Requests 1 to 3 go to ATRfidManager. 10 and 20 connect the TSL reader, passing true or false
     * on to connectToDevice. 30 reports that Bluetooth was not enabled. 49374 is the camera scan
     * and 49375 the BLE scan. super is called for every code.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        switch (requestCode) {
            case 1:
            case 2:
            case 3: {
                ATRfidManager.onActivityResult(requestCode, resultCode, data);
                if ((requestCode == 2 || requestCode == 3) && resultCode == RESULT_OK) {
                    Toast.makeText(this, "Connecting...", Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 10: {
                if (resultCode == RESULT_OK) {
                    // Bluetooth is now enabled, connect to the device
                    tslReader.connectToDevice(data, true);
                    setIvRfidByConnectivity();
                }
                break;
            }
            case 20: {
                if (resultCode == RESULT_OK) {
                    // Bluetooth is now enabled, connect to the device
                    tslReader.connectToDevice(data, false);
                    setIvRfidByConnectivity();
                }
                break;
            }
            case 30: {
                if (resultCode != RESULT_OK) {
                    // User did not enable Bluetooth or an error occurred
                    tslReader.bluetoothNotAvailableError("Bluetooth was not enabled" + "\n" +
                            "Application Quitting...");
                }
                break;
            }
            case 49374:
                IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                if (scanResult != null) {
                    String bCode = scanResult.getContents();
                    if (bCode != null) {
                        // The scanned text goes into txtBarcode, so it passes through the same
                        // two-second debounce and ProcessRFID path as typed input.
                        txtBarcode.setText(bCode);
                        txtBarcode.setSelection(txtBarcode.getText().length());
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "No scan data received!", Toast.LENGTH_SHORT).show();
                }
                break;
            case 49375:
                if (resultCode == RESULT_OK) {
                    ScanDialog s = scan;
                    // Each device address loses its colons to form the tag code, so
                    // 00:11:22:33:44:55 becomes 001122334455. Codes already in tagHash,
                    // m_Foundtable or m_Misplaced are skipped, the rest are buffered with -1, and
                    // one ProcessData run handles them all.
                    for (BluetoothDevice bl : sharedRespository.mBles) {

                        String bCode = bl.getAddress().replace(":", "");
                        if (tagHash.containsKey(bCode) || m_Foundtable.containsKey(bCode) || m_Misplaced.containsKey(bCode)) {
                            continue;
                        }
                        tagHash.put(bCode, -1);

                        if (s != null && s.isShowing())
                            scan.setCount(tagHash.size());
                    }

                    new ProcessData().execute();
                }
                break;
        }

        super.onActivityResult(requestCode, resultCode,
                data);

    }

    /**
     * Handles reader and scan-dialog messages, which arrive only in State 1. Code 2 carries text:
     * an ER: prefix is ignored, and Battery:85 passes 85 to the settings dialog. BC:ABC processes
     * ABC at once as a barcode, Process runs ProcessData on the buffer and Cancel discards it. Any
     * other text is an EPC, upper-cased and buffered unless already known. Code 3 shows a toast
     * and refreshes the reader state, and code 4000 redraws the lists. Exceptions are caught and
     * ignored.
     */
    void notifyHandler(int what, Object o) {
        try {
            switch (what) {
                case 2:
                    String result = (String) o;
                    if (!result.startsWith("ER:")) {
                        if (result.startsWith("Battery:")) {
                            int ret = Integer.valueOf(result.substring(result.indexOf(":") + 1));
                            if (settings != null) settings.checkBattery(ret);
                        } else if (result.startsWith("BC:")) {
                            ProcessRFID(true, result.substring(3));
                        } else if (result.startsWith("Inventory")) {
                            // inventory messages are ignored
                        } else if (result.startsWith("Process")) {
                            scan = null;
                            new ProcessData().execute();
                        } else if (result.startsWith("Cancel")) {
                            scan = null;
                            tagHash = new Hashtable<String, Integer>();
                        } else {
                            // The first plain read in the scanning step opens a ScanDialog, which
                            // shows the buffered count and reports Process or Cancel back through
                            // the same handler.
                            if (scan == null && State == 1) {
                                scan = new ScanDialog(this);
                                scan.setHandler(mGenericModelHandler);
                            }
                            String EPC = result.toUpperCase();

                            // Checking all three tables keeps a tag from being buffered twice, and
                            // from being processed again once it is found, excess or misplaced.
                            if (!tagHash.containsKey(EPC) && !m_Foundtable.containsKey(EPC) && !m_Misplaced.containsKey(EPC)) {
                                tagHash.put(EPC, -1);

                                if (scan != null && scan.isShowing())
                                    scan.setCount(tagHash.size());
                            }

                        }
                    }
                    break;

                case 3:
                    String Msg = (String) o;
                    Toast.makeText(this, Msg, Toast.LENGTH_SHORT).show();
                    displayReaderState();
                    break;

                case 4000:
                    ReBind();
                    break;
            }
        } catch (Exception e) {
        }

    }

    /**
     * Output power sent to the TSL reader each time displayReaderState finds it connected. It is
     * loaded from settings in onCreate and changed by mClickListener code 1031.
     */
    int PowerLevel;

    /**
     * Sets the window title to the reader name or Disconnected, and reapplies the power level on a
     * connected TSL reader. While connected it also stores the readers in sharedRespository, which
     * onCreate reuses. For other reader types the title is empty and nothing is stored.
     */
    private void displayReaderState() {
        String Message = "";
        boolean status = false;
        if (READER_TYPE == 5001) {
            Message = "Reader: ";
            Message += (tslReader.getCommander().isConnected() ? tslReader.getCommander().getConnectedDeviceName() : "Disconnected");
            status = tslReader.getCommander().isConnected();
            if (status) {
                mModel.getCommand().setOutputPower(PowerLevel);
                mModel.updateConfiguration();
            }
        }
        this.setTitle(Message);

        if (status) {
            sharedRespository.RFBlasterDevice = mReader;
            sharedRespository.TSLDevice = tslReader;
        }
        setIvRfidByConnectivity();
    }

    /**
     * Holds the activity weakly and drops every message while State is not 1, so reads made during
     * location selection are ignored.
     */
    private final WeakHandler<VerifyPresence> mGenericModelHandler = new WeakHandler<VerifyPresence>(this) {
        @Override
        public void handleMessage(Message msg, VerifyPresence activity) {
            if (State == 1)
                activity.notifyHandler(msg.what, msg.obj);
        }
    };

    /**
     * Receives TSL commander state changes while the activity is resumed, shows the reason text,
     * and refreshes the title and RFID icon.
     */
    private BroadcastReceiver mCommanderMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String error = intent.getStringExtra("reason_key");
            Toast replyToast = Toast.makeText(context, error, Toast.LENGTH_SHORT);
            replyToast.show();
            displayReaderState();
        }
    };

    /**
     * Classifies one tag or barcode for the current location and persists the outcome. An unknown
     * code becomes an excess missed record. A -1 index, or an item already Found or
     * BulkDiscrepancy, is a duplicate. An item of this location becomes Found, and an item of
     * another location becomes MisPlaced with a missed record. It is synchronized because
     * ProcessData calls it from a background thread while other input calls it on the UI thread.
     * ProcessData passes false, so those background calls never show toasts.
     */
    @SuppressWarnings({"deprecation"})
    public synchronized void ProcessRFID(boolean isBarcode, String EPC) {
        inv_InventoryLineItem item;
        inv_InventoryLineLocationMissed miss;
        Integer index;
        Hashtable<String, Integer> tTable = m_TagTable;
        if (EPC.equals(""))
            return;

        // Barcode input has line breaks removed, and EPCs are used as given.
        if (isBarcode)
            EPC = EPC.replace("\n", "");
        // An EPC match wins over an item id match, so tTable stays m_TagTable unless only the
        // asset id is known.
        if (m_TagTable.containsKey(EPC)) {
        } else if (m_ItemTable.containsKey(EPC)) {
            tTable = m_ItemTable;
        } else {
            // Unknown code: it is stored as an excess missed record of this location and marked -1
            // in both tag tables, so later reads of it stop at the duplicate check.
            miss = new inv_InventoryLineLocationMissed();
            if (isBarcode)
                miss.CapturedViaBarCode = true;
            else
                miss.CapturedViaEPC = true;
            miss.Status = 0;
            miss.TypeID = Batch.type;
            miss.EPC = EPC;
            miss.InventoryLineLocationId = location.inventoryLineLocationId;
            missRepo.Create(miss);
            m_TagTable.put(EPC, -1);
            m_Foundtable.put(EPC, -1);
            Batch.MissedItems.add(miss);
            AllCaptured++;
            location.totalMissUnknown++;
            location.totalCaptured++;
            locationRepo.Update(location);
            Batch.totalCaptured = AllCaptured;

            Batch.handheldSearchDescription = "Scanned";

            batchRepo.Update(Batch);
            // Message 4000 makes the handler call ReBind, but only in State 1. The message object
            // is not read.
            Message m = mGenericModelHandler.obtainMessage(4000, isBarcode);
            mGenericModelHandler.sendMessage(m);

            if (isBarcode)
                Utils.showToast(this, "This item does not exist");
            return;
        }
        // The tables hold Integer values, so the string round trip yields the same index.
        index = Integer.parseInt(String.valueOf(tTable.get(EPC)));

        // -1 marks a code known only from a missed record, that is, one already captured as
        // excess.
        if (index == -1) {
            if (isBarcode) Utils.showToast(this, "This barcode has already been scanned");

            return;
        }
        // The index is a position in Batch.Items as FirstLoad counted it, so the list must not be
        // reordered or replaced between FirstLoad and this lookup.
        item = Batch.Items.get(index);
        if ((item.HasStatus(inv_InventoryLineItem.ScanStatus.Found) || item.HasStatus(inv_InventoryLineItem.ScanStatus.BulkDiscrepancy))) {
            if (isBarcode)
                Utils.showToast(this, "This barcode has already been scanned");
            return;
        }

        // Example: at location -123, an item whose inventoryLineLocationId is -123 becomes Found.
        // The same item scanned at location -456 is recorded as misplaced instead.
        if (location.inventoryLineLocationId == item.inventoryLineLocationId) {
            // bulk items are not marked as found by a scan
            if (item.isBulk != null) {
                // A null isBulk skips this return, so such items count as not bulk and can become
                // Found.
                if (item.isBulk) {
                    return;
                }
            }

            // Found replaces any earlier MisPlaced status, so an item first read in a wrong
            // location and later in its own ends up Found.
            item.AddStatus(inv_InventoryLineItem.ScanStatus.Found);
            item.capturedLocationId = location.inventoryLineLocationId;
            AllCorrect++;
            item.capturedPCS = (double) item.qty;
            location.totalCount++;
            if (item.HasStatus(inv_InventoryLineItem.ScanStatus.MisPlaced))
                item.RemoveStatus(inv_InventoryLineItem.ScanStatus.MisPlaced);
            if (isBarcode) item.capturedViaBarCode = true;
            else item.capturedViaEPC = true;
            item.capturedPCS = (double) item.qty;
            itemRepo.Update(item);
            locationRepo.Update(location);
            m_Foundtable.put(EPC, -1);
            Batch.totalCount = AllCorrect;

            Batch.handheldSearchDescription = "Scanned";

            batchRepo.Update(Batch);

            Message m = mGenericModelHandler.obtainMessage(4000, isBarcode);
            mGenericModelHandler.sendMessage(m);


        } else {
            // An item already marked MisPlaced is not recorded again, even when it is read at a
            // third location.
            if (item.HasStatus(inv_InventoryLineItem.ScanStatus.MisPlaced)) {
                if (isBarcode)
                    Utils.showToast(this, "This barcode has already been scanned");
                return;
            }

            // Unlike an excess read, nothing is added to m_Foundtable or m_TagTable here, so the
            // MisPlaced check above is what stops repeats.
            item.AddStatus(inv_InventoryLineItem.ScanStatus.MisPlaced);
            item.capturedLocationId = location.inventoryLineLocationId;
            if (isBarcode) item.capturedViaBarCode = true;
            else item.capturedViaEPC = true;
            itemRepo.Update(item);
            miss = new inv_InventoryLineLocationMissed();
            if (isBarcode) miss.CapturedViaBarCode = true;
            else miss.CapturedViaEPC = true;
            miss.TypeID = Batch.type;
            miss.EPC = EPC;
            miss.InventoryLineLocationId = location.inventoryLineLocationId;
            missRepo.Create(miss);
            Batch.MissedItems.add(miss);
            AllCaptured++;
            location.totalMissKnown++;
            location.totalCaptured++;
            locationRepo.Update(location);
            Batch.totalCaptured = AllCaptured;

            Batch.handheldSearchDescription = "Scanned";

            batchRepo.Update(Batch);

            Message m = mGenericModelHandler.obtainMessage(4000, isBarcode);
            mGenericModelHandler.sendMessage(m);
            if (isBarcode)
                Utils.showToast(this, "This item is misplaced");
        }
    }

    /**
     * Reloads the batch of type 10 with all its locations, items and missed records from the
     * database, and picks the current location from the location field. It resumes the scanning
     * step if the batch is marked Scanned, otherwise returns to location choice, and then rebuilds
     * the lookup tables with FirstLoad. Without a stored batch only the Sync option is offered. It
     * runs on start, and again after Sync, ClearData, UploadData and a manual relocation.
     */
    public void Recovery() {
        Batch = batchRepo.SelectByType(10);
        if (Batch != null) {
            Batch.Locations = locationRepo.SelectByInventoryLineId(Batch.inventoryLineId);

            Batch.MissedItems = new ArrayList<inv_InventoryLineLocationMissed>();
            Batch.Items = new ArrayList<inv_InventoryLineItem>();
            Batch.Locations.size();
            if (Batch.Locations != null)
                for (Inv_InventoryLineLocation location : Batch.Locations) {
                    List<inv_InventoryLineLocationMissed> misses = missRepo.SelectByInventoryLineLocationId(location.inventoryLineLocationId);
                    if (misses != null && misses.size() != 0)
                        Batch.MissedItems.addAll(misses);
                    List<inv_InventoryLineItem> item = itemRepo.SelectByInventoryLineLocationId(location.inventoryLineLocationId);
                    if (item != null && item.size() != 0)
                        Batch.Items.addAll(item);
                }
            // The chosen location is copied to the current-location field. That field's tag must
            // be set, because it is used to find the batch location.
            txtCurrentLocation.setText(txtLocation.getText().toString());
            txtCurrentLocation.setTag(txtLocation.getTag());
            location = locationRepo.SelectByLocationBarCode(Batch.inventoryLineId, txtCurrentLocation.getTag().toString());
            tagHash = new Hashtable<String, Integer>();
            m_Misplaced = missRepo.SelectByTypeID((byte) (long) Batch.type, String.valueOf(location.inventoryLineLocationId));
            // ProcessRFID sets handheldSearchDescription to Scanned on each capture and ClearScan
            // empties it, so it records whether scanning has begun.
            if (Batch.handheldSearchDescription.equals("Scanned")) {
                SetState(1);
                ReBind();
            } else {
                SetState(0);
                CheckPreloadedData();
            }
            // FirstLoad runs after ReBind here. That order is possible because ReBind reads only
            // the database, not the lookup tables.
            FirstLoad();
        } else {
            rdSync.setChecked(true);
            layoutSelection.setVisibility(View.GONE);
            SetState(0);
        }
    }

    /**
     * Rebuilds the lookup tables and the three counters from Batch.Items and Batch.MissedItems. It
     * returns without change if there is no batch, no missed list or no locations.
     */
    public void FirstLoad() {
        if (Batch == null) return;
        if (Batch.MissedItems == null) return;
        if (Batch.Locations == null || Batch.Locations.size() == 0) return;
        m_ItemTable = new Hashtable<String, Integer>();
        m_TagTable = new Hashtable<String, Integer>();
        m_Foundtable = new Hashtable<String, Integer>();
        System.gc();
        AllCorrect = 0;
        AllCaptured = 0;
        AllExpected = 0;
        int itemCount = 0;
        System.gc();
        if (Batch.Items != null) {

            for (inv_InventoryLineItem item : Batch.Items) {
                AllExpected++;
                // For duplicate ids or EPCs the first item wins. For example, two items with EPC
                // E1 at positions 3 and 7 leave E1 mapped to 3.
                if (item.itemId != null && !item.itemId.isEmpty() && !m_ItemTable.containsKey(item.itemId.toUpperCase())) {
                    m_ItemTable.put(item.itemId.toUpperCase(), itemCount);
                }
                if (item.epc != null && !item.epc.isEmpty() && !m_TagTable.containsKey(item.epc.toUpperCase())) {
                    m_TagTable.put(item.epc.toUpperCase(), itemCount);
                }
                // Items already Found or BulkDiscrepancy go into m_Foundtable, so new reads of
                // them are dropped before processing, and they count toward AllCorrect.
                if (item.HasStatus(inv_InventoryLineItem.ScanStatus.Found) || item.HasStatus(inv_InventoryLineItem.ScanStatus.BulkDiscrepancy)) {
                    if (item.epc != null)
                        m_Foundtable.put(item.epc.toUpperCase(), -1);
                    AllCorrect++;
                }
                itemCount++;
            }
        }
        System.gc();
        if (Batch.MissedItems != null && Batch.MissedItems.size() > 0) {

            // Missed records whose CapturedViaEPC is non-null enter both tag tables with -1. Every
            // missed record, however it was captured, counts toward AllCaptured.
            for (inv_InventoryLineLocationMissed miss : Batch.MissedItems) {
                if (miss.CapturedViaEPC != null) {
                    if (!m_TagTable.containsKey(miss.EPC.toUpperCase())) {
                        m_TagTable.put(miss.EPC.toUpperCase(), -1);
                        m_Foundtable.put(miss.EPC.toUpperCase(), -1);
                    }
                }
                AllCaptured++;
            }
        }
        System.gc();

    }

    /**
     * Redraws the three tabs from the database for the current location, applying filterLevels and
     * levels to the lists. Without a filter the tab counts are unfiltered totals; with one they
     * are filtered counts, and their sum goes to lblFilterdBy. The Excess count is the number of
     * rows in its list. It returns at once while no location is set.
     */
    public void ReBind() {
        if (location == null) return;
        String filter = "";
        if (!filterLevels.get(0).equals("") || !filterLevels.get(1).equals("")) {
            filter = getString(R.string.FilterdQty) + " : ";
        }
        if (filter.equals("")) {
            lblPending.setText(String.format(lblPending.getTag().toString(), itemRepo.getFilteredCount((byte) (long) Batch.type, location.inventoryLineLocationId, Pending)));
            lblFound.setText(String.format(lblFound.getTag().toString(), itemRepo.getFilteredCount((byte) (long) Batch.type, location.inventoryLineLocationId, Found)));
        }

        if (isTextView) {
            AssetAuditPending aPending = new AssetAuditPending(this, itemRepo.SelectByBatchID((byte) (long) Batch.type, location.inventoryLineLocationId, Pending, filterLevels, levels), 0);
            lstPending.setAdapter(aPending);

            AssetAuditFound aFound = new AssetAuditFound(this, itemRepo.SelectByBatchID((byte) (long) Batch.type, location.inventoryLineLocationId, Found, filterLevels, levels), 0);
            lstFound.setAdapter(aFound);
        } else {
            AssetAuditImage aPending = new AssetAuditImage(this, itemRepo.SelectByBatchID_g_ItemId((byte) (long) Batch.type, location.inventoryLineLocationId, Pending, filterLevels, levels), 0);
            gdPending.setAdapter(aPending);

            AssetAuditImage aFound = new AssetAuditImage(this, itemRepo.SelectByBatchID_g_ItemId((byte) (long) Batch.type, location.inventoryLineLocationId, Found, filterLevels, levels), 0);
            gdFound.setAdapter(aFound);
        }

        AssetAuditUnknown aUnknown = new AssetAuditUnknown(this, missRepo.SelectByInventoryLineLocationId((byte) (long) Batch.type, String.valueOf(location.inventoryLineLocationId), 0), 0, "EPC");
        lstExcess.setAdapter(aUnknown);
        lblExcess.setText(String.format(lblExcess.getTag().toString(), lstExcess.getCount()));

        if (!filter.equals("")) {
            int rPending = itemRepo.getFilteredCount((byte) (long) Batch.type, location.inventoryLineLocationId, Pending, filterLevels);
            int rFound = itemRepo.getFilteredCount((byte) (long) Batch.type, location.inventoryLineLocationId, Found, filterLevels);
            lblPending.setText(String.format(lblPending.getTag().toString(), rPending));
            lblFound.setText(String.format(lblFound.getTag().toString(), rFound));
            // Example: 4 filtered pending and 6 filtered found items show Filtered Asset Qty:10.
            lblFilterdBy.setText("Filtered Asset Qty:" + (rPending + rFound));
        }
        // SetFilter runs on every redraw, so the filter icon always follows the current
        // filterLevels.
        SetFilter();
    }

    //Check if filter is conducted or not
    public void SetFilter() {
        // An orange icon and a visible filtered row mark an active filter. White and hidden mean
        // none.
        if (!filterLevels.get(0).equals("") || !filterLevels.get(1).equals("")) {
            ivFilter.setColorFilter(ContextCompat.getColor(this, R.color.orange));
            layoutFiltered.setVisibility(View.VISIBLE);
        } else {
            ivFilter.setColorFilter(ContextCompat.getColor(this, R.color.white));
            layoutFiltered.setVisibility(View.GONE);
        }
    }

    /**
     * Counts items with the given asset id at the current location and ignores entries at other
     * locations. For example, three entries for id A1 here give 3.
     */
    public int countQuantity(List<inv_InventoryLineItem> items, String itemId) {
        int count = 0;
        for (inv_InventoryLineItem item : items) {
            if (item.itemId.equals(itemId) && item.inventoryLineLocationId == location.inventoryLineLocationId)
                count++;
        }
        return count;
    }

    /**
     * Deletes the stored batch from the bottom up: the items and missed records of every location,
     * then the locations, then the batch line. Sync calls it before creating a new batch. The
     * in-memory Batch object is left as it was.
     */
    public void DeleteBatch() {
        if (Batch == null) return;
        if (Batch.Locations != null)
            for (Inv_InventoryLineLocation location : Batch.Locations) {
                itemRepo.DeleteByInventoryLineLocationId(location.inventoryLineLocationId);
                missRepo.DeleteByInventoryLineLocationId(location.inventoryLineLocationId);
            }
        locationRepo.DeleteByInventoryLineId(Batch.inventoryLineId);
        batchRepo.DeleteByInventoryLineId(Batch.inventoryLineId);
    }

    /**
     * Returns false only when both the whole batch and the current location are incomplete.
     * Otherwise it returns true and tells the user which of them is complete. Example: 10 of 10
     * counted here while the batch has 30 of 50 gives true and the next-location hint. An
     * exception also leads to true.
     */
    public boolean checkLocationStatus() {
        try {
            if (AllExpected != AllCorrect && location.totalExpected != location.totalCount)
                return false;
            if (location.totalExpected == location.totalCount)
                Utils.showToast(this, "All assets in this location has been scanned.\nGo to Next Location");
            if (AllExpected == AllCorrect)
                Utils.showToast(this, "All locations have been Scanned.\nPlease Submit Batch.");

        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Undoes all scanning of the batch. Every item loses Found and MisPlaced and its captured
     * values, missed records are deleted for every location, and their -1 entries leave the tag
     * tables. Location, batch and activity counters return to zero. The emptied batch mark makes
     * Recovery return to location choice. It runs on ClearData's background thread.
     */
    public void ClearScan() {
        tagHash = new Hashtable<String, Integer>();

        for (inv_InventoryLineItem item : Batch.Items) {
            if (item.HasStatus(inv_InventoryLineItem.ScanStatus.Found)) {

                if (item.epc != null)
                    m_Foundtable.remove(item.epc.toUpperCase());
                item.RemoveStatus(inv_InventoryLineItem.ScanStatus.Found);
            }
            if (item.HasStatus(inv_InventoryLineItem.ScanStatus.MisPlaced))
                item.RemoveStatus(inv_InventoryLineItem.ScanStatus.MisPlaced);
            item.capturedPCS = 0.0;


            item.capturedLocationId = 0L;
        }
        itemRepo.Update(Batch.Items);

        for (inv_InventoryLineLocationMissed m : Batch.MissedItems) {

            if (m.EPC != null && !m.EPC.isEmpty()) {

                // Only -1 entries are removed, so a missed tag that is also an item's EPC keeps
                // that item's index mapping.
                if (m_TagTable.containsKey(m.EPC.toUpperCase())) {
                    if (m_TagTable.get(m.EPC.toUpperCase()) == -1)
                        m_TagTable.remove(m.EPC.toUpperCase());
                }
            }
            m_Foundtable.remove(m.EPC.toUpperCase());
        }

        for (Inv_InventoryLineLocation location : Batch.Locations) {
            location.totalCount = 0L;
            location.totalCaptured = 0L;
            location.totalMissKnown = 0L;
            location.totalMissUnknown = 0L;
            missRepo.DeleteByInventoryLineLocationId(location.inventoryLineLocationId);
        }

        // Reloaded after the deletes above, so it reflects the cleared missed records of the
        // current location.
        m_Misplaced = missRepo.SelectByTypeID((byte) (long) Batch.type, String.valueOf(location.inventoryLineLocationId));
        // The current location was loaded separately by barcode and can be a different object from
        // the one in Batch.Locations, so its counters are reset here as well.
        location.totalCount = 0L;
        location.totalCaptured = 0L;
        locationRepo.Update(Batch.Locations);
        Batch.MissedItems = new ArrayList<inv_InventoryLineLocationMissed>();
        Batch.totalCount = 0L;
        Batch.totalCaptured = 0L;
        Batch.handheldSearchDescription = "";
        batchRepo.Update(Batch);

        AllCorrect = 0;
        AllCaptured = 0;
    }

    public void ClearSelections() {
        selections = new ArrayList<String>();
    }

    /**
     * Switches between the location step (0: step-one view and Next button) and the scanning step
     * (1: step-two view with the Clear, Export, Filter, Sort and BLE buttons and their dividers).
     * It also points the help icon at the matching page. Other values change nothing.
     */
    public void SetState(int s) {
        switch (s) {
            case 0:
                State = 0;
                viewStep1.setVisibility(View.VISIBLE);
                viewStep2.setVisibility(View.GONE);
                layoutNext.setVisibility(View.VISIBLE);
                layoutClear.setVisibility(View.GONE);
                layoutExport.setVisibility(View.GONE);
                layoutFilter.setVisibility(View.GONE);
                layoutSort.setVisibility(View.GONE);
                layoutScanBle.setVisibility(View.GONE);
                dividerExport.setVisibility(View.GONE);
                dividerFilter.setVisibility(View.GONE);
                dividerScanBle.setVisibility(View.GONE);
                dividerSort.setVisibility(View.GONE);

                setWikiIcon("https://wiki.example/wiki_workforce/mediawiki-1.34.1/index.php/Asset_Audit_mobil#Verify_Presence");
                break;
            case 1:
                State = 1;
                viewStep1.setVisibility(View.GONE);
                viewStep2.setVisibility(View.VISIBLE);
                layoutNext.setVisibility(View.GONE);
                layoutClear.setVisibility(View.VISIBLE);
                layoutExport.setVisibility(View.VISIBLE);
                layoutFilter.setVisibility(View.VISIBLE);
                layoutSort.setVisibility(View.VISIBLE);
                layoutScanBle.setVisibility(View.VISIBLE);

                dividerExport.setVisibility(View.VISIBLE);
                dividerFilter.setVisibility(View.VISIBLE);
                dividerScanBle.setVisibility(View.VISIBLE);
                dividerSort.setVisibility(View.VISIBLE);

                setWikiIcon("https://wiki.example/wiki_workforce/mediawiki-1.34.1/index.php/Asset_Audit_mobil#How_to_Perform_the_Verify_Presence_on_the_Mobile_Device");
                break;
        }
    }

    /**
     * Sends the items in selections to the server as relocated to the current location, and
     * applies the same change locally on success.
     */
    private class UploadData extends AsyncTask<Void, Integer, Void> {
        private final CustomAlertDialog dialog = new CustomAlertDialog(VerifyPresence.this, 5);


        @Override
        protected void onPreExecute() {
            dialog.setTitleText("Uploading Batch");
            dialog.setContentText("Please wait...");
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected void onPostExecute(Void result) {
            // Only the exact text Upload Complete, set when the response status equals
            // Constants.RESPONSE_OK, counts as success. Any other value is error text shown as a
            // toast.
            if (serverStatus.equals("Upload Complete")) {

                // Each selected item moves to the current location and becomes Found, which moves
                // one count from totalMissKnown to totalCount. Recovery then reloads everything.
                for (String id : selections) {
                    inv_InventoryLineItem item = itemRepo.SelectByInventoryLineItemId(id);
                    item.inventoryLineLocationId = location.inventoryLineLocationId;
                    item.itemStatus = 0;
                    item.AddStatus(inv_InventoryLineItem.ScanStatus.Found);
                    location.totalCount++;
                    location.totalMissKnown--;
                    locationRepo.Update(location);
                    itemRepo.Update(item);
                }
                ClearSelections();

                Utils.showToast(VerifyPresence.this, "Updated location of misplaced items");
                Recovery();
                ReBind();
                SetState(1);
            } else {

                Utils.showToast(VerifyPresence.this, serverStatus);
            }
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            // values[0] picks the message: 1 means done, 2 means progress of values[1] out of
            // values[2], and 8 means error.
            switch (values[0]) {
                case 1:
                    dialog.setTitleText("Uploaded");
                    dialog.setContentText("Upload Complete");
                    break;
                case 2:
                    dialog.setTitleText("Uploading");
                    dialog.setContentText("Uploading\n" + values[1].toString() + " of " + values[2].toString() + " assets");
                    break;
                case 8:
                    dialog.setTitleText("Error");
                    dialog.setContentText("Internal Server Error.\nError in syncing");
                    break;
            }
        }

        @SuppressWarnings({"deprecation", "resource"})
        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                // The task continues when Wi-Fi is connected or, failing that, when mobile data is
                // available. Otherwise it stops with the no-connection text.
                ConnectivityManager cManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo mWifi = cManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo info = cManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (!mWifi.isConnected()) {
                    if (info == null || !info.isAvailable()) {
                        serverStatus = getString(R.string.no_internet_connection);
                        return null;
                    }
                }
                serverStatus = "";
                String urlString = "";
                String result = "";
                String dateString = sharedRespository.dateFormatBatch;
                SimpleDateFormat sdf = new SimpleDateFormat(dateString);
                Date now = new Date();

                urlString = dbHelper.getValue(SettingKey.ServerURL) + "/api/AssetInquiry/RelocateAssets/";
                WebService service = new WebService(VerifyPresence.this, urlString);
                List<RelocateAsset> ras = new ArrayList<>();
                for (int i = 0; i < selections.size(); i++) {
                    inv_InventoryLineItem item = itemRepo.SelectByInventoryLineItemId(selections.get(i));
                    item.inventoryLineLocationId = location.inventoryLineLocationId;
                    RelocateAsset ra = new RelocateAsset();
                    ra.LocationOnhandQtyRowId = Batch.Items.get(i).itemRowId;
                    // Local location ids are negated server row ids, as Sync builds them, so
                    // negating again gives the server id: -123 becomes 123.
                    ra.NewLocationRowId = item.inventoryLineLocationId * -1;
                    ras.add(ra);
                }
                // An empty selection ends the task without sending a request.
                if (ras.size() == 0) {
                    serverStatus = "No changes are remainng to be applied";
                    return null;
                }

                // Fixed text replies are checked before JSON parsing. An empty reply or File or
                // directory not found means no server contact, and InvalidHHID and AccessDenied
                // map to their own messages.
                result = service.webInvoke("POST", ras);
                if (result.equals("")) {
                    serverStatus = getString(R.string.no_server_communication);
                    return null;
                }
                if (result.contains("File or directory not found")) {
                    serverStatus = getString(R.string.no_server_communication);
                    return null;
                }
                if (result.equals("InvalidHHID")) {
                    serverStatus = getString(R.string.invalid_hhid);
                    return null;
                }
                if (result.equals("AccessDenied")) {
                    serverStatus = getString(R.string.access_denied);
                    return null;
                }
                Gson gson = new Gson();

                Type listType = new TypeToken<VerifyPresenceResponse>() {
                }.getType();
                VerifyPresenceResponse response = gson.fromJson(result, listType);
                if (response != null) {
                    if (response.statusCode == Constants.RESPONSE_OK) serverStatus = "Upload Complete";
                    else serverStatus = response.message;
                } else {
                    serverStatus = getString(R.string.no_server_communication);
                }
                System.gc();

            } catch (Exception ex) {
                // Any exception, including a JSON parse failure, sets the invalid-response text
                // and shows the error in the dialog.
                ex.printStackTrace();
                serverStatus = getString(R.string.invalid_server_response);
                publishProgress(8);
            }
            return null;
        }
    }

    /**
     * Runs ClearScan in the background behind a blocking dialog. It then empties selections and
     * calls Recovery on the UI thread to reload the cleared batch.
     */
    private class ClearData extends AsyncTask<Void, Integer, Void> {
        private final CustomAlertDialog dialog = new CustomAlertDialog(VerifyPresence.this, 5);


        @Override
        protected void onPreExecute() {
            dialog.setTitleText("Clearing");
            dialog.setContentText("Please wait...");
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected void onPostExecute(Void result) {
            serverStatus.equals("Scanned results cleared successfully");
            ClearSelections();
            Recovery();
            if (dialog != null && dialog.isShowing()) dialog.dismiss();

        }

        @Override
        public void onProgressUpdate(Integer... values) {
            switch (values[0]) {
                case 1:
                    dialog.setTitleText("Clearing");
                    dialog.setContentText("Please wait..");
                    break;
            }
        }

        @SuppressWarnings({"deprecation", "resource"})
        @Override
        protected Void doInBackground(Void... arg0) {
            try {

                serverStatus = "";
                ClearScan();
                serverStatus = "Scanned results cleared successfully";
            } catch (Exception ex) {
                ex.printStackTrace();
                serverStatus = ex.toString();
            }
            return null;
        }
    }

    /**
     * Processes the buffered reads in one background pass behind a blocking dialog, then redraws
     * the lists.
     */
    private class ProcessData extends AsyncTask<Void, Integer, Void> {
        private final CustomAlertDialog dialog = new CustomAlertDialog(VerifyPresence.this, 5);
        /**
         * The table being processed. Once onPreExecute has swapped it out of tagHash, only this
         * task uses it, so new reads cannot change it during the pass.
         */
        private Hashtable<String, Integer> pending;

        @Override
        protected void onPreExecute() {
            // Reads collected from here on go to a fresh table and wait for the next run.
            pending = tagHash;
            tagHash = new Hashtable<String, Integer>();
            dialog.setTitleText("Processing...");
            dialog.setContentText("Please wait");
            dialog.setCancelable(false);
            dialog.show();

        }

        @Override
        protected void onPostExecute(Void result) {
            ReBind();
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
        }

        @Override
        public void onProgressUpdate(Integer... values) {
        }

        @SuppressWarnings({"deprecation", "resource"})
        @Override
        protected Void doInBackground(Void... arg0) {
            try {

                // Each entry is removed after ProcessRFID handles it, so a full pass leaves the
                // table empty. An exception stops the loop and leaves the remaining entries
                // unprocessed, with its text in serverStatus.
                Iterator<Map.Entry<String, Integer>> iterator = pending.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Integer> entry = iterator.next();
                    System.out.println(entry.getKey() + " = " + entry.getValue());
                    ProcessRFID(false, entry.getKey().toString().toUpperCase());
                    iterator.remove();
                }
            } catch (Exception ex) {
                serverStatus = ex.toString();
            }
            return null;
        }
    }

    /**
     * Downloads the expected assets of the chosen location and replaces the stored batch with a
     * new one built from them.
     */
    private class Sync extends AsyncTask<Void, Integer, Void> {
        private final CustomAlertDialog dialog = new CustomAlertDialog(VerifyPresence.this, 5);

        /**
         * This field hides the activity's serverStatus, so Sync's outcome stays inside the task.
         */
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
            // Success reloads the new batch through Recovery, shows the scanning step and
            // refreshes the Sync/Preload choice. Any other text is shown as a toast.
            if (serverStatus.equals("Sync Complete")) {
                ClearSelections();
                Recovery();
                ReBind();
                SetState(1);
                CheckPreloadedData();
            } else {
                Utils.showToast(VerifyPresence.this, serverStatus);
            }
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            switch (values[0]) {
                case 1:
                    dialog.setTitleText("Connecting to server");
                    dialog.setContentText("Please wait...");
                    break;
                case 2:
                    dialog.setTitleText("Downloading");
                    dialog.setContentText("Getting assets...");
                    break;
            }
        }

        @SuppressWarnings({"deprecation", "resource"})
        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                ConnectivityManager cManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo mWifi = cManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo info = cManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (!mWifi.isConnected()) {
                    if (info == null || !info.isAvailable()) {
                        serverStatus = getString(R.string.no_internet_connection);
                        return null;
                    }
                }
                serverStatus = "";
                String urlString = "";
                String result = "";
                int totalCount = 0;
                publishProgress(1);
                // The first call returns the total number of assets as JSON, for example 450. A
                // total of zero ends the task with No Assets Found.
                urlString = dbHelper.getValue(SettingKey.ServerURL) + "/api/Location/MobileGetCheckListItemCount/";
                WebService service = new WebService(VerifyPresence.this, urlString);
                GeneralRequest request1 = new GeneralRequest();
                request1.HandheldId = Integer.valueOf(dbHelper.getValue(SettingKey.HHID));
                // The location tag holds a numeric row id, and its long value is narrowed to int
                // for the request.
                request1.locationRowId = Long.valueOf(txtLocation.getTag().toString()).intValue();

                result = service.webInvoke("POST", request1);
                if (result.contains("File or directory not found") || result.equals("")) {
                    serverStatus = getString(R.string.no_server_communication);
                    return null;
                }
                if (result.equals("InvalidHHID")) {
                    serverStatus = getString(R.string.invalid_hhid);
                    return null;
                }
                if (result.equals("AccessDenied")) {
                    serverStatus = getString(R.string.access_denied);
                    return null;
                }

                Type listType = new TypeToken<Integer>() {
                }.getType();
                Gson gson = new Gson();
                totalCount = gson.fromJson(result, listType);
                if (totalCount == 0) {
                    serverStatus = "No Assets Found";
                    return null;
                }

                urlString = dbHelper.getValue(SettingKey.ServerURL) + "/api/Location/MobileGetCheckListItems";
                service = new WebService(VerifyPresence.this, urlString);
                List<inv_ItemRegistration> itms = new ArrayList<inv_ItemRegistration>();
                // Assets come in pages of 200. For 450 assets the loop requests StartIndex 0, 200
                // and 400, and the last page returns the remaining 50.
                for (int i = 0; i < totalCount; i += 200) {
                    publishProgress(2, i, totalCount);

                    request1.StartIndex = i;
                    request1.PageSize = 200;
                    result = service.webInvoke("POST", request1);
                    if (result.contains("File or directory not found") || result.equals("")) {
                        serverStatus = getString(R.string.no_server_communication);
                        return null;
                    }
                    if (result.equals("InvalidHHID")) {
                        serverStatus = getString(R.string.invalid_hhid);
                        return null;
                    }
                    if (result.equals("AccessDenied")) {
                        serverStatus = getString(R.string.access_denied);
                        return null;
                    }
                    listType = new TypeToken<List<inv_ItemRegistration>>() {
                    }.getType();
                    itms.addAll(gson.fromJson(result, listType));

                }

                System.gc();

                // The old batch is deleted only after every page has arrived, so a failed or
                // refused download returns early and leaves the stored batch intact.
                DeleteBatch();
                // The new batch gets the fixed id -4 and type 10, the type Recovery looks for.
                inv_InventoryLine inv = new inv_InventoryLine();
                inv.assignedId = -4L;
                inv.inventoryLineId = -4L;
                inv.PageSize = 0;
                inv.PendingAsMisplaces = false;
                inv.Section = 0;
                inv.StartIndex = 0;
                inv.totalExpected = 0L;
                inv.totalCount = 0L;
                inv.totalCaptured = 0L;
                inv.status = 1;
                inv.type = 10;
                inv.scheduledDate = Utils.fullFormatDateUTC(dbHelper, new Date());
                inv.handheldSearchDescription = "";
                batchRepo.Create(inv);

                inv.Locations = new ArrayList<Inv_InventoryLineLocation>();
                inv.Items = new ArrayList<inv_InventoryLineItem>();
                inv.MissedItems = new ArrayList<inv_InventoryLineLocationMissed>();
                List<String> ids = new ArrayList<>();
                int itemCount = 0;
                for (inv_ItemRegistration item : itms) {
                    // locationId arrives as row id, dash, name. For 123-Store A the location gets
                    // id -123, barcode 123 and the part after the first dash, Store A, as its
                    // locationId. Each distinct locationId string creates one location.
                    String[] lcIds = item.locationId.split("-");
                    if (!ids.contains(item.locationId)) {
                        ids.add(item.locationId);

                        Inv_InventoryLineLocation location = new Inv_InventoryLineLocation();
                        location.inventoryLineId = inv.inventoryLineId;
                        location.inventoryLineLocationId = -1 * Long.valueOf(lcIds[0]);
                        location.locationBarCode = lcIds[0];
                        location.locationId = item.locationId.substring(item.locationId.indexOf("-") + 1);
                        location.status = 0;
                        inv.Locations.add(location);

                    }
                    inv_InventoryLineItem it = new inv_InventoryLineItem();
                    // The id is built by string concatenation, not addition, with the count in six
                    // digits so that ids of locations sharing a digit prefix differ. For location
                    // "123" and the fifth item (itemCount 4) the text is "123000005", stored as
                    // -123000005.
                    it.inventoryLineItemId = -1 * Long.valueOf(lcIds[0] + String.format("%06d", itemCount + 1));
                    it.expectedPCS = 1.0;
                    it.capturedPCS = 1.0;
                    it.uoM = "";
                    it.inventoryLineLocationId = -1 * Long.valueOf(lcIds[0]);
                    it.itemId = item.itemId;
                    it.itemTypeName = item.itemTypeName;
                    it.locationId = item.locationId.substring(item.locationId.indexOf("-") + 1);
                    it.epc = item.memepcCode;
                    it.inventoryLineItemStatus = 0;
                    it.locationEPC = "";
                    it.locationBarCode = "";
                    it.capturedViaBarCode = false;
                    it.capturedViaEPC = false;
                    it.barCode = "";
                    it.capturedLocationId = 0L;
                    it.itemRegistrationId = inv.type.byteValue();
                    it.movedToLocationId = 0L;
                    it.assignedLocationId = item.locationOnhandQtyRowId;
                    it.itemStatus = 0;

                    it.itemDescription = item.description;
                    // Every downloaded asset is a single piece and not bulk, so ProcessRFID can
                    // mark it Found.
                    it.qty = 1;
                    it.isBulk = false;
                    it.imagePath = item.imagePath;
                    inv.Items.add(it);
                    itemCount++;
                }
                // Each location's totalExpected counts the items whose location id matches its
                // own. All other counters start at zero.
                for (Inv_InventoryLineLocation lc : inv.Locations) {
                    lc.totalExpected = 0L;
                    for (inv_InventoryLineItem it : inv.Items) {
                        if (it.inventoryLineLocationId == lc.inventoryLineLocationId)
                            lc.totalExpected++;
                    }
                    lc.totalCount = 0L;
                    lc.totalCaptured = 0L;
                    lc.totalMissKnown = 0L;
                    lc.totalMissUnknown = 0L;
                    lc.status = 0;
                }
                inv.status = 1;
                inv.totalExpected = itemCount;
                // The batch row was written earlier by Create. Here it is updated with the final
                // totals before its locations and items are inserted.
                batchRepo.Update(inv);
                locationRepo.Create(inv.Locations);
                itemRepo.Create(inv.Items, inv.type.byteValue());
                System.gc();
                serverStatus = "Sync Complete";
            } catch (Exception ex) {
                serverStatus = getString(R.string.invalid_server_response);
            }
            return null;
        }
    }

    /**
     * Shows the Sync/Preload choice and selects Preload only when the stored batch already holds
     * the chosen location, found by its barcode. A location whose inventoryLineId is 0 counts as
     * absent, and without a batch only Sync is offered. It also sets location, which Next and
     * ProcessRFID then use.
     */
    public void CheckPreloadedData() {
        layoutSelection.setVisibility(View.VISIBLE);
        if (Batch == null) {
            rdPreLoad.setVisibility(View.GONE);
            rdSync.setChecked(true);
        } else {
            location = locationRepo.SelectByLocationBarCode(Batch.inventoryLineId, txtLocation.getTag().toString());
            if (location.inventoryLineId == 0) {
                rdPreLoad.setVisibility(View.GONE);
                rdSync.setChecked(true);
            } else {
                rdPreLoad.setVisibility(View.VISIBLE);
                rdPreLoad.setChecked(true);
            }
        }
    }

    /**
     * Walks the location tree depth first from parentID, appending each child's depth, id and name
     * to the three parallel lists before visiting the child's own children. Called with level 0, a
     * child gets depth 1 and its children depth 2. The three lists must exist before the call.
     */
    public void PopulateLocationTree(String parentID, int level) {

        List<inv_Location> items = locRepo.SelectByLocationParentId(String.valueOf(parentID));

        int LVL = level + 1;
        for (inv_Location item : items) {
            tempList.add(String.valueOf(LVL));
            ListIds.add(item.locationId);
            ListData.add(item.locationName);
            PopulateLocationTree(item.locationId, LVL);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean pb) {

    }

    /**
     * Writes the scan results of the current batch to a csv file.
     */
    private class WriteCSV extends AsyncTask<String, Integer, String> {
        private final CustomAlertDialog dialog = new CustomAlertDialog(VerifyPresence.this, 5);

        @Override
        protected void onPreExecute() {
            serverStatus = "";
            dialog.setTitleText("Exporting");
            dialog.setContentText("Please wait...");
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected void onPostExecute(String file) {
            if (serverStatus.equals("Complete")) {
                // params[0] comes back without .csv. The format appends it, and a leading
                // /storage/emulated/0/ is cut, so /storage/emulated/0/Download/AssetExports/audit
                // shows as Download/AssetExports/audit.csv.
                DlgInfo.newInstance("File exported successfully", String.format("File location: %2s.csv", file.startsWith("/storage/emulated/0/") ? file.substring("/storage/emulated/0/".length()) : file))
                        .show(getSupportFragmentManager(), "EXPORT_SUCCESS");
            } else {
                Utils.showToast(VerifyPresence.this, serverStatus);
            }
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
        }

        /**
         * Reloads the items and missed records of every batch location from the database and sorts
         * them into four row lists. Items with none of the three statuses, together with all
         * missed records, form the excess part.
         */
        @Override
        protected String doInBackground(String... params) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(sharedRespository.dateFormatCSV);
                Date date = new Date();
                CSVWriter writer;
                String file = params[0];
                List<String[]> data = new ArrayList<>();
                List<String[]> aFound = new ArrayList<>();
                List<String[]> aMisplaced = new ArrayList<>();
                List<String[]> aExcess = new ArrayList<>();
                List<String> item = new ArrayList<String>();
                item.add("Date/Time");
                item.add("AssetID");
                item.add("Category");
                item.add("ExpectedLocation");
                item.add("Description");
                item.add("TagID");
                item.add("Result");
                data.add(item.toArray(new String[item.size()]));

                int count = 0;
                Batch.MissedItems = new ArrayList<inv_InventoryLineLocationMissed>();
                Batch.Items = new ArrayList<inv_InventoryLineItem>();
                for (Inv_InventoryLineLocation location : Batch.Locations) {
                    List<inv_InventoryLineLocationMissed> misses = missRepo.SelectByInventoryLineLocationId(location.inventoryLineLocationId);
                    if (misses != null && misses.size() != 0)
                        Batch.MissedItems.addAll(misses);
                    List<inv_InventoryLineItem> items = itemRepo.SelectByInventoryLineLocationId(location.inventoryLineLocationId);
                    if (items != null && items.size() != 0)
                        Batch.Items.addAll(items);
                }
                for (inv_InventoryLineItem i : Batch.Items) {
                    if (i.HasStatus(inv_InventoryLineItem.ScanStatus.Pending)) {
                        item = new ArrayList<String>();
                        item.add(sdf.format(date));
                        item.add(i.itemId);
                        item.add(i.itemTypeName);
                        item.add(i.locationId);
                        item.add(i.itemDescription);
                        item.add(i.epc);
                        item.add("Not Scanned");
                        data.add(item.toArray(new String[item.size()]));
                    } else if (i.HasStatus(inv_InventoryLineItem.ScanStatus.Found)) {
                        item = new ArrayList<String>();
                        item.add(sdf.format(date));
                        item.add(i.itemId);
                        item.add(i.itemTypeName);
                        // Found rows show the name of the location where the item was captured,
                        // looked up by negating capturedLocationId back to a location id.
                        inv_Location loc = locRepo.SelectByLocationId(String.valueOf(i.capturedLocationId * -1));
                        item.add(loc.locationName);
                        item.add(i.itemDescription);
                        item.add(i.epc);
                        item.add("Found");
                        aFound.add(item.toArray(new String[item.size()]));
                    } else if (i.HasStatus(inv_InventoryLineItem.ScanStatus.MisPlaced)) {
                        item = new ArrayList<String>();
                        item.add(sdf.format(date));
                        item.add(i.itemId);
                        item.add(i.itemTypeName);
                        item.add(i.locationId);
                        item.add(i.itemDescription);
                        item.add(i.epc);
                        item.add("Misplaced");
                        aMisplaced.add(item.toArray(new String[item.size()]));
                    } else {
                        item = new ArrayList<String>();
                        item.add(sdf.format(date));
                        item.add("");
                        item.add("");
                        item.add("");
                        item.add("");
                        item.add(i.epc);
                        item.add("UNKNOWN");
                        aExcess.add(item.toArray(new String[item.size()]));
                    }
                    count++;
                    publishProgress(1, count);
                }
                for (inv_InventoryLineLocationMissed i : Batch.MissedItems) {
                    item = new ArrayList<String>();
                    item.add(sdf.format(date));
                    item.add("");
                    item.add("");
                    inv_Location loc = locRepo.SelectByLocationId(String.valueOf(i.InventoryLineLocationId * -1));
                    item.add(loc.locationName);
                    item.add("");
                    item.add(i.EPC);
                    item.add("UNKNOWN");
                    aExcess.add(item.toArray(new String[item.size()]));
                    count++;
                    publishProgress(1, count);
                }

                file += ".csv";

                File curFile = new File(file);
                File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/AssetExports");
                // The AssetExports folder is created only on Android 11 and later, where the path
                // is built from a typed name. Earlier versions write wherever the FileSelector
                // points.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (!directory.exists()) {
                        directory.mkdir();
                    }
                }
                // An existing file is never overwritten; instead the user is asked for another
                // name.
                if (!curFile.exists()) {
                    curFile.createNewFile();
                    // CSVWriter separates fields with commas and writes the lists one after
                    // another: header and Pending rows, then Found, Misplaced and excess rows.
                    writer = new CSVWriter(new FileWriter(file), ',');
                    writer.writeAll(data);
                    writer.writeAll(aFound);
                    writer.writeAll(aMisplaced);
                    writer.writeAll(aExcess);
                    writer.close();
                } else {
                    serverStatus = "File name already exists, please enter another name";
                }

                publishProgress(2);
                if (!serverStatus.equals("File name already exists, please enter another name"))
                    serverStatus = "Complete";
                System.gc();
            } catch (Exception ex) {
                ex.printStackTrace();
                serverStatus = "Error exporting file!";
                publishProgress(3);
            }
            return params[0];
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            if (values[0] == 1) {
                dialog.setTitleText("Exporting data...");
                dialog.setContentText("Exported\n" + values[1].toString() + " items");
            } else if (values[0] == 2) {
                dialog.setTitleText("Upload Complete");
                dialog.setContentText("Deleting local data from the tablet");
            } else if (values[0] == 3) {
                dialog.setTitleText("Error");
                dialog.setContentText("Internal Server Error.\nError in syncing");
            }
        }
    }

    /**
     * Check if the user has granted the storage permission.
     * If not, open the permission dialog.
     */
    public void checkExternalStoragePermission(Context context) {
        Dexter.withContext(context).withPermission("android.permission.WRITE_EXTERNAL_STORAGE").withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                // On Android 11 and later the user only names the file, which goes to
                // Downloads/AssetExports. Earlier versions pick a path in a FileSelector, which
                // mSaveFileListener passes on. A permanent denial shows a toast, and a rationale
                // request just continues the request.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    DlgGetName.newInstance(name -> new WriteCSV().execute(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/AssetExports/" + name))
                            .show(getSupportFragmentManager(), "GET_NAME");
                } else {
                    FileSelector fs = new FileSelector(VerifyPresence.this, FileOperation.SAVE, mSaveFileListener, mFileFilter);
                    fs.show();
                }
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                if (response.isPermanentlyDenied())
                    Utils.showToast(context, context.getString(R.string.turn_on_manage_external_storage_to_export_csv));
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                token.continuePermissionRequest();
            }
        }).check();
    }

    /**
     * Receives dialog results by code. 1041 relocates one item to the current location and marks
     * it Found. 7003 replaces the filter values, 7000 applies the sort choice and 1031 stores a
     * new power level. 0 and 1 do nothing.
     */
    OnHandleClickListener mClickListener = new OnHandleClickListener() {
        @Override
        public void handleItem(int object, List<String> filters) {
            if (object == 0 || object == 1) {

            } else if (object == 1041) {

                inv_InventoryLineItem item = itemRepo.SelectByInventoryLineItemId(filters.get(0));
                item.inventoryLineLocationId = location.inventoryLineLocationId;
                item.itemStatus = 0;
                item.AddStatus(inv_InventoryLineItem.ScanStatus.Found);
                location.totalCount++;
                location.totalMissKnown--;
                locationRepo.Update(location);
                itemRepo.Update(item);
                Recovery();
                SetState(1);

            } else if (object == 7003) {
                filterLevels = new ArrayList<String>();
                filterLevels.addAll(filters);
                ReBind();
            } else if (object == 7000) {

                // filters holds four index strings: primary column, primary order, secondary
                // column and secondary order, where order 0 means ascending. For example, 2, 1, 0,
                // 0 sorts by description descending, with the secondary level set to SELECT and
                // ascending.
                if (filters.get(0).equals("0")) {
                    levels.get(0).Content = "inv_InventoryLineItem.ItemTypeName";
                } else if (filters.get(0).equals("1")) {
                    levels.get(0).Content = "inv_InventoryLineLocation.locationId";
                } else if (filters.get(0).equals("2")) {
                    levels.get(0).Content = "inv_InventoryLineItem.ItemDescription";
                }
                levels.get(0).Order = filters.get(1).equals("0") ? " ASC " : " DESC ";
                if (filters.get(2).equals("0")) {
                    levels.get(1).Content = "SELECT";
                } else if (filters.get(2).equals("1")) {
                    levels.get(1).Content = "inv_InventoryLineItem.ItemTypeName";
                } else if (filters.get(2).equals("2")) {
                    levels.get(1).Content = "inv_InventoryLineLocation.locationId";
                } else if (filters.get(2).equals("3")) {
                    levels.get(1).Content = "inv_InventoryLineItem.ItemDescription";
                }
                levels.get(1).Order = filters.get(3).equals("0") ? " ASC " : " DESC ";
                ReBind();
            } else if (object == 1031) {
                PowerLevel = settings.Powerlevel;
                dbHelper.setValue(SettingKey.PowerLevel, String.valueOf(settings.Powerlevel));
                displayReaderState();


            }
        }
    };
    /**
     * Receives the save path chosen in the FileSelector before Android 11. The path arrives
     * without .csv, which WriteCSV appends.
     */
    OnHandleFileListener mSaveFileListener = new OnHandleFileListener() {
        @Override
        public void handleFile(String absPath) {
            new WriteCSV().execute(absPath);
        }
    };
}
