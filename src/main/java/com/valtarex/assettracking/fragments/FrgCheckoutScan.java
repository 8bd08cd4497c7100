/*
 * Collects the asset IDs and tag IDs to check out and sends them to the server for validation,
 * then opens the validation screen with the reply. IDs arrive three ways: typed or camera-scanned
 * text in two edit fields, each added after a 2-second pause, and barcode reads from a TSL reader
 * delivered through a message handler. Every path ends in addScanned, which drops duplicates and
 * writes the list back into the saved check-out request so it survives leaving the screen.
 * setPrerequisites must run before setParameters, since it loads the request that setParameters
 * restores the list from.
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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.valtarex.activity.ActivityCheckOut;
import com.valtarex.adapters.AdapterRvCheckoutValid;
import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.assettracking.RFIDSetup;
import com.valtarex.assettracking.databinding.FrgCheckoutScanBinding;
import com.valtarex.components.Scanner;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.SharedPref;
import com.valtarex.helper.Constants;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.helper.PermissionHelper;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.InventoryModel;
import com.valtarex.models.ScanContent;
import com.valtarex.models.TSLReader;
import com.valtarex.sync.CheckInOutItemResponse;
import com.valtarex.sync.ItemCheckInOut;
import com.valtarex.sync.RequestCheckOut;
import com.valtarex.sync.RequestProcessAssetsCheckInOut;
import com.valtarex.sync.sharedRespository;
import com.valtarex.viewmodel.VmCheckInOutScan;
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
 * Fragment to scan tag ids and asset ids
 */
public class FrgCheckoutScan extends Fragment implements View.OnClickListener, Scanner.TslConnectionChecker {

    /**
     * Nulled in onDestroyView, so callbacks that can fire after the view is gone (timers, the
     * delete listener) check it before touching views.
     */
    private FrgCheckoutScanBinding binding;
    private Context context;

    /**
     * Check-out criteria loaded from SharedPref; each change to the scanned list is copied into it
     * and saved back.
     */
    private RequestCheckOut request;
    private VmCheckInOutScan viewModel;

    private boolean scanMode = true;
    private TSLReader tslReader;
    /**
     * Reader setting read from the database; only the value 5001 sets up the TSL reader and
     * inventory model here.
     */
    private int readerType;
    private CustomAlertDialog dlgLoading;
    /**
     * Remembers which camera button started the scan, so the result goes into the matching field.
     */
    private int lastScanned;

    private InventoryModel mModel;
    private int powerLevel;
    /**
     * Static, so it is replaced each time the view is created; it forwards reader messages to the
     * latest instance's notifyHandler.
     */
    private static WeakHandler<ActivityCheckOut> genericModelHandler;

    private DatabaseHelper dbHelper;
    /**
     * Type 1 entries come from the asset-id field, type 2 from the tag-id field; the same text may
     * appear once under each type.
     */
    private List<ScanContent> scanned;
    /**
     * True while a process request sent from this screen has not yet been answered.
     */
    private boolean awaitingProcessResponse;

    public static FrgCheckoutScan newInstance() {
        return new FrgCheckoutScan();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FrgCheckoutScanBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewModel();
        setPrerequisites();
        setOnClickListeners();
        setTextWatchers();
        setParameters();
        setScanner();
    }

    private void setParameters() {
        // Restores only a non-empty saved list; otherwise the empty list made in setPrerequisites
        // stays and the label is left as laid out.
        if (request != null && !Helper.isNullOrEmpty(request.getScanContents())) {
            this.scanned = request.getScanContents();
            setTvScanned();
        }
    }

