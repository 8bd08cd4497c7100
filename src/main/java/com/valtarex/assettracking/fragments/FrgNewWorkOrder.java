/*
 * Collects one or more asset identifiers (asset id, tag id or serial number) and a PM or non-PM
 * choice, then runs a chained lookup where each observer starts the next request only on success:
 * search service, then active users, then tasks, and finally hands everything to
 * FrgNewWorkOrderInfo through the host activity. Identifiers come from typing, from a camera
 * barcode scan whose target field is remembered in scanRequestCode, or from TSL reader messages
 * routed through a static handler into notifyHandler. Reader setup in onViewCreated fills
 * tslReader and mModel, which onResume and displayReaderState then use. Elements and categories
 * are passed through as set by the caller.
 */
package com.valtarex.assettracking.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.valtarex.activity.ActivityMaintenance;
import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.assettracking.RFIDSetup;
import com.valtarex.components.Scanner;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.helper.Helper;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.AssetNewServiceDetail;
import com.valtarex.models.InventoryModel;
import com.valtarex.models.ServiceElement;
import com.valtarex.models.ServiceTask;
import com.valtarex.models.TSLReader;
import com.valtarex.sync.User;
import com.valtarex.models.WoCategory;
import com.valtarex.models.request.RequestSearchService;
import com.valtarex.models.response.NewAssetServiceResponse;
import com.valtarex.models.response.ResponseActiveUsers;
import com.valtarex.models.response.ResponseTask;
import com.valtarex.sync.sharedRespository;
import com.valtarex.viewmodel.VmNewWo;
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

import java.util.List;

/**
 * isTslReaderConnected below is this class's implementation of Scanner.TslConnectionChecker, and
 * the fragment also uses it itself to refresh the scanner's RFID icon.
 */
public class FrgNewWorkOrder extends Fragment implements View.OnClickListener, Scanner.TslConnectionChecker {

    // Camera scan request codes, mapped to the field that receives the result
    private static final int TAG_ID = 787;
    private static final int SERIAL_NO = 788;
    private static final int ASSET_ID = 789;

    /**
     * Value of the RFIDReader setting that selects the TSL path; for any other value tslReader and
     * mModel stay null.
     */
    private static final int TSL_READER = 5001;

    // Message codes delivered by the inventory model handler
    private static final int MESSAGE_INFO = 2;
    private static final int MESSAGE_ERROR = 3;

    // Progress dialog type
    private static final int PROGRESS_TYPE = 5;

    private Context context;
    private LinearLayout layoutNext, layoutClear, layoutBack, layoutContent;
    private EditText etAssetId, etSerialNo, etTagId;
    private ImageView ivScanAssetId, ivScanTagId, ivScanSerialNo;
    private TextView tvContentMessage, tvNonPm, tvPm;
    private Scanner scanner;
    /**
     * Becomes true on the first PM or non-PM tap and never goes back to false here; checkInput
     * refuses Next until it is set.
     */
    private boolean serviceSelected = false;
    private boolean scanMode = true;
    private TSLReader tslReader;
    private InventoryModel mModel;
    /**
     * Loaded from settings once and applied as the reader's output power each time
     * displayReaderState finds the reader connected.
     */
    private int powerLevel;
    private int readerType;
    /**
     * Decides whether an asset with no services may continue (non-PM) or is stopped with a toast
     * (PM).
     */
    private boolean isNonPm;
    /**
     * These four lists are not used here; they are passed as-is to FrgNewWorkOrderInfo once the
     * task request succeeds, so elements and categories may be null if the setters were never
     * called.
     */
    private List<ServiceElement> elements;
    private List<WoCategory> categories;
    private List<ServiceTask> tasks;
    private List<User> activeUsers;
    private VmNewWo viewModel;
    private AssetNewServiceDetail assetNewServiceDetail;
    private DatabaseHelper dbHelper;
    private CustomAlertDialog dlgLoading;
    /**
     * Static, so it is replaced with a new handler for this fragment every time setPrerequisites
     * runs, and the InventoryModel singleton is pointed at it.
     */
    private static WeakHandler<FrgNewWorkOrder> genericModelHandler;
    /**
     * Needed because the zxing integrator uses its own request code, so onActivityResult cannot
     * tell which field the scan was for without this stored value.
     */
    private int scanRequestCode;

    public FrgNewWorkOrder() {
        // Required empty public constructor
    }

