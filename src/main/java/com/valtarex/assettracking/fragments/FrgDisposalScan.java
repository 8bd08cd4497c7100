/*
 * Collects asset ids and RFID tag ids for a disposal request from three sources: text typed or
 * wedge-scanned into two input fields, camera barcode scans, and an RFID reader whose messages
 * arrive through a static handler. Each accepted reading is checked for duplicates, added to the
 * scanned list and written back into the disposal criteria kept in shared preferences, so the list
 * and the print-receipt flag outlast the screen. Pressing Next sends the asset and tag ids through
 * the view model. A successful reply replaces this screen with the validation parent, whose
 * deletion callbacks remove items from the same list. Settings and the reader are prepared before
 * saved criteria are restored and the scanner widget is wired.
 */
package com.valtarex.assettracking.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.valtarex.activity.ActivityAssetDisposal;
import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.assettracking.RFIDSetup;
import com.valtarex.assettracking.databinding.FrgDisposalScanBinding;
import com.valtarex.components.Scanner;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.SharedPref;
import com.valtarex.helper.Constants;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.helper.PermissionHelper;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.DisposalItem;
import com.valtarex.models.DisposalItemValidCategory;
import com.valtarex.models.InventoryModel;
import com.valtarex.models.ScanContent;
import com.valtarex.models.TSLReader;
import com.valtarex.models.request.RequestDisposalProcess;
import com.valtarex.models.request.RequestDispose;
import com.valtarex.models.response.DisposalProcessResponse;
import com.valtarex.sync.sharedRespository;
import com.valtarex.viewmodel.VmDisposalScan;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.uk.tsl.rfid.WeakHandler;
import com.uk.tsl.rfid.asciiprotocol.AsciiCommander;
import com.uk.tsl.rfid.asciiprotocol.responders.LoggerResponder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Also tells the scanner widget whether the RFID reader is connected, through
 * isTslReaderConnected.
 */
public class FrgDisposalScan extends Fragment implements View.OnClickListener, Scanner.TslConnectionChecker {

    /**
     * Static so the reader model can post to it. initModelHandler rebuilds it on every view
     * creation and must run before initReader hands it to the model.
     */
    private static WeakHandler<FrgDisposalScan> genericModelHandler;
    private FrgDisposalScanBinding binding;
    private Context context;
    private VmDisposalScan viewModel;
    private DatabaseHelper dbHelper;
    private CustomAlertDialog dlgLoading;
    /**
     * Readings in scan order; type 1 marks an asset id and type 2 a tag id. After a restore it is
     * the same list object that request holds.
     */
    private List<ScanContent> scanned;
    private boolean scanMode = true;
    private TSLReader tslReader;
    private InventoryModel mModel;
    /**
     * Only the value 5001 sets up and checks an RFID reader; any other value leaves tslReader and
     * mModel null.
     */
    private int readerType;
    private int powerLevel;
    /**
     * Records which camera scan was started, so analyzeScanResult knows which field gets the
     * result.
     */
    private int lastScanned;
    /**
     * Disposal criteria loaded from shared preferences; updateRequest writes back every change to
     * the scanned list or the print flag.
     */
    private RequestDispose request;

    public FrgDisposalScan() {
    }

    public static FrgDisposalScan newInstance() {
        return new FrgDisposalScan();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FrgDisposalScanBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: setPrerequisites loads request and the reader before setParameters
        // restores from request and setScanner asks whether the reader is connected.
        initViewModel();
        setPrerequisites();
        setOnClickListeners();
        setTextWatchers();
        setCheckedChangeListener();
        // Runs after setCheckedChangeListener, so restoring the checkbox fires its listener, which
        // saves the same flag again.
        setParameters();
        setScanner();
    }

    private void setScanner() {
        binding.scanner.setScannerTypeSwitchListener(context);
        binding.scanner.setScannerCallback(new Scanner.ScannerCallback() {
            @Override
            public void onScanRfidClicked() {
                navigateToRfidSetup();
            }

            @Override
            public void onScanCameraClicked() {
                scanAssetId();
            }

            @Override
            public void scannerTypeSwitchChangedListener(boolean cameraType) {
                // The manual entry fields are hidden while camera mode is selected.
                binding.layoutScan.setVisibility(cameraType ? View.GONE : View.VISIBLE);
            }
        });
        setIvRfidByConnectivity();
    }

