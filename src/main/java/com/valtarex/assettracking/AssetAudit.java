/*
 * Runs an on-device asset count for the stored inventory batch of type 4. It loads that batch with
 * its locations, items and unknown reads from the local database, indexes item ids and EPCs into
 * hash tables, and shows Pending, Found and Unknown tabs with running counts. Reads arrive as
 * typed or camera-scanned barcodes through txtBarcode, as TSL reader messages through
 * mGenericModelHandler into notifyHandler, and as Bluetooth device addresses from the BLEScan
 * activity; barcodes go straight to ProcessRFID, while RFID and Bluetooth reads are queued in
 * tagHash and drained by ProcessData. ProcessRFID marks a matching item Found or stores the read
 * as a missed item, writes the change through the repositories and posts message 4000 so labels
 * and lists refresh. The counters and lookup tables are shared by the UI thread and the background
 * tasks, and ProcessRFID needs the tables that FirstLoad builds, so a batch must be loaded before
 * reads are handled.
 */
package com.valtarex.assettracking;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import com.valtarex.dialogs.AssetEnquiryDialog;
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
import com.uk.tsl.rfid.asciiprotocol.enumerations.Databank;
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

public class AssetAudit extends AppCompatActivity implements View.OnClickListener, Scanner.TslConnectionChecker {

    /**
     * Passed as the second constructor argument whenever onCreate builds a new TSLReader; it is
     * fixed at false.
     */
    private static final boolean D = false;
    /**
     * Built in a field initializer with the activity as context, so it exists before onCreate
     * runs; the four repositories below all share this one helper.
     */
    DatabaseHelper dbHelper = DatabaseHelper.getInstance(this);
    inv_InventoryLineRepository batchRepo = new inv_InventoryLineRepository(dbHelper);
    inv_InventoryLineItemRepository itemRepo = new inv_InventoryLineItemRepository(dbHelper);
    Inv_InventoryLineLocationRepository locationRepo = new Inv_InventoryLineLocationRepository(dbHelper);
    inv_InventoryLineLocationMissedRepository missRepo = new inv_InventoryLineLocationMissedRepository(dbHelper);

    boolean init = true;
    /**
     * Read from settings in onCreate; 5001 is the only value this class acts on, and it enables
     * the TSL reader, the inventory model and the commander broadcast receiver that the lifecycle
     * methods set up and tear down.
     */
    private int READER_TYPE;
    /**
     * When true the manual barcode row is hidden, when false it is shown; the settings dialog
     * reply (sender 1031) updates it and writes it back to the settings store.
     */
    private boolean SCAN_MODE = true;
    /**
     * Applied to the reader's output power each time displayReaderState finds a connected reader,
     * so a reconnect picks up the stored level again.
     */
    int PowerLevel;
    /**
     * Debounce flag for txtBarcode: the first edit after an idle period starts one two-second
     * timer and clears the flag, so later keystrokes inside that window do not start more timers.
     */
    private boolean isFirst = true;
    /**
     * Chooses between the list views and the grid views, both in onCreate and in ReBind; it stays
     * true in this class, so the lists are used.
     */
    boolean isTextView = true;

    TSLReader tslReader;
    private InventoryModel mModel;
    private int ENCODING_TYPE;
    /**
     * Maps an upper-cased itemId to its index in Batch.Items; built by FirstLoad, where the first
     * item with a given id wins and later duplicates are not indexed.
     */
    private Hashtable<String, Integer> m_ItemTable;
    /**
     * Maps an upper-cased EPC to its index in Batch.Items, or to -1 for a read already stored as a
     * missed item, so a repeated unknown read is not stored a second time.
     */
    private Hashtable<String, Integer> m_TagTable;
    /**
     * Holds every key already found or stored as missed, each with value -1; incoming RFID and
     * Bluetooth reads whose key is here are not queued again.
     */
    private Hashtable<String, Integer> m_Foundtable;
    /**
     * Reads waiting for ProcessData, each stored with value -1; ProcessData swaps it for an empty
     * table before draining, and it is also sent to BLEScan as an extra.
     */
    private Hashtable<String, Integer> tagHash;

    private Scanner scanner;
    private LinearLayout layoutScanBle;
    private LinearLayout layoutSort;

    TextView lblTitle;
    TextView lblPending, lblFound, lblUnknown;
    Button btnOrder;
    Button btnView;
    EditText txtBarcode;
    LinearLayout layoutBarcode;
    Button btnScanBarcode;
    String serverStatus;
    BlockingQueue<Runnable> mDecodeWorkQueue; // A queue of Runnables
    ThreadPoolExecutor threadPool;
    /**
     * Number of items in the batch, counted in FirstLoad; the Pending label shows AllExpected
     * minus AllCorrect.
     */
    public long AllExpected;
    /**
     * Items marked Found or BulkDiscrepancy; it is copied into Batch.totalCount each time it
     * changes.
     */
    public long AllCorrect;
    /**
     * Reads stored as missed items; it is copied into Batch.totalCaptured and shown on the Unknown
     * tab.
     */
    public long AllCaptured;
    LinearLayout mainLayout;
    ListView lstPending, lstUnknown, lstFound;

    GridView gdPending, gdFound;
    TabHost tabHost;

    /**
     * Set by Recovery and left null when no batch of type 4 is stored; LoadData only rebinds when
     * it is non-null, while ReBind, ProcessRFID and the submit paths use it directly.
     */
    inv_InventoryLine Batch;
    SortDialog sort;
    SettingsDialog settings;
    ScanDialog scan;
    AssetEnquiryDialog enquiryDialog;

    /**
     * Sort levels built in Recovery; the sort reply handler rewrites the first two entries, and
     * ReBind passes the list to every item query.
     */
    List<SortLevel> levels;

    /**
     * Only the counters and tagHash are set here; the other lookup tables stay null until
     * FirstLoad builds them.
     */
    public AssetAudit() {
        serverStatus = "";
        AllExpected = 0;
        AllCorrect = 0;
        AllCaptured = 0;
        tagHash = new Hashtable<String, Integer>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_asset_audit);

        ExceptionHandler.Set(this);
        // Settings are stored as strings, so Integer.valueOf throws NumberFormatException on a
        // non-numeric reader type or power level, and Boolean.valueOf yields false for any text
        // other than "true" in any case.
        READER_TYPE = Integer.valueOf(dbHelper.getValue(DatabaseHelper.SettingKey.RFIDReader));
        SCAN_MODE = Boolean.valueOf(dbHelper.getValue(DatabaseHelper.SettingKey.ScanMode));
        PowerLevel = Integer.valueOf(dbHelper.getValue(DatabaseHelper.SettingKey.PowerLevel));

        AssetManager assetMgr = this.getAssets();
        Typeface font = Typeface.createFromAsset(assetMgr, "fontawesome-webfont.ttf");
        lblTitle = findViewById(R.id.lblTitle);
        lblTitle.setText("Asset Count");