    private void updateRequest() {
        SharedPref.updateRequestCheckoutCriteria(request, context);
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(VmCheckInOutScan.class);
        // The observer is tied to the view lifecycle, so it is removed in onDestroyView and added
        // again when the view is recreated.
        viewModel.getResponseProcessItems().observe(getViewLifecycleOwner(),
                new Observer<ApiResponse>() {
                    @Override
                    public void onChanged(ApiResponse apiResponse) {
                        // A reply that was already handled is delivered again to a new observer.
                        if (!awaitingProcessResponse) return;
                        awaitingProcessResponse = false;
                        showDlgLoading(false);
                        if (apiResponse.isSuccessful()) {
                            CheckInOutItemResponse itemResponse = (CheckInOutItemResponse) apiResponse.getResponse();
                            if (itemResponse.isSuccessful()) {
                                List<ItemCheckInOut> assets = itemResponse.getData();

                                FrgCheckInOutValidationParent fragment =
                                        FrgCheckInOutValidationParent.newInstance();
                                // The validation screen is told this is a check-out, not a
                                // check-in, and gets the asset list from the reply.
                                fragment.setAssets(assets);
                                fragment.setCheckIn(false);
                                fragment.setOnDeleteListener(new AdapterRvCheckoutValid.OnDeleteListener() {
                                    @Override
                                    public void onDelete(String content, String type) {
                                        // Deleting on the validation screen also removes the entry
                                        // here; -1 means it is no longer in the list and nothing
                                        // is saved.
                                        int position = DataHelper.getScannedContentPosition(scanned, content, type);
                                        if (position != -1) {
                                            scanned.remove(position);
                                            // This fragment's view may already be destroyed after
                                            // being replaced, so the label is updated only if the
                                            // binding exists.
                                            if (binding != null) setTvScanned();
                                            request.setScanContents(scanned);
                                            updateRequest();
                                        }
                                    }
                                });
                                ((ActivityCheckOut) context).setFragment(fragment, getString(R.string.check_out));
                            } else {
                                Utils.showToast(context, itemResponse.getMessage());
                            }
                        } else {
                            Utils.showToast(context, getString(R.string.server_error));
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    private void setPrerequisites() {
        // Reset first; setParameters may replace this list with the saved one later in
        // onViewCreated.
        scanned = new ArrayList<>();
        request = SharedPref.getRequestCheckOutCriteria(context);
        // Settings are read only on the first view creation, because dbHelper outlives the view;
        // Integer.parseInt throws if a stored value is not a number.
        if (dbHelper == null) {
            dbHelper = DatabaseHelper.getInstance(context);
            String strScanMode = dbHelper.getValue(DatabaseHelper.SettingKey.ScanMode);
            scanMode = Boolean.parseBoolean(strScanMode);
            readerType = Integer.parseInt(dbHelper.getValue(DatabaseHelper.SettingKey.RFIDReader));
            powerLevel = Integer.parseInt(dbHelper.getValue(DatabaseHelper.SettingKey.PowerLevel));
        }

        // Created before initReader, which hands this handler to the inventory model.
        genericModelHandler = new WeakHandler<ActivityCheckOut>((ActivityCheckOut) context) {
            @Override
            public void handleMessage(Message msg, final ActivityCheckOut activity) {
                notifyHandler(msg.what, msg.obj);
            }
        };

        initReader();
    }

    @Override
    public void onResume() {
        // the inventory model only exists when a TSL reader is configured
        if (mModel != null) {
            // Lets the model run only while the reader is connected, checked again each time the
            // screen returns.
            mModel.setEnabled(isTslReaderConnected());
        }
        setIvRfidByConnectivity();
        super.onResume();
    }

    private void setTextWatchers() {
        binding.etAssetId.addTextChangedListener(new TextWatcher() {
            // Each keystroke cancels the pending timer in beforeTextChanged and starts a new one,
            // so the entry is added only 2 seconds after the last change; typing "A1" then "A12"
            // within that time adds just "A12".
            private Timer timer = new Timer();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (timer != null) timer.cancel();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field after adding triggers this with empty text, so no further
                // timer is started.
                if (!(s.toString().isEmpty())) {
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            ((ActivityCheckOut) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (binding != null) {
                                        String assetId = binding.etAssetId.getText().toString()
                                                .replace("\n", "");
                                        ScanContent content = new ScanContent(assetId, 1);
                                        addScanned(content);
                                        binding.etAssetId.setText("");
                                    }
                                    timer.cancel();
                                }
                            });
                        }
                    }, 2 * 1000);
                }
            }
        });

