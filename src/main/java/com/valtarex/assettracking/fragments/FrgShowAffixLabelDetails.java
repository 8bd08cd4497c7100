/*
 * Shows and edits one AffixLabelAsset as a form. onViewCreated wires the views, loads the pick
 * lists from the repositories and fills the fields through setParameters, which setAsset also
 * calls when a new asset is handed in. Choices from BtmDlgSelect, map points from DlgMap and
 * locations from BtmDlgTree are written straight into the shared asset as they are made. Typed
 * text and the image list are copied into it only when getAsset is called. Image capture and
 * barcode scans come back through onActivityResult, which adds cropped images to the adapter and
 * puts scanned text into the field chosen in onClick.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.activity.ActivityAffixLabels;
import com.valtarex.adapters.AdapterRvImage;
import com.valtarex.adapters.Utils;
import com.valtarex.assettracking.R;
import com.valtarex.db.AssetStatusRepository;
import com.valtarex.db.AvailabilityReasonRepository;
import com.valtarex.db.AvailabilityRepository;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.SegmentRepository;
import com.valtarex.db.ServiceEventByRepository;
import com.valtarex.helper.Constants;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.FileUtil;
import com.valtarex.helper.Helper;
import com.valtarex.helper.NumberTextWatcherForThousand;
import com.valtarex.helper.PermissionHelper;
import com.valtarex.models.AffixLabelAsset;
import com.valtarex.models.AssetStatus;
import com.valtarex.models.AvailabilityReason;
import com.valtarex.models.SimpleItem;
import com.valtarex.models.TreeItem;
import com.valtarex.sync.AssetImage;
import com.valtarex.sync.Availability;
import com.valtarex.sync.GeneralDefaultData;
import com.valtarex.sync.ItemCondition;
import com.valtarex.sync.ServiceEventBy;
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
import java.util.ArrayList;
import java.util.List;

/**
 * Implements three callbacks so the dialogs it opens report straight back to it: view clicks, map
 * point choices, and list selections routed by request code.
 */
