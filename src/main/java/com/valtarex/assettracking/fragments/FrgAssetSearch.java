/*
 * Shows an asset search form, fills it from the last saved search criteria, and runs the search
 * through the view model. The criteria object is loaded once in initRequest and then changed in
 * place: the location, category and availability pickers set their fields when the user picks, and
 * fillRequest copies the text fields just before a search. Text fields can also be filled by a
 * camera scan or by RFID reader messages. lastScanRequestCode links each scanCamera call to the
 * later onActivityResult, which decides the field that gets the scan. The search response observer
 * shows a toast when nothing is found, opens the detail screen for one result, and opens the
 * result list for several. The host context is cast to ActivityAssetEnquiry throughout, so this
 * fragment only works inside that activity.
 */
package com.valtarex.assettracking.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.valtarex.activity.ActivityAssetEnquiry;
import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.assettracking.RFIDSetup;
import com.valtarex.assettracking.databinding.FrgAssetSearchBinding;
import com.valtarex.components.Scanner;
import com.valtarex.db.SharedPref;
import com.valtarex.helper.Constants;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.helper.PermissionHelper;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.Asset;
import com.valtarex.models.SimpleItem;
import com.valtarex.models.TreeItem;
import com.valtarex.models.request.RequestSearchAsset;
import com.valtarex.models.response.SearchAssetResponse;
import com.valtarex.sync.Availability;
import com.valtarex.viewmodel.VmAssetSearch;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the tree listener so the location and category pickers report back through
 * onTreeSelected, and handles all its own clicks in onClick.
 */
public class FrgAssetSearch extends Fragment implements BtmDlgTree.OnTreeListener, View.OnClickListener {

    /**
     * Static factory method that returns instance of this fragment.
     *
     * @return instance of fragment
     */
    public static FrgAssetSearch newInstance() {
        return new FrgAssetSearch();
    }

    /**
     * Set in onAttach and used for dialogs, toasts and casts to ActivityAssetEnquiry, so nothing
     * here may run before attachment.
     */
    private Context context;
    /**
     * Only one camera scan can be pending, because a new scanCamera call overwrites the value
     * before the earlier result arrives.
     */
    private int lastScanRequestCode; // hold scanCamera method call source id for request code
    private FrgAssetSearchBinding binding;
    /**
     * Keeps both the ids sent to the server and the display names (location, item type) so that
     * setParameters can show the names again without a lookup.
     */
    private RequestSearchAsset requestSearchAsset;
    private VmAssetSearch viewModel;
    /**
     * Stays null until the availability query emits; setParameters runs before that, so the
     * observer resolves the availability name a second time.
     */
    private List<Availability> availabilities;
    /**
     * A new dialog is built on each show, so dismissing only closes the most recent one.
     */
    private CustomAlertDialog dlgLoading;

