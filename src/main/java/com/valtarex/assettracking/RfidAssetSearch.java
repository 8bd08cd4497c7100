/*
 * Runs an asset search over a locally stored inventory batch: items load from the database into
 * Batch, and each scanned EPC, barcode or Bluetooth address is looked up in an upper-case tag
 * table that maps it to its position in Batch.Items. Reader events arrive through the inventory
 * model's handler in notifyHandler, which routes tag reads, barcodes and signal strength readings.
 * A barcode marks an item Found at once, while an RFID match opens a popup that reads that tag's
 * signal until the user confirms. AllExpected and AllCorrect drive the Pending and Found tab
 * labels and the submit prompt. Background tasks load, clear or cancel the batch, and Save either
 * deletes a local batch or submits it.
 */
package com.valtarex.assettracking;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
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

import com.ellevio.lib.ATRfidManager;
import com.valtarex.adapters.AssetAuditFound;
import com.valtarex.adapters.AssetAuditImage;
import com.valtarex.adapters.AssetAuditPending;
import com.valtarex.adapters.ExceptionHandler;
import com.valtarex.adapters.MessageBox;
import com.valtarex.adapters.OnHandleClickListener;
import com.valtarex.adapters.SubmitInventory;
import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.components.Scanner;
import com.valtarex.components.WikiIcon;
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
import com.valtarex.image.ImageLoader;
import com.valtarex.models.InventoryModel;
import com.valtarex.models.TSLReader;
import com.valtarex.models.WikiModel;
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
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Handles the toolbar buttons through onClick and reports reader connectivity to the Scanner view
 * through isTslReaderConnected.
 */
public class RfidAssetSearch extends AppCompatActivity implements View.OnClickListener, Scanner.TslConnectionChecker {

    /**
     * Result text written in the background by CancelBatch, ClearData and LoadFound and read in
     * onPostExecute; CancelBatch treats only the exact text "Sync Complete" as success.
     */
    String serverStatus;
    private static final boolean D = false;
    /**
     * Read once in onCreate from settings; the value 5001 enables every reader setup, model enable
     * and disable, and reader-state branch in this class.
     */
    private int READER_TYPE;
    private int ENCODING_TYPE;
    /**
     * Loaded from settings in onCreate and replaced, together with PowerLevel, when the settings
     * callback fires; both are written back as strings.
     */
    private boolean SCAN_MODE = true;
    int PowerLevel;
    /**
     * Set by Recovery when the loaded batch has a negative assignedId; a local batch is saved by
     * deleting its rows and is cancelled without contacting the server.
     */
    private boolean isLocal = false;
    private LinearLayout layoutSave;
    private LinearLayout layoutCancel;
    private LinearLayout layoutClear;
    private LinearLayout layoutSort;
    private LinearLayout layoutScanBle;
    private TextView tvSave;
    private ImageView ivBack;
    private WikiIcon wikiIcon;
    Dialog dialog;
    Typeface font;
    /**
     * Chooses between the text list views and the image grid views, both in onCreate and in
     * ReBind.
     */
    boolean isTextView = true;

    TextView lblTitle;
    /**
     * Number of items in Batch.Items; the Pending tab shows AllExpected minus AllCorrect.
     */
    public long AllExpected = 0;
    /**
     * Items marked Found or BulkDiscrepancy; raised by each confirmed barcode or popup, and reset
     * by FirstLoad and ClearScan.
     */
    public long AllCorrect = 0;
    /**
     * Number of missed-item rows loaded by FirstLoad.
     */
    public long AllCaptured = 0;

    boolean init = true;

    /**
     * Built during construction with the activity as context; the four repositories below share
     * this helper.
     */
    DatabaseHelper dbHelper = DatabaseHelper.getInstance(this);
    inv_InventoryLineRepository batchRepo = new inv_InventoryLineRepository(dbHelper);
    inv_InventoryLineItemRepository itemRepo = new inv_InventoryLineItemRepository(dbHelper);
    Inv_InventoryLineLocationRepository locationRepo = new Inv_InventoryLineLocationRepository(dbHelper);
    inv_InventoryLineLocationMissedRepository missRepo = new inv_InventoryLineLocationMissedRepository(dbHelper);

    inv_InventoryLine Batch;

    /**
     * Maps each upper-case EPC to its index in Batch.Items, or to -1 for missed items captured by
     * EPC. FirstLoad rebuilds it and ProcessRFID reads it, so an index is valid only while
     * Batch.Items keeps the order it was loaded in.
     */
    private Hashtable<String, Integer> m_TagTable;

    /**
     * Two sort levels used by ReBind's queries; Recovery resets them to the default and the sort
     * callback edits them.
     */
    List<SortLevel> levels;
    long lastRfidScannedTime = 0;
    private InventoryModel mModel;
    TSLReader tslReader;
    EditText txtBarcode;

    LinearLayout layoutBarcode;
    Button btnScanBarcode;

    SortDialog sort;
    ScanDialog scan;

    GridView gdPending;
    GridView gdFound;

    ListView lstPending;
    ListView lstFound;

    TextView lblPending;
    TextView lblFound;
    TabHost tabHost;
    SettingsDialog settings;

    /**
     * Delivers messages from the inventory model, and the 4000 refresh posted by ProcessRFID and
     * the found popup, to notifyHandler with their what and obj values.
     */
    private final WeakHandler<RfidAssetSearch> mGenericModelHandler = new WeakHandler<RfidAssetSearch>(this) {
        @Override
        public void handleMessage(Message msg, RfidAssetSearch t) {
            notifyHandler(msg.what, msg.obj);
        }
    };

