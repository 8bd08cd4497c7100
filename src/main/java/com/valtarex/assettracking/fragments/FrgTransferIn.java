/*
 * Runs a transfer-in receiving screen. On start it loads the pending transfer batch and its items
 * from the local database in a background task and indexes each item by upper-cased asset ID and
 * tag ID. It then shows the items split into Pending and Found tabs. IDs arrive from text fields
 * that wait two seconds after typing or a camera scan, and from "BC:" barcode messages sent
 * through the shared handler; each new match marks the item Ok in the database and raises
 * allCorrect. Save confirms and posts the found item row IDs to the server, deleting the local
 * batch on success; Cancel deletes the batch, and Clear resets found items to Pending and reloads.
 */
package com.valtarex.assettracking.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.ellevio.lib.ATRfidManager;
import com.valtarex.activity.ActivityTransferIn;
import com.valtarex.adapters.AdapterRvTransferOutItem;
import com.valtarex.adapters.OnHandleClickListener;
import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.assettracking.RFIDSetup;
import com.valtarex.assettracking.databinding.FrgTransferInBinding;
import com.valtarex.components.Scanner;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.HHTransferOutItemRepository;
import com.valtarex.db.HHTransferOutRepository;
import com.valtarex.dialogs.PrintReceipt;
import com.valtarex.dialogs.SortDialog;
import com.valtarex.helper.Constants;
import com.valtarex.models.InventoryModel;
import com.valtarex.models.TSLReader;
import com.valtarex.models.TransferOutItemModel;
import com.valtarex.models.TransferOutModel;
import com.valtarex.sync.HHTransferOut;
import com.valtarex.sync.HHTransferOutItem;
import com.valtarex.sync.SortLevel;
import com.valtarex.sync.TransferInRequestFinalStep;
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

import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the scanner component's connection checker and handles the clicks of its own layout
 * buttons in onClick.
 */
public class FrgTransferIn extends Fragment implements Scanner.TslConnectionChecker, View.OnClickListener {
    private Context context;
    private FrgTransferInBinding binding;
    private DatabaseHelper dbHelper;
    private HHTransferOutItemRepository itemRepo;
    private HHTransferOutRepository batchRepo;
    /**
     * Maps each upper-cased item ID to its position in transferOutModel.transferOutItems;
     * firstLoad keeps only the first position for a repeated ID.
     */
    private Hashtable<String, Integer> m_ItemTable;
    /**
     * Same mapping for upper-cased tag IDs; processRFID looks tags up here and asset IDs in
     * m_ItemTable.
     */
    private Hashtable<String, Integer> m_TagTable;
    /**
     * Holds the upper-cased tag IDs of items already Ok, each mapped to -1; firstLoad fills it and
     * clearScan removes entries.
     */
    private Hashtable<String, Integer> m_Foundtable;
    /**
     * Remembered across the camera scan so that onActivityResult knows which field receives the
     * scanned text.
     */
    private boolean isScanAssetId;
    /**
     * Number of items in the batch. The Pending tab shows allExpected minus allCorrect, so 10
     * expected and 3 found shows Pending 7 and Found 3.
     */
    public long allExpected = 0;
    /**
     * Number of items marked Ok, counting items already Ok when the batch was loaded.
     */
    public long allCorrect = 0;
    public long allCaptured = 0;
    /**
     * Reader type read from settings; only the value 5001 creates tslReader and mModel.
     */
    private int READER_TYPE;
    private TSLReader tslReader;
    private InventoryModel mModel;
    private TransferOutModel transferOutModel;
    /**
     * Static, so a newly built handler replaces the previous one; every message goes to
     * notifyHandler of the fragment that built the current handler.
     */
    private static WeakHandler<FrgTransferIn> mGenericModelHandler;
    /**
     * Read from settings and applied as the reader's output power once it is connected.
     */
    int powerLevel;

    SortDialog sort;
    /**
     * Two sort levels created by recovery and edited by mClickListener; reBind passes them to both
     * item queries.
     */
    List<SortLevel> levels;

    public static FrgTransferIn newInstance() {
        return new FrgTransferIn();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept for the fragment's lifetime and is used by every helper, including
        // the timer callbacks and the background tasks' post-execute steps.
        binding = FrgTransferInBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setPrerequisites();
        setReaderPrerequisites();
        setTabs();
        initModelHandler();
        setTslReader();
        setScanner();
        setBarcodeChangeListener();
        setOnClickListeners();

        // The batch is read off the UI thread; the lists are drawn in LoadData.onPostExecute.
        new LoadData().execute();
    }