public class FrgShowAffixLabelDetails extends Fragment implements View.OnClickListener, DlgMap.MapPointSelectedListener,
        BtmDlgSelect.OnItemSelectedListener {

    /**
     * Target of the camera capture. It is set when the camera intent is sent and cleared once
     * cropping has been launched; a camera result that arrives while it is null is ignored.
     */
    private Uri cameraUri;
    private RecyclerView rvImages;
    private AdapterRvImage adapterRvImage;
    private Context context;
    private TextView tvLocation, tvCategory, tvCurrentStatus;
    private RelativeLayout layoutSegment, layoutAvailability, layoutAvailabilityReason, layoutUsefulLifeType, layoutCondition;
    private EditText etDescription, etRefId, etUsefulLife, etBrand, etModel, etColor,
            etSerialNo, etTagId;
    private ImageView ivScanModel, ivScanSerialNo, ivScanTagId, ivLocation;
    private TextView tvAvailabilityReason, tvAvailability, tvSegment, tvUsefulLifeType, tvCondition;

    private AffixLabelAsset asset;
    /**
     * Which text field the next barcode result goes to. It holds one of the three scan request
     * constants and is recorded in onClick before the scan starts.
     */
    private int lastSelectedScan;
    private List<ServiceEventBy> usefulLifeTypes;
    private List<GeneralDefaultData> segments;
    private List<Availability> availabilities;
    private List<AvailabilityReason> availabilityReasons;
    private List<AssetStatus> assetStatuses;
    private List<ItemCondition> conditions;
    /**
     * Mode flag from the host. When it equals 1, the tag ID field and its scan button are
     * disabled. It is read only in onViewCreated.
     */
    private int fromFrg;
    // repository
    private DatabaseHelper dbHelper = DatabaseHelper.getInstance(getContext());
    /**
     * These five repositories share the one helper above. All of them are built when the fragment
     * object is constructed, before onAttach has run.
     */
    private ServiceEventByRepository serviceEventByRepo = new ServiceEventByRepository(dbHelper);
    private SegmentRepository segmentRepo = new SegmentRepository(dbHelper);
    private AvailabilityRepository availabilityRepo = new AvailabilityRepository(dbHelper);
    private AvailabilityReasonRepository availabilityReasonRepo = new AvailabilityReasonRepository(dbHelper);
    private AssetStatusRepository assetStatusRepo = new AssetStatusRepository(dbHelper);

    /**
     * Takes no arguments; the asset, error listener, conditions and mode are supplied afterwards
     * through the setters.
     */
    public static FrgShowAffixLabelDetails newInstance() {
        return new FrgShowAffixLabelDetails();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the dialogs, toasts and color lookups, and for the ActivityAffixLabels cast in
        // setParameters.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frg_show_affix_label_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here. Views must exist before listeners are attached, the pick lists must
        // be loaded before setParameters turns stored IDs into names, and the adapter must exist
        // before setParameters fills it with images.
        initViews(view);
        setOnClickListeners();
        setSelectableLists();
        setRvImages();
        setTextWatcher();
        setParameters();
        setTagIdEditable();
    }

    private void setTagIdEditable() {
        // Mode 1 locks the tag ID: the field and its scan button are disabled, and the icon is
        // tinted with the background color. Any other value leaves them editable with a white
        // icon.
        etTagId.setEnabled(fromFrg != 1);
        ivScanTagId.setEnabled(fromFrg != 1);
        ivScanTagId.setColorFilter(ContextCompat.getColor(context, fromFrg == 1 ?
                R.color.app_background_color : R.color.white));
    }

    private void setRvImages() {
        // The adapter starts from the default image list; setParameters later swaps in the asset's
        // own images.
        adapterRvImage = new AdapterRvImage(DataHelper.getDefaultImageList(), context, new AdapterRvImage.OnImagesCallback() {
            @Override
            public void onAddImage() {
                // Adding an image asks for the source first. Gallery and camera each check their
                // permission before launching, and both paths end in onActivityResult.
                DlgImageSource.newInstance(new DlgImageSource.ImageCallback() {
                    @Override
                    public void onGallery() {
                        PermissionHelper.checkPermissionAndIntentToGallery(FrgShowAffixLabelDetails.this, context, Constants.REQUEST_CODE_ADD_IMAGE_GALLERY);
                    }

                    @Override
                    public void onCamera() {
                        intentToCameraWithPermission();
                    }
                }).show(getChildFragmentManager(), "IMAGE_SOURCE");
            }

            @Override
            public void onDeleteImage(AssetImage assetImage, int pos) {
                // Deleting only removes the item from the adapter; the asset's image lists change
                // when getAsset next reads the adapter.
                adapterRvImage.deleteItem(pos);
            }
        });
        rvImages.setAdapter(adapterRvImage);
    }

    private void intentToCameraWithPermission() {
        // Requests the camera permission through Dexter. Once it is granted, this sends the
        // capture intent and keeps the returned Uri for the crop step in onActivityResult.
        Dexter.withContext(context)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                        cameraUri = Helper.dispatchTakePictureIntentInFragment(context, FrgShowAffixLabelDetails.this, Constants.REQUEST_CODE_ADD_IMAGE_CAMERA);
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                        // A plain denial is silent; only a permanent denial, where the system will
                        // no longer prompt, shows the hint.
                        if (permissionDeniedResponse.isPermanentlyDenied()) {
                            // ask the user to enable the camera in settings
                            Utils.showToast(context, getString(R.string.turn_on_camera_in_settings));
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                        // Goes straight on to the system prompt without showing a rationale first.
                        permissionToken.continuePermissionRequest();
                    }
                }).check();
    }

    private void initViews(View view) {
        tvLocation = view.findViewById(R.id.tvLocation);
        ivLocation = view.findViewById(R.id.ivLocation);
        ivScanModel = view.findViewById(R.id.ivScanModel);
        ivScanSerialNo = view.findViewById(R.id.ivScanSerialNo);
        ivScanTagId = view.findViewById(R.id.ivScanTagId);
        etDescription = view.findViewById(R.id.etDescription);
        etRefId = view.findViewById(R.id.etRefId);
        etUsefulLife = view.findViewById(R.id.etUsefulLife);
        tvSegment = view.findViewById(R.id.tvSegment);
        tvAvailability = view.findViewById(R.id.tvAvailability);
        tvAvailabilityReason = view.findViewById(R.id.tvAvailabilityReason);
        tvUsefulLifeType = view.findViewById(R.id.tvUsefulLifeType);
        tvCondition = view.findViewById(R.id.tvCondition);
        layoutSegment = view.findViewById(R.id.layoutSegment);
        layoutAvailability = view.findViewById(R.id.layoutAvailability);
        layoutAvailabilityReason = view.findViewById(R.id.layoutAvailabilityReason);
        layoutUsefulLifeType = view.findViewById(R.id.layoutUsefulLifeType);
        layoutCondition = view.findViewById(R.id.layoutCondition);
        etBrand = view.findViewById(R.id.etBrand);
        etModel = view.findViewById(R.id.etModel);
        etColor = view.findViewById(R.id.etColor);
        etSerialNo = view.findViewById(R.id.etSerialNo);
        etTagId = view.findViewById(R.id.etTagId);
        rvImages = view.findViewById(R.id.rvImages);
        tvCategory = view.findViewById(R.id.tvCategory);
        tvCurrentStatus = view.findViewById(R.id.tvCurrentStatus);
    }

    private void setOnClickListeners() {
        // All these views route to this fragment's onClick, which dispatches on the view ID.
        ivLocation.setOnClickListener(this);
        ivScanModel.setOnClickListener(this);
        ivScanSerialNo.setOnClickListener(this);
        ivScanTagId.setOnClickListener(this);
        layoutSegment.setOnClickListener(this);
        layoutAvailability.setOnClickListener(this);
        layoutAvailabilityReason.setOnClickListener(this);
        layoutUsefulLifeType.setOnClickListener(this);
        layoutCondition.setOnClickListener(this);
        tvLocation.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLocation:
                showDlgMap();
                break;
            case R.id.ivScanModel:
                // The target field is recorded before scanning because the result comes back
                // through onActivityResult, where analyzeScanResult uses this value to pick the
                // field.
                lastSelectedScan = Constants.REQUEST_CODE_SCAN_MODEL;
                PermissionHelper.checkCameraPermissionAndScan(context, this);
                break;
            case R.id.ivScanSerialNo:
                lastSelectedScan = Constants.REQUEST_CODE_SCAN_SN;
                PermissionHelper.checkCameraPermissionAndScan(context, this);
                break;
            case R.id.ivScanTagId:
                lastSelectedScan = Constants.REQUEST_CODE_SCAN_TAG_ID;
                PermissionHelper.checkCameraPermissionAndScan(context, this);
                break;
            case R.id.layoutAvailability:
                // Request codes 12 to 16 tag each pick list, and onItemSelect switches on the same
                // numbers, so a new list needs a matching case there. The asset's current ID is
                // passed along with the list items.
                BtmDlgSelect.newInstance(context.getString(R.string.ops_status), asset.getAvailabilityId(),
                        12, DataHelper.availabilitiesToSimpleItems(availabilities),
                        this).show(getChildFragmentManager(), "AVAILABILITY");
                break;
            case R.id.layoutAvailabilityReason:
                BtmDlgSelect.newInstance(context.getString(R.string.ops_reason), asset.getAvailabilityReasonId(),
                        13, DataHelper.availabilityReasonsToSimpleItems(availabilityReasons),
                        this).show(getChildFragmentManager(), "AVAILABILITY_REASON");
                break;
            case R.id.layoutCondition:
                BtmDlgSelect select = BtmDlgSelect.newInstance(context.getString(R.string.condition), asset.getItemConditionId(),
                        15, DataHelper.conditionsToSimpleItems(conditions),
                        this);
                // Unlike the segment, reason and useful life lists built in this class, the
                // conditions list gets no Select placeholder here. For that reason
                // setAddSelectItem(true) is turned on for this dialog only.
                select.setAddSelectItem(true);
                select.show(getChildFragmentManager(), "CONDITIONS");
                break;
            case R.id.layoutSegment:
                // The segment choice is stored in the asset's category ID field, both here and in
                // onItemSelect.
                BtmDlgSelect.newInstance(context.getString(R.string.segment), asset.getCategoryId(),
                        14, DataHelper.segmentsToSimpleItems(segments), this).show(getChildFragmentManager(), "SEGMENT");
                break;
            case R.id.layoutUsefulLifeType:
                BtmDlgSelect.newInstance(context.getString(R.string.useful_life_type), asset.getUsedfulTypeId(),
                        16, DataHelper.usefulLifeTypesSimpleItems(usefulLifeTypes),
                        this).show(getChildFragmentManager(), "USEFUL_LIFE_TYPE");
                break;
            case R.id.tvLocation:
                // The location is picked from a tree rather than a flat list. The selected node's
                // ID and name go straight into the asset and the label, with no request-code
                // routing.
                BtmDlgTree.newInstance(2, true, new BtmDlgTree.OnTreeListener() {
                    @Override
                    public void onTreeSelected(TreeItem selectedItem, int requestCode, boolean isChildSelected) {
                        tvLocation.setText(selectedItem.getName());
                        asset.setLocationId(selectedItem.getId());
                        asset.setLocation(selectedItem.getName());
                    }
                }).show(getChildFragmentManager(), "LOCATION");
                break;
            default:
                break;

        }
    }

    private void setTextWatcher() {
        // Formats the useful life with thousands separators as the user types, which is why
        // getAsset strips commas before parsing.
        etUsefulLife.addTextChangedListener(new NumberTextWatcherForThousand(etUsefulLife));
    }

    /**
     * Copies every asset field into the views and does nothing until an asset is set. It needs the
     * host activity to be ActivityAffixLabels for the cast and the pick lists to be loaded.
     * errorChangedListener must also be set, because the last step calls it with no null check.
     */
    public void setParameters() {
        if (asset != null) {
            // Description is locked whenever the activity reports that it fills the description
            // automatically.
            etDescription.setEnabled(!((ActivityAffixLabels) context).isDescriptionAuto());
            tvLocation.setText(asset.getLocation());
            // Stored IDs are turned into display names by looking them up in the lists loaded in
            // setSelectableLists.
            tvAvailability.setText(DataHelper.getAvailabilityNameByRowId(asset.getAvailabilityId(), availabilities, context));
            tvSegment.setText(DataHelper.getSegmentNameByRowId(asset.getCategoryId(), segments, context));
            tvAvailabilityReason.setText(DataHelper.getAvailabilityReasonNameByRowId(asset.getAvailabilityReasonId(),
                    availabilityReasons, context));
            tvUsefulLifeType.setText(DataHelper.getUsefulLifeTypeNameByRowId(String.valueOf(asset.getUsedfulTypeId()),
                    usefulLifeTypes, context));
            tvCondition.setText(DataHelper.getConditionNameByRowId(String.valueOf(asset.getItemConditionId()), conditions, context));
            tvCurrentStatus.setText(DataHelper.getStatusNameByRowId(asset.getStatus(), assetStatuses, context));
            tvCategory.setText(asset.getAssetType());
            etUsefulLife.setText(Helper.removeExtraDecimal(asset.getUsedful()));
            etRefId.setText(asset.getRefId());
            etDescription.setText(asset.getDescription());
            etBrand.setText(asset.getManufacturer());
            etModel.setText(asset.getModel());
            etColor.setText(asset.getColor());
            etSerialNo.setText(asset.getSerialNo());
            etTagId.setText(asset.getTagId());
            // Server image paths replace whatever the adapter holds; when there are none, the
            // adapter falls back to its default list. Local images are then appended, which
            // mirrors how getAsset splits the two.
            if (asset.getImagePathList() != null && asset.getImagePathList().size() > 0) {
                adapterRvImage.removeOldListAddNewList(DataHelper.imagePathListToAssetImages(asset.getImagePathList()));
            } else {
                adapterRvImage.setDefault();
            }
            if (asset.getLocalImages() != null && asset.getLocalImages().size() > 0) {
                adapterRvImage.addList(asset.getLocalImages());
            }

            // The map flag is worked out here rather than taken from the asset: both coordinates
            // must be present. The icon tint shows which way it went.
            if (!Helper.isNullOrEmpty(asset.getLatitude()) && !Helper.isNullOrEmpty(asset.getLongitude())) {
                ivLocation.setColorFilter(ContextCompat.getColor(context, R.color.colorSecondary));
                asset.setMapSelected(true);
            } else {
                ivLocation.setColorFilter(ContextCompat.getColor(context, R.color.white));
                asset.setMapSelected(false);
            }

            // Hides the host's error line when DataHelper judges the save statuses successful;
            // otherwise it shows them as a multi-line message.
            if (DataHelper.isSaveStatusSuccessful(asset.getStatusList())) {
                errorChangedListener.onTvErrorHide();
            } else {
                errorChangedListener.onTvErrorShow(DataHelper.getAssetSaveErrorMultiLine(asset.getStatusList()));
            }
        }
    }

    /**
     * With no point set, the map opens in mode 1 with no coordinates; otherwise it opens in mode 2
     * and is passed the stored latitude and longitude. The outcome comes back through
     * onPointSelect or onPointDelete.
     */
    private void showDlgMap() {
        Helper.logDebug("FrgShowAffixLabelDetails", "inside show dlg map, is asset null?" + (asset == null));
        if (asset == null || !asset.isMapSelected()) {
            DlgMap.newInstance(1, this).show(getChildFragmentManager(), "MAP");
        } else {
            DlgMap.newInstance(2
                    , new LatLng(asset.getLatitude(), asset.getLongitude()), this).show(getChildFragmentManager(), "MAP");
        }
    }

    /**
     * Fills the pick lists from the database. Each call replaces its list, so calling this again
     * reloads them. Conditions are not loaded here and come from setConditions instead.
     */
    private void setSelectableLists() {
        setAllUsefulLifeTypes();
        setAllSegments();
        setAllAvailabilities();
        setAllAvailabilityReasons();
        setAllAssetStatuses();
    }

    private void setAllAvailabilities() {
        availabilities = new ArrayList<>();
        availabilities.addAll(availabilityRepo.SelectAll());
        // Shows the first availability as a default label; setParameters overwrites it once an
        // asset is set.
        if (!availabilities.isEmpty()) {
            tvAvailability.setText(availabilities.get(0).AvailabilityName);
        }
    }

    private void setAllAssetStatuses() {
        assetStatuses = new ArrayList<>();
        assetStatuses.addAll(assetStatusRepo.selectAll());
    }

    private void setAllAvailabilityReasons() {
        availabilityReasons = new ArrayList<>();
        // A Select placeholder with ID -1 goes first, so the dialog offers a no-choice entry ahead
        // of the stored reasons.
        AvailabilityReason availabilityReason = new AvailabilityReason();
        availabilityReason.setAvailabilityReasonName("Select");
        availabilityReason.setAvailabilityReasonId(-1);
        availabilityReasons.add(availabilityReason);
        availabilityReasons.addAll(availabilityReasonRepo.SelectAll());
    }

    /**
     * This method is used for getting segments and adding to the segments list
     * which this list is used in BtmDlgSelect
     */
    private void setAllSegments() {
        segments = new ArrayList<>();
        GeneralDefaultData itemDefault = new GeneralDefaultData();
        itemDefault.setId("-1");
        itemDefault.setValue("Select");
        segments.add(itemDefault);
        segments.addAll(segmentRepo.SelectAll());
    }

    /**
     * this method is for getting useful life types from database and adding this to
     * usefulLifeType list
     */
    private void setAllUsefulLifeTypes() {
        usefulLifeTypes = new ArrayList<>();
        ServiceEventBy serviceEventBy = new ServiceEventBy();
        serviceEventBy.RowId = -1L;
        serviceEventBy.Caption = "Select";
        usefulLifeTypes.add(serviceEventBy);
        // selectAllExceptOnce supplies the list the user sees; the full SelectAll query runs only
        // for the debug log.
        usefulLifeTypes.addAll(serviceEventByRepo.selectAllExceptOnce());
        Helper.logDebug("FrgAddAssetDetails", "all useful life types=" + serviceEventByRepo.SelectAll().toString());
        // A size of 1 means only the placeholder is present, so the database returned no useful
        // life types and the user is told to sync.
        if (usefulLifeTypes.size() == 1) {
            Utils.showToast(getContext(), "Please sync with cloud server from settings menu");
        }
    }


    /**
     * Handles camera, gallery and crop results in a chain: camera and gallery each start a UCrop
     * activity, and the crop result adds the image to the adapter.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Helper.logDebug("FrgShowAffixLabelDetails", "inside on reuslt,request code is " + requestCode + ",");
        File file = null;
        // Every result is offered to the scan parser first. It returns null for any code other
        // than the scanner's own, so image results pass through to the switch below.
        analyzeScanResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Constants.REQUEST_CODE_ADD_IMAGE_CAMERA:
                // The camera path needs a recorded capture Uri. The photo is cropped into a new
                // .jpg file from saveImageFile.
                if (resultCode == Activity.RESULT_OK && cameraUri != null) {
                    try {
                        file = Helper.saveImageFile(".jpg", context);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    //initiate cropping

                    Uri destination = Uri.fromFile(file);
                    startActivityForResult(UCrop.of(cameraUri, destination)
                            .getIntent(context), Constants.REQUEST_CODE_ADD_IMAGE_CROPPED);
                    cameraUri = null;
                }
                break;
            case Constants.REQUEST_CODE_ADD_IMAGE_GALLERY:
                // Gallery picks come back as a Uri inside data, so unlike the camera path, data
                // must be non-null here.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Helper.logDebug("ActivityAddNewAsset", "inside on activity result if");
                    Uri sourceUri = data.getData();
                    try {
                        file = Helper.saveImageFile(".jpg", context);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    //initiate cropping

                    Uri destinationUri = Uri.fromFile(file);
                    startActivityForResult(UCrop.of(sourceUri, destinationUri)
                            .getIntent(context), Constants.REQUEST_CODE_ADD_IMAGE_CROPPED);
                }
                break;
            case Constants.REQUEST_CODE_ADD_IMAGE_CROPPED:
                // The cropped output becomes a new unsynced AssetImage holding its Uri, the Uri
                // string as image data and, when FileUtil can resolve it, an absolute local path.
                // If that lookup throws, the image is still added without a path.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    final Uri resultUri = UCrop.getOutput(data);
                    AssetImage image = new AssetImage();
                    image.setImageUri(resultUri);
                    image.setImageData(image.getImageUri().toString());
                    image.setSynced(false);
                    try {
                        File localPath = FileUtil.from(context, resultUri);
                        image.setLocalPath(localPath.getAbsolutePath());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    adapterRvImage.add(image);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs for every activity result. A non-null barcode goes to the field chosen by
     * lastSelectedScan, and a scanner result with no contents shows a toast. Values of
     * lastSelectedScan outside the three scan codes are ignored.
     */
    private void analyzeScanResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (data != null && resultCode == Activity.RESULT_OK) {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null) {
                final String barcodeResult = result.getContents();
                if (barcodeResult != null) {
                    switch (lastSelectedScan) {
                        case Constants.REQUEST_CODE_SCAN_SN:
                            Helper.setScanResult(etSerialNo, barcodeResult);
                            break;
                        case Constants.REQUEST_CODE_SCAN_TAG_ID:
                            Helper.setScanResult(etTagId, barcodeResult);
                            break;
                        case Constants.REQUEST_CODE_SCAN_MODEL:
                            Helper.setScanResult(etModel, barcodeResult);
                            break;
                    }

                } else {
                    Utils.showToast(context, context.getString(R.string.no_scan_data_received));
                }
            }
        }
    }

    /**
     * Returns the shared asset after copying the typed text and the adapter images into it.
     * Pick-list fields, location and coordinates were already written when they were chosen. Each
     * call rewrites these fields from the current state of the views.
     */
    public AffixLabelAsset getAsset() {
        //set editable parameters( without list ones (they always saved in as model))
        asset.setRefId(etRefId.getText().toString());
        asset.setDescription(etDescription.getText().toString());
        // The field shows thousands separators from the text watcher, so commas are stripped
        // before parsing. Whole numbers are tried first and decimals second, e.g. "1,200" gives
        // 1200 and "12.5" gives 12.5. An empty field or a lone decimal point stores 0.0.
        if (!Helper.isNullOrEmpty(NumberTextWatcherForThousand.trimCommaOfString(etUsefulLife.getText().toString()).replace(".", ""))) {
            try {
                asset.setUsedful(Integer.parseInt(NumberTextWatcherForThousand.trimCommaOfString(etUsefulLife.getText().toString())));
            } catch (NumberFormatException e) {
                asset.setUsedful(Double.parseDouble(NumberTextWatcherForThousand.trimCommaOfString(etUsefulLife.getText().toString())));
            }
        } else {
            asset.setUsedful(0.0);
        }

        asset.setManufacturer(etBrand.getText().toString());
        asset.setModel(etModel.getText().toString());
        asset.setColor(etColor.getText().toString());
        asset.setSerialNo(etSerialNo.getText().toString());
        asset.setTagId(etTagId.getText().toString());
        Helper.logDebug("FrgShowAffixLabelDetails", "images to string=" + adapterRvImage.getPureData().toString());
        Helper.logDebug("FrgShowAffixLabelDetails", "got images=" + DataHelper.assetImagesToImagePathList(adapterRvImage.getPureData()));
        // All adapter images become the path list, and the not-synced subset is kept separately as
        // local images, so setParameters can rebuild the same adapter contents later.
        asset.setImagePathList(DataHelper.assetImagesToImagePathList(adapterRvImage.getPureData()));
        asset.setLocalImages(DataHelper.getNotSyncedImages(adapterRvImage.getPureData()));
        return asset;
    }

    @Override
    public void onPointSelect(LatLng latLng) {
        // Marks a point as set, stores its coordinates and tints the icon, matching what
        // setParameters does for an asset that already has both coordinates.
        asset.setMapSelected(true);
        asset.setLatitude(latLng.latitude);
        asset.setLongitude(latLng.longitude);
        ivLocation.setColorFilter(ContextCompat.getColor(context, R.color.colorSecondary));
        Helper.logDebug("FrgAddAssetDetails", "point selected,lat:" + latLng.latitude +
                " lng:" + latLng.longitude);
        Utils.showToast(context, context.getString(R.string.gps_point_updated));
    }

    @Override
    public void onPointDelete() {
        asset.setMapSelected(false);
        // Clearing both coordinates to null makes a later setParameters compute mapSelected as
        // false.
        asset.setLatitude(null);
        asset.setLongitude(null);
        ivLocation.setColorFilter(ContextCompat.getColor(context, R.color.white));
    }

    //listeners
    private OnTvErrorChangedListener errorChangedListener;

    /**
     * Writes the picked ID into the asset and its name into the label, chosen by the request code
     * onClick gave the dialog. The codes are 12 for availability, 13 for reason, 14 for segment
     * (stored as the category ID), 15 for condition and 16 for useful life type. Other codes are
     * ignored.
     */
    @Override
    public void onItemSelect(SimpleItem simpleItem, int requestCode) {
        switch (requestCode) {
            case 16:
                asset.setUsedfulTypeId(simpleItem.getId());
                tvUsefulLifeType.setText(simpleItem.getName());
                break;
            case 14:
                asset.setCategoryId(simpleItem.getId());
                tvSegment.setText(simpleItem.getName());
                break;
            case 12:
                asset.setAvailabilityId(simpleItem.getId());
                tvAvailability.setText(simpleItem.getName());
                break;
            case 13:
                asset.setAvailabilityReasonId(simpleItem.getId());
                tvAvailabilityReason.setText(simpleItem.getName());
                break;
            case 15:
                asset.setItemConditionId(simpleItem.getId());
                tvCondition.setText(simpleItem.getName());
                break;
        }
    }

    /**
     * Lets the host show or hide an error line for the asset's save status; every setParameters
     * call with an asset calls one of the two.
     */
    public interface OnTvErrorChangedListener {
        void onTvErrorShow(String error);

        void onTvErrorHide();
    }


    // setters and getters

    public void setAsset(AffixLabelAsset asset) {
        // Refilling the views straight away means the view must already be created whenever a
        // non-null asset is passed in.
        this.asset = asset;
        setParameters();
    }


    /**
     * Must be called before an asset is set, since setParameters calls this listener without
     * checking it.
     */
    public void setErrorChangedListener(OnTvErrorChangedListener errorChangedListener) {
        this.errorChangedListener = errorChangedListener;
    }

    /**
     * Takes effect only at the next onViewCreated, where setTagIdEditable reads it.
     */
    public void setFromFrg(int fromFrg) {
        this.fromFrg = fromFrg;
    }


    /**
     * Used by the condition dialog and by setParameters to name the stored condition; unlike the
     * other pick lists, it is never loaded from a repository here.
     */
    public void setConditions(List<ItemCondition> conditions) {
        this.conditions = conditions;
    }
}
