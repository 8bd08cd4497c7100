/*
 * Shows one asset's enquiry in three tabs (details, attributes, more), loads the data those tabs
 * need through a chain of view-model requests, then saves edits and uploads any not-yet-synced
 * images. On view creation a loading dialog opens and the description-builder request starts; each
 * observer starts the next request (conditions, then attributes), and the attributes observer
 * closes the dialog. Saving copies edits from the child fragments into the shared Asset, validates
 * it, sends the update and, on success, uploads pending images one at a time before notifying the
 * listener. setAsset must be called before the view is created, and the host must be an
 * ActivityAssetEnquiry, because the context is cast to it.
 */
package com.valtarex.assettracking.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.valtarex.activity.ActivityAssetEnquiry;
import com.valtarex.adapters.AdapterVpShowAssetEnquiry;
import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.assettracking.RFIDSetup;
import com.valtarex.assettracking.databinding.FrgShowAssetEnquiryBinding;
import com.valtarex.components.Scanner;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.Asset;
import com.valtarex.models.request.RequestAttributes;
import com.valtarex.models.response.ResponseDescriptionBuilder;
import com.valtarex.models.response.ResponseUploadImage;
import com.valtarex.models.response.UpdateAssetResponse;
import com.valtarex.sync.AssetImage;
import com.valtarex.sync.ConditionParent;
import com.valtarex.sync.ResponseAttribute;
import com.valtarex.viewmodel.VmShowAssetEnquiry;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FrgShowAssetEnquiry extends Fragment implements View.OnClickListener {
    /**
     * Tab positions; they match the order in which setViewPager adds the child fragments, and
     * onConfigureTab uses them to pick each tab title.
     */
    public static final int FRG_DETAILS = 0;
    public static final int FRG_ATTRIBUTES = 1;
    public static final int FRG_MORE = 2;
    /**
     * Values for fromFrg, which is only stored and returned through setFromFrg/getFromFrg; nothing
     * here branches on it.
     */
    public static final int FROM_FRG_SEARCH = 1;
    public static final int FROM_FRG_RESULTS = 2;
    private Context context;
    private int fromFrg;
    private FrgShowAssetEnquiryBinding binding;
    private Asset asset;
    private CustomAlertDialog dlgLoading, dlgUploadImages;
    private VmShowAssetEnquiry viewModel;
    private FrgShowAssetEnquiryDetails frgDetails;
    private FrgShowAssetEnquiryAttributes frgAttributes;
    private FrgShowAssetEnquiryMore frgMore;
    private AdapterVpShowAssetEnquiry adapterVp;
    /**
     * One-based position of the image being uploaded; the list index is thisImageNumber - 1.
     */
    private int thisImageNumber = 1;
    private List<AssetImage> notSyncedImages;
    /**
     * Local path of the image currently being uploaded; it is passed back to the details tab with
     * the returned URL so that tab can match the upload to its image.
     */
    private String lastUploadedLocalPath;
    /**
     * Optional; every call site checks it for null.
     */
    private OnAssetUpdatedListener assetUpdatedListener;

    public static FrgShowAssetEnquiry newInstance() {
        return new FrgShowAssetEnquiry();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept because later code casts it to ActivityAssetEnquiry; any other host activity would
        // fail with a ClassCastException.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FrgShowAssetEnquiryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers are registered before the first request, and the fragments are created before
        // setViewPager puts them into its list. The loading dialog shown here is closed by the
        // attributes observer or by onFirstLoadApiFailed.
        initViewModel();
        setOnClickListeners();
        initFragments();
        setViewPager();
        showDlgLoading(true);
        viewModel.repoDescriptionBuilder(context);
        // Runs after initFragments because the camera callback calls into frgDetails.
        setScanner();
    }

    private void setScanner() {
        binding.scanner.setScannerTypeSwitchListener(context);
        binding.scanner.setScannerCallback(new Scanner.ScannerCallback() {
            @Override
            public void onScanRfidClicked() {
                // RFID scanning opens the setup activity, while camera scanning is handed to the
                // details tab.
                Intent i = new Intent(context, RFIDSetup.class);
                startActivity(i);
            }

            @Override
            public void onScanCameraClicked() {
                frgDetails.scanTagId();
            }

            @Override
            public void scannerTypeSwitchChangedListener(boolean isBuiltInChecked) {

            }
        });
        setIvRfidByConnectivity();
    }

    private void setIvRfidByConnectivity() {
        // Updates the RFID icon from the host activity's reader connection state.
        binding.scanner.setIvRfidByConnectivity(((ActivityAssetEnquiry) context).isTslReaderConnected());
    }

    @Override
    public void onResume() {
        // Refreshes the icon on each resume, so the state picked up on return from RFIDSetup is
        // shown.
        setIvRfidByConnectivity();
        super.onResume();
    }

    /**
     * Creates the dialog once and then only updates its "n/m" text, for example "2/3"; the title,
     * non-cancelable flag and show call apply only when it is not already showing.
     */
    private void showDlgUploadImages(int thisNth, int ofNth) {
        if (dlgUploadImages == null)
            dlgUploadImages = new CustomAlertDialog(context, 5);

        dlgUploadImages.setContentText(String.format(Locale.US, "%d/%d", thisNth, ofNth));
        if (!dlgUploadImages.isShowing()) {
            dlgUploadImages.setTitleText(getString(R.string.uploading_asset_images));
            dlgUploadImages.setCancelable(false);
            dlgUploadImages.show();
        }
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(VmShowAssetEnquiry.class);
        viewModel.getResponseDescriptionBuilder().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                // First step of the load chain. A successful result sets the description mode and
                // requests conditions; any failure leaves the screen.
                if (apiResponse.isSuccessful()) {
                    ResponseDescriptionBuilder respDesc = (ResponseDescriptionBuilder) apiResponse.getResponse();
                    if (respDesc.isSuccess()) {
                        setDescriptionBuilder(respDesc.getMode());
                        viewModel.repoConditions(context);
                    } else
                        onFirstLoadApiFailed(getString(R.string.server_error));
                } else
                    onFirstLoadApiFailed(getString(R.string.server_error));
            }
        });

        viewModel.getResponseConditions().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                if (apiResponse.isSuccessful()) {
                    ConditionParent respCondition = (ConditionParent) apiResponse.getResponse();
                    // Second step: hands the conditions to the details tab, then requests
                    // attributes for the asset's type with type 1, which marks the initial load.
                    frgDetails.setConditions(respCondition.getConditions());
                    viewModel.repoAttributes(new RequestAttributes(asset.getAssetTypeId()), 1, context);
                } else
                    onFirstLoadApiFailed(getString(R.string.server_error));
            }
        });

        viewModel.getResponseAttributes().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                // Dismissed on every outcome, because this response ends both the initial load and
                // an asset-type change.
                showDlgLoading(false);
                if (apiResponse.isSuccessful()) {
                    ResponseAttribute respAttribute = (ResponseAttribute) apiResponse.getResponse();
                    if (Helper.isResponseSuccessful(respAttribute.getStatusCode())) {
                        // Type 1 (initial load) merges the server attributes with the asset's
                        // stored attributes through DataHelper.joinAttributes; type 2 (asset type
                        // changed) shows the server list alone. On failure, type 1 leaves the
                        // screen, while type 2 only shows a toast.
                        if (apiResponse.getType() == 1)
                            frgAttributes.updateAttributes(DataHelper.joinAttributes(respAttribute.getAttributes(), asset.getAttributes()));
                        else
                            frgAttributes.updateAttributes(respAttribute.getAttributes());
                    } else {
                        if (apiResponse.getType() == 1)
                            onFirstLoadApiFailed(context.getString(R.string.server_error));
                        else
                            Utils.showToast(context, context.getString(R.string.server_error));
                    }
                } else {
                    if (apiResponse.getType() == 1)
                        onFirstLoadApiFailed(context.getString(R.string.server_error));
                    else
                        Utils.showToast(context, context.getString(R.string.server_error));
                }
            }
        });

        viewModel.getResponseUpdateAsset().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                showDlgLoading(false);
                if (apiResponse.isSuccessful()) {
                    UpdateAssetResponse response = (UpdateAssetResponse) apiResponse.getResponse();
                    if (response.isSuccessful()) {
                        // A null or empty result list shows nothing; the loading dialog is already
                        // closed.
                        if (response.getResult() != null && response.getResult().size() > 0) {
                            // Only the first result's status decides between success and an inline
                            // error.
                            if (DataHelper.isUpdateAssetStatusSuccessful(response.getResult().get(0).getStatus())) {
                                // With pending images, the success toast and listener call wait
                                // until the last upload finishes.
                                if (frgDetails.hasNotSyncedImages()) {
                                    notSyncedImages = frgDetails.getNotSyncedImages();
                                    Helper.logDebug(FrgShowAssetEnquiry.class.getSimpleName(), "not synced images are " + notSyncedImages.toString());
                                    // Restarts the sequence; with three pending images the dialog
                                    // shows 1/3 and index 0 is uploaded first.
                                    thisImageNumber = 1;
                                    showDlgUploadImages(thisImageNumber, notSyncedImages.size());
                                    lastUploadedLocalPath = notSyncedImages.get(thisImageNumber - 1).getLocalPath();
                                    viewModel.repoUploadImage(lastUploadedLocalPath, asset.getItemRowId(), context);
                                } else {
                                    Utils.showToast(context, context.getString(R.string.saved_successfully));
                                    setTvError("");
                                    if (assetUpdatedListener != null)
                                        assetUpdatedListener.onAssetUpdated();
                                }
                                // The tag id input stays enabled only while the asset still has no
                                // tag id; this runs whether or not images are pending.
                                frgDetails.enableTagIdInput(Helper.isNullOrEmpty(asset.getTagId()));
                            } else
                                setTvError(DataHelper.getUpdateAssetStatusErrorMessage(response.getResult().get(0).getStatus()));
                        }
                    } else
                        Utils.showToast(context, response.getMessage());
                } else
                    Utils.showToast(context, context.getString(R.string.server_error));
            }
        });

        viewModel.getResponseUploadImage().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                // Each upload response continues or ends the sequence; it is checked by response
                // code first, then by the body's status.
                if (Helper.isResponseSuccessful(apiResponse.getResponseCode())) {
                    ResponseUploadImage respUploadImage = (ResponseUploadImage) apiResponse.getResponse();
                    if (Helper.isResponseSuccessful(respUploadImage.getStatus())) {
                        String uploadedUrl = respUploadImage.getImages().get(0).getUrl();
                        // The uploaded URL is added to the asset's image list, so later saves
                        // include it.
                        asset.getImagePathList().add(uploadedUrl);
                        frgDetails.onImageUpload(uploadedUrl, lastUploadedLocalPath);

                        // Example: with three images and thisImageNumber 1, the counter becomes 2,
                        // the dialog shows 2/3 and index 1 is uploaded; once the counter equals
                        // the size, the sequence ends. Any failed upload closes the dialog and
                        // stops the sequence, so the remaining images stay unsent and the listener
                        // is not called.
                        if (notSyncedImages.size() != thisImageNumber) {
                            thisImageNumber++;
                            showDlgUploadImages(thisImageNumber, notSyncedImages.size());
                            lastUploadedLocalPath = notSyncedImages.get(thisImageNumber - 1).getLocalPath();
                            viewModel.repoUploadImage(lastUploadedLocalPath, asset.getItemRowId(), context);
                        } else {
                            if (dlgUploadImages != null && dlgUploadImages.isShowing())
                                dlgUploadImages.dismiss();
                            Utils.showToast(context, context.getString(R.string.saved_successfully));
                            setTvError("");
                            if (assetUpdatedListener != null)
                                assetUpdatedListener.onAssetUpdated();
                        }
                    } else {
                        if (dlgUploadImages != null && dlgUploadImages.isShowing())
                            dlgUploadImages.dismiss();
                        Utils.showToast(context, getString(R.string.uploading_image_failed));
                    }
                } else {
                    if (dlgUploadImages != null && dlgUploadImages.isShowing())
                        dlgUploadImages.dismiss();
                    Utils.showToast(context, getString(R.string.uploading_image_failed));
                }
            }
        });
    }

    private boolean checkInput() {
        // Any availability other than 1 needs a reason. The useful-life type and value must be
        // either both set or both empty; for example, a type with no value shows the useful-life
        // toast.
        if (asset.getAvailabilityId() != Integer.parseInt("1") && Helper.isNullOrEmpty(asset.getAvailabilityReasonId())) {
            Utils.showToast(context, getString(R.string.please_enter_ops_reason));
            return false;
        } else if (!Helper.isNullOrEmpty(asset.getUsefulTypeId()) && Helper.isNullOrEmpty(asset.getUseful())) {
            Utils.showToast(context, getString(R.string.please_enter_useful_life));
            return false;
        } else if (Helper.isNullOrEmpty(asset.getUsefulTypeId()) && !Helper.isNullOrEmpty(asset.getUseful())) {
            Utils.showToast(context, getString(R.string.please_enter_useful_life_type));
            return false;
        } else
            return true;
    }

    private void setTvError(String error) {
        // An empty or null message clears and hides the error view.
        if (Helper.isNullOrEmpty(error)) {
            binding.tvError.setText("");
            binding.tvError.setVisibility(View.GONE);
        } else {
            binding.tvError.setText(error);
            binding.tvError.setVisibility(View.VISIBLE);
        }
    }

    private void setDescriptionBuilder(String descBuilder) {
        // Only an exact, case-sensitive "Auto" disables the description field; any other mode
        // enables it.
        boolean isDescEnabled = !descBuilder.equals("Auto");
        frgDetails.setDescriptionEnabled(isDescEnabled);
    }

    /**
     * Used only for the initial-load chain: closes the loading dialog, shows the message and backs
     * out through the host activity.
     */
    private void onFirstLoadApiFailed(String errMsg) {
        showDlgLoading(false);
        Utils.showToast(context, errMsg);
        ((ActivityAssetEnquiry) context).onBackPressed();
    }

    private void setOnClickListeners() {
        binding.layoutSave.setOnClickListener(this);
        binding.layoutSensor.setOnClickListener(this);
    }

    /**
     * Showing creates a new dialog each time; hiding dismisses the most recently created one.
     */
    private void showDlgLoading(boolean show) {
        if (show) {
            dlgLoading = new CustomAlertDialog(context, 5);
            dlgLoading.setTitleText(getString(R.string.connecting_to_server));
            dlgLoading.setContentText(getString(R.string.please_wait));
            dlgLoading.setCancelable(false);
            if (!dlgLoading.isShowing())
                dlgLoading.show();
        } else {
            if (dlgLoading != null && dlgLoading.isShowing())
                dlgLoading.dismiss();
        }
    }

    private void setViewPager() {
        // The list order defines the page positions that FRG_DETAILS, FRG_ATTRIBUTES and FRG_MORE
        // refer to.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(frgDetails);
        fragments.add(frgAttributes);
        fragments.add(frgMore);
        adapterVp = new AdapterVpShowAssetEnquiry((ActivityAssetEnquiry) context, fragments);
        binding.viewPager.setAdapter(adapterVp);
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                if (position == FRG_DETAILS) {
                    tab.setText(getString(R.string.details));
                } else if (position == FRG_ATTRIBUTES) {
                    tab.setText(getString(R.string.attributes));
                } else if (position == FRG_MORE) {
                    tab.setText(getString(R.string.more));
                }
            }
        }).attach();
        // A limit of 3 keeps all three pages alive, so the tab fragments this class calls into
        // stay in place while the user switches tabs.
        binding.viewPager.setOffscreenPageLimit(3);
    }

    private void initFragments() {
        frgDetails = FrgShowAssetEnquiryDetails.newInstance();
        frgAttributes = FrgShowAssetEnquiryAttributes.newInstance();
        frgMore = FrgShowAssetEnquiryMore.newInstance();

        // All three tabs receive the same Asset reference, so their edits land in one object.
        frgDetails.setAsset(asset);
        frgAttributes.setAsset(asset);
        frgMore.setAsset(asset);

        frgDetails.setParent(this);
        frgAttributes.setParent(this);
        frgMore.setParent(this);

        // A type change in the details tab reloads attributes with type 2, so the observer
        // replaces the attribute list instead of merging it.
        frgDetails.setListener(new FrgShowAssetEnquiryDetails.OnAssetTypeChangedListener() {
            @Override
            public void onAssetTypeChanged(int assetTypeId) {
                showDlgLoading(true);
                viewModel.repoAttributes(new RequestAttributes(assetTypeId), 2, context);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutSave: {
                // Only the details and attributes tabs write their edits into the asset before
                // validation.
                asset = frgDetails.fillRequest(asset);
                asset = frgAttributes.fillRequest(asset);

                // If validation fails, checkInput has already shown a toast and no request is
                // sent.
                if (checkInput()) {
                    showDlgLoading(true);
                    viewModel.repoUpdateAsset(asset, context);
                }
            }
            break;

            case R.id.layoutSensor: {
                // Opens the sensor screen with the same asset and the details tab's status name,
                // titled as "asset id label: id".
                FrgAssetSensors fragment = FrgAssetSensors.newInstance();
                fragment.setAsset(asset);
                fragment.setStatusName(frgDetails.getStatusName());
                ((ActivityAssetEnquiry) context).setFragment(fragment, String.format(Locale.US, "%s: %s", context.getString(R.string.asset_id), asset.getAssetId()));
            }
            break;
        }
    }

    /**
     * Stores which screen opened this one, one of the FROM_ constants.
     */
    public void setFromFrg(int fromFrg) {
        this.fromFrg = fromFrg;
    }

    public int getFromFrg() {
        return fromFrg;
    }

    /**
     * Must be called before the view is created: initFragments hands this asset to the tabs, and
     * the conditions observer reads its type id.
     */
    public void setAsset(Asset asset) {
        this.asset = asset;
    }


    public void setAssetUpdatedListener(OnAssetUpdatedListener assetUpdatedListener) {
        this.assetUpdatedListener = assetUpdatedListener;
    }

    /**
     * Called once a save completes, either directly or after the last pending image has uploaded.
     */
    public interface OnAssetUpdatedListener {
        void onAssetUpdated();
    }
}