    /**
     * This is lifecycle callback of fragment. Assigns context.
     * @param context context
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * This is lifecycle callback of fragment. Inflates FrgAssetSearch layout.
     *
     * @param inflater  inflater of fragment takes ready xml code and turns it into view objects.
     * @param container container of fragment. Fragments are mapped to a view - so to access that
     *                  view this container property is used.
     * @param bs        savedInstanceState of the fragment. Used when fragment is recreated.
     * @return root view of the fragment.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle bs) {
        binding = FrgAssetSearchBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * This is lifecycle callback of fragment. Triggered immediately after onCreateView method call.
     *
     * @param view View returned by onCreateView method.
     * @param bs   savedInstanceState of the fragment. Used when fragment is recreated.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bs) {
        super.onViewCreated(view, bs);
        // initRequest must run first, because setParameters, the click handlers and the observers
        // all dereference requestSearchAsset.
        initRequest();
        initViewModel();
        setOnClickListeners();
        setParameters();
        setScanner();
        // Runs after initViewModel so that viewModel exists and the availability observer is
        // already registered to receive the list.
        viewModel.repoGetAllAvailabilities(context);
    }

    /**
     * The RFID button opens the reader setup screen, and the camera button scans into the asset id
     * field, the same as the asset id scan icon.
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
                scanCamera(Constants.REQUEST_CODE_SCAN_ASSET_ID);
            }

            @Override
            public void scannerTypeSwitchChangedListener(boolean isOn) {

            }
        });

        // Sets the initial RFID icon state; onResume refreshes it later.
        setIvRfidByConnectivity();
    }

    @Override
    public void onResume() {
        // Refreshed on every resume because the reader may have been connected or disconnected
        // while RFIDSetup was in front.
        setIvRfidByConnectivity();
        super.onResume();
    }

    private void setIvRfidByConnectivity() {
        binding.scanner.setIvRfidByConnectivity(((ActivityAssetEnquiry) context).isTslReaderConnected());
    }

    /**
     * Copies the stored criteria into the views, and shows the "select" placeholder when no
     * location or category name is saved.
     */
    private void setParameters() {
        if (requestSearchAsset != null) {
            binding.etAssetId.setText(requestSearchAsset.getAssetId());
            binding.etTagId.setText(requestSearchAsset.getTagId());
            binding.etSerialNo.setText(requestSearchAsset.getSerialNo());
            binding.etModel.setText(requestSearchAsset.getModel());
            binding.etBrand.setText(requestSearchAsset.getBrand());
            binding.etDescription.setText(requestSearchAsset.getDescription());
            binding.etRefId.setText(requestSearchAsset.getRefId());

            if (!Helper.isNullOrEmpty(requestSearchAsset.getLocationName())) {
                binding.tvLocation.setText(requestSearchAsset.getLocationName());
            } else {
                binding.tvLocation.setText(getString(R.string.select));
            }

            if (!Helper.isNullOrEmpty(requestSearchAsset.getItemTypeName())) {
                binding.tvCategory.setText(requestSearchAsset.getItemTypeName());
            } else {
                binding.tvCategory.setText(getString(R.string.select));
            }

            binding.tvAvailability.setText(DataHelper.getAvailabilityNameByRowId(
                    requestSearchAsset.getAvailabilityId(), availabilities, context));
        }

    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(VmAssetSearch.class);
        viewModel.getQueryAvailabilities().observe(getViewLifecycleOwner(), new Observer<List<Availability>>() {
            @Override
            public void onChanged(List<Availability> list) {
                // Copies the emitted list, so later changes to the LiveData's list do not affect
                // the picker.
                availabilities = new ArrayList<>(list);
                if (requestSearchAsset != null) {
                    binding.tvAvailability.setText(DataHelper.getAvailabilityNameByRowId(
                            requestSearchAsset.getAvailabilityId(), availabilities, context));
                }
            }
        });
        viewModel.getResponseSearch().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                // The loading dialog is dismissed first, whatever the outcome, so an error branch
                // never leaves it on screen.
                showDlgLoading(false);
                if (apiResponse.isSuccessful()) {
                    SearchAssetResponse searchAssetResponse = (SearchAssetResponse) apiResponse.getResponse();

                    if (searchAssetResponse.isSuccessful()) {
                        List<Asset> assetList = searchAssetResponse.getAssets();

                        // The result count picks the screen: 0 assets gives a toast, exactly 1
                        // opens its detail directly, and 2 or more open the result list.
                        if (assetList.size() == 0) {
                            Utils.showToast(context, context.getString(R.string.no_asset_found));
                        } else if (assetList.size() == 1) {
                            FrgShowAssetEnquiry frgAssetDetail = FrgShowAssetEnquiry.newInstance();
                            // Source flag 1 marks this search screen; the result list passes 2 for
                            // the same detail fragment.
                            frgAssetDetail.setFromFrg(1);
                            frgAssetDetail.setAsset(assetList.get(0));
                            ((ActivityAssetEnquiry) context).setFragment(frgAssetDetail, context.getString(R.string.asset));
                        } else {
                            FrgAssetSearchResult frgAssetSearchResult = FrgAssetSearchResult.newInstance();
                            frgAssetSearchResult.setAllAssets(assetList);
                            // Hands over the same criteria object so the result list can run the
                            // search again after an asset is edited.
                            frgAssetSearchResult.setRequestSearchAsset(requestSearchAsset);
                            ((ActivityAssetEnquiry) context).setFragment(frgAssetSearchResult, getString(R.string.select_one_asset_for_details));
                        }
                    } else {
                        Utils.showToast(context, searchAssetResponse.getMessage());
                    }
                } else {
                    Utils.showToast(context, context.getString(R.string.server_error));
                }
            }
        });
    }

    private void initRequest() {
        requestSearchAsset = SharedPref.getAssetSearchCriteria(context);
    }

    /**
     * Blanks every field and resets the shared criteria object in place instead of replacing it.
     */
    private void clearInput() {
        binding.etAssetId.setText("");
        binding.etBrand.setText("");
        binding.etDescription.setText("");
        binding.etModel.setText("");
        binding.etSerialNo.setText("");
        binding.etRefId.setText("");
        binding.etTagId.setText("");
        binding.tvCategory.setText(context.getString(R.string.select));
        binding.tvLocation.setText(context.getString(R.string.select));
        binding.tvAvailability.setText(context.getString(R.string.select));
        requestSearchAsset.reset();
    }


    private void setOnClickListeners() {
        binding.layoutClear.setOnClickListener(this);
        binding.layoutSearch.setOnClickListener(this);
        binding.layoutAvailability.setOnClickListener(this);
        binding.ivScanAssetId.setOnClickListener(this);
        binding.ivScanModel.setOnClickListener(this);
        binding.ivScanSn.setOnClickListener(this);
        binding.ivScanTagId.setOnClickListener(this);
        binding.tvLocation.setOnClickListener(this);
        binding.tvCategory.setOnClickListener(this);
    }

    @Override
    public void onClick(@NonNull View view) {
        // request codes tell analyzeScanResult which field receives the scan
        switch (view.getId()) {
            case R.id.ivScanAssetId:
                scanCamera(Constants.REQUEST_CODE_SCAN_ASSET_ID);
                break;
            case R.id.ivScanTagId:
                scanCamera(Constants.REQUEST_CODE_SCAN_TAG_ID);
                break;
            case R.id.ivScanModel:
                scanCamera(Constants.REQUEST_CODE_SCAN_MODEL);
                break;
            case R.id.ivScanSn:
                scanCamera(Constants.REQUEST_CODE_SCAN_SN);
                break;
            case R.id.layoutAvailability:
                BtmDlgSelect btmDlgAvailability = BtmDlgSelect.newInstance(context.getString(R.string.ops_status),
                        requestSearchAsset.getAvailabilityId(), 0, DataHelper.availabilitiesToSimpleItems(availabilities),
                        new BtmDlgSelect.OnItemSelectedListener() {
                            @Override
                            public void onItemSelect(@NonNull SimpleItem item, int lastClickPosition) {
                                requestSearchAsset.setAvailabilityId(item.getId());
                                binding.tvAvailability.setText(item.getName());
                            }
                        });
                btmDlgAvailability.setAddSelectItem(true);
                btmDlgAvailability.show(getChildFragmentManager(), "AVAILABILITIES");
                break;
            case R.id.tvLocation:
                // tree type 2: locations
                BtmDlgTree.newInstance(2, true, this)
                        .show(getChildFragmentManager(), "LOCATION");
                break;
            case R.id.tvCategory:
                // tree type 1: item types
                BtmDlgTree.newInstance(1, this)
                        .show(getChildFragmentManager(), "CATEGORY");
                break;
            case R.id.layoutClear:
                clearInput();
                // Saves a fresh empty criteria object so the form also opens blank next time.
                SharedPref.setAssetSearchCriteria(new RequestSearchAsset(), context);
                break;
            case R.id.layoutSearch:
                // Only the text fields need copying here; the picker selections were already
                // written into the request when they were chosen.
                fillRequest();
                showDlgLoading(true);
                viewModel.repoSearch(requestSearchAsset, context);
                // Saves the criteria as sent, so setParameters can restore them when the screen is
                // opened again.
                SharedPref.setAssetSearchCriteria(requestSearchAsset, context);
                break;
        }
    }

    /**
     * The argument is stored as the request code that decides the target field; this fragment is
     * handed to the permission helper so the scan result comes back through onActivityResult.
     */
    private void scanCamera(int resultCode) {
        lastScanRequestCode = resultCode;
        PermissionHelper.checkCameraPermissionAndScan(context, this);
    }

    /**
     * Copies only the seven free-text fields; location, item type and availability are never read
     * from the views.
     */
    private void fillRequest() {
        requestSearchAsset.setAssetId(binding.etAssetId.getText().toString());
        requestSearchAsset.setRefId(binding.etRefId.getText().toString());
        requestSearchAsset.setDescription(binding.etDescription.getText().toString());
        requestSearchAsset.setBrand(binding.etBrand.getText().toString());
        requestSearchAsset.setModel(binding.etModel.getText().toString());
        requestSearchAsset.setSerialNo(binding.etSerialNo.getText().toString());
        requestSearchAsset.setTagId(binding.etTagId.getText().toString());
    }


    /**
     * The dialog is not cancelable, so the user waits until the search observer dismisses it.
     */
    private void showDlgLoading(boolean isOn) {
        if (isOn) {
            dlgLoading = new CustomAlertDialog(context, 5);
            dlgLoading.setTitleText(getString(R.string.connecting_to_server));
            dlgLoading.setContentText(getString(R.string.please_wait));
            dlgLoading.setCancelable(false);
            if (!dlgLoading.isShowing()) {
                dlgLoading.show();
            }
        } else {
            Helper.logDebug("BtmDlgAttachments","inside show dlg loading false, is null?" +(dlgLoading == null));
            if (dlgLoading != null) {
                dlgLoading.dismiss();
            }
        }
    }

    // method triggered each time there is an activity result
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        analyzeScanResult(requestCode, resultCode, data);
    }

    // method triggered each time there is an activity result. If scan operation is a
    // success - according to a flag assigned each time, sets the view
    private void analyzeScanResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A cancelled scan or one with no data is ignored without any message.
        if (data == null || resultCode != Activity.RESULT_OK)
            return;
        // The zxing helper returns null for request codes that are not its own, so unrelated
        // activity results fall through without effect.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scanResult != null) {
            String readData = scanResult.getContents();
            if (readData != null) {
                // The field is chosen by the stored lastScanRequestCode, not by the requestCode
                // passed in; an unknown value changes nothing.
                switch (lastScanRequestCode) {
                    case Constants.REQUEST_CODE_SCAN_ASSET_ID:
                        Helper.setScanResult(binding.etAssetId, readData);
                        break;
                    case Constants.REQUEST_CODE_SCAN_TAG_ID:
                        Helper.setScanResult(binding.etTagId, readData);
                        break;
                    case Constants.REQUEST_CODE_SCAN_SN:
                        Helper.setScanResult(binding.etSerialNo, readData);
                        break;
                    case Constants.REQUEST_CODE_SCAN_MODEL:
                        Helper.setScanResult(binding.etModel, readData);
                        break;
                }
            } else {
                Utils.showToast(context, context.getString(R.string.no_scan_data_received));
            }
        }
    }

    @Override
    public void onTreeSelected(@NonNull TreeItem item, int type, boolean actionSelect) {
        if (type == 2) {
            binding.tvLocation.setText(item.getName());
            requestSearchAsset.setLocationId(item.getId());
            requestSearchAsset.setLocationName(item.getName());
        } else if (type == 1) {
            binding.tvCategory.setText(item.getName());
            requestSearchAsset.setItemTypeId(item.getId());
            requestSearchAsset.setItemTypeName(item.getName());
        }
    }

    /**
     * An RFID EPC goes into the asset id field only while that field has focus; otherwise it fills
     * the tag id field.
     */
    public void onScannerMessageReceived(String epc) {
        if (binding.etAssetId.hasFocus()) {
            binding.etAssetId.setText(epc);
        } else {
            binding.etTagId.setText(epc);
        }
    }
}