        LinearLayout layoutSave = findViewById(R.id.layoutSave);
        layoutSave.setOnClickListener(this);

        LinearLayout layoutCancel = findViewById(R.id.layoutCancel);
        layoutCancel.setOnClickListener(this);

        LinearLayout layoutClear = findViewById(R.id.layoutClear);
        layoutClear.setOnClickListener(this);

        layoutScanBle = findViewById(R.id.layoutScanBle);
        layoutScanBle.setOnClickListener(this);
        layoutScanBle.setTag(getString(R.string.icon_start_scan_ble));

        layoutSort = findViewById(R.id.layoutSort);
        layoutSort.setOnClickListener(this);
        layoutSort.setTag(getString(R.string.icon_sort_asc));


        layoutBarcode = findViewById(R.id.layoutBarcode);
        // Same rule as SCAN_MODE: scan mode on hides the manual barcode entry row.
        layoutBarcode.setVisibility(SCAN_MODE ? View.GONE : View.VISIBLE);
        txtBarcode = findViewById(R.id.txtBarcode);
        txtBarcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For example, typing AB12 quickly: the A schedules the timer and clears isFirst,
                // so B, 1 and 2 schedule nothing; after 2000 ms the whole field text is
                // upper-cased and processed once.
                if (isFirst) {
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // Timer runs on its own thread, so the processing, field reset and
                            // rebind are posted to the UI thread, which owns the views they touch.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ProcessRFID(true, txtBarcode.getText().toString().toUpperCase());
                                    // setText("") fires afterTextChanged again; with isFirst false
                                    // at that moment no new timer is scheduled for the empty text,
                                    // and the flag is restored right after.
                                    isFirst = false;
                                    txtBarcode.setText("");
                                    isFirst = true;
                                    ReBind();
                                }
                            });
                        }
                    }, 2000);
                    // Cleared as soon as the timer is scheduled so characters typed during the
                    // two-second wait are gathered into the same read.
                    isFirst = false;
                }
            }
        });
        //SCAN LABEL
        btnScanBarcode = findViewById(R.id.btnScanBarcode);
        btnScanBarcode.setOnClickListener(this);

        mainLayout = findViewById(R.id.mainLayout);
        LayoutInflater inflater = getLayoutInflater();
        // With attachToRoot true, inflate returns mainLayout itself, so the later lookups on
        // inflatedLayout search the whole container.
        View inflatedLayout = inflater.inflate(R.layout.activity_listview_result, mainLayout, true);
        tabHost = inflatedLayout.findViewById(android.R.id.tabhost);
        // A TabHost taken from a layout must be set up before tabs are added to it.
        tabHost.setup();


        // Tabs are added in the order Pending, Found, Unknown; the label lookups further down
        // fetch children 0, 1 and 2 and rely on this order.
        TabHost.TabSpec tspec = tabHost.newTabSpec("Pending");
        tspec.setIndicator("Pending");
        tspec.setContent(R.id.tabPending);
        tabHost.addTab(tspec);

        tspec = tabHost.newTabSpec("Found");
        tspec.setIndicator("Found");
        tspec.setContent(R.id.tabFound);
        tabHost.addTab(tspec);

        tspec = tabHost.newTabSpec("Unknown");
        tspec.setIndicator("Unknown");
        tspec.setContent(R.id.tabUnknown);
        tabHost.addTab(tspec);

        // Gives each tab the unselected background and lets its title wrap onto two lines, because
        // the label text holds a name, a line break and a count.
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            tabHost.getTabWidget().getChildAt(i).setBackground(getResources().getDrawable(R.drawable.tab_not_selected));
            View view = tabHost.getTabWidget().getChildTabViewAt(i);
            if (view != null) {
                View tv = view.findViewById(android.R.id.title);
                if (tv instanceof TextView) {
                    ((TextView) tv).setGravity(17);
                    ((TextView) tv).setSingleLine(false);
                    tv.getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT;
                    tv.getLayoutParams().width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                }
            }


        }
        tabHost.getTabWidget().setCurrentTab(0);
        // Tab 0 starts selected, so it gets the selected background before any change event fires.
        tabHost.getTabWidget().getChildAt(0).setBackground(getResources().getDrawable(R.drawable.tab_selected));
        tabHost.getTabWidget().getChildAt(0).setFocusable(false);
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String s) {
                // Resets every tab to the unselected background first, so only the newly current
                // tab ends up highlighted.
                for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
                    tabHost.getTabWidget().getChildAt(i).setBackground(getResources().getDrawable(R.drawable.tab_not_selected));
                }

                tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).setBackground(getResources().getDrawable(R.drawable.tab_selected));

            }
        });
        // Each label's tag is a format pattern whose %1$d is filled with a count; with AllExpected
        // 10 and AllCorrect 4 the Pending tab reads "Pending", then a new line and " 6 ".
        lblPending = tabHost.getTabWidget().getChildAt(0).findViewById(android.R.id.title);
        lblPending.setTag("Pending\n %1$d ");

        lblFound = tabHost.getTabWidget().getChildAt(1).findViewById(android.R.id.title);
        lblFound.setTag("Found\n %1$d ");

        lblUnknown = tabHost.getTabWidget().getChildAt(2).findViewById(android.R.id.title);
        lblUnknown.setTag("Unknown\n %1$d ");


        lstPending = inflatedLayout.findViewById(R.id.lstPending);
        lstFound = inflatedLayout.findViewById(R.id.lstFound);
        lstUnknown = inflatedLayout.findViewById(R.id.lstUnknown);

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


        // Recovery runs off the UI thread in LoadData, and the lists are bound only after it
        // finishes.
        new LoadData().execute();

        if (READER_TYPE == 5001) {
            // Reuse the shared reader when its commander is usable
            AsciiCommander commander = null;
            // A reader published by an earlier screen is reused only if asking its commander for
            // the connection state throws nothing; any exception, including a missing commander,
            // drops it and a new TSLReader is built.
            if (sharedRespository.TSLDevice != null) {
                commander = sharedRespository.TSLDevice.getCommander();
                try {
                    commander.isConnected();
                } catch (Exception ex) {
                    commander = null;
                }
            }
            if (commander == null) {
                tslReader = new TSLReader(this, D);
            } else {
                tslReader = sharedRespository.TSLDevice;
                // Points the reused reader at this activity as its context.
                tslReader.changeContext(this);
            }
            AsciiCommander commander2 = tslReader.getCommander();
            // Responders are added to whichever commander is in use, the reused one or the newly
            // built one.
            commander2.addResponder(new LoggerResponder());
            commander2.addSynchronousResponder();
            // The shared model sends its messages through mGenericModelHandler, so reader results
            // reach notifyHandler.
            mModel = InventoryModel.getInstance();
            mModel.setCommander(tslReader.getCommander());
            mModel.setHandler(mGenericModelHandler);
        }
        mDecodeWorkQueue = new LinkedBlockingQueue<Runnable>();
        threadPool = new ThreadPoolExecutor(
                1000,
                1000,
                1,
                TimeUnit.SECONDS,
                mDecodeWorkQueue);

        // Hooks up the scanner view after the reader exists, because setScanner asks whether the
        // TSL reader is connected.
        setScanner();
    }

    @Override
    public synchronized void onPause() {
        super.onPause();

        // Mirrors onResume: the model is disabled and the state receiver unregistered while the
        // screen is not in front.
        if (READER_TYPE == 5001) {
            mModel.setEnabled(false);
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mCommanderMessageReceiver);
        }
    }

    /**
     * Registered only between onResume and onPause; it shows the "reason_key" text sent with a
     * commander state change and redraws the reader state.
     */
    private BroadcastReceiver mCommanderMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent ) {

            String message = intent.getStringExtra( "reason_key" );
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

            // Force the display of the connection state
            displayReaderState();
        }
    };
    /**
     * Passes messages from the inventory model to the activity
     */
    private WeakHandler<AssetAudit> mGenericModelHandler = new WeakHandler<AssetAudit>(this) {
        @Override
        public void handleMessage(Message msg, AssetAudit target) {
            notifyHandler(msg.what, msg.obj);
        }
    };

    @Override
    public synchronized void onResume() {
        super.onResume();
        if (READER_TYPE == 5001) {
            // The model is enabled only when a reader is already connected.
            mModel.setEnabled(isTslReaderConnected());
            LocalBroadcastManager.getInstance(this).registerReceiver(mCommanderMessageReceiver, new IntentFilter("TSLAsciiCommanderStateChangedNotification"));
            displayReaderState();
        }
        displayReaderState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Remove the change listener even though one is probably not registered
        if (READER_TYPE == 5001) {
            // Clears the responders that onCreate added to the commander, which may be shared with
            // later screens through sharedRespository.
            tslReader.getCommander().clearResponders();
        }
        // Any IllegalStateException from the extra onStop call is logged and not rethrown.
        try {
            super.onStop();
        } catch (IllegalStateException ex) {
            Helper.logDebug("AssetAudit", "inside exception, " + ex.toString());
        }
    }

    /**
     * Connects the scanner view's RFID button to the reader setup screen, its camera button to the
     * barcode scanner and its type switch to the barcode row, then sets the RFID icon from the
     * connection state.
     */
    private void setScanner() {
        scanner = findViewById(R.id.scanner);
        scanner.setScannerTypeSwitchListener(this);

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
            public void scannerTypeSwitchChangedListener(boolean b) {
                // A true switch value hides the manual barcode row, the same rule SCAN_MODE
                // follows.
                layoutBarcode.setVisibility(b ? View.GONE : View.VISIBLE);
            }
        });
        setIvRfidByConnectivity();
    }

    private void navigateToRfidSetup() {
        Intent intent = new Intent(this, RFIDSetup.class);
        startActivity(intent);
    }

    private void setIvRfidByConnectivity() {
        scanner.setIvRfidByConnectivity(isTslReaderConnected());
    }


    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btnScanBarcode) {
            scanTagId();
        } else if (v.getId() == R.id.layoutSave) {
            new CustomAlertDialog(this, 3)
                    .setTitleText(lblTitle.getText().toString())
                    .setContentText("Are you sure you want to submit?")
                    .showCancelButton(true)
                    .setConfirmText("Yes")
                    .setConfirmClickListener(new CustomAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(CustomAlertDialog sDialog) {
                            // When items are still pending, a second box shows how many remain,
                            // for example "3" with 10 expected and 7 correct, and its Yes and No
                            // buttons submit with true and false; with nothing pending it submits
                            // with false directly.
                            if (AllExpected > AllCorrect) {

                                sDialog.dismissWithAnimation();
                                final Dialog popup = MessageBox.CreateMessageBox(AssetAudit.this, lblTitle.getText().toString(), String.valueOf(AllExpected - AllCorrect));
                                MessageBox.btnYes.setOnClickListener(new View.OnClickListener() {

                                    public void onClick(View view) {
                                        popup.dismiss();
                                        new SubmitInventory(AssetAudit.this, Batch.type.byteValue(), true).execute();
                                    }

                                });
                                MessageBox.btnNo.setOnClickListener(new View.OnClickListener() {

                                    public void onClick(View view) {
                                        popup.dismiss();
                                        new SubmitInventory(AssetAudit.this, Batch.type.byteValue(), false).execute();
                                    }
                                });

                                popup.show();
                            } else {
                                sDialog.dismissWithAnimation();
                                new SubmitInventory(AssetAudit.this, Batch.type.byteValue(), false).execute();


                            }

                        }
                    })

                    .setCancelText("No")
                    .setCancelClickListener(new CustomAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(CustomAlertDialog sDialog) {
                            sDialog.cancel();
                        }
                    })
                    .show();
        } else if (v.getId() == R.id.layoutCancel) {
            new CustomAlertDialog(this, 3)
                    .setTitleText(lblTitle.getText().toString())
                    .setContentText("Cancel this Audit?")
                    .showCancelButton(true)
                    .setConfirmText("Yes")
                    .setConfirmClickListener(new CustomAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(CustomAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                            // CancelBatch asks the server to cancel, and only deletes the local
                            // batch if the server agrees.
                            new CancelBatch().execute();
                        }
                    })
                    .setCancelText("No")
                    .setCancelClickListener(new CustomAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(CustomAlertDialog sDialog) {
                            sDialog.cancel();
                        }
                    })
                    .show();
        } else if (v.getId() == R.id.layoutClear) {
            new CustomAlertDialog(this, 3)
                    .setTitleText(lblTitle.getText().toString())
                    .setContentText("Clear all scanned results?")
                    .showCancelButton(true)
                    .setConfirmText("Yes")
                    .setConfirmClickListener(new CustomAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(CustomAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                            // ClearData resets the scan results and reloads the batch off the UI
                            // thread.
                            new ClearData().execute();
                        }
                    })
                    .setCancelText("No")
                    .setCancelClickListener(new CustomAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(CustomAlertDialog sDialog) {
                            sDialog.cancel();
                        }
                    })
                    .show();
        } else if (v.getId() == R.id.btnEdit) {
            enquiryDialog = new AssetEnquiryDialog(this, mClickListener);
            enquiryDialog.create(AssetAudit.this);
            // Sets the dialog's reader indicator from the commander of tslReader, which only
            // exists on the 5001 path.
            enquiryDialog.displayReaderState(tslReader.getCommander().isConnected());
        } else if (v.getId() == R.id.layoutScanBle) {
            // Hands the queued and found tables to BLEScan; its result comes back under request
            // code 49375 and is merged into tagHash there.
            Intent intent = new Intent(this, BLEScan.class);
            intent.putExtra("hashScanned", tagHash);
            intent.putExtra("hashFound", m_Foundtable);
            startActivityForResult(intent, 49375);

        } else if (v.getId() == R.id.layoutSort) {
            // The sort dialog's choices are listed in this order, and the sort reply handler maps
            // indexes 0 to 2 back onto the same field names.
            List<String> l = new ArrayList<>();
            l.add("inv_InventoryLineItem.ItemTypeName");
            l.add("inv_InventoryLineLocation.locationId");
            l.add("inv_InventoryLineItem.ItemDescription");
            sort = new SortDialog(l, levels, mClickListener);
            sort.create(AssetAudit.this, layoutSort);
        }
    }

    private void scanTagId() {
        // Starts the ZXing scan; its result arrives under IntentIntegrator.REQUEST_CODE in
        // onActivityResult.
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.initiateScan();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Result 2000 is the same code CancelBatch returns after deleting the batch; the
            // default back handling then closes the screen.
            setResult(2000);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode, Intent data) {
        switch (requestCode) {
            // Codes 10 and 20 both pass the chosen device to tslReader, differing only in the
            // second argument, true for 10 and false for 20.
            case 10:
                if (resultCode == Activity.RESULT_OK) {
                    tslReader.connectToDevice(data, true);
                }
                break;

            case 20:

                // Choose the correct device to connect with
                if (resultCode == Activity.RESULT_OK) {
                    tslReader.connectToDevice(data, false);
                }
                break;

            case 1:
            case 2:
            case 3:
                // ATRfidManager gets codes 1 to 3 first; only 2 and 3 with RESULT_OK also show the
                // connecting toast.
                ATRfidManager.onActivityResult(requestCode, resultCode, data);
                if ((requestCode == 2 || requestCode == 3) && resultCode == Activity.RESULT_OK) {
                    Toast.makeText(AssetAudit.this, "Connecting...", Toast.LENGTH_LONG).show();
                }
                break;

            case IntentIntegrator.REQUEST_CODE:
                IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                if (scanResult != null) {
                    String tagid = scanResult.getContents();
                    if (tagid != null) {
                        // Putting the text into txtBarcode goes through the same two-second
                        // debounce as typed input before ProcessRFID runs.
                        txtBarcode.setText(tagid);
                        txtBarcode.setSelection(txtBarcode.getText().length());
                    }
                } else {
                    Toast.makeText(getApplicationContext(),
                            "No scan data received!", Toast.LENGTH_SHORT).show();
                }
                break;
            // Each returned device address loses its colons, so six colon-separated byte pairs
            // become a 12-character key; keys not yet queued or found are added, then ProcessData
            // drains the queue.
            case 49375:

                if (resultCode == Activity.RESULT_OK) {
                    for (BluetoothDevice item : sharedRespository.mBles) {
                        String epc = item.getAddress().replace(":", "");

                        // Bluetooth addresses with colons removed are treated as EPC keys.
                        if (!tagHash.containsKey(epc) && !m_Foundtable.containsKey(epc)) {
                            tagHash.put(epc, -1);
                            if (scan != null && scan.isShowing()) {
                                scan.setCount(tagHash.size());
                            }
                        } else {
                            continue;
                        }
                    }
                    new ProcessData().execute();

                }
                break;
            case 2003: {

                // Result 1 submits with true and result 2 with false; any other result does
                // nothing.
                if (resultCode == 1) {
                    new SubmitInventory(this, Batch.type.byteValue(), true).execute();
                } else if (resultCode == 2) {
                    new SubmitInventory(this, Batch.type.byteValue(), false).execute();
                }

                break;
            }
            case 1005:

                if (resultCode == 1) {

                    // A captured quantity equal to the expected one gives Found; for example qty 5
                    // with 3.0 captured gives BulkDiscrepancy, which still adds one to AllCorrect.
                    if (sharedRespository.item.capturedPCS.doubleValue() == sharedRespository.item.qty) {

                        sharedRespository.item.AddStatus(inv_InventoryLineItem.ScanStatus.Found);

                    } else {
                        sharedRespository.item.AddStatus(inv_InventoryLineItem.ScanStatus.BulkDiscrepancy);
                    }

                    AllCorrect++;
                    // ScanType 0 marks the item as captured by barcode, any other value as
                    // captured by EPC.
                    if (sharedRespository.ScanType == 0) {
                        sharedRespository.item.capturedViaBarCode = true;
                    } else {
                        sharedRespository.item.capturedViaEPC = true;

                    }

                    itemRepo.Update(sharedRespository.item);
                    Batch.totalCount = AllCorrect;
                    batchRepo.Update(Batch);
                }
                break;
            case 30:

                // User did not enable Bluetooth or an error occurred
                if (resultCode != Activity.RESULT_OK) {
                    tslReader.bluetoothNotAvailableError("Bluetooth was not enabled\nApplication Quitting...");
                }
                break;
            default:
                break;
        }
        // Runs for every request code, after the cases above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Displays whether or not the reader is connected.
     */
    private void displayReaderState() {
        // Title and connection flag stay empty and false unless the reader type is 5001.
        String title="";
        boolean connectd=false;
        if (READER_TYPE == 5001) {
            title = "Reader: " + (tslReader.getCommander().isConnected() ? tslReader.getCommander().getConnectedDeviceName() : "Disconnected");
            connectd=tslReader.getCommander().isConnected();
            if (connectd) {
                // Re-applies the stored power level and pushes the model's configuration on every
                // refresh that finds the reader connected.
                mModel.getCommand().setOutputPower(PowerLevel);
                mModel.updateConfiguration();
            }
        }
        setTitle(title);
        if (connectd) {
            // Publishing a connected reader lets the next AssetAudit reuse it in onCreate instead
            // of building a new one.
            sharedRespository.TSLDevice = tslReader;
        }
        if (enquiryDialog != null && enquiryDialog.dialog != null && enquiryDialog.dialog.isShowing()) {
            enquiryDialog.displayReaderState(connectd);
        }
        setIvRfidByConnectivity();
    }

    /**
     * Updates the UI based on messages from the reader, the scan dialog and the scan processing
     */
    void notifyHandler(int Message, Object message) {


        switch (Message) {
            case 3:
                try {
                    String info = (String) message;
                    Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
                    displayReaderState();

                } catch (Exception ex) {

                }

                break;
            case 2:
                try {
                    // An "ER:" payload carries a signal value after the prefix; for example
                    // "ER:-55.5" is parsed to -55.5, turned into a progress value by the enquiry
                    // dialog and shown there.
                    if (message.toString().startsWith("ER:")) {
                        if (enquiryDialog != null && enquiryDialog.dialog.isShowing()) {
                            Float er = Float.valueOf(message.toString().substring(3));
                            int value = enquiryDialog.GetRSSI(er);
                            enquiryDialog.lblProgressValue.setText(message.toString().substring(3));
                            enquiryDialog.pgProgress.setProgress(value);
                        }
                    } else if (message.toString().startsWith("Battery:")) {
                        // Takes the number after the first colon, so "Battery:80" gives 80, and
                        // passes it to the settings dialog if one exists.
                        int batteryLevel = Integer.valueOf(message.toString().substring(message.toString().indexOf(":") + 1));
                        if (settings != null) {
                            settings.checkBattery(batteryLevel);
                        }
                    } else if (message.toString().startsWith("BC:")) {
                        if (enquiryDialog != null && enquiryDialog.dialog.isShowing()) {
                            if (enquiryDialog._state == 0) {
                                if (enquiryDialog.txtAssetID.hasFocus()) {
                                    enquiryDialog.txtAssetID.setText(message.toString().substring(3));
                                } else if (enquiryDialog.txtReferenceID.hasFocus()) {
                                    enquiryDialog.txtReferenceID.setText(message.toString().substring(3));
                                } else if (enquiryDialog.txtTagId.hasFocus()) {
                                    enquiryDialog.txtTagId.setText(message.toString().substring(3));
                                }
                            } else {
                                enquiryDialog.txtTagTagId.setText(message.toString().substring(3));
                            }
                            // Leaves the switch so a barcode meant for the enquiry dialog is not
                            // counted.
                            break;
                        }
                        ProcessRFID(true, message.toString().substring(3));

                    } else if (message.toString().startsWith("Inventory")) {
                        // Inventory notifications need no handling here

                    } else if (message.toString().startsWith("Process")) {
                        scan = null;
                        new ProcessData().execute();
                    } else if (message.toString().startsWith("Cancel")) {
                        // Sent back by the scan dialog to discard all queued reads.
                        scan = null;
                        tagHash = new Hashtable<String, Integer>();
                    } else {
                        if (enquiryDialog != null && enquiryDialog.dialog.isShowing()) {
                            if (enquiryDialog._state == 0) {
                                if (enquiryDialog.txtAssetID.hasFocus()) {
                                    enquiryDialog.txtAssetID.setText(message.toString());
                                } else if (enquiryDialog.txtReferenceID.hasFocus()) {
                                    enquiryDialog.txtReferenceID.setText(message.toString());
                                } else if (enquiryDialog.txtTagId.hasFocus()) {
                                    enquiryDialog.txtTagId.setText(message.toString());
                                }
                            } else {
                                enquiryDialog.txtTagTagId.setText(message.toString());
                            }
                            break;
                        }

                        // The scan dialog is made on the first queued read and given this handler,
                        // so its Process or Cancel reply returns here.
                        if (scan == null) {

                            scan = new ScanDialog(this);
                            scan.setHandler(mGenericModelHandler);
                        }
                        String epc = message.toString().toUpperCase();
                        // A read already queued, already found or already stored as missed is
                        // ignored, so the dialog count only grows for new EPCs.
                        if (!tagHash.containsKey(epc) && !m_Foundtable.containsKey(epc)) {
                            tagHash.put(epc, -1);
                            if (scan != null && scan.isShowing()) {
                                scan.setCount(tagHash.size());
                            }
                        }
                    }

                } catch (Exception ex) {

                }

                break;
            case 4000:
                try {
                    // The payload is the isBarcode flag from ProcessRFID: barcode reads rebind the
                    // lists at once, while RFID reads only refresh the counts and ProcessData
                    // rebinds when it finishes.
                    if ((Boolean) message)
                        ReBind();
                    lblPending.setText(String.format(lblPending.getTag().toString(), (AllExpected - AllCorrect)));
                    lblFound.setText(String.format(lblFound.getTag().toString(), AllCorrect));
                    lblUnknown.setText(String.format(lblUnknown.getTag().toString(), AllCaptured));


                } catch (Exception ex) {

                }

                break;

        }
    }

    private OnZebraEventListener mEventListener = new OnZebraEventListener() {

        @Override
        public void handleMessage(int type, String data) {
            // Passes the listener's type code and text straight into notifyHandler, so these
            // events use the same codes as the handler path.
            notifyHandler(type,data);
        }
    };

    /**
     * Replies from dialogs: sender 7000 is the sort dialog, 7004 comes from reader actions, and
     * 1031 is the settings dialog's save.
     */
    OnHandleClickListener mClickListener = new OnHandleClickListener() {
        @Override
        public void handleItem(int sender, List<String> clickedIndex) {
            if (sender == 7000) {
                // Index 0 picks the first sort field, index 1 its order, index 2 the second field,
                // where 0 stores the literal "SELECT", and index 3 the second order; for example
                // ["1","1","0","0"] gives locationId DESC then "SELECT" ASC.
                if (clickedIndex.get(0).equals("0")) {
                    levels.get(0).Content = "inv_InventoryLineItem.ItemTypeName";
                } else if (clickedIndex.get(0).equals("1")) {
                    levels.get(0).Content = "inv_InventoryLineLocation.locationId";
                } else if (clickedIndex.get(0).equals("2")) {
                    levels.get(0).Content = "inv_InventoryLineItem.ItemDescription";
                }
                levels.get(0).Order = clickedIndex.get(1).equals("0") ? " ASC " : " DESC ";
                if (clickedIndex.get(2).equals("0")) {
                    levels.get(1).Content = "SELECT";
                } else if (clickedIndex.get(2).equals("1")) {
                    levels.get(1).Content = "inv_InventoryLineItem.ItemTypeName";
                } else if (clickedIndex.get(2).equals("2")) {
                    levels.get(1).Content = "inv_InventoryLineLocation.locationId";
                } else if (clickedIndex.get(2).equals("3")) {
                    levels.get(1).Content = "inv_InventoryLineItem.ItemDescription";
                }
                levels.get(1).Order = clickedIndex.get(3).equals("0") ? " ASC " : " DESC ";
                ReBind();
            } else if (sender == 7004) {
                if (clickedIndex.get(0).equals("ReaderState")) {
                    // Reader state requests need no action here
                } else if (clickedIndex.get(0).equals("Options")) {
                    // Built with the current values; its save reply comes back here as sender
                    // 1031.
                    settings = new SettingsDialog(PowerLevel, SCAN_MODE, mClickListener);
                    settings.initTSLReader(tslReader, mModel);
                    settings.create(AssetAudit.this, sharedRespository.view);
                } else if (clickedIndex.get(0).equals("StartReader")) {
                    int reader_type = READER_TYPE;
                    if (reader_type == 5001) {
                        if (tslReader.getCommander().isConnected()) {
                            mModel.isReaderOn = true;
                            // Index 1 holds the EPC to look for; the read is limited to that value
                            // in the EPC bank and only starts on a connected reader.
                            mModel.getReadCommand().setSelectData(clickedIndex.get(1).toUpperCase());
                            mModel.getReadCommand().setSelectBank(Databank.ELECTRONIC_PRODUCT_CODE);
                            mModel.read();
                        }
                    }
                } else if (clickedIndex.get(0).equals("StopReader")) {
                    int reader_type = READER_TYPE;
                    if (reader_type == 5001) {
                        if (tslReader.getCommander().isConnected()) {
                            mModel.isReaderOn = false;
                        }
                    }
                }
            } else if (sender == 1031) {
                // Copies the dialog's values, stores them as strings in the form onCreate parses,
                // and refreshes the reader state so the new power level is applied at once.
                SCAN_MODE = settings.SCAN_MODE;
                PowerLevel = settings.Powerlevel;
                dbHelper.setValue(DatabaseHelper.SettingKey.ScanMode, String.valueOf(SCAN_MODE));
                dbHelper.setValue(DatabaseHelper.SettingKey.PowerLevel, String.valueOf(PowerLevel));
                layoutBarcode.setVisibility(SCAN_MODE ? View.GONE : View.VISIBLE);
                displayReaderState();
            }
        }
    };


    public void Recovery() {


        // Sort levels are reset to item type name every time a batch is loaded, including after a
        // clear.
        levels = Utils.initSort("inv_InventoryLineItem.ItemTypeName");
        // The batch is looked up by type 4; with none stored the method returns and Batch stays
        // null.
        Batch = batchRepo.SelectByType(4);
        if (Batch == null)
            return;
        Batch.Locations = locationRepo.SelectByInventoryLineId(Batch.inventoryLineId);
        Batch.MissedItems = new ArrayList<>();
        Batch.Items = new ArrayList<>();

        int d = Batch.Locations != null ? Batch.Locations.size() : 0;
        if (Batch.Locations != null) {
            // Missed reads and items are gathered from all of the batch's locations into the two
            // flat lists FirstLoad indexes.
            for (Inv_InventoryLineLocation el : Batch.Locations) {
                List<inv_InventoryLineLocationMissed> list = missRepo.SelectByInventoryLineLocationId(el.inventoryLineLocationId);
                if (list != null && list.size() != 0) {
                    Batch.MissedItems.addAll(list);
                }
                List<inv_InventoryLineItem> list2 = itemRepo.SelectByInventoryLineLocationId(el.inventoryLineLocationId);
                if (list2 != null && list2.size() != 0) {
                    Batch.Items.addAll(list2);
                }

            }
        }
        // Rebuilds the lookup tables and counters from the rows just loaded.
        FirstLoad();
    }

    /**
     * Returns early, leaving the tables and counters as they were, when there is no batch, no item
     * list or no location.
     */
    public void FirstLoad() {
        if (Batch == null)
            return;
        if (Batch.Items == null)
            return;

        if (Batch.Locations == null || Batch.Locations.size() == 0)
            return;
        m_ItemTable = new Hashtable<String, Integer>();
        m_TagTable = new Hashtable<String, Integer>();
        m_Foundtable = new Hashtable<String, Integer>();
        System.gc();
        AllCorrect = 0;
        AllCaptured = 0;
        AllExpected = 0;

        int i = 0;
        // The index i is the item's position in Batch.Items, which ProcessRFID later reads back
        // through the tables.
        if (Batch.Items != null)
            for (inv_InventoryLineItem item : Batch.Items) {
                AllExpected++;
                if (item.itemId != null && !item.itemId.isEmpty())
                    if (!m_ItemTable.containsKey(item.itemId.toUpperCase()))
                        m_ItemTable.put(item.itemId.toUpperCase(), i);
                if (item.epc != null && !item.epc.isEmpty())
                    if (!m_TagTable.containsKey(item.epc.toUpperCase()))
                        m_TagTable.put(item.epc.toUpperCase(), i);
                // Items already counted in an earlier session are restored as found. For example,
                // 3 items with 1 Found and 2 missed rows give AllExpected 3, AllCorrect 1,
                // AllCaptured 2, and the Pending tab shows 2. Items found by barcode may have no
                // epc.
                if (item.HasStatus(inv_InventoryLineItem.ScanStatus.Found) || item.HasStatus(inv_InventoryLineItem.ScanStatus.BulkDiscrepancy)) {

                    // An item found without an EPC is counted in AllCorrect but adds no key to the
                    // found table.
                    if (item.epc != null)
                        m_Foundtable.put(item.epc.toUpperCase(), -1);
                    AllCorrect++;

                }


                i++;
            }
        System.gc();
        // Every missed read adds its key to the found table and to AllCaptured, but only one with
        // CapturedViaEPC non-null enters m_TagTable; for example one barcode miss and one EPC miss
        // give AllCaptured 2, with only the EPC miss in m_TagTable.
        if (Batch.MissedItems != null && Batch.MissedItems.size() > 0)
            for (inv_InventoryLineLocationMissed item : Batch.MissedItems) {
                if (item.CapturedViaEPC != null)
                    if (!m_TagTable.containsKey(item.EPC.toUpperCase()))
                        m_TagTable.put(item.EPC.toUpperCase(), -1);

                m_Foundtable.put(item.EPC.toUpperCase(), -1);
                AllCaptured += 1;


            }
        System.gc();
    }

    /**
     * Touches views, so it must run on the UI thread; it needs a loaded Batch and redraws labels,
     * lists and grids from fresh repository queries ordered by the current sort levels.
     */
    public void ReBind() {


        lblPending.setText(String.format(lblPending.getTag().toString(), (AllExpected - AllCorrect)));
        lblFound.setText(String.format(lblFound.getTag().toString(), AllCorrect));
        lblUnknown.setText(String.format(lblUnknown.getTag().toString(), AllCaptured));

        if (isTextView) {

            // Pending and Found rows are queried by the batch's type and status with the current
            // sort levels, not taken from Batch.Items.
            AssetAuditPending listAdapter = new AssetAuditPending(this, itemRepo.SelectByBatchID(Batch.type.byteValue(), null, inv_InventoryLineItem.ScanStatus.Pending, levels), 0);
            lstPending.setAdapter(listAdapter);

            AssetAuditFound listAdapter3 = new AssetAuditFound(this, itemRepo.SelectByBatchID(Batch.type.byteValue(), null, inv_InventoryLineItem.ScanStatus.Found, levels), 0);
            lstFound.setAdapter(listAdapter3);


        } else {
            AssetAuditImage listAdapter = new AssetAuditImage(this, itemRepo.SelectByBatchID_g_ItemId(Batch.type.byteValue(), null, inv_InventoryLineItem.ScanStatus.Pending, levels), 0);
            gdPending.setAdapter(listAdapter);

            AssetAuditImage listAdapter3 = new AssetAuditImage(this, itemRepo.SelectByBatchID_g_ItemId(Batch.type.byteValue(), null, inv_InventoryLineItem.ScanStatus.Found, levels), 0);
            gdFound.setAdapter(listAdapter3);

        }

        // Unknown reads are queried by the batch type and shown keyed by their EPC.
        AssetAuditUnknown listAdapter2 = new AssetAuditUnknown(this, missRepo.SelectByBatchType(Batch.type), 0, "EPC");
        lstUnknown.setAdapter(listAdapter2);


    }

    /**
     * Removes child rows location by location before the locations themselves and the batch line.
     */
    public void DeleteBatch() {
        if (Batch == null)
            return;
        if (Batch.Locations != null)
            for (Inv_InventoryLineLocation el : Batch.Locations) {
                itemRepo.DeleteByInventoryLineLocationId(el.inventoryLineLocationId);
                missRepo.DeleteByInventoryLineLocationId(el.inventoryLineLocationId);

            }
        locationRepo.DeleteByInventoryLineId(Batch.inventoryLineId);
        batchRepo.DeleteByInventoryLineId(Batch.inventoryLineId);
    }

    public boolean checkBatchStatus() {
        boolean status = true;
        try {
            // Shows the submit prompt when every expected item is counted, for example 12 of 12,
            // and returns true; otherwise returns false.
            if (AllExpected == AllCorrect) {

                Utils.showToast(this, "All items have been Scanned.\nPlease Submit Batch.");
                return true;
            }
            status = false;
        } catch (Exception ex) {
        }
        return status;
    }

    /**
     * Found and BulkDiscrepancy statuses are removed here. Counters are zeroed, and ClearData then calls Recovery,
     * which recounts from whatever statuses remain stored.
     */
    public void ClearScan() {
        // Discards any reads still waiting to be processed.
        tagHash = new Hashtable<String, Integer>();

        // Clears both counted statuses, drops their keys from the found table and resets captured
        // quantity and location on every item, then saves the whole list.
        for (inv_InventoryLineItem item : Batch.Items) {
            if (item.HasStatus(inv_InventoryLineItem.ScanStatus.Found)) {
                if (item.epc != null)
                    m_Foundtable.remove(item.epc.toUpperCase());
                item.RemoveStatus(inv_InventoryLineItem.ScanStatus.Found);
            }
            if (item.HasStatus(inv_InventoryLineItem.ScanStatus.BulkDiscrepancy)) {
                if (item.epc != null)
                    m_Foundtable.remove(item.epc.toUpperCase());
                item.RemoveStatus(inv_InventoryLineItem.ScanStatus.BulkDiscrepancy);
            }
            item.capturedPCS = 0.0;
            item.capturedLocationId = 0L;
        }
        itemRepo.Update(Batch.Items);

        // Removes missed keys from both tables so those tags count as new reads again.
        for (inv_InventoryLineLocationMissed item : Batch.MissedItems) {

            if (item.EPC != null && !item.EPC.isEmpty())
                if (m_TagTable.containsKey(item.EPC.toUpperCase()))
                    m_TagTable.remove(item.EPC.toUpperCase());
            m_Foundtable.remove(item.EPC.toUpperCase());
        }

        // Zeroes each location's totals and deletes its stored missed rows before the locations
        // are saved.
        for (Inv_InventoryLineLocation el : Batch.Locations) {
            el.totalCount = 0L;
            el.totalCaptured = 0L;
            missRepo.DeleteByInventoryLineLocationId(el.inventoryLineLocationId);
        }
        locationRepo.Update(Batch.Locations);
        Batch.MissedItems = new ArrayList<>();
        Batch.totalCount = 0L;
        Batch.totalCaptured = 0L;
        batchRepo.Update(Batch);
        // AllExpected is left alone here; the Recovery call that follows resets and recounts all
        // three counters.
        AllCorrect = 0;
        AllCaptured = 0;
    }

    /**
     * Shows a blocking dialog, runs ClearScan and Recovery in the background, then shows
     * serverStatus, rebinds and closes the dialog.
     */
    private class ClearData extends AsyncTask<Void, Integer, Void> {

        private final CustomAlertDialog dialog = new CustomAlertDialog(AssetAudit.this, 5);

        protected void onPreExecute() {
            dialog.setTitleText("Loading...");
            dialog.setContentText("Clearing Scanned Results");
            dialog.setCancelable(false);
            dialog.show();

        }


        protected void onPostExecute(Void results) {
            Utils.showToast(AssetAudit.this, serverStatus);
            if (serverStatus.equals("Scanned results cleared successfully")) {

            }
            ReBind();
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        protected Void doInBackground(Void... params) {
            try {
                // serverStatus is shared with CancelBatch and ProcessData and holds either the
                // success text or the exception text for onPostExecute.
                serverStatus = "";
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
     * Asks the server to cancel the batch; only a "Sync Complete" outcome deletes the local rows
     * and closes the screen with result 2000.
     */
    private class CancelBatch extends AsyncTask<Void, Integer, Void> {

        private final CustomAlertDialog dialog = new CustomAlertDialog(AssetAudit.this, 5);

        protected void onPreExecute() {
            dialog.setTitleText("Connecting to server");
            dialog.setContentText("Please wait...");
            dialog.setCancelable(false);
            dialog.show();

        }


        protected void onPostExecute(Void results) {
            if (serverStatus.equals("Sync Complete")) {
                DeleteBatch();
                setResult(2000);
                finish();

            } else {
                Utils.showToast(AssetAudit.this, serverStatus);
            }
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        protected Void doInBackground(Void... params) {
            try {
                serverStatus = "";
                ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo fandti = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo gandm = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // Requires Wi-Fi connected or mobile data available; otherwise the no-connection
                // message is shown.
                if (fandti.isConnected() || (gandm != null && gandm.isAvailable())) {
                    // Posts the handset id from the HHID setting and the batch's assigned id to
                    // the cancel endpoint under the configured server URL.
                    String url = dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/api/Batch/Cancel/";
                    WebService sh = new WebService(AssetAudit.this, url);
                    Cancel data = new Cancel();
                    data.MobileId = Integer.valueOf(dbHelper.getValue(DatabaseHelper.SettingKey.HHID));
                    data.BatchId = Batch.assignedId;
                    String jsonStr = sh.webInvoke("POST", data);
                    Gson gson = new Gson();
                    Type customerType = new TypeToken<Cancel>() {
                    }.getType();
                    Cancel rtData = gson.fromJson(jsonStr, customerType);
                    // A parsed reply with RESPONSE_OK status counts as success, a raw
                    // "InvalidHHID" body gives the invalid handset message, and anything else
                    // gives the no-communication message.
                    if (rtData != null && rtData.status == Constants.RESPONSE_OK) {
                        serverStatus = "Sync Complete";
                    } else if (jsonStr.equals("InvalidHHID")) {
                        serverStatus = getString(R.string.invalid_hhid);
                    } else
                        serverStatus = getString(R.string.no_server_communication);

                } else {
                    serverStatus = getString(R.string.no_internet_connection);
                }

            } catch (Exception e) {
                serverStatus = getString(R.string.invalid_server_response);
                // Replaces the message set just before, so the toast shows the exception's own
                // text.
                serverStatus = e.toString();
            }

            return null;
        }


    }

    /**
     * Shows a blocking dialog while Recovery loads the batch, then binds the lists only if a batch
     * was found.
     */
    private class LoadData extends AsyncTask<Void, Void, Void> {
        final CustomAlertDialog dialog = new CustomAlertDialog(AssetAudit.this, 5);

        protected void onPreExecute() {
            dialog.setTitleText("Loading...");
            dialog.setContentText("Please wait");
            dialog.setCancelable(false);
            dialog.show();

        }


        protected void onPostExecute(Void result) {
            if (Batch != null)
                ReBind();

            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        protected Void doInBackground(Void... urls) {
            Recovery();
            return null;
        }


    }

    private class ProcessData extends AsyncTask<Void, Integer, Void> {

        private final CustomAlertDialog dialog = new CustomAlertDialog(AssetAudit.this, 5);
        /**
         * The table being drained by this run.
         */
        private Hashtable<String, Integer> pending;

        protected void onPreExecute() {
            // Reads collected from here on go to a fresh table and wait for the next run.
            pending = tagHash;
            // Swapping here on the UI thread means reads that arrive while the work runs stay
            // queued for a later run.
            tagHash = new Hashtable<String, Integer>();

            dialog.setTitleText("Processing...");
            dialog.setContentText("Please wait");
            dialog.setCancelable(false);
            dialog.show();

        }

        public void onProgressUpdate(Integer... values) {


        }

        protected void onPostExecute(Void results) {
            ReBind();
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        /**
         * Each key is upper-cased and passed to ProcessRFID as an RFID read; those calls post
         * count-only updates, and onPostExecute rebinds the lists once at the end.
         */
        protected Void doInBackground(Void... params) {


            try {


                // Entries are removed from the snapshot as they are processed, and the snapshot is
                // then replaced with an empty one.
                Iterator hmIterator = pending.entrySet().iterator();

                // Iterate through the hashmap
                while (hmIterator.hasNext()) {
                    Map.Entry mapElement = (Map.Entry) hmIterator.next();
                    System.out.println(mapElement.getKey() + " = " + mapElement.getValue());
                    ProcessRFID(false, mapElement.getKey().toString().toUpperCase());
                    hmIterator.remove(); // avoids a ConcurrentModificationException
                }
                pending = new Hashtable<String, Integer>();
            } catch (Exception e) {
                serverStatus = e.toString();
            }
            return null;
        }


    }

    /**
     * Synchronized on the activity, so the barcode timer, the reader barcode path and ProcessData
     * never handle reads at the same time; a key is looked up in m_TagTable before m_ItemTable.
     */
    public synchronized void ProcessRFID(boolean isBarcode, final String epc) {
        // An empty read is ignored, which covers the timer firing after the field has been
        // cleared.
        if (epc.equals("")) return;
        Hashtable<String, Integer> table = m_TagTable;
        String key = epc;
        if (isBarcode) {
            // Only barcode text has its newlines removed; the key is then compared exactly, so it
            // only matches if the caller upper-cased it.
            key = key.replace("\n", "");
        }
        if (this.m_TagTable.containsKey(key)) {
            table = this.m_TagTable;
        } else if (m_ItemTable.containsKey(key)) {
            table = m_ItemTable;
        } else {
            // Unknown tag: record it as a missed item
            inv_InventoryLineLocationMissed missed = new inv_InventoryLineLocationMissed();
            if (isBarcode)
                missed.CapturedViaBarCode = true;
            else
                missed.CapturedViaEPC = true;
            missed.EPC = key;
            // Each missed read is filed under the batch's first location; FirstLoad already needs
            // at least one location to build the tables.
            missed.InventoryLineLocationId = Batch.Locations.get(0).inventoryLineLocationId;
            missed.TypeID = Batch.type;
            missRepo.Create(missed);
            // Adding the key with -1 sends a later read of the same tag to the already-scanned
            // branch instead of storing a second missed row.
            m_TagTable.put(key, -1);
            m_Foundtable.put(key, -1);
            Batch.MissedItems.add(missed);

            AllCaptured++;
            Batch.totalCaptured = AllCaptured;
            batchRepo.Update(Batch);

            // Posts the count refresh to the handler, so label updates happen there rather than on
            // a background thread.
            Message msg = mGenericModelHandler.obtainMessage(4000, isBarcode);
            mGenericModelHandler.sendMessage(msg);


            return;


        }

        // The table value is either an item index or -1 for a key already stored as missed.
        int idx = Integer.parseInt(String.valueOf(table.get(key)));


        if (idx != -1) {
            inv_InventoryLineItem item = Batch.Items.get(idx);
            if (!item.HasStatus(inv_InventoryLineItem.ScanStatus.Found) && !item.HasStatus(inv_InventoryLineItem.ScanStatus.BulkDiscrepancy)) {

                // Only items whose isBulk is null or false are marked here; a matched bulk item
                // gets no change in this method.
                if (item.isBulk == null || !item.isBulk) {
                    item.AddStatus(inv_InventoryLineItem.ScanStatus.Found);
                    AllCorrect++;
                    // Captured quantity is set to the full expected quantity, so an item with qty
                    // 4 stores 4.0.
                    item.capturedPCS = (double) item.qty;
                    if (isBarcode)
                        item.capturedViaBarCode = true;
                    else
                        item.capturedViaEPC = true;
                    itemRepo.Update(item);
                    m_Foundtable.put(key, -1);
                    Batch.totalCount = AllCorrect;
                    batchRepo.Update(Batch);
                    Message msg = mGenericModelHandler.obtainMessage(4000, isBarcode);
                    mGenericModelHandler.sendMessage(msg);


                    // Shows the submit prompt once the last expected item has been found.
                    checkBatchStatus();
                }

            } else {
                // Repeat barcode reads get a toast, while repeat RFID reads pass silently.
                if (isBarcode)
                    Utils.showToast(AssetAudit.this, "This barcode has already been scanned");

            }
        } else {

            if (isBarcode)
                Utils.showToast(AssetAudit.this, "This barcode has already been scanned");

        }
    }

    @Override
    public boolean isTslReaderConnected() {
        return tslReader != null && tslReader.isConnected();
    }

}
