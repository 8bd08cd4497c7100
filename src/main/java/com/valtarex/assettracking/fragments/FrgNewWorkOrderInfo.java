/*
 * Drives a form inside ActivityMaintenance that creates a work order for one asset and then lets
 * the user update it. The host passes in the asset detail, service elements, categories, users and
 * tasks through the setters before the view is built. Pickers and dialogs fill two objects: one
 * CreateWorkOrder request and one warranty-and-serial request. Pressing create first sends the
 * warranty and serial update, and only a successful answer leads to the work-order call. That
 * call's row id then drives image uploads, sent one at a time, and a final attachment-info
 * refresh. Images come from the gallery or the camera, pass through cropping and drawing, and stay
 * in the adapter until they are uploaded.
 */
package com.valtarex.assettracking.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.activity.ActivityDraw;
import com.valtarex.activity.ActivityMaintenance;
import com.valtarex.adapters.AdapterRvImage;
import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.UserRepository;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.FileUtil;
import com.valtarex.helper.Helper;
import com.valtarex.helper.NumberTextWatcherForThousand;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.AssetNewServiceDetail;
import com.valtarex.models.AssetService;
import com.valtarex.models.CreateWorkOrder;
import com.valtarex.models.ScheduledDate;
import com.valtarex.models.SelectableItem;
import com.valtarex.models.ServiceElement;
import com.valtarex.models.ServiceTask;
import com.valtarex.models.SimpleItem;
import com.valtarex.sync.User;
import com.valtarex.models.WoCategory;
import com.valtarex.models.request.RequestCreateWorkOrder;
import com.valtarex.models.request.RequestGetAttachmentInfo;
import com.valtarex.models.request.RequestGetAttachments;
import com.valtarex.models.request.RequestParentCreateWorkOrder;
import com.valtarex.models.request.RequestUpdateWarrantyEndDateAndSn;
import com.valtarex.models.response.CreateWorkOrderResponse;
import com.valtarex.models.response.DefaultResponse;
import com.valtarex.models.response.ResponseAttachmentInfo;
import com.valtarex.models.response.ResponseGetAttachments;
import com.valtarex.sync.AssetImage;
import com.valtarex.viewmodel.VmNewWoInfo;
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
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import net.cachapa.expandablelayout.ExpandableLayout;

import static com.valtarex.helper.Helper.isNullOrEmpty;
import static com.valtarex.helper.Helper.logDebug;

/**
 * Acts as its own click listener, image-adapter callback and single-select listener, so every
 * BtmDlgSelect sheet opened here reports back to onItemSelect, told apart by request code.
 */
