/*
 * Shows a full-height bottom sheet where the user edits the assets of one affix-label category one
 * at a time, on a details tab and an attributes tab. The caller must call setAsset, setFromFrg,
 * setListener and setConditions before showing it, and its context must be an ActivityAffixLabels.
 * When the view is created, the sheet requests the item type's attributes through
 * VmShowAffixLabel, then pushes them and the current asset into the pager fragments after short
 * delays. Save validates the input and sends the valid assets. Assets the server accepts become
 * done assets, and their local images are uploaded one at a time, each upload response starting
 * the next. Failed assets stay in the sheet, and the host activity is told about the done ones.
 */
package com.valtarex.assettracking.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.widget.ViewPager2;

import com.valtarex.activity.ActivityAffixLabels;
import com.valtarex.adapters.AdapterRvAffixError;
import com.valtarex.adapters.AdapterVpShowAffixLabel;
import com.valtarex.adapters.OnHandleClickListener;
import com.valtarex.adapters.OnZebraEventListener;
import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.Application;
import com.valtarex.assettracking.R;
import com.valtarex.assettracking.RFIDSetup;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.dialogs.SettingsDialog;
import com.valtarex.helper.Constants;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.models.AffixLabelAsset;
import com.valtarex.models.AffixLabelAssetCategorized;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.AttributeTabData;
import com.valtarex.models.InventoryModel;
import com.valtarex.models.RFBlaster;
import com.valtarex.models.TSLReader;
import com.valtarex.models.ZebraReader;
import com.valtarex.models.request.RequestAttributes;
import com.valtarex.models.response.ResponseImage;
import com.valtarex.models.response.ResponseUploadImage;
import com.valtarex.models.response.SaveAffixLabelResponse;
import com.valtarex.sync.AssetImage;
import com.valtarex.sync.Attribute;
import com.valtarex.sync.ItemCondition;
import com.valtarex.sync.ResponseAttribute;
import com.valtarex.sync.sharedRespository;
import com.valtarex.viewmodel.VmShowAffixLabel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.uk.tsl.rfid.WeakHandler;
import com.uk.tsl.rfid.asciiprotocol.AsciiCommander;
import com.uk.tsl.rfid.asciiprotocol.responders.LoggerResponder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The context is cast to ActivityAffixLabels in several places, so it must only be hosted by that
 * activity.
 */
