/*
 * Runs an express audit screen: tags read by an RFID reader, typed or camera-scanned barcodes, or
 * BLE device addresses are recorded as captured rows of one local batch for the chosen location.
 * The captured rows are then uploaded, and the server's classified items are shown as correct,
 * misplaced or unknown. LoadData first loads or creates the batch off the UI thread through
 * Recovery, Download and FirstLoad. Reader callbacks reach notifyHandler through a WeakHandler,
 * which hands each new tag to ProcessRFID on a thread pool, and ReBind redraws the lists. The
 * _received flag switches between scanning and results layouts, and results can be relocated on
 * the server or exported as CSV.
 */
package com.valtarex.assettracking;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import au.com.bytecode.opencsv.CSVWriter;

import com.ellevio.lib.ATRfidManager;
import com.valtarex.adapters.ExceptionHandler;
import com.valtarex.adapters.ExpressAuditFound;
import com.valtarex.adapters.ExpressAuditImage;
import com.valtarex.adapters.ExpressUnknownAdapter;
import com.valtarex.adapters.MisplacedImage;
import com.valtarex.adapters.OnHandleClickListener;
import com.valtarex.adapters.ScannedDataInformation;
import com.valtarex.adapters.Utils;
import com.valtarex.adapters.ViewScannedTagListAdapter;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.fragments.BtmDlgTree;
import com.valtarex.assettracking.fragments.DlgGetName;
import com.valtarex.assettracking.fragments.DlgInfo;
import com.valtarex.components.Scanner;
import com.valtarex.components.WikiIcon;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.ExpressAuditItemRepository;
import com.valtarex.db.Inv_InventoryLineLocationRepository;
import com.valtarex.db.inv_InventoryLineLocationMissedRepository;
import com.valtarex.db.inv_InventoryLineRepository;
import com.valtarex.dialogs.SettingsDialog;
import com.valtarex.dialogs.SortDialog;
import com.valtarex.fileSelector.FileOperation;
import com.valtarex.fileSelector.FileSelector;
import com.valtarex.fileSelector.OnHandleFileListener;
import com.valtarex.helper.Constants;
import com.valtarex.helper.Helper;
import com.valtarex.image.ImageLoader;
import com.valtarex.models.InventoryModel;
import com.valtarex.models.RFBlaster;
import com.valtarex.models.TSLReader;
import com.valtarex.models.TreeItem;
import com.valtarex.models.WikiModel;
import com.valtarex.models.ZebraReader;
import com.valtarex.sync.AssetRegisterResponse;
import com.valtarex.sync.Inv_InventoryLineLocation;
import com.valtarex.sync.RelocateAsset;
import com.valtarex.sync.SortLevel;
import com.valtarex.sync.VerifyPresenceResponse;
import com.valtarex.sync.WebService;
import com.valtarex.sync.inv_InventoryLine;
import com.valtarex.sync.inv_InventoryLineItem;
import com.valtarex.sync.inv_InventoryLineLocationMissed;
import com.valtarex.sync.sharedRespository;
import com.valtarex.views.CustomLabel;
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
import com.uk.tsl.rfid.asciiprotocol.enumerations.Databank;
import com.uk.tsl.rfid.asciiprotocol.responders.LoggerResponder;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Queue;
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

/**
 * Implements the tree listener so the location picker reports back through onTreeSelected, and the
 * connection checker so the Scanner view can ask whether the TSL reader is connected.
 */
public class ExpressAudit extends AppCompatActivity implements View.OnClickListener, BtmDlgTree.OnTreeListener, Scanner.TslConnectionChecker {

    /**
     * Name of the private SharedPreferences file that savePreferences writes the scanned count
     * into.
     */
    private static final String PREFS_NAME = "express_audit_preferences";
    private static final boolean D = false;
    // Tab Selected Values
    public static final int TAB_CORRECT = 0;
    /**
     * The tab constants follow the order in which onCreate adds the tabs, so they also serve as
     * TabWidget child indexes when the tab title labels are looked up.
     */
    public static final int TAB_MISPLACED = 1;
    public static final int TAB_UNKNOWN = 2;
    /**
     * The single local batch the audit writes into. It is null until LoadData has run Recovery,
     * and ReBind and onTreeSelected skip their work while it is null.
     */
    inv_InventoryLine Batch;
    /**
     * One shared database helper backs the four repositories below, which store the batch header,
     * its locations, the captured (missed) tag rows and the server-classified items.
     */
    DatabaseHelper dbHelper = DatabaseHelper.getInstance(this);
    inv_InventoryLineRepository batchRepo = new inv_InventoryLineRepository(dbHelper);
    ExpressAuditItemRepository itemRepo = new ExpressAuditItemRepository(dbHelper);
    Inv_InventoryLineLocationRepository locationRepo = new Inv_InventoryLineLocationRepository(dbHelper);
    inv_InventoryLineLocationMissedRepository missRepo = new inv_InventoryLineLocationMissedRepository(dbHelper);
    /**
     * Read from settings in onCreate. The reader-specific branches throughout test for 5000, 5001
     * and 5002, and setReader prepares a reader only for 5001.
     */
    private int READER_TYPE;
    private boolean SCAN_MODE = true;
    private int ENCODING_TYPE;
    RFBlaster mReader = null;
    TSLReader tslReader;
    /**
     * Static, and handed to the shared InventoryModel so the model can post reads back to this
     * screen; initModelHandler rebuilds it each time setReader takes the 5001 path.
     */
    private static WeakHandler<ExpressAudit> mGenericModelHandler;
    private InventoryModel mModel;
    ZebraReader zebraReader;
    /**
     * Chooses list views (true) or grid views (false) for the Correct and Misplaced tabs, both
     * when onCreate sets visibility and when ReBind builds adapters.
     */
    boolean isTextView = true;

    /**
     * Size of m_TagTable as last counted in onClick or ReBind; savePreferences stores this value.
     */
    int TotalScanned;
    AlertDialog pwDialog;

    // Hash Tables
    private Hashtable<String, Integer> tagHash = new Hashtable<String, Integer>();
    /**
     * tagHash drops repeated reader reports before they are handed to a worker, while m_TagTable
     * holds every tag actually recorded in the batch, and ProcessRFID rejects keys already in it.
     * FirstLoad and ClearScan rebuild m_TagTable; only ClearScan resets tagHash. Values are always
     * -1, so only the keys matter.
     */
    private Hashtable<String, Integer> m_TagTable;

    private LinearLayout layoutClear, layoutExport, layoutUpdate, layoutSave, layoutSort;
    LinearLayout layoutBarcode;
    private ImageView ivBack;
    private FrameLayout layoutLocation;
    LinearLayout viewScanned, layoutNothingScanned, viewFound;

    private TreeViewList treeView;
    private SimpleStandardAdapter simpleAdapter;
    private final Set<Long> selected = new HashSet<>();
    private TreeStateManager<Long> manager = null;

    private TextView tvLocation;
    private TreeItem selectedLocation;

    private WikiIcon wikiIcon;

    private Scanner scannerLayout;
    private LinearLayout layoutScanBle;
    TextView lblTitle;
    private View dividerExport, dividerSort, dividerScanBle;

    private EditText etDescription;

    // List View
    ListView lstCorrect, lstMisplaced, lstUnknown;
    TextView lblTotalSelected, lblCorrect, lblMisplaced, lblUnknown, lblProgressValue;
    ExpressUnknownAdapter uAdapter;
    MisplacedImage fAdapter;
    MisplacedImage ifAdapter;
    /**
     * Deletions picked in the scanned-tags popup are staged here and applied only when that
     * popup's Save is pressed; Cancel empties both lists.
     */
    List<String> tagsToDeleteList = new ArrayList<>(), assetIdsToDeleteList = new ArrayList<>();
    ProgressBar pgProgress;

    // GridView
    GridView gdCorrect, gdMisplaced;

    private String ItemId = "";

    // Track all locations(multiple)
    public long AllExpected = 0, AllCorrect = 0, AllCaptured = 0;
    /**
     * Batch type taken from the launching intent. Recovery looks the batch up by this type, and
     * Download negates it to form the local ids.
     */
    public long CODE_TYPE = 0;

    /**
     * _state holds the tab index last passed to Setstate. _received is false while scanning and
     * true once an upload has succeeded and server results are shown; setView keeps it in step
     * with the visible layout, and onBackPressed uses it to decide whether to ask first.
     */
    int _state = 0;
    boolean _received = false;

    // CHECK ALL
    CustomLabel lblCheckAll;
    /**
     * Icon strings for the check-all label. The label's tag holds "checked" or "unchecked", so
     * onClick reads the state from the tag rather than from the text.
     */
    String checked;
    String unchecked;
    /**
     * The locate popup built by ShowFoundItem; keeping it in a field lets a second request be
     * ignored while the popup is still showing.
     */
    Dialog dialog;

    SettingsDialog settings;
    SortDialog sort;

    String barcode_value = "";
    TextView lblScannedValue, lblScannedTitle;
    Button btnViewScannedTag;
    EditText etScanTagId;
    ImageView ivScanTagId;
    TabHost tabHost;

    List<String> selections = new ArrayList<>(); //contains selected item ids
    /**
     * Result text shared between each AsyncTask's background step and its onPostExecute; success
     * is recognised by comparing it with a fixed string.
     */
    String serverStatus;
    String express_audit_description = null;
    /**
     * Sort levels passed to the item queries. Recovery initialises them, and event 7000 of
     * mItemClickListener rewrites the first two entries.
     */
    List<SortLevel> levels;

    final String[] mFileFilter = {".csv"};
    private BlockingQueue<Runnable> mDecodeWorkQueue;
    ThreadPoolExecutor threadPool;