        binding.etTagId.addTextChangedListener(new TextWatcher() {
            // Same 2-second debounce as the asset-id field, but entries are added as tag IDs of
            // type 2.
            private Timer timer = new Timer();

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (timer != null) timer.cancel();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!(s.toString().isEmpty())) {
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            ((ActivityCheckOut) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (binding != null) {
                                        String assetId = binding.etTagId.getText().toString()
                                                .replace("\n", "");
                                        ScanContent content = new ScanContent(assetId, 2);
                                        addScanned(content);
                                        binding.etTagId.setText("");
                                    }
                                    timer.cancel();
                                }
                            });
                        }
                    }, 2 * 1000);
                }
            }
        });
    }

    private boolean checkInput() {
        // Stops the Next action with a toast when nothing has been scanned, so an empty request is
        // never sent.
        if (scanned.size() == 0) {
            Utils.showToast(context, getString(R.string.please_scan_some_assets));
            return false;
        }
        return true;
    }

    private void addScanned(ScanContent newContents) {
        Helper.logDebug("FrgCheckoutScan", "before add scanned, size is " + scanned.size());
        // After a successful add the label, the request and the saved copy are all updated in that
        // order.
        if (allowAddScanResult(newContents)) {
            scanned.add(newContents);
            setTvScanned();
            request.setScanContents(scanned);
            updateRequest();
        }
        Helper.logDebug("FrgCheckoutScan", "after add scanned, size is " + scanned.size());
    }

    private boolean allowAddScanResult(ScanContent content) {
        for (int i = 0; i < scanned.size(); i++) {
            // Duplicates must match both text and type; "A1" as an asset ID and "A1" as a tag ID
            // are both kept.
            if (scanned.get(i).getContent().equals(content.getContent()) &&
                    scanned.get(i).getType() == content.getType()) {
                // The warning names the field by type: 1 is an asset ID, any other type a tag ID.
                if (content.getType() == 1) {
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
        // Zero hides the view-scanned button; one uses the singular text, e.g. "1\n" plus the
        // singular string, larger counts the plural.
        if (scanned.size() == 0) {
            binding.tvScanned.setText(getString(R.string.please_scan_assets));
            binding.btnViewScanned.setVisibility(View.GONE);
        } else if (scanned.size() == 1) {
            binding.tvScanned.setText(String.format(Locale.US, "%d\n%s", scanned.size(),
                    getString(R.string.asset_scanned)));
            binding.btnViewScanned.setVisibility(View.VISIBLE);
        } else {
            binding.tvScanned.setText(String.format(Locale.US, "%d\n%s", scanned.size(),
                    getString(R.string.assets_scanned)));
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnViewScanned:
                BtmDlgScanned.newInstance(scanned, new BtmDlgScanned.OnActionListener() {
                    @Override
                    public void onSaved(List<ScanContent> edited) {
                        // The dialog's edited list replaces the current one, then is saved the
                        // same way as an add.
                        scanned = edited;
                        setTvScanned();
                        request.setScanContents(scanned);
                        updateRequest();
                    }
                }).show(getChildFragmentManager(), "SCANNED");
                break;
            case R.id.ivScanAssetId:
                lastScanned = Constants.REQUEST_CODE_SCAN_ASSET_ID;
                // The camera result arrives in onActivityResult and is routed by lastScanned.
                PermissionHelper.checkCameraPermissionAndScan(context, this);
                break;
            case R.id.ivScanTagId:
                scanTagId();
                break;
            case R.id.layoutClear:
                String title = getString(R.string.confirm);
                String msg = getString(R.string.are_you_sure_you_want_to_clear_scanned_tags);
                String btnPositive = getString(R.string.clear);
                String btnNegative = getString(R.string.cancel);
                DlgAsk.newInstance(title, msg, btnPositive, btnNegative, new DlgAsk.OnResponseListener() {
                    @Override
                    public void onAccept() {
                        // Clears the same list object, then saves the now empty list into the
                        // request.
                        scanned.clear();
                        setTvScanned();
                        request.setScanContents(scanned);
                        updateRequest();
                    }
                }).show(getChildFragmentManager(), "CLEAR");
                break;
            case R.id.layoutNext:
                if (checkInput()) {
                    RequestProcessAssetsCheckInOut checkout = new RequestProcessAssetsCheckInOut();
                    checkout.setCheckout(true);
                    // The scanned list is split into tag IDs and asset IDs for the request.
                    checkout.setTagIds(DataHelper.getScannedTagIds(scanned));
                    checkout.setItemIds(DataHelper.getScannedAssetIds(scanned));
                    showDlgLoading(true);
                    // Set before the call so the observer accepts the reply to this request.
                    awaitingProcessResponse = true;
                    viewModel.repoProcessItems(checkout, context);
                }
                break;
        }
    }

    private void scanTagId() {
        lastScanned = Constants.REQUEST_CODE_SCAN_TAG_ID;
        PermissionHelper.checkCameraPermissionAndScan(context, this);
    }

    private void showDlgLoading(boolean status) {
        if (status) {
            // A new dialog is built on every show; hiding dismisses only the most recent one.
            dlgLoading = new CustomAlertDialog(context, 5);
            dlgLoading.setTitleText(getString(R.string.connecting_to_server));
            dlgLoading.setContentText(getString(R.string.please_wait));
            dlgLoading.setCancelable(false);
            if (!dlgLoading.isShowing()) dlgLoading.show();
        } else {
            Helper.logDebug("BtmDlgAttachments", "inside show dlg loading false, is null?" +
                    (dlgLoading == null));
            if (dlgLoading != null) dlgLoading.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        analyzeScanResult(requestCode, resultCode, data);
    }

    private void analyzeScanResult(int requestCode, int resultCode, Intent data) {
        // Cancelled scans or results without data are ignored silently.
        if (data != null && resultCode == Activity.RESULT_OK) {
            //retrieve scan result
            IntentResult scanningResult =
                    IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (scanningResult != null) {
                //we have a result
                String scanContent = scanningResult.getContents();
                if (scanContent != null) {
                    if (lastScanned == Constants.REQUEST_CODE_SCAN_ASSET_ID) {
                        // Fills the field rather than adding directly, so the field's 2-second
                        // watcher adds the entry and clears it.
                        Helper.setScanResult(binding.etAssetId, scanContent);
                    } else if (lastScanned == Constants.REQUEST_CODE_SCAN_TAG_ID) {
                        Helper.setScanResult(binding.etTagId, scanContent);
                    }
                } else {
                    // A result with no contents only shows a toast; nothing is added.
                    Utils.showToast(context, context.getString(R.string.no_scan_data_received));
                }
            }
        }
    }

    private void notifyHandler(int message, Object obj) {
        try {
            switch (message) {
                case 2: //GET BARCODE RESULT
                    String read = (String) obj;
                    // Only reads prefixed "BC:" are used; "BC:12345" becomes "12345", stored as an
                    // asset ID if the asset field has focus, else as a tag ID.
                    if (read.startsWith("BC:")) {
                        String s = read.substring(3);
                        ScanContent content = new ScanContent(s, binding.etAssetId.hasFocus()
                                ? 1
                                : 2);
                        addScanned(content);
                    }
                    break;
                case 3: ///SHOW MESSAGE FROM THE READER
                    String toast = (String) obj;
                    Utils.showToast(context, toast);
                    displayReaderState();
                    break;
            }
        } catch (Exception e) {
            // Any failure here, such as a cast error or a null binding, is only logged and the
            // message is dropped.
            Helper.logDebug("ActivityAssetEnquiry", "inside exception, e is " + e.getMessage());
        }
    }

    private void displayReaderState() {
        boolean readerAvailable = false;

        if (readerType == 5001) {
            if (tslReader.getCommander().isConnected()) {
                tslReader.getCommander().getConnectedDeviceName();
            }
            // When connected, the configured power level is written to the command and pushed to
            // the reader.
            readerAvailable = tslReader.getCommander().isConnected();
            if (readerAvailable) {
                mModel.getCommand().setOutputPower(powerLevel);
                mModel.updateConfiguration();
            }
        }

        if (readerAvailable) {
            // Publishing the connected reader lets the next initReader reuse it instead of
            // creating a new one.
            sharedRespository.TSLDevice = tslReader;
        }

        setIvRfidByConnectivity();
    }

    private void initReader() {
        if (readerType == 5001) {
            AsciiCommander commander = null;
            // A stored reader is reused only if calling its commander does not throw; a null
            // commander throws too and leads to a new reader.
            if (sharedRespository.TSLDevice != null) {
                commander = sharedRespository.TSLDevice.getCommander();
                // reuse the shared reader only if its commander is usable
                try {
                    commander.isConnected();
                } catch (Exception e) {
                    commander = null;
                }
            }

            if (commander == null) {
                tslReader = new TSLReader(context, false);
            } else {
                tslReader = sharedRespository.TSLDevice;
                // The reused reader is given this screen's context.
                tslReader.changeContext(context);
            }

            commander = tslReader.getCommander();
            if (commander != null) {
                commander.addResponder(new LoggerResponder());
                commander.addSynchronousResponder();
            }

            // The inventory model is a single shared instance; this screen points it at its
            // reader's commander and handler.
            mModel = InventoryModel.getInstance();
            mModel.setCommander(tslReader.getCommander());
            mModel.setHandler(genericModelHandler);
        }
    }

    private void setScanner() {
        binding.scanner.setScannerTypeSwitchListener(context);
        binding.scanner.setScannerCallback(new Scanner.ScannerCallback() {
            @Override
            public void onScanRfidClicked() {
                // The RFID button opens the reader setup screen instead of scanning.
                startActivity(new Intent(context, RFIDSetup.class));
            }

            @Override
            public void onScanCameraClicked() {
                scanTagId();
            }

            @Override
            public void scannerTypeSwitchChangedListener(boolean isCheckedRfid) {
                // With RFID selected the manual scan fields are hidden.
                binding.layoutScan.setVisibility(isCheckedRfid ? View.GONE : View.VISIBLE);
            }
        });

        setIvRfidByConnectivity();
    }

    private void setIvRfidByConnectivity() {
        binding.scanner.setIvRfidByConnectivity(isTslReaderConnected());
    }

    @Override
    public boolean isTslReaderConnected() {
        // False when no reader was created, which is the case for any reader type other than 5001.
        return tslReader != null && tslReader.isConnected();
    }
}