public class BtmDlgShowAffixLabel extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * The done assets that still have local images; the two upload counters below walk this list
     * in order.
     */
    private List<AffixLabelAsset> assetsWithImages;
    /**
     * After a save, this holds the assets that were not sent plus those the server rejected, in
     * their original order where possible. It then replaces the category's list.
     */
    private List<AffixLabelAsset> remainingAssets;
    /**
     * The assets the server accepted in the latest save; they are handed to the activity in
     * onSaveApiDone.
     */
    private List<AffixLabelAsset> doneAssets;

    private AdapterVpShowAffixLabel adapterVp;
    private TabLayout tabLayout;
    private ViewPager2 viewPager;

    /**
     * Tells which screen opened the sheet; this changes how onSaveApiDone judges that everything
     * is saved and which activity method it calls.
     */
    public static final int FRG_DETAILS = 0;
    public static final int FRG_ATTRIBUTES = 1;

    private LinearLayout layoutCancel;
    private LinearLayout layoutSave;

    /**
     * The category being edited; its asset list is modified in place by saveFragmentsData and
     * replaced after a partial save.
     */
    private AffixLabelAssetCategorized assetCategorized;

    private TextView tvAssetId;

    private int fromFrg;

    private TextView tvError;

    private Context context;

    private ImageView ivOptions;
    private ImageView ivReaderState;
    private TextView tvScannerStatus;
    private CustomAlertDialog dlgLoading;
    private CustomAlertDialog dlgUploadImages;

    private DatabaseHelper dbHelper;
    private VmShowAffixLabel viewModel;

    /**
     * Both values are loaded from the settings table in setPrerequisites. readerType picks which
     * of the three reader fields is used.
     */
    private boolean scanMode = true;
    private int readerType;

    // RFID Reader
    private RFBlaster rfBlaster = null;
    private TSLReader tslReader;
    private ZebraReader zebraReader;
    /**
     * Receives reader messages and forwards what/obj to notifyHandler.
     */
    private WeakHandler<ActivityAffixLabels> genericModelHandler;
    // Reader variables
    private InventoryModel mModel;
    private OnZebraEventListener zebraEventListener;


    private int powerLevel;
    private ImageView ivNextAsset;
    private ImageView ivPreviousAsset;

    private TextView tvAssetCount;
    private static final String TAG = "BtmDlgShowAffixLabel";
    /**
     * Both counters are 1-based. assetImageDoneCount is the position of the current asset in
     * assetsWithImages, and assetImageUploadingCount is the image number within it, so each use
     * subtracts 1 to index.
     */
    private int assetImageUploadingCount = 1;
    private int assetImageDoneCount = 1;
    /**
     * The positions in the category's list that are valid to save. They are computed on every Save
     * tap, and handleSaveResponse pairs entry j with the j-th saved asset returned.
     */
    private List<Integer> savedAssetsIndexes;
    private long lastClickTime;

    private OnAffixLabelListener listener;
    /**
     * When false at dismiss, the listener receives the untouched clones so the caller can restore
     * them; Save sets it true before the request.
     */
    private boolean saveChanges;
    /**
     * Clones taken before editing, and again after each partial save; they are what a cancel
     * restores.
     */
    private List<AffixLabelAsset> notChangedAssets;
    /**
     * Index into the category's current asset list; the arrows and the pager fragments all follow
     * it.
     */
    private int currentAssetIndex =0;
    private List<ItemCondition> conditions;

    public BtmDlgShowAffixLabel() {
    }

    /**
     * Takes no arguments; all configuration goes through the setters, which must run before the
     * sheet is shown.
     */
    public static BtmDlgShowAffixLabel newInstance() {
        return new BtmDlgShowAffixLabel();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for toasts, dialogs and resources, and cast to ActivityAffixLabels for the pager
        // adapter, reader handler and save callbacks.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The style is set before super.onCreate so it applies when the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BottomSheet_Transparent);
        super.onCreate(savedInstanceState);
        // Re-created by the system: the asset and the listener were not kept, so the sheet closes.
        if (savedInstanceState != null) dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The full-height adjustment waits for onShow because the sheet's views exist only once
        // the dialog is shown.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
                Helper.bottomSheetFullHeight(dialog, context);
            }
        });
        return dialog;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        // super is not called here; Helper.setBottomSheetNotDraggable does the dialog setup for
        // this layout.
        Helper.setBottomSheetNotDraggable(dialog, R.layout.btm_dlg_show_affix_label);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.btm_dlg_show_affix_label, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: the views must be found before anything uses them, and the clone snapshot
        // is taken before any edit. setPrerequisites loads readerType before setScannerStatus
        // reads it, and setViewPager creates adapterVp, which the delayed data pushes need.
        initViews(view);
        initViewModel();

        setClone();
        setOnClickListeners();
        setPrerequisites();
        setViewPager();
        setScannerStatus();
        setTvAssetId();
        setAssetCount();
        // This loading dialog stays up until the attributes observer in initViewModel hides it, on
        // success or failure.
        showDlgLoading(true);

        viewModel.repoGetAttributes(new RequestAttributes(assetCategorized.getItemTypeId()), context);


        if (assetCategorized.getAssets().size() > 0) {
            Helper.logDebug(TAG, "asset attrs are " + assetCategorized.getAssets().get(0).getAttributes().toString());
        }
    }

    /**
     * Rebuilds the snapshot from scratch. If clone throws partway, the snapshot holds only the
     * assets cloned before the failure.
     */
    private void setClone() {
        notChangedAssets = new ArrayList<>();

        try {
            for (int i = 0; i < assetCategorized.getAssets().size(); i++) {
                notChangedAssets.add(assetCategorized.getAssets().get(i).clone());
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pushes the current asset into the pager fragments after 200 ms, giving the pager time to
     * create them. If none exist yet, it waits another 300 ms. After that,
     * nestedUpdateFragmentData simply skips the fragments that are missing.
     */
    private void setFragmentsData() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (adapterVp.getFragments().size() == 0) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            nestedUpdateFragmentData();
                        }
                    }, 300);
                } else {
                    nestedUpdateFragmentData();
                }
            }
        }, 200);
    }

    /**
     * Fragment 0 is the details page and fragment 1 the attributes page. The attributes page gets
     * the list index before the asset.
     */
    private void nestedUpdateFragmentData() {
        if (adapterVp.getFragments().size() > 0) {
            ((FrgShowAffixLabelDetails) (adapterVp.getFragments().get(0)))
                    .setAsset(assetCategorized.getAssets().get(currentAssetIndex));

        }
        if (adapterVp.getFragments().size() > 1) {
            ((FrgShowAffixLabelAttributes) (adapterVp.getFragments().get(1))).setCurrentListIndex(currentAssetIndex);
            ((FrgShowAffixLabelAttributes) (adapterVp.getFragments().get(1)))
                    .setAsset(assetCategorized.getAssets().get(currentAssetIndex));
        }
    }

    /**
     * size is the last valid index. Example with 3 assets: index 0 hides previous and shows next,
     * index 2 shows previous and hides next, and the text reads "<asset label> 1 of 3" or "3 of
     * 3". With a single asset both arrows are hidden, so setNextOrPreviousAsset can rely on the
     * arrows for bounds.
     */
    private void setAssetCount() {
        int size = assetCategorized.getAssets().size() - 1;

        if (size == 0) {
            ivPreviousAsset.setVisibility(View.GONE);
            ivNextAsset.setVisibility(View.GONE);
        } else {
            if (currentAssetIndex == 0) {
                ivPreviousAsset.setVisibility(View.GONE);
                ivNextAsset.setVisibility(View.VISIBLE);
            } else if (currentAssetIndex == size) {
                ivPreviousAsset.setVisibility(View.VISIBLE);
                ivNextAsset.setVisibility(View.GONE);
            } else {
                ivPreviousAsset.setVisibility(View.VISIBLE);
                ivNextAsset.setVisibility(View.VISIBLE);
            }
        }
        tvAssetCount.setText(
                String.format(Locale.US
                        , "%s %d of %d"
                        ,context.getString(R.string.asset)
                        , currentAssetIndex + 1
                        , size + 1));
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(VmShowAffixLabel.class);
        // The observers are tied to the view lifecycle, so responses that arrive after the view is
        // destroyed are not delivered here.
        viewModel.getResponseGetAttributes().observe(getViewLifecycleOwner(),new Observer<ApiResponse<ResponseAttribute>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<ResponseAttribute> response) {
                showDlgLoading(false);

                // The response is dereferenced without a null check, so the view model must always
                // post a non-null ApiResponse.
                if (response.isSuccessful()) {
                    List<Attribute> attributes = response.getResponse().getAttributes();
                    // These run on the same looper 100 ms later, so they reach the fragments
                    // before setFragmentsData's 200 ms push of the asset. The conditions come from
                    // setConditions, not from this response.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if (adapterVp.getFragments().size() > 0)
                                ((FrgShowAffixLabelDetails)(adapterVp.getFragments().get(0))).setConditions(conditions);

                            if (adapterVp.getFragments().size() > 1)
                                ((FrgShowAffixLabelAttributes) (adapterVp.getFragments().get(1)))
                                        .setItemTypeAttributes(attributes);

                            if (adapterVp.getFragments().size() > 1)
                                ((FrgShowAffixLabelAttributes) (adapterVp.getFragments().get(1)))
                                        .setParent(BtmDlgShowAffixLabel.this);

                        }
                    }, 100);

                    setFragmentsData();

                } else {
                    // A failed attributes request closes the sheet. saveChanges is still false, so
                    // onDismiss hands the clones back to the listener.
                    Utils.showToast(context,context.getString(R.string.server_error));
                    dismiss();
                }
            }
        });

        viewModel.getResponseSave().observe(getViewLifecycleOwner(), new Observer<ApiResponse<SaveAffixLabelResponse>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<SaveAffixLabelResponse> response) {
                showDlgLoading(false);

                if (response.isSuccessful()) {
                    SaveAffixLabelResponse saveResponse = response.getResponse();
                    // HTTP-level success and the body's own success flag are checked separately;
                    // only when both succeed does the save result get processed.
                    if (saveResponse.isSuccessful()) {

                        handleSaveResponse(saveResponse.getResult());

                    } else {
                        Utils.showToast(context,saveResponse.getMessage());
                    }
                } else {
                    Utils.showToast(context,context.getString(R.string.server_error));
                }
            }
        });


        // Each upload response triggers the next upload, so the whole chain runs through this
        // observer, one request at a time, until every image of every asset in assetsWithImages is
        // sent or one upload fails.
        viewModel.getResponseUploadImage().observe(getViewLifecycleOwner(),new Observer<ApiResponse<ResponseUploadImage>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<ResponseUploadImage> response) {
                if (response.isSuccessful()) {
                    ResponseUploadImage uploadImage = response.getResponse();

                    if (Helper.isResponseSuccessful(uploadImage.getStatus())) {
                        List<ResponseImage> responseData = uploadImage.getImages();

                        responseData.get(0).getAttachmentRowId();

                        // The server URL of the image just uploaded is appended to the current
                        // asset's image path list; later it is copied onto the matching done
                        // asset.
                        assetsWithImages.get(assetImageDoneCount - 1).getImagePathList().add(uploadImage.getImages().get(0).getUrl());

                        // The counter is advanced first, so the 0-based index of the next image
                        // (assetImageUploadingCount - 1) is what gets checked and sent. Example:
                        // after the first of two images the counter becomes 2, and image index 1
                        // is uploaded next.
                        assetImageUploadingCount++;
                        if (DataHelper.hasStillImagesToUpload(assetsWithImages.get(assetImageDoneCount - 1), assetImageUploadingCount - 1)) {

                            showDlgUploadImages(assetsWithImages.size() > 1, assetImageDoneCount
                                    , assetImageUploadingCount, assetsWithImages.get(assetImageDoneCount - 1).getLocalImages().size());

                            viewModel.repoUploadImage(
                                    assetsWithImages.get(assetImageDoneCount - 1).getLocalImages().get(assetImageUploadingCount - 1).getLocalPath()
                                    , assetsWithImages.get(assetImageDoneCount - 1).getItemRowId()
                                    , context);
                        }
                        // no more images to upload
                        // but there are more assets that didn't upload images yet
                        else if (assetsWithImages.size() > assetImageDoneCount) {
                            // Moves to the next asset and restarts at its first image; the
                            // progress dialog then shows the new asset number.
                            assetImageDoneCount++;
                            assetImageUploadingCount = 1;

                            showDlgUploadImages(assetsWithImages.size() > 1, assetImageDoneCount
                                    , assetImageUploadingCount, assetsWithImages.get(assetImageDoneCount - 1).getLocalImages().size());

                            viewModel.repoUploadImage(
                                    assetsWithImages.get(assetImageDoneCount - 1).getLocalImages().get(assetImageUploadingCount - 1).getLocalPath()
                                    , assetsWithImages.get(assetImageDoneCount - 1).getItemRowId()
                                    , context);
                        }
                        // all images uploaded
                        else {
                            // All uploads are finished: the progress dialog closes, the URLs are
                            // copied to the done assets, and completion is reported.
                            if (dlgUploadImages != null && dlgUploadImages.isShowing()) {
                                dlgUploadImages.dismiss();
                            }

                            // add the uploaded image urls to the done assets
                            addUploadedImagesUrlToDoneAssets();

                            onSaveApiDone();
                        }
                    }
                    // upload image api is failed
                    else {
                        // hide the uploading progress dialog
                        if (dlgUploadImages != null && dlgUploadImages.isShowing()) {
                            // A failed upload ends the chain here. Completion is still reported,
                            // so the already accepted assets stay done even if only some images
                            // were uploaded.
                            dlgUploadImages.dismiss();
                        }

                        // show the error message to the user
                        Utils.showToast(context,getString(R.string.uploading_image_failed));

                        onSaveApiDone();
                    }
                }
                // upload image api is failed
                else {
                    // hide the uploading progress dialog
                    if (dlgUploadImages != null && dlgUploadImages.isShowing()) {
                        dlgUploadImages.dismiss();
                    }

                    // show the error message to the user
                    Utils.showToast(context,getString(R.string.uploading_image_failed));

                    onSaveApiDone();
                }
            }
        });
    }

    /**
     * Matches assets by item row id and copies each uploaded asset's URL list onto the done asset
     * with the same id. Every done asset's local image list is then emptied, leaving only the
     * server URLs.
     */
    private void addUploadedImagesUrlToDoneAssets() {
        for (int i = 0; i < assetsWithImages.size(); i++) {
            for (int j = 0; j < doneAssets.size(); j++) {
                if (assetsWithImages.get(i).getItemRowId() == doneAssets.get(j).getItemRowId()) {
                    doneAssets.get(j).setImagePathList(assetsWithImages.get(i).getImagePathList());
                }
            }
        }

        for (int j = 0; j < doneAssets.size(); j++) {
            doneAssets.get(j).setLocalImages(new ArrayList<AssetImage>());
        }
    }

    /**
     * Each show builds a new dialog and overwrites the field, so a hide closes only the most
     * recently shown one.
     */
    private void showDlgLoading(boolean show){
        if(show) {
            dlgLoading = new CustomAlertDialog(context,5);
            dlgLoading.setTitleText(getString(R.string.connecting_to_server));
            dlgLoading.setContentText(getString(R.string.please_wait));
            dlgLoading.setCancelable(false);

            if(!dlgLoading.isShowing())
                dlgLoading.show();
        } else {
            if(dlgLoading != null && dlgLoading.isShowing())
                dlgLoading.dismiss();
        }
    }

    /**
     * Sorts the server's saved assets into done and remaining. It then either starts the image
     * upload chain or goes straight to onSaveApiDone.
     */
    private void handleSaveResponse(List<AffixLabelAsset> savedAssets) {
        // Lists are created only when null. doneAssets is restarted for every save, so the done
        // counts used below cover only the assets of this save.
        initLists();
        doneAssets = new ArrayList<>();

        Helper.logDebug(TAG, "saved assets " + savedAssets.toString());
        // The saved assets get the local images of their edited counterparts, so the upload step
        // has paths to send.
        addLocalImagesToSaveAssets(savedAssets);
        // Starts from the assets that were not part of this save; rejected ones are merged back in
        // below.
        remainingAssets = DataHelper.getNotSavedAssets(assetCategorized.getAssets(), savedAssetsIndexes);

        // savedAssets.get(j) belongs to position savedAssetsIndexes.get(j). A rejected asset is
        // inserted back at that position when it still fits, otherwise appended. Example: assets
        // A,B,C with indexes [0,2]. If C fails, remaining is [B], 2 > 1, so C is appended to give
        // [B,C]. If A fails, it is inserted at 0 to give [A,B].
        for (int j = 0; j < savedAssets.size(); j++) {
            if (!DataHelper.isSaveStatusSuccessful(savedAssets.get(j).getStatusList())) {
                if (remainingAssets.size() >= savedAssetsIndexes.get(j)) {
                    remainingAssets.add(savedAssetsIndexes.get(j), savedAssets.get(j));
                } else {
                    remainingAssets.add(savedAssets.get(j));
                }
            } else {
                doneAssets.add(savedAssets.get(j));
            }
        }
        Helper.logDebug(TAG, "done saved assets " + doneAssets.toString());

        // Only accepted assets have their images uploaded; rejected ones keep their local images
        // in the sheet.
        if (DataHelper.hasAnyNotSyncedImage(doneAssets)) {
            assetsWithImages = DataHelper.getAssetsWithLocalImages(doneAssets);
            // start uploading from the first image of the first asset
            assetImageDoneCount = 1;
            assetImageUploadingCount = 1;
            // The first call shows the progress dialog for asset 1, image 1, and sends that image;
            // the upload observer continues from there.
            showDlgUploadImages(assetsWithImages.size() > 1, assetImageDoneCount, assetImageUploadingCount, assetsWithImages.get(assetImageDoneCount - 1).getLocalImages().size());
            viewModel.repoUploadImage(
                    assetsWithImages.get(assetImageDoneCount - 1).getLocalImages().get(assetImageUploadingCount - 1).getLocalPath()
                    , assetsWithImages.get(assetImageDoneCount - 1).getItemRowId(), context);
        }
        else {
            onSaveApiDone();
        }
    }

    /**
     * Uses DataHelper.getLocalImages to find, in the category's current list, the local images
     * that belong to each saved asset.
     */
    private void addLocalImagesToSaveAssets(List<AffixLabelAsset> savedAssets) {
        for (int i = 0; i < savedAssets.size(); i++) {
            savedAssets.get(i).setLocalImages(DataHelper.getLocalImages(assetCategorized.getAssets(), savedAssets.get(i)));
        }
    }

    /**
     * Lists are created only when null, so existing contents survive; doneAssets is reset
     * separately by handleSaveResponse.
     */
    private void initLists() {
        if (remainingAssets == null) {
            remainingAssets = new ArrayList<>();
        }
        if (doneAssets == null) {
            doneAssets = new ArrayList<>();
        }
        if (assetsWithImages == null) {
            assetsWithImages = new ArrayList<>();
        }
    }

    /**
     * Runs once per save, after the upload chain or straight from handleSaveResponse. It shows a
     * toast, tells the activity about any accepted assets, then either closes the sheet or reloads
     * it with what is left.
     */
    private void onSaveApiDone() {
        showToastOnResponse(doneAssets.size());
        Helper.logDebug(TAG, "all size=" + assetCategorized.getAssets().size());
        // From the details screen, accepted assets move from pending to done, with a flag telling
        // whether the whole category was saved. From the attributes screen, the activity gets the
        // done list with the category.
        if (isAnyAssetSavedSuccessfully(doneAssets.size()) && fromFrg == FRG_DETAILS) {
            ((ActivityAffixLabels) context).removeFromPendingAddToDone(doneAssets, areAllAssetsSavedSuccessfully(doneAssets.size()));
        } else if (isAnyAssetSavedSuccessfully(doneAssets.size()) && fromFrg == FRG_ATTRIBUTES) {
            ((ActivityAffixLabels) context).updateDone(doneAssets, assetCategorized);
        }

        Helper.logDebug(TAG, "inside save response," + "are all saved successfully?" + areAllAssetsSavedSuccessfully(doneAssets.size()));
        Helper.logDebug(TAG, "done size=" + doneAssets.size());
        Helper.logDebug(TAG, "all size=" + assetCategorized.getAssets().size());
        Helper.logDebug(TAG, "remaining size=" + remainingAssets.size());

        Helper.logDebug(TAG, "done assets " + doneAssets.toString());
        Helper.logDebug(TAG, "all assets " + assetCategorized.getAssets().toString());
        Helper.logDebug(TAG, "remaining assets " + remainingAssets.toString());

        // From the attributes screen this branch is never taken, so the sheet always closes. From
        // the details screen it closes only when every asset was accepted; otherwise the remaining
        // assets become the sheet's list and saveChanges is cleared so a later cancel restores
        // them.
        if (!areAllAssetsSavedSuccessfully(doneAssets.size()) && fromFrg != FRG_ATTRIBUTES) {
            assetCategorized.setAssets(remainingAssets);
            saveChanges = false;
            // One error jumps straight to the failing asset. Several start at index 0 and open a
            // picker that jumps to the chosen one. None, for example when the assets were only
            // skipped for lack of a tag, start at index 0.
            if (DataHelper.getErrorCount(remainingAssets) == 1) {
                currentAssetIndex = DataHelper.getErrorAssetPosition(remainingAssets);
                updateView();
            } else if (DataHelper.getErrorCount(remainingAssets) > 1) {
                currentAssetIndex = 0;
                updateView();

                DlgAffixError dlgAffixError = DlgAffixError.newInstance();
                dlgAffixError.setErrorAssets(DataHelper.getAssetsWithErrors(remainingAssets));
                dlgAffixError.setListener(new AdapterRvAffixError.OnErrorAssetSelectedListener() {
                    @Override
                    public void onAssetWithErrorSelected(AffixLabelAsset asset) {
                        dlgAffixError.dismiss();
                        currentAssetIndex = DataHelper.getAssetIndexInCategory(assetCategorized, asset);
                        updateView();
                    }
                });
                dlgAffixError.show(getChildFragmentManager(), "ERROR");
            } else {
                currentAssetIndex = 0;
                updateView();
            }
        } else {
            dismiss();
        }
    }

    /**
     * setClone runs last so the snapshot a cancel restores is the state after the save, not the
     * one from when the sheet opened.
     */
    private void updateView() {
        setFragmentsData();
        setTvAssetId();

        // fix number of assets
        setAssetCount();

        //update clone list
        setClone();
    }

    /**
     * The count is judged against the list before any reload. Example: 1 asset and 1 done gives
     * the plain success text, 3 assets and 1 done gives the one-asset text, 3 done gives the
     * n-assets text formatted with 3, and 0 done shows no toast.
     */
    private void showToastOnResponse(int doneAssetsCount) {
        if (assetCategorized.getAssets().size() == 1 && doneAssetsCount == 1) {
            Utils.showToast(context,context.getString(R.string.successfully_saved));
        } else if (doneAssetsCount == 1) {
            Utils.showToast(context,getString(R.string.one_asset_saved_successfully));
        } else if (doneAssetsCount != 0) {
            Utils.showToast(context,String.format(Locale.US, getString(R.string.n_assets_saved_successfully), doneAssetsCount));
        }
    }

    /**
     * One dialog is reused for the whole chain, so the title, cancelable flag and show are applied
     * only when it is not already showing. Example: for the second of several assets on image 2 of
     * 3 the text is "asset 2 image 2/3"; for a single asset it is "2/3".
     */
    private void showDlgUploadImages(boolean isMultipleUploading, int assetDoneNumber, int assetImageDoneCounts, int totalAssetImagesCounts) {
        if (dlgUploadImages == null) {
            dlgUploadImages = new CustomAlertDialog(context,5);
        }

        if (isMultipleUploading) {
            dlgUploadImages.setContentText(
                    String.format(Locale.US, "asset %d image %d/%d"
                            , assetDoneNumber, assetImageDoneCounts, totalAssetImagesCounts));
        } else {
            dlgUploadImages.setContentText(
                    String.format(Locale.US, "%d/%d"
                            , assetImageDoneCounts, totalAssetImagesCounts));
        }

        if (!dlgUploadImages.isShowing()) {
            dlgUploadImages.setTitleText(getString(R.string.uploading_asset_images));
            dlgUploadImages.setCancelable(false);
            dlgUploadImages.show();
        }
    }

    /**
     * From the attributes screen, success means the category's list is empty. Otherwise it means
     * the done count equals the list size, which in onSaveApiDone is still the list as it was
     * before the save.
     */
    private boolean areAllAssetsSavedSuccessfully(int doneAssetsSize) {
        Helper.logDebug("JJJ", "done size is " + doneAssetsSize);
        Helper.logDebug("JJJ", "all size is " + assetCategorized.getAssets().size());

        if(fromFrg == FRG_ATTRIBUTES){
            return assetCategorized.getAssets().size() == 0;
        } else
            return doneAssetsSize == assetCategorized.getAssets().size();
    }

    /**
     * Reads the asset at currentAssetIndex, so the index must be valid for the current list.
     */
    private void setTvAssetId() {
        tvAssetId.setText(String.format(Locale.US,"%s - %s",
                context.getString(R.string.asset_id),
                assetCategorized.getAssets().get(currentAssetIndex).getAssetId()));
    }

    private void setOnClickListeners() {
        layoutCancel.setOnClickListener(this);
        layoutSave.setOnClickListener(this);
        ivOptions.setOnClickListener(this);
        ivReaderState.setOnClickListener(this);
        ivNextAsset.setOnClickListener(this);
        ivPreviousAsset.setOnClickListener(this);
    }

    private void initViews(View view) {
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);

        layoutCancel = view.findViewById(R.id.layoutCancel);
        layoutSave = view.findViewById(R.id.layoutSave);
        tvAssetId = view.findViewById(R.id.tvAssetId);
        tvScannerStatus = view.findViewById(R.id.tvScannerStatus);
        ivReaderState = view.findViewById(R.id.ivReaderState);
        ivOptions = view.findViewById(R.id.ivOptions);
        tvAssetCount = view.findViewById(R.id.tvAssetCount);
        ivNextAsset = view.findViewById(R.id.ivNextAsset);
        ivPreviousAsset = view.findViewById(R.id.ivPreviousAsset);
        tvError = view.findViewById(R.id.tvError);
    }

    private void setScannerStatus() {
        tvScannerStatus.setText(Helper.isScannerConnected(readerType, rfBlaster, tslReader, zebraReader) ?
                context.getString(R.string.scanner_connected) :
                context.getString(R.string.scanner_not_connected));
    }

    private void setViewPager(){
        // The adapter gets the opening screen and a listener that lets the details page show or
        // hide the shared error text.
        adapterVp = new AdapterVpShowAffixLabel((ActivityAffixLabels) context, fromFrg, new FrgShowAffixLabelDetails.OnTvErrorChangedListener() {
            @Override
            public void onTvErrorHide() {
                tvError.setVisibility(View.GONE);
            }

            @Override
            public void onTvErrorShow(String errorMessage) {
                tvError.setVisibility(View.VISIBLE);
                tvError.setText(errorMessage);
            }
        });
        viewPager.setAdapter(adapterVp);

        // Tab titles follow the adapter's page order: 0 is details, 1 is attributes.
        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                if (position == 0) {
                    tab.setText(getString(R.string.details));
                } else if (position == 1) {
                    tab.setText(getString(R.string.attributes));
                }
            }
        }).attach();

        // Keeps the off-screen page alive, so both fragments can be reached through
        // adapterVp.getFragments when saving or switching assets.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void onClick(View view) {
        Intent intent;

        switch (view.getId()){
            case R.id.layoutCancel:
                // Clearing saveChanges makes onDismiss hand back the clones, discarding the edits.
                saveChanges = false;
                dismiss();
                break;

            case R.id.layoutSave:
                // The visible page's edits must be written back before the valid indexes are
                // computed; checkInput then reads savedAssetsIndexes, so this order is required.
                saveFragmentsData();

                savedAssetsIndexes = DataHelper.getValidAssetsIndexes(assetCategorized.getAssets());
                if (checkInput()) {
                    // Set before the request, so if the sheet closes during saving the cancel
                    // callback is not fired.
                    saveChanges = true;
                    showDlgLoading(true);
                    viewModel.repoSave(DataHelper.affixLabelsToRequest(DataHelper.getValidAssetsToSaveAffix(assetCategorized.getAssets())),context);
                }
                break;

            case R.id.ivReaderState:
                // The settings dialog gets the current power and mode; the item handler does
                // nothing, and the reader passed in depends on readerType.
                SettingsDialog settingsDialog = new SettingsDialog(powerLevel, scanMode, new OnHandleClickListener() {
                    @Override
                    public void handleItem(int which, List<String> data) { }
                });

                if (readerType == 5000) {
                    settingsDialog.initRFBlaster(rfBlaster);
                } else if (readerType == 5001) {
                    settingsDialog.initTSLReader(tslReader, mModel);
                } else if (readerType == 5002) {
                    settingsDialog.initZebraReader(zebraReader);
                }

                settingsDialog.create(context, view);
                break;

            case R.id.ivOptions:
                intent = new Intent(context, RFIDSetup.class);
                startActivity(intent);
                break;

            case R.id.ivNextAsset:
                // mis-click prevention, using threshold of 400 ms
                if ((SystemClock.elapsedRealtime() - lastClickTime) < Constants.AVOID_REPEATEDLY_CLICK_DURATION) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                // The index is not bounds-checked; the arrows hidden by setAssetCount keep it in
                // range.
                setNextOrPreviousAsset(true);
                break;

            case R.id.ivPreviousAsset:
                // mis-click prevention, using threshold of 400 ms
                if ((SystemClock.elapsedRealtime() - lastClickTime) < Constants.AVOID_REPEATEDLY_CLICK_DURATION) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                setNextOrPreviousAsset(false);
                break;
        }
    }

    /**
     * With one asset, its tag id is required; with several, at least one must have a tag. Three
     * field checks then run in order, and the first failure shows its toast and stops the save.
     */
    public boolean checkInput(){
        if (assetCategorized.getAssets().size() == 1) {

            if (Helper.isNullOrEmpty(assetCategorized.getAssets().get(0).getTagId())) {
                Utils.showToast(context,context.getString(R.string.please_enter_tag_id));
                return false;
            }

            if(!isAvailabilityValid(true)){
                return false;
            }
            if(!isUsefulLifeTypeValid(true)){
                return false;
            }
            if(!isUsefulLifeValid(true)){
                return false;
            }
        } else {
            if (!DataHelper.hasAnyEnteredTagId(assetCategorized.getAssets())) {
                Utils.showToast(context,context.getString(R.string.please_enter_tag_id_for_any_asset_you_want_to_save));
                return false;
            }

            if(!isAvailabilityValid(false)){
                return false;
            }
            if(!isUsefulLifeTypeValid(false)){
                return false;
            }
            if(!isUsefulLifeValid(false)){
                return false;
            }
        }

        return true;
    }

    /**
     * Any availability id other than 1 needs a reason. In the multi-asset message, the number is
     * i+1, the position among the valid assets. Example: with valid indexes [0,2], a failure on
     * the asset at index 2 reads "asset 2".
     */
    private boolean isAvailabilityValid(boolean isOneAsset){
        for (int i = 0; i < savedAssetsIndexes.size(); i++) {
            AffixLabelAsset asset = assetCategorized.getAssets().get(savedAssetsIndexes.get(i));

            if(asset.getAvailabilityId() != Integer.parseInt("1")){

                if(Helper.isNullOrEmpty(asset.getAvailabilityReasonId())){
                    if(isOneAsset){
                        Utils.showToast(context,"Please enter OPS reason");
                    } else {
                        Utils.showToast(context,String.format(Locale.US,"Please enter OPS reason for asset %d",i+1));
                    }
                    return false;
                }

            }
        }
        return true;
    }

    /**
     * Fails when a useful life value is given without its type; together with isUsefulLifeValid,
     * it requires both fields or neither.
     */
    private boolean isUsefulLifeTypeValid(boolean isOneAsset){
        for (int i = 0; i < savedAssetsIndexes.size(); i++) {
            AffixLabelAsset asset = assetCategorized.getAssets().get(savedAssetsIndexes.get(i));

            if(Helper.isNullOrEmpty(asset.getUsedfulTypeId()) && !Helper.isNullOrEmpty(asset.getUsedful())){
                if(isOneAsset){
                    Utils.showToast(context,"Please enter Useful life type");
                } else {
                    Utils.showToast(context,String.format(Locale.US,"Please enter Useful life type for asset %d",i+1));
                }
                return false;
            }
        }
        return true;
    }

    /**
     * The mirror of the type check: a type without a value fails.
     */
    private boolean isUsefulLifeValid(boolean isOneAsset){
        for (int i = 0; i < savedAssetsIndexes.size(); i++) {
            AffixLabelAsset asset = assetCategorized.getAssets().get(savedAssetsIndexes.get(i));

            if(!Helper.isNullOrEmpty(asset.getUsedfulTypeId()) && Helper.isNullOrEmpty(asset.getUsedful())){
                if(isOneAsset){
                    Utils.showToast(context,"Please enter Useful life");
                } else {
                    Utils.showToast(context,String.format(Locale.US,"Please enter Useful life for asset %d",i+1));
                }
                return false;
            }
        }
        return true;
    }

    /**
     * The current page is saved first; otherwise its edits would be lost when the fragments
     * receive the next asset.
     */
    private void setNextOrPreviousAsset(boolean isNext) {
        saveFragmentsData();

        if (isNext)
            currentAssetIndex++;
        else
            currentAssetIndex--;

        setAssetCount();
        setFragmentsData();
        setTvAssetId();
    }

    /**
     * Takes the asset from the details page, copies the attributes page's attributes, extra fields
     * and MAC address onto it, and stores a clone at the current index. Both pager fragments must
     * exist. If clone throws, the list keeps its previous entry.
     */
    private void saveFragmentsData() {
        // get current asset
        List<Fragment> fragments = adapterVp.getFragments();
        AffixLabelAsset asset = ((FrgShowAffixLabelDetails) fragments.get(0)).getAsset();
        Helper.logDebug(TAG, assetCategorized.getAssets().toString());
        // get current asset attributes
        AttributeTabData attrsData = ((FrgShowAffixLabelAttributes) adapterVp.getFragments().get(1)).getAsset();

        asset.setAttributes(attrsData.getAttributes());
        asset.setExField1(attrsData.getField1());
        asset.setExField2(attrsData.getField2());
        asset.setExField3(attrsData.getField3());
        asset.setMacAddress(attrsData.getMacAddress());

        // set current asset back to category
        try {
            assetCategorized.getAssets().set(currentAssetIndex, asset.clone());
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        Helper.logDebug(TAG, assetCategorized.getAssets().toString());

        // for debug
        for (int i = 0; i < assetCategorized.getAssets().size(); i++) {
            Helper.logDebug(TAG, "asset " + i + "1,attributes are " + assetCategorized.getAssets().get(i).getAttributes().toString());
        }
    }

    /**
     * Required before the sheet is shown; onViewCreated and most methods read this category
     * without a null check.
     */
    public void setAsset(AffixLabelAssetCategorized item) {
        this.assetCategorized = item;
    }

    public void setConditions(List<ItemCondition> items) {
        this.conditions = items;
    }

    /**
     * Use FRG_DETAILS or FRG_ATTRIBUTES; the field defaults to 0, which is FRG_DETAILS.
     */
    public void setFromFrg(int fromFrg) {
        this.fromFrg = fromFrg;
    }

    /**
     * Without a save in progress, the listener gets the current category and the snapshot, so a
     * listener must be set. The log line also assumes the snapshot holds at least one asset.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        Helper.logDebug(TAG, "inside dismiss, ops is " + notChangedAssets.get(0).getAvailabilityId());
        if (!saveChanges)
            listener.onAffixLabelCanceled(assetCategorized,notChangedAssets);
        super.onDismiss(dialog);
    }

    public void setListener(OnAffixLabelListener listener) {
        this.listener = listener;
    }

    /**
     * Chooses per asset from its first attribute. Values without names are merged with the item
     * type's attributes, named attributes are cloned as they are, and an asset with no attributes
     * gets a clone of the item type's list.
     */
    private void setAttributes(List<Attribute> attributes) {
        for (int i = 0; i < assetCategorized.getAssets().size(); i++) {
            AffixLabelAsset asset = assetCategorized.getAssets().get(i);

            // attributes has values but without names
            if (asset.getAttributes() != null
                    && asset.getAttributes().size() > 0
                    && Helper.isNullOrEmpty(asset.getAttributes().get(0).getAttributeName())) {
                joinAttributes(asset,attributes);
            }
            // attributes have values and names
            else if (asset.getAttributes() != null
                    && asset.getAttributes().size() > 0
                    && !Helper.isNullOrEmpty(asset.getAttributes().get(0).getAttributeName())) {
                asset.setAttributes(Helper.cloneAttributeList(asset.getAttributes()));
            }
            // attributes don't have values
            else {
                asset.setAttributes(Helper.cloneAttributeList(attributes));
            }
        }
    }

    /**
     * Starts from a clone of the item type's attributes. Each one whose row id equals an asset
     * attribute's specification row id becomes a merged attribute: name, type, unit and values
     * come from the item type, the specification value from the asset. It replaces the entry with
     * that id in place, or is appended when no entry has it.
     */
    private void joinAttributes(AffixLabelAsset asset,List<Attribute> attributes) {
        List<Attribute> joinedList = new ArrayList<>(Helper.cloneAttributeList(attributes));

        for (int i = 0; i < attributes.size(); i++) {
            for (int j = 0; j < asset.getAttributes().size(); j++) {
                if (attributes.get(i).getRowId() == asset.getAttributes().get(j).getSpecificationRowId()) {
                    Attribute attribute = new Attribute();
                    attribute.setRowId(attributes.get(i).getRowId());
                    attribute.setEditable(attributes.get(i).isEditable());
                    attribute.setAttributeName(attributes.get(i).getAttributeName());
                    attribute.setAttributeType(attributes.get(i).getAttributeType());
                    attribute.setUomId(attributes.get(i).getUomId());
                    attribute.setUomName(attributes.get(i).getUomName());
                    attribute.setValues(attributes.get(i).getValues());
                    attribute.setSpecificationRowId(asset.getAttributes().get(j).getSpecificationRowId());
                    attribute.setSpecificationValue(asset.getAttributes().get(j).getSpecificationValue());
                    attribute.setSpecificationValueRowId(asset.getAttributes().get(j).getSpecificationValueRowId());
                    if (DataHelper.alreadyHasThisAttribute(joinedList, (int) asset.getAttributes().get(j).getSpecificationRowId())) {
                        int index = DataHelper.getThisAttributePosition(joinedList, (int) asset.getAttributes().get(j).getSpecificationRowId());
                        joinedList.remove(index);
                        joinedList.add(index, attribute);
                    } else {
                        joinedList.add(attribute);
                    }
                }
            }

            asset.setAttributes(Helper.cloneAttributeList(joinedList));
        }
    }

    /**
     * Returns the category's list as held here, so changes made through it affect the sheet's
     * data.
     */
    public List<AffixLabelAsset> getAssets() {
        return assetCategorized.getAssets();
    }

    /**
     * Reports which asset the sheet is currently showing.
     */
    public int getCurrentListIndex() {
        return currentAssetIndex;
    }

    /**
     * Settings are read only once per instance, guarded by dbHelper being null. The stored reader
     * type and power level must parse as integers, or Integer.parseInt throws.
     */
    private void setPrerequisites() {
        if(dbHelper == null){
            dbHelper = DatabaseHelper.getInstance(context);
            scanMode = Boolean.parseBoolean(dbHelper.getValue(DatabaseHelper.SettingKey.ScanMode));
            readerType = Integer.parseInt(dbHelper.getValue(DatabaseHelper.SettingKey.RFIDReader));
            powerLevel = Integer.parseInt(dbHelper.getValue(DatabaseHelper.SettingKey.PowerLevel));
        }

        // Bound to the activity through WeakHandler; every message is passed on to notifyHandler
        // as its what and obj.
        genericModelHandler = new WeakHandler<ActivityAffixLabels>((ActivityAffixLabels) context) {
            @Override
            public void handleMessage(Message msg, ActivityAffixLabels ref) {
                notifyHandler(msg.what, msg.obj);
            }
        };

        // define zebra event listener
        zebraEventListener = new OnZebraEventListener() {
            @Override
            public void handleMessage(int what, String tag) {
                notifyHandler(what, tag);
            }
        };

        initReader();
    }

    /**
     * Only code 3 has a visible effect: the message text is shown as a toast and the reader
     * indicator is refreshed. Code 2 is only cast to a String, and any other code is ignored.
     */
    private void notifyHandler(int what, Object msg) {
        switch (what) {
            default:
                return;

            // reader message
            case 2:
                try {
                    String tagNumber = (String) msg;
                } catch (Exception e) {
                    Helper.logDebug("ActivityAffixLabels", "inside exception, e is " + e.getMessage());
                }
                break;

            // status message
            case 3:
                try {
                    Utils.showToast(context,(String) msg);

                    displayReaderState();
                } catch (Exception e) {
                    Helper.logDebug("ActivityAffixLabels", "inside exception, e is " + e.getMessage());
                }
                break;
        }
    }

    /**
     * Re-attaches the handler where needed and, when connected, applies the stored power level and
     * a mode that is the inverse of scanMode. The reader icon is then tinted and tagged "ON" or
     * "OFF".
     */
    private void displayReaderState() {
        boolean found = false;

        if (readerType == 5000) {
            // rfBlaster is the reader initReader set up.
            rfBlaster.setHandler(genericModelHandler);
            rfBlaster.mPowerRange = rfBlaster.getReader().getPowerGainRange();

            if (rfBlaster.IsConnected) {
                rfBlaster.getReader().getAddress();
            }

            found = rfBlaster.IsConnected;

            if(found) {
                try {
                    rfBlaster.getReader().setUseKeyAction(true);
                    rfBlaster.getReader().setContinuousMode(true);
                    rfBlaster.setPowerGain(powerLevel);
                    rfBlaster.ChangeMode(!scanMode);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        } else if (readerType == 5001) {
            if (tslReader.getCommander().isConnected()) {
                tslReader.getCommander().getConnectedDeviceName();
            }

            found = tslReader.getCommander().isConnected();

            if (found) {
                mModel.getCommand().setOutputPower(powerLevel);
                mModel.updateConfiguration();
            }
        } else if (readerType == 5002) {
            // Zebra connection is read from Application.mConnectedReader. Power and mode are sent
            // to the Zebra reader even when it is not connected.
            found =
                    (Application.mConnectedReader != null) &&
                            (Application.mConnectedReader.isConnected());

            zebraReader.updatePowerSetting(powerLevel);
            zebraReader.ChangeMode(!scanMode);
        }

        if (found) {

            // A connected RFBlaster or TSL device is stored in sharedRespository, so the next
            // screen can reuse it instead of creating a new one.
            sharedRespository.RFBlasterDevice = rfBlaster;
            sharedRespository.TSLDevice = tslReader;

            ivReaderState.setColorFilter(ContextCompat.getColor(context, R.color.bluetooth_active));
            ivReaderState.setTag("ON");
        } else {
            ivReaderState.setColorFilter(ContextCompat.getColor(context, R.color.white));
            ivReaderState.setTag("OFF");
        }
    }

    /**
     * Reuses a shared device when one exists. For TSL, the shared commander is probed with
     * isConnected, and if the probe throws a new reader is created. Each branch finishes by
     * refreshing the reader state.
     */
    private void initReader() {
        if (readerType == 5000) {
            rfBlaster = sharedRespository.RFBlasterDevice;
            if (rfBlaster == null) {
                rfBlaster = new RFBlaster(context);
            } else {
                rfBlaster.createReader();
            }
            rfBlaster.setHandler(genericModelHandler);
            rfBlaster.mPowerRange = rfBlaster.getReader().getPowerGainRange();
            displayReaderState();
        } else if (readerType == 5001) {
            AsciiCommander commander = null;
            if(sharedRespository.TSLDevice != null){
                commander = sharedRespository.TSLDevice.getCommander();
                try{
                    commander.isConnected();
                } catch (Exception ex){
                    commander = null;
                }
            }

            if (commander == null) {
                tslReader = new TSLReader(context,false);
            } else {
                tslReader = sharedRespository.TSLDevice;
                tslReader.changeContext(context);
            }

            commander = tslReader.getCommander();

            // A logger responder and a synchronous responder are added each time this runs; the
            // InventoryModel singleton then gets this commander and handler.
            commander.addResponder(new LoggerResponder());
            commander.addSynchronousResponder();

            mModel = InventoryModel.getInstance();
            mModel.setCommander(tslReader.getCommander());
            mModel.setHandler(genericModelHandler);
            displayReaderState();
        } else if (readerType == 5002) {
            zebraReader = new ZebraReader(context);
            Application.mEventListener = zebraEventListener;
            displayReaderState();
        }
    }

    private boolean isAnyAssetSavedSuccessfully(int doneAssetsSize) {
        return doneAssetsSize > 0;
    }

    /**
     * Called only when the sheet closes without a save in progress; the second argument is the
     * snapshot taken before editing.
     */
    public interface OnAffixLabelListener {
        void onAffixLabelCanceled(AffixLabelAssetCategorized assetCategorized, List<AffixLabelAsset> notSavedAssets);
    }
}
