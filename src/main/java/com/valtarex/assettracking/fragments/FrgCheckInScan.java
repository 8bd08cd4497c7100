/*
 * Check-in scanning screen that builds a list of asset IDs (type 1) and tag IDs (type 2) from
 * typed text, camera barcode results and barcode reads from a TSL RFID reader, rejecting
 * duplicates of the same content and type. The list and the chosen location and print option live
 * in a RequestCheckIn loaded from SharedPref, and every change is written back through
 * updateRequest so the criteria survive leaving the screen. Next sends the split tag and item IDs
 * to the view model, and the observed reply opens the validation fragment. Reader messages come
 * back through a static WeakHandler into notifyHandler.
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

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.valtarex.activity.ActivityCheckIn;
import com.valtarex.adapters.AdapterRvCheckoutValid;
import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.assettracking.RFIDSetup;
import com.valtarex.assettracking.databinding.FrgCheckInScanBinding;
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
import com.valtarex.models.TreeItem;
import com.valtarex.models.request.RequestCheckIn;
import com.valtarex.sync.CheckInOutItemResponse;
import com.valtarex.sync.ItemCheckInOut;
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
 * Implements Scanner.TslConnectionChecker so the scanner component can query isTslReaderConnected.
 */
public class FrgCheckInScan extends Fragment implements View.OnClickListener, Scanner.TslConnectionChecker {

    private FrgCheckInScanBinding binding;
    private Context context;
    private VmCheckInOutScan viewModel;
    /**
     * Working list of scans, handed to request with setScanContents after each change, so the
     * saved criteria always hold the current list.
     */
    private List<ScanContent> scanned;
    /**
     * Which field the next camera result goes into; it is set before the camera scan starts and
     * read in analyzeScanResult.
     */
    private int lastScanned;
    private CustomAlertDialog dlgLoading;

    /**
     * Loaded from SharedPref in setPrerequisites; each edit to it is followed by updateRequest.
     */
    private RequestCheckIn request;
    /**
     * True while a process request sent from this screen has not yet been answered.
     */
    private boolean awaitingProcessResponse;

    /**
     * Set, like tslReader, only when readerType is 5001; otherwise both stay null.
     */
    private InventoryModel mModel;
    private TSLReader tslReader;
    private boolean scanMode = true;
    private int readerType;
    /**
     * Output power applied to the reader on each successful displayReaderState.
     */
    private int powerLevel;
    /**
     * Static, and replaced on each setPrerequisites, so it points at the current activity, held
     * weakly.
     */
    private static WeakHandler<ActivityCheckIn> genericModelHandler;
    private DatabaseHelper dbHelper;

    public static FrgCheckInScan newInstance() {
        return new FrgCheckInScan();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FrgCheckInScanBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    // This event is triggered soon after onCreateView().
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setPrerequisites();
        initViewModel();
        setOnClickListeners();
        setCheckedChangeListener();
        setTextWatchers();
        setParameters();
        setScanner();
    }