    public static FrgNewWorkOrder newInstance() {
        FrgNewWorkOrder fragment = new FrgNewWorkOrder();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frg_new_work_order, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound first because every later step reads or attaches to them.
        initViews(view);
        setPrerequisites();
        initViewModel();
        setOnClickListeners();
        showContent(false);
        // Runs after setPrerequisites because it asks isTslReaderConnected, which depends on
        // tslReader created there.
        setScanner();
    }

    private void setScanner() {
        scanner.setScannerTypeSwitchListener(context);
        scanner.setScannerCallback(new Scanner.ScannerCallback() {
            @Override
            public void scannerTypeSwitchChangedListener(boolean isCameraToggle) {
            }

            @Override
            public void onScanRfidClicked() {
                // The scanner widget's RFID button opens the RFID setup screen; on return onResume
                // refreshes the reader state and icon.
                Intent intent = new Intent(context, RFIDSetup.class);
                startActivity(intent);
            }

            @Override
            public void onScanCameraClicked() {
                // The scanner widget's camera button always fills the tag id field.
                checkCameraPermissionAndScan(TAG_ID);
            }
        });

        setIvRfidByConnectivity();
    }

    private void setIvRfidByConnectivity() {
        scanner.setIvRfidByConnectivity(isTslReaderConnected());
    }

    private void setPrerequisites() {
        // Settings are read only once per fragment instance, so a recreated view keeps the earlier
        // values; Integer.parseInt throws if a stored value is not a number.
        if (dbHelper == null) {
            dbHelper = DatabaseHelper.getInstance(context);
            scanMode = Boolean.parseBoolean(dbHelper.getValue(DatabaseHelper.SettingKey.ScanMode));
            readerType = Integer.parseInt(dbHelper.getValue(DatabaseHelper.SettingKey.RFIDReader));
            powerLevel = Integer.parseInt(dbHelper.getValue(DatabaseHelper.SettingKey.PowerLevel));
        }
        // The handler must exist before initReader, which passes genericModelHandler to the
        // inventory model.
        initModelHandler();
        initReader();
    }

    private void initReader() {
        switch (readerType) {
            case TSL_READER:

                // Reuses the shared device only if calling isConnected on its commander does not
                // throw; the returned value is not checked, so a disconnected but non-throwing
                // commander is still reused.
                AsciiCommander mCommander = null;
                if (sharedRespository.TSLDevice != null) {
                    mCommander = sharedRespository.TSLDevice.getCommander();
                    try {
                        mCommander.isConnected();
                    } catch (Exception e) {
                        mCommander = null;
                    }
                }
                if (mCommander == null) {
                    tslReader = new TSLReader(context, false);
                } else {
                    tslReader = sharedRespository.TSLDevice;
                    // Rebinds the shared reader to this fragment's context before it is used here.
                    tslReader.changeContext(context);
                }

                // Get the Commander
                AsciiCommander commander = tslReader.getCommander();
                if (commander != null) {
                    // Add the LoggerResponder - this simply echoes all lines received from the RFID module to the log
                    commander.addResponder(new LoggerResponder());
                    commander.addSynchronousResponder();
                }

                // The model is a shared singleton; after setHandler its messages arrive in this
                // fragment's notifyHandler.
                mModel = InventoryModel.getInstance();
                mModel.setCommander(tslReader.getCommander());
                mModel.setHandler(genericModelHandler);

                break;
        }
    }

