/*
 * Runs a misplaced-item search over one stored inventory line, loaded by repository type 2.
 * LoadData reads the line's locations, items and missed rows on a background thread. FirstLoad
 * then maps each uppercase EPC and barcode to an index in Batch.Items, or to -1 for codes already
 * recorded as missed rows. Each read arrives from a reader through mGenericModelHandler, or as a
 * typed barcode, and goes to ProcessRFID, which checks it against the spinner-selected location. A
 * matching item is marked Found, an item from another location is marked MisPlaced, and an unknown
 * code becomes a new missed row. Each change is saved through the repositories, and message 4000
 * redraws the counters; Batch, location, both tables and the All* counters are state shared by
 * these paths.
 */
package com.valtarex.assettracking;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ellevio.lib.ATRfidManager;
import com.ellevio.lib.rfid.exception.ATRfidReaderException;
import com.valtarex.adapters.AssetAuditUnknown;
import com.valtarex.adapters.ExceptionHandler;
import com.valtarex.adapters.LocationAdapter;
import com.valtarex.adapters.MisplacedSearchPending;
import com.valtarex.adapters.SubmitInventory;
import com.valtarex.adapters.TransparentProgressDialog;
import com.valtarex.adapters.Utils;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.Inv_InventoryLineLocationRepository;
import com.valtarex.db.inv_InventoryLineItemRepository;
import com.valtarex.db.inv_InventoryLineLocationMissedRepository;
import com.valtarex.db.inv_InventoryLineRepository;
import com.valtarex.models.InventoryModel;
import com.valtarex.models.RFBlaster;
import com.valtarex.models.TSLReader;
import com.valtarex.sync.Inv_InventoryLineLocation;
import com.valtarex.sync.inv_InventoryLine;
import com.valtarex.sync.inv_InventoryLineItem;
import com.valtarex.sync.inv_InventoryLineLocationMissed;
import com.valtarex.sync.sharedRespository;
import com.uk.tsl.rfid.WeakHandler;
import com.uk.tsl.rfid.asciiprotocol.AsciiCommander;
import com.uk.tsl.rfid.asciiprotocol.responders.LoggerResponder;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MisplacedSearchActivity extends AppCompatActivity implements View.OnClickListener {

    //RFID region
    private static final boolean D = false;
    private int ENCODING_TYPE = 0;
    /**
     * Set from the RFIDReader setting in onCreate: 5000 takes the RFBlaster path there, and any
     * other value builds a TSLReader, while onPause, onResume and onDestroy test for 5001.
     */
    private int READER_TYPE = 0;
    /**
     * Only one of mReader and tslReader is set up, chosen by READER_TYPE; displayReaderState
     * stores both in sharedRespository when connected, so the other one is stored as it stands.
     */
    RFBlaster mReader = null;
    TSLReader tslReader = null;

    /**
     * Set only on the TSLReader path; it gets this activity's commander and handler, and onResume
     * and onPause switch it on and off.
     */
    private InventoryModel mModel;
    /**
     * Its tag, "ON" or "OFF", is set by displayReaderState and read by onClick to decide between
     * connecting and disconnecting.
     */
    Button btnReaderState;
    //RFID region

    //controls region
    GridView gdItems;
    TextView  lblTitle, lblExpectedValue, lblFoundValue, lblMisplacedValue, lblRemainingValue, lblExpectedLocation;
    EditText txtBarcode;
    ListView lstPending, lstMisplaced;
    LinearLayout layoutBarcode, locationLayout, textviewLayout, gridviewLayout;
    TabHost tabHost;
    Spinner spLocation;

    //layout flags
    private boolean SCAN_MODE = true;
    /**
     * Debounce flag for the barcode field: the first text change schedules one timer, and further
     * changes are ignored while that timer is pending.
     */
    private boolean isFirst = true;
    /**
     * Starts true and is not changed in this class; ReBind fills the two lists only while it is
     * true.
     */
    boolean isTextView = true;

    //global variables
    ThreadPoolExecutor threadPool;
    /**
     * EPCs already handed to the thread pool, so a reader repeating a tag queues it once; it is
     * replaced on each location change and in ClearScan, so a tag read at one location is
     * processed again at the next.
     */
    private Hashtable<String, Integer> tagHash = new Hashtable<>();
    /**
     * Shared database helper; it supplies the settings read in onCreate and backs each repository
     * below.
     */
    DatabaseHelper dbHelper = DatabaseHelper.getInstance(this);
    /**
     * AllExpected counts every item in Batch.Items, AllCorrect counts items that are Found or
     * BulkDiscrepancy, and AllCaptured counts missed rows. FirstLoad rebuilds them, ProcessRFID
     * raises them, and their values are copied into Batch.totalCount and Batch.totalCaptured.
     */
    public long AllExpected = 0 , AllCorrect = 0 ,AllCaptured = 0;

    //repository calls
    inv_InventoryLineRepository batchRepo = new inv_InventoryLineRepository(dbHelper);
    inv_InventoryLineItemRepository itemRepo = new inv_InventoryLineItemRepository(dbHelper);
    Inv_InventoryLineLocationRepository locationRepo = new Inv_InventoryLineLocationRepository(dbHelper);
    inv_InventoryLineLocationMissedRepository missRepo = new inv_InventoryLineLocationMissedRepository(dbHelper);

    //models
    inv_InventoryLine Batch;
    /**
     * The location selected in the spinner, where scans are assumed to happen; it is null until a
     * selection is made, and ReBind returns early while it is null.
     */
    Inv_InventoryLineLocation location;
    /**
     * Keys are uppercase codes; values are indexes into Batch.Items, or -1 for a code stored only
     * as a missed row. When codes repeat, the first entry wins.
     */
    private Hashtable<String, Integer> m_TagTable , m_BarCodeTable;
    public LocationAdapter locationAdapter;
    private BlockingQueue<Runnable> mDecodeWorkQueue;
    /**
     * Written by ClearData on its worker thread and read in onPostExecute, where it is shown as a
     * toast.
     */
    String serverStatus;

    //activity lifecycle events
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ExceptionHandler.Set(this);

        // Integer.valueOf throws NumberFormatException if the stored value is not a decimal
        // integer; Boolean.valueOf gives false for any text other than "true", ignoring case.
        READER_TYPE = Integer.valueOf(dbHelper.getValue(DatabaseHelper.SettingKey.RFIDReader));
        SCAN_MODE = Boolean.valueOf(dbHelper.getValue(DatabaseHelper.SettingKey.ScanMode));

        lblTitle = findViewById(R.id.lblTitle);
        lblTitle.setText(getResources().getString(R.string.MisplacedSearch));
        findViewById(R.id.btnBack).setOnClickListener(this);
        findViewById(R.id.btnRefresh).setOnClickListener(this);
        findViewById(R.id.btnOptions).setOnClickListener(this);
        spLocation = findViewById(R.id.spLocation);
        btnReaderState = findViewById(R.id.btnReaderState);
        btnReaderState.setOnClickListener(this);
        // Starts as "OFF", so the first press asks to connect until displayReaderState updates the
        // tag.
        btnReaderState.setTag("OFF");

        layoutBarcode= findViewById(R.id.layoutBarcode);
        // Scan mode hides the manual barcode entry; otherwise the field is shown for typed or
        // wedge input.
        if(SCAN_MODE)
            layoutBarcode.setVisibility(View.GONE);
        else
            layoutBarcode.setVisibility(View.VISIBLE);
        txtBarcode = findViewById(R.id.txtBarcode);
        txtBarcode.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Everything typed within 2 seconds of the first change is processed once. For
                // example, "a", "b", "1", "2" arriving inside that window give a single
                // ProcessRFID call with "AB12".
                if(isFirst) {
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        public void run() {
                            MisplacedSearchActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Uppercased to match the uppercase table keys; this runs on
                                    // the UI thread, so the barcode path calls ProcessRFID
                                    // directly.
                                    ProcessRFID(true, txtBarcode.getText().toString().toUpperCase().toString());
                                    isFirst = false;
                                    // isFirst is false during setText(""), so the change this
                                    // causes schedules no new timer; it is set back to true
                                    // afterwards so the next scan starts a fresh window.
                                    txtBarcode.setText("");
                                    isFirst = true;
                                    ReBind();
                                }
                            });
                        }
                    }, 2000);
                    isFirst = false;
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });

        locationLayout.setVisibility(View.VISIBLE);

        // Inflates the tabbed result view into textviewLayout; the lists and labels below are
        // looked up inside this inflated view.
        View view = getLayoutInflater().inflate(R.layout.activity_listview_misplaced_result, textviewLayout, true);
        tabHost = view.findViewById(android.R.id.tabhost);
        tabHost.setup();
        // Tab for pending locations.
        TabHost.TabSpec tabPending = tabHost.newTabSpec("Pending");
        tabPending.setIndicator("PENDING", getResources().getDrawable(R.drawable.pending_tab_icon));
        tabPending.setContent(R.id.tabPending);

        // Tab for misplaced items.
        TabHost.TabSpec tabMisplaced = tabHost.newTabSpec("Misplaced");
        tabMisplaced.setIndicator("MISPLACED", getResources().getDrawable(R.drawable.unknown_tab_icon));
        tabMisplaced.setContent(R.id.tabMisplaced);

        tabHost.addTab(tabPending);
        tabHost.addTab(tabMisplaced);
        // All tabs are first painted as unselected, then the first tab is highlighted as the
        // starting selection.
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            tabHost.getTabWidget().getChildAt(i).setBackgroundColor(Color.parseColor("#000000")); // unselected
        }
        tabHost.getTabWidget().setCurrentTab(0);
        tabHost.getTabWidget().getChildAt(0).setBackgroundColor(Color.parseColor("#078CD1"));
        tabHost.getTabWidget().getChildAt(0).setFocusable(false);

        // On each tab switch, all tabs are repainted as unselected and the current one is
        // highlighted, so only one tab stays coloured.
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

            @Override
            public void onTabChanged(String tabId) {
                for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
                    tabHost.getTabWidget().getChildAt(i).setBackgroundColor(Color.parseColor("#000000")); // unselected
                }
                tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).setBackgroundColor(Color.parseColor("#078CD1")); // selected
            }
        });

        lstPending = view.findViewById(R.id.lstPending);
        lstMisplaced= view.findViewById(R.id.lstMisplaced);

        lblExpectedLocation = view.findViewById(R.id.lblExpectedLocationValue) ;
        lblMisplacedValue = view.findViewById(R.id.lblTotalMisplacedValue) ;

        if(isTextView){
            gridviewLayout.setVisibility(View.GONE);
            textviewLayout.setVisibility(View.VISIBLE);
        }
        else{
            textviewLayout.setVisibility(View.GONE);
            gridviewLayout.setVisibility(View.VISIBLE);
        }

        // Loading runs in the background; location stays null until the spinner adapter set in
        // onPostExecute reports a selection.
        new LoadData().execute();

        // If there is a reader already created, then get the instance, otherwise create a new instance of RFBlaster.
        if (READER_TYPE == 5000) {
            // Reuses the shared RFBlaster and calls createReader on it; a new RFBlaster is built
            // only when none is shared.
            this.mReader = sharedRespository.RFBlasterDevice;
            if (this.mReader == null) {
                this.mReader = new RFBlaster(this);
            }
            else{
                mReader.createReader();
            }

            mReader.setHandler(this.mGenericModelHandler);
            // Copies the power gain range from the reader into the RFBlaster field of that name.
            mReader.mPowerRange = mReader.getReader().getPowerGainRange();
            this.displayReaderState();
        }
        else{
            TSLReader temp = sharedRespository.TSLDevice;
            AsciiCommander hh = null;
            // The shared TSLReader is dropped only if isConnected throws; a false result still
            // keeps it and its commander.
            if(temp != null){
                hh = temp.getCommander();
                try{
                    hh.isConnected();
                }
                catch (Exception ex){
                    hh = null;
                }
            }
            if (hh == null) {
                tslReader = new TSLReader(this, false);
            }
            else{
                tslReader = sharedRespository.TSLDevice;
                // The reused reader is pointed at this activity through changeContext.
                tslReader.changeContext(this);
            }
            // Add the Logger responder to the Commander to echo the data sent from and received by the the device.
            AsciiCommander commander = tslReader.getCommander();
            commander.addResponder(new LoggerResponder());

            // Add a SynchronousResponder to the Commander.
            commander.addSynchronousResponder();

            // The InventoryModel singleton gets this commander and this handler, so reads from the
            // reader reach mGenericModelHandler as messages.
            mModel = InventoryModel.getInstance();
            mModel.setCommander(tslReader.getCommander());
            mModel.setHandler(this.mGenericModelHandler);
        }


        // Set up the thread pool executor
        mDecodeWorkQueue = new LinkedBlockingQueue<Runnable>();
        // With an unbounded queue and 1000 core threads, each EPC task may start a new thread;
        // ProcessRFID is synchronized, so these tasks run it one at a time.
        threadPool = new ThreadPoolExecutor(1000, 1000, 1L,
                TimeUnit.SECONDS, mDecodeWorkQueue);
    }

    @Override
    public synchronized void onPause() {
        // Disable the InventoryModel from handling input
        super.onPause();
        // Only the 5001 path registers the receiver, in onResume, so only that path unregisters it
        // here.
        if (READER_TYPE == 5001) {
            mModel.setEnabled(false);

            // Unregister to receive notifications from the TSLAsciiCommander
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mCommanderMessageReceiver);
        }
    }

    @Override
    public synchronized void onResume() {
        super.onResume();
        if (READER_TYPE == 5001) {
            mModel.setEnabled(true);
            // Register to receive notifications from the TSLAsciiCommander
            LocalBroadcastManager.getInstance(this).registerReceiver(mCommanderMessageReceiver, new IntentFilter("TSLAsciiCommanderStateChangedNotification"));

            // Display the state of the reader
            this.displayReaderState();
        }
        // Runs for every reader type, so on the 5001 path the state is shown twice.
        this.displayReaderState();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // shutdown lets queued EPC tasks finish but accepts no new ones.
        threadPool.shutdown();
        if (READER_TYPE == 5001) {
            // Clears the commander's responders, including the logger and synchronous responders
            // added in onCreate.
            tslReader.getCommander().clearResponders();
        }
        else{
            this.mReader.destroyReader();
        }
        super.onStop();
    }
    //activity lifecycle events

    //handle click methods
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnBack) {
            // Result code 2000 is returned to the caller whether the activity is left by this
            // button or by the back key.
            setResult(2000);
            finish();
        }
        else if (v.getId() == R.id.btnOptions) {
            // The options button has no action here
        }
        else if (v.getId() == R.id.btnRefresh) {
            ReBind();
        }
        else if (v.getId() == R.id.btnReaderState) {
            // The button tag decides the action: "OFF" starts device selection, and "ON"
            // disconnects the current reader.
            if(READER_TYPE == 5001) {
                if (btnReaderState.getTag().toString().equals("OFF"))
                    tslReader.selectDevice();
                else
                    tslReader.disconnectDevice();
            }
            else{
                if (btnReaderState.getTag().toString().equals("OFF"))
                    ATRfidManager.openDeviceListActivity(this);
                else
                    this.mReader.getReader().disconnectDevice();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sets the same result as btnBack; the default key handling then runs as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            setResult(2000);
        }

        return super.onKeyDown(keyCode, event);
    }
    //handle click methods

    //reader methods
    private void displayReaderState(){
        String address = "";
        boolean bConnected = false;
        if(READER_TYPE == 5000){
            address = this.mReader.IsConnected ? mReader.getReader().getAddress() : "Disconnected";
            setTitle("Reader: " + address);
            bConnected = this.mReader.IsConnected;
            if(bConnected) {
                try {
                    // When not in scan mode, ChangeMode gets the negation of SCAN_MODE, which is
                    // true here; a reader exception is only printed.
                    mReader.getReader().setUseKeyAction(true);
                    if(!SCAN_MODE)
                        this.mReader.ChangeMode(SCAN_MODE?false:true);
                } catch (ATRfidReaderException e) {
                    e.printStackTrace();
                }
            }
        }
        else{
            address = this.tslReader.getCommander().isConnected() ? tslReader.getCommander().getConnectedDeviceName() : "Disconnected";
            setTitle("Reader: " + address);
            bConnected = this.tslReader.getCommander().isConnected();
            if(bConnected){
                // The stored power level is applied to the model's command, and
                // updateConfiguration then sends the configuration to the reader.
                int powerlevel= Integer.valueOf(dbHelper.getValue(DatabaseHelper.SettingKey.PowerLevel));
                mModel.getCommand().setOutputPower(powerlevel);
                mModel.updateConfiguration();
            }
        }

        if (bConnected) {
            // Publishing the readers lets a later onCreate reuse them instead of creating new
            // ones.
            sharedRespository.RFBlasterDevice = mReader;
            sharedRespository.TSLDevice = tslReader;
            Drawable top = this.getResources().getDrawable(R.drawable.reader_on_top_button);
            btnReaderState.setCompoundDrawablesWithIntrinsicBounds(top, null, null, null);
            btnReaderState.setTag("ON");
            btnReaderState.setText("READER ON");
        } else {
            Drawable top = this.getResources().getDrawable(R.drawable.reader_off_top_button);
            btnReaderState.setCompoundDrawablesWithIntrinsicBounds(top, null, null, null);
            btnReaderState.setTag("OFF");
            btnReaderState.setText("READER OFF");
        }
    }
    //reader methods

    //local methods
    public void Recovery(){

        // Runs on a background thread, from LoadData and from ClearData. Items are gathered
        // location by location, so their order in Batch.Items is the index order that FirstLoad
        // stores in the tables.
        Batch = batchRepo.SelectByType(2);
        Batch.Locations = locationRepo.SelectByInventoryLineId(Batch.inventoryLineId);
        Batch.MissedItems = new ArrayList<inv_InventoryLineLocationMissed>();
        Batch.Items = new ArrayList<inv_InventoryLineItem>();
        if(Batch.Locations != null ) {
            for (Inv_InventoryLineLocation loc : Batch.Locations) {
                List<inv_InventoryLineLocationMissed> itemList = missRepo.SelectByInventoryLineLocationId(loc.inventoryLineLocationId);
                // Null or empty results from a repository are skipped, so both lists stay non-null
                // even for locations with no rows.
                if(itemList!= null &&  itemList.size() != 0)
                    Batch.MissedItems.addAll(itemList);
                List<inv_InventoryLineItem> items = itemRepo.SelectByInventoryLineLocationId(loc.inventoryLineLocationId);
                if(items!= null &&  items.size() != 0)
                    Batch.Items.addAll(items);
            }
        }
        // Rebuilds the tables and counters from the freshly loaded lists.
        FirstLoad();
    }

    public void FirstLoad(){
        // Build the EPC and barcode lookup tables for the batch items
        if(Batch == null) return;
        if(Batch.Items == null) return;
        if(Batch.Locations == null || Batch.Locations.size() == 0 )
            return;


        m_TagTable = new Hashtable<>();
        m_BarCodeTable = new Hashtable<>();

        System.gc();
        AllCorrect = 0;
        AllCaptured = 0;
        AllExpected = 0;
        // index follows the position in Batch.Items, so a stored value can be passed straight to
        // Batch.Items.get.
        int index = 0;
        if (Batch.Items != null) {
            for (inv_InventoryLineItem liItem : Batch.Items) {

                // Each item counts toward AllExpected, even one with neither an EPC nor a barcode.
                AllExpected++;
                if (liItem.epc != null && !liItem.epc.isEmpty()) {
                    // Duplicates keep their first index. For example, items at 0 and 3 with epc
                    // "e1" and "E1" both map to key "E1", and the key keeps 0.
                    if (!m_TagTable.containsKey(liItem.epc.toUpperCase())) {
                        m_TagTable.put(liItem.epc.toUpperCase(), index);
                    }
                }
                if (liItem.barCode != null && !liItem.barCode.isEmpty()) {
                    if (!m_BarCodeTable.containsKey(liItem.barCode.toUpperCase())) {
                        m_BarCodeTable.put(liItem.barCode.toUpperCase(), index);
                    }
                }

                // Items already Found or BulkDiscrepancy from earlier sessions count toward
                // AllCorrect immediately.
                if (liItem.HasStatus(inv_InventoryLineItem.ScanStatus.Found)
                        || liItem.HasStatus(inv_InventoryLineItem.ScanStatus.BulkDiscrepancy)
                        )
                    AllCorrect++;

                index++;
            }
        }

        System.gc();
        if (Batch.MissedItems != null && Batch.MissedItems.size() > 0) {
            for (inv_InventoryLineLocationMissed item : Batch.MissedItems) {
                if (item.CapturedViaEPC != null) {
                    // Missed codes get -1 only when no item already owns the code, so an item
                    // index is never overwritten; the tests check that the captured flags are
                    // non-null, not that they are true.
                    if (!m_TagTable.containsKey(item.EPC.toUpperCase())) {
                        m_TagTable.put(item.EPC.toUpperCase(), -1);
                    }
                }
                if (item.CapturedViaBarCode != null) {
                    if (!m_BarCodeTable.containsKey(item.BarCode.toUpperCase())) {
                        m_BarCodeTable.put(item.BarCode.toUpperCase(), -1);
                    }
                }
                // Each missed row counts once toward AllCaptured, whether or not its code was
                // added to a table.
                AllCaptured++;
            }
        }

        System.gc();
    }

    private class LoadData extends AsyncTask<Void, Void, Void> {
        /**
         * The dialog is created when the task object is built on the UI thread, before
         * onPreExecute shows it.
         */
        TransparentProgressDialog dialog = new TransparentProgressDialog(MisplacedSearchActivity.this, "Loading...");

        protected void onPreExecute() {
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected void onPostExecute(Void result) {


            // Built only after Recovery has filled Batch.Locations on the background thread.
            locationAdapter = new LocationAdapter(MisplacedSearchActivity.this,
                    android.R.layout.simple_spinner_item, Batch.Locations);
            spLocation.setAdapter(locationAdapter);
            spLocation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // A fresh tagHash means tags already read at the previous location are
                    // processed again for the new one.
                    tagHash = new Hashtable<>();
                    location = locationAdapter.getItem(i);
                    ReBind();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            // While no location is selected, ReBind returns at once, so this call draws nothing
            // until the spinner reports a selection.
            ReBind();

            if (dialog.isShowing()) dialog.dismiss();

        }

        @Override
        protected Void doInBackground(final Void... args) {

            // Database reads stay off the UI thread; onPostExecute runs after this returns.
            Recovery();
            return null;
        }
    }

    public void ReBind() {

        if(location == null) return;
        lblExpectedValue.setText(String.valueOf(location.totalExpected));
        lblFoundValue.setText(String.valueOf(location.totalCount));
        // Remaining is expected minus found; for example, 10 expected and 7 found shows 3.
        lblRemainingValue.setText(String.valueOf(location.totalExpected - location.totalCount));
        // Shows how many locations of the whole batch are still pending, not just the selected
        // one.
        lblExpectedLocation.setText(String.valueOf(locationRepo.getPendingCount(Batch.inventoryLineId)));

        if (isTextView) {

            lblMisplacedValue.setText(String.valueOf(location.totalCaptured));
            MisplacedSearchPending pendingAdapter = new MisplacedSearchPending(MisplacedSearchActivity.this,
                    locationRepo.SelectPendingLocations(Batch.inventoryLineId), 0);
            lstPending.setAdapter(pendingAdapter);

            // The misplaced list is queried fresh for the selected location and the batch type on
            // each ReBind.
            AssetAuditUnknown adapter = new AssetAuditUnknown(MisplacedSearchActivity.this,
                    missRepo.SelectByInventoryLineLocationId(Batch.type.byteValue(), String.valueOf(location.inventoryLineLocationId)), 0, "EPC");
            lstMisplaced.setAdapter(adapter);
        }
    }

    public void DeleteBatch() {
        if (Batch == null)
            return;
        // Items and missed rows are deleted per location first, then the locations, then the line
        // itself.
        if (Batch.Locations != null) {
            for (Inv_InventoryLineLocation loc : Batch.Locations) {
                itemRepo.DeleteByInventoryLineLocationId(loc.inventoryLineLocationId);
                missRepo.DeleteByInventoryLineLocationId(loc.inventoryLineLocationId);
            }
        }
        locationRepo.DeleteByInventoryLineId(Batch.inventoryLineId);
        batchRepo.DeleteByInventoryLineId(Batch.inventoryLineId);
    }

    public boolean checkBatchStatus() {
        try {
            // The check compares batch-wide totals, so a batch with no items also reports
            // complete, since 0 equals 0.
            if (AllExpected == AllCorrect) {
                Utils.showToast(this, "All items have been Scanned.\nPlease Submit Batch.");
                return true;
            }
        } catch (Exception e) {
            return true;
        }
        return false;
    }

    /**
     * Resets the scan for the whole batch. Found and MisPlaced are removed and captured values are zeroed on
     * every item. Only -1 table entries are dropped, so item codes stay resolvable. Missed rows
     * and location counters are cleared. AllExpected stays as it is because the items remain.
     */
    public void ClearScan() {
        tagHash = new Hashtable<>();
        // BulkDiscrepancy is not removed here, so after Recovery those items count toward
        // AllCorrect again.
        for (inv_InventoryLineItem item : Batch.Items) {
            if (item.HasStatus(inv_InventoryLineItem.ScanStatus.Found))
                item.RemoveStatus(inv_InventoryLineItem.ScanStatus.Found);
            if (item.HasStatus(inv_InventoryLineItem.ScanStatus.MisPlaced))
                item.RemoveStatus(inv_InventoryLineItem.ScanStatus.MisPlaced);
            item.capturedPCS = 0.0;
            item.capturedLocationId = 0;
        }
        // All items are saved in one call after their in-memory reset.
        itemRepo.Update(Batch.Items);
        for (inv_InventoryLineLocationMissed missed : Batch.MissedItems) {
            if (missed.EPC != null && !missed.EPC.isEmpty()) {
                if (m_TagTable.containsKey(missed.EPC.toUpperCase())) {
                    // Only -1 entries are removed, so a code that maps to an item index keeps
                    // resolving.
                    if (m_TagTable.get(missed.EPC.toUpperCase()) == -1)
                        m_TagTable.remove(missed.EPC.toUpperCase());
                }
            }
            if (missed.BarCode != null && !missed.BarCode.isEmpty()) {
                if (m_BarCodeTable.containsKey(missed.BarCode.toUpperCase())) {
                    if (m_BarCodeTable.get(missed.BarCode.toUpperCase()) == -1) {
                        m_BarCodeTable.remove(missed.BarCode.toUpperCase());
                    }
                }
            }
        }
        for (Inv_InventoryLineLocation loc : Batch.Locations) {
            loc.status = (byte) 0;
            loc.totalCount = 0;
            loc.totalCaptured = 0;
            // Missed rows are deleted in the database per location; the in-memory list is replaced
            // below once the loop is done.
            missRepo.DeleteByInventoryLineLocationId(loc.inventoryLineLocationId);
        }
        locationRepo.Update(Batch.Locations);
        Batch.MissedItems = new ArrayList<inv_InventoryLineLocationMissed>();
        Batch.totalCount = 0;
        Batch.totalCaptured = 0;
        batchRepo.Update(Batch);

        AllCorrect = 0;
        AllCaptured = 0;
    }

    /**
     * Synchronized because it is called both from the UI thread (barcodes) and from pool threads
     * (EPCs), and each call changes shared counters, lists and rows.
     */
    public synchronized void ProcessRFID(boolean isBarcode, String rfidData) {

        if (rfidData.equals("")) return;

        // EPC reads use the tag table; barcodes switch to the barcode table and have newlines
        // stripped. The lookup is case-sensitive against uppercase keys: the text field path
        // uppercases its input, while the handler's "BC:" path passes the text as it arrived.
        Hashtable<String, Integer> m_table = m_TagTable;
        if (isBarcode) {
            m_table = m_BarCodeTable;
            rfidData = rfidData.replace("\n", "");
        }

        if (m_table.containsKey(rfidData)) {

            int index = Integer.parseInt(String.valueOf(m_table.get(rfidData)));


            // -1 means the code is already stored as a missed row, so a second read adds nothing.
            if (index == -1) {
                if (isBarcode)
                    Utils.showToast(MisplacedSearchActivity.this, "This barcode has already been scanned");
                return;
            }
            inv_InventoryLineItem item = Batch.Items.get(index);

            // An item already counted as correct is not counted again, which keeps AllCorrect from
            // growing on repeat reads.
            if (item.HasStatus(inv_InventoryLineItem.ScanStatus.Found)
                    || item.HasStatus(inv_InventoryLineItem.ScanStatus.BulkDiscrepancy)
                    ) {
                if (isBarcode)
                    Utils.showToast(MisplacedSearchActivity.this, "This barcode has already been scanned");
                return;
            }

            // The item belongs to the selected location, so this read counts as found; otherwise
            // it counts as misplaced.
            if (location.inventoryLineLocationId == item.inventoryLineLocationId) {

                // Bulk items are left unchanged by this branch.
                if (item.isBulk != null && item.isBulk) {

                }
                else {
                    item.AddStatus(inv_InventoryLineItem.ScanStatus.Found);
                    item.capturedLocationId = location.inventoryLineLocationId;
                    AllCorrect++;
                    item.capturedPCS = Double.valueOf(item.qty);
                    location.totalCount++;

                    // An item that was marked misplaced at another location and is now read at its
                    // own location loses MisPlaced and becomes Found.
                    if (item.HasStatus(inv_InventoryLineItem.ScanStatus.MisPlaced))
                        item.RemoveStatus(inv_InventoryLineItem.ScanStatus.MisPlaced);

                    if (isBarcode)
                        item.capturedViaBarCode = true;
                    else item.capturedViaEPC = true;

                    item.capturedPCS = Double.valueOf(item.qty);
                    itemRepo.Update(item);
                    locationRepo.Update(location);
                    // Saved right after each item so the stored line matches the in-memory
                    // counters.
                    Batch.totalCount = AllCorrect;
                    batchRepo.Update(Batch);

                    // Message 4000 redraws the counters on the handler's thread, since this method
                    // may be running on a pool thread.
                    Message message = mGenericModelHandler.obtainMessage(4000, rfidData);
                    mGenericModelHandler.sendMessage(message);

                    // For example, with totalExpected 5, the read that raises totalCount to 5 sets
                    // status 1 and saves the location again.
                    if (location.totalExpected == location.totalCount) {
                        location.status = (byte) 1;
                        locationRepo.Update(location);
                    }
                    // Only the barcode path, which runs on the UI thread, calls ReBind here; EPC
                    // reads rely on message 4000.
                    if (isBarcode)
                        ReBind();
                }
            }
            else {
                // An item already marked misplaced adds no second missed row.
                if (item.HasStatus(inv_InventoryLineItem.ScanStatus.MisPlaced)) {
                    if (isBarcode)
                        Utils.showToast(MisplacedSearchActivity.this, "This barcode has already been scanned");
                    return;
                }
                // The item keeps its table index, so later reads find it through the MisPlaced
                // check above instead of being treated as unknown.
                item.AddStatus(inv_InventoryLineItem.ScanStatus.MisPlaced);
                item.capturedLocationId = location.inventoryLineLocationId;
                if (isBarcode) {
                    item.capturedViaBarCode = true;
                }
                else
                    item.capturedViaEPC = true;
                itemRepo.Update(item);

                inv_InventoryLineLocationMissed missed = new inv_InventoryLineLocationMissed();
                if (isBarcode) {
                    missed.CapturedViaBarCode = true;
                    missed.BarCode = rfidData;
                } else {
                    missed.CapturedViaEPC = true;
                    missed.EPC = rfidData;
                }
                missed.InventoryLineLocationId = location.inventoryLineLocationId;
                missed.TypeID = Batch.type;
                missRepo.Create(missed);
                Batch.MissedItems.add(missed);
                // Counted on the selected location and batch-wide, and each counter is saved right
                // away.
                AllCaptured++;
                location.totalCaptured++;
                locationRepo.Update(location);
                Batch.totalCaptured = AllCaptured;
                batchRepo.Update(Batch);

                Message message = mGenericModelHandler.obtainMessage(4000, rfidData);
                mGenericModelHandler.sendMessage(message);
                if (isBarcode) {
                    Utils.showToast(MisplacedSearchActivity.this, "This item is misplaced");
                    ReBind();
                }
            }
        }
        else {
            // An unknown code becomes a missed row at the selected location.
            inv_InventoryLineLocationMissed missed = new inv_InventoryLineLocationMissed();
            if (isBarcode) {
                missed.CapturedViaBarCode = true;
                missed.BarCode = rfidData;
            } else {
                missed.CapturedViaEPC = true;
                missed.EPC = rfidData;
            }
            missed.InventoryLineLocationId = location.inventoryLineLocationId;
            missed.TypeID = Batch.type;
            missRepo.Create(missed);
            // Storing -1 makes any later read of the same code return at the -1 check, so it is
            // recorded once.
            m_table.put(rfidData,-1);
            Batch.MissedItems.add(missed);
            AllCaptured++;
            // The captured counter is raised on the selected location, and then the selected
            // location is saved.
            int pos = locationAdapter.getPosition(location);
            location.totalCaptured++;
            locationRepo.Update(location);
            Batch.totalCaptured = AllCaptured;
            batchRepo.Update(Batch);

            Message message = mGenericModelHandler.obtainMessage(4000, rfidData);
            mGenericModelHandler.sendMessage(message);
            if (isBarcode) {
                Utils.showToast(MisplacedSearchActivity.this, "This item is misplaced");
                ReBind();
            }
        }
    }

    //local methods
    private class ClearData extends AsyncTask<Void, Integer, Void> {
        /**
         * The dialog is built on the UI thread together with the task.
         */
        TransparentProgressDialog dialog = new TransparentProgressDialog(MisplacedSearchActivity.this, "Clearing Scanned Results...");
        protected void onPreExecute ()    {
            dialog.setCancelable(false);
            dialog.show();
        }
        @Override
        protected void onPostExecute(Void result)
        {
            // serverStatus holds either the success text or the exception text caught in
            // doInBackground.
            Utils.showToast(MisplacedSearchActivity.this, serverStatus);
            if (serverStatus.equals("Scanned results cleared successfully")) {
            }
            ReBind();
            if (dialog.isShowing())dialog.dismiss();
        }
        @Override
        protected Void doInBackground(final Void... args)
        {
            try
            {
                serverStatus = "";
                // ClearScan resets items, locations and missed rows; Recovery then reloads from
                // the database, rebuilding the tables and counters, and both run off the UI
                // thread.
                ClearScan();
                Recovery();
                serverStatus = "Scanned results cleared successfully";
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
                serverStatus = ex.toString();
            }

            return null;
        }
        public void onProgressUpdate(Integer... progress) {
            if (progress[0] == 1)
                dialog.setMessage("Clearing Scanned Results..");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cases 3 and 2 fall through to 1, so all three are passed to ATRfidManager; the
        // connecting toast appears only for 2 or 3 with RESULT_OK.
        switch (requestCode) {
            case 3:
            case 2:
                // When the request to select device returns.
            case 1:
                ATRfidManager.onActivityResult(requestCode, resultCode, data);
                if ((requestCode == 2 || requestCode == 3) && resultCode == Activity.RESULT_OK) {
                    Toast.makeText(this,  "Connecting...", Toast.LENGTH_LONG).show();
                }
                break;

            case 10:
                // When the DeviceListActivity selects device to connect with Secure connection
                if (resultCode == Activity.RESULT_OK) {
                    tslReader.connectToDevice(data, true);
                }
                break;
            case 20:
                // When the DeviceListActivity selects device to connect with Insecure connection
                if (resultCode == Activity.RESULT_OK) {
                    tslReader.connectToDevice(data, false);
                }
                break;

            case 30:
                // When the request to enable Bluetooth returns
                if (resultCode != Activity.RESULT_OK) {
                    // User did not enable Bluetooth or an error occurred
                    tslReader.bluetoothNotAvailableError("Bluetooth was not enabled\nApplication Quitting...");
                }
                break;

            case 2003:
                // Result 1 runs SubmitInventory with true, result 2 with false, and both pass the
                // batch type.
                if (resultCode == 1) {
                    // Submit Inventory
                    new SubmitInventory(MisplacedSearchActivity.this, Batch.type.byteValue(), true).execute();
                } else if (resultCode == 2) {
                    // save batch inventory
                    new SubmitInventory(MisplacedSearchActivity.this, Batch.type.byteValue(), false).execute();
                }
                break;

            case 1004:

                // Results from the options screen: 2001 clears the scan, 2002 deletes the batch
                // and finishes, 2014 and 2015 switch layouts and store ViewFormat, and 2008 and
                // 2009 switch scan mode. After any of these, the reader block below runs too.
                if (resultCode == 2001) {
                    new ClearData().execute();
                }
                else if (resultCode == 2002) {
                    DeleteBatch();
                    finish();
                }
                else if (resultCode == 2014) {
                    gridviewLayout.setVisibility(View.GONE);
                    textviewLayout.setVisibility(View.VISIBLE);
                    ReBind();
                    // Only the layouts and the stored setting change; isTextView is not updated
                    // here.
                    dbHelper.setValue(DatabaseHelper.SettingKey.ViewFormat,"0");
                }
                else if (resultCode == 2015) {
                    textviewLayout.setVisibility(View.GONE);
                    gridviewLayout.setVisibility(View.VISIBLE);
                    ReBind();
                    dbHelper.setValue(DatabaseHelper.SettingKey.ViewFormat,"1");
                }
                else if (resultCode == 2008) {
                    SCAN_MODE = false;
                    layoutBarcode.setVisibility(View.VISIBLE);
                    dbHelper.setValue(DatabaseHelper.SettingKey.ScanMode,"false");
                }
                else if (resultCode == 2009) {
                    SCAN_MODE = true;
                    layoutBarcode.setVisibility(View.GONE);
                    dbHelper.setValue(DatabaseHelper.SettingKey.ScanMode,"true");
                }
                // Recreate or reconnect the RFID reader
                if (READER_TYPE == 5000) {
                    this.mReader = new RFBlaster(this);
                    mReader.setHandler(this.mGenericModelHandler);
                    mReader.mPowerRange = mReader.getReader().getPowerGainRange();
                }
                else if (READER_TYPE == 5001){
                    tslReader.reconnectDevice();
                }
                break;
            case 1005:
                if (resultCode == 1) {
                    // Found when the captured quantity equals qty, otherwise BulkDiscrepancy; for
                    // example, qty 10 with 8 captured gives BulkDiscrepancy. Both outcomes raise
                    // AllCorrect.
                    if (sharedRespository.item.capturedPCS.doubleValue() == sharedRespository.item.qty) {
                        sharedRespository.item.AddStatus(inv_InventoryLineItem.ScanStatus.Found);
                    } else {
                        sharedRespository.item.AddStatus(inv_InventoryLineItem.ScanStatus.BulkDiscrepancy);
                    }

                    AllCorrect++;

                    // ScanType 0 marks the capture as a barcode; any other value marks it as an
                    // EPC.
                    if (sharedRespository.ScanType == 0)
                        sharedRespository.item.capturedViaBarCode = true;
                    else
                        sharedRespository.item.capturedViaEPC = true;
                    itemRepo.Update(sharedRespository.item);
                    Batch.totalCount = AllCorrect;
                    batchRepo.Update(Batch);
                    // These labels show batch-wide totals here, while message 4000 shows totals
                    // for the selected location.
                    lblRemainingValue.setText(String.valueOf(AllExpected - AllCorrect));
                    lblFoundValue.setText(String.valueOf(AllCorrect));
                }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handles reader and counter messages on the handler's thread; the activity is passed in
     * separately, and any exception in handling is caught and dropped.
     */
    private final WeakHandler<MisplacedSearchActivity> mGenericModelHandler = new WeakHandler<MisplacedSearchActivity>(this) {
        @Override
        public void handleMessage(Message msg, MisplacedSearchActivity activity) {
            try {
                switch (msg.what) {
                    // Message 3 carries reader status text, which is shown and then followed by a
                    // refresh of the reader button.
                    case 3:
                        // Let the user know what the reader is doing
                        Toast.makeText(MisplacedSearchActivity.this, (String) msg.obj, Toast.LENGTH_SHORT).show();
                        displayReaderState();
                        break;

                    case 4000:
                        // Redraw the counters of the selected location
                        lblExpectedValue.setText(String.valueOf(location.totalExpected));
                        lblFoundValue.setText(String.valueOf(location.totalCount));
                        lblRemainingValue.setText(String.valueOf(location.totalExpected - location.totalCount));
                        lblMisplacedValue.setText(String.valueOf(location.totalCaptured));
                        break;

                    case 2:
                        // A tag or barcode was read
                        try {
                            String tag = (String) msg.obj;
                            // "ER:" reads are ignored. "BC:" reads have the prefix removed, so
                            // "BC:12345" becomes "12345", and are processed directly on this
                            // thread. Any other text is treated as an EPC.
                            if (tag.startsWith("ER:")) {
                                return;
                            }

                            else {
                                if (tag.startsWith("BC:")) {
                                    tag = tag.substring(3);
                                    ProcessRFID(true, tag);

                                } else {
                                    // The tag is recorded before queueing, so a burst of the same
                                    // tag queues only one task.
                                    if (tagHash.containsKey(tag))
                                        return;
                                    tagHash.put(tag, -1);
                                    final String data = tag;
                                    // EPC processing goes to the pool so the handler thread is not
                                    // blocked by database writes.
                                    threadPool.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            ProcessRFID(false, data);
                                        }
                                    });

                                }
                            }
                        }
                        catch (Exception ex){

                        }
                        break;
                }
            }
            catch (Exception ex){

            }
        }
    };
    /**
     * Registered in onResume and unregistered in onPause, on the 5001 path only; each notification
     * shows its reason and refreshes the reader button.
     */
    private BroadcastReceiver mCommanderMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Local Toast
            Toast.makeText(context, intent.getStringExtra("reason_key"), Toast.LENGTH_SHORT).show();
            // Update the UI
            displayReaderState();
        }
    };

}
