/*
 * Shows a bottom sheet form that creates a new SKU or edits an existing one, with fields, type and
 * unit-of-measure pickers, barcode scanning and an image list. Clicks, selector results and
 * adapter image callbacks all feed one shared RequestSaveSku, which is sent through VmNewSku. Each
 * save result then starts a chain that uploads the not-yet-synced images one at a time, tracked by
 * the uploaded index and the uploadableImages list. The caller picks the mode through newInstance,
 * must call setSkuDetail before showing the sheet in TYPE_SHOW mode, and supplies the picker lists
 * through setSkuTypes and setUoms. Gallery, camera, crop and scanner results all come back through
 * onActivityResult.
 */
package com.valtarex.assettracking.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.adapters.AdapterRvImage;
import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.components.WikiIcon;
import com.valtarex.helper.Constants;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.FileUtil;
import com.valtarex.helper.Helper;
import com.valtarex.helper.PermissionHelper;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.SimpleItem;
import com.valtarex.models.SkuDetail;
import com.valtarex.models.WikiModel;
import com.valtarex.models.request.RequestDeleteSku;
import com.valtarex.models.request.RequestSaveSku;
import com.valtarex.models.response.DefaultResponse;
import com.valtarex.models.response.SaveSkuResponse;
import com.valtarex.models.response.UploadSkuImageResponse;
import com.valtarex.sync.AssetImage;
import com.valtarex.viewmodel.VmNewSku;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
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
import java.util.Locale;

/**
 * Implements three callback roles: its own button clicks, choices returned from BtmDlgSelect (told
 * apart by request code), and add or delete requests from the image adapter.
 */