public class FrgNewWorkOrderInfo extends Fragment implements View.OnClickListener,
        AdapterRvImage.OnImagesCallback, BtmDlgSelect.OnItemSelectedListener {
    /**
     * Request codes handed to the select sheets and echoed back to onItemSelect or onSave. The
     * values must stay distinct so that the switch in onItemSelect matches exactly one branch.
     */
    public static final int REQUEST_CODE_PRIORITY = 95;
    public static final int REQUEST_CODE_TECHNICIANS = 96;
    public static final int REQUEST_CODE_WO_CATEGORY = 98;
    public static final int REQUEST_CODE_WO_TYPE = 99;
    /**
     * Request codes for startActivityForResult. onActivityResult switches on them to walk either
     * gallery or camera, then crop, then draw.
     */
    private static final int REQUEST_CODE_CHOOSE_IMAGE = 288;
    private static final int REQUEST_CODE_CAPTURE_IMAGE = 289;
    private static final int REQUEST_CODE_IMAGE_CROP = 290;
    private static final int REQUEST_CODE_DRAW_IMAGE = 291;
    /**
     * Intent extra key under which the cropped image's file path is passed to ActivityDraw.
     */
    private static final String BACKGROUND_IMAGE_PATH_KEY = "backgroundImagePathIntentKey";
    /**
     * 60 × 60 × 1000 ms, used to push the earliest selectable scheduled date one hour past the
     * moment the picker opens.
     */
    private static final long ONE_HOUR_IN_MILLIS = 3600000L;
    /**
     * Stored in onAttach and used for strings, toasts and dialogs. onClick also casts it to
     * ActivityMaintenance for the back action.
     */
    private Context context;
    private LinearLayout layoutBack, layoutCreateWo, layoutNext;
    private TextView tvAssetId, tvLastReading, tvWoType, tvWoCategory, tvMaintenanceTask,
            tvPriority, tvScheduledStart, tvScheduledFinish, tvTechnicians, tvEstimatedHours,
            tvAssetWarrantyEndDate, tvCreateWo, tvAttachments, tvNext, tvNextLabel;
    private EditText etWoTitle, etEstimatedCost, etDescription, etAffectedPerson, etPhone, etEmail,
            etAddress, etAssetSerialNo;
    private RelativeLayout layoutWoType, layoutWoCategory, layoutMaintenanceTask, layoutPriority, layoutScheduledStart,
            layoutScheduledFinish, layoutTechnicians, layoutEstimatedHours, layoutExpWorkOrderClickable,
            layoutExpDetailsClickable, layoutExpAssetClickable, layoutAssetWarrantyEndDate;
    private ExpandableLayout expWorkOrder, expDetails, expAsset;
    private ImageView ivChevronWorkOrder, ivChevronDetails, ivChevronAsset;
    /**
     * Supplied by the host. setParameters reads it during onViewCreated, so it must be set before
     * the view is created. The type picker, setNextService, the warranty check and the request
     * also read it.
     */
    private AssetNewServiceDetail assetNewServiceDetail;
    private List<ServiceElement> elements;
    private List<User> activeUsers;
    private List<ServiceTask> allTasks;
    private List<WoCategory> categories;
    private List<SelectableItem> allTechnicians;
    /**
     * Tasks picked in BtmDlgAssignTask. They are passed back into the sheet so that reopening it
     * shows the earlier choice.
     */
    private List<ServiceTask> selectedTasks;
    /**
     * Request built up field by field by the pickers and finished by modifyCreateWorkOrderRequest.
     * After the first successful create it also carries the server row id, so later presses send
     * it with that id.
     */
    private CreateWorkOrder createWorkOrder;
    private DatabaseHelper dbHelper;
    private UserRepository userRepo;
    /**
     * Last values picked, kept so each picker reopens at them. A new empty ScheduledDate means
     * nothing is picked, which the code detects with isNullOrEmpty on getYear or getHour.
     */
    private ScheduledDate estimatedHours, finishDate, startDate, warrantyEnd;
    /**
     * Warranty end date and serial number request. It is always sent before the work order itself
     * and must succeed first.
     */
    private RequestUpdateWarrantyEndDateAndSn requestUpdateWarrantySn;
    /**
     * Timestamp shared by the 500 ms debounce on all three section headers.
     */
    private long mLastClickTime = 0;
    private VmNewWoInfo viewModel;
    private RecyclerView rvImages;
    private AdapterRvImage adapterRvImage;
    private CustomAlertDialog dlgUploadImages;
    private Uri cameraUri;
    /**
     * Number of unsynced images, counted when an upload run starts.
     */
    private int totalCount;
    /**
     * One-based number of the image about to be sent; it grows by one after each send. Before a
     * send the image sits at index uploadingCount - 1, and when its response arrives it sits at
     * index uploadingCount - 2. Reset to 1 when a run ends or fails.
     */
    private int uploadingCount = 1;
    /**
     * Adapter position of a synced image whose removal is waiting on the server. The remove-image
     * observer reads it.
     */
    private int removedImagePosition;
    /**
     * Snapshot of the unsynced images for the current run, indexed with uploadingCount.
     */
    private List<AssetImage> notSyncedImages;
    private boolean isNonPm;
    /**
     * Server row id of the created work order. It stays 0 until the first success, and the
     * attachments button is blocked while it is 0.
     */
    private int workOrderRowId;
    /**
     * True until the first successful save. showToast uses it to choose between the created and
     * updated messages.
     */
    private boolean isCreate = true;
    /**
     * Holds the most recent loading dialog, which every server call opens and each observer
     * closes.
     */
    private CustomAlertDialog dlgLoading;

    public FrgNewWorkOrderInfo() {
    }

    /**
     * Takes no arguments; the data arrives through the setters, which must be called before the
     * view is created.
     */
    public static FrgNewWorkOrderInfo newInstance() {
        return new FrgNewWorkOrderInfo();
    }

    /**
     * The context is kept because the observers, dialogs and pickers all need it after attach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Setters the host calls before the view exists. Each one assigns the caller's list or object
     * to the field as it is.
     */
    public void setElements(List<ServiceElement> elements) {
        this.elements = elements;
    }

    public void setCategories(List<WoCategory> categories) {
        this.categories = categories;
    }

    public void setAssetNewServiceDetail(AssetNewServiceDetail assetNewServiceDetail) {
        this.assetNewServiceDetail = assetNewServiceDetail;
    }

    public void setActiveUsers(List<User> activeUsers) {
        this.activeUsers = activeUsers;
    }

    public void setAllTasks(List<ServiceTask> allTasks) {
        this.allTasks = allTasks;
    }

    /**
     * In non-PM mode the type list comes from the service elements. In PM mode it comes from the
     * asset's services, and picking a type also shows that service's next due reading or date.
     */
    public void setNonPm(boolean nonPm) {
        isNonPm = nonPm;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frg_new_work_order_info, container, false);
    }

    /**
     * The order matters. Views come first, then observers, then setPrerequisites builds the
     * request objects. setRvImages, setParameters and setDefaultPriority then write into those
     * objects, so they must run after it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        initViewModel();
        setPrerequisites();
        setOnClickListeners();
        setRvImages();
        setTextWatcher();
        setParameters();
        setDefaultPriority();
    }

    /**
     * Failure path for the warranty step: the work-order call will not follow, so the loading
     * dialog must be closed here.
     */
    private void onApiFailed(String message) {
        Utils.showToast(context, message);
        dismissDlgLoading();
    }

    private void dismissDlgLoading() {
        if (dlgLoading != null && dlgLoading.isShowing()) dlgLoading.dismiss();
    }

    /**
     * Registers one observer per repository call, tied to the view lifecycle. The chain runs:
     * warranty/serial update, then create work order, then image uploads one by one, then
     * attachment info. Each step starts the next only on success, checking the transport response
     * code and then, where a body has one, its status.
     */
    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(VmNewWoInfo.class);
        viewModel.getResponseUpdateWarrantyEndDateAndSn().observe(getViewLifecycleOwner(),
                new Observer<ApiResponse>() {
                    @Override
                    public void onChanged(ApiResponse apiResponse) {
                        if (Helper.isResponseSuccessful(apiResponse.getResponseCode())) {
                            DefaultResponse response = (DefaultResponse) apiResponse.getResponse();
                            if (Helper.isResponseSuccessful(response.getStatus())) {
                                // Form text is copied into the request only now, after the
                                // warranty step has succeeded, so the values sent are the ones on
                                // screen at that moment.
                                modifyCreateWorkOrderRequest();
                                viewModel.repoCreateWorkOrder(new RequestParentCreateWorkOrder(new RequestCreateWorkOrder(createWorkOrder)), context);
                            } else {
                                onApiFailed(response.getMessage());
                            }
                        } else onApiFailed(context.getString(R.string.server_error));
                    }
                });
        viewModel.getResponseCreateWorkOrder().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                if (Helper.isResponseSuccessful(apiResponse.getResponseCode())) {
                    CreateWorkOrderResponse response = (CreateWorkOrderResponse) apiResponse.getResponse();
                    if (Helper.isResponseSuccessful(response.getStatus())) {
                        // Once created, the type can no longer be changed, and the button now
                        // reads update.
                        createLayoutChanges();
                        workOrderRowId = response.getRowId();
                        // Storing the row id in the request means every later press resends this
                        // same object carrying the id.
                        createWorkOrder.setRowId(workOrderRowId);
                        // Only images not yet marked synced are uploaded, so a re-save after a
                        // partial failure sends just the rest. The first send uses index 0 and
                        // then raises the counter to 2.
                        if (DataHelper.hasNotSyncedImage(adapterRvImage.getPureData())) {
                            totalCount = DataHelper.getNotSyncedImages(adapterRvImage.getPureData()).size();
                            notSyncedImages = DataHelper.getNotSyncedImages(adapterRvImage.getPureData());
                            showDlgUploadImages(uploadingCount, totalCount);
                            viewModel.repoUploadImage(notSyncedImages.get(uploadingCount - 1).getLocalPath(), "WorkOrderImage", workOrderRowId, 2, context);
                            uploadingCount++;
                        } else showToast();
                    } else Utils.showToast(context, response.getMessage());
                } else Utils.showToast(context, context.getString(R.string.server_error));
                // Runs on every outcome, including when uploads start; the upload progress dialog
                // takes over from here.
                dismissDlgLoading();
            }
        });

        // Opens the attachments sheet in editable form, passing type code 2 and the current work
        // order row id.
        viewModel.getResponseGetAttachments().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                if (Helper.isResponseSuccessful(apiResponse.getResponseCode())) {
                    ResponseGetAttachments response = (ResponseGetAttachments) apiResponse.getResponse();
                    if (Helper.isResponseSuccessful(response.getStatus())) {
                        BtmDlgAttachments dialog = BtmDlgAttachments.newInstance(2, response.getAttachments());
                        dialog.setWoRowId(workOrderRowId);
                        dialog.setEditable(true);
                        dialog.show(getChildFragmentManager(), "ATTACHMENTS");
                    } else Utils.showToast(context, response.getMessage());
                } else Utils.showToast(context, context.getString(R.string.server_error));
                dismissDlgLoading();
            }
        });

        viewModel.getResponseUploadImages().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                if (Helper.isResponseSuccessful(apiResponse.getResponseCode())) {
                    // This response belongs to the image sent one step earlier, at index
                    // uploadingCount - 2, and that image is found in the adapter by local path.
                    // Example with 3 images: after the first send the counter is 2, so index 0 is
                    // marked synced; then index 1 is sent and the counter becomes 3.
                    AssetImage assetImage = adapterRvImage.getPureData().get(DataHelper.findAdapterPositionByLocalPath(adapterRvImage.getPureData(), notSyncedImages.get(uploadingCount - 2).getLocalPath()));
                    assetImage.setSynced(true);

                    // More images remain while the counter is still within the total. With 3
                    // images, the else branch runs on the response that arrives once the counter
                    // has reached 4.
                    if (uploadingCount <= totalCount) {
                        showDlgUploadImages(uploadingCount, totalCount);
                        viewModel.repoUploadImage(notSyncedImages.get(uploadingCount - 1).getLocalPath(),
                                "WorkOrderImage",
                                workOrderRowId, 2, context);
                        uploadingCount++;
                    } else {
                        showToast();
                        dismissDlgUpload();
                        uploadingCount = 1;
                        notSyncedImages.clear();
                        // After the last upload, attachment info is fetched so that local images
                        // get their server ids and URLs.
                        showDlgLoading();
                        viewModel.repoGetAttachmentInfo(new RequestGetAttachmentInfo(workOrderRowId,
                                "WorkOrderImage"), context);
                    }
                } else {
                    // A failed upload ends the run and resets the counter. Images already marked
                    // synced stay synced, so the next create press uploads only the others.
                    dismissDlgUpload();
                    uploadingCount = 1;
                    Utils.showToast(context, getString(R.string.upload_failed));
                }
            }
        });

        // Matches by position: response entry i updates adapter item i. This needs the response in
        // the same order as the adapter's data and no longer than it.
        viewModel.getResponseGetAttachmentInfo().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                if (Helper.isResponseSuccessful(apiResponse.getResponseCode())) {
                    List<ResponseAttachmentInfo> response = (List<ResponseAttachmentInfo>) apiResponse.getResponse();
                    for (int i = 0; i < response.size(); i++) {
                        adapterRvImage.getPureData().get(i).setRowId(response.get(i).getImageId());
                        adapterRvImage.getPureData().get(i).setPath(response.get(i).getImageUrl());
                    }
                } else Utils.showToast(context, context.getString(R.string.server_error));
                dismissDlgLoading();
            }
        });

        viewModel.getResponseRemoveImage().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                // The item is deleted only after the server confirms, at the position
                // onDeleteImage stored. The body is a message string, shown as it is.
                if (Helper.isResponseSuccessful(apiResponse.getResponseCode())) {
                    String response = (String) apiResponse.getResponse();
                    adapterRvImage.deleteItem(removedImagePosition);
                    Utils.showToast(context, response);
                } else Utils.showToast(context, context.getString(R.string.server_error));
                dismissDlgLoading();
            }
        });
    }

    /**
     * Runs after each successful create or update response, so it is applied every time and not
     * just once.
     */
    private void createLayoutChanges() {
        tvCreateWo.setText(context.getString(R.string.update));
        layoutWoType.setEnabled(false);
        tvWoType.setEnabled(false);
    }

    /**
     * The first success reports creation and flips isCreate; every success after that reports an
     * update.
     */
    private void showToast() {
        if (isCreate) {
            Utils.showToast(context, context.getString(R.string.work_order_created_successfully));
            isCreate = false;
        } else Utils.showToast(context, context.getString(R.string.work_order_updated_successfully));
    }

    private void dismissDlgUpload() {
        if (dlgUploadImages != null && dlgUploadImages.isShowing()) dlgUploadImages.dismiss();
    }

    /**
     * Reads every user through UserRepository on the calling thread, and DataHelper turns them
     * into the technician choices. It also creates fresh, empty request and picker objects.
     */
    private void setPrerequisites() {
        dbHelper = DatabaseHelper.getInstance(context);
        userRepo = new UserRepository(dbHelper);
        List<User> users = userRepo.SelectAll();
        allTechnicians = DataHelper.getWoTechniciansSelectableItems(users);
        selectedTasks = new ArrayList<>();
        createWorkOrder = new CreateWorkOrder();
        requestUpdateWarrantySn = new RequestUpdateWarrantyEndDateAndSn();
        estimatedHours = new ScheduledDate();
        finishDate = new ScheduledDate();
        startDate = new ScheduledDate();
        warrantyEnd = new ScheduledDate();
    }

    private void setRvImages() {
        // The adapter starts from DataHelper's default list and calls back into this fragment to
        // add or delete images.
        adapterRvImage = new AdapterRvImage(DataHelper.getDefaultImageList(), context, this);
        rvImages.setAdapter(adapterRvImage);
    }

    /**
     * Presets priority to entry 1 of DataHelper's priority list, setting both the request id and
     * the label, so the user does not have to pick one.
     */
    private void setDefaultPriority() {
        SimpleItem item = DataHelper.getWoPriorities().get(1);
        createWorkOrder.setPriority(item.getId());
        tvPriority.setText(item.getName());
    }

    private void initViews(View view) {
        layoutBack = view.findViewById(R.id.layoutBack);
        layoutCreateWo = view.findViewById(R.id.layoutCreateWo);
        tvAssetId = view.findViewById(R.id.tvAssetId);
        tvLastReading = view.findViewById(R.id.tvLastReading);
        tvWoType = view.findViewById(R.id.tvWoType);
        tvWoCategory = view.findViewById(R.id.tvWoCategory);
        tvMaintenanceTask = view.findViewById(R.id.tvMaintenanceTask);
        tvPriority = view.findViewById(R.id.tvPriority);
        tvScheduledStart = view.findViewById(R.id.tvScheduledStart);
        tvScheduledFinish = view.findViewById(R.id.tvScheduledFinish);
        tvTechnicians = view.findViewById(R.id.tvTechnicians);
        tvEstimatedHours = view.findViewById(R.id.tvEstimatedHours);
        etWoTitle = view.findViewById(R.id.etWoTitle);
        etEstimatedCost = view.findViewById(R.id.etEstimatedCost);
        layoutWoType = view.findViewById(R.id.layoutWoType);
        layoutWoCategory = view.findViewById(R.id.layoutWoCategory);
        layoutMaintenanceTask = view.findViewById(R.id.layoutMaintenanceTask);
        layoutPriority = view.findViewById(R.id.layoutPriority);
        layoutScheduledStart = view.findViewById(R.id.layoutScheduledStart);
        layoutScheduledFinish = view.findViewById(R.id.layoutScheduledFinish);
        layoutTechnicians = view.findViewById(R.id.layoutTechnicians);
        layoutEstimatedHours = view.findViewById(R.id.layoutEstimatedHours);
        expWorkOrder = view.findViewById(R.id.expWorkOrder);
        ivChevronWorkOrder = view.findViewById(R.id.ivChevronWorkOrder);
        layoutExpWorkOrderClickable = view.findViewById(R.id.layoutExpWorkOrderClickable);
        etDescription = view.findViewById(R.id.etDescription);
        etAffectedPerson = view.findViewById(R.id.etAffectedPerson);
        etPhone = view.findViewById(R.id.etPhone);
        etEmail = view.findViewById(R.id.etEmail);
        etAddress = view.findViewById(R.id.etAddress);
        layoutExpDetailsClickable = view.findViewById(R.id.layoutExpDetailsClickable);
        expDetails = view.findViewById(R.id.expDetails);
        ivChevronDetails = view.findViewById(R.id.ivChevronDetails);
        layoutExpAssetClickable = view.findViewById(R.id.layoutExpAssetClickable);
        ivChevronAsset = view.findViewById(R.id.ivChevronAsset);
        expAsset = view.findViewById(R.id.expAsset);
        tvAssetWarrantyEndDate = view.findViewById(R.id.tvAssetWarrantyEndDate);
        etAssetSerialNo = view.findViewById(R.id.etAssetSerialNo);
        layoutAssetWarrantyEndDate = view.findViewById(R.id.layoutAssetWarrantyEndDate);
        rvImages = view.findViewById(R.id.rvImages);
        tvCreateWo = view.findViewById(R.id.tvCreateWo);
        tvAttachments = view.findViewById(R.id.tvAttachments);
        tvNext = view.findViewById(R.id.tvNext);
        tvNextLabel = view.findViewById(R.id.tvNextLabel);
        layoutNext = view.findViewById(R.id.layoutNext);
    }

    /**
     * Every tappable row, header and the attachments text all go through this fragment's onClick.
     */
    private void setOnClickListeners() {
        layoutBack.setOnClickListener(this);
        layoutCreateWo.setOnClickListener(this);
        layoutExpWorkOrderClickable.setOnClickListener(this);
        layoutExpDetailsClickable.setOnClickListener(this);
        layoutExpAssetClickable.setOnClickListener(this);
        layoutWoType.setOnClickListener(this);
        layoutWoCategory.setOnClickListener(this);
        layoutMaintenanceTask.setOnClickListener(this);
        layoutPriority.setOnClickListener(this);
        layoutScheduledStart.setOnClickListener(this);
        layoutScheduledFinish.setOnClickListener(this);
        layoutTechnicians.setOnClickListener(this);
        layoutAssetWarrantyEndDate.setOnClickListener(this);
        layoutEstimatedHours.setOnClickListener(this);
        tvAttachments.setOnClickListener(this);
    }

    /**
     * A single switch over view ids handles every tap that setOnClickListeners registered.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layoutAssetWarrantyEndDate:
                DlgDate dlgWarrantyEndDate;
                // A stored year means a date was picked before, so the dialog reopens at it. There
                // are no limits and no time part for the warranty date.
                if (!isNullOrEmpty(warrantyEnd.getYear())) {
                    dlgWarrantyEndDate = DlgDate.newInstance(warrantyEnd.getYear(),
                            warrantyEnd.getMonth(),
                            warrantyEnd.getDayOfMonth());
                } else dlgWarrantyEndDate = DlgDate.newInstance();
                dlgWarrantyEndDate.setTitle(context.getString(R.string.asset_warranty_end_date));
                dlgWarrantyEndDate.setHasMaxLimit(false);
                dlgWarrantyEndDate.setHasMinLimit(false);
                dlgWarrantyEndDate.setSelectTime(false);
                dlgWarrantyEndDate.setListener(new DlgDate.DateSelectedListener() {
                    @Override
                    public void onDateSelect(int year, int month, int day, int hour, int minute) {
                        // Date only, at local midnight, turned into an ISO-8601 string used both
                        // for the request and for display.
                        GregorianCalendar calendar = new GregorianCalendar(year, month, day);
                        String date = Utils.fullFormatDateIso8601(calendar.getTime());
                        String warrantyEndDate = assetNewServiceDetail.getWarrantyEndDate();
                        // If the asset's stored warranty end is later than the picked date, the
                        // user must confirm before it is shortened. A date on or after the stored
                        // one, or no stored date at all, is applied straight away.
                        if (!isNullOrEmpty(warrantyEndDate) &&
                                Utils.parseDate(warrantyEndDate).after(Utils.getDateIso(date))) {
                            new CustomAlertDialog(context, 3)
                                    .setTitleText(context.getString(R.string.asset_warranty_end_date))
                                    .setContentText(context.getString(R.string.overwrite_asset_warranty_end_date_warning_msg))
                                    .showCancelButton(true)
                                    .setConfirmText(context.getString(R.string.overwrite))
                                    .setConfirmClickListener(new CustomAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(CustomAlertDialog alertDialog) {
                                            alertDialog.dismissWithAnimation();
                                            // State changes only on confirm; cancel keeps whatever
                                            // was picked before.
                                            warrantyEnd = new ScheduledDate(year, month, day);
                                            tvAssetWarrantyEndDate.setText(String.format(Locale.US, "%s", Utils.parseDateIso(dbHelper, date)));
                                            requestUpdateWarrantySn.setWarrantyEndDate(date);
                                        }
                                    })
                                    .setCancelText(context.getString(R.string.cancel))
                                    .setCancelClickListener(new CustomAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(CustomAlertDialog alertDialog) {
                                            alertDialog.dismiss();
                                        }
                                    })
                                    .show();
                        } else {
                            warrantyEnd = new ScheduledDate(year, month, day);
                            tvAssetWarrantyEndDate.setText(String.format(Locale.US, "%s", Utils.parseDateIso(dbHelper, date)));
                            requestUpdateWarrantySn.setWarrantyEndDate(date);
                        }
                    }

                    @Override
                    public void onDateClear() {
                        // Clearing stores an empty string in the request instead of keeping the
                        // asset's original date.
                        warrantyEnd = new ScheduledDate();
                        tvAssetWarrantyEndDate.setText(context.getString(R.string.select));
                        requestUpdateWarrantySn.setWarrantyEndDate("");
                    }
                });
                dlgWarrantyEndDate.show(getChildFragmentManager(), "WARRANTY_END_DATE");
                break;
            case R.id.layoutBack:
                ((ActivityMaintenance) context).onBackPressed();
                break;
            case R.id.layoutCreateWo:
                // Valid input starts the chain with the warranty/serial request. The serial number
                // is read from the field at this moment, and the work order itself is sent only
                // from that call's observer.
                if (checkInput()) {
                    requestUpdateWarrantySn.setSn(etAssetSerialNo.getText().toString());
                    showDlgLoading();
                    viewModel.repoUpdateWarrantyEndDateAndSn(requestUpdateWarrantySn, context);
                }
                break;
            case R.id.layoutEstimatedHours:
                DlgTime dlgTime;
                // Reopens at the last chosen duration, if there is one. Example: hr "2" and min
                // "5" show "02:05" and set the request's hours through
                // Utils.getDoubleHoursFromReadable, replacing any total computed from tasks.
                if (!isNullOrEmpty(estimatedHours.getHour())) {
                    dlgTime = DlgTime.newInstance(String.valueOf(estimatedHours.getHour()),
                            String.valueOf(estimatedHours.getMinute()));
                } else dlgTime = DlgTime.newInstance();
                dlgTime.setListener(new DlgTime.TimeSelectedListener() {
                    @Override
                    public void onTimeSelect(String hr, String min) {
                        tvEstimatedHours.setText(String.format(Locale.US, "%02d:%02d", Integer.parseInt(hr), Integer.parseInt(min)));
                        createWorkOrder.setEstimatedHours(Utils.getDoubleHoursFromReadable(Integer.parseInt(hr), Integer.parseInt(min)));
                        estimatedHours = new ScheduledDate(Integer.parseInt(hr), Integer.parseInt(min));
                    }
                });
                dlgTime.setType(3);
                dlgTime.show(getChildFragmentManager(), "ESTIMATED_HOURS");
                break;
            case R.id.layoutExpAssetClickable:
                // Taps within 500 ms of the last header tap are ignored. Because the timestamp is
                // shared, a tap on another header inside that window is ignored too. The chevron
                // turns 180° from its current angle, so it follows each toggle.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) return;
                mLastClickTime = SystemClock.elapsedRealtime();
                expAsset.toggle(true);
                ivChevronAsset.animate().rotation(ivChevronAsset.getRotation() + 180);
                break;
            case R.id.layoutExpDetailsClickable:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) return;
                mLastClickTime = SystemClock.elapsedRealtime();
                expDetails.toggle(true);
                ivChevronDetails.animate().rotation(ivChevronDetails.getRotation() + 180);
                break;
            case R.id.layoutExpWorkOrderClickable:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) return;
                mLastClickTime = SystemClock.elapsedRealtime();
                expWorkOrder.toggle(true);
                ivChevronWorkOrder.animate().rotation(ivChevronWorkOrder.getRotation() + 180);
                break;
            case R.id.layoutMaintenanceTask:
                // Saving tasks rewrites the task ids, estimated cost and estimated hours in the
                // request from DataHelper's totals for those tasks. This replaces any cost or
                // hours the user entered by hand earlier.
                BtmDlgAssignTask.newInstance(allTasks, selectedTasks, new BtmDlgAssignTask.TaskAssignedListener() {
                    @Override
                    public void onSaved(List<ServiceTask> tasks) {
                        selectedTasks = tasks;
                        // Label: none shows the prompt, one shows that task's name, and more show
                        // a count, for example 4 gives "4 Tasks selected".
                        switch (tasks.size()) {
                            case 0:
                                tvMaintenanceTask.setText(context.getString(R.string.select_tasks));
                                break;
                            case 1:
                                tvMaintenanceTask.setText(tasks.get(0).getServiceTaskName());
                                break;
                            default:
                                tvMaintenanceTask.setText(String.format(Locale.US, "%d Tasks selected", tasks.size()));
                                break;
                        }
                        createWorkOrder.setTaskRowIds(DataHelper.getTaskIds(tasks));
                        createWorkOrder.setEstimatedCost(DataHelper.getEstimatedCosts(tasks));
                        createWorkOrder.setEstimatedHours(DataHelper.getEstimatedHours(tasks));
                        etEstimatedCost.setText(Helper.removeExtraDecimal(createWorkOrder.getEstimatedCost()));
                        tvEstimatedHours.setText(Utils.getReadableFromDoubleHours(createWorkOrder.getEstimatedHours()));

                        // Rebuilds the duration picker's state from the shown text by splitting at
                        // ':', so "03:30" gives 3 and 30. An empty text leaves estimatedHours as
                        // it was.
                        if (!tvEstimatedHours.getText().toString().isEmpty()) {
                            String[] time = tvEstimatedHours.getText().toString().split(":");
                            estimatedHours = new ScheduledDate(Integer.parseInt(time[0]),
                                    Integer.parseInt(time[1]));
                        }
                    }
                }).show(getChildFragmentManager(), "ASSIGN_TASK");
                break;
            case R.id.layoutPriority:
                // The current priority id goes to the sheet along with the list, and the choice
                // comes back through onItemSelect under REQUEST_CODE_PRIORITY.
                BtmDlgSelect.newInstance(context.getString(R.string.priority),
                        createWorkOrder.getPriority(), REQUEST_CODE_PRIORITY, DataHelper.getWoPriorities(), this)
                        .show(getChildFragmentManager(), "PRIORITY");
                break;
            case R.id.layoutScheduledFinish:
                DlgDate dlgDate;
                // Reopens at the last pick, including hour and minute. The lower bound is set from
                // the current time when the dialog opens.
                if (!isNullOrEmpty(finishDate.getYear())) {
                    dlgDate = DlgDate.newInstance(finishDate.getYear(),
                            finishDate.getMonth(),
                            finishDate.getDayOfMonth(),
                            finishDate.getHour(),
                            finishDate.getMinute());
                } else dlgDate = DlgDate.newInstance();
                dlgDate.setTitle(context.getString(R.string.scheduled_finish));
                dlgDate.setHasMaxLimit(false);
                dlgDate.setHasMinLimit(true);
                dlgDate.setMinDate(System.currentTimeMillis());
                dlgDate.setListener(new DlgDate.DateSelectedListener() {
                    @Override
                    public void onDateSelect(int year, int month, int day, int hour, int minute) {
                        // The local date-time becomes an ISO-8601 string for the request. The
                        // label shows the formatted date plus zero-padded time, for example hour 9
                        // and minute 5 give "09:05".
                        GregorianCalendar calendar = new GregorianCalendar(year, month, day, hour, minute);
                        String date = Utils.fullFormatDateIso8601(calendar.getTime());
                        finishDate = new ScheduledDate(year, month, day, hour, minute);
                        tvScheduledFinish.setText(String.format(Locale.US, "%s %02d:%02d", Utils.parseDateIso(dbHelper, date), hour, minute));
                        createWorkOrder.setScheduledFinishDate(date);
                    }

                    @Override
                    public void onDateClear() {
                        // Clearing sends an empty string so the request carries no finish date.
                        finishDate = new ScheduledDate();
                        tvScheduledFinish.setText(context.getString(R.string.select));
                        createWorkOrder.setScheduledFinishDate("");
                    }
                });
                dlgDate.setSelectTime(true);
                dlgDate.setMinDate(System.currentTimeMillis() + ONE_HOUR_IN_MILLIS);
                dlgDate.show(getChildFragmentManager(), "SCHEDULED_FINISH");
                break;
            case R.id.layoutScheduledStart:
                DlgDate dlgScheduledStart;
                if (!isNullOrEmpty(startDate.getYear())) {
                    dlgScheduledStart = DlgDate.newInstance(startDate.getYear(),
                            startDate.getMonth(),
                            startDate.getDayOfMonth(),
                            startDate.getHour(),
                            startDate.getMinute());
                } else dlgScheduledStart = DlgDate.newInstance();
                dlgScheduledStart.setTitle(context.getString(R.string.scheduled_start));
                dlgScheduledStart.setHasMaxLimit(false);
                dlgScheduledStart.setHasMinLimit(true);
                dlgScheduledStart.setListener(new DlgDate.DateSelectedListener() {
                    @Override
                    public void onDateSelect(int year, int month, int day, int hour, int minute) {
                        // Same flow as the finish date, but it writes the request's scheduled
                        // start date.
                        GregorianCalendar calendar = new GregorianCalendar(year, month, day, hour, minute);
                        String date = Utils.fullFormatDateIso8601(calendar.getTime());
                        startDate = new ScheduledDate(year, month, day, hour, minute);
                        tvScheduledStart.setText(String.format(Locale.US, "%s %02d:%02d", Utils.parseDateIso(dbHelper, date), hour, minute));
                        createWorkOrder.setScheduledDate(date);
                    }

                    @Override
                    public void onDateClear() {
                        startDate = new ScheduledDate();
                        tvScheduledStart.setText(context.getString(R.string.select));
                        createWorkOrder.setScheduledDate("");
                    }
                });
                dlgScheduledStart.setSelectTime(true);
                dlgScheduledStart.setMinDate(System.currentTimeMillis() + ONE_HOUR_IN_MILLIS);
                dlgScheduledStart.show(getChildFragmentManager(), "SCHEDULED_START");
                break;
            case R.id.layoutTechnicians:
                BtmDlgMultiSelect dlgMultiSelect = BtmDlgMultiSelect.newInstance(context.getString(R.string.technicians),
                        REQUEST_CODE_TECHNICIANS, allTechnicians, new BtmDlgMultiSelect.OnItemSelectedListener() {
                            @Override
                            public void onSave(List<SelectableItem> items, int requestCode) {
                                // The sheet returns the whole list with its selection flags.
                                // Storing it back means reopening keeps the choices, while only
                                // the ids of selected items go into the request.
                                allTechnicians = items;
                                List<SelectableItem> selected = DataHelper.getSelectedItems(items);
                                setTvTechnician(selected);
                                createWorkOrder.setTechniciansRowIds(DataHelper.getSelectableItemsIds(selected));
                            }
                        });
                dlgMultiSelect.setRenameSaveButtonToSelect(true);
                dlgMultiSelect.show(getChildFragmentManager(), "TECHNICIANS");
                break;
            case R.id.layoutWoCategory:
                BtmDlgSelect.newInstance(context.getString(R.string.work_order_category),
                        createWorkOrder.getWorkOrderCategoryId(), REQUEST_CODE_WO_CATEGORY, DataHelper.getWoCategoriesSimpleItems(categories), this)
                        .show(getChildFragmentManager(), "CATEGORY");
                break;
            case R.id.layoutWoType:
                List<SimpleItem> items = new ArrayList<>();
                // Non-PM lists the service-element types. PM lists the services returned by
                // DataHelper.getNotSystemAssetServices, labeled "element - event" and keyed by
                // asset-service row id; setNextService later receives that same id.
                if (isNonPm) {
                    items.addAll(DataHelper.getWoTypesSimpleItems(elements));
                } else {
                    List<AssetService> assetServices = DataHelper.getNotSystemAssetServices(assetNewServiceDetail.getAssetServices());
                    for (int i = 0; i < assetServices.size(); i++) {
                        items.add(new SimpleItem(assetServices.get(i).getRowId(), String.format(Locale.US, "%s - %s",
                                assetServices.get(i).getServiceElementName(), assetServices.get(i).getServiceEventByName())));
                    }
                }
                BtmDlgSelect.newInstance(context.getString(R.string.work_order_type__),
                        createWorkOrder.getAssetServiceRowId(), REQUEST_CODE_WO_TYPE, items, this)
                        .show(getChildFragmentManager(), "WO_TYPE");
                break;
            case R.id.tvAttachments:
                // Until the first create succeeds the row id is still 0, so only a hint toast
                // appears.
                if (workOrderRowId != 0) {
                    showDlgLoading();
                    viewModel.repoGetAttachments(new RequestGetAttachments(workOrderRowId, "ItemService"), context);
                } else
                    Utils.showToast(context, getString(R.string.please_create_work_order_request_first));
                break;
        }
    }

    /**
     * Label rule: 0 shows the select prompt, 1 shows that name, more show a count, for example 3
     * gives "3 Technicians selected".
     */
    private void setTvTechnician(List<SelectableItem> items) {
        switch (items.size()) {
            case 0:
                tvTechnicians.setText(context.getString(R.string.select));
                break;
            case 1:
                tvTechnicians.setText(items.get(0).getName());
                break;
            default:
                tvTechnicians.setText(String.format(Locale.US, "%d Technicians selected", items.size()));
                break;
        }
    }

    /**
     * Fills the next-service line for the chosen asset-service id using the service
     * DataHelper.getNextService finds. If there is no such service, or it has neither a next value
     * nor a due date, the label and value are cleared and the row is hidden.
     */
    private void setNextService(int id) {
        logDebug("FrgNewWorkOrderInfo", "has next service?" + DataHelper.hasNextService(assetNewServiceDetail.getAssetServices(), id));
        logDebug("FrgNewWorkOrderInfo", "type id=?" + id + ", asset services are " + assetNewServiceDetail.getAssetServices().toString());
        if (DataHelper.hasNextService(assetNewServiceDetail.getAssetServices(), id)) {
            AssetService assetService = DataHelper.getNextService(assetNewServiceDetail.getAssetServices(), id);
            tvNextLabel.setText(String.format(Locale.US, "%s %s", context.getString(R.string.next_),
                    assetService.getServiceElementName()));
            // A next-service value that parses as a double is reformatted with
            // Helper.removeExtraDecimalAddComma. A value that throws NumberFormatException is
            // shown unchanged.
            if (!isNullOrEmpty(assetService.getNextService())) {
                try {
                    tvNext.setText(Helper.removeExtraDecimalAddComma(Double.parseDouble(assetService.getNextService())));
                } catch (NumberFormatException e) {
                    tvNext.setText(assetService.getNextService());
                }
                layoutNext.setVisibility(View.VISIBLE);
            } else if (!isNullOrEmpty(assetService.getNextServiceDueDate())) {
                // Only when there is no next-service value does the due date show, formatted
                // through the database-backed date format.
                tvNext.setText(Utils.parseDate(dbHelper, assetService.getNextServiceDueDate()));
                layoutNext.setVisibility(View.VISIBLE);
            } else {
                tvNextLabel.setText("");
                tvNext.setText("");
                layoutNext.setVisibility(View.GONE);
            }
        } else {
            tvNextLabel.setText("");
            tvNext.setText("");
            layoutNext.setVisibility(View.GONE);
        }
    }

    /**
     * Called from the warranty observer just before the create call. It copies the free-text
     * fields, the asset row id and the mode flag into the request and marks the work time as
     * manual. Fields the pickers set are left untouched.
     */
    private void modifyCreateWorkOrderRequest() {
        createWorkOrder.setAddress(etAddress.getText().toString());
        createWorkOrder.setAffectedPerson(etAffectedPerson.getText().toString());
        createWorkOrder.setWorkDescription(etDescription.getText().toString());
        createWorkOrder.setEmail(etEmail.getText().toString());
        createWorkOrder.setPhone(etPhone.getText().toString());
        createWorkOrder.setItemRowId(assetNewServiceDetail.getItemRowId());
        createWorkOrder.setNonPm(isNonPm);
        createWorkOrder.setTitle(etWoTitle.getText().toString());
        createWorkOrder.setIsManualWorkTime(true);
        // The field shows the tasks' total until the user types over it; an empty field sends no cost.
        String estimatedCost = NumberTextWatcherForThousand.trimCommaOfString(etEstimatedCost.getText().toString());
        createWorkOrder.setEstimatedCost(isNullOrEmpty(estimatedCost) ? 0 : Double.parseDouble(estimatedCost));
    }

    /**
     * The watcher formats the cost field as the user types, so modifyCreateWorkOrderRequest strips
     * commas before parsing.
     */
    private void setTextWatcher() {
        etEstimatedCost.addTextChangedListener(new NumberTextWatcherForThousand(etEstimatedCost));
    }

    private void setParameters() {
        // Fills the asset fields from the injected detail. A stored warranty date is shown
        // formatted, parsed back into a calendar to seed the picker, and kept in the request in
        // its original string form, so an unchanged date is sent back as it was.
        tvAssetId.setText(assetNewServiceDetail.getItemId());
        tvLastReading.setText(DataHelper.formatReadingValue(assetNewServiceDetail.getReadingValue(),
                assetNewServiceDetail.getReadingUom(), assetNewServiceDetail.getReadingUomId()));

        if (!isNullOrEmpty(assetNewServiceDetail.getWarrantyEndDate())) {
            String date = Utils.parseDate(dbHelper, assetNewServiceDetail.getWarrantyEndDate());
            tvAssetWarrantyEndDate.setText(date);
            // An empty formatted date skips seeding, so the picker opens without a preset and the
            // request gets no date from here.
            if (!date.isEmpty()) {
                GregorianCalendar calendar = Utils.dateToCalendar(date, context);
                warrantyEnd = new ScheduledDate(calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DATE));
                requestUpdateWarrantySn.setWarrantyEndDate(assetNewServiceDetail.getWarrantyEndDate());
            }
        } else tvAssetWarrantyEndDate.setText(context.getString(R.string.select));
        etAssetSerialNo.setText(assetNewServiceDetail.getSerialNo());
        // The item row id tells the server which asset the warranty and serial update is for.
        requestUpdateWarrantySn.setItemRowId(assetNewServiceDetail.getItemRowId());
    }

    /**
     * Builds a new dialog on each call, so the field always points at the latest one. It cannot be
     * cancelled, which makes the user wait for the response.
     */
    private void showDlgLoading() {
        dlgLoading = new CustomAlertDialog(context, 5);
        dlgLoading.setTitleText(getString(R.string.connecting_to_server));
        dlgLoading.setContentText(getString(R.string.please_wait));
        dlgLoading.setCancelable(false);
        if (!dlgLoading.isShowing()) dlgLoading.show();
    }

    private void intentToGalleryWithPermission() {
        // Dexter requests storage permission only on SDK 23 and below; newer versions open the
        // gallery straight away. A permanent denial only shows a settings hint, and a rationale
        // request just continues the prompt.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            Dexter.withContext(context)
                    .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                            Helper.intentToGalleryInFragment(FrgNewWorkOrderInfo.this, REQUEST_CODE_CHOOSE_IMAGE);
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {
                            if (response.isPermanentlyDenied())
                                Utils.showToast(context, getString(R.string.turn_on_read_external_storage_in_settings));
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                            token.continuePermissionRequest();
                        }
                    }).check();
        } else {
            Helper.intentToGalleryInFragment(this, REQUEST_CODE_CHOOSE_IMAGE);
        }
    }

    private void intentToCameraWithPermission() {
        // The camera writes to the URI returned here. The capture result reads cameraUri instead
        // of the returned intent.
        Dexter.withContext(context)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        cameraUri = Helper.dispatchTakePictureIntentInFragment(context, FrgNewWorkOrderInfo.this, REQUEST_CODE_CAPTURE_IMAGE);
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
     * Lets the user choose gallery or camera. Both paths end in onActivityResult.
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
        }).show(getChildFragmentManager(), "IMAGE");
    }

    /**
     * A synced image is deleted on the server first, and the observer removes it from the list
     * afterwards. An unsynced image exists only locally and is removed at once. The row id is
     * narrowed to int for the call.
     */
    @Override
    public void onDeleteImage(AssetImage assetImage, int position) {
        if (adapterRvImage.getAllData().get(position).isSynced()) {
            showDlgLoading();
            viewModel.repoRemoveImage((int) adapterRvImage.getAllData().get(position).getRowId(), context);
            removedImagePosition = position;
        } else adapterRvImage.deleteItem(position);
    }

    /**
     * The image path runs gallery or camera, then crop, then draw, and only the draw result adds
     * an item to the adapter.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE_IMAGE:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Uri imageUri = data.getData();
                    File destinationFile = null;
                    try {
                        destinationFile = Helper.saveImageFile(".jpg", context);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Uri destinationUri = Uri.fromFile(destinationFile);
                    // The picked image is cropped at a 3:4 ratio into a new local .jpg file, and
                    // the result returns under the crop code.
                    startActivityForResult(UCrop.of(imageUri, destinationUri).withAspectRatio(3, 4).getIntent(context), REQUEST_CODE_IMAGE_CROP);
                }
                break;
            case REQUEST_CODE_CAPTURE_IMAGE:
                if (resultCode == Activity.RESULT_OK && cameraUri != null) {
                    File destinationFile = null;
                    try {
                        destinationFile = Helper.saveImageFile(".jpg", context);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Uri destinationUri = Uri.fromFile(destinationFile);
                    // Same crop step as the gallery path, but the source is the URI stored when
                    // the camera was launched.
                    startActivityForResult(UCrop.of(cameraUri, destinationUri).withAspectRatio(3, 4).getIntent(context), REQUEST_CODE_IMAGE_CROP);
                    // Cleared after use; the next camera launch sets it again.
                    cameraUri = null;
                }
                break;
            case REQUEST_CODE_IMAGE_CROP:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Uri uri = UCrop.getOutput(data);
                    String path = "";
                    try {
                        path = FileUtil.from(context, uri).getAbsolutePath();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(context, ActivityDraw.class);
                    // The cropped file's absolute path goes to ActivityDraw under
                    // BACKGROUND_IMAGE_PATH_KEY.
                    intent.putExtra(BACKGROUND_IMAGE_PATH_KEY, path);
                    startActivityForResult(intent, REQUEST_CODE_DRAW_IMAGE);
                }
                break;
            case REQUEST_CODE_DRAW_IMAGE:
                // The result code is not checked here: any returned intent with data adds an
                // unsynced image. The image keeps both its URI and its absolute local path; the
                // path is what gets uploaded and what the upload observer matches on.
                if (data != null) {
                    Uri imageUri = data.getData();
                    AssetImage assetImage = new AssetImage();
                    assetImage.setImageUri(imageUri);
                    assetImage.setImageData(assetImage.getImageUri().toString());
                    assetImage.setSynced(false);
                    try {
                        assetImage.setLocalPath(FileUtil.from(context, imageUri).getAbsolutePath());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    adapterRvImage.add(assetImage);
                }
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure: title, type, category, then email only
     * when one has been typed. Each failure shows its own toast.
     */
    private boolean checkInput() {
        if (etWoTitle.getText().toString().isEmpty()) {
            Utils.showToast(context, getString(R.string.please_enter_wo_title));
            return false;
        } else if (isNullOrEmpty(createWorkOrder.getAssetServiceRowId())) {
            Utils.showToast(context, getString(R.string.please_select_a_work_order_type));
            return false;
        } else if (isNullOrEmpty(createWorkOrder.getWorkOrderCategoryId())) {
            Utils.showToast(context, getString(R.string.please_select_a_work_order_category));
            return false;
        } else if (!etEmail.getText().toString().isEmpty() && !Helper.isEmailValid(etEmail.getText().toString())) {
            Utils.showToast(context, getString(R.string.email_is_not_valid));
            return false;
        } else return true;
    }

    @Override
    public void onItemSelect(SimpleItem item, int requestCode) {
        switch (requestCode) {
            case REQUEST_CODE_PRIORITY:
                tvPriority.setText(item.getName());
                createWorkOrder.setPriority(item.getId());
                break;
            case REQUEST_CODE_WO_CATEGORY:
                tvWoCategory.setText(item.getName());
                createWorkOrder.setWorkOrderCategoryId(item.getId());
                break;
            case REQUEST_CODE_WO_TYPE:
                tvWoType.setText(item.getName());
                createWorkOrder.setAssetServiceRowId(item.getId());

                if (!isNonPm) setNextService(item.getId());
                break;
        }
    }

    /**
     * Reuses one dialog for the whole run and only updates the "n/total" text, for example "2/3".
     * The title and the non-cancellable flag are set only when the dialog is about to be shown.
     */
    private void showDlgUploadImages(int uploading, int total) {
        if (dlgUploadImages == null)
            dlgUploadImages = new CustomAlertDialog(context, 5);
        String contentText = String.format(Locale.US, "%d/%d", uploading, total);
        dlgUploadImages.setContentText(contentText);
        if (!dlgUploadImages.isShowing()) {
            dlgUploadImages.setTitleText(getString(R.string.uploading_work_order_images));
            dlgUploadImages.setCancelable(false);
            dlgUploadImages.show();
        }
    }
}