    private void initViewModel() {
        // Scoped to the fragment, so the view model outlives view recreation, while the observer
        // is tied to the view lifecycle.
        viewModel = ViewModelProviders.of(this).get(VmCheckInOutScan.class);
        viewModel.getResponseProcessItems().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse response) {
                // A reply that was already handled is delivered again to a new observer.
                if (!awaitingProcessResponse) return;
                // Cleared before handling so each Next tap acts on at most one reply.
                awaitingProcessResponse = false;
                showDlgLoading(false);
                if (response.isSuccessful()) {
                    // Two levels of success: the transport result first, then the server's own
                    // flag in the CheckInOutItemResponse payload.
                    CheckInOutItemResponse response1 = (CheckInOutItemResponse) response.getResponse();
                    if (response1.isSuccessful()) {
                        List<ItemCheckInOut> data = response1.getData();
                        FrgCheckInOutValidationParent fragment = FrgCheckInOutValidationParent.newInstance();
                        fragment.setAssets(data);
                        fragment.setCheckIn(true);
                        // Items removed on the validation screen are also removed from this list
                        // and from the saved request.
                        fragment.setOnDeleteListener(new AdapterRvCheckoutValid.OnDeleteListener() {
                            @Override
                            public void onDelete(String content, String type) {
                                int position = DataHelper.getScannedContentPosition(scanned, content, type);
                                // getScannedContentPosition gives -1 when no entry matches, and
                                // then nothing changes.
                                if (position != -1) {
                                    scanned.remove(position);
                                    setTvScanned();
                                    request.setScanContents(scanned);
                                    updateRequest();
                                }

                            }
                        });
                        ((ActivityCheckIn) context).setFragment(fragment, getString(R.string.check_in));
                    } else {
                        Utils.showToast(context, response1.getMessage());
                    }
                } else {
                    Utils.showToast(context, getString(R.string.server_error));
                }
            }
        });
    }

    private void setCheckedChangeListener() {
        binding.checkBoxPrint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // Keeps the saved print-receipt flag equal to the checkbox.
                request.setPrintReceipt(isChecked);
                updateRequest();
            }
        });
    }

    /**
     * Restores the screen from the saved request; a non-empty saved list is reused as the same
     * list object. Example: a saved request with 3 contents shows "3" plus the plural label. If
     * request is null, scanned is left unset.
     */
    private void setParameters() {
        if (request != null) {
            if (!Helper.isNullOrEmpty(request.getScanContents())) {
                scanned = request.getScanContents();
                setTvScanned();
            } else {
                scanned = new ArrayList<>();
            }

            if (!Helper.isNullOrEmpty(request.getLocationName())) {
                binding.tvToLocation.setText(request.getLocationName());
            } else {
                binding.tvToLocation.setText(getString(R.string.select));
            }

            binding.checkBoxPrint.setChecked(request.isPrintReceipt());
        }
    }

    private void setTextWatchers() {
        binding.etAssetId.addTextChangedListener(new TextWatcher() {
            // Debounce for typed or scanned-in text: each change cancels the pending timer and
            // starts a new 2000 ms one. Example: "A1" then "A12" within two seconds adds only
            // "A12". A new Timer is needed each time because a cancelled Timer cannot schedule
            // again.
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
                // Empty text, including the clear after an add, schedules nothing.
                if (!s.toString().isEmpty()) {
                    timer = new Timer();
                    timer.schedule(new TimerTask() {

                        @Override
                        public void run() {
                            ((ActivityCheckIn) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    // binding is null once the view is destroyed before the delay
                                    // ends.
                                    if (binding != null) {
                                        // Removes newlines, so a line feed appended at the end of
                                        // a scan does not become part of the ID.
                                        String assetId = binding.etAssetId.getText().toString().replace("\n", "");
                                        ScanContent scan = new ScanContent(assetId,
                                                1);
                                        addScanned(scan);
                                        binding.etAssetId.setText("");
                                    }

                                    // Cancelling after the run ends the Timer's background thread.
                                    timer.cancel();
                                }
                            });

                        }
                    }, 2000L);
                }
            }
        });

        // Same debounce as the asset field, but the entry is added as type 2, a tag ID.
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
                            ((ActivityCheckIn) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    if (binding != null) {
                                        String tagNo = binding.etTagId.getText().toString().replace("\n", "");
                                        ScanContent scan = new ScanContent(tagNo,
                                                2);
                                        addScanned(scan);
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

    /**
     * Needs at least one scan and a location row ID; the first failure shows its own toast and
     * stops.
     */
    private boolean checkInput() {
        if (scanned.size() == 0) {
            Utils.showToast(context, getString(R.string.please_scan_some_assets));
            return false;
        } else if (Helper.isNullOrEmpty(request.getLocationRowId())) {
            Utils.showToast(context, getString(R.string.please_select_to_location));
            return false;
        }
        return true;
    }

    private void updateRequest() {
        SharedPref.updateRequestCheckInCriteria(request, context);
    }

    private void addScanned(ScanContent content) {
        if (allowAddScanResult(content)) {
            scanned.add(content);
            setTvScanned();
            request.setScanContents(scanned);
            updateRequest();
        }
    }

    /**
     * A scan is a duplicate only when both content and type match. Example: with "X1" stored as
     * type 1, "X1" as type 2 is still accepted. The toast wording follows the rejected type.
     */
    private boolean allowAddScanResult(ScanContent content) {
        boolean allowAddResult = true;
        for (int i = 0; i < scanned.size(); i++) {
            if (scanned.get(i).getContent().equals(content.getContent())
                    && scanned.get(i).getType() == content.getType()) {
                allowAddResult = false;
                if (content.getType() == 1) {
                    Utils.showToast(context, getString(R.string.this_asset_id_has_already_been_scanned));
                } else {
                    Utils.showToast(context, getString(R.string.this_tag_id_has_already_been_scanned));
                }
                break;
            }
        }
        return allowAddResult;
    }

    private void setOnClickListeners() {
        binding.ivScanAssetId.setOnClickListener(this);
        binding.ivScanTagId.setOnClickListener(this);
        binding.btnViewScanned.setOnClickListener(this);
        binding.layoutClear.setOnClickListener(this);
        binding.layoutNext.setOnClickListener(this);
        binding.tvToLocation.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        // The inventory model is enabled only while the reader is connected, and the reader state
        // is refreshed each time the screen returns.
        if (mModel != null) mModel.setEnabled(isTslReaderConnected());
        displayReaderState();
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivScanTagId:
                scanTagId();
                break;
            case R.id.ivScanAssetId:
                // Set before the permission check so the camera result lands in the asset field.
                lastScanned = Constants.REQUEST_CODE_SCAN_ASSET_ID;
                PermissionHelper.checkCameraPermissionAndScan(context, this);
                break;
            case R.id.btnViewScanned:
                // The dialog edits a copy of the list or this list; onSaved replaces the reference
                // and re-syncs the request either way.
                BtmDlgScanned fragment = BtmDlgScanned.newInstance(scanned,
                        new BtmDlgScanned.OnActionListener() {
                            @Override
                            public void onSaved(List<ScanContent> scanned) {
                                FrgCheckInScan.this.scanned = scanned;
                                setTvScanned();
                                request.setScanContents(scanned);
                                updateRequest();
                            }
                        });
                fragment.show(getChildFragmentManager(), "SCANNED");
                break;
            case R.id.layoutClear:
                String title = getString(R.string.confirm);
                String content = getString(R.string.are_you_sure_you_want_to_clear_scanned_tags);
                String leftBtnText = getString(R.string.clear);
                String rightBtnText = getString(R.string.cancel);
                // Clearing happens only after the user accepts the confirmation.
                DlgAsk dlgAsk = DlgAsk.newInstance(title, content, leftBtnText, rightBtnText,
                        new DlgAsk.OnResponseListener() {
                            @Override
                            public void onAccept() {
                                clearInput();
                            }
                        });
                dlgAsk.show(getChildFragmentManager(), "CLEAR");
                break;
            case R.id.layoutNext:
                if (checkInput()) {
                    // This local request hides the field of the same name; setCheckout(false)
                    // marks the call as a check-in. The flag is set just before the call so the
                    // observer will accept the reply.
                    RequestProcessAssetsCheckInOut request = new RequestProcessAssetsCheckInOut();
                    request.setCheckout(false);
                    request.setTagIds(DataHelper.getScannedTagIds(scanned));
                    request.setItemIds(DataHelper.getScannedAssetIds(scanned));
                    showDlgLoading(true);
                    awaitingProcessResponse = true;
                    viewModel.repoProcessItems(request, context);
                }
                break;
            case R.id.tvToLocation:
                BtmDlgTree dlg = BtmDlgTree.newInstance(2,
                        false,
                        new BtmDlgTree.OnTreeListener() {
                            @Override
                            public void onTreeSelected(TreeItem item,
                                        int type, boolean refresh) {
                                // Both name and row ID are stored; checkInput tests the row ID.
                                request.setLocationName(item.getName());
                                request.setLocationRowId(item.getId());
                                binding.tvToLocation.setText(item.getName());
                                updateRequest();
                            }
                        });
                dlg.show(getChildFragmentManager(), "LOCATION");
                break;
        }
    }

    private void scanTagId() {
        lastScanned = Constants.REQUEST_CODE_SCAN_TAG_ID;
        PermissionHelper.checkCameraPermissionAndScan(context, this);
    }

    private void clearInput() {
        // Clears the list in place, which is also the request's list, then resets the request and
        // the stored criteria. Unchecking the box calls its listener, which writes false into the
        // request and saves again.
        scanned.clear();
        setTvScanned();
        request.reset();
        SharedPref.resetRequestCheckInCriteria(context);
        binding.checkBoxPrint.setChecked(false);
        binding.tvToLocation.setText(getString(R.string.select));
    }

    /**
     * Empty shows the prompt and hides the view button; otherwise it shows count, newline, label,
     * with the singular label only for one. Example: 2 scans give "2\n" followed by the plural
     * label.
     */
    private void setTvScanned() {
        if (scanned.size() == 0) {
            binding.tvScanned.setText(getString(R.string.please_scan_assets));
            binding.btnViewScanned.setVisibility(View.GONE);
        } else if (scanned.size() == 1) {
            String text1 = getString(R.string.asset_scanned);
            String text = String.format(Locale.US, "%d\n%s", scanned.size(), text1);
            binding.tvScanned.setText(text);
            binding.btnViewScanned.setVisibility(View.VISIBLE);
        } else {
            String text1 = getString(R.string.assets_scanned);
            String text = String.format(Locale.US, "%d\n%s", scanned.size(), text1);
            binding.tvScanned.setText(text);
            binding.btnViewScanned.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each show builds a new dialog and overwrites dlgLoading, and hide dismisses only the latest.
     * It cannot be cancelled, so the user waits for the reply.
     */
    private void showDlgLoading(boolean show) {
        if (show) {
            dlgLoading = new CustomAlertDialog(context, 5);
            String text1 = getString(R.string.connecting_to_server);
            dlgLoading.setTitleText(text1);
            String text = getString(R.string.please_wait);
            dlgLoading.setContentText(text);
            dlgLoading.setCancelable(false);
            if (!dlgLoading.isShowing()) {
                dlgLoading.show();
            }
        } else {
            Helper.logDebug("BtmDlgAttachments", "inside show dlg loading false, is null?" + (dlgLoading == null));
            if (dlgLoading != null) {
                dlgLoading.dismiss();
            }
        }
    }

    private void setPrerequisites() {
        // Reloaded each time the view is created; the database settings below are read once per
        // fragment instance, since dbHelper survives view recreation.
        request = SharedPref.getRequestCheckInCriteria(context);
        if (dbHelper == null) {
            dbHelper = DatabaseHelper.getInstance(context);
            // parseBoolean gives false for any value other than "true" in any case; parseInt
            // throws NumberFormatException on non-numeric text.
            scanMode = Boolean.parseBoolean(dbHelper.getValue(DatabaseHelper.SettingKey.ScanMode));
            readerType = Integer.parseInt(dbHelper.getValue(DatabaseHelper.SettingKey.RFIDReader));
            powerLevel = Integer.parseInt(dbHelper.getValue(DatabaseHelper.SettingKey.PowerLevel));
        }

        // Forwards every reader message to notifyHandler with its what code and payload.
        genericModelHandler = new WeakHandler<ActivityCheckIn>((ActivityCheckIn) context) {
            @Override
            public void handleMessage(Message msg, ActivityCheckIn activity) {
                notifyHandler(msg.what, msg.obj);
            }
        };

        initReader();
    }

    @Override
    public void onDestroyView() {
        // Nulled so debounce tasks that are still pending skip their work.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        analyzeScanResult(requestCode, resultCode, intent);
    }

    /**
     * Ignores cancelled or empty results and results ZXing does not recognize. Null contents get a
     * toast. Otherwise the contents go to Helper.setScanResult with the field that lastScanned
     * selects.
     */
    private void analyzeScanResult(int requestCode, int resultCode, Intent intent) {
        if (intent == null || resultCode != Activity.RESULT_OK) {
            return;
        }

        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);

        if (result == null) {
            return;
        }

        String contents = result.getContents();

        if (contents == null) {
            Utils.showToast(context, context.getString(R.string.no_scan_data_received));
            return;
        }

        if (lastScanned == Constants.REQUEST_CODE_SCAN_ASSET_ID) {
            Helper.setScanResult(binding.etAssetId, contents);
        } else if (lastScanned == Constants.REQUEST_CODE_SCAN_TAG_ID) {
            Helper.setScanResult(binding.etTagId, contents);
        }
    }

    /**
     * Code 2 carries a scan string, and only a "BC:" prefix counts as a barcode. Example:
     * "BC:12345" adds "12345" as an asset ID if the asset field has focus, otherwise as a tag ID.
     * Code 3 carries error text, which is shown before the reader state is refreshed. Any
     * exception, such as a failed cast, is logged and swallowed.
     */
    private void notifyHandler(int what, Object obj) {
        String resultAction;
        String resultExtra;

        try {
            switch (what) {
                case 2: // scanner job
                    resultAction = (String) obj;
                    if (resultAction.startsWith("BC:")) {
                        resultExtra = resultAction.substring(3);


                        int type = binding.etAssetId.hasFocus() ?
                                1 :
                                2;
                        addScanned(new ScanContent(resultExtra, type));
                    }
                    break;
                case 3: //error message
                    resultAction = (String) obj;
                    Utils.showToast(context, resultAction);
                    displayReaderState();
                    break;
            }
        } catch (Exception e) {
            Helper.logDebug("ActivityAssetEnquiry", "inside exception, e is " + e.getMessage());
        }
    }

    /**
     * Only the 5001 reader type can count as connected. When connected, it applies the stored
     * power level, pushes the configuration, and publishes the reader in sharedRespository for
     * other screens.
     */
    private void displayReaderState() {
        final boolean connected;

        if (readerType == 5001) {
            if (tslReader.getCommander().isConnected()) {
                tslReader.getCommander().getConnectedDeviceName();
            }
            connected = tslReader.getCommander().isConnected();

            if (connected) {
                mModel.getCommand().setOutputPower(powerLevel);
                mModel.updateConfiguration();
            }
        } else {
            connected = false;
        }

        if (connected) {
            sharedRespository.TSLDevice = tslReader;
        }

        setIvRfidByConnectivity();
    }

    /**
     * Reuses the shared reader when its commander answers isConnected without throwing; otherwise
     * it creates a new TSLReader. The inventory model then gets this commander and the handler
     * that routes its messages here.
     */
    private void initReader() {
        if (readerType == 5001) {
            boolean tslDeviceIsNull = sharedRespository.TSLDevice == null;
            AsciiCommander asciiCommander = null;
            if (!tslDeviceIsNull) {
                asciiCommander = sharedRespository.TSLDevice.getCommander();

                try {
                    asciiCommander.isConnected();
                } catch (Exception e) {
                    asciiCommander = null;
                }
            }

            if (asciiCommander == null) {
                tslReader = new TSLReader(context, false);
            } else {
                tslReader = sharedRespository.TSLDevice;
                tslReader.changeContext(context);
            }

            AsciiCommander commander = tslReader.getCommander();
            if (commander != null) {
                commander.addResponder(new LoggerResponder());
                commander.addSynchronousResponder();
            }

            mModel = InventoryModel.getInstance();
            mModel.setCommander(tslReader.getCommander());
            mModel.setHandler(genericModelHandler);
        }
    }

    private void setScanner() {
        // The camera choice hides layoutScan, and the RFID option shows it.
        binding.scanner.setScannerTypeSwitchListener(context);
        binding.scanner.setScannerCallback(new Scanner.ScannerCallback() {
            @Override
            public void onScanRfidClicked() {
                Intent rfidPg = new Intent(context, RFIDSetup.class);
                startActivity(rfidPg);
            }

            @Override
            public void onScanCameraClicked() {
                // Camera scans from the scanner component always go into the tag field.
                scanTagId();
            }

            @Override
            public void scannerTypeSwitchChangedListener(boolean isCamera) {
                binding.layoutScan.setVisibility(isCamera
                        ? View.GONE : View.VISIBLE);
            }
        });
        setIvRfidByConnectivity();
    }

    private void setIvRfidByConnectivity() {
        binding.scanner.setIvRfidByConnectivity(isTslReaderConnected());
    }

    @Override
    public boolean isTslReaderConnected() {
        return tslReader != null
                && tslReader.isConnected();
    }

    @Override
    public void onDestroy() {
        // Removes the responders added in initReader, since the reader may be shared through
        // sharedRespository after this screen is gone.
        if (tslReader != null) tslReader.getCommander().clearResponders();
        super.onDestroy();
    }
}