    private void setParameters() {
        if (request != null) {
            if (!Helper.isNullOrEmpty(request.getScanContents())) {
                // The restored list becomes the live list, so later edits work on the same object
                // that request holds.
                scanned = request.getScanContents();
                setTvScanned();
            }
            binding.checkBoxPrint.setChecked(request.isPrintReceipt());
        }
    }

    private void setIvRfidByConnectivity() {
        binding.scanner.setIvRfidByConnectivity(isTslReaderConnected());
    }

    private void updateRequest() {
        SharedPref.setRequestDisposalCriteria(request, context);
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(VmDisposalScan.class);
        viewModel.getResponseProcess().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse response) {
                // Every response, successful or not, closes the loading dialog shown when Next was
                // pressed.
                showDlgLoading(false);
                // Three outcomes: a transport failure gives a server error toast, a reply flagged
                // unsuccessful shows its own message, and a successful reply opens the validation
                // screen.
                if (response.isSuccessful()) {
                    DisposalProcessResponse responseObject = (DisposalProcessResponse) response.getResponse();
                    if (responseObject.isSuccessful()) {
                        List<DisposalItem> assets = responseObject.getData();

                        FrgDisposalValidationParent frgValidation = FrgDisposalValidationParent.newInstance();
                        frgValidation.setAssets(assets);
                        // Keeps the scanned list and the saved criteria in step when the user
                        // removes results on the validation screen.
                        frgValidation.setItemDeletionListener(new FrgDisposalValidationParent.OnItemDeletionListener() {
                            @Override
                            public void onClearAll() {
                                clearInput();
                            }

                            @Override
                            public void onClearCategory(DisposalItemValidCategory itemCategory) {
                                // Removes the category's items one at a time through onClearItem,
                                // so any item not in the list is skipped.
                                for (int xy = 0; xy < itemCategory.getItems().size(); xy++) {
                                    onClearItem(itemCategory.getItems().get(xy).getItemId(), itemCategory.getItems().get(xy).getTagId());
                                }
                            }

                            @Override
                            public void onClearItem(String assetId, String tagId) {
                                // The lookup by asset id and tag id returns -1 when no reading
                                // matches, and then nothing changes.
                                int xy = DataHelper.getScannedContentPosition(scanned, assetId, tagId);
                                if (xy != -1) {
                                    scanned.remove(xy);
                                    setTvScanned();
                                    request.setScanContents(scanned);
                                    updateRequest();
                                }
                            }
                        });

                        ((ActivityAssetDisposal) context).setFragment(frgValidation,
                                getString(R.string.asset_disposal_title),
                                "https://wiki.example/wiki_workforce/mediawiki-1.34.1/index.php/Asset_mobile#How_to_Perform_the_Asset_Disposal_on_the_Mobile_Device");
                    } else {
                        Utils.showToast(context, responseObject.getMessage());
                    }
                } else {
                    Utils.showToast(context, getString(R.string.server_error));
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Cleared so that delayed timer callbacks can tell the view is gone and leave it alone.
        binding = null;
        super.onDestroyView();
    }

    private void setPrerequisites() {
        // Starts empty; setParameters later swaps in saved readings if there are any.
        scanned = new ArrayList<>();
        request = SharedPref.getRequestDisposalCriteria(context);
        // Settings are read only while dbHelper is still unset, so this fragment instance keeps
        // them when its view is re-created.
        if (dbHelper == null) {
            dbHelper = DatabaseHelper.getInstance(context);
            // Boolean.parseBoolean gives false for anything but "true" in any letter case, while
            // Integer.parseInt throws on a non-numeric stored value.
            scanMode = Boolean.parseBoolean(dbHelper.getValue(DatabaseHelper.SettingKey.ScanMode));
            readerType = Integer.parseInt(dbHelper.getValue(DatabaseHelper.SettingKey.RFIDReader));
            powerLevel = Integer.parseInt(dbHelper.getValue(DatabaseHelper.SettingKey.PowerLevel));
        }
        // The handler must exist before initReader passes it to the inventory model.
        initModelHandler();
        initReader();
    }

    private void setCheckedChangeListener() {
        binding.checkBoxPrint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                request.setPrintReceipt(isChecked);
                updateRequest();
            }
        });
    }

    private void setTextWatchers() {
        binding.etAssetId.addTextChangedListener(new TextWatcher() {
            // Each field has its own timer, and beforeTextChanged cancels it on every edit, so a
            // reading is taken only after the input has been still for two seconds.
            private Timer timer = new Timer();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (timer != null) {
                    timer.cancel();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field after a reading calls this watcher again with empty text,
                // which this check ignores.
                if (!s.toString().isEmpty()) {
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            ((ActivityAssetDisposal) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // to avoid null pointer exception
                                    if (binding != null) {
                                        // Strips newlines, so "A1234\n" from a scanner that ends
                                        // with Enter becomes asset id "A1234" of type 1.
                                        String assetId = binding.etAssetId.getText().toString().replace("\n", "");
                                        ScanContent reading = new ScanContent(assetId, 1);
                                        addScanned(reading);
                                        binding.etAssetId.setText("");
                                    }
                                    // Ends this timer's thread after its single run.
                                    timer.cancel();
                                }
                            });
                        }
                    }, 2000L);
                }
            }
        });
        // Same two-second delay as the asset field, but these readings get type 2, for tag ids.
        binding.etTagId.addTextChangedListener(new TextWatcher() {
            private Timer timer = new Timer();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (timer != null) {
                    timer.cancel();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().isEmpty()) {
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            ((ActivityAssetDisposal) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // to avoid null pointer exception
                                    if (binding != null) {
                                        String tagId = binding.etTagId.getText().toString().replace("\n", "");
                                        ScanContent reading = new ScanContent(tagId, 2);
                                        addScanned(reading);
                                        binding.etTagId.setText("");
                                    }
                                    timer.cancel();
                                }
                            });
                        }
                    }, 2000L);
                }
            }
        });
    }

    private boolean checkInput() {
        // Stops Next with a toast when nothing has been scanned.
        if (scanned.size() == 0) {
            Utils.showToast(context, getString(R.string.please_scan_some_assets));
            return false;
        }
        return true;
    }

    private void addScanned(ScanContent reading) {
        // Each accepted reading is saved at once, so the saved criteria match the list.
        if (allowAddScanResult(reading)) {
            scanned.add(reading);
            setTvScanned();
            request.setScanContents(scanned);
            updateRequest();
        }
    }

    private boolean allowAddScanResult(ScanContent reading) {
        // A reading counts as a duplicate only if both content and type match, so "X1" as an asset
        // id and "X1" as a tag id can both be kept.
        for (int xy = 0; xy < scanned.size(); xy++) {
            if (scanned.get(xy).getContent().equals(reading.getContent()) &&
                    scanned.get(xy).getType() == reading.getType()) {
                if (reading.getType() == 1) {
                    Utils.showToast(context, getString(R.string.this_asset_id_has_already_been_scanned));
                } else {
                    Utils.showToast(context, getString(R.string.this_tag_id_has_already_been_scanned));
                }
                return false;
            }
        }
        return true;
    }

    private void setTvScanned() {
        // With zero readings a prompt shows and the list button hides. One reading shows "1\n"
        // with the singular label, and three show "3\n" with the plural label.
        if (scanned.size() == 0) {
            binding.tvScanned.setText(getString(R.string.please_scan_assets));
            binding.btnViewScanned.setVisibility(View.GONE);
        } else if (scanned.size() == 1) {
            binding.tvScanned.setText(String.format(Locale.US, "%d\n%s", scanned.size(), getString(R.string.asset_scanned)));
            binding.btnViewScanned.setVisibility(View.VISIBLE);
        } else {
            binding.tvScanned.setText(String.format(Locale.US, "%d\n%s", scanned.size(), getString(R.string.assets_scanned)));
            binding.btnViewScanned.setVisibility(View.VISIBLE);
        }
    }

    private void setOnClickListeners() {
        binding.ivScanAssetId.setOnClickListener(this);
        binding.ivScanTagId.setOnClickListener(this);
        binding.btnViewScanned.setOnClickListener(this);
        binding.layoutClear.setOnClickListener(this);
        binding.layoutNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnViewScanned:
                // The bottom dialog gets the current list; its save callback replaces the list
                // with the edited one and saves it.
                BtmDlgScanned.newInstance(scanned, new BtmDlgScanned.OnActionListener() {
                    @Override
                    public void onSaved(List<ScanContent> scanContents) {
                        scanned = scanContents;
                        setTvScanned();
                        request.setScanContents(scanned);
                        updateRequest();
                    }
                }).show(getChildFragmentManager(), "SCANNED");
                break;

            case R.id.ivScanAssetId:
                scanAssetId();
                break;

            case R.id.ivScanTagId:
                lastScanned = Constants.REQUEST_CODE_SCAN_TAG_ID;
                // The camera result comes back through onActivityResult, where lastScanned picks
                // the field.
                PermissionHelper.checkCameraPermissionAndScan(context, this);
                break;

            case R.id.layoutClear:
                // The list is cleared only after the user confirms.
                DlgAsk.newInstance(getString(R.string.confirm),
                        getString(R.string.are_you_sure_you_want_to_clear_scanned_tags),
                        getString(R.string.clear),
                        getString(R.string.cancel),
                        new DlgAsk.OnResponseListener() {
                            @Override
                            public void onAccept() {
                                clearInput();
                            }
                        }).show(getChildFragmentManager(), "CLEAR");
                break;

            case R.id.layoutNext:
                if (checkInput()) {
                    // This local request hides the field of the same name, so the saved criteria
                    // stay unchanged; scanned is split into tag ids and asset ids for the server.
                    RequestDisposalProcess request = new RequestDisposalProcess();
                    request.setTagIds(DataHelper.getScannedTagIds(scanned));
                    request.setItemIds(DataHelper.getScannedAssetIds(scanned));
                    showDlgLoading(true);
                    // The reply arrives at the observer set up in initViewModel.
                    viewModel.repoProcess(request, context);
                }
                break;
        }
    }

    private void scanAssetId() {
        lastScanned = Constants.REQUEST_CODE_SCAN_ASSET_ID;
        PermissionHelper.checkCameraPermissionAndScan(context, this);
    }

    private void clearInput() {
        scanned.clear();
        setTvScanned();
        request.setScanContents(scanned);
        updateRequest();
    }

    private void showDlgLoading(boolean show) {
        if (show) {
            // A new dialog is built for each show, and hiding dismisses only the latest one stored
            // in dlgLoading.
            dlgLoading = new CustomAlertDialog(context, 5);
            dlgLoading.setTitleText(getString(R.string.connecting_to_server));
            dlgLoading.setContentText(getString(R.string.please_wait));
            dlgLoading.setCancelable(false);
            if (!dlgLoading.isShowing()) dlgLoading.show();
        } else {
            Helper.logDebug("BtmDlgAttachments", "inside show dlg loading false, is null?" + (dlgLoading == null));
            if (dlgLoading != null) {
                dlgLoading.dismiss();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Helper.logDebug("FrgDisposalScan", "inside on activity result");
        if (data != null)
            Helper.logDebug("FrgDisposalScan", "inside on activity result data, " + data.toString());
        analyzeScanResult(requestCode, resultCode, data);
    }

    private void analyzeScanResult(int requestCode, int resultCode, Intent data) {
        if (data != null && resultCode == Activity.RESULT_OK) {
            // Returns null when the request code does not belong to the barcode integrator, so
            // unrelated results are ignored.
            IntentResult scan = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (scan != null) {
                String contents = scan.getContents();
                // Null contents means the camera scan ended without data.
                if (contents != null) {
                    if (lastScanned == Constants.REQUEST_CODE_SCAN_ASSET_ID) {
                        Helper.setScanResult(binding.etAssetId, contents);
                    } else if (lastScanned == Constants.REQUEST_CODE_SCAN_TAG_ID) {
                        Helper.setScanResult(binding.etTagId, contents);
                    }
                } else {
                    Utils.showToast(context, context.getString(R.string.no_scan_data_received));
                }
            }
        }
    }

    /**
     * Message code 3 carries a reader status text and code 2 carries a line read from the reader.
     * Any exception, such as a payload of the wrong type, is caught and logged.
     */
    private void notifyHandler(final int what, Object message) {
        try {
            switch (what) {
                case 3:
                    Utils.showToast(context, (String) message);
                    displayReaderState();
                    break;

                case 2:
                    String barcode = (String) message;
                    // Lines starting with "ER:" are ignored. "BC:" lines are barcodes with the
                    // prefix removed, so "BC:AB12" gives "AB12".
                    if (!barcode.startsWith("ER:")) {
                        if (barcode.startsWith("Battery:")) {
                            Integer.valueOf(barcode.substring(barcode.indexOf(":") + 1));
                        } else if (barcode.startsWith("BC:")) {
                            ScanContent reading = new ScanContent(barcode.substring(3),
                                    binding.etAssetId.hasFocus() ? 1 : 2);
                            addScanned(reading);
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            Helper.logDebug("ActivityAssetEnquiry", "inside exception, e is " + e.getMessage());
        }
    }

    private void displayReaderState() {
        boolean connected = false;
        // Only reader type 5001 is checked; for any other type connected stays false and the RFID
        // icon shows disconnected.
        switch (readerType) {
            case 5001:
                AsciiCommander commander = tslReader.getCommander();
                if (commander.isConnected()) {
                    commander.getConnectedDeviceName();
                }
                connected = commander.isConnected();
                if (connected) {
                    // Each time the reader is found connected, the configured power level is
                    // applied and the configuration is updated.
                    mModel.getCommand().setOutputPower(powerLevel);
                    mModel.updateConfiguration();
                }
                break;
        }

        if (connected) {
            // Publishing the connected reader lets initReader, here and on other screens, reuse
            // it.
            sharedRespository.TSLDevice = tslReader;
        }
        setIvRfidByConnectivity();
    }

    private void initReader() {
        switch (readerType) {
            // Reuses the reader shared by other screens when its commander responds, otherwise
            // creates a new one.
            case 5001:
                AsciiCommander commander = null;
                if (sharedRespository.TSLDevice != null)
                    commander = sharedRespository.TSLDevice.getCommander();

                // reuse the shared reader only if its commander is usable
                try {
                    // With no shared device the commander is null and this call throws, so a
                    // missing commander and an unusable one both end as null.
                    commander.isConnected();
                } catch (Exception ex) {
                    commander = null;
                }

                if (commander == null) {
                    tslReader = new TSLReader(context, false);
                } else {
                    tslReader = sharedRespository.TSLDevice;
                    // The shared reader is rebound to this screen's context.
                    tslReader.changeContext(context);
                }

                commander = tslReader.getCommander();

                if (commander != null) {
                    // Adds a logging responder and the synchronous responder to the commander in
                    // use.
                    commander.addResponder(new LoggerResponder());
                    commander.addSynchronousResponder();
                }

                // The inventory model is a single instance; pointing it at this commander and
                // handler sends reader events to this fragment.
                mModel = InventoryModel.getInstance();
                mModel.setCommander(tslReader.getCommander());
                mModel.setHandler(genericModelHandler);
                break;
        }
    }

    private void initModelHandler() {
        genericModelHandler = new WeakHandler<FrgDisposalScan>(this) {
            @Override
            public void handleMessage(Message msg, FrgDisposalScan ref) {
                // Forwards each message's code and payload to notifyHandler.
                FrgDisposalScan.this.notifyHandler(msg.what, msg.obj);
            }
        };
    }

    @Override
    public void onResume() {
        if (mModel != null) {
            // Reader events are enabled only while the reader is connected.
            mModel.setEnabled(isTslReaderConnected());
        }
        // Refreshes the connection state and the RFID icon when the user returns, for example from
        // the RFID setup screen.
        displayReaderState();
        super.onResume();
    }

    private void navigateToRfidSetup() {
        Intent intent = new Intent(context, RFIDSetup.class);
        startActivity(intent);
    }

    @Override
    public boolean isTslReaderConnected() {
        // False when no reader was set up for this reader type.
        return tslReader != null && tslReader.isConnected();
    }
}