    /**
     * Builds two tabs, Pending at index 0 and Found at index 1. setTabTitles and the tab listener
     * depend on this order.
     */
    private void setTabs() {
        binding.tabHost.setup();

        TabHost.TabSpec spec = binding.tabHost.newTabSpec("Pending");
        spec.setIndicator("Pending");
        spec.setContent(R.id.tabPending);

        TabHost.TabSpec spec2 = binding.tabHost.newTabSpec("Found");
        spec2.setIndicator("Found");
        spec2.setContent(R.id.tabFound);

        binding.tabHost.addTab(spec);
        binding.tabHost.addTab(spec2);

        // Each title is centred and allowed two lines, so that the formatted count fits under the
        // label.
        for (int i = 0; i < binding.tabHost.getTabWidget().getChildCount(); ++i) {
            binding.tabHost.getTabWidget().getChildAt(i).setBackground(getResources().getDrawable(R.drawable.tab_not_selected));
            View tv = binding.tabHost.getTabWidget().getChildTabViewAt(i);
            if (tv != null) {
                View txt = tv.findViewById(android.R.id.title);
                if (txt instanceof TextView) {
                    TextView tvTabTitle = (TextView) txt;
                    tvTabTitle.setGravity(Gravity.CENTER);
                    tvTabTitle.setSingleLine(false);
                    txt.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                    txt.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            }
        }
        // Starts on the Pending tab with only that tab drawn as selected.
        binding.tabHost.getTabWidget().setCurrentTab(0);
        binding.tabHost.getTabWidget().getChildAt(0).setBackground(getResources().getDrawable(R.drawable.tab_selected));
        binding.tabHost.getTabWidget().getChildAt(0).setFocusable(false);

        // On every tab change all tabs are reset to the unselected background and then the current
        // one is highlighted.
        binding.tabHost.setOnTabChangedListener(tabId -> {
            for (int i = 0; i < binding.tabHost.getTabWidget().getChildCount(); i++) {
                binding.tabHost.getTabWidget().getChildAt(i).setBackground(getResources().getDrawable(R.drawable.tab_not_selected));
            }
            binding.tabHost.getTabWidget().getChildAt(binding.tabHost.getCurrentTab()).setBackground(getResources().getDrawable(R.drawable.tab_selected));
        });
        setTabTitles();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The inventory model only exists for the TSL reader
        if (mModel != null) {
            mModel.setEnabled(isTslReaderConnected());
        }
        displayReaderState();
    }

    TextView lblFound, lblPending;

    /**
     * Stores a format string in each title's tag; reBind and notifyHandler fill in the count, so
     * "Found\n %1$d " with 3 found shows "Found" over "3".
     */
    private void setTabTitles() {
        lblPending = binding.tabHost.getTabWidget().getChildAt(0).findViewById(android.R.id.title);
        lblPending.setTag("Pending\n %1$d ");
        lblFound = binding.tabHost.getTabWidget().getChildAt(1).findViewById(android.R.id.title);
        lblFound.setTag("Found\n %1$d ");
    }

    /**
     * Wires the shared scanner widget. The RFID button opens RFIDSetup, the camera button scans
     * into the Tag ID field, and turning the switch on hides the manual barcode entry layout.
     */
    private void setScanner() {
        binding.scanner.setScannerTypeSwitchListener(context);
        binding.scanner.setScannerCallback(new Scanner.ScannerCallback() {
            @Override
            public void onScanRfidClicked() {
                Intent intent = new Intent(context, RFIDSetup.class);
                startActivity(intent);
            }

            @Override
            public void onScanCameraClicked() {
                scanBarcode(false);
            }

            @Override
            public void scannerTypeSwitchChangedListener(boolean isSwitchOn) {
                binding.layoutBarcode.setVisibility(isSwitchOn ? View.GONE : View.VISIBLE);
            }
        });
        // The RFID icon shows the connection state at setup time; displayReaderState refreshes it
        // later.
        setIvRfidByConnectivity();
    }

    private void setIvRfidByConnectivity() {
        binding.scanner.setIvRfidByConnectivity(isTslReaderConnected());
    }

    /**
     * One DatabaseHelper instance backs both the item repository and the batch repository.
     */
    private void setPrerequisites() {
        dbHelper = DatabaseHelper.getInstance(context);
        itemRepo = new HHTransferOutItemRepository(dbHelper);
        batchRepo = new HHTransferOutRepository(dbHelper);
    }

    /**
     * Both settings are parsed as integers, so a missing or non-numeric value throws here while
     * the view is being created.
     */
    private void setReaderPrerequisites() {
        READER_TYPE = Integer.parseInt(dbHelper.getValue(DatabaseHelper.SettingKey.RFIDReader));
        powerLevel = Integer.parseInt(dbHelper.getValue(DatabaseHelper.SettingKey.PowerLevel));
    }

    /**
     * Reuses the reader stored in sharedRespository.TSLDevice when it has a commander, pointing it
     * at this context; otherwise builds a new TSLReader. The InventoryModel singleton then
     * receives the reader's commander and the current handler, so its messages reach
     * notifyHandler.
     */
    private void setTslReader() {
        // Only reader type 5001 uses the TSL reader and its inventory model.
        if (READER_TYPE != 5001) {
            return;
        }

        // The ternary avoids dereferencing a shared device that has not been set.
        AsciiCommander tslCommander = sharedRespository.TSLDevice != null ? sharedRespository.TSLDevice.getCommander() : null;

        if (tslCommander == null) {
            tslReader = new TSLReader(context, false);
        } else {
            tslReader = sharedRespository.TSLDevice;
            tslReader.changeContext(context);
        }
        AsciiCommander commander = tslReader.getCommander();

        // Responders are added to the commander each time this screen is set up.
        commander.addResponder(new LoggerResponder());
        commander.addSynchronousResponder();

        initModelHandler();

        mModel = InventoryModel.getInstance();
        mModel.setCommander(tslReader.getCommander());

        mModel.setHandler(mGenericModelHandler);
    }

    /**
     * Every listed view routes its click to onClick, which switches on the view ID.
     */
    private void setOnClickListeners() {
        binding.ivTagIdScanner.setOnClickListener(this);
        binding.ivAssetIdScanner.setOnClickListener(this);

        binding.layoutSave.setOnClickListener(this);
        binding.layoutCancel.setOnClickListener(this);
        binding.layoutClear.setOnClickListener(this);
        binding.layoutSort.setOnClickListener(this);
    }


    /**
     * Gives both ID fields a two-second pause before processing. Each edit cancels the pending
     * timer in beforeTextChanged, and afterTextChanged schedules a new one, so only text left
     * unchanged for 2000 ms is processed. Clearing the field afterwards fires the watcher again,
     * and that later run reaches processRFID with empty text, which returns at once.
     */
    private void setBarcodeChangeListener() {
        binding.etTagId.addTextChangedListener(new TextWatcher() {
            // Each watcher has its own timer, so typing in one field does not cancel the other
            // field's pending run.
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
            public void afterTextChanged(Editable s) {
                // A fresh Timer is created because a cancelled java.util.Timer cannot schedule new
                // tasks.
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        ((ActivityTransferIn) context).runOnUiThread(() -> {
                            // Passing false looks the text up in the tag table; upper-casing
                            // matches the upper-cased keys built by firstLoad.
                            processRFID(true, binding.etTagId.getText().toString().toUpperCase(), false);
                            binding.etTagId.setText("");
                            reBind();
                            timer.cancel();
                            timer = null;
                        });
                    }
                }, 2000);
            }
        });
        binding.etAssetId.addTextChangedListener(new TextWatcher() {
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
            public void afterTextChanged(Editable s) {
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        ((ActivityTransferIn) context).runOnUiThread(() -> {
                            // Passing true looks the text up in the asset ID table instead of the
                            // tag table.
                            processRFID(true, binding.etAssetId.getText().toString().toUpperCase(), true);
                            binding.etAssetId.setText("");
                            reBind();
                            timer.cancel();
                            timer = null;
                        });
                    }
                }, 2000);
            }
        });
    }

    /**
     * The confirmation dialog only appears after checkInput passes; accepting it starts
     * UploadData.
     */
    private void onSave() {
        if (checkInput()) {
            DlgAsk dlgAsk = new DlgAsk(
                    getString(R.string.confirm),
                    "Are you sure you want to save?",
                    "Save", "Cancel",
                    () -> new UploadData().execute() // Yes
            );
            dlgAsk.show(getChildFragmentManager(), "SAVE");
        }
    }

    /**
     * Saving needs at least one found item; with none, the user is offered to cancel the whole
     * transfer instead. A checked receipt box also needs a printer ID in the settings.
     */
    private boolean checkInput() {
        if (allCorrect == 0) {
            askToCancel("No valid items scanned. Cancel this transfer?");
            return false;
        }
        if (binding.chkReceipt.isChecked() && dbHelper.getValue(DatabaseHelper.SettingKey.TransferPrinterId) == null) {
            Utils.showToast(context, "Select a printer from Transfer Setup");
            return false;
        }
        return true;
    }

    /**
     * Refreshes both tab counts and rebuilds both lists from the database, filtered by status and
     * ordered by the current sort levels. It does nothing until a batch and its item list are
     * loaded.
     */
    public void reBind() {
        if (transferOutModel == null || transferOutModel.transferOutItems == null) {
            return;
        }
        // With 10 expected and 4 correct, the labels read Pending 6 and Found 4.
        lblPending.setText(String.format(lblPending.getTag().toString(), allExpected - allCorrect));
        lblFound.setText(String.format(lblFound.getTag().toString(), allCorrect));

        // New adapters are created on every call, so each refresh shows the latest database state.
        List<TransferOutItemModel> pendings = itemRepo.selectByBatchId(transferOutModel.transferOutRowId, HHTransferOutItem.TRFOutStatus.NotValid, levels);
        AdapterRvTransferOutItem adapterPending = new AdapterRvTransferOutItem(context, pendings);
        binding.rvPending.setAdapter(adapterPending);


        List<TransferOutItemModel> found = itemRepo.selectByBatchId(transferOutModel.transferOutRowId, HHTransferOutItem.TRFOutStatus.Ok, levels);
        AdapterRvTransferOutItem adapterFound = new AdapterRvTransferOutItem(context, found);
        binding.rvFound.setAdapter(adapterFound);
    }

    /**
     * Matches one ID against the loaded batch. isScanned marks input that came from a field or a
     * barcode message; it enables the user toasts and the list refresh. A first match sets the
     * item to Ok, saves it and raises allCorrect. It then posts message 4000, which notifyHandler
     * uses to refresh the labels and, when isScanned is true, the lists.
     */
    public void processRFID(boolean isScanned, String id, boolean isAssetIdText) {

        Hashtable<String, Integer> table = m_TagTable;

        boolean containsKey;

        // Empty text, such as the run triggered by clearing a field, is ignored.
        if (id.equals("")) {
            return;
        }
        if (isScanned) {
            // Line breaks are stripped so that the text can equal a stored key.
            id = id.replace("\n", "");
        }
        if (isAssetIdText) {
            table = m_ItemTable;
            containsKey = table.containsKey(id);
        } else
            containsKey = m_TagTable.containsKey(id);

        if (containsKey) {

            // The stored value is the item's position in transferOutItems, as recorded by
            // firstLoad.
            int index = Integer.parseInt(String.valueOf(table.get(id)));

            // A stored -1 is treated as an already scanned entry.
            if (index == -1) {
                if (isScanned)
                    Utils.showToast(context, "This barcode has already been scanned");
                return;
            }
            TransferOutItemModel item = transferOutModel.transferOutItems.get(index);

            // A second scan of the same item ends here, leaving allCorrect unchanged.
            if (item.HasStatus(HHTransferOutItem.TRFOutStatus.Ok)) {
                if (isScanned)
                    Utils.showToast(context, "This barcode has already been scanned");
                return;
            }

            item.SetStatus(HHTransferOutItem.TRFOutStatus.Ok);
            itemRepo.Update(item);
            allCorrect += 1;

            // Both branches post message 4000. Only the non-Bluetooth branch also saves the batch
            // row, checks for completion and rebinds directly.
            if (sharedRespository.isBluetoothReader) {

                Message msg = mGenericModelHandler.obtainMessage(4000, isScanned);
                mGenericModelHandler.sendMessage(msg);

            } else {
                Message msg = mGenericModelHandler.obtainMessage(4000, isScanned);
                mGenericModelHandler.sendMessage(msg);

                batchRepo.Update(transferOutModel);
                // When the last expected item is found, the completion toast is shown and the
                // direct reBind is skipped; the queued 4000 message still updates the labels.
                if (checkBatchStatus())
                    return;

                if (isScanned)
                    reBind();
            }
        } else {
            if (isScanned) {
                // "%2s" pads to at least two characters, so neither label is changed by it.
                Utils.showToast(context, String.format("This %2s does not exist in this transfer", isAssetIdText ? "Asset ID" : "Tag ID"));
            }
        }
    }

    /**
     * Uses ZXing's fragment integrator so that the result returns to this fragment's
     * onActivityResult under IntentIntegrator.REQUEST_CODE.
     */
    private void scanBarcode(boolean isScanAssetId) {
        this.isScanAssetId = isScanAssetId;
        IntentIntegrator integrator = IntentIntegrator.forSupportFragment(this);
        integrator.initiateScan();
    }

    @Override
    public boolean isTslReaderConnected() {
        return tslReader != null && tslReader.isConnected();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivAssetIdScanner:
                scanBarcode(true);
                break;

            case R.id.ivTagIdScanner:
                scanBarcode(false);
                break;

            case R.id.layoutSave:
                onSave();
                break;

            case R.id.layoutCancel:
                askToCancel(getString(R.string.are_you_sure_you_want_to_cancel_this_transfer));
                break;
            case R.id.layoutClear:
                // Clearing is offered only when at least one item has been found; accepting it
                // runs ClearData.
                if (allCorrect == 0) {
                    Utils.showToast(context, "Nothing found to clear.");
                } else {
                    DlgAsk.newInstance(getString(R.string.clear), getString(R.string.clear_all_scanned_result), getString(R.string.clear), getString(R.string.cancel),new DlgAsk.OnResponseListener() {
                        @Override
                        public void onAccept() {
                            new ClearData().execute();
                        }
                    }).show(getChildFragmentManager(), "CLEAR");
                }
                break;

            case R.id.layoutSort:
                // The position of each column name here must match the indexes that mClickListener
                // maps back to columns.
                List<String> names = new ArrayList<>();
                names.add("HHTransferOutItem.ItemTypeName");
                names.add("HHTransferOutItem.LocationName");
                names.add("HHTransferOutItem.Description");

                sort = new SortDialog(names, levels, mClickListener);
                sort.create(context, binding.layoutSort);
                break;
        }
    }

    /**
     * Turns the sort dialog's answer into the two sort levels and then rebinds. params[0] picks
     * the first column (0 to 2) and params[1] is "0" for ascending, anything else descending.
     * params[2] and params[3] do the same for the second level, where "0" stores the literal
     * "SELECT". For example, ["1","1","0","0"] gives LocationName DESC, then SELECT ASC. An index
     * outside the listed values leaves that level's column unchanged.
     */
    OnHandleClickListener mClickListener = new OnHandleClickListener() {
        @Override
        public void handleItem(int itemId, List<String> params) {
            switch (itemId) {
                // Sort dialog result
                case 7000:
                    if (params.get(0).equals("0")) {
                        levels.get(0).Content = "HHTransferOutItem.ItemTypeName";
                    } else if (params.get(0).equals("1")) {
                        levels.get(0).Content = "HHTransferOutItem.LocationName";
                    } else if (params.get(0).equals("2")) {
                        levels.get(0).Content = "HHTransferOutItem.Description";
                    }
                    levels.get(0).Order = params.get(1).equals("0") ? " ASC " : " DESC ";

                    if (params.get(2).equals("0")) {
                        levels.get(1).Content = "SELECT";
                    } else if (params.get(2).equals("1")) {
                        levels.get(1).Content = "HHTransferOutItem.ItemTypeName";
                    } else if (params.get(2).equals("2")) {
                        levels.get(1).Content = "HHTransferOutItem.LocationName";
                    } else if (params.get(2).equals("3")) {
                        levels.get(1).Content = "HHTransferOutItem.Description";
                    }
                    levels.get(1).Order = params.get(3).equals("0") ? " ASC " : " DESC ";
                    reBind();
                    break;
            }
        }
    };

    /**
     * Accepting removes the batch and its items from the local database and closes the host
     * activity; the other button only dismisses the dialog.
     */
    private void askToCancel(String message) {
        DlgAsk.newInstance(
                getString(R.string.confirm),
                message,
                getString(R.string.cancel_transfer),
                getString(R.string.continue_),
                new DlgAsk.OnResponseListener() {
                    @Override
                    public void onAccept() {
                        deleteBatch();
                        ((ActivityTransferIn) context).finish();
                    }
                }
        ).show(getChildFragmentManager(), "CANCEL");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case 1:
            case 2:
            case 3: {
                /* Rfid bluetooth and connect requests */
                ATRfidManager.onActivityResult(requestCode, resultCode, intent);

                // Only requests 2 and 3 lead to a connection attempt, so only they show the
                // connecting toast on success.
                if (requestCode == 2 || requestCode == 3) {
                    if (resultCode == Activity.RESULT_OK) {
                        Toast.makeText(context, "Connecting...", Toast.LENGTH_LONG).show();
                    }
                }

                break;
            }
            case 10: {
                // When the request to connect device returns
                if (resultCode == Activity.RESULT_OK) {
                    tslReader.connectToDevice(intent, true);
                }
                break;
            }
            case 20: {
                // When the request to connect device returns
                if (resultCode == Activity.RESULT_OK) {
                    tslReader.connectToDevice(intent, false);
                }
                break;
            }
            case 30: {
                // When the enable bluetooth returns
                if (resultCode != Activity.RESULT_OK) {
                    // User did not enable Bluetooth or an error occurred
                    tslReader.bluetoothNotAvailableError("Bluetooth was not enabled\nApplication Quitting...");
                }
                break;
            }
            case IntentIntegrator.REQUEST_CODE:
                IntentResult barcodeResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
                if (barcodeResult != null) {
                    String data = barcodeResult.getContents();
                    if (data != null) {
                        if (isScanAssetId) {
                            binding.etAssetId.setText(data);
                            // Moves the cursor to the end of the inserted text.
                            binding.etAssetId.setSelection(binding.etAssetId.getText().length());
                        } else {
                            binding.etTagId.setText(data);
                            binding.etTagId.setSelection(binding.etTagId.getText().length());
                        }
                    }
                } else {
                    Toast.makeText(context, "No scan data received!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Builds a new static handler bound to this fragment; each message is forwarded to
     * notifyHandler as its what code and object.
     */
    private void initModelHandler() {
        mGenericModelHandler = new WeakHandler<FrgTransferIn>(this) {
            @Override
            public void handleMessage(Message msg, FrgTransferIn owner) {
                notifyHandler(msg.what, msg.obj);
            }
        };
    }

    /**
     * Only applies to reader type 5001. When the commander is connected, it applies powerLevel,
     * pushes the configuration to the reader and stores the reader in sharedRespository.TSLDevice,
     * which setTslReader reuses on later screens. In every case the RFID icon is then refreshed.
     */
    private void displayReaderState() {
        boolean isConnected = false;
        if (READER_TYPE == 5001) {
            if (tslReader.getCommander().isConnected()) {
                String deviceName = tslReader.getCommander().getConnectedDeviceName();
            }
            if (tslReader.getCommander().isConnected()) {
                isConnected = true;
                mModel.getCommand().setOutputPower(powerLevel);
                mModel.updateConfiguration();
            }
        }
        if (isConnected) {
            sharedRespository.TSLDevice = tslReader;
        }
        setIvRfidByConnectivity();
    }

    /**
     * Code 2 carries reader text. Only text starting with "BC:" is used: the prefix is removed and
     * the rest is matched against the asset ID table when the asset field has focus, otherwise
     * against the tag table, so "BC:AB12" is matched as "AB12". Code 3 shows a status message and
     * rereads the reader state. Code 4000 is posted by processRFID with a Boolean. Cast failures
     * in each case are ignored.
     */
    void notifyHandler(int what, Object msg) {
        switch (what) {
            case 2:
                try {
                    String oString = (String) msg;
                    if (oString.startsWith("BC:")) {
                        oString = oString.substring(3);
                        // The text is not upper-cased on this path, unlike text coming from the
                        // fields.
                        processRFID(true, oString, binding.etAssetId.hasFocus());
                    }
                } catch (Exception ex) {
                }
                break;

            case 3:
                try {
                    String oString = (String) msg;
                    Toast.makeText(context, oString, Toast.LENGTH_SHORT).show();
                    displayReaderState();
                } catch (Exception ex) {
                }
                break;

            case 4000:
                try {
                    boolean isReceived = (boolean) msg;
                    if (isReceived)
                        reBind();

                    lblPending.setText(String.format(lblPending.getTag().toString(), allExpected - allCorrect));
                    lblFound.setText(String.format(lblFound.getTag().toString(), allCorrect));
                } catch (Exception ex) {
                }
                break;
        }
    }

    /**
     * Returns true and prompts the user to submit once every expected item is found, for example 5
     * of 5.
     */
    public boolean checkBatchStatus() {
        try {
            if (allExpected == allCorrect) {

                Utils.showToast(context, "All " + getString(R.string.buildname) + "s have been Scanned.\nPlease Submit.");
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Runs on a background thread from LoadData and ClearData. It resets sorting to ItemTypeName,
     * loads the batch returned by SelectByIsTransferOutScan2(false) together with a fresh item
     * list, and rebuilds the lookup state. If no batch is returned, transferOutModel keeps its
     * earlier value, which stays null on first load, so reBind draws nothing.
     */
    void recovery() {

        // Because recovery also runs after a clear, any sort chosen by the user returns to the
        // default then.
        this.levels = Utils.initSort("HHTransferOutItem.ItemTypeName");

        TransferOutModel batches = batchRepo.SelectByIsTransferOutScan2(false);
        if (batches != null) {
            this.transferOutModel = batches;
            this.transferOutModel.transferOutItems = new ArrayList<>();
            List<TransferOutItemModel> items = itemRepo.SelectByTransferOutRowId2(this.transferOutModel.transferOutRowId);

            if (items != null && items.size() != 0)
                this.transferOutModel.transferOutItems.addAll(items);
        }
        firstLoad();
    }

    /**
     * Rebuilds the lookup tables and counters from the loaded items, using each item's list
     * position as its index. For example, item 0 with tag "t1" already Ok and item 1 with tag "T2"
     * give tag keys T1 to 0 and T2 to 1, allExpected 2 and allCorrect 1.
     */
    void firstLoad() {
        if (this.transferOutModel == null) {
            return;
        }
        m_ItemTable = new Hashtable<>();
        m_TagTable = new Hashtable<>();
        m_Foundtable = new Hashtable<>();

        int index = 0;

        allCorrect = 0;
        allCaptured = 0;
        allExpected = 0;

        if (this.transferOutModel.transferOutItems != null) {
            for (TransferOutItemModel item : this.transferOutModel.transferOutItems) {

                allExpected += 1;

                // Null or blank IDs are never stored, so empty input cannot match an item.
                if (item.itemId != null && !item.itemId.isEmpty())
                    if (!m_ItemTable.containsKey(item.itemId.toUpperCase())) {
                        m_ItemTable.put(item.itemId.toUpperCase(), index);
                    }

                if (item.tagId != null && !item.tagId.isEmpty())
                    if (!m_TagTable.containsKey(item.tagId.toUpperCase())) {
                        m_TagTable.put(item.tagId.toUpperCase(), index);
                    }

                // Items already Ok in the database count as found, so reopening the screen keeps
                // earlier progress.
                if (item.HasStatus(HHTransferOutItem.TRFOutStatus.Ok)) {
                    if (item.tagId != null)
                        m_Foundtable.put(item.tagId.toUpperCase(), -1);
                    allCorrect += 1;
                }
                index++;
            }
        }

        System.gc();
    }

    /**
     * Sets every Ok item back to Pending in memory, writes the whole item list with Pending
     * status, saves the batch row and zeroes the counters. ClearData follows it with recovery so
     * that the tables and counters are rebuilt from the database.
     */
    public void clearScan() {

        for (TransferOutItemModel item : this.transferOutModel.transferOutItems) {
            if (item.HasStatus(HHTransferOutItem.TRFOutStatus.Ok)) {
                if (item.tagId != null)
                    m_Foundtable.remove(item.tagId.toUpperCase());
                item.SetStatus(HHTransferOutItem.TRFOutStatus.Pending);
            }
        }
        itemRepo.updateStatus(this.transferOutModel.transferOutItems, HHTransferOutItem.TRFOutStatus.Pending);
        batchRepo.Update(this.transferOutModel);
        allCorrect = 0;
        allCaptured = 0;
    }

    /**
     * Does nothing without a loaded batch. Item rows are removed only when an item list exists;
     * the batch row is removed in either case.
     */
    void deleteBatch() {
        if (this.transferOutModel == null) {
            return;
        }
        if (this.transferOutModel.transferOutItems != null) {
            itemRepo.DeleteByTransferOutRowId(this.transferOutModel.transferOutRowId);
        }

        batchRepo.DeleteByTransferOutRowId(this.transferOutModel.transferOutRowId);
    }

    /**
     * Shows a modal loading dialog that cannot be cancelled while recovery reads the database. The
     * lists are then drawn on the UI thread before the dialog closes.
     */
    private class LoadData extends AsyncTask<Void, Void, Void> {
        private final CustomAlertDialog dialog = new CustomAlertDialog(context, 5);

        @Override
        protected void onPreExecute() {
            dialog.setTitleText("Loading");
            dialog.setContentText("Please wait...");
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected void onPostExecute(Void unused) {
            reBind();
            if (dialog.isShowing()) dialog.dismiss();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            recovery();
            return null;
        }
    }

    /**
     * Uploads the found items. result stays 0 unless the server answers with RESPONSE_OK, which
     * sets it to 1, and onPostExecute treats 1 or 2 as success. serverStatus holds the message
     * shown otherwise.
     */
    private class UploadData extends AsyncTask<Void, Integer, Void> {
        private final CustomAlertDialog dialog = new CustomAlertDialog(context, 5);


        String serverStatus;
        int result = 0;

        @Override
        protected void onPreExecute() {
            dialog.setTitleText("Loading");
            dialog.setContentText("Please wait...");
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected void onPostExecute(Void unused) {
            if (result == 1 || result == 2) {
                // The receipt dialog opens before the batch is deleted and the activity finishes;
                // it runs after doInBackground has stored PrintRowId.
                if (binding.chkReceipt.isChecked()) {
                    new PrintReceipt(context, "transferIn").ShowDialog();
                }

                deleteBatch();
                Utils.showToast(context, "Transfer in finished successfully");
                ((ActivityTransferIn) context).finish();
            } else {
                Utils.showToast(context, serverStatus);
            }
            if (dialog.isShowing()) dialog.dismiss();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            try {
                // Upload goes ahead when Wi-Fi is connected or mobile data is available; otherwise
                // it ends with the no-connection message.
                ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobileInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (networkInfo.isConnected() || (mobileInfo != null && mobileInfo.isAvailable())) {
                    serverStatus = "";
                } else {
                    serverStatus = getString(R.string.no_internet_connection);
                    return null;
                }
                // Progress code 1 switches the dialog text to Uploading.
                publishProgress(1);


                WebService ws = new WebService(context, dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL) + "/api/TransferOutIn/TransferIn/");

                TransferInRequestFinalStep upload = new TransferInRequestFinalStep();

                // The request carries a zero selectedTransferInRowId, the batch row ID and the row
                // IDs of the found items only.
                upload.selectedTransferInRowId = 0L;
                upload.transferOutRowId = (long) transferOutModel.transferOutRowId;
                upload.itemRowIds = new ArrayList<>();
                for (TransferOutItemModel item : transferOutModel.transferOutItems) {
                    // Status 2: found
                    if (item.status == 2) {
                        upload.itemRowIds.add((long) item.itemRowId);
                    }
                }
                // Send data to the web service
                String serverResponse = ws.webInvoke("POST", upload);


                // Known error strings are mapped to readable messages before any attempt to parse
                // JSON.
                if (serverResponse.contains("File or directory not found")) {
                    serverStatus = getString(R.string.no_server_communication);
                    return null;
                }

                if (serverResponse.equals("")) {
                    serverStatus = getString(R.string.no_server_communication);
                    return null;
                }
                if (serverResponse.equals("InvalidHHID")) {
                    serverStatus = getString(R.string.invalid_hhid);
                    return null;
                }
                if (serverResponse.equals("AccessDenied")) {
                    serverStatus = getString(R.string.access_denied);
                    return null;
                }

                HHTransferOut response = null;
                try {
                    // Dates in the reply are read with the project's own Date deserializer.
                    Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new Utils.JsonDateDeserializer()).create();

                    response = gson.fromJson(serverResponse, new TypeToken<HHTransferOut>() {
                    }.getType());
                } catch (Exception e) {
                    serverStatus = getString(R.string.invalid_server_response);
                    return null;
                }
                if (response == null) {
                    serverStatus = getString(R.string.no_server_communication);
                    return null;
                }

                // Any other status leaves result at 0, so onPostExecute shows serverStatus, which
                // on this path still holds the empty string set by the network check.
                if (response.status == Constants.RESPONSE_OK) {
                    serverStatus = response.message;
                    // The transfer-in row ID is saved in the settings before the receipt dialog is
                    // opened in onPostExecute.
                    dbHelper.setValue(DatabaseHelper.SettingKey.PrintRowId, String.valueOf(response.transferInRowId));
                    result = 1;
                }
                System.gc();
            } catch (Exception ex) {
                // Any exception, including a failed network lookup, is reported as an invalid
                // server response.
                serverStatus = getString(R.string.invalid_server_response);
            }

            return null;
        }

        /**
         * Code 1 shows a plain uploading message. Code 2 expects a done count and a total, so (2,
         * 3, 10) shows "3 of 10 items".
         */
        @Override
        public void onProgressUpdate(Integer... progress) {
            if (progress[0] == 1) {
                dialog.setTitleText("Uploading");
                dialog.setContentText("Please wait...");
            } else if (progress[0] == 2) {
                dialog.setTitleText("Uploading");
                dialog.setContentText(progress[1].toString() + " of " + progress[2].toString() + " items");
            }
        }
    }

    /**
     * Runs clearScan and then recovery off the UI thread, so the counters and tables match the
     * database again. It reports success, or the exception text if either step throws, then
     * rebinds on the UI thread.
     */
    private class ClearData extends AsyncTask<Void, Integer, Void> {

        private final CustomAlertDialog dialog = new CustomAlertDialog(context, 5);

        String serverStatus;

        @Override
        protected void onPreExecute() {
            dialog.setTitleText("Loading...");
            dialog.setContentText("Clearing Scanned Results");
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected void onPostExecute(Void unused) {
            // serverStatus is always set in doInBackground, either to the success text or to the
            // exception text.
            Utils.showToast(context, serverStatus);
            if (serverStatus.equals("Scanned results cleared successfully")) {
            }
            reBind();

            if (dialog.isShowing()) dialog.dismiss();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                serverStatus = "";

                clearScan();
                recovery();
                serverStatus = "Scanned results cleared successfully";
            } catch (Exception ex) {
                ex.printStackTrace();
                serverStatus = ex.toString();
            }
            return null;
        }
    }

}