public class BtmDlgNewSku extends BottomSheetDialogFragment implements View.OnClickListener,
        BtmDlgSelect.OnItemSelectedListener, AdapterRvImage.OnImagesCallback {

    /**
     * The mode set at construction decides the title, whether fields are prefilled from skuDetail,
     * and which images the list starts with.
     */
    public static final int TYPE_NEW = 1;
    public static final int TYPE_SHOW = 2;

    /**
     * Passed to BtmDlgSelect and handed back in onItemSelect, so the chosen item lands in the
     * matching field.
     */
    public static final int REQUEST_CODE_SKU_TYPE = 1;
    public static final int REQUEST_CODE_UOM = 2;
    /**
     * Only kept in lastScanRequestCode and never given to the scanner, whose result always arrives
     * under IntentIntegrator.REQUEST_CODE; the stored code decides which EditText receives the
     * content.
     */
    public static final int REQUEST_CODE_SCAN_SKU_ID = 97;
    public static final int REQUEST_CODE_SCAN_MANUF_PART_NO = 100;

    private LinearLayout layoutBack;
    private LinearLayout layoutSave;
    private LinearLayout layoutAssign;
    private EditText etSkuId;
    private EditText etManufPartNo;
    private EditText etDescription;
    private RelativeLayout layoutSkuType;
    private RelativeLayout layoutUom;
    private TextView tvSkuType;
    private TextView tvUom;
    private TextView tvSave;
    private TextView tvTitle;
    private ImageView ivScanSkuId;
    private ImageView ivScanManufPartNo;
    private LinearLayout layoutDelete;
    private View layoutDeleteDivider;
    private RecyclerView rvImages;
    private WikiIcon wikiIcon;

    private Context context;
    private VmNewSku viewModel;

    /**
     * Request built up across the sheet's lifetime; it is created in setPrerequisites during
     * onViewCreated, so nothing may write to it before the view exists.
     */
    private RequestSaveSku requestSaveSku;

    private SkuDetail skuDetail;
    private List<SimpleItem> skuTypes;
    private List<SimpleItem> uoms;

    /**
     * TYPE_NEW or TYPE_SHOW; the no-argument constructor leaves it at 0.
     */
    private int type;
    private int lastScanRequestCode;

    private AdapterRvImage adapterImages;
    /**
     * Destination of the photo the camera intent is writing; read when the capture result arrives
     * and then cleared.
     */
    private Uri cameraUri;

    private CustomAlertDialog dlgLoading;
    private CustomAlertDialog dlgUploading;

    private OnDeleteListener listener;

    public static BtmDlgNewSku newInstance(int type) {
        return new BtmDlgNewSku(type);
    }

    /**
     * Used by the framework when it re-creates the fragment; no mode is set then.
     */
    public BtmDlgNewSku() {
    }

    public BtmDlgNewSku(int type) {
        this.type = type;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The style has to be in place before onCreateDialog builds the dialog, so it is set here
        // ahead of the superclass call.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheet_Transparent);
        super.onCreate(savedInstanceState);
        // Re-created by the system: the type, SKU and listener were not kept, so the sheet closes.
        if (savedInstanceState != null) dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Expands the sheet to full height once it is shown; the cast holds because a bottom sheet
        // dialog fragment builds a BottomSheetDialog.
        dialog.setOnShowListener(dialogInterface ->
                Helper.bottomSheetFullHeight((BottomSheetDialog) dialogInterface, context));
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.btm_dlg_new_sku, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound first because every later step uses them, and setPrerequisites must
        // run before setType, since setParameters writes into the request it creates.
        initViews(view);
        initViewModel();
        setPrerequisites();
        setOnClickListeners();
        setType();
        setRvImages();
        setWikiIcon();
    }

    /**
     * In TYPE_SHOW mode this reads skuDetail, so setSkuDetail must have been called. The
     * DataHelper default entries come first in the list, followed by the SKU's existing server
     * images.
     */
    private void setRvImages() {
        if (type == TYPE_NEW)
            adapterImages = new AdapterRvImage(DataHelper.getDefaultImageList(), context, this);
        else if (type == TYPE_SHOW) {
            Helper.logDebug("BtmDlgNewSku", "images are" + skuDetail.getImages().toString());
            List<AssetImage> images = new ArrayList<>();
            images.addAll(DataHelper.getDefaultImageList());
            images.addAll(DataHelper.skuImagesToAssetImages(skuDetail.getImages(), true));
            adapterImages = new AdapterRvImage(images, context, this);
        }
        adapterImages.setUseLighterBackground(true);
        rvImages.setAdapter(adapterImages);
    }

    /**
     * In show mode the sheet switches to its saved-state layout (Update label, delete visible, ID
     * locked) before the fields are filled.
     */
    private void setType() {
        if (type == TYPE_SHOW) {
            layoutChangesOnSkuSaved();
            setParameters();
            tvTitle.setText(context.getString(R.string.edit_sku));
        } else if (type == TYPE_NEW)
            tvTitle.setText(context.getString(R.string.new_sku));
    }

    /**
     * Copies the SKU into the views and also into the request. A save without touching the pickers
     * then keeps the current type and UoM, along with the assets, sites, suppliers, categories and
     * reference IDs that this sheet has no fields for. Part number and description are left to
     * fillRequest, which reads them from the EditTexts.
     */
    private void setParameters() {
        etSkuId.setText(skuDetail.getSkuDetailsId());
        tvSkuType.setText(skuDetail.getSkuTypeName());
        etManufPartNo.setText(skuDetail.getManufPartNo());
        etDescription.setText(skuDetail.getDescription());
        tvUom.setText(skuDetail.getUomName());

        requestSaveSku.setSkuDetailsRowId(skuDetail.getSkuDetailsRowId());
        requestSaveSku.setSkuDetailsId(skuDetail.getSkuDetailsId());
        requestSaveSku.setSkuTypeName(skuDetail.getSkuTypeName());
        requestSaveSku.setSkuTypeId(skuDetail.getSkuTypeId());
        requestSaveSku.setUomName(skuDetail.getUomName());
        requestSaveSku.setUomId(skuDetail.getUomId());
        requestSaveSku.setAssets(skuDetail.getAssets());
        requestSaveSku.setSites(skuDetail.getSites());
        requestSaveSku.setSuppliers(skuDetail.getSuppliers());
        requestSaveSku.setCategories(skuDetail.getCategories());
        requestSaveSku.setRefIds(skuDetail.getRefIds());
    }

    private void initViewModel() {
        // Observers are bound to the view lifecycle, so results stop being delivered once the
        // sheet's view is destroyed.
        viewModel = ViewModelProviders.of(this).get(VmNewSku.class);
        viewModel.getResponseSaveSku().observe(getViewLifecycleOwner(), this::onSaveSkuResponse);
        viewModel.getResponseDeleteSku().observe(getViewLifecycleOwner(), this::onDeleteSkuResponse);
        viewModel.getResponseDeleteImage().observe(getViewLifecycleOwner(), this::onDeleteImageResponse);
        viewModel.getResponseUploadImage().observe(getViewLifecycleOwner(), this::onUploadImageResponse);
    }

    /**
     * One link in the upload chain. On success the current image is marked synced, given the
     * attachment row ID from the first returned URL, and pointed at its server URL. The next image
     * is then sent. Example with three images: the save starts index 0 and shows 1/3; each success
     * moves to 2/3, then 3/3; after the third, uploaded is 3, which is not less than 3, so the
     * chain ends.
     */
    private void onUploadImageResponse(ApiResponse apiResponse) {
        // Checked twice: first the call itself, then the success flag in the response body; either
        // failure ends the chain with a server error.
        if (apiResponse.isSuccessful()) {
            UploadSkuImageResponse uploadResponse = (UploadSkuImageResponse) apiResponse.getResponse();
            if (uploadResponse.isSuccessful()) {
                int attachmentRowId = uploadResponse.getUrls().get(0).getAttachmentRowId();
                uploadableImages.get(uploaded).setSynced(true);
                uploadableImages.get(uploaded).setRowId(attachmentRowId);
                uploadableImages.get(uploaded).setPath(DataHelper.getSyncedSkuImageUrlByRowId(attachmentRowId));
                uploaded++;
                if (uploaded < uploadableImages.size()) {
                    showDlgUploading(true, uploaded + 1, uploadableImages.size());
                    viewModel.repoUploadImage(uploadableImages.get(uploaded).getLocalPath(), skuRowId, context);
                } else {
                    // finish image upload
                    endUploadImage(context.getString(R.string.sku_successfully_saved));
                }
            } else
                endUploadImage(context.getString(R.string.server_error));
        } else
            endUploadImage(context.getString(R.string.server_error));
    }

    /**
     * Shared end of the chain on success and on failure. It resets the index and empties the list
     * so the next save starts again from index 0 with a fresh set of images.
     */
    private void endUploadImage(String text) {
        uploaded = 0;
        if (uploadableImages != null)
            uploadableImages.clear();
        else
            uploadableImages = new ArrayList<>();

        showDlgUploading(false, 0, 0);
        Utils.showToast(context, text);
    }

    /**
     * The dialog is built once and reused. The counter text is refreshed on every call, but title,
     * cancelability and show are applied only when it is not already visible. The uploaded
     * argument is the 1-based position being sent.
     */
    private void showDlgUploading(boolean showIt, int uploaded, int uploadable) {
        if (dlgUploading == null)
            dlgUploading = new CustomAlertDialog(context, 5);

        if (showIt) {
            // Locale.US keeps the counter digits in ASCII whatever the device locale is.
            dlgUploading.setContentText(String.format(Locale.US, "%d/%d", uploaded, uploadable));
            if (!dlgUploading.isShowing()) {
                dlgUploading.setTitleText(getString(R.string.uploading_sku_images));
                dlgUploading.setCancelable(false);
                dlgUploading.show();
            }
        } else if (dlgUploading != null)
            dlgUploading.dismiss();
    }

    /**
     * Remembered when a delete starts, so the server reply can remove the same row from the
     * adapter.
     */
    private int lastDeletedImagePosition;

    /**
     * On success the response payload is the server's message string, which is shown before the
     * row is removed.
     */
    private void onDeleteImageResponse(ApiResponse apiResponse) {
        showDlgLoading(false);
        if (apiResponse.isSuccessful()) {
            String message = (String) apiResponse.getResponse();
            Utils.showToast(context, message);
            adapterImages.deleteItem(lastDeletedImagePosition);
        } else
            Utils.showToast(context, getString(R.string.server_error));
    }

    /**
     * Zero-based index into uploadableImages of the image currently being uploaded.
     */
    private int uploaded;

    /**
     * Row ID the uploaded images are attached to, fixed when the chain starts.
     */
    private int skuRowId;

    /**
     * Null until the first save with images or the first endUploadImage call.
     */
    private List<AssetImage> uploadableImages;

    /**
     * The sheet is dismissed before the optional listener is told, so the listener runs after the
     * sheet closes. The loading dialog is hidden on every path.
     */
    private void onDeleteSkuResponse(ApiResponse apiResponse) {
        if (Helper.isResponseSuccessful(apiResponse.getResponseCode())) {
            DefaultResponse response = (DefaultResponse) apiResponse.getResponse();
            if (Helper.isResponseSuccessful(response.getStatus())) {
                Utils.showToast(context, context.getString(R.string.sku_successfully_deleted));
                dismiss();
                if (listener != null)
                    listener.onDelete();
            } else
                Utils.showToast(context, response.getMessage());
        } else
            Utils.showToast(context, context.getString(R.string.server_error));
        showDlgLoading(false);
    }

    /**
     * After a successful save, the layout switches to update mode and the returned row ID is
     * stored in the request, so later saves and delete target this SKU. If unsynced images remain,
     * the upload chain starts at index uploaded, and the success toast is left to endUploadImage;
     * otherwise it is shown here.
     */
    private void onSaveSkuResponse(ApiResponse apiResponse) {
        showDlgLoading(false);
        if (Helper.isResponseSuccessful(apiResponse.getResponseCode())) {
            SaveSkuResponse response = (SaveSkuResponse) apiResponse.getResponse();
            if (Helper.isResponseSuccessful(response.getStatus())) {
                layoutChangesOnSkuSaved();
                requestSaveSku.setSkuDetailsRowId(response.getData().getSkuRowId());
                uploadableImages = DataHelper.getNotSyncedImages(adapterImages.getPureData());
                if (uploadableImages.size() > 0) {
                    // A new SKU takes the row ID from the save response, while an edited SKU keeps
                    // the one it was opened with.
                    skuRowId = type == TYPE_NEW ?
                            response.getData().getSkuRowId() :
                            skuDetail.getSkuDetailsRowId();
                    showDlgUploading(true, uploaded + 1, uploadableImages.size());
                    viewModel.repoUploadImage(
                            uploadableImages.get(uploaded).getLocalPath(),
                            skuRowId,
                            context);
                } else
                    Utils.showToast(context,  context.getString(R.string.sku_successfully_saved));
            } else
                Utils.showToast(context, response.getMessage());
        } else
            Utils.showToast(context, context.getString(R.string.server_error) );
    }

    private void setPrerequisites() {
        requestSaveSku = new RequestSaveSku();
    }

    private void setOnClickListeners() {
        layoutBack.setOnClickListener(this);
        layoutSave.setOnClickListener(this);
        layoutAssign.setOnClickListener(this);
        layoutSkuType.setOnClickListener(this);
        layoutUom.setOnClickListener(this);
        ivScanSkuId.setOnClickListener(this);
        ivScanManufPartNo.setOnClickListener(this);
        layoutDelete.setOnClickListener(this);
    }

    private void initViews(View view) {
        layoutBack = view.findViewById(R.id.layoutBack);
        layoutSave = view.findViewById(R.id.layoutSave);
        layoutAssign = view.findViewById(R.id.layoutAssign);
        etSkuId = view.findViewById(R.id.etSkuId);
        etManufPartNo = view.findViewById(R.id.etManufPartNo);
        etDescription = view.findViewById(R.id.etDescription);
        layoutSkuType = view.findViewById(R.id.layoutSkuType);
        layoutUom = view.findViewById(R.id.layoutUom);
        tvSkuType = view.findViewById(R.id.tvSkuType);
        tvUom = view.findViewById(R.id.tvUom);
        ivScanSkuId = view.findViewById(R.id.ivScanSkuId);
        ivScanManufPartNo = view.findViewById(R.id.ivScanManufPartNo);
        layoutDelete = view.findViewById(R.id.layoutDelete);
        layoutDeleteDivider = view.findViewById(R.id.layoutDeleteDivider);
        tvSave = view.findViewById(R.id.tvSave);
        tvTitle = view.findViewById(R.id.tvTitle);
        rvImages = view.findViewById(R.id.rvImages);
        wikiIcon = view.findViewById(R.id.wikiIcon);
    }

    /**
     * Picks the help page for creating or editing, titled with the same string as the sheet
     * header.
     */
    private void setWikiIcon() {
        wikiIcon.setIcon(R.drawable.ic_information);
        WikiModel wiki = new WikiModel(
                type == TYPE_NEW ?
                        "https://wiki.vendor.example/wiki_workforce/mediawiki-1.34.1/index.php/Inventory_mobile#How_to_Create_a_New_SKU" :
                        "https://wiki.vendor.example/wiki_workforce/mediawiki-1.34.1/index.php/Inventory_mobile#How_to_Edit_an_Existing_SKU",
                getString(type == TYPE_NEW ? R.string.new_sku : R.string.edit_sku));
        wikiIcon.setWikiModel(wiki);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutBack:
                dismiss();
                break;

            case R.id.layoutSave:
                // The request has to be filled from the text fields first, because checkInput
                // reads the SKU ID from the request and not from the view.
                fillRequest();
                if (checkInput()) {
                    showDlgLoading(true);
                    viewModel.repoSaveSku(requestSaveSku, context);
                }
                break;

            case R.id.layoutAssign:
                // Hands the current request, the SKU detail (null in new mode unless set), this
                // fragment and the images not yet synced to the assign sheet.
                fillRequest();
                BtmDlgAssignSku dialog = BtmDlgAssignSku.newInstance();
                dialog.setSkuDetail(skuDetail);
                dialog.setRequestSaveSku(requestSaveSku);
                dialog.setParentFragment(this);
                dialog.setUploadableImages(DataHelper.getNotSyncedImages(adapterImages.getPureData()));
                dialog.show(getChildFragmentManager(), "ASSIGN");
                break;

            case R.id.layoutSkuType:
                // The current ID is passed so the selector can mark it; the choice comes back
                // through onItemSelect. skuTypes must already be set through setSkuTypes.
                BtmDlgSelect.newInstance(
                        context.getString(R.string.sku_type_),
                        requestSaveSku.getSkuTypeId(),
                        REQUEST_CODE_SKU_TYPE,
                        skuTypes,
                        this).show(getChildFragmentManager(), "SKU_TYPE");
                break;

            case R.id.layoutUom:
                // Same flow as the SKU type picker, using the uoms list and REQUEST_CODE_UOM.
                BtmDlgSelect.newInstance(
                        context.getString(R.string.UoM),
                        requestSaveSku.getUomId(),
                        REQUEST_CODE_UOM,
                        uoms,
                        this).show(getChildFragmentManager(), "UOM");
                break;

            case R.id.ivScanSkuId:
                checkCameraPermissionAndScan(REQUEST_CODE_SCAN_SKU_ID);
                break;

            case R.id.ivScanManufPartNo:
                checkCameraPermissionAndScan(REQUEST_CODE_SCAN_MANUF_PART_NO);
                break;

            case R.id.layoutDelete:
                // Deletes by the row ID held in the request, which setParameters or a successful
                // save put there; the delete button only becomes visible in those states.
                DlgAsk.newInstance(
                        getString(R.string.confirm),
                        getString(R.string.sure_to_delete_sku),
                        getString(R.string.delete),
                        getString(R.string.cancel),
                        new DlgAsk.OnResponseListener() {
                            @Override
                            public void onAccept() {
                                showDlgLoading(true);
                                viewModel.repoDeleteSku(new RequestDeleteSku(requestSaveSku.getSkuDetailsRowId()), context);
                            }
                        }).show(getChildFragmentManager(), "DELETE");
                break;
        }
    }

    /**
     * Checks SKU ID, then type, then UoM, and stops at the first missing one with its own toast;
     * part number and description are optional.
     */
    private boolean checkInput() {
        if (Helper.isNullOrEmpty(requestSaveSku.getSkuDetailsId())) {
            Utils.showToast(context, context.getString(R.string.please_enter_sku_id));
            return false;
        }

        if (Helper.isNullOrEmpty(requestSaveSku.getSkuTypeId())) {
            Utils.showToast(context, context.getString(R.string.please_select_sku_type));
            return false;
        }

        if (Helper.isNullOrEmpty(requestSaveSku.getUomId())) {
            Utils.showToast(context, context.getString(R.string.please_select_uom));
            return false;
        }
        return true;
    }

    /**
     * In show mode the SKU's existing image list is sent, otherwise an empty list. Images added in
     * this sheet are not included here; they go through the upload chain after the save.
     */
    private void fillRequest() {
        requestSaveSku.setSkuDetailsId(etSkuId.getText().toString());
        requestSaveSku.setManufPartNo(etManufPartNo.getText().toString());
        requestSaveSku.setDescription(etDescription.getText().toString());

        if (type == TYPE_SHOW && !Helper.isNullOrEmpty(skuDetail.getImages()))
            requestSaveSku.setImages(skuDetail.getImages());
        else
            requestSaveSku.setImages(new ArrayList<>());
    }

    /**
     * The target field is recorded only once permission is granted, and the scan is started from
     * this fragment so its result returns to onActivityResult here. A denial that is not permanent
     * shows nothing, and a rationale request just continues the prompt.
     */
    private void checkCameraPermissionAndScan(int requestCode) {
        Dexter.withContext(context)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        lastScanRequestCode = requestCode;
                        IntentIntegrator integrator = IntentIntegrator.forSupportFragment(BtmDlgNewSku.this);
                        integrator.initiateScan();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        if (response.isPermanentlyDenied()) {
                            Utils.showToast(context, getString(R.string.turn_on_camera_in_settings_to_scan_barcode));
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Puts the sheet into update state. The SKU ID field and its scan button are disabled and the
     * button is tinted, so the ID of a saved SKU cannot be changed from here.
     */
    public void layoutChangesOnSkuSaved() {
        layoutDelete.setVisibility(View.VISIBLE);
        layoutDeleteDivider.setVisibility(View.VISIBLE);
        tvSave.setText(context.getString(R.string.update));
        etSkuId.setEnabled(false);
        ivScanSkuId.setEnabled(false);
        ivScanSkuId.setColorFilter(ContextCompat.getColor(context, R.color.app_background_color));
    }

    /**
     * The first switch handles the image flow: gallery and camera results are both sent to UCrop
     * with a new file from Helper.saveImageFile as output, and the crop result becomes a list
     * entry. The second switch handles the barcode scanner result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        File outFile = null;
        switch (requestCode) {
            // image picked from gallery
            case Constants.REQUEST_CODE_ADD_IMAGE_GALLERY:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Helper.logDebug("ActivityAddNewAsset", "inside on activity result if");
                    Uri uri = data.getData();
                    try {
                        outFile = Helper.saveImageFile(".jpg", context);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    startActivityForResult(UCrop.of(uri, Uri.fromFile(outFile)).getIntent(context), Constants.REQUEST_CODE_ADD_IMAGE_CROPPED);
                }
                break;

            // picture taken with camera
            case Constants.REQUEST_CODE_ADD_IMAGE_CAMERA:
                if (resultCode == Activity.RESULT_OK && cameraUri != null) {
                    try {
                        outFile = Helper.saveImageFile(".jpg", context);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Uri destinationUri = Uri.fromFile(outFile);
                    startActivityForResult(UCrop.of(cameraUri, destinationUri).getIntent(context), Constants.REQUEST_CODE_ADD_IMAGE_CROPPED);
                    // Cleared so a later camera result cannot reuse an older capture.
                    cameraUri = null;
                }
                break;

            // cropped image
            case Constants.REQUEST_CODE_ADD_IMAGE_CROPPED:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Uri resultUri = UCrop.getOutput(data);
                    // The cropped image is added as unsynced, so the next save picks it up for
                    // upload.
                    AssetImage assetImage = new AssetImage();
                    assetImage.setImageUri(resultUri);
                    assetImage.setImageData(assetImage.getImageUri().toString());
                    assetImage.setSynced(false);
                    try {
                        // The local file path is what repoUploadImage later sends.
                        assetImage.setLocalPath(FileUtil.from(context, resultUri).getAbsolutePath());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    adapterImages.add(assetImage);
                }
                break;
        }

        // Scanner results need both RESULT_OK and data; null contents leave the fields unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case IntentIntegrator.REQUEST_CODE:
                    IntentResult intentResult =
                            IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                    if (intentResult != null) {
                        String scanContent = intentResult.getContents();
                        if (scanContent != null)
                            setScanResult(scanContent);
                    } else
                        Utils.showToast(context, "No scan data received!");
                    break;
            }
        }
    }

    /**
     * Sends the scanned text to the field whose scan button was tapped last; any other stored code
     * is ignored.
     */
    private void setScanResult(String content) {
        if (lastScanRequestCode == REQUEST_CODE_SCAN_SKU_ID) {
            etSkuId.setText(content);
        } else if (lastScanRequestCode == REQUEST_CODE_SCAN_MANUF_PART_NO) {
            etManufPartNo.setText(content);
        }
    }

    /**
     * The list is kept as given and passed to the selector when the SKU type row is tapped.
     */
    public void setSkuTypes(List<SimpleItem> skuTypes) {
        this.skuTypes = skuTypes;
    }

    public void setUoms(List<SimpleItem> uoms) {
        this.uoms = uoms;
    }

    @Override
    public void onItemSelect(SimpleItem item, int requestCode) {
        if (requestCode == REQUEST_CODE_SKU_TYPE) {
            tvSkuType.setText(item.getName());
            requestSaveSku.setSkuTypeId(item.getId());
            requestSaveSku.setSkuTypeName(item.getName());
        }
        else if (requestCode == REQUEST_CODE_UOM) {
            tvUom.setText(item.getName());
            requestSaveSku.setUomId(item.getId());
            requestSaveSku.setUomName(item.getName());
        }
    }

    /**
     * The helper launches the capture and returns the URI the photo will be written to; it is kept
     * for the camera result, and a null return leaves the previous value.
     */
    private void intentToCameraWithPermission() {
        Dexter.withContext(context).withPermission(Manifest.permission.CAMERA).withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                Uri imageUri = Helper.dispatchTakePictureIntentInFragment(context, BtmDlgNewSku.this, Constants.REQUEST_CODE_ADD_IMAGE_CAMERA);
                if (imageUri != null)
                    cameraUri = imageUri;
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                if (response.isPermanentlyDenied())
                    Utils.showToast(context, getString(R.string.turn_on_camera_in_settings));
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                token.continuePermissionRequest();
            }
        }).check();
    }

    /**
     * Each show builds a new dialog, and hiding dismisses only the one built most recently.
     */
    private void showDlgLoading(boolean showIt) {
        if (showIt) {
            dlgLoading = new CustomAlertDialog(context, 5);
            dlgLoading.setTitleText(getString(R.string.connecting_to_server));
            dlgLoading.setContentText(getString(R.string.please_wait));
            dlgLoading.setCancelable(false);
            if (!dlgLoading.isShowing() ) dlgLoading.show();
        } else {
            if (dlgLoading != null && dlgLoading.isShowing()) dlgLoading.dismiss();
        }
    }

    /**
     * Only valid once onViewCreated has created the request.
     */
    public void setRequestSkuDetailsRowId(int requestSkuDetailsRowId) {
        requestSaveSku.setSkuDetailsRowId(requestSkuDetailsRowId);
    }

    /**
     * Required before showing the sheet in TYPE_SHOW mode, since onViewCreated reads it.
     */
    public void setSkuDetail(SkuDetail skuDetail) {
        this.skuDetail = skuDetail;
    }

    /**
     * Called only after a confirmed, successful SKU delete, once the sheet has been dismissed.
     */
    public void setListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAddImage() {
        DlgImageSource.ImageCallback imageCallback = new DlgImageSource.ImageCallback() {
            @Override
            public void onGallery() {
                PermissionHelper.checkPermissionAndIntentToGallery(BtmDlgNewSku.this, context, Constants.REQUEST_CODE_ADD_IMAGE_GALLERY);
            }

            @Override
            public void onCamera() {
                intentToCameraWithPermission();
            }
        };
        DlgImageSource.newInstance(imageCallback).show(getChildFragmentManager(), "IMAGE_SOURCE");
    }

    @Override
    public void onDeleteImage(AssetImage image, int position) {
        Helper.logDebug("BtmDlgNewSku", "inside on delete image, image is " + image.toString());
        lastDeletedImagePosition = position;
        if (image.isSynced()) {
            showDlgLoading(true);
            viewModel.repoDeleteImage((int) image.getRowId(), context);
        } else
            adapterImages.deleteItem(position);
    }

    /**
     * Lets the opener react after this sheet deletes its SKU.
     */
    public interface OnDeleteListener {
        void onDelete();
    }
}