    /**
     * Registered in onResume and unregistered in onPause; shows the "reason_key" text of a
     * commander state change, then refreshes the title and scanner icon.
     */
    private BroadcastReceiver mCommanderMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String str = intent.getStringExtra("reason_key");
            Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
            displayReaderState();
        }
    };

    LinearLayout mainLayout;
    /**
     * Holds Bluetooth addresses, without colons, that have already been handed to ProcessRFID,
     * each mapped to -1; sent to BLEScan as "hashScanned" together with the tag table.
     */
    Hashtable<String, Integer> tagHash;
    TextView lblProgressValue;
    ProgressBar pgProgress;
    /**
     * Receives the sort and settings dialog choices as lists of index strings, keyed by request
     * code.
     */
    OnHandleClickListener mClickListener = new OnHandleClickListener() {
        @Override
        public void handleItem(int requestCode, List<String> list) {
            // SORT

            if (requestCode == 7000) {
                // Position 0 picks the primary sort column and position 1 its direction, where "0"
                // means ascending and any other value descending.
                if (list.get(0).equals("0"))
                    levels.get(0).Content = "inv_InventoryLineItem.ItemTypeName";
                else if (list.get(0).equals("1"))
                    levels.get(0).Content = "inv_InventoryLineLocation.locationId";
                else if (list.get(0).equals("2"))
                    levels.get(0).Content = "inv_InventoryLineItem.ItemDescription";
                levels.get(0).Order = list.get(1).equals("0") ? " ASC " : " DESC ";
                // Positions 2 and 3 set the second level, where "0" stores the "SELECT"
                // placeholder. For example, the list "1","1","0","0" sorts by locationId
                // descending, with the placeholder ascending as the second level.
                if (list.get(2).equals("0"))
                    levels.get(1).Content = "SELECT";
                else if (list.get(2).equals("1"))
                    levels.get(1).Content = "inv_InventoryLineItem.ItemTypeName";
                else if (list.get(2).equals("2"))
                    levels.get(1).Content = "inv_InventoryLineLocation.locationId";
                else if (list.get(2).equals("3"))
                    levels.get(1).Content = "inv_InventoryLineItem.ItemDescription";
                levels.get(1).Order = list.get(3).equals("0") ? " ASC " : " DESC ";
                // Re-queries both tabs so the new ordering shows at once.
                ReBind();
            } else if (requestCode == 1031) {
                // SETTINGS
                SCAN_MODE = settings.SCAN_MODE;
                PowerLevel = settings.Powerlevel;
                // Persisting here keeps the choice for the next onCreate, and displayReaderState
                // then pushes the new power level to a connected reader.
                dbHelper.setValue(DatabaseHelper.SettingKey.ScanMode, String.valueOf(SCAN_MODE));
                dbHelper.setValue(DatabaseHelper.SettingKey.PowerLevel, String.valueOf(PowerLevel));
                displayReaderState();
            }
        }
    };
    private Scanner scanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_asset_audit);
        ExceptionHandler.Set(this);

        // Integer.valueOf throws NumberFormatException on a non-numeric stored reader type or
        // power level, while Boolean.valueOf yields false for anything other than "true", ignoring
        // case.
        READER_TYPE = Integer.valueOf(dbHelper.getValue(DatabaseHelper.SettingKey.RFIDReader));
        SCAN_MODE = Boolean.valueOf(dbHelper.getValue(DatabaseHelper.SettingKey.ScanMode));
        PowerLevel = Integer.valueOf(dbHelper.getValue(DatabaseHelper.SettingKey.PowerLevel));
        font = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");

        lblTitle = findViewById(R.id.lblTitle);
        lblTitle.setText(getResources().getString(R.string.ItemSearchTitle));

        layoutSave = findViewById(R.id.layoutSave);
        layoutCancel = findViewById(R.id.layoutCancel);
        layoutClear = findViewById(R.id.layoutClear);
        layoutSort = findViewById(R.id.layoutSort);
        layoutScanBle = findViewById(R.id.layoutScanBle);
        ivBack = findViewById(R.id.ivBack);
        tvSave = findViewById(R.id.tvSave);
        wikiIcon = findViewById(R.id.wikiIcon);
        // Starts empty for each activity instance, so Bluetooth addresses are deduplicated only
        // within this screen.
        tagHash = new Hashtable<>();

        layoutSave.setOnClickListener(this);
        layoutCancel.setOnClickListener(this);
        layoutClear.setOnClickListener(this);
        layoutSort.setOnClickListener(this);
        layoutScanBle.setOnClickListener(this);
        ivBack.setOnClickListener(this);

        layoutBarcode = findViewById(R.id.layoutBarcode);
        txtBarcode = findViewById(R.id.txtBarcode);
        // Debounces typed or scanned barcode text: each edit cancels the pending timer and
        // afterTextChanged arms a new one, so only text left unchanged for 2000 ms is processed.
        txtBarcode.addTextChangedListener(new TextWatcher() {
            private Timer timer=new Timer();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The timer is null after a timer has fired and cleared itself, hence the check.
                if (timer != null)
                    timer.cancel();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // process the typed code once input has been idle for two seconds
                timer = new Timer();

                // A TimerTask runs on the timer's own thread, so the work is posted back to the UI
                // thread that owns the views and the item list.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable(){
                            @Override
                            public void run() {
                                // Upper-cases the text to match the keys of m_TagTable.
                                ProcessRFID(true, txtBarcode.getText().toString().toUpperCase());
                                // Clearing the box re-enters this watcher and arms a new timer;
                                // the cancel and null below stop that timer, and ProcessRFID
                                // returns early on an empty string in any case.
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
        btnScanBarcode = findViewById(R.id.btnScanBarcode);
        btnScanBarcode.setOnClickListener(this);
        mainLayout = findViewById(R.id.mainLayout);
        LayoutInflater inflater = getLayoutInflater();
        // Inflates the results layout into mainLayout and attaches it, so the tab host and list
        // views are looked up from the returned view.
        View inflaterResult = inflater.inflate(R.layout.activity_listview_result, mainLayout, true);
        tabHost = inflaterResult.findViewById(android.R.id.tabhost);
        tabHost.setup();

        TabHost.TabSpec spec1 = tabHost.newTabSpec("Pending");
        spec1.setIndicator("Pending");
        spec1.setContent(R.id.tabPending);

        TabHost.TabSpec spec2 = tabHost.newTabSpec("Found");
        spec2.setIndicator("Found");
        spec2.setContent(R.id.tabFound);

        TabHost.TabSpec spec3 = tabHost.newTabSpec("Unknown");
        spec3.setIndicator("Unknown");
        spec3.setContent(R.id.tabUnknown);

        tabHost.addTab(spec1);
        tabHost.addTab(spec2);
        tabHost.addTab(spec3);

        // Gives every tab indicator the unselected background and lets its title wrap and fill the
        // height, which the two-line labels set below need.
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            tabHost.getTabWidget().getChildAt(i).setBackground(getResources().getDrawable(R.drawable.tab_not_selected));
            View item = tabHost.getTabWidget().getChildTabViewAt(i);
            if (item != null) {
                View v = item.findViewById(android.R.id.title);
                if (v instanceof TextView) {
                    TextView c = (TextView) v;
                    c.setGravity(Gravity.CENTER);
                    c.setSingleLine(false);

                    v.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                    v.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            }
        }
        // The first tab starts selected. The third indicator is then removed from the widget, so
        // only Pending and Found show even though three tabs were added.
        tabHost.getTabWidget().setCurrentTab(0);
        tabHost.getTabWidget().getChildAt(0).setBackground(getResources().getDrawable(R.drawable.tab_selected));
        tabHost.getTabWidget().getChildAt(0).setFocusable(false);
        tabHost.getTabWidget().removeView(tabHost.getTabWidget().getChildAt(2));

        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

            @Override
            public void onTabChanged(String tabId) {
                // Resets every indicator, then highlights only the current one.
                for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
                    tabHost.getTabWidget().getChildAt(i).setBackground(getResources().getDrawable(R.drawable.tab_not_selected));
                }

                tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).setBackground(getResources().getDrawable(R.drawable.tab_selected));
            }
        });
        // Each title's tag holds the format string used by ReBind and notifyHandler; with
        // AllExpected 10 and AllCorrect 3, the Pending title reads "Pending\n 7 ".
        lblPending = tabHost.getTabWidget().getChildAt(0).findViewById(android.R.id.title);
        lblPending.setTag("Pending\n %1$d ");

        lblFound = tabHost.getTabWidget().getChildAt(1).findViewById(android.R.id.title);
        lblFound.setTag("Found\n %1$d ");

        lstPending = inflaterResult.findViewById(R.id.lstPending);
        lstFound = inflaterResult.findViewById(R.id.lstFound);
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

        // The load runs in the background, and its onPostExecute calls ReBind on the UI thread
        // once Batch is filled.
        new LoadData().execute();
        if (READER_TYPE == 5001) {
            {
                // Reuses the reader stored by displayReaderState when it still has a commander,
                // moving it to this activity's context; otherwise a new reader is created.
                AsciiCommander commander = sharedRespository.TSLDevice == null ? null : sharedRespository.TSLDevice.getCommander();
                if (commander == null) {
                    tslReader = new TSLReader(this, false);
                } else {
                    tslReader = sharedRespository.TSLDevice;
                    tslReader.changeContext(this);
                }
                AsciiCommander asciiCommander = tslReader.getCommander();
                // These responders are added to a commander that may be shared, and onDestroy
                // clears them again.
                asciiCommander.addResponder(new LoggerResponder());

                // we also need synchronous responder for Model
                asciiCommander.addSynchronousResponder();

                // The shared inventory model sends its results through mGenericModelHandler to
                // notifyHandler.
                mModel = InventoryModel.getInstance();
                mModel.setCommander(tslReader.getCommander());
                mModel.setHandler(mGenericModelHandler);
            }
        }

        setScanner();

        setWikiIcon();
    }

    private void setWikiIcon() {
        // Points the help icon at this screen's page, titled with the rfid_asset_search string.
        wikiIcon.setWikiModel(new WikiModel(
                "https://wiki.example/wiki_workforce/mediawiki-1.34.1/index.php/Asset_mobile#RFID_Asset_Search",
                getString(R.string.rfid_asset_search)
        ));
    }

    private void setScanner() {
        scanner = findViewById(R.id.scanner);
        scanner.setScannerTypeSwitchListener(this);
        // The RFID button opens RFIDSetup and the camera button starts a barcode scan. Switching
        // to RFID hides the barcode entry row, and switching away shows it.
        scanner.setScannerCallback(new Scanner.ScannerCallback() {
            @Override
            public void onScanRfidClicked() {
                Intent intent = new Intent(RfidAssetSearch.this, RFIDSetup.class);
                startActivity(intent);
            }

            @Override
            public void onScanCameraClicked() {
                scanBarcode();
            }

            @Override
            public void scannerTypeSwitchChangedListener(boolean isRfid) {
                layoutBarcode.setVisibility(isRfid ? View.GONE : View.VISIBLE);
            }
        });
        // Sets the icon from the reader connection at start; displayReaderState refreshes it
        // later.
        setIvRfidByConnectivity();
    }

    private void setIvRfidByConnectivity() {
        scanner.setIvRfidByConnectivity(isTslReaderConnected());
    }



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

        // Enables the model and starts listening for commander state changes before refreshing the
        // display.
        if (READER_TYPE == 5001) {
            mModel.setEnabled(true);
            LocalBroadcastManager.getInstance(this).registerReceiver(mCommanderMessageReceiver, new IntentFilter("TSLAsciiCommanderStateChangedNotification"));
            // Force the display to query and update with the current reader state
            displayReaderState();
        }
        // Called again outside the reader branch so the title and scanner icon refresh for every
        // reader type.
        displayReaderState();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (READER_TYPE == 5001) {
            // Drops the responders added in onCreate, since another screen can reuse the commander
            // through sharedRespository.TSLDevice.
            tslReader.getCommander().clearResponders();
        }
        try {
            super.onStop();
        } catch (IllegalStateException e) {
            Helper.logDebug("RfidAssetSearch","inside exception, e is " + e.toString());
        }
    }
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnScanBarcode)
            scanBarcode();

        else if (view.getId() == R.id.layoutSave) {
            // A local batch is deleted and the screen closed. Otherwise the batch is submitted,
            // with a prompt first when AllExpected exceeds AllCorrect.
            new CustomAlertDialog(this, 3).setTitleText(lblTitle.getText().toString())
                    .setContentText(isLocal ? "Are you done with Asset Search?" : "Are you sure you want to submit?")
                    .showCancelButton(true)
                    .setConfirmText("Yes")
                    .setConfirmClickListener(new CustomAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(CustomAlertDialog dialog) {
                            if (isLocal) {
                                dialog.dismissWithAnimation();
                                DeleteBatch();
                                Utils.showToast(RfidAssetSearch.this, "Asset has been submitted");
                                finish();

                            } else if (AllExpected > AllCorrect) {
                                dialog.dismissWithAnimation();
                                // The message box shows the pending count, for example "4" when 10
                                // items are expected and 6 found. Yes and No both submit, passing
                                // true or false respectively to SubmitInventory.
                                final Dialog popup = MessageBox.CreateMessageBox(RfidAssetSearch.this, lblTitle.getText().toString(), String.valueOf(AllExpected - AllCorrect));
                                MessageBox.btnYes.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        popup.dismiss();
                                        new SubmitInventory(RfidAssetSearch.this, Batch.type,true).execute();
                                    }
                                });
                                MessageBox.btnNo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        popup.dismiss();
                                        new SubmitInventory(RfidAssetSearch.this, Batch.type,false).execute();
                                    }
                                });
                                popup.show();
                            } else {
                                dialog.dismissWithAnimation();
                                new SubmitInventory(RfidAssetSearch.this, Batch.type,false).execute();
                            }
                        }

                    })
                    .setCancelText("No")
                    .setCancelClickListener(new CustomAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(CustomAlertDialog dialog) {
                            dialog.cancel();
                        }
                    })
                    .show();
        } else if (view.getId() == R.id.layoutCancel) {
            // Runs CancelBatch, which closes the screen only on success.
            new CustomAlertDialog(this, 3).setTitleText(lblTitle.getText().toString())
                    .setContentText("Cancel this Audit?")
                    .showCancelButton(true)
                    .setConfirmText("Yes")
                    .setConfirmClickListener(new CustomAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(CustomAlertDialog dialog) {
                            dialog.dismissWithAnimation();
                            new CancelBatch().execute();
                        }

                    })
                    .setCancelText("No")
                    .setCancelClickListener(new CustomAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(CustomAlertDialog dialog) {
                            dialog.cancel();
                        }
                    })
                    .show();
        } else if (view.getId() == R.id.layoutClear) {
            // Runs ClearData, which resets scan marks and reloads the batch.
            new CustomAlertDialog(this, 3).setTitleText(lblTitle.getText().toString())
                    .setContentText("Clear all scanned results?")
                    .showCancelButton(true)
                    .setConfirmText("Yes")
                    .setConfirmClickListener(new CustomAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(CustomAlertDialog dialog) {
                            dialog.dismissWithAnimation();
                            new ClearData().execute();
                        }

                    })
                    .setCancelText("No")
                    .setCancelClickListener(new CustomAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(CustomAlertDialog dialog) {
                            dialog.cancel();
                        }
                    })
                    .show();
        } else if (view.getId() == R.id.layoutScanBle) {
            // Passes the handled addresses and the tag table to BLEScan; the result comes back in
            // onActivityResult under the same request code, 49375.
            Intent intent = new Intent(this, BLEScan.class);
            intent.putExtra("hashScanned", tagHash);
            intent.putExtra("hashFound", m_TagTable);
            startActivityForResult(intent, 49375);
        } else if (view.getId() == R.id.layoutSort) {
            // The three column names offered in the sort dialog, in the index order the sort
            // callback decodes.
            List<String> sortFilter = new ArrayList<>();
            sortFilter.add("inv_InventoryLineItem.ItemTypeName");
            sortFilter.add("inv_InventoryLineLocation.locationId");
            sortFilter.add("inv_InventoryLineItem.ItemDescription");
            sort = new SortDialog(sortFilter, levels, mClickListener);
            sort.create(this, layoutSort);
        }

        // A separate if, so the back icon is checked after the chain above.
        if (view.getId() == R.id.ivBack) {
            onBackPressed();
        }
    }

    private void scanBarcode() {
        // The result of this camera scan is handled in onActivityResult under
        // IntentIntegrator.REQUEST_CODE.
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.initiateScan();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key sets result 2000, the same code CancelBatch returns, before the default
        // handling closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            setResult(2000);

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Message 4000 refreshes the tabs, 3 shows a reader message, and 2 carries a tag string whose
     * prefix selects the handling. Any exception from a cast or parse is swallowed, so a malformed
     * message is dropped.
     */
    void notifyHandler(int requestCode, Object obj) {
        try {
            if (requestCode == 4000) {
                // The flag is true for barcodes and popup confirmations, which need the lists
                // re-queried; the labels are updated in every case.
                if ((Boolean) obj) // Is Barcode
                    ReBind();
                lblPending.setText(String.format(lblPending.getTag().toString(), AllExpected - AllCorrect));
                lblFound.setText(String.format(lblFound.getTag().toString(), AllCorrect));
            } else if (requestCode == 3) {
                Toast.makeText(RfidAssetSearch.this, (String) obj, Toast.LENGTH_SHORT).show();
                displayReaderState();
            } else if (requestCode == 2) {
                String tag = (String) obj;
                if (tag.startsWith("ER:")) {
                    // reader errors are ignored
                } else if (tag.startsWith("Battery:")) { //battery level
                    // Parses the number after the first colon, so "Battery:85" gives 85.
                    int batteryStatus = Integer.valueOf(tag.substring(tag.indexOf(":") + 1));
                    if (settings != null) {
                        settings.checkBattery(batteryStatus);
                    }
                } else if (tag.startsWith("BC:")) { //barcode scan
                    // The text after "BC:" is passed as received, without upper-casing, to a
                    // case-sensitive lookup.
                    ProcessRFID(true, tag.substring(3));
                } else if (tag.startsWith("EX:")) {  //signal strength of the searched tag
                    // A negative reading is scaled by GetRSSI, and a non-negative one is used as
                    // the progress directly. For "EX:-47.5", the int cast truncates to -47,
                    // GetRSSI computes level 53 and returns 80.
                    float rssi = Float.valueOf(tag.substring(3));
                    int progress = rssi < 0 ? GetRSSI(rssi) : (int) rssi;
                    lblProgressValue.setText(tag.substring(3));
                    pgProgress.setProgress(progress);
                } else
                    ProcessRFID(false, tag.toUpperCase());//rfid scan
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Shifts the reading by 100 and buckets the result in steps of 10. For example, -40 gives
     * level 60 and returns 100, -60 gives 40 and returns 60, and -90 gives 10 and returns 0;
     * levels of 75 or more also return 0.
     */
    int GetRSSI(float rssi) {
        int level = (int) rssi + 100;
        if (level < 75 && level >= 55)
            return 100;
        else if (level < 55 && level >= 45)
            return 80;
        else if (level < 45 && level >= 35)
            return 60;
        else if (level < 35 && level >= 25)
            return 40;
        else if (level < 25 && level >= 15)
            return 20;
        else
            return 0;
    }

    /**
     * Builds the title from the reader state; for other reader types the title is set to an empty
     * string.
     */
    private void displayReaderState() {
        String str = "";
        boolean isConnected = false;

        if (READER_TYPE == 5001) {
            str = "Reader: " + (tslReader.getCommander().isConnected() ? tslReader.getCommander().getConnectedDeviceName() : "Disconnected");
            isConnected = tslReader.getCommander().isConnected();
            if (isConnected) {
                // Update model with any changes made externally
                mModel.getCommand().setOutputPower(PowerLevel);
                mModel.updateConfiguration();
            }
        }

        setTitle(str);
        // Storing the connected reader lets the next screen's onCreate reuse it instead of
        // creating a new one.
        if (isConnected)
            sharedRespository.TSLDevice = tslReader;

        setIvRfidByConnectivity();
    }

    /**
     * Loads the batch off the UI thread behind a non-cancelable dialog, then binds the lists on
     * the UI thread.
     */
    private class LoadData extends AsyncTask<Void, Void, Void> {
        private final CustomAlertDialog dialog = new CustomAlertDialog(RfidAssetSearch.this, 5);

        protected void onPreExecute() {
            dialog.setTitleText("Loading...")
                    .setContentText("Please wait").setCancelable(false);
            dialog.show();
        }

        protected void onPostExecute(Void unused) {
            // A local batch shows the save_ string as the Save button text.
            if (isLocal)
                tvSave.setText(getString(R.string.save_));
            ReBind();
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
     * Loads the batch of type 1 with its locations, then gathers every location's missed items and
     * items into Batch before FirstLoad builds the tag table and counters. It also resets the sort
     * levels, so after a clear the lists return to the default order.
     */
    public void Recovery() {
        levels = Utils.initSort("inv_InventoryLineItem.ItemTypeName");
        Batch = batchRepo.SelectByType((byte) 1);
        // Only a negative assignedId marks the batch local; Recovery only ever sets isLocal to
        // true.
        if (Batch.assignedId < 0) {
            isLocal = true;
        }
        Batch.Locations = locationRepo.SelectByInventoryLineId(Batch.inventoryLineId);
        // Both lists start empty and are filled location by location, so Items keeps location
        // order, which fixes the indexes stored in m_TagTable.
        Batch.MissedItems = new ArrayList<>();
        Batch.Items = new ArrayList<>();

        Batch.Locations.size();
        if (Batch.Locations != null)
            for (Inv_InventoryLineLocation loc : Batch.Locations) {
                List<inv_InventoryLineLocationMissed> miss = missRepo
                        .SelectByInventoryLineLocationId(loc.inventoryLineLocationId);
                if (miss != null && miss.size() != 0)
                    Batch.MissedItems.addAll(miss);
                List<inv_InventoryLineItem> items = itemRepo
                        .SelectByInventoryLineLocationId(loc.inventoryLineLocationId);
                if (items != null && items.size() != 0)
                    Batch.Items.addAll(items);
            }
        FirstLoad();
    }

    /**
     * Returns early, leaving the counters and table as they were, when the batch, its items or its
     * locations are missing.
     */
    public void FirstLoad() {
        if (Batch == null)
            return;
        if (Batch.Items == null)
            return;
        if (Batch.Locations == null || Batch.Locations.size() == 0)
            return;
        // Built from scratch, so entries removed by ClearScan or added earlier do not survive a
        // reload.
        m_TagTable = new Hashtable<>();
        System.gc();
        AllExpected = 0;
        AllCorrect = 0;
        AllCaptured = 0;
        int index = 0;
        if (Batch.Items != null) {
            for (inv_InventoryLineItem item : Batch.Items) {
                AllExpected++;
                if (item.epc != null && !item.epc.isEmpty()) {
                    // When two items share an EPC, only the first keeps the index, so a scan
                    // always resolves to the earlier item.
                    if (!m_TagTable.containsKey(item.epc.toUpperCase())) {
                        m_TagTable.put(item.epc.toUpperCase(), index);
                    }
                }
                // BulkDiscrepancy counts as found in the totals, just as ProcessRFID treats it as
                // already scanned.
                if (item.HasStatus(inv_InventoryLineItem.ScanStatus.Found))
                    AllCorrect++;
                else if (item.HasStatus(inv_InventoryLineItem.ScanStatus.BulkDiscrepancy))
                    AllCorrect++;
                index++;
            }
        }
        System.gc();
        if (Batch.MissedItems != null && Batch.MissedItems.size() > 0) {
            for (inv_InventoryLineLocationMissed miss : Batch.MissedItems) {
                // Missed rows captured by EPC get -1, which ProcessRFID reads as already scanned;
                // an EPC already mapped to an item keeps its item index.
                if (miss.CapturedViaEPC != null) {
                    if (!m_TagTable.containsKey(miss.EPC.toUpperCase()))
                        m_TagTable.put(miss.EPC.toUpperCase(), -1);
                }
                // Counts every missed row, whether or not it was captured by EPC.
                AllCaptured++;
            }
        }
        System.gc();
    }

    /**
     * Refreshes both tab labels from the counters, then rebuilds both adapters with fresh queries
     * for the Pending and Found items of this batch type in the current sort order.
     */
    public void ReBind() {
        lblPending.setText(String.format(lblPending.getTag().toString(), AllExpected - AllCorrect));
        lblFound.setText(String.format(lblFound.getTag().toString(), AllCorrect));
        if (isTextView) {
            AssetAuditPending pending = new AssetAuditPending(this,
                    itemRepo.SelectByBatchID(Batch.type, null,
                            inv_InventoryLineItem.ScanStatus.Pending, levels), 0);
            lstPending.setAdapter(pending);

            AssetAuditFound found = new AssetAuditFound(this,
                    itemRepo.SelectByBatchID(Batch.type, null,
                            inv_InventoryLineItem.ScanStatus.Found, levels), 0);
            lstFound.setAdapter(found);
        } else {
            // Grid mode uses the image adapter and the g_ItemId query variant for both tabs.
            AssetAuditImage pending = new AssetAuditImage(this,
                    itemRepo.SelectByBatchID_g_ItemId(Batch.type, null,
                            inv_InventoryLineItem.ScanStatus.Pending, levels), 0);
            gdPending.setAdapter(pending);

            AssetAuditImage found = new AssetAuditImage(this,
                    itemRepo.SelectByBatchID_g_ItemId(Batch.type, null,
                            inv_InventoryLineItem.ScanStatus.Found, levels), 0);
            gdFound.setAdapter(found);
        }
    }

    /**
     * Cancels the batch on the server, or directly when it is local, and on success deletes its
     * rows and closes with result 2000.
     */
    private class CancelBatch extends AsyncTask<Void, Integer, Void> {
        private final CustomAlertDialog dialog = new CustomAlertDialog(RfidAssetSearch.this, 5);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.setTitleText("Connecting to server")
                    .setContentText("Please wait...").setCancelable(false);
            dialog.show();
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Any other status text, such as the no-internet message, is shown as a toast and the
            // screen stays open.
            if (serverStatus.equals("Sync Complete")) {
                DeleteBatch();
                setResult(2000);
                finish();
            } else
                Utils.showToast(RfidAssetSearch.this, serverStatus);
            if (dialog.isShowing())
                dialog.dismiss();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // A local batch has nothing on the server, so it is reported complete without a
                // request.
                if (isLocal) {
                    serverStatus = "Sync Complete";
                    return null;
                } else
                    serverStatus = "";

                ConnectivityManager cm = (ConnectivityManager) RfidAssetSearch.this.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                // Proceeds when Wi-Fi is connected or a mobile network is available.
                if (wifiNetwork.isConnected() || (networkInfo != null && networkInfo.isAvailable())) {
                    String fullURL = dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/api/Batch/Cancel/";
                    WebService service = new WebService(RfidAssetSearch.this, fullURL);
                    Cancel cancel = new Cancel();
                    // A handheld id setting that fails to parse as an integer lands in the catch
                    // and reports an invalid server response.
                    cancel.MobileId = Integer.valueOf(dbHelper.getValue(DatabaseHelper.SettingKey.HHID));
                    cancel.BatchId = Batch.assignedId;
                    String result = service.webInvoke("POST", cancel);
                    // The server's plain error words are checked before JSON parsing; anything
                    // else must parse as a Cancel object whose status equals
                    // Constants.RESPONSE_OK.
                    if (result.equals("InvalidHHID"))
                        serverStatus = getString(R.string.invalid_hhid);
                    else if (result.equals("AccessDenied"))
                        serverStatus = getString(R.string.access_denied);
                    else {
                        Type listType = new TypeToken<Cancel>() {
                        }.getType();
                        Cancel response = new Gson().fromJson(result, listType);
                        if (response != null && response.status == Constants.RESPONSE_OK)
                            serverStatus = "Sync Complete";
                        else
                            serverStatus = getString(R.string.no_server_communication);
                    }
                } else
                    serverStatus = getString(R.string.no_internet_connection);
            } catch (Exception ex) {
                ex.printStackTrace();
                serverStatus = getString(R.string.invalid_server_response);
            }
            return null;
        }
    }

    /**
     * Restricts a read to one EPC so that the searched tag's signal comes back as "EX:" messages
     * for the popup's progress bar. Nothing is read when the reader type is not 5001 or the reader
     * is disconnected.
     */
    private class LoadFound extends AsyncTask<String, Integer, Void> {
        private final CustomAlertDialog dialog = new CustomAlertDialog(RfidAssetSearch.this, 5);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.setTitleText("Loading")
                    .setContentText("Please wait...").setCancelable(false);
            dialog.show();
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (dialog.isShowing())
                dialog.dismiss();
        }

        @Override
        protected Void doInBackground(String... code) {
            try {
                boolean isConnected = false;
                if (READER_TYPE == 5001) {
                    isConnected = tslReader.getCommander().isConnected();
                    if (isConnected) {
                        // read only the tag with the given EPC
                        mModel.getReadCommand().setSelectData(code[0]);
                        mModel.getReadCommand().setSelectBank(Databank.ELECTRONIC_PRODUCT_CODE);
                        // isReaderOn stays true until the popup is confirmed or cancelled, where
                        // it is set back to false.
                        mModel.isReaderOn = true;
                        mModel.read();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                serverStatus = ex.toString();
            }
            return null;
        }
    }

    /**
     * Clears scan results in the background and reloads the batch, so the counters and table come
     * back from the database.
     */
    private class ClearData extends AsyncTask<Void, Integer, Void> {
        private final CustomAlertDialog dialog = new CustomAlertDialog(RfidAssetSearch.this, 5);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.setTitleText("Loading...")
                    .setContentText("Clearing Scanned Results").setCancelable(false);
            dialog.show();
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Utils.showToast(RfidAssetSearch.this, serverStatus);
            if(serverStatus.equals("Scanned results cleared successfully")){

            }
            ReBind();
            if (dialog.isShowing())
                dialog.dismiss();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                serverStatus = "";
                // ClearScan writes the reset state first; Recovery then reloads it, and FirstLoad
                // recomputes AllExpected, AllCorrect and the tag table.
                ClearScan();
                Recovery();
                serverStatus = "Scanned results cleared successfully";
            } catch (Exception ex) {
                ex.printStackTrace();
                serverStatus = ex.toString();
            }
            return null;
        }
    }

    /**
     * Deletes child rows before parents: items and missed rows per location, then the locations,
     * then the batch row. Does nothing when no batch is loaded.
     */
    public void DeleteBatch() {
        if (Batch == null)
            return;
        if (Batch.Locations != null) {
            for (Inv_InventoryLineLocation loc : Batch.Locations) {
                itemRepo.DeleteByInventoryLineLocationId(loc.inventoryLineLocationId);
                missRepo.DeleteByInventoryLineLocationId(loc.inventoryLineLocationId);
            }
        }
        locationRepo.DeleteByInventoryLineId(Batch.inventoryLineId);
        batchRepo.DeleteByInventoryLineId(Batch.inventoryLineId);
    }

    /**
     * Shows a toast prompting submission once every expected item is counted, and returns whether
     * that is so; for example, 10 expected and 10 found returns true.
     */
    public boolean checkBatchStatus() {
        boolean result = true;
        try {
            if (AllExpected == AllCorrect) {
                Utils.showToast(this, "All items have been Scanned.\nPlease Submit Batch.");
                return true;
            }
            result = false;
        } catch (Exception ex) {
        }

        return result;
    }

    /**
     * Resets scan state in memory and in the database: Found marks and captured values on items,
     * missed rows, and the location and batch totals. Items marked BulkDiscrepancy keep that mark.
     */
    public void ClearScan() {
        for (inv_InventoryLineItem item : Batch.Items) {
            if (item.HasStatus(inv_InventoryLineItem.ScanStatus.Found))
                item.RemoveStatus(inv_InventoryLineItem.ScanStatus.Found);
            item.capturedPCS = 0.0;
            item.capturedLocationId = 0;
        }
        itemRepo.Update(Batch.Items);
        for (inv_InventoryLineLocationMissed missed : Batch.MissedItems) {
            // Drops the missed EPCs from the tag table so they no longer read as already scanned.
            if (missed.EPC != null && !missed.EPC.isEmpty()) {
                if (m_TagTable.containsKey(missed.EPC.toUpperCase()))
                    m_TagTable.remove(missed.EPC.toUpperCase());
            }
        }
        for (Inv_InventoryLineLocation loc : Batch.Locations) {
            loc.totalCount = 0;
            loc.totalCaptured = 0;
            missRepo.DeleteByInventoryLineLocationId(loc.inventoryLineLocationId);
        }
        locationRepo.Update(Batch.Locations);
        Batch.MissedItems = new ArrayList<>();
        Batch.totalCount = 0;
        Batch.totalCaptured = 0;
        batchRepo.Update(Batch);
        // AllExpected is left as it was, since the item count does not change.
        AllCorrect = 0;
        AllCaptured = 0;
    }
    @Override
    public boolean isTslReaderConnected() {
        return tslReader != null && tslReader.isConnected();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes results from the reader library, the Bluetooth device pickers, the barcode
        // scanner, the batch-done screen and BLEScan by request code.
        switch (requestCode) {
            case 1:
            case 2:
            case 3:
                // Codes 1 to 3 go to the reader library; only codes 2 and 3 with RESULT_OK show
                // the connecting toast.
                ATRfidManager.onActivityResult(requestCode, resultCode, data);
                if ((requestCode == 2 || requestCode == 3) && resultCode == RESULT_OK)
                    Toast.makeText(this, "Connecting...", Toast.LENGTH_LONG).show();
                break;

            case 10: // bluetooth selection
                if (resultCode == RESULT_OK) {
                    // Connects to the chosen device; code 20 does the same with false as the
                    // second argument.
                    tslReader.connectToDevice(data, true);
                }
                break;

            case 20:
                if (resultCode == RESULT_OK) {
                    tslReader.connectToDevice(data, false);
                }
                break;
            case 30:
                if (resultCode != RESULT_OK) {
                    // Code 30 with any result other than RESULT_OK reports that Bluetooth was not
                    // enabled.
                    tslReader.bluetoothNotAvailableError("Bluetooth was not enabled\nApplication Quitting...");
                }
                break;
            case IntentIntegrator.REQUEST_CODE:
                IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                if (scanResult != null) {
                    String result = scanResult.getContents();
                    if (result != null) {
                        // Putting the scan in the barcode box lets the text watcher process it
                        // after its 2000 ms pause; the cursor moves to the end.
                        txtBarcode.setText(result);
                        txtBarcode.setSelection(txtBarcode.getText().length());
                    }
                } else
                    Toast.makeText(getApplicationContext(), "No scan data received!", Toast.LENGTH_SHORT).show();
                break;

            // Result code 1 submits with true and result code 2 with false; other result codes do
            // nothing.
            case 2003:
                // Batch Done
                if (resultCode == 1)
                    new SubmitInventory(this,Batch.type, true).execute();

                else if (resultCode == 2)
                    new SubmitInventory(this,Batch.type, false).execute();

                break;
            case 49375:
                if(resultCode == RESULT_OK){
                    for(BluetoothDevice ble: sharedRespository.mBles){
                        // Colons are removed, so "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF" before
                        // the lookups.
                        String result = ble.getAddress().replace(":", "");
                        if (tagHash.containsKey(result))
                            continue;
                        // Stops while a found-item popup is open, leaving the remaining addresses
                        // unrecorded so a later scan can handle them.
                        if (dialog != null && dialog.isShowing())
                            break;
                        // Recorded before processing, so the same address is skipped on any later
                        // BLEScan result.
                        tagHash.put(result, -1);
                        // A matched address opens the found popup, so the dialog check above stops
                        // the loop at the next new address.
                        ProcessRFID(false, result);
                    }
                    // After the loop, the Save button is clicked programmatically, which opens the
                    // submit confirmation.
                    layoutSave.performClick();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Unknown codes show a toast only for barcodes. Codes mapped to -1, or to an item already
     * Found or BulkDiscrepancy, are ignored, again with a toast only for barcodes. A barcode marks
     * the item Found at once, while an RFID read opens the confirmation popup.
     */
    public void ProcessRFID(boolean isBarcode, String strRIFD) {

        if (strRIFD.equals(""))
            return;
        // Removes newlines from barcode text, so "ABC\n" looks up "ABC".
        if (isBarcode)
            strRIFD = strRIFD.replace("\n", "");

        boolean isExist = m_TagTable == null ? false : m_TagTable
                .containsKey(strRIFD);
        if (isExist) {
            // The stored Integer is converted through its text form to an int index into
            // Batch.Items.
            int index = Integer.parseInt(String.valueOf(m_TagTable.get(strRIFD)));
            if (index == -1) {
                if (isBarcode)
                    Utils.showToast(this, "This barcode has already been scanned");
                return;
            }
            // The index was taken when FirstLoad built the table, so it addresses the item list
            // loaded with it.
            inv_InventoryLineItem item = Batch.Items.get(index);

            if (item.HasStatus(inv_InventoryLineItem.ScanStatus.Found)) {
                if (isBarcode)
                    Utils.showToast(this, "This barcode has already been scanned");
                return;
            } else if (item.HasStatus(inv_InventoryLineItem.ScanStatus.BulkDiscrepancy)) {
                if (isBarcode)
                    Utils.showToast(this, "This barcode has already been scanned");
                return;
            }
            // Marks the item Found, sets the captured quantity to the expected qty, and saves the
            // item and batch total, then posts 4000 so notifyHandler re-queries the lists.
            if (isBarcode) {
                item.AddStatus(inv_InventoryLineItem.ScanStatus.Found);
                AllCorrect++;
                item.capturedPCS = (double) item.qty;
                item.capturedViaEPC = true;
                itemRepo.Update(item);
                Batch.totalCount = AllCorrect;
                batchRepo.Update(Batch);
                Message msg = mGenericModelHandler.obtainMessage(4000,
                        isBarcode);
                mGenericModelHandler.sendMessage(msg);
                checkBatchStatus();
            } else {
                // The item is also published through sharedRespository before the popup opens.
                sharedRespository.item = item;
                ShowFoundItem(item);
            }
        } else {
            if (isBarcode) {
                Utils.showToast(this, "No assets found");
            }
        }

    }

    /**
     * Only one popup is shown at a time, so a call while one is showing does nothing. Confirming
     * marks the item the same way the barcode path does, while cancelling only releases the reader
     * flag.
     */
    private void ShowFoundItem(final inv_InventoryLineItem item) {
        if (dialog != null && dialog.isShowing())
            return;
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (READER_TYPE == 5001) mModel.isReaderOn = false;
            }
        });
        LayoutInflater inflater = LayoutInflater.from(this);
        View root = inflater.inflate(R.layout.popup_item_found, null);
        Button btnFound = root.findViewById(R.id.btnFound);
        btnFound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Updates the same fields as the barcode path in ProcessRFID, so AllCorrect and
                // the batch total stay in step.
                if (READER_TYPE == 5001) mModel.isReaderOn = false;
                item.AddStatus(inv_InventoryLineItem.ScanStatus.Found);
                AllCorrect++;
                item.capturedPCS = (double) item.qty;
                item.capturedViaEPC = true;
                itemRepo.Update(item);
                Batch.totalCount = AllCorrect;
                batchRepo.Update(Batch);
                Message msg = mGenericModelHandler.obtainMessage(4000,
                        true);
                mGenericModelHandler.sendMessage(msg);
                checkBatchStatus();
                dialog.dismiss();
            }
        });
        TextView lblItemID = root.findViewById(R.id.lblItemID);
        TextView lblSize = root.findViewById(R.id.lblSize);
        TextView lblItemDescription = root.findViewById(R.id.lblItemDescription);
        TextView lblTagID = root.findViewById(R.id.lblTagID);
        ImageView imgItem = root.findViewById(R.id.imgItem);
        // These fields are bound to the newest popup so that "EX:" messages update its progress
        // bar.
        lblProgressValue = root.findViewById(R.id.lblProgressValue);
        lblProgressValue.setVisibility(View.INVISIBLE);
        pgProgress = root.findViewById(R.id.pgProgress);
        lblItemID.setText(item.itemId);
        lblSize.setText(item.itemTypeName == null ? "" : item.itemTypeName);
        lblItemDescription.setText(item.itemDescription);
        lblTagID.setText(item.epc);

        // The image loads, at REQUIRED_SIZE 200, only when a path exists.
        if (item.imagePath != null) {
            ImageLoader imageLoader = new ImageLoader(this);
            imageLoader.REQUIRED_SIZE = 200;
            imageLoader.DisplayImage(item.imagePath, imgItem);
        }
        dialog.setContentView(root);
        Utils.showFullScreen(dialog);
        // The queue is reset for each popup before the single-tag read starts.
        RSSIes = new ArrayDeque<Float>();
        // Items reach this popup only through m_TagTable, which holds only non-empty EPCs, so epc
        // is set here.
        new LoadFound().execute(item.epc.toUpperCase());
    }

    float MaxRSSI = 55f, MinRSSI= 25f;
    /**
     * Replaced with an empty queue each time ShowFoundItem opens a popup.
     */
    Queue<Float> RSSIes = new ArrayDeque<>();
}
