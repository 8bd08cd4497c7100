/*
 * Shows and edits the details of one asset inside the enquiry screen. The host hands over the
 * Asset with setAsset before the view is created. onViewCreated then fills the fields from it and
 * asks the view model for lookup lists; their observers turn stored ids into names as each list
 * arrives. Picker dialogs call back into this fragment, which writes each choice onto the shared
 * Asset and the matching view. Images go from gallery or camera through UCrop into the adapter as
 * unsynced, and fillRequest copies the free-text fields out when the host saves.
 */
package com.valtarex.assettracking.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.valtarex.adapters.AdapterRvImage;
import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.assettracking.databinding.FrgShowAssetEnquiryDetailsBinding;
import com.valtarex.helper.Constants;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.FileUtil;
import com.valtarex.helper.Helper;
import com.valtarex.helper.NumberTextWatcherForThousand;
import com.valtarex.helper.PermissionHelper;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.Asset;
import com.valtarex.models.AssetStatus;
import com.valtarex.models.AvailabilityReason;
import com.valtarex.models.SimpleItem;
import com.valtarex.models.TreeItem;
import com.valtarex.models.request.RequestRetireTag;
import com.valtarex.models.response.DefaultResponse;
import com.valtarex.sync.AssetImage;
import com.valtarex.sync.Availability;
import com.valtarex.sync.GeneralDefaultData;
import com.valtarex.sync.ItemCondition;
import com.valtarex.sync.ServiceEventBy;
import com.valtarex.viewmodel.VmShowAssetEnquiryDetails;
import com.google.android.gms.maps.model.LatLng;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class FrgShowAssetEnquiryDetails extends Fragment implements View.OnClickListener,
        AdapterRvImage.OnImagesCallback, BtmDlgSelect.OnItemSelectedListener,
        DlgMap.MapPointSelectedListener, BtmDlgTree.OnTreeListener {
    /**
     * Log tag used by the debug line in onActivityResult.
     */
    private static final String TAG = "FrgShowAssetEnquiryDetails";

    /**
     * Notified only when a category pick changes the asset type id, so it must be set before the
     * category tree can be used.
     */
    private OnAssetTypeChangedListener listener;
    /**
     * Uri the camera writes to, kept from launching the camera until its result arrives, then
     * cleared once the crop screen is started.
     */
    private Uri cameraUri;
    /**
     * Read by setParameters when the view is built; setDescriptionEnabled also applies it directly
     * once the binding exists.
     */
    private boolean descriptionEnabled;
    /**
     * Both location views open the same type 2 tree, so this flag records which one was tapped and
     * tells onTreeSelected which field to update.
     */
    private boolean useAssignedLocation;
    /**
     * Last status name resolved from the status list; stays null until the asset statuses have
     * loaded.
     */
    private String statusName;

    /**
     * Shared asset object that every picker callback edits in place; most handlers use it without
     * a null check, so it must be set before the view is created.
     */
    private Asset asset;
    /**
     * Stored in onAttach and used for strings, colours, dialogs and view model queries throughout.
     */
    private Context context;

    private FrgShowAssetEnquiryDetailsBinding binding;
    private VmShowAssetEnquiryDetails viewModel;
    private AdapterRvImage adapterImages;
    /**
     * Lookup lists stay null until their LiveData first delivers; the setTv methods skip their
     * label while a list is still null.
     */
    private List<Availability> availabilities;
    private List<AvailabilityReason> availabilityReasons;
    private List<AssetStatus> assetStatuses;
    private List<GeneralDefaultData> segments;
    private List<ServiceEventBy> usefulLifeTypes;
    /**
     * Supplied by the host through setConditions rather than loaded by the view model.
     */
    private List<ItemCondition> conditions;
    /**
     * Holds only the most recent loading dialog, which is the one a later hide call dismisses.
     */
    private CustomAlertDialog dlgLoading;
    /**
     * Only stored and handed back by getParent; nothing in this class reads it.
     */
    private FrgShowAssetEnquiry parent;

    public static FrgShowAssetEnquiryDetails newInstance() {
        return new FrgShowAssetEnquiryDetails();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FrgShowAssetEnquiryDetailsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setRvImages must run before setParameters, which calls methods on adapterImages.
        // repoDatabase comes last so the queries start after every observer is registered.
        initViewModel();
        setOnClickListeners();
        setRvImages();
        setParameters();
        setTextWatcher();
        repoDatabase();
    }

    private void initViewModel() {
        // Scoped to this fragment, so the same view model and its LiveData are returned while the
        // fragment lives.
        viewModel = ViewModelProviders.of(this).get(VmShowAssetEnquiryDetails.class);
        // Availabilities are only kept for the picker; the availability label comes from the
        // asset's own stored name.
        viewModel.getQueryAvailabilities().observe(getViewLifecycleOwner(), new Observer<List<Availability>>() {
            @Override
            public void onChanged(List<Availability> availabilities) {
                FrgShowAssetEnquiryDetails.this.availabilities = availabilities;
            }
        });
        // Each lookup observer stores its list and then refreshes its label, since setParameters
        // may have run before the list arrived.
        viewModel.getQueryAvailabilityReasons().observe(getViewLifecycleOwner(), new Observer<List<AvailabilityReason>>() {
            @Override
            public void onChanged(List<AvailabilityReason> availabilityReasons) {
                FrgShowAssetEnquiryDetails.this.availabilityReasons = availabilityReasons;
                setTvAvailabilityReason();
            }
        });
        viewModel.getQuerySegments().observe(getViewLifecycleOwner(), new Observer<List<GeneralDefaultData>>() {
            @Override
            public void onChanged(List<GeneralDefaultData> segments) {
                FrgShowAssetEnquiryDetails.this.segments = segments;
                setTvSegment();
            }
        });
        viewModel.getQueryUsefulLifeTypes().observe(getViewLifecycleOwner(), new Observer<List<ServiceEventBy>>() {
            @Override
            public void onChanged(List<ServiceEventBy> usefulLifeTypes) {
                FrgShowAssetEnquiryDetails.this.usefulLifeTypes = usefulLifeTypes;
                // An empty list means there is no useful-life-type data on the device, so the user
                // is told to sync before the label is set.
                if (usefulLifeTypes.size() == 0) {
                    Utils.showToast(getContext(), getString(R.string.please_sync_with_cloud_server_from_settings_menu));
                }
                setTvUsefulLifeType();
            }
        });
        viewModel.getQueryAssetStatuses().observe(getViewLifecycleOwner(), new Observer<List<AssetStatus>>() {
            @Override
            public void onChanged(List<AssetStatus> assetStatuses) {
                FrgShowAssetEnquiryDetails.this.assetStatuses = assetStatuses;
                setTvStatus();
            }
        });
        // Shows the server message whatever it says, but only a successful result clears the tag
        // and re-enables tag input, which hides the retire link again. The loading dialog is
        // closed in every branch.
        viewModel.getResponseRetireTag().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                if (apiResponse.isSuccessful()) {
                    DefaultResponse defaultResponse = (DefaultResponse) apiResponse.getResponse();
                    Utils.showToast(context, defaultResponse.getMessage());
                    if (defaultResponse.isSuccessful()) {
                        binding.etTagId.setText("");
                        enableTagIdInput(true);
                    }
                } else {
                    Utils.showToast(context, getString(R.string.server_error));
                }
                showDlgLoading(false);
            }
        });
    }

    private void showDlgLoading(boolean show) {
        if (show) {
            // A new dialog is built on every show call, replacing the reference to any earlier
            // one.
            dlgLoading = new CustomAlertDialog(context, 5);
            dlgLoading.setTitleText(getString(R.string.connecting_to_server));
            dlgLoading.setContentText(getString(R.string.please_wait));
            dlgLoading.setCancelable(false);
            if (!dlgLoading.isShowing()) {
                dlgLoading.show();
            }
        } else {
            // The null check covers a hide that arrives before any dialog was shown.
            if (dlgLoading != null && dlgLoading.isShowing())
                dlgLoading.dismiss();
        }
    }

    private void setTextWatcher() {
        // Attached to the useful-life field; fillRequest uses the same class's trimCommaOfString
        // to strip the separators before parsing.
        binding.etUsefulLife.addTextChangedListener(new NumberTextWatcherForThousand(binding.etUsefulLife));
    }

    private void setParameters() {
        // Does nothing when no asset was set, leaving every field empty.
        if (asset != null) {
            binding.etDescription.setEnabled(descriptionEnabled);
            // The tag can be typed or scanned only when the asset has no tag yet; an existing tag
            // locks the input and shows the retire link.
            enableTagIdInput(Helper.isNullOrEmpty(asset.getTagId()));
            binding.etDescription.setText(asset.getDescription());
            binding.tvCategory.setText(asset.getAssetType());
            binding.tvAssetId.setText(asset.getAssetId());
            binding.etRefId.setText(asset.getRefId());
            binding.etTagId.setText(asset.getTagId());
            binding.tvAssignedLocation.setText(asset.getAssignedLocation());
            binding.tvCurrentLocation.setText(asset.getCurrentLocationName());
            binding.tvAvailability.setText(asset.getAvailabilityName());
            // These calls only take effect for lookup lists already loaded; the rest are filled
            // when their observers fire.
            setTvAvailabilityReason();
            setTvUsefulLifeType();
            setTvStatus();
            setTvSegment();
            setTvConditions();
            // Useful life shows through removeExtraDecimal, or as blank when the asset has none.
            if (!Helper.isNullOrEmpty(asset.getUseful()))
                binding.etUsefulLife.setText(Helper.removeExtraDecimal(asset.getUseful()));
            else binding.etUsefulLife.setText("");
            // Both coordinates must be present for the pin to be tinted and the map flag set;
            // showDlgMap reads that flag to decide whether to pass a point.
            if (!Helper.isNullOrEmpty(asset.getLatitude()) && !Helper.isNullOrEmpty(asset.getLongitude())) {
                binding.ivLocation.setColorFilter(ContextCompat.getColor(context, R.color.colorSecondary));
                asset.setMapSelected(true);
            } else {
                binding.ivLocation.setColorFilter(ContextCompat.getColor(context, R.color.white));
                asset.setMapSelected(false);
            }
            // Stored image paths replace the adapter's list; with none, the adapter goes back to
            // its default list.
            if (asset.getImagePathList() != null && asset.getImagePathList().size() > 0) {
                adapterImages.removeOldListAddNewList(DataHelper.imagePathListToAssetImages(asset.getImagePathList()));
            } else {
                adapterImages.setDefault();
            }
        }
    }

    private void setTvAvailabilityReason() {
        // Id to name lookups run only once the list exists, and each reads the asset's current id.
        if (availabilityReasons != null) {
            binding.tvAvailabilityReason.setText(
                    DataHelper.getAvailabilityReasonNameByRowId(asset.getAvailabilityReasonId(), availabilityReasons, context)
            );
        }
    }

    private void setTvUsefulLifeType() {
        if (usefulLifeTypes != null) {
            binding.tvUsefulLifeType.setText(
                    DataHelper.getUsefulLifeTypeNameByRowId(asset.getUsefulTypeId(), usefulLifeTypes, context)
            );
        }
    }

    private void setTvSegment() {
        if (segments != null) {
            binding.tvSegment.setText(
                    DataHelper.getSegmentNameByRowId(asset.getCategoryId(), segments, context)
            );
        }
    }

    private void setTvStatus() {
        if (assetStatuses != null) {
            // The status picker is locked when the lowercased name is exactly "transferredout" or
            // "checkedout", so "CheckedOut" locks it and "Checked Out" does not.
            statusName = DataHelper.getStatusNameByRowId(asset.getStatus(), assetStatuses, context);
            binding.tvCurrentStatus.setText(statusName);
            disableStatus(statusName.toLowerCase().equals("transferredout") || statusName.toLowerCase().equals("checkedout"));
        }
    }

    private void setTvConditions() {
        // Shows the select placeholder until the host has supplied conditions.
        if (conditions != null) {
            binding.tvCondition.setText(
                    DataHelper.getConditionNameByRowId(asset.getItemConditionId(), conditions, context)
            );
        } else {
            binding.tvCondition.setText(context.getString(R.string.select));
        }
    }

    private void setRvImages() {
        // Starts the adapter on the asset's saved image paths if there are any, otherwise on the
        // default list.
        if (asset != null && asset.getImagePathList() != null && asset.getImagePathList().size() > 0) {
            adapterImages = new AdapterRvImage(DataHelper.imagePathListToAssetImages(asset.getImagePathList()), context, this);
        } else {
            adapterImages = new AdapterRvImage(DataHelper.getDefaultImageList(), context, this);
        }
        // Setting the adapter here makes it available to setParameters, image results and the sync
        // getters.
        binding.rvImages.setAdapter(adapterImages);
    }

    /**
     * One onClick handles every tappable view, dispatching on the view id.
     */
    private void setOnClickListeners() {
        binding.ivScanTagId.setOnClickListener(this);
        binding.layoutCurrentStatus.setOnClickListener(this);
        binding.layoutAvailability.setOnClickListener(this);
        binding.layoutAvailabilityReason.setOnClickListener(this);
        binding.layoutUsefulLifeType.setOnClickListener(this);
        binding.layoutSegment.setOnClickListener(this);
        binding.layoutCondition.setOnClickListener(this);
        binding.ivLocation.setOnClickListener(this);
        binding.tvAssignedLocation.setOnClickListener(this);
        binding.tvCurrentLocation.setOnClickListener(this);
        binding.tvCategory.setOnClickListener(this);
        binding.tvRetireTag.setOnClickListener(this);
    }

    /**
     * Updates the condition label at once, so the binding and the asset must already exist when
     * this is called.
     */
    public void setConditions(List<ItemCondition> conditions) {
        this.conditions = conditions;
        setTvConditions();
    }

    public void setAsset(Asset asset) {
        this.asset = asset;
    }

    @Override
    public void onClick(View v) {
        // Each select picker is given a code from 12 to 17 that comes back in onItemSelect to
        // route the choice; the string is the dialog's fragment tag.
        switch (v.getId()) {
            case R.id.ivLocation:
                showDlgMap();
                break;
            case R.id.ivScanTagId:
                scanTagId();
                break;
            case R.id.layoutAvailability:
                BtmDlgSelect.newInstance(
                        context.getString(R.string.ops_status),
                        asset.getAvailabilityId(),
                        12,
                        DataHelper.availabilitiesToSimpleItems(availabilities),
                        this
                ).show(getChildFragmentManager(), "AVAILABILITY");
                break;
            // The reason, condition, segment and useful-life pickers call setAddSelectItem(true);
            // the availability and status pickers do not.
            case R.id.layoutAvailabilityReason:
                BtmDlgSelect btmDlgSelect = BtmDlgSelect.newInstance(
                        context.getString(R.string.ops_reason),
                        asset.getAvailabilityReasonId(),
                        13,
                        DataHelper.availabilityReasonsToSimpleItems(availabilityReasons),
                        this
                );
                btmDlgSelect.setAddSelectItem(true);
                btmDlgSelect.show(getChildFragmentManager(), "AVAILABILITY_REASON");
                break;
            case R.id.layoutCondition:
                btmDlgSelect = BtmDlgSelect.newInstance(
                        context.getString(R.string.condition),
                        asset.getItemConditionId(),
                        15,
                        DataHelper.conditionsToSimpleItems(conditions),
                        this
                );
                btmDlgSelect.setAddSelectItem(true);
                btmDlgSelect.show(getChildFragmentManager(), "CONDITIONS");
                break;
            case R.id.layoutCurrentStatus:
                BtmDlgSelect.newInstance(
                        context.getString(R.string.status),
                        asset.getStatus(),
                        17,
                        DataHelper.assetStatusesSimpleItems(assetStatuses),
                        this
                ).show(getChildFragmentManager(), "ASSET_STATUSES");
                break;
            case R.id.layoutSegment:
                btmDlgSelect = BtmDlgSelect.newInstance(
                        context.getString(R.string.segment),
                        asset.getCategoryId(),
                        14,
                        DataHelper.segmentsToSimpleItems(segments),
                        this
                );
                btmDlgSelect.setAddSelectItem(true);
                btmDlgSelect.show(getChildFragmentManager(), "SEGMENT");
                break;
            case R.id.layoutUsefulLifeType:
                btmDlgSelect = BtmDlgSelect.newInstance(
                        context.getString(R.string.useful_life_type),
                        asset.getUsefulTypeId(),
                        16,
                        DataHelper.usefulLifeTypesSimpleItems(usefulLifeTypes),
                        this
                );
                btmDlgSelect.setAddSelectItem(true);
                btmDlgSelect.show(getChildFragmentManager(), "USEFUL_LIFE_TYPE");
                break;
            // The flag is set before the tree opens because the type 2 callback alone cannot tell
            // the two location fields apart.
            case R.id.tvAssignedLocation:
                useAssignedLocation = true;
                BtmDlgTree.newInstance(
                        2,
                        true,
                        this
                ).show(getChildFragmentManager(), "ASSIGNED_LOCATION");
                break;
            // The category tree uses the two-argument factory with tree type 1, which
            // onTreeSelected treats as an asset type choice.
            case R.id.tvCategory:
                BtmDlgTree.newInstance(
                        1,
                        this
                ).show(getChildFragmentManager(), "CATEGORY");
                break;
            case R.id.tvCurrentLocation:
                useAssignedLocation = false;
                BtmDlgTree.newInstance(
                        2,
                        true,
                        this
                ).show(getChildFragmentManager(), "CURRENT_LOCATION");
                break;
            // Retiring needs confirmation; on accept the loading dialog shows and the request
            // carries the asset's item row id. The reply arrives through the observer registered
            // in initViewModel.
            case R.id.tvRetireTag:
                DlgAsk.newInstance(
                        getString(R.string.confirm),
                        getString(R.string.are_you_sure_you_want_to_retire_this_tag),
                        getString(R.string.retire_tag),
                        getString(R.string.cancel),
                        new DlgAsk.OnResponseListener() {
                            @Override
                            public void onAccept() {
                                showDlgLoading(true);
                                viewModel.repoRetireTag(new RequestRetireTag(asset.getItemRowId()), context);
                            }
                        }
                ).show(getChildFragmentManager(), "RETIRE_TAG");
                break;
        }
    }

    /**
     * Public so the host can also start a scan; the helper checks the camera permission before
     * scanning.
     */
    public void scanTagId() {
        PermissionHelper.checkCameraPermissionAndScan(context, this);
    }

    /**
     * The stored point is passed, with mode 2, only when the asset is flagged as having one;
     * otherwise the map opens in mode 1 with no point.
     */
    private void showDlgMap() {
        if (asset.isMapSelected()) {
            DlgMap.newInstance(
                    2,
                    new LatLng(asset.getLatitude(), asset.getLongitude()),
                    this
            ).show(getChildFragmentManager(), "MAP");
        } else {
            DlgMap.newInstance(1, this).show(getChildFragmentManager(), "MAP");
        }
    }

    /**
     * Each query's result reaches this fragment through the matching observer set up in
     * initViewModel.
     */
    private void repoDatabase() {
        viewModel.repoQueryAvailabilities(context);
        viewModel.repoQueryAvailabilityReasons(context);
        viewModel.repoQuerySegments(context);
        viewModel.repoQueryUsefulLifeTypes(context);
        viewModel.repoQueryAssetStatuses(context);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Helper.logDebug(TAG, "inside on activity result, is data null?" + (data == null) + ", request code is " + requestCode);
        // Runs for every result; parseActivityResult returns null for request codes that are not
        // the scanner's, so image results pass through untouched.
        analyzeScanResult(requestCode, resultCode, data);
        Uri originalUri;
        Uri finalUri;
        File file = null;
        AssetImage assetImage;
        switch (requestCode) {
            // Gallery pick: a new empty .jpg file is made as the crop target and UCrop is started
            // from the picked uri, with its result returning under the cropped request code.
            case Constants.REQUEST_CODE_ADD_IMAGE_GALLERY:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Helper.logDebug("ActivityAddNewAsset", "inside on activity result if");
                    originalUri = data.getData();
                    try {
                        file = Helper.saveImageFile(".jpg", context);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    finalUri = Uri.fromFile(file);
                    startActivityForResult(UCrop.of(originalUri, finalUri).getIntent(context), Constants.REQUEST_CODE_ADD_IMAGE_CROPPED);
                }
                break;
            // Camera: the uri saved when the camera was launched is the crop source, and it is
            // cleared afterwards so a later result cannot reuse it.
            case Constants.REQUEST_CODE_ADD_IMAGE_CAMERA:
                if (resultCode == Activity.RESULT_OK && cameraUri != null) {
                    try {
                        file = Helper.saveImageFile(".jpg", context);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    finalUri = Uri.fromFile(file);
                    startActivityForResult(UCrop.of(cameraUri, finalUri).getIntent(context), Constants.REQUEST_CODE_ADD_IMAGE_CROPPED);
                    cameraUri = null;
                }
                break;
            // Crop finished: the output becomes a new unsynced AssetImage whose image data is its
            // uri string and whose local path comes from FileUtil.from. Being unsynced, it is
            // picked up by getNotSyncedImages and hasNotSyncedImages.
            case Constants.REQUEST_CODE_ADD_IMAGE_CROPPED:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    finalUri = UCrop.getOutput(data);
                    assetImage = new AssetImage();
                    assetImage.setImageUri(finalUri);
                    assetImage.setImageData(assetImage.getImageUri().toString());
                    assetImage.setSynced(false);
                    try {
                        assetImage.setLocalPath(FileUtil.from(context, finalUri).getAbsolutePath());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    adapterImages.add(assetImage);
                }
                break;
        }
    }

    private void analyzeScanResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only an OK result with data can carry a scan; a parsed result with null contents shows
        // the no-data toast instead of changing the tag.
        if (data != null && resultCode == Activity.RESULT_OK) {
            IntentResult scanner = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (scanner != null) {
                String scanResult = scanner.getContents();
                if (scanResult != null) {
                    Helper.setScanResult(binding.etTagId, scanResult);
                } else {
                    Utils.showToast(context, context.getString(R.string.no_scan_data_received));
                }
            }
        }
    }

    /**
     * Marks uploaded images by matching their local path among unsynced items. Each match is
     * updated, duplicates included, and the adapter receives i + 1, so its positions run one ahead
     * of the pure list's indexes.
     */
    public void onImageUpload(String uploadedUrl, String localPath) {
        List<AssetImage> pureList = adapterImages.getPureData();
        for (int i = 0; i < pureList.size(); i++) {
            if (!pureList.get(i).isSynced() && Helper.areTwoStringsTheSame(pureList.get(i).getLocalPath(), localPath)) {
                adapterImages.updateUploadedItem(i + 1, uploadedUrl);
            }
        }
    }

    @Override
    public void onAddImage() {
        // Lets the user choose gallery or camera; each path ends in onActivityResult with its own
        // request code.
        DlgImageSource dlgImageSource = DlgImageSource.newInstance(new DlgImageSource.ImageCallback() {
            @Override
            public void onGallery() {
                PermissionHelper.checkPermissionAndIntentToGallery(FrgShowAssetEnquiryDetails.this, context, Constants.REQUEST_CODE_ADD_IMAGE_GALLERY);
            }

            @Override
            public void onCamera() {
                intentToCameraWithPermission();
            }
        });
        dlgImageSource.show(getChildFragmentManager(), "IMAGE_SOURCE");
    }

    @Override
    public void onDeleteImage(AssetImage image, int position) {
        // Removes by adapter position as reported by the adapter's callback.
        adapterImages.deleteItem(position);
    }

    private void intentToCameraWithPermission() {
        // The camera permission is requested through Dexter; on grant the helper launches the
        // camera and returns the uri it will write to.
        Dexter
                .withContext(context)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        Uri uri = Helper.dispatchTakePictureIntentInFragment(
                                context,
                                FrgShowAssetEnquiryDetails.this,
                                Constants.REQUEST_CODE_ADD_IMAGE_CAMERA
                        );
                        // The saved uri is replaced only when the helper returns one.
                        if (uri != null) cameraUri = uri;
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // Only a permanent denial shows the settings hint; an ordinary denial is
                        // silent.
                        if (response.isPermanentlyDenied())
                            Utils.showToast(context, getString(R.string.turn_on_camera_in_settings));
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continues straight to the system prompt without showing any rationale
                        // first.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Copies the editable text fields into the given request and returns it. An empty useful-life
     * field, or one holding only a decimal point, is sent as 0.0; the thousands separators the
     * field shows are removed before parsing.
     */
    public Asset fillRequest(Asset request) {
        request.setDescription(binding.etDescription.getText().toString());
        request.setRefId(binding.etRefId.getText().toString());
        request.setTagId(binding.etTagId.getText().toString());
        // Example: "1,250.5" becomes "1,2505" after removing the dot, so it counts as non-empty;
        // stripping commas gives "1250.5", which parses to 1250.5. A field holding only "."
        // becomes empty and sends 0.0.
        if (!Helper.isNullOrEmpty(binding.etUsefulLife.getText().toString().replace(".", ""))) {
            request.setUseful(Double.parseDouble(NumberTextWatcherForThousand.trimCommaOfString(binding.etUsefulLife.getText().toString())));
        } else {
            request.setUseful(0.0);
        }
        return request;
    }

    /**
     * Both sync getters work on the adapter's pure data, so they reflect every add, delete and
     * upload update made here.
     */
    public List<AssetImage> getNotSyncedImages() {
        return DataHelper.getNotSyncedImages(adapterImages.getPureData());
    }

    public boolean hasNotSyncedImages() {
        return DataHelper.hasNotSyncedImage(adapterImages.getPureData());
    }

    @Override
    public void onItemSelect(SimpleItem item, int selectType) {
        switch (selectType) {
            case 12:
                binding.tvAvailability.setText(item.getName());
                asset.setAvailabilityId(item.getId());
                asset.setAvailabilityName(item.getName());
                break;
            case 13:
                binding.tvAvailabilityReason.setText(item.getName());
                asset.setAvailabilityReasonId(item.getId());
                break;
            case 14:
                binding.tvSegment.setText(item.getName());
                asset.setCategoryId(item.getId());
                break;
            case 16:
                binding.tvUsefulLifeType.setText(item.getName());
                asset.setUsefulTypeId(item.getId());
                break;
            case 15:
                binding.tvCondition.setText(item.getName());
                asset.setItemConditionId(item.getId());
                break;
            case 17:
                binding.tvCurrentStatus.setText(item.getName());
                asset.setStatus(item.getId());
                break;
        }
    }

    public void setDescriptionEnabled(boolean isEnabled) {
        descriptionEnabled = isEnabled;
        // The mode can arrive after the view was created, when setParameters has run already.
        if (binding != null) binding.etDescription.setEnabled(isEnabled);
    }

    @Override
    public void onPointSelect(LatLng selectedPoint) {
        asset.setMapSelected(true);
        asset.setLatitude(selectedPoint.latitude);
        asset.setLongitude(selectedPoint.longitude);
        binding.ivLocation.setColorFilter(ContextCompat.getColor(context, R.color.colorSecondary));
        Utils.showToast(context, context.getString(R.string.gps_point_updated));
    }

    @Override
    public void onPointDelete() {
        asset.setMapSelected(false);
        asset.setLatitude(null);
        asset.setLongitude(null);
        binding.ivLocation.setColorFilter(ContextCompat.getColor(context, R.color.white));
    }

    public void setListener(OnAssetTypeChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Null until the status list has loaded and setTvStatus has run.
     */
    public String getStatusName() {
        return statusName;
    }

    @Override
    public void onTreeSelected(TreeItem selectedItem, int treeType, boolean isLeaf) {
        if (treeType == 2) {
            if (useAssignedLocation) {
                binding.tvAssignedLocation.setText(selectedItem.getName());
                asset.setAssignedLocation(selectedItem.getName());
                asset.setAssignedLocationRowId(selectedItem.getId());
            } else {
                binding.tvCurrentLocation.setText(selectedItem.getName());
                asset.setCurrentLocationName(selectedItem.getName());
                asset.setCurrentLocationRowId(selectedItem.getId());
            }
        } else if (treeType == 1) {
            binding.tvCategory.setText(selectedItem.getName());
            if (selectedItem.getId() != asset.getAssetTypeId()) {
                listener.onAssetTypeChanged(selectedItem.getId());
            }
            asset.setAssetType(selectedItem.getName());
            asset.setAssetTypeId(selectedItem.getId());
        }
    }

    /**
     * Locks or unlocks the status picker and colours its text to match through
     * Helper.getTextColorOnWhite.
     */
    private void disableStatus(boolean isDisable) {
        binding.layoutCurrentStatus.setEnabled(!isDisable);
        binding.tvCurrentStatus.setTextColor(ContextCompat.getColor(context, Helper.getTextColorOnWhite(!isDisable)));
    }

    public FrgShowAssetEnquiry getParent() {
        return parent;
    }

    public void setParent(FrgShowAssetEnquiry parent) {
        this.parent = parent;
    }

    /**
     * Tag editing and the retire link are exclusive: enabled input hides the link, and locked
     * input shows it with the scan icon tinted to the background colour.
     */
    public void enableTagIdInput(boolean isEnable) {
        binding.etTagId.setEnabled(isEnable);
        binding.ivScanTagId.setEnabled(isEnable);
        binding.ivScanTagId.setColorFilter(
                ContextCompat.getColor(
                        context,
                        isEnable ? R.color.white : R.color.app_background_color
                ));
        binding.tvRetireTag.setVisibility(isEnable ? View.GONE : View.VISIBLE);
    }

    /**
     * Implemented by the host to react when the user picks a different asset type.
     */
    public interface OnAssetTypeChangedListener {
        void onAssetTypeChanged(int assetTypeId);
    }
}
