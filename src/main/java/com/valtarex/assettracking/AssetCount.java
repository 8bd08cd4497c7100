/*
 * Runs an audit of one location within a locally stored inventory batch, matching scanned RFID
 * tags, barcodes and BLE device addresses against the batch's expected items. At start-up LoadData
 * calls Recovery on a background thread, which loads the batch and its locations, items and missed
 * records, then calls FirstLoad to build uppercase lookup tables and batch-wide counters; after
 * that the user must pick a location. Reads arrive from the barcode field's delayed text watcher,
 * the camera scanner, RFID reader messages routed through notifyHandler, or the BLE scan activity.
 * RFID and BLE reads are collected in tagHash and drained by ProcessData, which calls ProcessRFID
 * for each value. ProcessRFID marks each read as found, misplaced or unknown, saves the result
 * through the repositories and posts a 4000 message so the tab counters refresh on the UI thread.
 * The save, cancel and clear actions submit the batch, cancel it on the server and delete it
 * locally, or reset all scan results and reload.
 */
package com.valtarex.assettracking;

import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ellevio.lib.ATRfidManager;
import com.valtarex.adapters.AssetAuditFound;
import com.valtarex.adapters.AssetAuditImage;
import com.valtarex.adapters.AssetAuditPending;
import com.valtarex.adapters.AssetAuditUnknown;
import com.valtarex.adapters.ExceptionHandler;
import com.valtarex.adapters.LocationAdapter;
import com.valtarex.adapters.MessageBox;
import com.valtarex.adapters.OnHandleClickListener;
import com.valtarex.adapters.OnZebraEventListener;
import com.valtarex.adapters.SubmitInventory;
import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.components.Scanner;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.Inv_InventoryLineLocationRepository;
import com.valtarex.db.inv_InventoryLineItemRepository;
import com.valtarex.db.inv_InventoryLineLocationMissedRepository;
import com.valtarex.db.inv_InventoryLineRepository;
import com.valtarex.dialogs.ScanDialog;
import com.valtarex.dialogs.SettingsDialog;
import com.valtarex.dialogs.SortDialog;
import com.valtarex.helper.Constants;
import com.valtarex.helper.Helper;
import com.valtarex.models.InventoryModel;
import com.valtarex.models.TSLReader;
import com.valtarex.sync.Cancel;
import com.valtarex.sync.Inv_InventoryLineLocation;
import com.valtarex.sync.SortLevel;
import com.valtarex.sync.WebService;
import com.valtarex.sync.inv_InventoryLine;
import com.valtarex.sync.inv_InventoryLineItem;
import com.valtarex.sync.inv_InventoryLineLocationMissed;
import com.valtarex.sync.sharedRespository;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.uk.tsl.rfid.WeakHandler;
import com.uk.tsl.rfid.asciiprotocol.AsciiCommander;
import com.uk.tsl.rfid.asciiprotocol.responders.LoggerResponder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AssetCount extends AppCompatActivity implements View.OnClickListener, Scanner.TslConnectionChecker {

    private static final boolean D = false;
    /**
     * Output power read from the PowerLevel setting at start-up; displayReaderState sends it to
     * the reader whenever the reader is connected, and the settings dialog (code 1031) replaces
     * and stores it.
     */
    int PowerLevel;
    /**
     * True hides the manual barcode row. The value is read from the ScanMode setting and written
     * back when the settings dialog returns.
     */
    private boolean SCAN_MODE = true;
    /**
     * Guards the barcode text watcher: it is false while a delayed processing task is pending, so
     * further keystrokes in that window schedule no extra tasks.
     */
    private boolean isFirst = true;
    /**
     * Chooses the display: true uses ListViews with the pending and found adapters, false uses
     * GridViews with image adapters; ReBind and onCreate both branch on it.
     */
    boolean isTextView = true;
    private LinearLayout layoutCancel, layoutClear, layoutSave, layoutScanBle, layoutSort;

    private ImageView ivBack;
    LinearLayout layoutBarcode;
    EditText txtBarcode;
    Button btnScanBarcode;
    TextView lblTitle;
    TabHost tabHost;
    TextView lblPending, lblFound, lblMisplaced;
    ListView lstPending, lstFound, lstMisplaced;
    GridView gdPending, gdFound;
    LinearLayout mainLayout;
    private Scanner scanner;

    public LocationAdapter locationAdapter;

    // variables
    ScanDialog scan;
    SettingsDialog settings;
    SortDialog sort;
    ThreadPoolExecutor threadPool;
    private BlockingQueue<Runnable> mDecodeWorkQueue;
    private InventoryModel mModel;
    /**
     * RFID and BLE reads waiting to be processed, keyed by uppercase value with a placeholder of
     * -1; ProcessData swaps in a fresh table before it drains the old one.
     */
    private Hashtable<String, Integer> tagHash = new Hashtable<>();
    /**
     * Uppercase item ID mapped to its index in Batch.Items; built in FirstLoad, where only the
     * first item with a given ID is recorded.
     */
    private Hashtable<String, Integer> m_ItemTable;
    /**
     * Uppercase EPC mapped to an index in Batch.Items. An index of -1 marks a value already stored
     * as a missed record, and ProcessRFID treats that as already scanned.
     */
    private Hashtable<String, Integer> m_TagTable;
    /**
     * Misplaced records of the current location, reloaded whenever the location changes or scans
     * are cleared; incoming reads found here are not queued again.
     */
    private Hashtable<String, Integer> m_Misplaced = new Hashtable<>();
    /**
     * EPCs already counted, either as found items or as missed records. Reads already in this
     * table are dropped before queueing, so repeated RFID reads of one tag cost nothing.
     */
    private Hashtable<String, Integer> m_Foundtable;

    /**
     * The batch of type 0 loaded by Recovery; its Locations, Items and MissedItems lists are
     * assembled there from the repositories.
     */
    inv_InventoryLine Batch;
    /**
     * Location currently being audited; it stays null until the user picks one, and ReBind does
     * nothing while it is null.
     */
    Inv_InventoryLineLocation location;

    /**
     * Batch-wide counters: every item in all locations is expected, items that are Found or
     * BulkDiscrepancy are correct, and each missed record counts as captured. Per-location totals
     * are kept separately on the location.
     */
    public long AllExpected = 0;
    public long AllCorrect = 0;
    public long AllCaptured = 0;

    private int READER_TYPE, ENCODING_TYPE;
    boolean init = true;
    /**
     * Carries a status text from each task's doInBackground to its onPostExecute, where it is
     * shown or compared.
     */
    String serverStatus;

    /**
     * The settings store and all four repositories share this one database helper.
     */
    DatabaseHelper dbHelper = DatabaseHelper.getInstance(this);
    inv_InventoryLineRepository batchRepo = new inv_InventoryLineRepository(dbHelper);
    inv_InventoryLineItemRepository itemRepo = new inv_InventoryLineItemRepository(dbHelper);
    Inv_InventoryLineLocationRepository locationRepo = new Inv_InventoryLineLocationRepository(dbHelper);
    inv_InventoryLineLocationMissedRepository missRepo = new inv_InventoryLineLocationMissedRepository(dbHelper);

    TSLReader tslReader;

    /**
     * Messages from the inventory model, the scan dialog and ProcessRFID all pass through this
     * handler to notifyHandler on the handler's thread. This lets ProcessRFID, which may run in a
     * background task, still update views.
     */
    private final WeakHandler<AssetCount> mGenericModelHandler = new WeakHandler<AssetCount>(this) {
        @Override
        public void handleMessage(Message msg, AssetCount object) {
            notifyHandler(msg.what, msg.obj);
        }
    };

    private OnZebraEventListener mEventListener = new OnZebraEventListener() {
        @Override
        public void handleMessage(int what, String message) {
            notifyHandler(what, message);
        }

    };

    /**
     * Registered only while the activity is resumed and the reader setting is 5001. It shows the
     * reason carried by the intent and refreshes the reader title and icon.
     */
    private BroadcastReceiver mCommanderMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The reader's state has changed, refresh the display
            String reason = intent.getStringExtra("reason_key");
            Toast.makeText(context, reason, Toast.LENGTH_SHORT).show();
            displayReaderState();
        }
    };

    public AssetCount() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is set, so this call has to come ahead
        // of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_asset_audit);
        ExceptionHandler.Set(this);
        // Reader type, scan mode and power are stored as strings; Integer.valueOf throws if the
        // stored text is not a number, which aborts creation.
        READER_TYPE = Integer.valueOf(dbHelper.getValue(DatabaseHelper.SettingKey.RFIDReader));
        SCAN_MODE = Boolean.valueOf(dbHelper.getValue(DatabaseHelper.SettingKey.ScanMode));
        PowerLevel = Integer.valueOf(dbHelper.getValue(DatabaseHelper.SettingKey.PowerLevel));
        Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
        lblTitle = findViewById(R.id.lblTitle);
        lblTitle.setText("Asset Audit");
        // Tapping the title reopens the location picker, so the audited location can be changed
        // mid-session.
        lblTitle.setOnClickListener(v -> chooseLocation());
        layoutSave = findViewById(R.id.layoutSave);
        layoutSave.setOnClickListener(this);
        layoutCancel = findViewById(R.id.layoutCancel);
        layoutCancel.setOnClickListener(this);
        layoutClear = findViewById(R.id.layoutClear);
        layoutClear.setOnClickListener(this);
        layoutScanBle = findViewById(R.id.layoutScanBle);
        layoutScanBle.setOnClickListener(this);
        layoutScanBle.setTag(getString(R.string.icon_start_scan_ble));
        layoutSort = findViewById(R.id.layoutSort);
        layoutSort.setOnClickListener(this);
        layoutSort.setTag(getString(R.string.icon_sort_asc));
        ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(this);
        layoutBarcode = findViewById(R.id.layoutBarcode);
        // The manual barcode row is shown only when scan mode is off; setScanner's switch callback
        // and the settings dialog toggle the same row later.
        layoutBarcode.setVisibility(SCAN_MODE ? View.GONE : View.VISIBLE);
        txtBarcode = findViewById(R.id.txtBarcode);
        txtBarcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A hardware scanner types a code as a burst of changes. The first change
                // schedules one task for 2000 ms later and clears isFirst, so the rest of the
                // burst only adds text. For example, a code typed as "ab12" over 300 ms is
                // processed once, as "AB12".
                if (isFirst) {
                    // Timer tasks run on a background thread, so the view work is posted back with
                    // runOnUiThread.
                    new Timer().schedule(new TimerTask() {
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ProcessRFID(true, txtBarcode.getText().toString().toUpperCase());
                                    // isFirst stays false while the field is cleared, so the
                                    // resulting change event schedules no new task; it is restored
                                    // afterwards for the next code.
                                    isFirst = false;
                                    txtBarcode.setText("");
                                    isFirst = true;
                                    ReBind();
                                }
                            });
                        }
                    }, 2000); // 2000ms delay
                    isFirst = false;
                }
            }
        });
        btnScanBarcode = findViewById(R.id.btnScanBarcode);
        btnScanBarcode.setOnClickListener(this);
        mainLayout = findViewById(R.id.mainLayout);

        LayoutInflater inflater = getLayoutInflater();
        // With attachToRoot true, inflate returns mainLayout itself, so the lookups below search
        // the whole combined layout.
        final View view = inflater.inflate(R.layout.activity_listview_result, mainLayout, true);

        tabHost = view.findViewById(android.R.id.tabhost);
        // A TabHost obtained with findViewById must be set up before tabs can be added.
        tabHost.setup();
        TabHost.TabSpec TSpec1 = tabHost.newTabSpec("Pending");
        TSpec1.setIndicator("Pending");
        TSpec1.setContent(R.id.tabPending);

        TabHost.TabSpec TSpec2 = tabHost.newTabSpec("Found");
        TSpec2.setIndicator("Found");
        TSpec2.setContent(R.id.tabFound);

        TabHost.TabSpec TSpec3 = tabHost.newTabSpec("Misplaced");
        TSpec3.setIndicator("Misplaced");
        TSpec3.setContent(R.id.tabUnknown);

        tabHost.addTab(TSpec1);
        tabHost.addTab(TSpec2);
        tabHost.addTab(TSpec3);

        // Every tab starts with the unselected background, and its title is centred and allowed to
        // wrap, so the two-line "name\n count" labels set later fit.
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            tabHost.getTabWidget().getChildAt(i)
                    .setBackground(getResources().getDrawable(R.drawable.tab_not_selected));

            View tabView = tabHost.getTabWidget().getChildTabViewAt(i);
            if (tabView != null) {
                View tv = tabView.findViewById(android.R.id.title);
                if (tv instanceof TextView) {
                    TextView tabText = (TextView) tv;
                    tabText.setGravity(Gravity.CENTER);
                    tabText.setSingleLine(false);
                    tv.getLayoutParams().height = LinearLayout.LayoutParams.MATCH_PARENT;
                    tv.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
                }
            }
        }
        // The first tab, Pending, starts selected and highlighted.
        tabHost.getTabWidget().setCurrentTab(0);
        tabHost.getTabWidget().getChildAt(0)
                .setBackground(getResources().getDrawable(R.drawable.tab_selected));
        tabHost.getTabWidget().getChildAt(0).setFocusable(false);
        // On each tab change, all tabs are reset to the unselected background and then only the
        // current one is highlighted.
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
                    tabHost.getTabWidget().getChildAt(i)
                            .setBackground(getResources().getDrawable(R.drawable.tab_not_selected));
                }
                tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab())
                        .setBackground(getResources().getDrawable(R.drawable.tab_selected));
            }

        });
        // Each label's tag holds a format string that ReBind and notifyHandler fill with a count.
        // For example, totalExpected 10 and totalCount 3 give "Pending\n 7 ".
        lblPending = tabHost.getTabWidget().getChildAt(0).findViewById(android.R.id.title);
        lblPending.setTag("Pending\n %1$d ");
        lblFound = tabHost.getTabWidget().getChildAt(1).findViewById(android.R.id.title);
        lblFound.setTag("Found\n %1$d ");
        lblMisplaced = tabHost.getTabWidget().getChildAt(2).findViewById(android.R.id.title);
        lblMisplaced.setTag("Misplaced\n %1$d ");
        lstPending = view.findViewById(R.id.lstPending);
        lstFound = view.findViewById(R.id.lstFound);
        lstMisplaced = view.findViewById(R.id.lstUnknown);
        gdPending = findViewById(R.id.gdPending);
        gdFound = findViewById(R.id.gdFound);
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
        // Loading runs off the UI thread. Its onPostExecute then asks for a location and binds the
        // lists.
        new LoadData().execute();

        // Init RFID reader/Device
        if (READER_TYPE == 5001) {
            // A reader kept from an earlier screen is reused if its commander answers isConnected
            // without throwing; otherwise a new reader is created for this activity.
            AsciiCommander commander = null;
            if (sharedRespository.TSLDevice != null) {
                commander = sharedRespository.TSLDevice.getCommander();
                try {
                    commander.isConnected();
                } catch (Exception e) {
                    commander = null;
                }
            }
            if (commander == null) {
                tslReader = new TSLReader(this, false);
            } else {
                tslReader = sharedRespository.TSLDevice;
                // The shared reader is moved to this activity's context before use.
                tslReader.changeContext(this);
            }

            commander = tslReader.getCommander();
            // Both responders are added each time this activity is created, and onDestroy clears
            // them again.
            commander.addResponder(new LoggerResponder());
            commander.addSynchronousResponder();

            // create a model to contain the reader config and inventory function
            mModel = InventoryModel.getInstance();
            // The shared inventory model uses this reader's commander and reports through
            // mGenericModelHandler, which leads to notifyHandler.
            mModel.setCommander(tslReader.getCommander());
            mModel.setHandler(mGenericModelHandler);

        }
        mDecodeWorkQueue = new LinkedBlockingQueue<Runnable>();
        threadPool = new ThreadPoolExecutor(1000, 1000, 1, TimeUnit.SECONDS, mDecodeWorkQueue);
        setScanner();
    }

    // Scanner
    private void setScanner() {
        scanner = findViewById(R.id.scanner);
        scanner.setScannerTypeSwitchListener(this);
        // The RFID icon opens reader setup, the camera icon starts a camera scan, and the type
        // switch shows the barcode row only when RFID is not selected.
        scanner.setScannerCallback(new Scanner.ScannerCallback() {
            @Override
            public void onScanRfidClicked() {
                navigateToRfidSetup();
            }

            @Override
            public void onScanCameraClicked() {
                scanTagId();
            }

            @Override
            public void scannerTypeSwitchChangedListener(boolean isRfid) {
                layoutBarcode.setVisibility(isRfid ? View.GONE : View.VISIBLE);
            }
        });
        // The RFID icon starts out matching the current reader connection.
        setIvRfidByConnectivity();
    }

    // Navigate to RfidSetup
    private void navigateToRfidSetup() {
        // start rfid setup activity
        startActivity(new Intent(this, RFIDSetup.class));
    }

    // SetIvRfidByConnectivity
    private void setIvRfidByConnectivity() {
        // The icon reflects whether a reader exists and reports itself connected.
        boolean isConnected = isTslReaderConnected();
        scanner.setIvRfidByConnectivity(isConnected);
    }

    @Override
    public synchronized void onPause() {
        // mModel is created only when the reader setting is 5001, so the model and receiver calls
        // are guarded by the same check.
        super.onPause();
        // The Activity is no longer visible so disable the response handler
        if (READER_TYPE == 5001) {
            // While the activity is hidden, the model is disabled so reads do not reach the
            // handler. The receiver is unregistered to match its registration in onResume.
            mModel.setEnabled(false);
            // Stop listening for messages
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mCommanderMessageReceiver);
        }
    }

    @Override
    public synchronized void onResume() {
        super.onResume();

        // Re-enables model callbacks and the state receiver that onPause turned off, then
        // refreshes the title and reconfigures power if connected.
        if (READER_TYPE == 5001) {
            // The Activity is visible, enable model callbacks
            mModel.setEnabled(true);
            // Listen for messages
            LocalBroadcastManager.getInstance(this).registerReceiver(mCommanderMessageReceiver,
                    new IntentFilter("TSLAsciiCommanderStateChangedNotification"));
            displayReaderState();
        }

        // This runs for every reader type, so the RFID icon is refreshed even without a reader.
        displayReaderState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Remove RFID reader responder
        if (READER_TYPE == 5001) {
            // Removes the logger and synchronous responders added in onCreate from the reader's
            // commander.
            tslReader.getCommander().clearResponders();
        }
        try {
            super.onStop();
        } catch (IllegalStateException e) {
            Helper.logDebug("AssetCount", "inside exception, " + e.toString());
        }
    }

    @Override
    public void onClick(View view) {

        // One listener handles all toolbar and button clicks by view ID; the three confirmation
        // flows use the same dialog style with Yes and No.
        if (view.getId() == R.id.btnScanBarcode) {
            // show camera scanner
            scanTagId();
        } else if (view.getId() == R.id.layoutSave) {
            // submit
            CustomAlertDialog dialog = new CustomAlertDialog(this, 3);
            dialog.setTitleText(lblTitle.getText().toString())
                    .setContentText("Are you sure you want to submit?")
                    .showCancelButton(true)
                    .setConfirmText("Yes")
                    .setConfirmClickListener(new CustomAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(final CustomAlertDialog sweetAlertDialog) {
                            // When items are still pending, the message box shows the shortfall:
                            // for example, 12 expected and 9 correct shows "3". Yes and No both
                            // submit and differ only in the true or false passed to
                            // SubmitInventory.
                            if (AllExpected > AllCorrect) {
                                sweetAlertDialog.dismissWithAnimation();
                                final Dialog popup = MessageBox.CreateMessageBox(AssetCount.this,
                                        lblTitle.getText().toString(), (AllExpected - AllCorrect) + "");
                                MessageBox.btnYes.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        popup.dismiss();
                                        new SubmitInventory(AssetCount.this, Batch.type.byteValue(), true).execute();
                                    }
                                });
                                MessageBox.btnNo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        popup.dismiss();
                                        new SubmitInventory(AssetCount.this, Batch.type.byteValue(), false).execute();
                                    }
                                });
                                popup.show();
                            } else {
                                // With nothing pending, the batch is submitted directly with
                                // false.
                                sweetAlertDialog.dismissWithAnimation();
                                new SubmitInventory(AssetCount.this, AssetCount.this.Batch.type.byteValue(), false)
                                        .execute();
                            }
                        }
                    })
                    .setCancelText("No").setCancelClickListener(new CustomAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(CustomAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.cancel();
                }
            }).show();
        } else if (view.getId() == R.id.layoutCancel) { // cancel
            CustomAlertDialog dialog = new CustomAlertDialog(this, 3);
            dialog.setTitleText(lblTitle.getText().toString())
                    .setContentText("Cancel this Audit?")
                    .showCancelButton(true)
                    .setConfirmText("Yes")
                    .setConfirmClickListener(new CustomAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(CustomAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            // CancelBatch contacts the server first; the local batch is deleted
                            // only if the server confirms.
                            new CancelBatch().execute();
                        }
                    })
                    .setCancelText("No").setCancelClickListener(new CustomAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(CustomAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.cancel();
                }
            }).show();
        } else if (view.getId() == R.id.layoutClear) { // clear
            CustomAlertDialog dialog = new CustomAlertDialog(this, 3);
            dialog.setTitleText(lblTitle.getText().toString())
                    .setContentText("Clear all scanned results?")
                    .showCancelButton(true)
                    .setConfirmText("Yes")
                    .setConfirmClickListener(new CustomAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(CustomAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            // ClearData resets every scan result in the batch and then reloads it
                            // from the database.
                            new ClearData().execute();
                        }
                    })
                    .setCancelText("No").setCancelClickListener(new CustomAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(CustomAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.cancel();
                }
            }).show();
        } else if (view.getId() == R.id.btnEdit) {

        } else if (view.getId() == R.id.layoutScanBle) {
            // The BLE scan screen receives the queued, found and misplaced tables. Its result
            // comes back under request 49375, where new addresses are queued like tag reads.
            Intent intent = new Intent(AssetCount.this, BLEScan.class);
            intent.putExtra("hashScanned", tagHash);
            intent.putExtra("hashFound", m_Foundtable);
            intent.putExtra("hashMisplaced", m_Misplaced);
            startActivityForResult(intent, 49375);
        } else if (view.getId() == R.id.layoutSort) {
            // The order of this list matches the indexes "0" to "2" that mClickListener maps back
            // to column names for sort level one.
            List<String> sortSearch = new ArrayList<>();
            sortSearch.add("inv_InventoryLineItem.ItemTypeName");
            sortSearch.add("inv_InventoryLineLocation.locationId");
            sortSearch.add("inv_InventoryLineItem.ItemDescription");
            sort = new SortDialog(sortSearch, levels, mClickListener);
            sort.create(this, layoutSort);
        } else if (view.getId() == R.id.btnReaderState) {
            // The dialog starts with the current power and mode. Its result returns through
            // mClickListener with code 1031, and the reader is handed over only when the reader
            // setting is 5001.
            settings = new SettingsDialog(PowerLevel, SCAN_MODE, mClickListener);
            if (READER_TYPE == 5001) {
                settings.initTSLReader(tslReader, mModel);
            }
            settings.create(this, view);
        } else if (view.getId() == R.id.ivBack) {
            onBackPressed();
        }
    }

    private void scanTagId() {
        // Starts a camera barcode scan. The result arrives in onActivityResult under request 49374
        // and is written into txtBarcode, which takes the delayed text watcher path.
        new IntentIntegrator(AssetCount.this).initiateScan();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key sets result 2000, the same code set after a confirmed cancel, before
            // normal back handling.
            setResult(2000);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Code 2 carries text from the reader and the scan dialog and is handled by its prefix; code 3
     * shows a toast and refreshes reader state; code 4000 refreshes the counters. Each case
     * swallows its own exceptions, so a malformed message, for example a wrong object type, is
     * ignored.
     */
    void notifyHandler(int what, Object obj) {
        String msg;
        switch (what) {
            case 2:
                try {
                    msg = (String) obj;
                    if (msg.startsWith("ER:")) { // hardware scanner

                    } else if (msg.startsWith("Battery:")) {
                        // The battery level is the text after the first colon, for example
                        // "Battery:85" gives 85, and it is passed to the settings dialog only when
                        // that dialog exists.
                        int batt = Integer.valueOf(msg.substring(msg.indexOf(":") + 1));
                        if (settings != null) {
                            settings.checkBattery(batt);
                        }
                    } else if (msg.startsWith("BC:")) { // camera scanner
                        // The camera prefix is stripped, for example "BC:12345" gives "12345", and
                        // the rest is processed at once as a barcode.
                        ProcessRFID(true, msg.substring(3));
                    } else if (msg.startsWith("Inventory")) { //tsl reader

                    } else if (msg.startsWith("Process")) {
                        // The scan dialog is forgotten and the collected reads are processed in
                        // the background.
                        this.scan = null;
                        new ProcessData().execute();
                    } else if (msg.startsWith("Cancel")) {
                        // Cancelling discards every read collected since the last processing run.
                        this.scan = null;
                        this.tagHash = new Hashtable<>();
                    } else { // hardware handler
                        if (scan == null) {
                            scan = new ScanDialog(this);
                            scan.setHandler(this.mGenericModelHandler);
                        }
                        // Any other text is treated as a tag read: it is uppercased and queued
                        // only if it is not already queued, found or misplaced, so the dialog
                        // count shows distinct new tags only.
                        msg = msg.toUpperCase();
                        if (!tagHash.containsKey(msg) && !m_Foundtable.containsKey(msg) && !m_Misplaced.containsKey(msg)) {
                            tagHash.put(msg, -1);
                            if (scan != null && scan.isShowing()) {
                                scan.setCount(tagHash.size());
                            }
                        }
                    }
                } catch (Exception ignored) {

                }
                break;
            case 3:
                try {
                    msg = (String) obj;
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                    displayReaderState();
                } catch (Exception ignored) {

                }
                break;
            case 4000: // 4000 Calling from RFID show right count value
                try {
                    // The object is the isBarcode flag posted by ProcessRFID. Barcode reads also
                    // rebind the lists here; RFID reads rely on ProcessData's onPostExecute to
                    // rebind after the whole batch.
                    boolean isBarcode = (boolean) obj;
                    if (isBarcode) ReBind();

                    // Pending is expected minus counted for the current location; for example, 10
                    // expected and 4 found gives 6.
                    lblPending.setText(String.format(lblPending.getTag().toString(), location.totalExpected - location.totalCount));
                    lblFound.setText(String.format(lblFound.getTag().toString(), location.totalCount));
                    lblMisplaced.setText(String.format(lblMisplaced.getTag().toString(), location.totalCaptured));
                } catch (Exception ignored) {
                }
                break;
        }
    }

    private void displayReaderState() {
        String title = "";
        boolean isConnected = false;
        if (READER_TYPE == 5001) {
            // The title shows the connected device name, or "Disconnected".
            title = "Reader: " + (tslReader.getCommander().isConnected() ? tslReader.getCommander()
                    .getConnectedDeviceName() : "Disconnected");
            isConnected = tslReader.getCommander().isConnected();
            if (isConnected) {
                // Output power is applied only when connected; the configuration update sends the
                // changed setting to the reader.
                mModel.getCommand().setOutputPower(PowerLevel);
                mModel.updateConfiguration();
            }
        }
        setTitle(title);
        if (isConnected) {
            // A connected reader is kept in the shared repository so that the next screen's
            // onCreate can reuse it.
            sharedRespository.TSLDevice = tslReader;
        }
        setIvRfidByConnectivity();
    }

    OnHandleClickListener mClickListener = new OnHandleClickListener() {
        @Override
        public void handleItem(int what, List<String> data) {
            // Sort dialog result: data[0] picks the first sort column by index, data[1] is "0" for
            // ascending and anything else for descending, and data[2] and data[3] do the same for
            // level two, where "0" sets "SELECT". For example, ["1","1","0","0"] sorts by
            // locationId descending. ReBind then reloads the lists with the new levels.
            if (what == 7000) { // from SortDialog
                if (data.get(0).equals("0")) levels.get(0).Content = "inv_InventoryLineItem.ItemTypeName";
                else if (data.get(0).equals("1")) levels.get(0).Content = "inv_InventoryLineLocation.locationId";
                else if (data.get(0).equals("2")) levels.get(0).Content = "inv_InventoryLineItem.ItemDescription";
                levels.get(0).Order = data.get(1).equals("0") ? " ASC " : " DESC ";

                if (data.get(2).equals("0")) levels.get(1).Content = "SELECT";
                else if (data.get(2).equals("1")) levels.get(1).Content = "inv_InventoryLineItem.ItemTypeName";
                else if (data.get(2).equals("2")) levels.get(1).Content = "inv_InventoryLineLocation.locationId";
                else if (data.get(2).equals("3")) levels.get(1).Content = "inv_InventoryLineItem.ItemDescription";
                levels.get(1).Order = data.get(3).equals("0") ? " ASC " : " DESC ";

                ReBind();
            } else if (what == 1031) {
                // Settings dialog result: the new mode and power are copied, stored as text, the
                // barcode row is toggled, and the new power is pushed to the reader.
                SCAN_MODE = settings.SCAN_MODE;
                PowerLevel = settings.Powerlevel;
                dbHelper.setValue(DatabaseHelper.SettingKey.ScanMode, SCAN_MODE + "");
                dbHelper.setValue(DatabaseHelper.SettingKey.PowerLevel, PowerLevel + "");
                layoutBarcode.setVisibility(SCAN_MODE ? View.GONE : View.VISIBLE);
                displayReaderState();
            }
        }
    };

    /**
     * Processes one batch of queued RFID or BLE reads in the background, behind a modal progress
     * dialog, then rebinds the lists on the UI thread.
     */
    private class ProcessData extends AsyncTask<Void, Integer, Void> {

        private final CustomAlertDialog dialog = new CustomAlertDialog(AssetCount.this, 5);
        private Hashtable<String, Integer> pending;

        @Override
        protected void onPreExecute() {
            // A new table replaces the collected one on the UI thread, so reads arriving during
            // processing are kept for the next batch and not mixed into this one.
            pending = tagHash;
            tagHash = new Hashtable<>();
            dialog.setTitleText("Processing...");
            dialog.setContentText("Please wait");
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The lists and labels are rebuilt only once, after every queued value has been
            // processed.
            ReBind();
            if(dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {

            try {
                // Each entry is processed and removed in turn. If an exception occurs, the loop
                // stops, its text is kept in serverStatus, and the entries not yet handled are
                // dropped with this table.
                for (Iterator<Map.Entry<String, Integer>> it = pending.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<String, Integer> entry = it.next();
                    ProcessRFID(false, entry.getKey().toString().toUpperCase());
                    it.remove();
                }
            } catch (Exception e) {
                serverStatus = e.toString();
            }

            return null;
        }

        @Override
        public void onProgressUpdate(final Integer... param) {

        }
    }

    /**
     * Asks the server to cancel the batch. On a confirmed cancel, all local rows are deleted and
     * the activity finishes with result 2000; otherwise the status text is shown and the activity
     * stays open.
     */
    private class CancelBatch extends AsyncTask<Void, Integer, Void> {
        private final CustomAlertDialog dialog = new CustomAlertDialog(AssetCount.this, 5);

        @Override
        protected void onPreExecute() {
            dialog.setTitleText("Connecting to server");
            dialog.setContentText("Please wait...");
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            // "Sync Complete" is set only when the server's JSON reply has status RESPONSE_OK.
            if (serverStatus.equals("Sync Complete")) {
                DeleteBatch();

                setResult(2000);
                finish();

            } else {
                Utils.showToast(AssetCount.this, serverStatus);
            }

            if(dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {

                serverStatus = "";
                // Check Connection
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(
                        Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetWifiInfo = connectivityManager
                        .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo activeNetMobileInfo = connectivityManager
                        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                // The request is sent only if Wi-Fi is connected or mobile data is available;
                // otherwise the no-internet message is reported.
                if ((activeNetWifiInfo.isConnected() || (activeNetMobileInfo != null && activeNetMobileInfo.isAvailable()))) {

                    String restURL = dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/api/Batch/Cancel/";
                    WebService webservice = new WebService(AssetCount.this, restURL);
                    Cancel model = new Cancel();
                    // The request body holds this device's HHID setting as a number and the
                    // server-assigned batch ID.
                    model.MobileId = Integer.valueOf(dbHelper.getValue(DatabaseHelper.SettingKey.HHID));
                    model.BatchId = Batch.assignedId;
                    String response = webservice.webInvoke("POST", model);

                    // The two known error replies return before parsing. Any other reply that does
                    // not parse to status RESPONSE_OK leaves the message set here, and a parse or
                    // network exception reports an invalid server response.
                    if (response.equals("InvalidHHID")) {
                        serverStatus = getString(R.string.invalid_hhid);
                        return null;
                    } else if (response.equals("AccessDenied")) {
                        serverStatus = getString(R.string.access_denied);
                        return null;
                    } else if (response.equals("")) {
                        serverStatus = getString(R.string.no_server_communication);
                    } else {
                        serverStatus = response;
                    }

                    Gson gson = new Gson();
                    Type type = new TypeToken<Cancel>() {}.getType();
                    Cancel result = gson.fromJson(response, type);

                    if (result != null && result.status == Constants.RESPONSE_OK) { // done
                        serverStatus = "Sync Complete";
                    }
                } else {
                    serverStatus = getString(R.string.no_internet_connection);
                }

            } catch (Exception e) {
                e.printStackTrace();
                serverStatus = getString(R.string.invalid_server_response);
            }

            return null;
        }
    }

    /**
     * Resets every scan in the batch, then reloads the batch from the database so the lookup
     * tables and counters are rebuilt from the cleared rows.
     */
    private class ClearData extends AsyncTask<Void, Integer, Void> {
        private final CustomAlertDialog dialog = new CustomAlertDialog(AssetCount.this, 5);

        @Override
        protected void onPreExecute() {
            dialog.setTitleText("Loading...");
            dialog.setContentText("Clearing Scanned Results");
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The toast shows either the success text or the exception text from doInBackground;
            // the lists are rebound in both cases.
            Utils.showToast(AssetCount.this, serverStatus);
            if (serverStatus.equals("Scanned results cleared successfully")) {

            }
            ReBind();
            if(dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {

                serverStatus = "";
                // ClearScan must run before Recovery, because Recovery rebuilds the in-memory
                // state from what ClearScan saved.
                ClearScan();
                Recovery();
                serverStatus = "Scanned results cleared successfully";

            } catch (Exception e) {
                e.printStackTrace();
                serverStatus = e.toString();
            }

            return null;
        }
    }

    /**
     * Loads the batch when the activity starts; the location prompt and first bind happen on the
     * UI thread afterwards.
     */
    private class LoadData extends AsyncTask<Void, Void, Void> {
        private final CustomAlertDialog dialog = new CustomAlertDialog(AssetCount.this, 5);

        @Override
        protected void onPreExecute() {
            dialog.setTitleText("Loading...");
            dialog.setContentText("Please wait");
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // No location is selected at start-up, so the picker opens right after loading.
            if (location == null) chooseLocation();
            ReBind();
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            Recovery();
            return null;
        }

    }

    // The location being audited, picked from the batch's locations; tapping the title picks another
    private void chooseLocation() {
        // The list offers the batch's locations. Choosing one discards queued reads, loads that
        // location's misplaced records and rebinds the lists and counters.
        locationAdapter = new LocationAdapter(this, android.R.layout.simple_list_item_1, Batch.Locations);
        new AlertDialog.Builder(this).setTitle("Select Location").setAdapter(locationAdapter, (d, i) -> {
            location = locationAdapter.getItem(i);
            tagHash = new Hashtable<>();
            m_Misplaced = missRepo.SelectByTypeID(Batch.type.byteValue(), String.valueOf(location.inventoryLineLocationId));
            ReBind();
        }).show();
    }

    // Assign Parent Objects One to Many
    public void Recovery() {
        // Sort levels are reset to item type name on every reload, including after a clear. The
        // batch of type 0 is then assembled from its locations, and the items and missed records
        // of each location are gathered into single lists.
        levels = Utils.initSort("inv_InventoryLineItem.ItemTypeName");
        Batch = batchRepo.SelectByType(0);
        Batch.Locations = locationRepo.SelectByInventoryLineId(Batch.inventoryLineId);
        Batch.MissedItems = new ArrayList<inv_InventoryLineLocationMissed>();
        Batch.Items = new ArrayList<inv_InventoryLineItem>();
        if (Batch.Locations != null) {
            for (Inv_InventoryLineLocation loop : Batch.Locations) {
                List<inv_InventoryLineLocationMissed> miss = missRepo.SelectByInventoryLineLocationId(loop.inventoryLineLocationId);
                if (miss != null && miss.size() != 0) {
                    Batch.MissedItems.addAll(miss);
                }
                List<inv_InventoryLineItem> items = itemRepo.SelectByInventoryLineLocationId(loop.inventoryLineLocationId);
                if (items != null && items.size() != 0) {
                    Batch.Items.addAll(items);
                }
            }
        }
        // The lookup tables and counters are rebuilt from the freshly loaded lists.
        FirstLoad();
    }

    // Load Items into Hashtable
    public void FirstLoad() {
        // Tables are rebuilt only when the batch has at least one location; otherwise the earlier
        // tables and counters are left untouched.
        if (Batch == null) return;
        if (Batch.Items == null) return;

        if (Batch.Locations != null && Batch.Locations.size() != 0) {
            m_ItemTable = new Hashtable<>();
            m_TagTable = new Hashtable<>();
            m_Foundtable = new Hashtable<>();
            System.gc();
            AllCorrect = 0;
            AllCaptured = 0;
            AllExpected = 0;
            int index = 0;
            if (Batch.Items != null) {
                for (inv_InventoryLineItem i : Batch.Items) {
                    // Every item is expected, whatever its location; for example, two locations
                    // with 5 and 7 items give AllExpected 12.
                    AllExpected++;
                    if (i.itemId != null && !i.itemId.isEmpty())
                        if (!m_ItemTable.containsKey(i.itemId.toUpperCase()))
                            m_ItemTable.put(i.itemId.toUpperCase(), index);
                    if (i.epc != null && !i.epc.isEmpty() && !m_TagTable.containsKey(i.epc.toUpperCase())) {
                        m_TagTable.put(i.epc.toUpperCase(), index);
                    }
                    // Found and bulk-discrepancy items count as correct, and their EPCs go into
                    // the found table so later reads of them are dropped before queueing.
                    if (i.HasStatus(inv_InventoryLineItem.ScanStatus.Found)
                            || i.HasStatus(inv_InventoryLineItem.ScanStatus.BulkDiscrepancy)
                    ) {
                        // items found by barcode may have no EPC
                        if (i.epc != null)
                            m_Foundtable.put(i.epc.toUpperCase(), -1);
                        AllCorrect++;
                    }
                    index++;
                }
            }
            System.gc();
            // Every missed record adds one to AllCaptured. Only records whose CapturedViaEPC is
            // set add their EPC to both tables with -1, so later reads of that tag are skipped.
            if (Batch.MissedItems != null && Batch.MissedItems.size() > 0) {
                for (inv_InventoryLineLocationMissed m : Batch.MissedItems) {
                    if (m.CapturedViaEPC != null)
                        if (!m_TagTable.containsKey(m.EPC.toUpperCase())) {
                            m_TagTable.put(m.EPC.toUpperCase(), -1);
                            m_Foundtable.put(m.EPC.toUpperCase(), -1);
                        }
                    AllCaptured++;
                }
            }
            System.gc();
        }
    }

    // List items into select location
    public void ReBind() {
        // Counters come from the selected location's totals. Each list is queried again with the
        // current sort levels: pending and found items for this location, and misplaced records
        // from the missed repository.
        if (location == null) return;
        lblPending.setText(String.format(lblPending.getTag().toString(), location.totalExpected - location.totalCount));
        lblFound.setText(String.format(lblFound.getTag().toString(), location.totalCount));
        lblMisplaced.setText(String.format(lblMisplaced.getTag().toString(), location.totalCaptured));
        if (isTextView) {
            AssetAuditPending adapterPending = new AssetAuditPending(this,
                    itemRepo.SelectByBatchID(Batch.type.byteValue(), Long.valueOf(location.inventoryLineLocationId), inv_InventoryLineItem.ScanStatus.Pending, levels), 0);
            lstPending.setAdapter(adapterPending);
            AssetAuditFound adapterFound = new AssetAuditFound(this,
                    itemRepo.SelectByBatchID(Batch.type.byteValue(), Long.valueOf(location.inventoryLineLocationId), inv_InventoryLineItem.ScanStatus.Found, levels), 0);
            lstFound.setAdapter(adapterFound);
        } else {
            AssetAuditImage adapterPending = new AssetAuditImage(this,
                    itemRepo.SelectByBatchID_g_ItemId(Batch.type.byteValue(), Long.valueOf(location.inventoryLineLocationId), inv_InventoryLineItem.ScanStatus.Pending, levels), 0);
            gdPending.setAdapter(adapterPending);
            AssetAuditImage adapterFound = new AssetAuditImage(this,
                    itemRepo.SelectByBatchID_g_ItemId(Batch.type.byteValue(), Long.valueOf(location.inventoryLineLocationId), inv_InventoryLineItem.ScanStatus.Found, levels), 0);
            gdFound.setAdapter(adapterFound);
        }
        // misplaced
        AssetAuditUnknown adapter = new AssetAuditUnknown(this,
                missRepo.SelectByInventoryLineLocationId(Batch.type.byteValue(), String.valueOf(location.inventoryLineLocationId)), 0, "EPC");
        lstMisplaced.setAdapter(adapter);
    }

    // Completely Delete Batch
    public void DeleteBatch() {
        // Item and missed rows of each location are deleted before the location rows and finally
        // the batch row.
        if (Batch == null) return;

        if (Batch.Locations != null) {
            for (Inv_InventoryLineLocation l : Batch.Locations) {
                itemRepo.DeleteByInventoryLineLocationId(l.inventoryLineLocationId);
                missRepo.DeleteByInventoryLineLocationId(l.inventoryLineLocationId);
            }
        }

        locationRepo.DeleteByInventoryLineId(Batch.inventoryLineId);
        batchRepo.DeleteByInventoryLineId(Batch.inventoryLineId);
    }

    // Check Batch Status
    public boolean checkBatchStatus() {
        try {
            // True when every expected item in the batch is counted. An exception also returns
            // true.
            if (AllExpected == AllCorrect) {
                Utils.showToast(AssetCount.this, "All items have been Scanned.\nPlease Submit Batch.");
                return true;
            } else
                return false;
        } catch (Exception ex) {
            return true;
        }
    }

    // Deletes All Scanned Items and Clear
    public void ClearScan() {
        // Queued reads are discarded along with the saved results.
        tagHash = new Hashtable<>();
        // Each item loses Found, MisPlaced and BulkDiscrepancy and its captured quantity and
        // location. Each status is removed only from items that had it.
        for (inv_InventoryLineItem i : Batch.Items) {
            if (i.HasStatus(inv_InventoryLineItem.ScanStatus.Found)) {
                if (i.epc != null)
                    m_Foundtable.remove(i.epc.toUpperCase());
                i.RemoveStatus(inv_InventoryLineItem.ScanStatus.Found);
            }
            if (i.HasStatus(inv_InventoryLineItem.ScanStatus.MisPlaced))
                i.RemoveStatus(inv_InventoryLineItem.ScanStatus.MisPlaced);
            if (i.HasStatus(inv_InventoryLineItem.ScanStatus.BulkDiscrepancy))
                i.RemoveStatus(inv_InventoryLineItem.ScanStatus.BulkDiscrepancy);
            i.capturedPCS = (double) 0;
            i.capturedLocationId = (long) 0;
        }
        // All items are saved in one update after their statuses have been reset.
        itemRepo.Update(Batch.Items);
        for (inv_InventoryLineLocationMissed m : Batch.MissedItems) {
            if (m.EPC != null) {
                // EPCs that were recorded only as missed (index -1) leave the tag table, so the
                // same tag is processed anew after the clear; EPCs of real items keep their index.
                if (!m.EPC.isEmpty() && m_TagTable.containsKey(m.EPC.toUpperCase()) && m_TagTable.get(m.EPC.toUpperCase()) == -1) {
                    m_TagTable.remove(m.EPC.toUpperCase());
                }
            }
            m_Foundtable.remove(m.EPC.toUpperCase());
        }
        // Every location's counters are zeroed and its missed rows deleted, not just the selected
        // location's.
        for (Inv_InventoryLineLocation l : Batch.Locations) {
            l.totalCount = (long) 0;
            l.totalCaptured = (long) 0;
            missRepo.DeleteByInventoryLineLocationId(l.inventoryLineLocationId);
        }

        // The misplaced table is reloaded after the rows are deleted, so it matches the now empty
        // missed records.
        m_Misplaced = missRepo.SelectByTypeID(Batch.type.byteValue(), String.valueOf(location.inventoryLineLocationId));
        // location
        location.totalCount = (long) 0;
        // The selected location is zeroed as well, since it may be a separate object from the one
        // in Batch.Locations.
        location.totalCaptured = (long) 0;
        locationRepo.Update(Batch.Locations);
        // Batch
        Batch.MissedItems = new ArrayList<inv_InventoryLineLocationMissed>();
        Batch.totalCount = (long) 0;
        Batch.totalCaptured = (long) 0;
        batchRepo.Update(Batch);
        AllCorrect = (long) 0;
        // AllExpected stays as it is, because the set of expected items does not change.
        AllCaptured = (long) 0;
    }

    @Override
    public boolean isTslReaderConnected() {
        // False when no reader was created, which is the case for any reader setting other than
        // 5001.
        return tslReader != null && tslReader.isConnected();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case 1:
            case 2:
            case 3:
                // Request codes 1 to 3 are passed on to the RFID manager; a successful result for
                // 2 or 3 shows a connecting toast.
                ATRfidManager.onActivityResult(requestCode, resultCode, data);
                if ((requestCode == 2 || requestCode == 3) && resultCode == RESULT_OK) {
                    Toast.makeText(this, "Connecting...", Toast.LENGTH_LONG).show();
                }
                break;
            case 10:
                if (resultCode == RESULT_OK) {
                    // Codes 10 and 20 both connect the reader with the chosen device data and
                    // differ only in the flag passed.
                    tslReader.connectToDevice(data, true);
                }
                break;
            case 20:
                if (resultCode == RESULT_OK) {
                    tslReader.connectToDevice(data, false);
                }
                break;
            case 30:
                // Request to enable Bluetooth has returned
                if (resultCode != RESULT_OK) {
                    tslReader.bluetoothNotAvailableError("Bluetooth was not enabled\nApplication Quitting...");
                }
                break;
            case 1005:
                // A result of 1 marks the shared item Found when the captured pieces equal its
                // quantity, and BulkDiscrepancy otherwise; for example, qty 10 and 8 captured
                // gives BulkDiscrepancy. ScanType 0 records a barcode capture, any other value an
                // EPC capture.
                if (resultCode == 1) {
                    if (sharedRespository.item.capturedPCS == sharedRespository.item.qty)
                        sharedRespository.item.AddStatus(inv_InventoryLineItem.ScanStatus.Found);
                    else
                        sharedRespository.item.AddStatus(inv_InventoryLineItem.ScanStatus.BulkDiscrepancy);
                    AllCorrect++;
                    if (sharedRespository.ScanType == 0)
                        sharedRespository.item.capturedViaBarCode = true;
                    else
                        sharedRespository.item.capturedViaEPC = true;
                    itemRepo.Update(sharedRespository.item);
                    Batch.totalCount = AllCorrect;
                    batchRepo.Update(Batch);
                    // These labels receive plain numbers, not the formatted "name\n count" text
                    // that ReBind writes.
                    lblPending.setText(String.valueOf((AllExpected - AllCorrect)));
                    lblFound.setText(String.valueOf(AllCorrect));
                }
                break;
            case 2003:
                if (resultCode == 1) {
                    // Code 2003 submits the batch with true for result 1 and false for result 2;
                    // other results do nothing.
                    new SubmitInventory(AssetCount.this, Batch.type.byteValue(), true).execute();
                } else if (resultCode == 2) {
                    new SubmitInventory(AssetCount.this, Batch.type.byteValue(), false).execute();
                }
                break;
            case 49374:
                IntentResult result = IntentIntegrator.parseActivityResult(requestCode,
                        resultCode, data);
                if (result != null) {
                    String contents = result.getContents();
                    if (contents != null) { // barcode scanned
                        // Writing the scanned text into the field triggers the text watcher, so
                        // camera scans take the same 2-second delayed path as typed codes.
                        txtBarcode.setText(contents);
                        txtBarcode.setSelection(txtBarcode.getText().length());
                    }
                } else { // result was null
                    Toast.makeText(getApplicationContext(), "No scan data received!",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            case 49375:
                if (resultCode == RESULT_OK) {
                    for (BluetoothDevice b : sharedRespository.mBles) {
                        // A BLE address is compared without colons, for example
                        // "AA:BB:CC:DD:EE:FF" gives "AABBCCDDEEFF"; addresses already queued,
                        // found or misplaced are skipped.
                        String address = b.getAddress().replace(":", "");
                        if (!tagHash.containsKey(address) && !m_Foundtable.containsKey(address) && !m_Misplaced.containsKey(address)) {
                            tagHash.put(address, -1);
                        } else {
                            continue;
                        }
                        if (scan != null && scan.isShowing()) {
                            scan.setCount(tagHash.size());
                        }
                    }
                    // Queued addresses are processed right away, without waiting for a scan
                    // dialog.
                    new ProcessData().execute();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // Show Scanned Item
    public synchronized void ProcessRFID(boolean isBarcode, String value) {

        // An EPC match is tried first, then an item ID match, so a value found in both tables
        // resolves to the item indexed by its EPC.
        Hashtable<String, Integer> lookupTable = m_TagTable;
        if (value.equals("")) return;
        // Only barcodes have newlines removed; callers have already uppercased RFID and BLE
        // values.
        value = isBarcode ? value.replace("\n", "") : value;
        boolean isValidBarcode = lookupTable.containsKey(value);
        if (!isValidBarcode) {
            lookupTable = m_ItemTable;
            isValidBarcode = lookupTable.containsKey(value);
        }
        if (isValidBarcode) {
            // get Item
            int index = Integer.parseInt(String.valueOf(lookupTable.get(value)));
            // An index of -1 means the value was already recorded as a missed or unknown read, so
            // it is ignored; barcodes show a toast.
            if (index == -1) {
                if (isBarcode)
                    Utils.showToast(AssetCount.this, "This barcode has already been scanned");
                return;
            }
            inv_InventoryLineItem item = Batch.Items.get(index);
            // Items already counted are not counted twice.
            if (item.HasStatus(inv_InventoryLineItem.ScanStatus.Found) || item.HasStatus(inv_InventoryLineItem.ScanStatus.BulkDiscrepancy)) {
                if (isBarcode)
                    Utils.showToast(AssetCount.this, "This barcode has already been scanned");
                return;
            }
            // check of location
            boolean is_correct = location.inventoryLineLocationId == item.inventoryLineLocationId;
            if (is_correct) {
                // bulk items are not counted here
                if (item.isBulk == null || !item.isBulk) {
                    item.AddStatus(inv_InventoryLineItem.ScanStatus.Found);
                    item.capturedLocationId = location.inventoryLineLocationId;
                    // Batch-wide and per-location counters rise together, and both are saved below
                    // with the item.
                    AllCorrect++;
                    item.capturedPCS = (double) item.qty;
                    location.totalCount++;
                    // check status
                    if (item.HasStatus(inv_InventoryLineItem.ScanStatus.MisPlaced)) {
                        item.RemoveStatus(inv_InventoryLineItem.ScanStatus.MisPlaced);
                    }
                    if (isBarcode)
                        item.capturedViaBarCode = true;
                    else
                        item.capturedViaEPC = true;
                    item.capturedPCS = (double) item.qty;
                    itemRepo.Update(item);
                    locationRepo.Update(location);
                    // The value goes into the found table so that later RFID reads of it are
                    // dropped before queueing.
                    m_Foundtable.put(value, -1);
                    Batch.totalCount = AllCorrect;
                    batchRepo.Update(Batch);
                    // The counter refresh is posted to the handler instead of done directly,
                    // because this method may run inside ProcessData's background thread.
                    Message msg = mGenericModelHandler.obtainMessage(4000, isBarcode);
                    mGenericModelHandler.sendMessage(msg);
                }
            } else {
                // A known item read at the wrong location is recorded once: it is marked
                // MisPlaced, a missed record with the read value is created for the current
                // location, and it counts toward captured totals.
                if (item.HasStatus(inv_InventoryLineItem.ScanStatus.MisPlaced)) {
                    if (isBarcode)
                        Utils.showToast(AssetCount.this, "This barcode has already been scanned");
                    return;
                }
                item.AddStatus(inv_InventoryLineItem.ScanStatus.MisPlaced);
                item.capturedLocationId = location.inventoryLineLocationId;
                if (isBarcode)
                    item.capturedViaBarCode = true;
                else
                    item.capturedViaEPC = true;
                itemRepo.Update(item);
                inv_InventoryLineLocationMissed miss = new inv_InventoryLineLocationMissed();
                if (isBarcode)
                    miss.CapturedViaBarCode = true;
                else
                    miss.CapturedViaEPC = true;
                miss.TypeID = Batch.type;
                miss.EPC = value;
                miss.InventoryLineLocationId = location.inventoryLineLocationId;
                missRepo.Create(miss);
                Batch.MissedItems.add(miss);
                AllCaptured++;
                location.totalCaptured++;
                locationRepo.Update(location);
                Batch.totalCaptured = AllCaptured;
                batchRepo.Update(Batch);
                Message msg = mGenericModelHandler.obtainMessage(4000, isBarcode);
                mGenericModelHandler.sendMessage(msg);
                if (isBarcode) Utils.showToast(AssetCount.this, "This item is misplaced");
            }
        } else {
            // A value matching no item still becomes a missed record for the current location. It
            // is also added to the tag and found tables with -1, so repeated reads return early or
            // are not queued again.
            inv_InventoryLineLocationMissed miss = new inv_InventoryLineLocationMissed();
            if (isBarcode)
                miss.CapturedViaBarCode = true;
            else
                miss.CapturedViaEPC = true;
            miss.TypeID = Batch.type;
            miss.EPC = value;
            miss.InventoryLineLocationId = location.inventoryLineLocationId;
            missRepo.Create(miss);
            m_TagTable.put(value, -1);
            m_Foundtable.put(value, -1);
            Batch.MissedItems.add(miss);
            AllCaptured++;
            location.totalCaptured++;
            locationRepo.Update(location);
            Batch.totalCaptured = AllCaptured;
            batchRepo.Update(Batch);
            Message msg = mGenericModelHandler.obtainMessage(4000, isBarcode);
            mGenericModelHandler.sendMessage(msg);
            if (isBarcode) Utils.showToast(AssetCount.this, "This item is misplaced");
        }
    }

    /**
     * Sort levels for the list queries, set up by Recovery. mClickListener writes entries 0 and 1,
     * so the list must hold at least two levels.
     */
    List<SortLevel> levels;
}