    private void initModelHandler() {
        // Forwards each message's what and obj to notifyHandler, where only error and info codes
        // are acted on.
        genericModelHandler = new WeakHandler<FrgNewWorkOrder>(this) {
            @Override
            public void handleMessage(Message msg, FrgNewWorkOrder result) {
                notifyHandler(msg.what, msg.obj);
            }
        };
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(VmNewWo.class);
        // First step of the chain: a successful search stores the asset details and requests
        // active users, while every failure hides the loading dialog and shows a toast.
        viewModel.getResponseSearchService().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {

                if (Helper.isResponseSuccessful(apiResponse.getResponseCode())) {
                    NewAssetServiceResponse response = (NewAssetServiceResponse) apiResponse.getResponse();
                    if (Helper.isResponseSuccessful(response.getStatus())) {

                        if (response.getAssetNewServiceDetail() != null) {
                            assetNewServiceDetail = response.getAssetNewServiceDetail();
                            // Example: a PM search that returns an asset with 0 services stops
                            // here, while the same asset under non-PM goes on to the user lookup.
                            if (!isNonPm && assetNewServiceDetail.getAssetServices().size() <= 0) {
                                Utils.showToast(context, getString(R.string.at_first_please_create_pm_setup_in_cloud_app));
                                hideDlgLoading();
                            } else {
                                // The loading dialog stays open across the chained calls; only
                                // failure branches or the final task step hide it.
                                viewModel.repoGetActiveUsers(context);
                            }
                        } else {
                            hideDlgLoading();
                            Utils.showToast(context, context.getString(R.string.no_match_was_found));
                        }

                    } else {
                        hideDlgLoading();
                        Utils.showToast(context, context.getString(R.string.server_error));
                    }
                } else {
                    hideDlgLoading();
                    Utils.showToast(context, context.getString(R.string.server_error));
                }
            }
        });

        // Second step: on success stores the active users and starts the task request.
        viewModel.getResponseGetActiveUsers().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                if (Helper.isResponseSuccessful(apiResponse.getResponseCode())) {
                    ResponseActiveUsers response = (ResponseActiveUsers) apiResponse.getResponse();
                    if (Helper.isResponseSuccessful(response.getStatus())) {
                        activeUsers = response.getData();
                        viewModel.repoGetTasks(context);
                    } else {
                        hideDlgLoading();
                        Utils.showToast(context, context.getString(R.string.server_error));
                    }
                } else {
                    hideDlgLoading();
                    Utils.showToast(context, context.getString(R.string.server_error));
                }
            }
        });

        // Last step: on success builds the next fragment, and the loading dialog is hidden
        // afterwards in every branch.
        viewModel.getResponseGetTasks().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                if (Helper.isResponseSuccessful(apiResponse.getResponseCode())) {
                    ResponseTask response = (ResponseTask) apiResponse.getResponse();
                    if (Helper.isResponseSuccessful(response.getStatus())) {
                        tasks = response.getTasks();
                        // The host must be ActivityMaintenance, since the context is cast to it to
                        // hide the toolbar and swap in this fragment.
                        FrgNewWorkOrderInfo frg = FrgNewWorkOrderInfo.newInstance();
                        frg.setElements(elements);
                        frg.setCategories(categories);
                        frg.setAllTasks(tasks);
                        frg.setActiveUsers(activeUsers);
                        frg.setAssetNewServiceDetail(assetNewServiceDetail);
                        frg.setNonPm(isNonPm);
                        ((ActivityMaintenance) context).showToolbar(false);
                        ((ActivityMaintenance) context).setFragment(frg, context.getString(R.string.new_work_order_));
                    } else {
                        Utils.showToast(context, context.getString(R.string.server_error));
                    }
                } else {
                    Utils.showToast(context, context.getString(R.string.server_error));
                }

                hideDlgLoading();

            }
        });
    }

    private void showDlgLoading() {
        // A new non-cancelable dialog is built on each call, so the user waits until a chain
        // branch calls hideDlgLoading.
        dlgLoading = new CustomAlertDialog(context, PROGRESS_TYPE);
        dlgLoading.setTitleText(getString(R.string.connecting_to_server));
        dlgLoading.setContentText(getString(R.string.please_wait));
        dlgLoading.setCancelable(false);
        if (!dlgLoading.isShowing()) {
            dlgLoading.show();
        }
    }

    private void hideDlgLoading() {
        // The null check covers a hide before any dialog has been created.
        if (dlgLoading != null && dlgLoading.isShowing()) {
            dlgLoading.dismiss();
        }
    }

    private void showContent(boolean show) {
        // The identifier section stays hidden, with a message in its place, until a service type
        // is chosen.
        layoutContent.setVisibility(show ? View.VISIBLE : View.GONE);
        tvContentMessage.setVisibility(show ? View.GONE : View.VISIBLE);
        serviceSelected = show;
    }

    private void initViews(View view) {
        ivScanAssetId = view.findViewById(R.id.ivScanAssetId);
        ivScanTagId = view.findViewById(R.id.ivScanTagId);
        ivScanSerialNo = view.findViewById(R.id.ivScanSerialNo);
        tvNonPm = view.findViewById(R.id.tvNonPm);
        tvPm = view.findViewById(R.id.tvPm);
        etAssetId = view.findViewById(R.id.etAssetId);
        etTagId = view.findViewById(R.id.etTagId);
        etSerialNo = view.findViewById(R.id.etSerialNo);
        layoutContent = view.findViewById(R.id.layoutContent);
        tvContentMessage = view.findViewById(R.id.tvContentMessage);
        layoutNext = view.findViewById(R.id.layoutNext);
        layoutBack = view.findViewById(R.id.layoutBack);
        layoutClear = view.findViewById(R.id.layoutClear);
        scanner = view.findViewById(R.id.scanner);
    }

    private void checkCameraPermissionAndScan(int requestCode) {
        Dexter.withContext(context)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        // Stored only when permission is granted, so a denied request leaves the
                        // previous target in place.
                        scanRequestCode = requestCode;
                        // forSupportFragment delivers the scan result to this fragment's
                        // onActivityResult rather than the activity's.
                        IntentIntegrator integrator = IntentIntegrator.forSupportFragment(FrgNewWorkOrder.this);
                        integrator.initiateScan();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // Only a permanent denial shows a hint; an ordinary denial ends silently.
                        if (response.isPermanentlyDenied()) {
                            Utils.showToast(context, getString(R.string.turn_on_camera_in_settings_to_scan_barcode));
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continues the request without showing any rationale of its own.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled scans or a missing intent are ignored without any message.
        if (intent != null && resultCode == Activity.RESULT_OK) {
            // parseActivityResult returns null when the request code is not the integrator's,
            // which leads to the toast below.
            IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
            if (intentResult != null) {
                String contents = intentResult.getContents();
                if (contents != null) {
                    // Example: after tapping ivScanSerialNo, scanRequestCode is 788, so the
                    // scanned text goes into etSerialNo.
                    switch (scanRequestCode) {
                        case ASSET_ID:
                            etAssetId.setText(contents);
                            break;
                        case TAG_ID:
                            etTagId.setText(contents);
                            break;
                        case SERIAL_NO:
                            etSerialNo.setText(contents);
                            break;
                    }
                }

            } else {
                Utils.showToast(context, "No scan data received!");
            }
        }
    }

    private void setOnClickListeners() {
        ivScanAssetId.setOnClickListener(this);
        ivScanSerialNo.setOnClickListener(this);
        ivScanTagId.setOnClickListener(this);
        tvNonPm.setOnClickListener(this);
        tvPm.setOnClickListener(this);
        layoutNext.setOnClickListener(this);
        layoutClear.setOnClickListener(this);
        layoutBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.layoutNext:
                if (checkInput()) {

                    // Shown before the request starts; the search observer chain is responsible
                    // for hiding it.
                    showDlgLoading();

                    viewModel.repoSearchService(getRequestSearchService(), context);
                }
                break;
            case R.id.layoutBack:
                ((ActivityMaintenance) context).onBackPressed();
                break;
            case R.id.layoutClear:
                // Clearing empties only the three identifier fields; the PM or non-PM choice is
                // kept.
                etAssetId.setText("");
                etSerialNo.setText("");
                etTagId.setText("");
                break;
            case R.id.tvNonPm:
                // The first tap on either option reveals the content; later taps only switch the
                // highlight and isNonPm.
                if (!serviceSelected) showContent(true);
                setSelected(tvNonPm);
                setNotSelected(tvPm);
                isNonPm = true;
                break;
            case R.id.tvPm:
                if (!serviceSelected) showContent(true);
                setSelected(tvPm);
                setNotSelected(tvNonPm);
                isNonPm = false;
                break;
            case R.id.ivScanTagId:
                checkCameraPermissionAndScan(TAG_ID);
                break;
            case R.id.ivScanSerialNo:
                checkCameraPermissionAndScan(SERIAL_NO);
                break;
            case R.id.ivScanAssetId:
                checkCameraPermissionAndScan(ASSET_ID);
                break;
        }
    }

    private boolean checkInput() {
        // Checks the service choice first, then needs at least one identifier; for example, only a
        // serial number "SN1" passes.
        if (!serviceSelected) {
            Utils.showToast(context, getString(R.string.please_choose_non_pm_or_pm_service));
            return false;
        } else if (etTagId.getText().toString().isEmpty() &&
                etAssetId.getText().toString().isEmpty() &&
                etSerialNo.getText().toString().isEmpty()) {
            Utils.showToast(context, getString(R.string.please_enter_asset_id_tag_id_or_serial_no));
            return false;
        }

        return true;
    }

    private RequestSearchService getRequestSearchService() {
        RequestSearchService requestSearchService = new RequestSearchService();
        // Empty fields are sent as null instead of an empty string, so with only a tag id "T9" the
        // request carries just the tag id.
        if (!Helper.isNullOrEmpty(etAssetId.getText().toString())) {
            requestSearchService.setAssetId(etAssetId.getText().toString());
        } else {
            requestSearchService.setAssetId(null);
        }

        if (!Helper.isNullOrEmpty(etSerialNo.getText().toString())) {
            requestSearchService.setSerialNo(etSerialNo.getText().toString());
        } else {
            requestSearchService.setSerialNo(null);
        }

        if (!Helper.isNullOrEmpty(etTagId.getText().toString())) {
            requestSearchService.setTagId(etTagId.getText().toString());
        } else {
            requestSearchService.setTagId(null);
        }

        return requestSearchService;
    }

    private void setSelected(TextView tvSelected) {
        // Highlight colours for the chosen option; setNotSelected applies the opposite pair to the
        // other option.
        tvSelected.setBackgroundColor(ContextCompat.getColor(context, R.color.dodgerblue));
        tvSelected.setTextColor(ContextCompat.getColor(context, R.color.black));
    }

    private void setNotSelected(TextView tvSelected) {
        tvSelected.setBackgroundColor(ContextCompat.getColor(context, R.color.colorFourth));
        tvSelected.setTextColor(ContextCompat.getColor(context, R.color.white));
    }

    public void setElements(List<ServiceElement> elements) {
        this.elements = elements;
    }

    public void setCategories(List<WoCategory> categories) {
        this.categories = categories;
    }

    // ***********************************************************
    //   TSL READER METHODS
    // ***********************************************************
    void notifyHandler(int what, Object msg) {
        // Any exception, including a failed String cast of msg, is caught and logged, so a bad
        // reader message never reaches the caller.
        try {
            switch (what) {
                case MESSAGE_ERROR:
                    // After an error toast the reader state is re-read so the RFID icon reflects
                    // the current connection.
                    Utils.showToast(context, (String) msg);
                    displayReaderState();
                    break;
                case MESSAGE_INFO:
                    String barcode = (String) msg;
                    // Only messages with the "BC:" prefix are used; "BC:12345" puts "12345" into
                    // whichever of asset id or serial number has focus, otherwise into tag id.
                    if (barcode.startsWith("BC:")) {
                        if (etAssetId.hasFocus()) {
                            etAssetId.setText(barcode.substring(3));
                        } else if (etSerialNo.hasFocus()) {
                            etSerialNo.setText(barcode.substring(3));
                        } else {
                            etTagId.setText(barcode.substring(3));
                        }
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Helper.logDebug("ActivityMaintenance", "inside exception, e is " + e.getMessage());
        }
    }

    @Override
    public void onResume() {
        // mModel is null for non-TSL reader types; for TSL the model is enabled only while the
        // reader is connected.
        if (mModel != null) {
            mModel.setEnabled(isTslReaderConnected());
        }
        // Runs on every resume, so coming back from RFIDSetup updates the power setting, shared
        // device and icon.
        displayReaderState();
        super.onResume();
    }

    private void displayReaderState() {
        boolean isConnected = false;
        // Only the TSL type checks a connection; any other type leaves isConnected false.
        switch (readerType) {
            case TSL_READER:

                if (tslReader.getCommander().isConnected()) {
                    tslReader.getCommander().getConnectedDeviceName();
                }
                isConnected = tslReader.getCommander().isConnected();
                if (isConnected) {
                    // Re-applies the stored power level and pushes it to the reader whenever it is
                    // found connected.
                    mModel.getCommand().setOutputPower(powerLevel);
                    mModel.updateConfiguration();
                }
                break;
            default:
                break;
        }

        // Now check that we successfully made a connection.
        if (isConnected) {
            // Publishes the connected reader so the next initReader reuses it instead of creating
            // a new one.
            sharedRespository.TSLDevice = tslReader;
        }

        setIvRfidByConnectivity();
    }

    @Override
    public boolean isTslReaderConnected() {
        // tslReader is null when the reader type is not TSL, which counts as not connected.
        return tslReader != null && tslReader.isConnected();
    }
}
