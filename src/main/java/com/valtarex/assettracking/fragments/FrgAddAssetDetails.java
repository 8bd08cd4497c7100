/*
 * Collects the details of a new or existing asset in a form and keeps them in a single HHAsset,
 * which the host activity reads back through getAsset. On view creation it builds the form, fills
 * most selector lists from local repositories and starts a server chain through the
 * activity-scoped VmNewAsset: the asset-auto answer requests the description-builder mode, which
 * in turn requests the conditions. Each step runs only if the previous one succeeded, and any
 * failure shows a toast and backs out of the activity. Text watchers copy each edit box into the
 * asset as it changes, while the selector, tree, map and image dialogs report back through the
 * callback methods. The host pushes scan results, images, reader messages and existing assets in
 * through public methods, and it must be an ActivityAddNewAsset because many steps cast the
 * context to that class.
 */
package com.valtarex.assettracking.fragments;

import android.Manifest;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.activity.ActivityAddNewAsset;
import com.valtarex.adapters.AdapterRvImage;
import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.db.AssetStatusRepository;
import com.valtarex.db.AvailabilityReasonRepository;
import com.valtarex.db.AvailabilityRepository;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.ItemRegisterRepository;
import com.valtarex.db.SegmentRepository;
import com.valtarex.db.ServiceEventByRepository;
import com.valtarex.dialogs.SettingsDialog;
import com.valtarex.helper.Constants;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.helper.NumberTextWatcherForThousand;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.AssetStatus;
import com.valtarex.models.AvailabilityReason;
import com.valtarex.models.HHAsset;
import com.valtarex.models.SimpleItem;
import com.valtarex.models.TreeItem;
import com.valtarex.models.request.AssetType;
import com.valtarex.models.request.RequestAddAssetType;
import com.valtarex.models.request.RequestAddLocation;
import com.valtarex.models.request.RequestAttributes;
import com.valtarex.models.request.RequestParentAddLocation;
import com.valtarex.models.request.RequestRetireTag;
import com.valtarex.models.response.DefaultResponse;
import com.valtarex.models.response.ResponseAssetAuto;
import com.valtarex.models.response.ResponseDescriptionBuilder;
import com.valtarex.models.response.ResponseNewAssetType;
import com.valtarex.sync.AssetImage;
import com.valtarex.sync.Availability;
import com.valtarex.sync.ConditionParent;
import com.valtarex.sync.GeneralDefaultData;
import com.valtarex.sync.ItemCondition;
import com.valtarex.sync.ResponseAddLocation;
import com.valtarex.sync.ResponseAttribute;
import com.valtarex.sync.ServiceEventBy;
import com.valtarex.viewmodel.VmNewAsset;
import com.google.android.gms.maps.model.LatLng;
import com.google.zxing.integration.android.IntentIntegrator;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.ArrayList;
import java.util.List;