    /**
     * Shows the reason carried by a reader state-change broadcast, then refreshes the title and
     * RFID icon. It is registered in onStart and onResume and unregistered in onPause, only for
     * reader type 5001.
     */
    private BroadcastReceiver mCommanderMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String reason = intent.getStringExtra("reason_key");
            Toast.makeText(context, reason, Toast.LENGTH_SHORT).show();
            displayReaderState();
        }
    };
    float MaxRSSI = 55, MinRSSI = 25;
    Queue<Float> RSSIes = new ArrayDeque<>();

    /**
     * Reads reader type, scan mode and power level from settings before wiring views, because
     * setReader and displayReaderState depend on them. At the end LoadData starts the batch load
     * in the background, setReader prepares the reader and its handler, and the worker pool that
     * notifyHandler uses is created before setScanner reads connectivity for its icon.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_express_audit);

        ExceptionHandler.Set(this);

        // A non-numeric stored reader type or power level makes Integer.valueOf throw, while any
        // scan-mode text other than "true", in any case, gives false.
        READER_TYPE = Integer.valueOf(dbHelper.getValue(DatabaseHelper.SettingKey.RFIDReader));
        SCAN_MODE = Boolean.valueOf(dbHelper.getValue(DatabaseHelper.SettingKey.ScanMode));
        PowerLevel = Integer.valueOf(dbHelper.getValue(DatabaseHelper.SettingKey.PowerLevel));
        checked = getResources().getString(R.string.icon_check_square);
        unchecked = getResources().getString(R.string.icon_uncheck_square);
        Typeface font = Typeface.createFromAsset(this.getAssets(), "fontawesome-webfont.ttf");

        lblTitle = findViewById(R.id.lblTitle);
        btnViewScannedTag = findViewById(R.id.btnViewScannedTag);
        btnViewScannedTag.setOnClickListener(this);
        wikiIcon = findViewById(R.id.wikiIcon);
        layoutSave = findViewById(R.id.layoutSave);
        layoutSave.setOnClickListener(this);
        layoutUpdate = findViewById(R.id.layoutUpdate);
        layoutUpdate.setOnClickListener(this);
        layoutClear = findViewById(R.id.layoutClear);
        layoutClear.setOnClickListener(this);
        layoutExport = findViewById(R.id.layoutExport);
        layoutExport.setOnClickListener(this);
        layoutSort = findViewById(R.id.layoutSort);
        layoutSort.setOnClickListener(this);
        layoutSort.setTag(getString(R.string.icon_sort_asc));
        layoutScanBle = findViewById(R.id.layoutScanBle);
        layoutScanBle.setOnClickListener(this);
        layoutScanBle.setTag(getString(R.string.icon_start_scan_ble));
        ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(this);
        dividerExport = findViewById(R.id.dividerExport);
        dividerSort = findViewById(R.id.dividerSort);
        dividerScanBle = findViewById(R.id.dividerScanBle);

        layoutBarcode = findViewById(R.id.layoutBarcode);

        // scanner layout
        tvLocation = findViewById(R.id.tvLocation);
        layoutLocation = findViewById(R.id.layoutLocation);
        layoutLocation.setOnClickListener(this);
        etScanTagId = findViewById(R.id.etScanTagId);
        // Each edit cancels the pending Timer in beforeTextChanged, and afterTextChanged schedules
        // a fresh one, so only the timer from the last edit survives to run.
        etScanTagId.addTextChangedListener(new TextWatcher() {
            private Timer timer = new Timer();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The null check is needed because the processing run sets the timer to null once
                // it has finished.
                if (timer != null)
                    timer.cancel();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // process the input once typing has paused for two seconds
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Timer threads must not touch views, so the work is posted back to the UI
                        // thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                barcode_value = etScanTagId.getText().toString();
                                try {
                                    // The text is upper-cased and handled as a barcode, so
                                    // ProcessRFID strips newlines and shows a message for a
                                    // duplicate.
                                    ProcessRFID(true, etScanTagId.getText().toString().toUpperCase());
                                    // Clearing the field fires this watcher again, which schedules
                                    // a timer for the empty text. The cancel below runs after that
                                    // and stops it, so the empty string is never processed.
                                    etScanTagId.setText("");
                                    ReBind();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                timer.cancel();
                                timer = null;
                            }
                        });
                    }
                }, 2000);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        ivScanTagId = findViewById(R.id.ivScanTagId);
        ivScanTagId.setOnClickListener(this);
        viewScanned = findViewById(R.id.viewScanned);
        layoutNothingScanned = findViewById(R.id.layoutNothingScanned);
        viewFound = findViewById(R.id.viewFound);
        etDescription = findViewById(R.id.etDescription);


        tabHost = findViewById(android.R.id.tabhost);
        tabHost.setup();
        TabHost.TabSpec spec1 = tabHost.newTabSpec("Found");
        spec1.setIndicator("Found");
        spec1.setContent(R.id.tabCorrect);

        TabHost.TabSpec spec2 = tabHost.newTabSpec("Misplaced");
        spec2.setIndicator("Misplaced");
        spec2.setContent(R.id.tabMisplaced);

        TabHost.TabSpec spec3 = tabHost.newTabSpec("Unknown");
        spec3.setIndicator("Unknown");
        spec3.setContent(R.id.tabUnknown);

        tabHost.addTab(spec1);
        tabHost.addTab(spec2);
        tabHost.addTab(spec3);

        // Gives every tab the unselected background and lets its title wrap, since each title
        // later shows a label and a count on two lines.
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            tabHost.getTabWidget().getChildAt(i).setBackground(getResources().getDrawable(R.drawable.tab_not_selected));

            //show multiple lines tab
            View v = tabHost.getTabWidget().getChildTabViewAt(i);
            if (v != null) {
                View tabTextView = v.findViewById(android.R.id.title);
                if (tabTextView instanceof TextView) {
                    TextView textView = (TextView) tabTextView;
                    textView.setGravity(Gravity.CENTER);
                    textView.setSingleLine(false);
                    tabTextView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                    tabTextView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            }
        }

        // Tab 0 is highlighted by hand here because the change listener that normally paints the
        // selection is only attached below.
        tabHost.getTabWidget().setCurrentTab(0);
        tabHost.getTabWidget().getChildAt(0).setBackground(getResources().getDrawable(R.drawable.tab_selected));
        tabHost.getTabWidget().getChildAt(0).setFocusable(false); //disable the  first tab focuses on the text view in default

        // Repaints all tabs as unselected, highlights the current one, and lets Setstate adjust
        // the toolbar for that tab.
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

            @Override
            public void onTabChanged(String s) {

                for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
                    tabHost.getTabWidget().getChildAt(i).setBackground(getResources().getDrawable(R.drawable.tab_not_selected));
                }
                // For Selected Tab
                tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).setBackground(getResources().getDrawable(R.drawable.tab_selected));

                Setstate(tabHost.getCurrentTab());
            }
        });

        // Sets the first tab's toolbar and then the scanning layout. setView runs after Setstate,
        // so its scanning-mode visibility wins for export and sort.
        Setstate(0);


        setView(false);

        // BATCH CODE
        CODE_TYPE = getIntent().getExtras().getInt("CODE_TYPE");
        // An extra of 1006 is remapped to 7, and that value becomes the batch type used by
        // Recovery and the negative ids built by Download. getExtras() is used without a null
        // check, so the activity must be started with a CODE_TYPE extra.
        if (CODE_TYPE == 1006) {
            CODE_TYPE = 7;
            lblTitle.setText(getResources().getString(R.string.ExpressAudit));
        }

        // CHECK ALL
        lblCheckAll = findViewById(R.id.lblCheckAll);
        // The tag, not the icon text, records the check-all state that onClick reads.
        lblCheckAll.setTag("unchecked");
        lblCheckAll.setOnClickListener(this);
        lblScannedValue = findViewById(R.id.lblScannedValue);
        lblScannedTitle = findViewById(R.id.lblScannedTitle);
        lblCorrect = tabHost.getTabWidget().getChildAt(TAB_CORRECT).findViewById(android.R.id.title);
        // Each tab title keeps a format string in its tag, and ReBind fills in the count, so a
        // count of 5 renders as the label on one line and " 5 " on the next.
        lblCorrect.setTag("Correct\n %1$d ");
        lblMisplaced = tabHost.getTabWidget().getChildAt(TAB_MISPLACED).findViewById(android.R.id.title);
        lblMisplaced.setTag("Misplaced\n %1$d ");
        lblUnknown = tabHost.getTabWidget().getChildAt(TAB_UNKNOWN).findViewById(android.R.id.title);
        lblUnknown.setTag("Unknown\n %1$d ");
        lstCorrect = findViewById(R.id.lstCorrect);
        lstMisplaced = findViewById(R.id.lstMisplaced);
        lstUnknown = findViewById(R.id.lstUnknown);
        lblTotalSelected = findViewById(R.id.lblTotalSelected);
        gdCorrect = findViewById(R.id.gdCorrect);
        gdMisplaced = findViewById(R.id.gdMisplaced);

        if (isTextView) {
            gdCorrect.setVisibility(View.GONE);
            gdMisplaced.setVisibility(View.GONE);
            lstCorrect.setVisibility(View.VISIBLE);
            lstMisplaced.setVisibility(View.VISIBLE);
        } else {
            gdCorrect.setVisibility(View.VISIBLE);
            gdMisplaced.setVisibility(View.VISIBLE);
            lstCorrect.setVisibility(View.GONE);
            lstMisplaced.setVisibility(View.GONE);
        }

        // LoadData reads or creates the batch in the background and calls ReBind when it is done.
        new LoadData().execute();
        setReader();

        // initializing the worker queue and new thread pool for the asynch tasks
        mDecodeWorkQueue = new LinkedBlockingQueue<>();
        // Core and maximum size are both 1000 and the queue is unbounded, so each task gets a new
        // thread until 1000 exist. Idle core threads retire after the one-second keep-alive.
        threadPool = new ThreadPoolExecutor(1000, 1000, 1, TimeUnit.SECONDS, mDecodeWorkQueue);
        threadPool.allowCoreThreadTimeOut(true);

        setScanner();
    }

    /**
     * setView switches the wiki link shown by the help icon between the scanning and results help
     * pages.
     */
    private void setWikiIcon(String url) {
        wikiIcon.setWikiModel(new WikiModel(url, getString(R.string.express_audit_)));
    }

    /**
     * Only reader type 5001 is set up here. A TSL reader kept in the shared repository is reused
     * if probing its commander does not throw; otherwise a new TSLReader is created. The commander
     * gets a logging responder and a synchronous responder, and the shared InventoryModel is
     * pointed at it and at a fresh handler, so its reads arrive in notifyHandler.
     */
    private void setReader() {
        if (READER_TYPE == 5001) {
            AsciiCommander commander = null;
            if (sharedRespository.TSLDevice != null) {
                commander = sharedRespository.TSLDevice.getCommander();
                try {
                    // Called only as a probe: an exception here marks the stored reader as
                    // unusable, and a new one is built below.
                    commander.isConnected();
                } catch (Exception ex) {
                    commander = null;
                }
            }
            if (commander == null) {
                tslReader = new TSLReader(this, false);
            } else {
                tslReader = sharedRespository.TSLDevice;
                // The reused reader is rebound to this activity as its context.
                tslReader.changeContext(this);
            }
            AsciiCommander mycommander = tslReader.getCommander();
            mycommander.addResponder(new LoggerResponder());
            mycommander.addSynchronousResponder();
            initModelHandler();
            mModel = InventoryModel.getInstance();
            mModel.setCommander(tslReader.getCommander());
            mModel.setHandler(mGenericModelHandler);
        }
    }

    /**
     * Connects the Scanner view's callbacks. The RFID button opens the reader setup screen, the
     * camera button starts a barcode scan, and the type switch hides layoutBarcode when isBarcode
     * is true and shows it otherwise.
     */
    private void setScanner() {
        scannerLayout = findViewById(R.id.scanner);
        scannerLayout.setScannerTypeSwitchListener(this);
        scannerLayout.setScannerCallback(new Scanner.ScannerCallback() {
            @Override
            public void onScanRfidClicked() {
                navigateToRfidSetup();
            }

            @Override
            public void onScanCameraClicked() {
                scanBarcode();
            }

            @Override
            public void scannerTypeSwitchChangedListener(boolean isBarcode) {
                layoutBarcode.setVisibility(isBarcode ? View.GONE : View.VISIBLE);
            }
        });

        setIvRfidByConnectivity();
    }

    private void setIvRfidByConnectivity() {
        scannerLayout.setIvRfidByConnectivity(isTslReaderConnected());
    }

    @Override
    public boolean isTslReaderConnected() {
        return tslReader != null && tslReader.isConnected();
    }

    /**
     * Disables the inventory model so reads stop while the screen is not in front, and stops
     * listening for reader state broadcasts.
     */
    @Override
    public synchronized void onPause() {
        super.onPause();
        if (READER_TYPE == 5001) {
            mModel.setEnabled(false);
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mCommanderMessageReceiver);
        }
    }

    @Override
    public synchronized void onResume() {
        super.onResume();
        if (READER_TYPE == 5001) {
            // Re-enables the model only if the reader is actually connected at this point.
            mModel.setEnabled(isTslReaderConnected());
            LocalBroadcastManager.getInstance(this).registerReceiver(mCommanderMessageReceiver, new IntentFilter("TSLAsciiCommanderStateChangedNotification"));
            displayReaderState();
        }
        displayReaderState();
    }

    @Override
    public synchronized void onStart() {
        super.onStart();
        if (READER_TYPE == 5001) {
            mModel.setEnabled(true);
            LocalBroadcastManager.getInstance(this).registerReceiver(mCommanderMessageReceiver, new IntentFilter("TSLAsciiCommanderStateChangedNotification"));
        }
        displayReaderState();
    }

    /**
     * Stops the worker pool from taking new reads, then releases the reader objects for the
     * configured type. For 5001 only the commander's responders are cleared, and the reader is not
     * disconnected here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        threadPool.shutdown();
        if (READER_TYPE == 5001) {
            tslReader.getCommander().clearResponders();
        } else if (READER_TYPE == 5000) {
            if (mReader != null)
                mReader.destroyReader();
        } else if (READER_TYPE == 5002) {
            if (zebraReader != null)
                zebraReader.removeListener();
        }
        // Any IllegalStateException from the extra onStop call is logged and ignored.
        try {
            super.onStop();
        } catch (IllegalStateException e) {
            Helper.logDebug("ExpressAudit", "inside exception, " + e.toString());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layoutLocation) {
            // The tree dialog reports the chosen location back through onTreeSelected.
            BtmDlgTree.newInstance(2, true, this).show(getSupportFragmentManager(), "LOCATION");
        } else if (v.getId() == R.id.btnViewScannedTag) {
            openViewScannedTags();
        } else if (v.getId() == R.id.ivScanTagId) {
            // Camera scanning returns through onActivityResult under REQUEST_CODE_SCAN_TAG_ID.
            scanBarcode();
        } else if (v.getId() == R.id.layoutSave) {
            try {
                // Save uploads the scan only when at least one tag was recorded. The description
                // text travels with the upload as the handheld search description.
                TotalScanned = m_TagTable.size();
                if (TotalScanned != 0) {
                    try {
                        if (etDescription.getText() != null) {
                            express_audit_description = etDescription.getText().toString();
                            new Upload().execute();
                        } else {
                            Toast.makeText(ExpressAudit.this, "Please add a description", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        Utils.showToast(ExpressAudit.this, "There is no tag to process");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.layoutUpdate) {
            // Relocation needs a non-zero scanned count and at least one selected misplaced item.
            // Confirming runs UploadData, which sends the new locations of the selected items to
            // the server.
            if (lblScannedValue.getText().equals("0")) {
                Utils.showToast(ExpressAudit.this, "Please scan some assets!");
            } else if (selections.size() == 0) {
                Utils.showToast(ExpressAudit.this, "Please select some misplaced assets!");
            } else {
                new CustomAlertDialog(this, 3)
                        .setTitleText("Confirm")
                        .setContentText("Move selected misplaced assets to this location?")
                        .showCancelButton(true)
                        .setConfirmText("Yes")
                        .setConfirmClickListener(new CustomAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(CustomAlertDialog dialog) {
                                dialog.dismissWithAnimation();
                                new UploadData().execute();
                            }
                        })
                        .setCancelText("No")
                        .setCancelClickListener(new CustomAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(CustomAlertDialog dialog) {
                                dialog.cancel();
                            }
                        }).show();
            }
        } else if (v.getId() == R.id.layoutClear) {
            new CustomAlertDialog(this, 3)
                    .setTitleText("Confirm")
                    .setContentText("Clear all scanned tags?")
                    .showCancelButton(true)
                    .setConfirmText("Yes")
                    .setConfirmClickListener(new CustomAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(CustomAlertDialog dialog) {
                            dialog.dismissWithAnimation();
                            ClearScan();
                        }
                    })
                    .setCancelText("No")
                    .setCancelClickListener(new CustomAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(CustomAlertDialog dialog) {
                            dialog.cancel();
                        }
                    }).show();
        }
        // CHECK ALL
        else if (v.getId() == R.id.lblCheckAll) {
            if (lblCheckAll.getTag().toString().equals("checked")) {
                ClearSelections();
                ReBind();
            } else {
                // Check-all selects every misplaced item id stored for the current location, not
                // only the rows on screen, then shows the new selected count. A location must
                // already be chosen.
                long location_id = selectedLocation.getId();
                selections = new ArrayList<>();
                selections.addAll(itemRepo.SelectAllInventoryLineItemIds(location_id, inv_InventoryLineItem.ScanStatus.MisPlaced));
                lblCheckAll.setText(checked);
                lblCheckAll.setTag("checked");
                Utils.SpanTextView(lblCheckAll);
                lblTotalSelected.setText(String.valueOf(selections.size()));
                ReBind();
            }
        } else if (v.getId() == R.id.layoutExport) {
            // Export goes through the storage permission check, which then picks the file-naming
            // route by Android version.
            checkExternalStoragePermission(this);
        } else if (v.getId() == R.id.layoutScanBle) {
            // Passes both tag tables to the BLE scan screen; its result comes back in
            // onActivityResult under request code 49375.
            Intent intent = new Intent(this, BLEScan.class);
            intent.putExtra("hashScanned", tagHash);
            intent.putExtra("hashFound", m_TagTable);
            startActivityForResult(intent, 49375);
        } else if (v.getId() == R.id.layoutSort) {
            // The three sort options are the same column names that event 7000 of
            // mItemClickListener writes into the sort levels, and the dialog reports the choice
            // through that listener.
            List<String> options = new ArrayList<String>();
            options.add("ExpressAuditItem.ItemTypeName");
            options.add("inv_Location.locationId");
            options.add("ExpressAuditItem.ItemDescription");
            sort = new SortDialog(options, levels, mItemClickListener);
            sort.create(this, layoutSort);
        } else if (v.getId() == R.id.ivBack) {
            onBackPressed();
        }
    }

    private void navigateToRfidSetup() {
        Intent intent = new Intent(this, RFIDSetup.class);
        startActivity(intent);
    }

    private void scanBarcode() {
        new IntentIntegrator(this).setRequestCode(Constants.REQUEST_CODE_SCAN_TAG_ID).initiateScan();
    }

    /**
     * Shows all recorded tags with delete buttons. Deletions are staged and applied only on Save,
     * which removes each tag from m_TagTable and deletes its item and missed rows. Recovery then
     * reloads the batch from the database, and ReBind refreshes the counts.
     */
    private void openViewScannedTags() {
        final Dialog dialog = new Dialog(ExpressAudit.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so only the Cancel and Save buttons close it, and the staged lists are
        // always either applied or discarded.
        dialog.setCancelable(false);
        dialog.setOnCancelListener(null);
        Typeface font = Typeface.createFromAsset(this.getAssets(), "fontawesome-webfont.ttf");

        tagsToDeleteList.clear();
        assetIdsToDeleteList.clear();

        List<ScannedDataInformation> tagIDs = new ArrayList<ScannedDataInformation>();

        for (String key : m_TagTable.keySet()) {
            tagIDs.add(new ScannedDataInformation(key, ""));
        }

        final ViewScannedTagListAdapter adapter = new ViewScannedTagListAdapter(this,
                0, tagIDs);

        LayoutInflater layoutInflater = this.getLayoutInflater();
        View popupView = layoutInflater.inflate(R.layout.popup_scanned_tag_list, null, true);

        LinearLayout layoutCancel = popupView.findViewById(R.id.layoutCancel);
        layoutCancel.setOnClickListener(v -> {
            if (dialog.isShowing()) {
                tagsToDeleteList.clear();
                assetIdsToDeleteList.clear();
                dialog.dismiss();
            }
        });
        LinearLayout layoutSave = popupView.findViewById(R.id.layoutSave);

        layoutSave.setOnClickListener(v -> {
            for (String tagId : tagsToDeleteList) {
                m_TagTable.remove(tagId);
                itemRepo.DeleteByTagId(tagId);
                missRepo.DeleteByEPC(tagId);
            }
            for (String assetId : assetIdsToDeleteList) {
            }
            // The scanned count label is updated from the table straight away, before Recovery
            // rebuilds the table from the database.
            lblScannedValue.setText(String.valueOf(m_TagTable.size()));
            Recovery();
            ReBind();
            dialog.dismiss();
        });

        final TextView lblCount = popupView.findViewById(R.id.lblCount);
        lblCount.setText(String.valueOf(m_TagTable.size()));

        ListView lstTagIDs = popupView.findViewById(R.id.lstTagIDs);
        lstTagIDs.setAdapter(adapter);
        adapter.onDeleteButtonClickEvent = (id, isTagID, position) -> {
            adapter.removeItem(position);
            adapter.notifyDataSetChanged();
            if (isTagID) {
                tagsToDeleteList.add(id);
            } else {
                assetIdsToDeleteList.add(id);
            }
            // The shown count is the recorded total minus the staged deletions. With 10 tags and
            // two staged it reads 8, while m_TagTable itself stays unchanged until Save.
            lblCount.setText(String.valueOf(m_TagTable.size() - (tagsToDeleteList.size() + assetIdsToDeleteList.size())));
        };

        dialog.setContentView(popupView);
        Utils.showFullScreen(dialog);
    }

    /**
     * In results mode, back asks whether to discard the audit and returns to the scanning layout
     * instead of leaving. In scanning mode it closes the screen and leaves the local batch in the
     * database for Recovery.
     */
    @Override
    public void onBackPressed() {
        if (_received) {
            shouldBackToScanner();
        } else {
            finish();
        }
    }

    /**
     * On confirm, ClearScan first empties the tags and this batch's item and missed rows, then the
     * batch header, its locations and all item rows are deleted, and setView(false) shows the
     * scanning layout again.
     */
    private void shouldBackToScanner() {
        new CustomAlertDialog(this, 3)
                .setTitleText("Confirm?")
                .setContentText("Current Express audit will be lost and you have to create a new Express Audit if you back.\nAre you sure?")
                .showCancelButton(true)
                .setConfirmText("Yes")
                .setConfirmClickListener(new CustomAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(CustomAlertDialog dialog) {
                        dialog.dismissWithAnimation();
                        ClearScan();
                        //deletes existing data and show scanner view
                        batchRepo.DeleteByInventoryLineId(Batch.inventoryLineId);
                        locationRepo.DeleteByInventoryLineId(Batch.inventoryLineId);
                        itemRepo.Delete();

                        setView(false);
                    }
                })
                .setCancelText("No")
                .setCancelClickListener(new CustomAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(CustomAlertDialog dialog) {
                        dialog.cancel();
                    }
                }).show();
    }

    /**
     * commit writes synchronously, so the count is on disk when this returns; any failure is
     * printed and ignored.
     */
    private void savePreferences() {
        try {
            SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();

            editor.putInt("scanned_ids", TotalScanned);

            // Commit the edits!
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadPreferences() {
        try {
            SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    int PowerLevel;
    /**
     * Routes results by request code. The barcode scan is put into the entry field; 1 to 3 go to
     * ATRfidManager; 49375 brings BLE scan results; 10 and 20 connect the TSL reader with
     * different flags; and 30 is the Bluetooth enable prompt.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case Constants.REQUEST_CODE_SCAN_TAG_ID:
                IntentResult scanResult = IntentIntegrator.parseActivityResult(resultCode, data);
                if (scanResult != null) {
                    String barcode = scanResult.getContents();
                    if (barcode != null) {
                        // The scan is not processed here. Setting the text triggers the
                        // TextWatcher, which handles it after its delay, and moving the cursor to
                        // the end keeps any further typing appended.
                        etScanTagId.setText(barcode);
                        etScanTagId.setSelection(etScanTagId.getText().length());
                    }
                } else {
                    Utils.showToast(this, getString(R.string.no_scan_data_received));
                }
                break;
            case 1:
            case 2:
            case 3:
                ATRfidManager.onActivityResult(requestCode, resultCode, data);
                if ((requestCode == 2 || requestCode == 3) && resultCode == RESULT_OK) {
                    Toast.makeText(this, "Connecting...", Toast.LENGTH_LONG).show();
                }
                break;
            case 49375:
                if (resultCode == RESULT_OK) {
                    // Each BLE device address becomes a tag id once its colons are removed.
                    // Addresses already in tagHash are skipped, the rest are recorded
                    // synchronously on this thread, and the click on Save made in code then
                    // uploads them at once.
                    for (BluetoothDevice device : sharedRespository.mBles) {
                        String tagID = device.getAddress();
                        tagID = tagID.replace(":", "");
                        if (tagHash.containsKey(tagID)) {
                            continue;
                        }
                        tagHash.put(tagID, -1);
                        ProcessRFID(false, tagID);
                    }
                    layoutSave.performClick();
                }
                break;
            case 10:
                if (resultCode == RESULT_OK) {
                    // connect to the chosen device
                    tslReader.connectToDevice(data, true);
                    // The RFID icon is refreshed right away and shows whatever isConnected reports
                    // at that moment.
                    setIvRfidByConnectivity();
                }
                break;
            case 20:
                if (resultCode == RESULT_OK) {
                    // connect to the chosen device
                    tslReader.connectToDevice(data, false);
                    setIvRfidByConnectivity();
                }
                break;
            case 30:
                //When the request to enable Bluetooth returns
                if (resultCode != RESULT_OK) {
                    //User did not enable Bluetooth or an error occurred
                    tslReader.bluetoothNotAvailableError("Bluetooth was not enabled\nApplication Quitting...");
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * WeakHandler holds the activity weakly, and every message is forwarded to notifyHandler with
     * its type and payload.
     */
    private void initModelHandler() {
        //...Create the Handler to be used when callbacks occur from different a secondary thread
        mGenericModelHandler = new WeakHandler<ExpressAudit>(this) {
            @Override
            public void handleMessage(Message msg, ExpressAudit activity) {
                notifyHandler(msg.what, msg.obj);
            }
        };
    }

    /**
     * Handles reader model messages on the handler's thread. For type 2 the string's prefix picks
     * the action: EX: updates the locate gauge, BC: records a barcode, Battery: passes the
     * percentage to the settings dialog, ER: and Inventory are ignored, and anything else is a tag
     * read. Type 3 shows a toast and refreshes reader state, and 4000 runs ReBind. Any exception
     * is swallowed.
     */
    void notifyHandler(int messageType, Object messageObject) {
        try {
            switch (messageType) {
                case 2:
                    String tag = (String) messageObject;
                    if (tag.startsWith("EX:")) {
                        // For reader type 5002 the text after EX: must be an integer and is used
                        // directly as the bar percentage. Other readers send a dBm value that
                        // GetRSSI turns into a step, so EX:-48.5 shows -48.5 and fills the bar to
                        // 80.
                        if (READER_TYPE == 5002) {
                            lblProgressValue.setText(tag.substring(3));
                            pgProgress.setProgress(Integer.valueOf(tag.substring(3)));
                        } else {
                            int percent = GetRSSI(Float.valueOf(tag.substring(3)));
                            lblProgressValue.setText(tag.substring(3));
                            pgProgress.setProgress(percent);
                        }
                    } else if (tag.startsWith("ER:")) {

                    } else if (tag.startsWith("BC:")) {
                        tag = tag.substring(3);
                        ProcessRFID(true, tag);
                    } else if (tag.startsWith("Inventory")) {

                    } else if (tag.startsWith("Battery:")) {
                        // The percentage is parsed from everything after the first colon, so
                        // Battery:85 gives 85; it is ignored when no settings dialog exists.
                        int percent = Integer.valueOf(tag.substring(tag.indexOf(":") + 1));
                        if (settings != null)
                            settings.checkBattery(percent);
                    } else {
                        // A tag read while results are shown switches back to the scanning layout
                        // before the tag is handled.
                        if (this._received) {
                            setView(false);
                        }

                        // Reports of a tag already accepted are dropped here, before any database
                        // work, so each repeat costs only a table lookup.
                        if (tagHash.containsKey(tag)) {
                            return;
                        }
                        // Reads before a location is chosen or the batch has loaded are not marked
                        // seen, so the same tag is taken when read again later.
                        if (this.selectedLocation == null || m_TagTable == null) {
                            if (this.selectedLocation == null)
                                Utils.showToast(ExpressAudit.this, "Please select location first");
                            return;
                        }

                        final String tt = tag;
                        // The tag is marked before the worker starts, so another report of it that
                        // arrives meanwhile is dropped even though ProcessRFID has not finished
                        // yet.
                        tagHash.put(tt, -1);

                        // The database work for each read runs on the pool, off the UI thread.
                        // ProcessRFID is synchronized, so these workers and UI-thread barcode
                        // calls record one tag at a time.
                        this.threadPool.execute(new Runnable() {
                            public void run() {
                                ProcessRFID(false, tt);
                            }
                        });
                    }
                    break;
                case 3:
                    Toast.makeText(ExpressAudit.this, (String) messageObject, Toast.LENGTH_SHORT).show();
                    displayReaderState();
                    break;
                case 4000:
                    this.ReBind();
                    break;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Only reader type 5001 builds a title and can report connected. When connected, the stored
     * power level is applied, the reader configuration is updated, and both readers are published
     * in the shared repository so setReader can reuse the TSL reader later. Other types get an
     * empty title.
     */
    private void displayReaderState() {
        String title = "";
        boolean isOn = false;
        if (READER_TYPE == 5001) {
            title = "Reader: " + (tslReader.getCommander().isConnected() ? tslReader.getCommander().getConnectedDeviceName() : "Disconnected");
            isOn = tslReader.getCommander().isConnected();
            if (isOn) {
                mModel.getCommand().setOutputPower(PowerLevel);
                mModel.updateConfiguration();
            }
        }
        setTitle(title);
        if (isOn) {
            sharedRespository.RFBlasterDevice = mReader;
            sharedRespository.TSLDevice = tslReader;
        }
        setIvRfidByConnectivity();
    }

    /**
     * Records one tag or barcode as a captured row, persists it, counts it in AllCaptured and the
     * batch header, and asks the handler to ReBind. It runs on pool threads, in the BLE result and
     * on the UI thread, so it is synchronized and posts its view changes to the UI thread. It
     * needs a selected location and a loaded batch.
     */
    public synchronized void ProcessRFID(boolean barcode, String epc) {
        if (this.selectedLocation == null) {
            Utils.showToast(getBaseContext(), "Please select location first");
            return;
        }

        // Only barcodes have newlines stripped, and this happens before the duplicate check, so
        // "ABC\n" and "ABC" count as one tag.
        if (barcode)
            epc = epc.replace("\n", "");

        // A repeat is ignored. Only barcodes show a message, since notifyHandler already drops
        // repeated reader reports through tagHash.
        if (m_TagTable.containsKey(epc)) {
            if (barcode)
                Utils.showToast(this, "This barcode has already been scanned");
            return;
        }
        // Used for creating a dummy "missed" item
        inv_InventoryLineLocationMissed missed = new inv_InventoryLineLocationMissed();
        missed.CapturedViaEPC = true;
        missed.EPC = epc;
        // Every capture is attached to the batch's first location, which Download creates as the
        // only one. The location the user chose is stored as text in MovedToLocationId, which
        // Upload later parses back.
        missed.InventoryLineLocationId = Batch.Locations.get(0).inventoryLineLocationId;
        missed.MovedToLocationId = String.valueOf(selectedLocation.getId());
        missed.TypeID = Batch.type;

        missRepo.Create(missed);

        m_TagTable.put(epc, -1);
        Batch.MissedItems.add(missed);

        AllCaptured++;
        Batch.totalCaptured = AllCaptured;

        batchRepo.Update(Batch);

        // The refresh goes through the handler as message 4000, so ReBind runs on the handler's
        // thread even when this method runs on a pool thread.
        Message msg = mGenericModelHandler.obtainMessage(4000, epc);
        mGenericModelHandler.sendMessage(msg);

        final boolean empty = m_TagTable.size() == 0;
        runOnUiThread(() -> {
            if (empty) {
                layoutNothingScanned.setVisibility(View.VISIBLE);
                viewScanned.setVisibility(View.GONE);
            } else {
                layoutNothingScanned.setVisibility(View.GONE);
                viewScanned.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The chosen location becomes the target for new captures and the filter for every results
     * query, so the lists are rebuilt for it once a batch exists.
     */
    @Override
    public void onTreeSelected(TreeItem model, int state, boolean selected) {
        tvLocation.setText(model.getName());
        selectedLocation = model;

        if (Batch != null) {
            ReBind();
        }
    }

    /**
     * The scanning layout (false) shows the scan view, Save and the BLE scan button; the results
     * layout (true) shows the found tabs, Update, Export and Sort. Both modes swap the help link.
     */
    void setView(boolean _received) {
        // View all locations
        this._received = _received;
        setWikiIcon(_received ?
                "https://wiki.assets.example/wiki_workforce/mediawiki-1.34.1/index.php/Asset_Audit_mobil#How_To_Perform_Express_Audit_with_the_Mobile_Device" :
                "https://wiki.assets.example/wiki_workforce/mediawiki-1.34.1/index.php/Asset_Audit_mobil#Express_Audit");

        viewScanned.setVisibility(_received ? View.GONE : View.VISIBLE);
        layoutSave.setVisibility(_received ? View.GONE : View.VISIBLE);
        viewFound.setVisibility(_received ? View.VISIBLE : View.GONE);
        layoutUpdate.setVisibility(_received ? View.VISIBLE : View.GONE);
        layoutExport.setVisibility(_received ? View.VISIBLE : View.GONE);
        dividerExport.setVisibility(_received ? View.VISIBLE : View.GONE);
        layoutScanBle.setVisibility(_received ? View.GONE : View.VISIBLE);
        dividerScanBle.setVisibility(_received ? View.GONE : View.VISIBLE);
        layoutSort.setVisibility(_received ? View.VISIBLE : View.GONE);
        dividerSort.setVisibility(_received ? View.VISIBLE : View.GONE);
    }

    /**
     * Export stays visible on every tab, while sort and its divider show only on the Correct tab;
     * the keyboard is hidden on every switch.
     */
    void Setstate(int tabState) {
        // Tab selected
        _state = tabState;
        switch (tabState) {
            case TAB_CORRECT:
                layoutExport.setVisibility(View.VISIBLE);
                layoutSort.setVisibility(View.VISIBLE);
                dividerSort.setVisibility(View.VISIBLE);
                Utils.hideSoftKeyboard(this);

                break;
            case TAB_MISPLACED:
                layoutExport.setVisibility(View.VISIBLE);
                layoutSort.setVisibility(View.GONE);
                dividerSort.setVisibility(View.GONE);
                Utils.hideSoftKeyboard(this);
                break;
            case TAB_UNKNOWN:
                layoutExport.setVisibility(View.VISIBLE);
                layoutSort.setVisibility(View.GONE);
                dividerSort.setVisibility(View.GONE);
                Utils.hideSoftKeyboard(this);
                break;
        }
    }

    // Save Data
    private class Upload extends AsyncTask<Void, Integer, Void> {
        /**
         * Sends the captured tags to the express audit endpoint and stores the server's classified
         * items locally. The header fields are copied from Batch, the captured rows go out in
         * pages, and each reply is parsed as an AssetRegisterResponse whose items are collected.
         * Each item then takes its locations from its matching local captured row, and the local
         * item table is replaced with the result.
         */
        private final CustomAlertDialog dialog = new CustomAlertDialog(ExpressAudit.this, 5);

        protected void onPreExecute() {
            dialog.setTitleText("Loading");
            dialog.setContentText("Please wait...");
            dialog.setCancelable(false);
            dialog.show();
        }

        protected void onPostExecute(Void aVoid) {
            // Success is recognised only by the exact string set at the end of doInBackground, and
            // any other text, including a raw server reply, is shown as a toast. On success
            // selections are reset and the results layout is shown.
            if (serverStatus.equals("Submit data finished successfully")) {
                selections = new ArrayList<>();
                Utils.showToast(ExpressAudit.this, "Data submitted successfully");
                setView(true);
                ReBind();
            } else {
                Utils.showToast(ExpressAudit.this, serverStatus);
            }
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mData = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                // Continues when Wi-Fi is connected or mobile data is available, and otherwise
                // stops with the no-connection message; the null check covers a device that
                // reports no mobile network.
                if (!mWifi.isConnected() && (mData == null || !mData.isAvailable())) {
                    serverStatus = getString(R.string.no_internet_connection);
                    return null;
                }

                String url;
                WebService svr;

                url = dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/api/Audit/Express/";

                svr = new WebService(ExpressAudit.this, url);

                // Copy the batch header into the request
                inv_InventoryLine line = new inv_InventoryLine();
                line.inventoryLineId = Batch.inventoryLineId;
                line.assignedId = Batch.assignedId;
                line.locationRangeText = Batch.locationRangeText;
                line.status = Batch.status;
                line.totalCaptured = Batch.totalCaptured;
                line.totalCount = Batch.totalCount;
                line.totalExpected = Batch.totalCaptured;
                line.totalMissKnown = Batch.totalMissKnown;
                line.totalMissUnKnown = Batch.totalMissUnKnown;
                line.type = Batch.type;
                line.PendingAsMisplaces = false;
                // The handheld id and user row id come from settings and are parsed here;
                // non-numeric values throw and end in the generic server-error status.
                line.HandHeldId = Integer.parseInt(dbHelper.getValue(DatabaseHelper.SettingKey.HHID));
                line.handheldSearchDescription = express_audit_description;
                line.userRowId = Long.parseLong(dbHelper.getValue(DatabaseHelper.SettingKey.UserRowId));

                Batch.Items = new ArrayList<>();
                if (Batch.MissedItems != null && Batch.MissedItems.size() > 0) {
                    int size = Batch.MissedItems.size();
                    line.Items = null;
                    // send the missed items in pages of 200
                    for (int i = 0; i < size; i += 200) {
                        // With 450 captured rows the loop sends rows 0–199, 200–399 and 400–449,
                        // each as Section 2 with its StartIndex and with totalMissUnKnown holding
                        // the full 450. subList is a view over Batch.MissedItems, so that list
                        // must not change while the upload runs.
                        line.StartIndex = i;
                        line.totalMissUnKnown = size;
                        line.totalMissKnown = 0L;

                        line.PageSize = 200;
                        line.Section = 2;
                        line.MissedItems = new ArrayList<>();

                        // Progress type 3 carries the page start and the total, so the dialog
                        // reads 0, 200 and then 400 of 450 in the example above.
                        publishProgress(3, i, size);
                        if ((i + line.PageSize) < Batch.MissedItems.size()) {
                            line.MissedItems = Batch.MissedItems.subList(i, i + line.PageSize);
                        } else {
                            line.MissedItems = Batch.MissedItems.subList(i, Batch.MissedItems.size());
                        }
                        String str = svr.webInvoke("POST", line);

                        // These replies stop the upload.
                        if (str.equals("InvalidHHID")) {
                            serverStatus = getString(R.string.invalid_hhid);
                            return null;
                        } else if (str.equals("AccessDenied")) {
                            serverStatus = getString(R.string.access_denied);
                            return null;
                        } else if (str.equals("")) {
                            serverStatus = getString(R.string.no_server_communication);
                            publishProgress(8);
                            return null;
                        } else {
                            // Any other reply is kept as the status, and is replaced by the
                            // success string only if the whole upload completes.
                            serverStatus = str;
                        }

                        Type classType = new TypeToken<AssetRegisterResponse>() {
                        }.getType();
                        Gson gson = new Gson();
                        AssetRegisterResponse arr = gson.fromJson(str, classType);
                        // Only replies whose message is OK contribute items. Others are skipped,
                        // and the next page is still sent.
                        if (arr != null && arr.message.equals("OK")) {
                            if (arr.inventoryLine.items != null) {
                                Batch.Items.addAll(arr.inventoryLine.items);
                            }
                        }
                    }
                }
                // Each returned item is matched to its local captured row by batch type and EPC.
                // That row's MovedToLocationId becomes both its captured and inventory location,
                // which is what ReBind filters by. Misplaced items keep their server location as
                // assigned, and unknown ones are assigned to the scan location. A missing row
                // throws, and the whole upload then reports a server error.
                int index = -1;
                for (inv_InventoryLineItem item : Batch.Items) {
                    index++;
                    Batch.Items.get(index).epc = item.epc;
                    Helper.logDebug("ExpressAudit", "item row id is " + item.itemRowId);
                    inv_InventoryLineLocationMissed missed = missRepo.SelectByTagId(Batch.type, item.epc);
                    item.inventoryLineLocationId = Long.valueOf(missed.MovedToLocationId);
                    item.capturedLocationId = Long.valueOf(missed.MovedToLocationId);
                    if (item.HasStatus(inv_InventoryLineItem.ScanStatus.MisPlaced)) {
                        item.assignedLocationId = item.locationRowId;
                        item.locationOnHandRowId = item.locationOnHandRowId;
                    } else if (item.HasStatus(inv_InventoryLineItem.ScanStatus.Unknown)) {
                        item.assignedLocationId = Long.valueOf(missed.MovedToLocationId);
                    }
                    // Relative image paths are made absolute by prefixing the server URL and a
                    // slash.
                    if (item.imagePath != null)
                        item.imagePath = dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/" + item.imagePath;
                }

                // The local item table is wiped and refilled with this upload's items only.
                itemRepo.Delete();
                itemRepo.Create(Batch.Items);
                serverStatus = "Submit data finished successfully";

            } catch (Exception e) {
                serverStatus = getString(R.string.no_server_communication);
                publishProgress(8);
            }

            System.gc();

            return null;
        }

        /**
         * The first progress value is a type code: 3 carries the page start and the total of
         * captured rows, and 8 marks a server failure.
         */
        public void onProgressUpdate(Integer... progress) {
            if (progress[0] == 1) {
                dialog.setTitleText("Done");
                dialog.setContentText("Upload Complete");
            } else if (progress[0] == 2) {
                dialog.setTitleText("Uploading");
                dialog.setContentText(progress[1].toString() + " of " + progress[2].toString() + "items");
            } else if (progress[0] == 3) {
                dialog.setTitleText("Uploading");
                dialog.setContentText(progress[1].toString() + " of " + progress[2].toString() + " missed items");
            } else if (progress[0] == 8) {
                dialog.setTitleText("Internal Server Error");
                dialog.setContentText("Error in syncing");
            }
        }
    }

    // Refresh List Views
    public void ReBind() {
        // Does nothing until both a batch and a location exist. In scanning mode it shows the
        // number of recorded tags or the please-scan prompt. In results mode it reloads the counts
        // and adapters for the selected location from the database on every call, using the sort
        // levels and the current selections.
        if (Batch == null || selectedLocation == null) return;
        if (!_received) {
            TotalScanned = m_TagTable.size();
            if (TotalScanned == 0) {
                layoutNothingScanned.setVisibility(View.VISIBLE);
                viewScanned.setVisibility(View.GONE);
                lblScannedValue.setVisibility(View.GONE);
                lblScannedTitle.setText(getString(R.string.PleaseScan));
                btnViewScannedTag.setVisibility(View.GONE);
            } else {
                layoutNothingScanned.setVisibility(View.GONE);
                viewScanned.setVisibility(View.VISIBLE);
                lblScannedValue.setText(String.valueOf(TotalScanned));
                lblScannedValue.setVisibility(View.VISIBLE);
                lblScannedTitle.setText(getString(R.string.totalscanned));
                btnViewScannedTag.setVisibility(View.VISIBLE);
            }
        } else {
            long location_id = selectedLocation.getId();
            // TOTAL CORRECT
            lblCorrect.setText(String.format(lblCorrect.getTag().toString(), itemRepo.getCount(location_id, inv_InventoryLineItem.ScanStatus.Found)));

            // TOTAL MISPLACED
            lblMisplaced.setText(String.format(lblMisplaced.getTag().toString(), itemRepo.getCount(location_id, inv_InventoryLineItem.ScanStatus.MisPlaced)));

            // TOTAL UNKNOWN
            lblUnknown.setText(String.format(lblUnknown.getTag().toString(), itemRepo.getCount(location_id, inv_InventoryLineItem.ScanStatus.Unknown)));

            // LOAD TEXT VIEW
            if (isTextView) {
                // The Misplaced adapters receive the selections list and mItemClickListener, and
                // their fourth argument differs between the list view (0) and the grid view (1).
                ExpressAuditFound cAdapter = new ExpressAuditFound(this, itemRepo.SelectByBatchID(location_id, inv_InventoryLineItem.ScanStatus.Found, levels), 0);
                lstCorrect.setAdapter(cAdapter);


                // MISPLACED
                fAdapter = new MisplacedImage(this, itemRepo.SelectMisplaced_g_ItemId(location_id, inv_InventoryLineItem.ScanStatus.MisPlaced, levels), 0, 0, selections, mItemClickListener);
                lstMisplaced.setAdapter(fAdapter);
            } else {
                // TOTAL CORRECT
                ExpressAuditImage imageAdapter = new ExpressAuditImage(this, itemRepo.SelectByBatchID_g_ItemId(location_id, inv_InventoryLineItem.ScanStatus.Found, levels), 0);
                gdCorrect.setAdapter(imageAdapter);

                // MISPLACED
                ifAdapter = new MisplacedImage(this, itemRepo.SelectMisplaced_g_ItemId(location_id, inv_InventoryLineItem.ScanStatus.MisPlaced, levels), 0, 1, selections, mItemClickListener);
                gdMisplaced.setAdapter(ifAdapter);
            }

            // TOTAL UNKNOWN
            uAdapter = new ExpressUnknownAdapter(this, itemRepo.SelectByBatchID(location_id, inv_InventoryLineItem.ScanStatus.Unknown), 0, "EPC", false, mItemClickListener);
            lstUnknown.setAdapter(uAdapter);
        }
    }

    // Load Data
    private class LoadData extends AsyncTask<Void, Void, Void> {
        /**
         * Runs Recovery off the UI thread behind a blocking progress dialog, then ReBind on the UI
         * thread; ReBind still shows nothing until a location is picked.
         */
        private final CustomAlertDialog dialog = new CustomAlertDialog(ExpressAudit.this, 5);

        protected void onPreExecute() {
            dialog.setTitleText("Loading");
            dialog.setContentText("Please wait...");
            dialog.setCancelable(false);
            dialog.show();
        }

        protected void onPostExecute(Void aVoid) {
            ReBind();
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        protected Void doInBackground(Void... args) {
            Recovery();
            return null;
        }
    }

    // CLEAR SELECTIONS
    public void ClearSelections() {
        // A new list replaces the old one, so callers follow this with ReBind, which hands the new
        // list to fresh adapters.
        selections = new ArrayList<>();
        lblCheckAll.setText(unchecked);
        lblCheckAll.setTag("unchecked");
        Utils.SpanTextView(lblCheckAll);
        lblTotalSelected.setText(String.valueOf(selections.size()));
    }

    /**
     * Rebuilds the in-memory batch from the database. It finds the batch of this type, loads its
     * locations and gathers each location's captured and item rows, and FirstLoad then rebuilds
     * the tag table. With no stored batch, Download creates a fresh local one instead. The sort
     * levels are also reset to the item type name.
     */
    public void Recovery() {
        levels = Utils.initSort("ExpressAuditItem.ItemTypeName");
        Batch = batchRepo.SelectByType((int) CODE_TYPE);
        if (Batch != null) {
            Batch.Locations = locationRepo.SelectByInventoryLineId(Batch.inventoryLineId);
            Batch.MissedItems = new ArrayList<>();
            Batch.Items = new ArrayList<>();
            int location_count = Batch.Locations.size();
            if (Batch.Locations != null) {
                for (Inv_InventoryLineLocation location : Batch.Locations) {
                    // Missed items
                    List<inv_InventoryLineLocationMissed> temp = missRepo.SelectByInventoryLineLocationId(location.inventoryLineLocationId);
                    if (temp != null && temp.size() != 0) {
                        Batch.MissedItems.addAll(temp);
                    }
                    // Found
                    List<inv_InventoryLineItem> item = itemRepo.SelectByInventoryLineLocationId(location.inventoryLineLocationId);
                    if (item != null && item.size() != 0) {
                        Batch.Items.addAll(item);
                    }
                }
            }
            FirstLoad();
        } else {
            Download();
        }
    }

    // Create Batch
    public void FirstLoad() {
        // Rebuilds m_TagTable from the stored captured rows and recounts AllCaptured. It returns
        // before touching the table when there is no batch, captured list or location, so scanning
        // stays blocked while the table is null. Keys are upper-cased, and only rows with
        // CapturedViaEPC set are added, while AllCaptured counts every row: rows for abc and ABC
        // give one key and a count of 2.
        if (Batch == null) {
            return;
        }
        if (Batch.MissedItems == null) {
            return;
        }

        if (Batch.Locations == null || Batch.Locations.size() == 0) {
            return;
        }
        m_TagTable = new Hashtable<>();
        System.gc();
        // Correct
        AllCorrect = 0;
        AllCaptured = 0;
        AllExpected = 0;

        System.gc();
        // Miss Unknown
        if (Batch.MissedItems != null && Batch.MissedItems.size() > 0) {
            for (inv_InventoryLineLocationMissed item : Batch.MissedItems) {
                if (item.CapturedViaEPC != null) {
                    if (!m_TagTable.containsKey(item.EPC.toUpperCase())) {
                        m_TagTable.put(item.EPC.toUpperCase(), -1);
                    }
                }
                AllCaptured++;
            }
        }

        System.gc();
    }

    // Download Batch
    public void Download() {
        // Creates a local batch whose assigned id, line id and single location id are the negated
        // code type, so 7 gives -7. Its range text is the handheld id followed by the current date
        // in the batch format. The batch is saved with its one location before FirstLoad builds an
        // empty tag table.
        SimpleDateFormat df = new SimpleDateFormat(sharedRespository.dateFormatBatch);
        Date currentDate = new Date();

        // BATCH CODE
        Batch = new inv_InventoryLine();
        Batch.assignedId = -CODE_TYPE;
        Batch.inventoryLineId = -CODE_TYPE;
        Batch.PageSize = 0;
        Batch.PendingAsMisplaces = false;
        Batch.Section = 0;
        Batch.StartIndex = 0;
        Batch.totalExpected = 0L;
        Batch.totalCount = 0L;
        Batch.totalCaptured = 0L;
        Batch.status = 1;
        Batch.type = (byte) CODE_TYPE;

        Batch.locationRangeText = dbHelper.getValue(DatabaseHelper.SettingKey.HHID) + df.format(currentDate);
        Batch.scheduledDate = Utils.fullFormatDateUTC(dbHelper, currentDate);
        batchRepo.Create(Batch);

        Batch.Locations = new ArrayList<>();
        Inv_InventoryLineLocation loc = new Inv_InventoryLineLocation();
        loc.inventoryLineId = Batch.inventoryLineId;
        loc.inventoryLineLocationId = -CODE_TYPE;
        loc.status = 0;
        Batch.Locations.add(loc);
        locationRepo.Create(Batch.Locations);

        Batch.Items = new ArrayList<>();
        Batch.MissedItems = new ArrayList<>();

        FirstLoad();
    }

    /**
     * Deletes the batch's item and captured rows for each location, then its locations and header,
     * and leaves the in-memory Batch as it was.
     */
    public void DeleteBatch() {
        if (Batch == null) {
            return;
        }
        if (Batch.Locations != null) {
            for (Inv_InventoryLineLocation location : Batch.Locations) {
                itemRepo.DeleteByInventoryLineLocationId(location.inventoryLineLocationId);
                missRepo.DeleteByInventoryLineLocationId(location.inventoryLineLocationId);
            }
        }
        locationRepo.DeleteByInventoryLineId(Batch.inventoryLineId);
        batchRepo.DeleteByInventoryLineId(Batch.inventoryLineId);
    }

    /**
     * Always resets tagHash and the description. When a batch exists it also deletes the item and
     * captured rows of every batch location, empties m_TagTable, zeroes the captured counters,
     * saves the header and returns to the scanning layout. The header and its location remain, so
     * new scans go into the same batch.
     */
    public void ClearScan() {
        tagHash = new Hashtable<String, Integer>();
        etDescription.setText("");

        if (Batch != null) {
            if (Batch.Locations != null) {
                for (Inv_InventoryLineLocation location : Batch.Locations) {
                    itemRepo.DeleteByInventoryLineLocationId(location.inventoryLineLocationId);
                    missRepo.DeleteByInventoryLineLocationId(location.inventoryLineLocationId);
                }
            }
            Batch.Items = new ArrayList<>();
            Batch.MissedItems = new ArrayList<>();
            // The initial capacity is the expected total plus a tenth, so 100 expected gives 110;
            // local batches start with totalExpected at 0, which gives 0.
            m_TagTable = new Hashtable<>((int) (Batch.totalExpected * 1.1));

            AllCorrect = 0;
            AllCaptured = 0;
            Batch.totalCaptured = 0L;
            batchRepo.Update(Batch);
            lblScannedValue.setText("0");
            setView(false);
            ReBind();
            System.gc();
        }
    }

    /**
     * A single callback shared by the adapters and the sort dialog. Events 0 and 1 refresh the
     * selected count (0 also resets check-all), 1041 marks one item found, 1040 opens the locate
     * popup, 7000 applies sort choices and 1031 applies reader settings.
     */
    OnHandleClickListener mItemClickListener = new OnHandleClickListener() {
        @Override
        public void handleItem(int event, List<String> item) {
            switch (event) {
                case 0:
                    lblCheckAll.setText(unchecked);
                    lblCheckAll.setTag("unchecked");
                    Utils.SpanTextView(lblCheckAll);
                    lblTotalSelected.setText(String.valueOf(selections.size()));
                    break;
                case 1:
                    lblTotalSelected.setText(String.valueOf(selections.size()));
                    break;
                case 1041:

                    inv_InventoryLineItem itemInfo = itemRepo.SelectByInventoryLineItemId(item.get(0));
                    // The status is reset to 0 before Found is added, so Found is the only status
                    // left, and ReBind then reloads the tabs.
                    itemInfo.itemStatus = 0;
                    itemInfo.AddStatus(inv_InventoryLineItem.ScanStatus.Found);
                    itemRepo.Update(itemInfo);
                    ReBind();
                    break;
                case 1040:
                    // Locating needs a tag id at position 3 of the row data, and rows without one
                    // only get a message.
                    if (item.get(3) != null && !item.get(3).equals("")) {
                        if (READER_TYPE == 5001) {
                            mModel.isReaderOn = true;
                        }
                        ShowFoundItem(item);
                    } else {
                        Utils.showToast(ExpressAudit.this, "Sorry!No Tag ID was found");
                    }
                    break;
                case 7000:
                    // Position 0 picks the primary column (0 type, 1 location, 2 description), and
                    // position 1 its order, where "0" means ascending and anything else
                    // descending. Positions 2 and 3 do the same for the second level, where 0
                    // means SELECT. So 1,1,0,0 sorts by location descending with the second level
                    // set to SELECT.
                    if (item.get(0).equals("0"))
                        levels.get(0).Content = "ExpressAuditItem.ItemTypeName";
                    else if (item.get(0).equals("1"))
                        levels.get(0).Content = "inv_Location.locationId";
                    else if (item.get(0).equals("2"))
                        levels.get(0).Content = "ExpressAuditItem.ItemDescription";
                    levels.get(0).Order = item.get(1).equals("0") ? " ASC " : " DESC ";

                    if (item.get(2).equals("0"))
                        levels.get(1).Content = "SELECT";
                    else if (item.get(2).equals("1"))
                        levels.get(1).Content = "ExpressAuditItem.ItemTypeName";
                    else if (item.get(2).equals("2"))
                        levels.get(1).Content = "inv_Location.locationId";
                    else if (item.get(2).equals("3"))
                        levels.get(1).Content = "ExpressAuditItem.ItemDescription";
                    levels.get(1).Order = item.get(3).equals("0") ? " ASC " : " DESC ";
                    ReBind();
                    break;
                case 1031:
                    // Copies the settings dialog's values and stores them as text;
                    // displayReaderState then applies the new power level to a connected reader.
                    SCAN_MODE = settings.SCAN_MODE;
                    PowerLevel = settings.Powerlevel;

                    dbHelper.setValue(DatabaseHelper.SettingKey.ScanMode, String.valueOf(SCAN_MODE));
                    dbHelper.setValue(DatabaseHelper.SettingKey.PowerLevel, String.valueOf(PowerLevel));
                    displayReaderState();
                    break;
            }
        }
    };

    /**
     * Used by the file selector before Android R. The chosen name goes to WriteCSV without an
     * extension, and WriteCSV appends .csv.
     */
    OnHandleFileListener mSaveFileListener = new OnHandleFileListener() {
        @Override
        public void handleFile(String fileName) {
            new WriteCSV().execute(fileName);
        }
    };

    /**
     * Writes every local item to a new CSV file: a header row, then found, misplaced and unknown
     * rows in that order whatever the database order. Each row carries the current time and the
     * selected location's name as the expected location. An existing file is never overwritten.
     */
    private class WriteCSV extends AsyncTask<String, Integer, String> {
        private final CustomAlertDialog dialog = new CustomAlertDialog(ExpressAudit.this, 5);

        protected void onPreExecute() {
            serverStatus = "";
            dialog.setTitleText("Exporting");
            dialog.setContentText("Please wait...");
            dialog.setCancelable(false);
            dialog.show();
        }

        protected void onPostExecute(String filePath) {

            if (serverStatus.equals("Complete")) {
                // Paths under the primary external storage root have their 20-character prefix
                // removed for display, so /storage/emulated/0/Download/AssetTrackerApp/audit shows
                // as Download/AssetTrackerApp/audit.csv.
                DlgInfo dlgInfo = DlgInfo.newInstance("File exported successfully", String.format("File location: %2s.csv", filePath.startsWith("/storage/emulated/0/") ? filePath.substring(20) : filePath));
                dlgInfo.show(getSupportFragmentManager(), "EXPORT_SUCCESS");
            } else {
                Utils.showToast(ExpressAudit.this, serverStatus);
            }
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        @Override
        protected String doInBackground(String... fileNames) {
            try {
                SimpleDateFormat df = new SimpleDateFormat(sharedRespository.dateFormatCSV);
                Date currentDate = new Date();
                String fileName = fileNames[0];
                String dateTime;

                String IMEI = dbHelper.getValue(DatabaseHelper.SettingKey.HHID);

                List<String[]> data = new ArrayList<>();
                List<String[]> dataMis = new ArrayList<>();
                List<String[]> dataU = new ArrayList<>();

                List<String> temp = new ArrayList<String>();
                temp.add("Date/Time");
                temp.add("AssetID");
                temp.add("Category");
                temp.add("ExpectedLocation");
                temp.add("Description");
                temp.add("TagID");
                temp.add("Result");
                data.add(temp.toArray(new String[temp.size()]));

                int progress = 0;
                // ITEM & MISSED
                List<inv_InventoryLineItem> items = itemRepo.SelectAll();
                for (inv_InventoryLineItem item : items) {
                    // Found is checked before Misplaced, so an item carrying both statuses is
                    // exported as Found. Items with neither status become UNKNOWN rows that carry
                    // only the tag id.
                    if (item.HasStatus(inv_InventoryLineItem.ScanStatus.Found)) {
                        temp = new ArrayList<String>();
                        dateTime = df.format(currentDate);
                        temp.add(dateTime);
                        temp.add(item.itemId);
                        temp.add(item.itemTypeName);
                        // selectedLocation must be set; a null location throws here and the export
                        // reports an error.
                        temp.add(selectedLocation.getName());
                        temp.add(item.itemDescription);
                        temp.add(item.epc);
                        temp.add("Found");

                        data.add(temp.toArray(new String[temp.size()]));
                    } else if (item.HasStatus(inv_InventoryLineItem.ScanStatus.MisPlaced)) {
                        temp = new ArrayList<String>();
                        dateTime = df.format(currentDate);
                        temp.add(dateTime);
                        temp.add(item.itemId);
                        temp.add(item.itemTypeName);
                        temp.add(selectedLocation.getName());
                        temp.add(item.itemDescription);
                        temp.add(item.epc);
                        temp.add("Misplaced");

                        dataMis.add(temp.toArray(new String[temp.size()]));
                    } else {
                        //unknown tags
                        temp = new ArrayList<String>();
                        dateTime = df.format(currentDate);
                        temp.add(dateTime);
                        temp.add("");
                        temp.add("");
                        temp.add(selectedLocation.getName());
                        temp.add("");
                        temp.add(item.epc);
                        temp.add("UNKNOWN");
                        dataU.add(temp.toArray(new String[temp.size()]));
                    }
                    progress++;
                    publishProgress(1, progress);
                }

                // The name passed in is a full path without an extension, and .csv is appended
                // here.
                File csvFile = new File(fileName + ".csv");
                File baseFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/AssetTrackerApp");

                // The app folder under Downloads is created only on Android R and later, where
                // DlgGetName targets it; on older versions the file goes wherever the file
                // selector pointed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !baseFolder.exists()) {
                    baseFolder.mkdir();
                }

                // The exists check means an existing file is left alone, and the status message
                // then marks the export as failed.
                if (!csvFile.exists()) {
                    csvFile.createNewFile();
                    CSVWriter writer = new CSVWriter(new FileWriter(csvFile), ',');
                    writer.writeAll(data);
                    writer.writeAll(dataMis);
                    writer.writeAll(dataU);
                    writer.close();
                } else {
                    serverStatus = "File name already exists, please enter another name";
                }
                publishProgress(2);
                if (!serverStatus.equals("File name already exists, please enter another name")) {
                    serverStatus = "Complete";
                }
                System.gc();

            } catch (Exception e) {
                e.printStackTrace();
                serverStatus = "Error exporting file!";
                publishProgress(3);
            }
            return fileNames[0];
        }

        /**
         * Type 1 reports how many items have been processed so far; type 2 is sent after the file
         * step, and type 3 after an exception.
         */
        public void onProgressUpdate(Integer... progress) {
            if (progress[0] == 1) {
                dialog.setTitleText("Exporting data...");
                dialog.setContentText("Exported\n" + progress[1].toString() + " items");
            } else if (progress[0] == 2) {
                dialog.setTitleText("Upload Complete");
                dialog.setContentText("Deleting local data from the tablet");
            } else if (progress[0] == 3) {
                dialog.setTitleText("Error");
                dialog.setContentText("Internal Server Error.\nError in syncing");
            }
        }

    }

    /**
     * Sends one relocation entry per selected misplaced item, holding its on-hand row id and its
     * new location id. A reply whose statusCode equals Constants.RESPONSE_OK counts as success;
     * onPostExecute then marks each selected item Found locally, clears the selections and
     * rebuilds the lists.
     */
    private class UploadData extends AsyncTask<Void, Integer, Void> {
        private final CustomAlertDialog dialog = new CustomAlertDialog(ExpressAudit.this, 5);

        protected void onPreExecute() {
            dialog.setTitleText("Uploading Batch");
            dialog.setContentText("Please wait...");
            dialog.setCancelable(false);
            dialog.show();
        }

        protected void onPostExecute(Void aVoid) {
            if (serverStatus.equals("Upload Complete")) {
                for (String id : selections) {
                    inv_InventoryLineItem item = itemRepo.SelectByInventoryLineItemId(id);
                    item.itemStatus = 0;
                    item.AddStatus(inv_InventoryLineItem.ScanStatus.Found);
                    itemRepo.Update(item);
                }
                ClearSelections();
                Utils.showToast(ExpressAudit.this, "Updated location of misplaced items");
                ReBind();
            } else {
                Utils.showToast(ExpressAudit.this, serverStatus);
            }
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mData = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                if (!mWifi.isConnected() && (mData == null || !mData.isAvailable())) {
                    serverStatus = getString(R.string.no_internet_connection);
                    return null;
                }

                String url;
                WebService svr;
                serverStatus = "";

                SimpleDateFormat df = new SimpleDateFormat(sharedRespository.dateFormatBatch);
                Date currentDate = new Date();

                url = dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/api/AssetInquiry/RelocateAssets/";

                svr = new WebService(ExpressAudit.this, url);

                List<RelocateAsset> assets = new ArrayList<>();

                //Upload selections to the server (their old locationOnHandRowId/New selectionsRowId)
                for (int i = 0; i < selections.size(); i++) {
                    // Each id is looked up again in the database, so the values sent are those of
                    // the stored item.
                    inv_InventoryLineItem selectedItem = itemRepo.SelectByInventoryLineItemId(selections.get(i));

                    RelocateAsset asset = new RelocateAsset();
                    Helper.logDebug("ExpressAudit", "batch items are " + Batch.Items.get(i).itemRowId);
                    Helper.logDebug("ExpressAudit", "found items are " + selectedItem.itemRowId);
                    asset.LocationOnhandQtyRowId = selectedItem.locationOnHandRowId;
                    // Upload set inventoryLineLocationId to the location where the tag was
                    // scanned, so that location is sent as the new one.
                    asset.NewLocationRowId = selectedItem.inventoryLineLocationId;
                    assets.add(asset);
                }

                // An empty selection sends nothing and reports a no-changes status.
                if (assets.size() == 0) {
                    serverStatus = "No changes are remaining to be applied";
                    return null;
                }

                String str = svr.webInvoke("POST", assets);

                // Empty, missing-endpoint, handheld and access replies are mapped to fixed
                // messages before any JSON parsing.
                if (str.equals("")) {
                    serverStatus = getString(R.string.no_server_communication);
                    return null;
                } else if (str.contains("File or directory not found")) {
                    serverStatus = getString(R.string.no_server_communication);
                    return null;
                } else if (str.equals("InvalidHHID")) {
                    serverStatus = getString(R.string.invalid_hhid);
                    return null;
                } else if (str.equals("AccessDenied")) {
                    serverStatus = getString(R.string.access_denied);
                    return null;
                }
                Type classType = new TypeToken<VerifyPresenceResponse>() {
                }.getType();
                Gson gson = new Gson();
                VerifyPresenceResponse response = gson.fromJson(str, classType);

                if (response != null) {
                    if (response.statusCode == Constants.RESPONSE_OK) {
                        serverStatus = "Upload Complete";
                    } else {
                        serverStatus = response.message;
                    }
                } else {
                    serverStatus = getString(R.string.no_server_communication);
                }

            } catch (Exception e) {
                e.printStackTrace();
                serverStatus = getString(R.string.invalid_server_response);
                publishProgress(8);
            }
            return null;
        }

        public void onProgressUpdate(Integer... progress) {
            if (progress[0] == 1) {
                dialog.setTitleText("Uploaded");
                dialog.setContentText("Upload Complete");
            } else if (progress[0] == 2) {
                dialog.setTitleText("Uploading");
                dialog.setContentText("Uploading\n" + progress[1].toString() + " of " + progress[2].toString() + " assets");
            } else if (progress[0] == 8) {
                dialog.setTitleText("Error");
                dialog.setContentText("Internal Server Error.\nError in syncing");
            }
        }

    }

    /**
     * Opens a full-screen locate popup for one item and starts the connected reader searching for
     * its tag id. The row data holds id, size, description, tag id and image URL at positions 0 to
     * 4. Only one popup runs at a time, and cancelling it or pressing Found stops locating for the
     * configured reader type.
     */
    private void ShowFoundItem(List<String> item) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new Dialog(ExpressAudit.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                // Cancelling stops the reader in the same way the Found button does, so either way
                // of closing ends locating.
                if (READER_TYPE == 5000) {
                    if (mReader != null && mReader.IsConnected) {
                        mReader.getReader().stop();
                        mReader.getHandler().removeCallbacksAndMessages(null);
                        mReader.initMask(32, "");
                    }
                } else if (READER_TYPE == 5001) {
                    if (tslReader.getCommander().isConnected()) {
                        mModel.isReaderOn = false;
                    }
                } else if (READER_TYPE == 5002) {
                    if (zebraReader != null)
                        zebraReader.StopLocate();
                }
            }
        });

        LayoutInflater inflater = LayoutInflater.from(ExpressAudit.this);
        View v = inflater.inflate(R.layout.popup_item_found, null);

        Button btnFound = v.findViewById(R.id.btnFound);
        btnFound.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (READER_TYPE == 5000) {
                    if (mReader != null && mReader.IsConnected) {
                        mReader.getReader().stop();
                        mReader.getHandler().removeCallbacksAndMessages(null);
                        mReader.initMask(32, "");
                    }
                } else if (READER_TYPE == 5001) {
                    if (tslReader.getCommander().isConnected()) {
                        mModel.isReaderOn = false;
                    }
                } else if (READER_TYPE == 5002) {
                    if (zebraReader != null)
                        zebraReader.StopLocate();
                }
                dialog.dismiss();
            }
        });

        TextView lblItemID = v.findViewById(R.id.lblItemID);
        TextView lblSize = v.findViewById(R.id.lblSize);
        TextView lblItemDescription = v.findViewById(R.id.lblItemDescription);
        TextView lblTagID = v.findViewById(R.id.lblTagID);
        ImageView imgItem = v.findViewById(R.id.imgItem);
        // Kept in fields because notifyHandler writes the signal value and bar percentage into
        // these views while the popup is open.
        lblProgressValue = v.findViewById(R.id.lblProgressValue);
        lblProgressValue.setVisibility(View.INVISIBLE);
        pgProgress = v.findViewById(R.id.pgProgress);

        lblItemID.setText(item.get(0));
        lblSize.setText(item.get(1) == null ? "" : item.get(1));
        lblItemDescription.setText(item.get(2));
        lblTagID.setText(item.get(3));
        if (item.get(4) != null) {
            ImageLoader imageLoader = new ImageLoader(this);
            imageLoader.REQUIRED_SIZE = 200;
            // The image URL's h=200 size parameter is raised to h=1024 for the larger popup image.
            imageLoader.DisplayImage(item.get(4).replace("h=200", "h=1024"), imgItem);
        }

        dialog.setContentView(v);
        Utils.showFullScreen(dialog);

        // Starts an empty RSSI history for this locate session.
        RSSIes = new ArrayDeque<>();
        if (READER_TYPE == 5000) {
            if (mReader != null && mReader.IsConnected) {
                // Reader 5000 gets a mask on the upper-cased tag id, and its queued handler
                // callbacks are removed before the read starts.
                mReader.initMask(32, item.get(3).toUpperCase());
                mReader.getHandler().removeCallbacksAndMessages(null);
                mReader.readMemory();
            }
        } else if (READER_TYPE == 5001) {
            if (tslReader.getCommander().isConnected()) {
                mModel.isReaderOn = true;
                // Reader 5001 reads with a select on the EPC bank that matches the upper-cased tag
                // id.
                mModel.getReadCommand().setSelectData(item.get(3).toUpperCase());
                mModel.getReadCommand().setSelectBank(Databank.ELECTRONIC_PRODUCT_CODE);
                mModel.read();
            }
        } else if (READER_TYPE == 5002) {
            if (zebraReader != null)
                zebraReader.StartLocate(item.get(3).toUpperCase());
        }
    }

    // Maps an RSSI value in dBm to a signal strength percentage
    int GetRSSI(float rssi) {
        // Shifts the dBm value by 100 and maps 10-point bands to 20-point steps. -40 gives 60, in
        // 55–74, so 100; -70 gives 30, so 40. The cast truncates toward zero, so -48.9 gives 52
        // and then 80. Results below 15, and those of 75 or above such as -20, give 0.
        int percent = (int) rssi + 100;

        if (percent < 75 && percent >= 55)
            return 100;
        else if (percent < 55 && percent >= 45)
            return 80;
        else if (percent < 45 && percent >= 35)
            return 60;
        else if (percent < 35 && percent >= 25)
            return 40;
        else if (percent < 25 && percent >= 15)
            return 20;
        else
            return 0;
    }

    /**
     * Asks for write access through Dexter. When it is granted, Android R and later prompt for a
     * file name and write into Downloads/AssetTrackerApp, while earlier versions open the file
     * selector filtered to .csv. A permanent denial shows how to enable access, and other denials
     * do nothing. The rationale step continues the request without showing an explanation.
     */
    public void checkExternalStoragePermission(Context context) {
        Dexter.withContext(context).withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    DlgGetName dlgGetName = DlgGetName.newInstance(name -> new WriteCSV().execute(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/AssetTrackerApp/" + name));
                    dlgGetName.show(getSupportFragmentManager(), "GET_NAME");
                } else {
                    FileSelector mFileDialog = new FileSelector(ExpressAudit.this, FileOperation.SAVE, mSaveFileListener, mFileFilter);
                    mFileDialog.show();
                }
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                if (response.isPermanentlyDenied()) {
                    Utils.showToast(context, context.getString(R.string.turn_on_manage_external_storage_to_export_csv));
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                token.continuePermissionRequest();
            }
        }).check();
    }
}