public class FrgAddAssetDetails extends Fragment implements View.OnClickListener, AdapterRvImage.OnImagesCallback,
        DlgMap.MapPointSelectedListener, BtmDlgSelect.OnItemSelectedListener, BtmDlgTree.OnTreeListener {

    /**
     * Tag passed to Helper.logDebug for this fragment's debug messages.
     */
    private static final String TAG = "FrgAddAssetDetails";

    /**
     * Captured in onAttach and used by every callback in place of requireContext; casting it to
     * ActivityAddNewAsset throws ClassCastException if the fragment is hosted anywhere else.
     */
    private Context context;
    private EditText etAssetId;
    private EditText etDescription, txtReferenceId, txtUsefulLife;
    private ImageView ivScanModel, ivScanAssetId;
    private ImageView ivLocation;
    private RecyclerView rvImages;
    private NestedScrollView scrollView;
    private RelativeLayout layoutStatus;
    private RelativeLayout layoutUsefulType, layoutCondition, layoutAvailability, layoutAvailabilityReason, layoutSegment;
    private TextView tvStatus;
    private TextView tvUsefulType, tvCondition, tvAvailability, tvAvailabilityReason, tvSegment;
    private EditText etColor;
    private FrameLayout layoutLocation, layoutCategory;
    private TextView tvLocation, tvCategory, tvRetireTag;
    private LinearLayout layoutTagId;
    private ImageView ivAddLocation, ivAddCategory;
    private EditText etTagId, etSerialNo;
    private ImageView ivScanTag;
    private ImageView ivScanSerialNo;
    private AdapterRvImage adapterImages;
    private VmNewAsset viewModel;
    /**
     * The asset being edited. initAsset, setAsset and setParameters replace it, and every text
     * watcher and selector callback writes into whichever instance the field holds at that moment.
     */
    private HHAsset asset;
    /**
     * Backing lists for the selection dialogs. Conditions come from the server response; the rest
     * are read from local repositories in setSelectableLists.
     */
    private List<Availability> availabilities;
    private List<AvailabilityReason> availabilityReasons;
    private List<AssetStatus> assetStatuses;
    private List<ServiceEventBy> usefulLifeTypes;
    private List<GeneralDefaultData> segments;
    private List<ItemCondition> conditions;
    /**
     * dialog is the loading dialog shared by the startup chain, the attribute load and the
     * retire-tag request; dialogAddLocationCategory is kept separate so adding a location or
     * category has its own progress dialog.
     */
    private CustomAlertDialog dialog, dialogAddLocationCategory;
    private EditText etBrand, etModel;
    /**
     * Cached from the asset-auto response so that clearInput and setParameters can restore whether
     * the asset id field and its scan icon are editable.
     */
    private boolean isAssetAuto;
    /**
     * Remembered between onAddClicked and the add-location or add-type response, so the label can
     * be set only once the server has returned the new row id.
     */
    private String lastAddedLocationOrCategoryName;
    /**
     * The repositories below all share this helper instance; all of them are created when the
     * fragment object is constructed, before onAttach runs.
     */
    private DatabaseHelper dbHelper = DatabaseHelper.getInstance(getContext());
    private ItemRegisterRepository registerRepo = new ItemRegisterRepository(dbHelper);
    private SettingsDialog settings;
    private ServiceEventByRepository serviceEventByRepo = new ServiceEventByRepository(dbHelper);
    private SegmentRepository segmentRepo = new SegmentRepository(dbHelper);
    private AvailabilityRepository availabilityRepo = new AvailabilityRepository(dbHelper);
    private AvailabilityReasonRepository availabilityReasonRepo = new AvailabilityReasonRepository(dbHelper);
    private AssetStatusRepository assetStatusRepo = new AssetStatusRepository(dbHelper);

    /**
     * Keeps the attached context for the observers and dialog callbacks, which can run long after
     * this call.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Takes no arguments; data reaches the fragment later through setAsset or setParameters.
     */
    public static FrgAddAssetDetails newInstance() {
        return new FrgAddAssetDetails();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.frg_add_asset_details, container, false);
    }

    /**
     * The order matters. initAsset comes first so the watchers have an asset to write into,
     * initViews must run before any step that touches a view, and the selector lists set default
     * labels on views that must already be bound.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initAsset();
        initViews(view);
        initViewModel();
        setTextWatchers();
        setSelectableLists();
        setOnClickListeners();
        initRvImages();

        // The loading dialog stays up through the whole startup chain and is dismissed by the
        // conditions observer at the end of it, or by whichever step fails.
        showDlgLoading();
        viewModel.repoIsAssetAuto(context, 1);
    }

    /**
     * Each call builds a fresh non-cancelable dialog and stores it in dialog, where the observers
     * look for it in order to dismiss it.
     */
    private void showDlgLoading() {
        dialog = new CustomAlertDialog(context, 5);
        dialog.setTitleText(getString(R.string.connecting_to_server));
        dialog.setContentText(getString(R.string.please_wait));
        dialog.setCancelable(false);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * The adapter starts from DataHelper's default image list. Passing this fragment as the
     * callback routes add and delete taps to onAddImage and onDeleteImage.
     */
    private void initRvImages() {
        adapterImages = new AdapterRvImage(DataHelper.getDefaultImageList(), context, this);
        rvImages.setAdapter(adapterImages);
    }

    /**
     * Asks for CAMERA through Dexter. When it is granted, the photo Uri from
     * Helper.dispatchTakePictureIntent is stored on the host activity as cameraUri; a null Uri
     * leaves the previous value in place.
     */
    private void intentToCameraWithPermission() {
        Dexter.withContext(context).withPermission(Manifest.permission.CAMERA).withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                Uri uri = Helper.dispatchTakePictureIntent(context);
                if (uri != null) {
                    ((ActivityAddNewAsset) context).cameraUri = uri;
                }
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                // An ordinary denial does nothing. Only a permanent denial, where no dialog can
                // appear any more, tells the user to enable the camera in settings.
                if (permissionDeniedResponse.isPermanentlyDenied())
                    Utils.showToast(context, getString(R.string.turn_on_camera_in_settings));
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                // Continues the request at once without showing an explanation of its own.
                permissionToken.continuePermissionRequest();
            }
        }).check();
    }

    /**
     * Runtime storage permission is requested only on SDK levels up to and including M. Above that
     * the gallery is opened directly, and both paths start the picker from the activity with
     * REQUEST_CODE_ADD_IMAGE_GALLERY.
     */
    private void intentToGalleryWithPermission() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            Dexter.withContext(context).withPermission(Manifest.permission.READ_EXTERNAL_STORAGE).withListener(new PermissionListener() {
                @Override
                public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                    Helper.intentToGallery(((ActivityAddNewAsset) context), Constants.REQUEST_CODE_ADD_IMAGE_GALLERY);
                }

                @Override
                public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                    if (permissionDeniedResponse.isPermanentlyDenied())
                        Utils.showToast(context, getString(R.string.turn_on_read_external_storage_in_settings));
                }

                @Override
                public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                    permissionToken.continuePermissionRequest();
                }
            }).check();
        } else {
            Helper.intentToGallery(((ActivityAddNewAsset) context), Constants.REQUEST_CODE_ADD_IMAGE_GALLERY);
        }
    }

    /**
     * Images are held in the adapter rather than the asset; getAsset copies them into the asset
     * when it is read.
     */
    public void addImage(AssetImage image) {
        adapterImages.add(image);
    }

    /**
     * The view model is scoped to the activity, so the activity and this fragment share its
     * LiveData. The observers are tied to the view lifecycle and stop when the view is destroyed.
     */
    private void initViewModel() {
        viewModel = ViewModelProviders.of(requireActivity()).get(VmNewAsset.class);

        // Step one of the startup chain. On success it applies auto mode to the id field, caches
        // the flag, tells the activity and requests the description-builder mode; on failure it
        // dismisses the loading dialog and leaves the activity.
        viewModel.getResponseIsAssetAuto().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                if (Helper.isResponseSuccessful(apiResponse.getResponseCode())) {
                    // The cast assumes the payload of this LiveData is always a ResponseAssetAuto.
                    ResponseAssetAuto responseAssetAuto = (ResponseAssetAuto) apiResponse.getResponse();
                    setAssetAuto(responseAssetAuto.isAuto());
                    isAssetAuto = responseAssetAuto.isAuto();
                    Helper.logDebug(TAG, "inside on changed :\n" + responseAssetAuto.toString());
                    (((ActivityAddNewAsset) context)).setAssetAuto(responseAssetAuto.isAuto());
                    viewModel.repoDescriptionBuilder(context, 1);
                } else {
                    Utils.showToast(context, "Loading Asset Auto Failed");
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    ((ActivityAddNewAsset) context).onBackPressed();
                }
            }
        });

        // Step two. The mode string decides whether the description can be typed, and a successful
        // answer triggers the conditions request.
        viewModel.getResponseDescriptionBuilder().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                if (Helper.isResponseSuccessful(apiResponse.getResponseCode())) {
                    ResponseDescriptionBuilder builder = (ResponseDescriptionBuilder) apiResponse.getResponse();
                    setDescriptionBuilder(builder.getMode());
                    viewModel.repoGetConditions(context, 1);
                } else {
                    Utils.showToast(context, "Loading Description Builder Failed");
                    dialog.dismiss();
                    ((ActivityAddNewAsset) context).onBackPressed();
                }
            }
        });

        // Final startup step. The list it stores is what the condition selector in onClick
        // converts into items, and the loading dialog is closed here on success.
        viewModel.getResponseConditions().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                if (Helper.isResponseSuccessful(apiResponse.getResponseCode())) {
                    ConditionParent parent = (ConditionParent) apiResponse.getResponse();
                    conditions = parent.getConditions();
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } else {
                    Utils.showToast(context, "Loading Conditions Failed");
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    ((ActivityAddNewAsset) context).onBackPressed();
                }
            }
        });

        // Fires after a category is picked in onTreeSelected. On failure the activity receives an
        // empty list rather than nothing, and the loading dialog is dismissed in both cases.
        viewModel.getResponseAttributes().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                if (Helper.isResponseSuccessful(apiResponse.getResponseCode())) {
                    ResponseAttribute response = (ResponseAttribute) apiResponse.getResponse();
                    List attributes = response.getAttributes();
                    ((ActivityAddNewAsset) context).updateAttributes(attributes);
                    Helper.logDebug(TAG, "response is " + attributes.toString());
                } else {
                    (((ActivityAddNewAsset) context)).updateAttributes(new ArrayList<>());
                }
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        // Closes the add-location progress dialog first, because isLocation is ignored when
        // hiding. Success needs both a good response code and a good state inside the body; only
        // then is the new row id stored and the remembered name shown.
        viewModel.getResponseAddLocation().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                showDlgAddLocationCategory(true, false);
                if (Helper.isResponseSuccessful(apiResponse.getResponseCode())) {
                    ResponseAddLocation response = (ResponseAddLocation) apiResponse.getResponse();
                    if (Helper.isResponseSuccessful(response.getState())) {
                        // The location name was already written into the asset in onAddClicked, so
                        // on failure the asset keeps the new name while the id and the label stay
                        // unchanged.
                        asset.setLocationId(String.valueOf(response.getLocationRowId()));
                        tvLocation.setText(lastAddedLocationOrCategoryName);
                        Utils.showToast(context, context.getString(R.string.location_added_successfully));
                    } else if (response != null && !Helper.isNullOrEmpty(response.getMessage())) {
                        String message = response.getMessage();
                        Utils.showToast(context, message);
                    } else {
                        Utils.showToast(context, getString(R.string.server_error));
                    }
                } else {
                    Utils.showToast(context, getString(R.string.server_error));
                }
            }
        });

        // Mirrors the add-location observer, but reads the status field and stores the new
        // item-type row id. Unlike picking an existing category, a newly added one does not
        // trigger an attribute load.
        viewModel.getResponseAddAssetType().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                showDlgAddLocationCategory(false, false);
                if (Helper.isResponseSuccessful(apiResponse.getResponseCode())) {
                    ResponseNewAssetType response = (ResponseNewAssetType) apiResponse.getResponse();
                    if (Helper.isResponseSuccessful(response.getStatus()) && response != null) {
                        asset.setHhAssetType(String.valueOf(response.getItemTypeRowId()));
                        tvCategory.setText(lastAddedLocationOrCategoryName);
                        Utils.showToast(context, context.getString(R.string.category_added_successfully));
                    } else if (response != null && !Helper.isNullOrEmpty(response.getMessage())) {
                        String message = (response).getMessage();
                        Utils.showToast(context, message);
                    } else {
                        Utils.showToast(context, getString(R.string.server_error));
                    }
                } else {
                    Utils.showToast(context, getString(R.string.server_error));
                }
            }
        });

        // Shows the server message whether or not the retire succeeded. On success it reverses the
        // locking done in setParameters: the tag box is cleared and re-enabled, the scan icon is
        // tinted white again and the retire link is hidden.
        viewModel.getResponseRetireTag().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                if (apiResponse.isSuccessful()) {
                    DefaultResponse defaultResponse = (DefaultResponse) apiResponse.getResponse();
                    Utils.showToast(context, defaultResponse.getMessage());
                    if (defaultResponse.isSuccessful()) {
                        // Clearing the box also fires its watcher, which sets the asset's epc to
                        // an empty string.
                        etTagId.setText("");
                        etTagId.setEnabled(true);
                        ivScanTag.setEnabled(true);
                        ivScanTag.setColorFilter(ContextCompat.getColor(context, R.color.white));
                        tvRetireTag.setVisibility(View.GONE);
                    }
                } else
                    Utils.showToast(context, getString(R.string.server_error));
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * In auto mode the id box and its scan icon are disabled and show a hint, and existing text is
     * left alone; in manual mode both are enabled and the text is cleared.
     */
    private void setAssetAuto(boolean isAuto) {
        enableIvScanAssetId(!isAuto);
        etAssetId.setEnabled(!isAuto);
        if (isAuto) {
            etAssetId.setHint(R.string.will_be_generated);
        } else etAssetId.setText("");
    }

    /**
     * Only the exact, case-sensitive string "Auto" disables the description box; any other mode,
     * such as "auto", leaves it editable with no hint.
     */
    private void setDescriptionBuilder(String mode) {
        boolean isEnabled = !mode.equals("Auto");
        etDescription.setEnabled(isEnabled);
        etDescription.setHint(isEnabled ? "" : getString(R.string.will_be_generated_by_description_builder));
    }

    /**
     * Each watcher copies its box into the matching asset field in afterTextChanged, storing an
     * empty string when the box is empty. Programmatic setText calls in clearInput, setParameters,
     * setScanResult and the retire-tag observer fire these watchers too.
     */
    private void setTextWatchers() {
        etAssetId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null && !editable.toString().isEmpty()) {
                    asset.setHhAssetId(editable.toString());
                } else asset.setHhAssetId("");
            }
        });

        // Useful life is not mirrored live; this watcher only formats the number, and getAsset
        // parses the text when the asset is read.
        txtUsefulLife.addTextChangedListener(new NumberTextWatcherForThousand(txtUsefulLife));

        etDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null && !editable.toString().isEmpty()) {
                    asset.setDescription(editable.toString());
                } else asset.setDescription("");
            }
        });

        txtReferenceId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null && !editable.toString().isEmpty()) {
                    asset.setRefId(editable.toString());
                } else asset.setRefId("");
            }
        });

        etBrand.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null && !editable.toString().isEmpty()) {
                    asset.setManufacturer(editable.toString());
                } else asset.setManufacturer("");
            }
        });

        etModel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null && !editable.toString().isEmpty()) {
                    asset.setModel(editable.toString());
                } else asset.setModel("");
            }
        });

        etColor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null && !editable.toString().isEmpty()) {
                    asset.setColor(editable.toString());
                } else asset.setColor("");
            }
        });

        etTagId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null && !editable.toString().isEmpty()) {
                    asset.setEpc(editable.toString());
                } else asset.setEpc("");
            }
        });

        etSerialNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null && !editable.toString().isEmpty()) {
                    asset.setSn(editable.toString());
                } else asset.setSn("");
            }
        });
    }


    /**
     * id is the parent tree item under which the new entry is created. The local dialog here
     * shadows the field of the same name and is unrelated to the loading dialog.
     */
    private void showDlgAddLocationOrItemTypeId(int id, boolean isLocation) {
        DlgAddLocationCategory dialog = DlgAddLocationCategory.newInstance(isLocation, new DlgAddLocationCategory.OnAddClickedListener() {
            @Override
            public void onAddClicked(String text) {
                // Stored before the request so the response observer can show the name once the
                // server returns the row id.
                lastAddedLocationOrCategoryName = text;
                if (isLocation) {
                    RequestParentAddLocation locationRequest = new RequestParentAddLocation();
                    RequestAddLocation addLocation = new RequestAddLocation();
                    addLocation.setName(text);
                    addLocation.setParentId(id);
                    // A parent id of 0 also sets location type id 1 on the request.
                    if (addLocation.getParentId() == 0) {
                        addLocation.setLocationTypeId(1);
                    }
                    locationRequest.setLocation(addLocation);
                    asset.setLocationName(text);
                    // Shows the progress dialog before sending; the add-location observer hides it
                    // when the answer arrives.
                    showDlgAddLocationCategory(true, true);
                    viewModel.repoAddLocation(locationRequest, context, 4);
                } else {
                    RequestAddAssetType addAssetType = new RequestAddAssetType();
                    addAssetType.setNew(true);
                    AssetType assetType = new AssetType();
                    assetType.setName(text);
                    assetType.setParentId(id);
                    addAssetType.setAssetType(assetType);
                    asset.setItemTypeName(text);
                    showDlgAddLocationCategory(false, true);
                    // The item-type name is already written into the asset above, while the new id
                    // arrives only in the add-asset-type observer.
                    viewModel.repoAddAssetType(addAssetType, context, 4);
                }
            }

            @Override
            public void onDismissed() {

            }
        });
        dialog.show(getChildFragmentManager(), "ADD_LOCATION_CATEGORY");
    }

    /**
     * resultType is the request code that checkCameraPermissionAndScan handed to the scanner. The
     * cursor is moved to the end of the new text, the setText call updates the asset through the
     * box's watcher, and unknown codes are ignored.
     */
    public void setScanResult(String code, int resultType) {
        switch (resultType) {
            case Constants.REQUEST_CODE_SCAN_MODEL:
                etModel.setText(code);
                etModel.setSelection(etModel.getText().length());
                break;
            case Constants.REQUEST_CODE_SCAN_TAG_ID:
                etTagId.setText(code);
                etTagId.setSelection(etTagId.getText().length());
                break;
            case Constants.REQUEST_CODE_SCAN_SN:
                etSerialNo.setText(code);
                etSerialNo.setSelection(etSerialNo.getText().length());
                break;
            case Constants.REQUEST_CODE_SCAN_ASSET_ID:
                etAssetId.setText(code);
                etAssetId.setSelection(etAssetId.getText().length());
                break;
        }
    }

    /**
     * Binds every view field. All later setup steps depend on these references, so this must run
     * before them.
     */
    private void initViews(View view) {
        etAssetId = view.findViewById(R.id.etAssetId);
        etDescription = view.findViewById(R.id.etDescription);
        txtReferenceId = view.findViewById(R.id.txtReferenceId);
        txtUsefulLife = view.findViewById(R.id.txtUsefulLife);
        etBrand = view.findViewById(R.id.etBrand);
        etModel = view.findViewById(R.id.etModel);
        etColor = view.findViewById(R.id.etColor);
        ivAddLocation = view.findViewById(R.id.ivAddLocation);
        ivAddCategory = view.findViewById(R.id.ivAddCategory);
        etSerialNo = view.findViewById(R.id.txtSerialNo);
        etTagId = view.findViewById(R.id.txtTagId);
        ivScanTag = view.findViewById(R.id.ivScanTagId);
        ivScanSerialNo = view.findViewById(R.id.ivScanSn);
        ivScanModel = view.findViewById(R.id.ivScanModel);
        ivScanAssetId = view.findViewById(R.id.ivScanAssetId);
        layoutTagId = view.findViewById(R.id.layoutTagId);
        ivLocation = view.findViewById(R.id.ivLocation);
        rvImages = view.findViewById(R.id.rvImages);
        scrollView = view.findViewById(R.id.scrollView);
        layoutUsefulType = view.findViewById(R.id.layoutUsefulLifeType);
        layoutCondition = view.findViewById(R.id.layoutCondition);
        layoutAvailability = view.findViewById(R.id.layoutAvailability);
        layoutAvailabilityReason = view.findViewById(R.id.layoutAvailabilityReason);
        layoutSegment = view.findViewById(R.id.layoutSegment);
        tvUsefulType = view.findViewById(R.id.tvUsefulLifeType);
        tvCondition = view.findViewById(R.id.tvCondition);
        tvAvailability = view.findViewById(R.id.tvAvailability);
        tvAvailabilityReason = view.findViewById(R.id.tvAvailabilityReason);
        tvSegment = view.findViewById(R.id.tvSegment);
        layoutStatus = view.findViewById(R.id.layoutStatus);
        tvStatus = view.findViewById(R.id.tvStatus);
        layoutLocation = view.findViewById(R.id.layoutLocation);
        layoutCategory = view.findViewById(R.id.layoutCategory);
        tvLocation = view.findViewById(R.id.tvLocation);
        tvCategory = view.findViewById(R.id.tvCategory);
        tvRetireTag = view.findViewById(R.id.tvRetireTag);
    }

    /**
     * Reads local repositories only, with no network call. Availabilities and statuses get no
     * placeholder and show their first entry as the default; the other three lists start with a
     * "Select" placeholder.
     */
    private void setSelectableLists() {
        setAllUsefulLifeTypes();
        setAllSegments();
        setAllAvailabilities();
        setAllAssetStatuses();
        setAllAvailabilityReasons();
    }

    private void setAllAvailabilities() {
        availabilities = new ArrayList<>();
        availabilities.addAll(availabilityRepo.SelectAll());
        // An empty availability table makes get(0) throw IndexOutOfBoundsException; the same holds
        // for the statuses below.
        tvAvailability.setText(availabilities.get(0).AvailabilityName);
    }

    private void setAllAssetStatuses() {
        assetStatuses = new ArrayList<>();
        assetStatuses.addAll(assetStatusRepo.selectAllÙŽAllowed());
        tvStatus.setText(assetStatuses.get(0).getName());
    }

    /**
     * The placeholder uses id -1 so it cannot collide with a stored row id.
     */
    private void setAllAvailabilityReasons() {
        availabilityReasons = new ArrayList<>();
        AvailabilityReason firstItem = new AvailabilityReason();
        firstItem.setAvailabilityReasonName("Select");
        firstItem.setAvailabilityReasonId(-1);
        availabilityReasons.add(firstItem);
        availabilityReasons.addAll(availabilityReasonRepo.SelectAll());
    }

    /**
     * Here the placeholder id is the string "-1", because GeneralDefaultData keeps its id as text.
     */
    private void setAllSegments() {
        segments = new ArrayList<>();
        GeneralDefaultData firstItem = new GeneralDefaultData();
        firstItem.setId("-1");
        firstItem.setValue("Select");
        segments.add(firstItem);
        segments.addAll(segmentRepo.SelectAll());
    }

    /**
     * The placeholder uses RowId -1L. If the repository returns nothing, only the placeholder
     * remains, the size is 1, and the user is asked to sync.
     */
    private void setAllUsefulLifeTypes() {
        usefulLifeTypes = new ArrayList<>();
        ServiceEventBy selectItem = new ServiceEventBy();
        selectItem.RowId = -1L;
        selectItem.Caption = "Select";
        usefulLifeTypes.add(selectItem);
        usefulLifeTypes.addAll(serviceEventByRepo.selectAllExceptOnce());
        // Calls SelectAll separately, and only for logging; the list above is built from
        // selectAllExceptOnce.
        Helper.logDebug(TAG, "all useful life types=" + serviceEventByRepo.SelectAll().toString());
        if (usefulLifeTypes.size() == 1) {
            Utils.showToast(getContext(), "Please sync with cloud server from settings menu");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Replaces the asset without refreshing any view, unlike setParameters. From now on the
     * watchers write into the new instance.
     */
    public void setAsset(HHAsset asset) {
        this.asset = asset;
    }

    public HHAsset getAsset() {
        // Copies the adapter's current images into the asset on every read. The method returns the
        // same instance rather than a copy.
        asset.setImages(adapterImages.getPureData());
        if (!txtUsefulLife.getText().toString().replace(".", "").isEmpty()) {
            // The field carries a thousands-formatting watcher, so its text goes through
            // trimCommaOfString before parseInt. An empty field or a lone decimal point stores 0.
            // Anything else parseInt rejects, including values beyond int range, throws
            // NumberFormatException.
            asset.setUsedful(Integer.parseInt(NumberTextWatcherForThousand.trimCommaOfString(txtUsefulLife.getText().toString())));
        } else {
            asset.setUsedful(0);
        }
        return asset;
    }

    /**
     * Returns the adapter's images directly, without touching the asset.
     */
    public List<AssetImage> getAdapterImages() {
        return adapterImages.getPureData();
    }

    /**
     * Builds a fresh asset with defaults. The availability id is parsed from the first local row's
     * string id, the status is ASSET_STATUS_ACTIVE, and null coordinates mean no map point has
     * been chosen. It runs from onViewCreated and clearInput.
     */
    private void initAsset() {
        asset = new HHAsset();
        asset.setAvailabilityId(Integer.parseInt(((Availability) availabilityRepo.SelectAll().get(0)).AvailabilityId));
        asset.setUsedful(0);
        asset.setSn("");
        asset.setRefId("");
        asset.setModel("");
        asset.setManufacturer("");
        asset.setStatus(Constants.ASSET_STATUS_ACTIVE);
        asset.setLatitude(null);
        asset.setLongitude(null);
    }

    /**
     * Every listener is this fragment, so all taps go through the id switch in onClick.
     */
    private void setOnClickListeners() {
        ivAddLocation.setOnClickListener(this);
        ivAddCategory.setOnClickListener(this);
        ivScanTag.setOnClickListener(this);
        ivScanSerialNo.setOnClickListener(this);
        ivScanModel.setOnClickListener(this);
        ivScanAssetId.setOnClickListener(this);
        ivLocation.setOnClickListener(this);
        layoutAvailability.setOnClickListener(this);
        layoutAvailabilityReason.setOnClickListener(this);
        layoutSegment.setOnClickListener(this);
        layoutCondition.setOnClickListener(this);
        layoutUsefulType.setOnClickListener(this);
        layoutStatus.setOnClickListener(this);
        layoutLocation.setOnClickListener(this);
        layoutCategory.setOnClickListener(this);
        tvRetireTag.setOnClickListener(this);
    }

    /**
     * Dispatches on view id. Each BtmDlgSelect receives a title, the currently stored id, a
     * request code and the items; the same request code comes back in onItemSelect, which decides
     * the field to update.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tree type 2 opens locations in add mode, so a tap on a tree node comes back through
            // onTreeSelected with isAddItem true.
            case R.id.ivAddLocation:
                BtmDlgTree addLocation = BtmDlgTree.newInstance(2, true, this);
                addLocation.setAddMode(true);
                addLocation.show(getChildFragmentManager(), "ADD_CATEGORY");
                break;
            // Same flow for categories, using tree type 1.
            case R.id.ivAddCategory:
                BtmDlgTree addCat = BtmDlgTree.newInstance(1, this);
                addCat.setAddMode(true);
                addCat.show(getChildFragmentManager(), "ADD_CATEGORY");
                break;
            case R.id.ivScanTagId:
                checkCameraPermissionAndScan(Constants.REQUEST_CODE_SCAN_TAG_ID);
                break;
            case R.id.ivScanSn:
                checkCameraPermissionAndScan(Constants.REQUEST_CODE_SCAN_SN);
                break;
            case R.id.ivScanModel:
                checkCameraPermissionAndScan(Constants.REQUEST_CODE_SCAN_MODEL);
                break;
            case R.id.ivScanAssetId:
                scanAssetId();
                break;
            case R.id.ivLocation:
                showDlgMap();
                break;
            case R.id.layoutAvailability:
                BtmDlgSelect.newInstance(context.getString(R.string.ops_status), asset.getAvailabilityId(), 12, DataHelper.availabilitiesToSimpleItems(availabilities)
                        , this).show(getChildFragmentManager(), "AVAILABILITY");
                break;
            case R.id.layoutAvailabilityReason:
                BtmDlgSelect.newInstance(context.getString(R.string.ops_reason), asset.getAvailabilityReasonId(), 13,
                        DataHelper.availabilityReasonsToSimpleItems(availabilityReasons), this).show(getChildFragmentManager(), "AVAILABILITY_REASON");

                break;
            case R.id.layoutCategory:
                BtmDlgTree.newInstance(1, this).show(getChildFragmentManager(), "CATEGORY");
                break;
            // The condition selector is asked to add its own select item, because the conditions
            // list from the server has no placeholder.
            case R.id.layoutCondition:
                BtmDlgSelect dialog = BtmDlgSelect.newInstance(context.getString(R.string.condition), asset.getItemConditionId(), 15, DataHelper.conditionsToSimpleItems(conditions), this);
                dialog.setAddSelectItem(true);
                dialog.show(getChildFragmentManager(), "CONDITIONS");
                break;
            case R.id.layoutLocation:
                BtmDlgTree.newInstance(2, true, this).show(getChildFragmentManager(), "LOCATION");
                break;
            case R.id.layoutSegment:
                // The segment selector uses the asset's category id as its current value, and
                // onItemSelect stores the pick there.
                BtmDlgSelect.newInstance(context.getString(R.string.segment), asset.getCategoryId(), 14, DataHelper.segmentsToSimpleItems(segments), this)
                        .show(getChildFragmentManager(), "SEGMENT");
                break;
            case R.id.layoutStatus:
                BtmDlgSelect.newInstance(context.getString(R.string.status), asset.getStatus(), 17, DataHelper.assetStatusesSimpleItems(assetStatuses), this)
                        .show(getChildFragmentManager(), "ASSET_STATUSES");
                break;
            case R.id.layoutUsefulLifeType:
                BtmDlgSelect.newInstance(context.getString(R.string.useful_life_type), asset.getUsedfulTypeId(), 16, DataHelper.usefulLifeTypesSimpleItems(usefulLifeTypes), this)
                        .show(getChildFragmentManager(), "USEFUL_LIFE_TYPE");
                break;
            // The retire link is made visible only by setParameters, for an asset that has a tag
            // and no validation errors. The request uses the row id from getResponseAsset, and the
            // retire-tag observer dismisses the loading dialog.
            case R.id.tvRetireTag:
                DlgAsk.newInstance(getString(R.string.confirm), getString(R.string.are_you_sure_you_want_to_retire_this_tag)
                        , getString(R.string.retire_tag), getString(R.string.cancel), new DlgAsk.OnResponseListener() {
                            @Override
                            public void onAccept() {
                                showDlgLoading();
                                viewModel.repoRetireTag(new RequestRetireTag(asset.getResponseAsset().getRowId()), context);
                            }
                        }).show(getChildFragmentManager(), "RETIRE_TAG");
                break;
        }
    }

    /**
     * Public so the host activity can start an asset-id scan itself.
     */
    public void scanAssetId() {
        checkCameraPermissionAndScan(Constants.REQUEST_CODE_SCAN_ASSET_ID);
    }

    /**
     * With a stored point the map opens on the asset's coordinates; otherwise it opens without a
     * point. isMapSelected is kept in step with the coordinates by onPointSelect, onPointDelete
     * and setParameters.
     */
    private void showDlgMap() {
        if (asset.isMapSelected()) {
            DlgMap.newInstance(2, new LatLng(asset.getLatitude(), asset.getLongitude()), this).show(getChildFragmentManager(), "MAP");
        } else
            DlgMap.newInstance(1, this).show(getChildFragmentManager(), "MAP");

    }

    /**
     * The scan is started from the host activity with the given request code, so the result is
     * delivered to the activity. setScanResult accepts the same four codes.
     */
    private void checkCameraPermissionAndScan(int requestCode) {
        Dexter.withContext(context).withPermission(Manifest.permission.CAMERA).withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {

                new IntentIntegrator(((ActivityAddNewAsset) context)).setRequestCode(requestCode).initiateScan();
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                if (permissionDeniedResponse.isPermanentlyDenied()) {
                    Utils.showToast(context, getString(R.string.turn_on_camera_in_settings_to_scan_barcode));
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                permissionToken.continuePermissionRequest();
            }
        }).check();
    }


    /**
     * Resets the form for the next asset. initAsset runs first so that the setText calls below
     * write their empty values into the new asset through the watchers.
     */
    public void clearInput() {
        initAsset();
        etAssetId.setText("");
        etAssetId.setEnabled(!isAssetAuto);
        enableIvScanAssetId(!isAssetAuto);
        // In auto-description mode the box gets the builder's placeholder text, and its watcher
        // copies that text into the new asset's description.
        if (etDescription.isEnabled()) {
            etDescription.setText("");
        } else {
            etDescription.setText(context.getString(R.string.will_be_generated_by_description_builder));
        }
        tvAvailability.setText(availabilities.get(0).AvailabilityName);
        tvStatus.setText(assetStatuses.get(0).getName());
        tvCondition.setText(context.getString(R.string.select));
        tvSegment.setText(context.getString(R.string.select));
        tvAvailabilityReason.setText(context.getString(R.string.select));
        tvUsefulType.setText(context.getString(R.string.select));
        tvRetireTag.setVisibility(View.GONE);
        // Either empties the existing list or installs a new empty one, so getImages is non-null
        // afterwards.
        if (asset.getImages() != null) {
            asset.getImages().clear();
        } else asset.setImages(new ArrayList<>());
        ivLocation.setColorFilter(ContextCompat.getColor(context, R.color.white));
        etSerialNo.setText("");
        tvCategory.setText(getString(R.string.select));
        tvLocation.setText(getString(R.string.select));
        etBrand.setText("");
        etColor.setText("");
        etModel.setText("");
        txtReferenceId.setText("");
        txtUsefulLife.setText("");
        etTagId.setText("");
        // The tag box is re-enabled in case setParameters locked it for an already tagged asset.
        etTagId.setEnabled(true);
        adapterImages.setDefault();
        // Asset defaults are reapplied after the views are reset. The status now comes from the
        // repository's active row id instead of the constant set in initAsset.
        asset.setAvailabilityId(Integer.parseInt(((Availability) availabilityRepo.SelectAll().get(0)).AvailabilityId));
        asset.setStatus((assetStatusRepo.selectActive().getRowId()));
        asset.setUsedfulTypeId(0);
        asset.setCategoryId(0);
        asset.setAvailabilityReasonId(0);
        asset.setItemConditionId(0);
        asset.setMapSelected(false);
        (((ActivityAddNewAsset) context)).setTvError(0, "");
        scrollToTop();
    }

    /**
     * Enabling and tint always change together, so the icon looks disabled exactly when taps are
     * ignored.
     */
    private void enableIvScanAssetId(boolean enable) {
        ivScanAssetId.setEnabled(enable);
        if (enable)
            ivScanAssetId.setColorFilter(ContextCompat.getColor(context, R.color.white));
        else
            ivScanAssetId.setColorFilter(ContextCompat.getColor(context, R.color.disable));
    }

    /**
     * When isVisible is false the dialog is only dismissed, and isLocation is ignored; when it is
     * true a new dialog is built whose text depends on isLocation.
     */
    private void showDlgAddLocationCategory(boolean isLocation, boolean isVisible) {
        if (isVisible) {
            dialogAddLocationCategory = new CustomAlertDialog(context, 5);
            dialogAddLocationCategory.setTitleText("Connecting to Server...");
            if (isLocation) {
                dialogAddLocationCategory.setContentText("Creating new location");
            } else {
                dialogAddLocationCategory.setContentText("Creating new category");
            }
            dialogAddLocationCategory.setCancelable(false);
            dialogAddLocationCategory.show();
        } else {
            if (dialogAddLocationCategory != null && dialogAddLocationCategory.isShowing()) {
                dialogAddLocationCategory.dismiss();
            }
        }
    }

    /**
     * Handles reader messages by prefix. "Battery:57" yields 57 for the settings dialog, and a
     * non-numeric value throws NumberFormatException.
     */
    public void onHandlerNotified(String message) {
        if (message.startsWith("ER:")) {
            // reader errors are ignored here
        } else if (message.startsWith("Battery:")) {
            int battery = Integer.valueOf(message.substring(message.indexOf(":") + 1));
            if (settings != null) {
                settings.checkBattery(battery);
            }
        } else if (message.startsWith("BC:")) {
            // "BC:ABC123" becomes "ABC123". The focused field among brand, model, colour and
            // serial, checked in that order, receives it.
            message = message.substring(3);
            if (etBrand.hasFocus()) {
                etBrand.setText(message);
            } else if (etModel.hasFocus()) {
                etModel.setText(message);
            } else if (etColor.hasFocus()) {
                etColor.setText(message);
            } else if (etSerialNo.hasFocus()) {
                etSerialNo.setText(message);
            } else if (layoutTagId.isShown()) {
                if (registerRepo.isBarcodePresent(message))
                    Utils.showToast(context, "Duplicate Barcode\n" + "Please scan a different barcode");
            }
        } else {
            // Any message without a known prefix is treated as a tag id and only checked for
            // duplicates while the tag row is shown.
            if (layoutTagId.isShown()) {
                if (registerRepo.isTagIDPresent(message)) {
                    Utils.showToast(context, "Duplicate Tag ID\n" + "Please scan a different tag");
                }
            }
        }
    }

    /**
     * Posted so the scroll runs after the current layout pass has measured the content.
     */
    public void scrollToBottom() {
        scrollView.post(new Runnable() {
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    /**
     * Runs 200 ms later on the UI thread, after the field updates made just before it in
     * clearInput and setParameters.
     */
    public void scrollToTop() {
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, 0);
            }
        }, 200);
    }

    /**
     * Loads an existing asset for editing. getResponseAsset must be non-null, because it is
     * dereferenced unconditionally below.
     */
    public void setParameters(HHAsset asset) {
        // Assigned before any setText call, so the watchers write the loaded values back into this
        // asset and not the old one. A null field comes back as an empty string, because
        // setText(null) leaves an empty box.
        this.asset = asset;
        etAssetId.setText(asset.getHhAssetId());

        // An asset with validation errors can have its id edited, subject to auto mode; a valid
        // asset keeps its id locked.
        if (asset.getResponseAsset().getValidationErrors() != null && asset.getResponseAsset().getValidationErrors().size() != 0) {
            etAssetId.setEnabled(!isAssetAuto);
            enableIvScanAssetId(!isAssetAuto);
        } else {
            etAssetId.setEnabled(false);
            enableIvScanAssetId(false);
        }

        etDescription.setText(asset.getDescription());
        tvLocation.setText(asset.getLocationName());
        tvCategory.setText(asset.getItemTypeName());
        // Stored ids are turned back into labels by looking them up in the lists built in
        // setSelectableLists, or in the server conditions for the condition label.
        tvAvailability.setText(DataHelper.getAvailabilityNameByRowId(asset.getAvailabilityId(), availabilities, context));
        tvStatus.setText(DataHelper.getStatusNameByRowId(asset.getStatus(), assetStatuses, context));
        tvSegment.setText(DataHelper.getSegmentNameByRowId(asset.getCategoryId(), segments, context));
        tvAvailabilityReason.setText(DataHelper.getAvailabilityReasonNameByRowId(asset.getAvailabilityReasonId(), availabilityReasons, context));
        tvUsefulType.setText(DataHelper.getUsefulLifeTypeNameByRowId(String.valueOf(asset.getUsedfulTypeId()), usefulLifeTypes, context));
        tvCondition.setText(DataHelper.getConditionNameByRowId(String.valueOf(asset.getItemConditionId()), conditions, context));
        txtReferenceId.setText(asset.getRefId());
        txtUsefulLife.setText(Helper.removeExtraDecimal(asset.getUsedful()));
        etBrand.setText(asset.getManufacturer());
        etModel.setText(asset.getModel());
        etColor.setText(asset.getColor());
        etSerialNo.setText(asset.getSn());
        etTagId.setText(asset.getEpc());

        // The tag can be edited when there is no epc or when validation errors exist. For example,
        // epc "E200" with no errors disables the box and the scan icon, tints it with the disable
        // colour and shows the retire link.
        etTagId.setEnabled(Helper.isNullOrEmpty(asset.getEpc()) || !Helper.isNullOrEmpty(asset.getResponseAsset().getValidationErrors()));
        ivScanTag.setEnabled(Helper.isNullOrEmpty(asset.getEpc()) || !Helper.isNullOrEmpty(asset.getResponseAsset().getValidationErrors()));
        ivScanTag.setColorFilter(ContextCompat.getColor(context, Helper.isNullOrEmpty(asset.getEpc()) || !Helper.isNullOrEmpty(asset.getResponseAsset().getValidationErrors()) ? R.color.white : R.color.disable));
        tvRetireTag.setVisibility(Helper.isNullOrEmpty(asset.getEpc()) || !Helper.isNullOrEmpty(asset.getResponseAsset().getValidationErrors()) ? View.GONE : View.VISIBLE);
        // The adapter's list is replaced with the asset's images, or reset to the default list
        // when there are none.
        if (asset.getImages() != null && asset.getImages().size() > 0) {
            adapterImages.removeOldListAddNewList(asset.getImages());
        } else adapterImages.setDefault();

        // Both coordinates must be non-empty to count as a chosen point; the icon tint then
        // matches the one onPointSelect uses.
        if (!Helper.isNullOrEmpty(asset.getLatitude()) && !Helper.isNullOrEmpty(asset.getLongitude())) {
            ivLocation.setColorFilter(ContextCompat.getColor(context, R.color.colorSecondary));
            asset.setMapSelected(true);
        } else {
            ivLocation.setColorFilter(ContextCompat.getColor(context, R.color.white));
            asset.setMapSelected(false);
        }
        // Level 1 passes the text built from the validation errors to the activity; level 0 clears
        // it.
        if (asset.getResponseAsset().getValidationErrors() != null && asset.getResponseAsset().getValidationErrors().size() > 0) {
            ((ActivityAddNewAsset) context).setTvError(1, DataHelper.getInvalidAssetMessage(asset.getResponseAsset().getValidationErrors()));
        } else (((ActivityAddNewAsset) context)).setTvError(0, "");
        scrollToTop();
    }

    /**
     * Called by the image adapter; the chosen source decides which permission flow runs.
     */
    @Override
    public void onAddImage() {
        DlgImageSource.newInstance(new DlgImageSource.ImageCallback() {
            @Override
            public void onGallery() {
                intentToGalleryWithPermission();
            }

            @Override
            public void onCamera() {
                intentToCameraWithPermission();
            }
        }).show(getChildFragmentManager(), "IMAGE_SOURCE");
    }

    @Override
    public void onDeleteImage(AssetImage image, int position) {
        // Removes the image by adapter position; the asset sees the change the next time getAsset
        // copies the images.
        adapterImages.deleteItem(position);
    }

    /**
     * Stores the coordinates and marks the map as selected, so the next showDlgMap opens on this
     * point.
     */
    @Override
    public void onPointSelect(LatLng point) {
        asset.setMapSelected(true);
        asset.setLatitude(point.latitude);
        asset.setLongitude(point.longitude);
        ivLocation.setColorFilter(ContextCompat.getColor(context, R.color.colorSecondary));
        Helper.logDebug(TAG, "point selected,lat:" + point.latitude + " lng:" + point.longitude);
        Utils.showToast(context, context.getString(R.string.gps_point_updated));
    }

    @Override
    public void onPointDelete() {
        // Clearing the coordinates and the flag together keeps showDlgMap and setParameters
        // consistent.
        asset.setMapSelected(false);
        asset.setLatitude(null);
        asset.setLongitude(null);
        ivLocation.setColorFilter(ContextCompat.getColor(context, R.color.white));
    }

    /**
     * Each request code is the one onClick passed to that selector; for example 12 stores the
     * availability id and label. An unknown code changes nothing.
     */
    @Override
    public void onItemSelect(SimpleItem item, int requestCode) {
        switch (requestCode) {
            case 15:
                asset.setItemConditionId(item.getId());
                tvCondition.setText(item.getName());
                break;
            case 12:
                asset.setAvailabilityId(item.getId());
                tvAvailability.setText(item.getName());
                break;
            case 13:
                asset.setAvailabilityReasonId(item.getId());
                tvAvailabilityReason.setText(item.getName());
                break;
            case 14:
                asset.setCategoryId(item.getId());
                tvSegment.setText(item.getName());
                break;
            case 16:
                asset.setUsedfulTypeId(item.getId());
                tvUsefulType.setText(item.getName());
                break;
            case 17:
                asset.setStatus(item.getId());
                tvStatus.setText(item.getName());
                break;
        }
    }

    /**
     * Type 2 is the location tree and type 1 the category tree, matching onClick. isAddItem means
     * the tapped node is the parent for a new entry, so the name dialog opens instead of a
     * selection.
     */
    @Override
    public void onTreeSelected(TreeItem item, int type, boolean isAddItem) {
        if (type == 2) {//location
            if (isAddItem) {
                showDlgAddLocationOrItemTypeId(item.getId(), true);
            } else {
                tvLocation.setText(item.getName());
                asset.setLocationId(String.valueOf(item.getId()));
                asset.setLocationName(item.getName());
            }
        } else if (type == 1) {//cat
            if (isAddItem) {
                showDlgAddLocationOrItemTypeId(item.getId(), false);
            } else {
                tvCategory.setText(item.getName());
                asset.setHhAssetType(String.valueOf(item.getId()));
                asset.setItemTypeName(item.getName());
                // Choosing a category loads its attributes. The loading dialog opened here is
                // dismissed by the attributes observer in both the success and the failure branch.
                showDlgLoading();

                // The type id is stored as text and parsed back to int for the request, so a
                // non-numeric value would throw NumberFormatException.
                viewModel.repoGetAttributes(new RequestAttributes(Integer.parseInt(asset.getHhAssetType())), context, 4);

            }
        }


    }
}
