/*
 * Shows one work order on six tabbed child screens and drives loading, saving, starting,
 * completing and attachments for it through a shared view model. The view model calls run as a
 * chain: SKU sites, then failure codes, task work time, tasks and asset service details, each step
 * started only from the success branch of the step before. When the last step succeeds, the loaded
 * work order is handed to the child screens and seeds the pending save request. A save gathers
 * that request back from the children before it is sent. The work order and asset row ids must be
 * set before the view is created, because the child screens and the first calls read them there.
 */
package com.valtarex.assettracking.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.valtarex.activity.ActivityMaintenance;
import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.WorkOrderStatusRepository;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.DataProvider;
import com.valtarex.helper.Helper;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.AssetService;
import com.valtarex.models.AssetServiceDetail;
import com.valtarex.models.Completion;
import com.valtarex.models.ServiceTask;
import com.valtarex.models.SimpleItem;
import com.valtarex.models.WorkOrder;
import com.valtarex.models.request.RequestAssetServices;
import com.valtarex.models.request.RequestGetAttachments;
import com.valtarex.models.request.RequestSaveWorkOrder;
import com.valtarex.models.request.RequestSetWorkOrderStatus;
import com.valtarex.models.request.RequestSetWorkOrderWorkTime;
import com.valtarex.models.response.DefaultResponse;
import com.valtarex.models.response.ResponseAssetService;
import com.valtarex.models.response.ResponseGetAttachments;
import com.valtarex.models.response.ResponseSaveWorkOrder;
import com.valtarex.models.response.ResponseSkuSites;
import com.valtarex.models.response.ResponseTask;
import com.valtarex.models.response.ResponseTaskWorkTime;
import com.valtarex.sync.GeneralDefaultResponse;
import com.valtarex.viewmodel.VmShowWo;

import java.util.List;
import java.util.Locale;

/**
 * Handles header and button clicks, the choice from the option bottom sheets it opens (through
 * onOptionSelected), and part additions and removals reported by the parts tab, which it forwards
 * to the costs tab.
 */
public class FrgShowWorkOrder extends Fragment implements View.OnClickListener, BtmDlgOptions.OnOptionSelected, FrgShowWorkOrderParts.OnPartCostChangedListener {

    /**
     * Tab ids used by changeTab; only the first four have header TextViews, while service history
     * and outsource are reached through option ids 3 and 4.
     */
    public static final int TAB_ID_DETAILS = 0;
    public static final int TAB_ID_TASKS = 1;
    public static final int TAB_ID_PARTS = 2;
    public static final int TAB_ID_COSTS = 3;
    public static final int TAB_ID_SERVICE_HISTORY = 4;
    public static final int TAB_ID_OUTSOURCE = 5;
    /**
     * Starts at the details tab to match activeFrg from initFragments; changeTab ignores a request
     * for the tab already selected.
     */
    private int selectedTab = TAB_ID_DETAILS;

    private TextView tvDetails,tvTasks,tvParts,tvCosts,tvTechnician,tvTotalTime;
    private LinearLayout layoutSave,layoutDone,layoutMore;
    /**
     * Used by the loading chain, saves, status and time requests and attachments, and given to the
     * details tab in initFragments, so it must be set before onViewCreated.
     */
    private int workOrderRowId;
    /**
     * Given to the parts tab in initFragments and used for the asset service request, so it must
     * also be set before onViewCreated.
     */
    private int assetRowId;

    private Context context;
    private FragmentManager fragmentManager;
    private FrgShowWorkOrderDetails frgDetails;
    private FrgShowWorkOrderTasks frgTasks;
    private FrgShowWorkOrderCosts frgCosts;
    private FrgShowWorkOrderParts frgParts;
    private FrgShowWorkOrderServiceHistory frgServiceHistory;
    private FrgShowWorkOrderOutsource frgOutsource;
    private Fragment activeFrg;

    private VmShowWo viewModel;
    private CustomAlertDialog dlgLoading;
    private CustomAlertDialog dlgUploading;
    /**
     * Rebuilt from each successful asset service response; the technician check, the status option
     * and the completion option read it.
     */
    private WorkOrder workOrder;
    private List<ServiceTask> allServiceTasks;
    /**
     * Kept from the asset service response for the details tab, the service history tab and the
     * completion reading value and unit.
     */
    private AssetServiceDetail assetServiceDetail;

    /**
     * Edits build up here between saves; refreshWorkOrder replaces it with a new empty request,
     * and the next asset service response fills in the loaded values again.
     */
    private RequestSaveWorkOrder requestSaveWorkOrder;
    /**
     * Stays true until the first asset service response runs setEditableAndStartable; the option
     * sheets, the description dialog and the attachments sheet receive it.
     */
    private boolean editable = true;
    /**
     * Called after a status start, after completion, and after saves that set dataChanged. Null
     * when opened from a notification.
     */
    private OnWoDataChangedListener statusChangedListener;
    private Button btnStart;
    /**
     * Set by the status option and by a changed description; reset to false after each full
     * reload, and read after a successful save to decide whether statusChangedListener is called.
     */
    private boolean dataChanged = false;
    private DatabaseHelper dbHelper;
    private WorkOrderStatusRepository statusRepository;

    public FrgShowWorkOrder() {
        // Required empty public constructor
    }

    public static FrgShowWorkOrder newInstance() {
        return new FrgShowWorkOrder();
    }

    /**
     * Keeps the context for later calls; several handlers cast it to ActivityMaintenance, so the
     * host must be that activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frg_show_work_order, container, false);
    }

    /**
     * Views come first so listeners can be attached, the database helper is created before any
     * status lookup, and the observers are registered before the first call. The child screens
     * exist before any response writes into them, and the loading dialog is shown before the chain
     * starts.
     */
    @Override
    public void onViewCreated(View view,Bundle savedInstanceState) {

        super.onViewCreated(view,savedInstanceState);
        initViews(view);
        setPrerequisites();
        initViewModel();
        setOnClickListeners();
        initFragments();
        showDlgLoading();
        viewModel.repoSkuMasterDetail(context);
    }

    /**
     * Needs workOrder, so it runs only after an asset service response. The same flag goes to five
     * tabs (service history gets none), and the start button shows only when DataHelper reports
     * the order can be started.
     */
    private void setEditableAndStartable(){

        // Eligibility is judged by DataHelper from the order and the completed and not-started
        // status row ids held by the status repository.
        editable = DataHelper.isEligibleForEdit(dbHelper,workOrder, statusRepository.getCompletedStatusRowId(),statusRepository.getNotStartedStatusRowId());
        frgDetails.setEditable(editable);
        frgTasks.setEditable(editable);
        frgCosts.setEditable(editable);
        frgParts.setEditable(editable);
        frgOutsource.setEditable(editable);
        if(DataHelper.isEligibleForStart(dbHelper,workOrder,statusRepository.getNotStartedStatusRowId())){
            btnStart.setVisibility(View.VISIBLE);
        }else{
            btnStart.setVisibility(View.GONE);
        }
    }

    /**
     * Creates the database helper, the status repository and a first empty save request; the
     * status repository is read by the start button and by status changes.
     */
    private void setPrerequisites(){
        dbHelper = DatabaseHelper.getInstance(context);
        statusRepository = new WorkOrderStatusRepository(dbHelper);
        requestSaveWorkOrder = new RequestSaveWorkOrder();
    }

    /**
     * Each child is added in its own transaction to the same container, tagged with its class
     * name, and all but details are hidden. Switching tabs then only hides and shows them, so each
     * child keeps its state while the fragment lives.
     */
    private void initFragments(){
        fragmentManager = getChildFragmentManager();
        frgDetails = FrgShowWorkOrderDetails.newInstance();
        frgTasks = FrgShowWorkOrderTasks.newInstance();
        frgCosts = FrgShowWorkOrderCosts.newInstance();
        frgParts = FrgShowWorkOrderParts.newInstance();
        frgServiceHistory = FrgShowWorkOrderServiceHistory.newInstance();
        frgOutsource = FrgShowWorkOrderOutsource.newInstance();
        frgDetails.setWorkOrderRowId(workOrderRowId);
        frgParts.setAssetRowId(assetRowId);
        frgParts.setPartCostChangedListener(this);

        fragmentManager.beginTransaction().add(R.id.showWoContainer,frgDetails,frgDetails.getClass().getName()).commit();
        fragmentManager.beginTransaction().add(R.id.showWoContainer,frgTasks,frgTasks.getClass().getName()).hide(frgTasks).commit();
        fragmentManager.beginTransaction().add(R.id.showWoContainer,frgCosts,frgCosts.getClass().getName()).hide(frgCosts).commit();
        fragmentManager.beginTransaction().add(R.id.showWoContainer,frgParts,frgParts.getClass().getName()).hide(frgParts).commit();
        fragmentManager.beginTransaction().add(R.id.showWoContainer,frgServiceHistory,frgServiceHistory.getClass().getName()).hide(frgServiceHistory).commit();
        fragmentManager.beginTransaction().add(R.id.showWoContainer,frgOutsource,frgOutsource.getClass().getName()).hide(frgOutsource).commit();
        activeFrg = frgDetails;
    }

    /**
     * Zero seconds hides the label. Otherwise it reads "Total " followed by the text
     * Helper.formatDurationBySeconds gives, for example for 3600 seconds.
     */
    private void setTotalTime(long totalSeconds){

        if(totalSeconds == 0){
            tvTotalTime.setVisibility(View.GONE);
        }else{
            tvTotalTime.setVisibility(View.VISIBLE);
            tvTotalTime.setText(String.format(Locale.US,"Total %s",Helper.formatDurationBySeconds(totalSeconds)));
        }

    }

    /**
     * The notice shows only when the current user is not among the order's technicians; its text
     * is cleared when hidden.
     */
    private void setUserTechnician(){

        if(DataHelper.isUserWorkOrderTechnician(dbHelper,workOrder.getTechnicians())){

            tvTechnician.setVisibility(View.GONE);
            tvTechnician.setText("");

        }else{

            tvTechnician.setVisibility(View.VISIBLE);
            tvTechnician.setText(context.getString(R.string.this_wo_is_not_assigned_to_you));
        }
    }

    /**
     * Observers are bound to the view lifecycle, so callbacks arrive only while the view exists.
     * The first five form the loading chain, and any failure there leaves the screen through
     * onApiFailed. The rest answer user actions and end by closing their progress dialog.
     */
    private void initViewModel(){

        viewModel = ViewModelProviders.of(this).get(VmShowWo.class);
        viewModel.getResponseSkuMasterDetail().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {

                // Two checks run in turn: the transport response code, then the status in the
                // response body.
                if(Helper.isResponseSuccessful(apiResponse.getResponseCode())){

                    ResponseSkuSites response = (ResponseSkuSites) apiResponse.getResponse();
                    if(Helper.isResponseSuccessful(response.getStatus())){

                        frgParts.setSites(response.getSites());
                        // The next link in the chain starts only after the sites reach the parts
                        // tab.
                        viewModel.repoFailureCodes(context);

                    }else{

                        onApiFailed(context.getResources().getString(R.string.failed_loading_sku_details));
                    }

                }else{

                    onApiFailed(context.getResources().getString(R.string.failed_loading_sku_details));
                }
            }
        });

        viewModel.getResponseGetFailureCodes().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {

                if(apiResponse.isSuccessful()){

                    GeneralDefaultResponse response = (GeneralDefaultResponse) apiResponse.getResponse();
                    if(response.isSuccessful()){

                        // Failure codes are turned into multi-selectable items for the tasks tab
                        // before the work time step starts.
                        frgTasks.setAllFailureCodes(DataHelper.generalDefaultDataToMultiSelectableItems(response.getValueList()));
                        viewModel.repoWorkOrderTaskWorkTime(workOrderRowId,context);

                    }else{

                        onApiFailed(context.getResources().getString(R.string.failed_loading_failure_codes));
                    }

                }else{

                    onApiFailed(context.getResources().getString(R.string.failed_loading_failure_codes));
                }
            }
        });

        viewModel.getResponseWoTaskWorkTime().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                if(Helper.isResponseSuccessful(apiResponse.getResponseCode())){

                    ResponseTaskWorkTime response = (ResponseTaskWorkTime) apiResponse.getResponse();
                    if(Helper.isResponseSuccessful(response.getStatus())){

                        // Total time and labor cost are both derived from the same list of task
                        // work times.
                        setTotalTime(DataHelper.getTotalTimeFromTaskWorkTime(response.getTaskWorkTimes()));
                        frgCosts.setLaborCost(DataHelper.getLaborCostFromTaskWorkTime(response.getTaskWorkTimes()));
                        // refreshWorkOrder re-enters the chain at the work time step, so sites and
                        // failure codes are loaded only once per view.
                        viewModel.repoGetTasks(context);

                    }else{

                        onApiFailed(getString(R.string.failed_loading_task_work_time));
                    }
                }else{

                    onApiFailed(getString(R.string.failed_loading_task_work_time));
                }
            }
        });


        viewModel.getResponseGetTasks().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                if(Helper.isResponseSuccessful(apiResponse.getResponseCode())){

                    ResponseTask response = (ResponseTask) apiResponse.getResponse();
                    if(Helper.isResponseSuccessful(response.getStatus())){

                        // The tasks response body is not read here; its success only opens the
                        // asset service request for this asset.
                        RequestAssetServices request = new RequestAssetServices(assetRowId);
                        viewModel.repoGetAssetServiceDetail(request,context);

                    }else{

                        onApiFailed(getString(R.string.failed_loading_tasks));
                    }
                }else{

                    onApiFailed(getString(R.string.failed_loading_tasks));
                }
            }
        });


        viewModel.getResponseAssetServiceDetails().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                if(Helper.isResponseSuccessful(apiResponse.getResponseCode())){

                    ResponseAssetService response = (ResponseAssetService) apiResponse.getResponse();
                    if(Helper.isResponseSuccessful(response.getStatus())) {

                        // The asset service entry for this work order is picked from the detail,
                        // and workOrder is built from it. setEditableAndStartable runs after
                        // workOrder is set because it reads it.
                        assetServiceDetail = response.getAssetServiceDetail();
                        AssetService asset = DataHelper.getAssetServiceFromAssetServices(workOrderRowId, response.getAssetServiceDetail());
                        workOrder = DataHelper.getWorkOrderFromAssetService(workOrderRowId, asset);
                        setFragmentsData(asset);
                        setRequestSaveWorkOrderInit(asset);
                        setUserTechnician();
                        setEditableAndStartable();
                        Helper.logDebug("FrgShowWorkOrder", "inside response, is dlg loading showing?" + dlgLoading.isShowing());
                        // Ends the progress dialog of the whole chain, whether it began in
                        // onViewCreated or in a refresh.
                        if (dlgLoading != null && dlgLoading.isShowing())dlgLoading.dismiss();
                        // After a reload the children hold the server state again, so earlier
                        // edits no longer count as changes.
                        dataChanged = false;
                    }else{

                        onApiFailed(getString(R.string.failed_loading_asset_service_details));
                    }

                }else{

                    onApiFailed(getString(R.string.failed_loading_asset_service_details));
                }
            }
        });


        // On success it opens the attachments sheet with this order's row id and the current
        // editable flag; the loading dialog is dismissed on every branch.
        viewModel.getResponseGetAttachments().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                Helper.logDebug("FrgShowWorkOrder","inside get attachments,api response is "+apiResponse.toString());
                if(Helper.isResponseSuccessful(apiResponse.getResponseCode())){

                    ResponseGetAttachments response = (ResponseGetAttachments) apiResponse.getResponse();
                    if(Helper.isResponseSuccessful(response.getStatus())) {

                        BtmDlgAttachments btmDlgAttachments = BtmDlgAttachments.newInstance(2, response.getAttachments());
                        btmDlgAttachments.setWoRowId(workOrderRowId);
                        btmDlgAttachments.setEditable(editable);
                        btmDlgAttachments.show(fragmentManager, "ATTACHMENTS");

                    }else{
                        Utils.showToast(context,response.getMessage());
                    }
                }else{

                    Utils.showToast(context,context.getString(R.string.server_error));
                }
                if (dlgLoading != null && dlgLoading.isShowing())dlgLoading.dismiss();
            }
        });

        // Answers the work done comment upload from option 5 and closes the uploading dialog, not
        // the loading one.
        viewModel.getResponseUploadAttachment().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                if(Helper.isResponseSuccessful(apiResponse.getResponseCode())) {
                    Utils.showToast(context,context.getString(R.string.work_done_comment_uploaded_successfully));

                }else{

                    Utils.showToast(context,context.getString(R.string.server_error));
                }
                if(dlgUploading != null && dlgUploading.isShowing())dlgUploading.dismiss();
            }
        });

        // A successful save goes on to ask for the time spent. The listener is called only if the
        // status option or a description edit set dataChanged.
        viewModel.getResponseSaveWorkOrder().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                if(Helper.isResponseSuccessful(apiResponse.getResponseCode())) {
                    ResponseSaveWorkOrder response = (ResponseSaveWorkOrder) apiResponse.getResponse();
                    if (Helper.isResponseSuccessful(response.getStatus())) {
                        onWorkOrderSaved();
                        if(dataChanged && statusChangedListener != null) statusChangedListener.onWoDataChanged();

                    } else {
                        Utils.showToast(context, response.getMessage());
                    }
                }else{
                    Utils.showToast(context,getString(R.string.server_error));
                }
                if(dlgLoading != null && dlgLoading.isShowing())dlgLoading.dismiss();
            }
        });

        // refreshWorkOrder runs whenever the transport succeeds, even when the body reports
        // failure, and the toast then shows the result.
        viewModel.getResponseSetWorkOrderTime().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                Helper.logDebug("FrgShowWorkOrder","inside set work order time on changed");
                if(Helper.isResponseSuccessful(apiResponse.getResponseCode())){

                    DefaultResponse response = (DefaultResponse) apiResponse.getResponse();
                    refreshWorkOrder();
                    if(response.isSuccessful()){

                        Utils.showToast(context,context.getString(R.string.successfully_saved));
                    }else{

                        Utils.showToast(context,response.getMessage());
                    }
                }else{

                    Utils.showToast(context,context.getResources().getString(R.string.server_error));
                }
                if(dlgLoading != null && dlgLoading.isShowing())dlgLoading.dismiss();
            }
        });

        // Answers the start button; on success the order is reloaded and the listener is called
        // without checking dataChanged.
        viewModel.getResponseSetWorkOrderStatus().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                if(Helper.isResponseSuccessful(apiResponse.getResponseCode())){

                    DefaultResponse response = (DefaultResponse) apiResponse.getResponse();
                    if(Helper.isResponseSuccessful(response.getStatus())) {
                        Utils.showToast(context,context.getString(R.string.work_order_started_successfully));
                        refreshWorkOrder();
                        if(statusChangedListener != null) statusChangedListener.onWoDataChanged();

                    }else{

                        Utils.showToast(context,response.getMessage());
                    }
                }else{

                    Utils.showToast(context,context.getResources().getString(R.string.server_error));
                }
                if(dlgLoading != null && dlgLoading.isShowing())dlgLoading.dismiss();
            }
        });

    }

    /**
     * Replacing the request drops unsaved edits and the old initial values. The chain restarts at
     * the work time step and, on reaching the asset service response, fills the request and
     * children again. Switching to details does nothing if that tab is already selected.
     */
    private void refreshWorkOrder(){
        requestSaveWorkOrder = new RequestSaveWorkOrder();
        viewModel.repoWorkOrderTaskWorkTime(workOrderRowId,context);
        changeTab(TAB_ID_DETAILS);
    }

    /**
     * When the attachments LiveData reports no active observers, all observers are registered
     * again through initViewModel.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(!viewModel.getResponseGetAttachments().hasActiveObservers()){
            initViewModel();
        }
    }

    /**
     * Opens the time dialog after a save. The chosen hours and minutes become seconds through
     * DataProvider and are sent as a manual work time for this order. The reply goes to the set
     * work order time observer, which reloads the order.
     */
    private void onWorkOrderSaved(){

        RequestSetWorkOrderWorkTime request = new RequestSetWorkOrderWorkTime();
        DlgTime dlgTime = DlgTime.newInstance(new DlgTime.TimeSelectedListener() {
            @Override
            public void onTimeSelect(String hours,String minutes) {
                request.setManual(true);
                request.setTimeSpendInSeconds(DataProvider.getTimeInSeconds(hours,minutes));
                request.setWorkOrderRowId(workOrderRowId);
                showDlgLoading();
                viewModel.repoSetWorkOrderTime(request,context);
            }
        });
        // The dialog's lower bound comes from DataHelper.
        dlgTime.setMinLimit(DataHelper.getMinLimitWorkOrderTime());
        dlgTime.setType(1);
        dlgTime.show(fragmentManager,"TIME");
    }

    /**
     * The tasks tab gets the asset's task history joined with this order's tasks and, separately,
     * the full history filled in with this order. The history list is also kept in
     * allServiceTasks.
     */
    private void setFragmentsData(AssetService assetService){

        frgParts.setWorkOrder(workOrder);
        frgDetails.setAssetServiceDetail(assetServiceDetail);
        frgCosts.setWorkOrder(workOrder);
        allServiceTasks = assetService.getServiceTasksHistory();
        frgTasks.setThisServiceTasks(DataHelper.joinServiceTasks(assetService.getServiceTasksHistory(),workOrder.getWorkOrderTasks(),workOrder));
        frgTasks.setAllServiceTasks(DataHelper.fillWorkOrderServiceTasks(allServiceTasks,workOrder));
        frgTasks.setWorkOrder(workOrder);
        frgTasks.setAssetService(assetService);
        frgServiceHistory.setWorkOrders(DataHelper.handleServiceHistory(assetServiceDetail));
        frgOutsource.setWorkOrder(workOrder);
    }

    /**
     * Seeds the request through its Init setters with the loaded failure codes, used parts, SKU
     * parts and task histories, plus the loaded description, status and manual time flag. The
     * description set here is what option 1 compares new text against.
     */
    private void setRequestSaveWorkOrderInit(AssetService assetService){

        requestSaveWorkOrder.setWorkDescription(workOrder.getWorkDescription());
        requestSaveWorkOrder.setWorkOrderStatusId(workOrder.getWorkOrderStatus());
        requestSaveWorkOrder.setManualWorkTime(workOrder.isManuelWorkTime());
        requestSaveWorkOrder.setReadingSource("Mobile App");
        requestSaveWorkOrder.setFailureCodeRowIdsInit(DataHelper.getFailureCodesIds(workOrder.getFailureCodes()));
        requestSaveWorkOrder.setPartUsedItemRowIdsInit(DataHelper.getPartUsedIds(workOrder.getPartUsedDetails()));
        requestSaveWorkOrder.setSkuPartUsedInit(DataHelper.getSkuRequests(workOrder.getSkuUsedDetails(),workOrderRowId));
        requestSaveWorkOrder.setServiceElementTaskHistoriesInit(DataHelper.getRequestTasksHistory(assetService.getServiceTasksHistory(),assetService,workOrderRowId));
    }

    /**
     * Passes the same request through five children in a fixed order, each returning the request
     * to use next; service history is not asked. The row id is set last. Nothing is sent here;
     * callers send it.
     */
    private void saveWorkOrder(){

        requestSaveWorkOrder = frgDetails.getRequestData(requestSaveWorkOrder);
        requestSaveWorkOrder = frgTasks.getRequestData(requestSaveWorkOrder);
        requestSaveWorkOrder = frgParts.getRequestData(requestSaveWorkOrder);
        requestSaveWorkOrder = frgCosts.getRequestData(requestSaveWorkOrder);
        requestSaveWorkOrder = frgOutsource.getRequestData(requestSaveWorkOrder);
        requestSaveWorkOrder.setRowId(workOrderRowId);
    }

    /**
     * Used only by the loading chain: it closes the dialog, shows the message and leaves the
     * screen through the host's back press.
     */
    private void onApiFailed(String message){

        if(dlgLoading != null && dlgLoading.isShowing()){
            dlgLoading.dismiss();
        }
        Utils.showToast(context,message);
        ((ActivityMaintenance)context).onBackPressed();
    }

    /**
     * Each call builds a new non-cancelable dialog and stores it in dlgLoading; observers dismiss
     * whichever dialog the field holds at that moment.
     */
    private void showDlgLoading(){

        dlgLoading = new CustomAlertDialog(context,5);
        dlgLoading.setTitleText(getString(R.string.connecting_to_server));
        dlgLoading.setContentText(getString(R.string.please_wait));
        dlgLoading.setCancelable(false);
        if(!dlgLoading.isShowing())dlgLoading.show();
    }

    private void initViews(View parent){

        tvDetails = parent.findViewById(R.id.tvDetails);
        tvTasks = parent.findViewById(R.id.tvTasks);
        tvParts = parent.findViewById(R.id.tvParts);
        tvCosts = parent.findViewById(R.id.tvCosts);
        layoutSave = parent.findViewById(R.id.layoutSave);
        layoutDone = parent.findViewById(R.id.layoutDone);
        layoutMore = parent.findViewById(R.id.layoutMore);
        tvTechnician = parent.findViewById(R.id.tvTechnician);
        tvTotalTime = parent.findViewById(R.id.tvTotalTime);
        btnStart = parent.findViewById(R.id.btnStart);
    }

    /**
     * Hides the current child and shows the new one in a single transaction, then records it as
     * active for the next switch.
     */
    private void showFragment(Fragment fragmentNew){
        fragmentManager.beginTransaction().hide(activeFrg).show(fragmentNew).commit();
        activeFrg = fragmentNew;
    }

    /**
     * Header colors are updated before the child is switched; a repeated id returns early, so
     * neither happens.
     */
    private void changeTab(int tabId){

        if(tabId == selectedTab)return;
        selectedTab = tabId;
        setNewTabSelectedLayoutChanges();
        setFragmentBySelectedTab(selectedTab);
        Helper.logDebug("FrgShowWorkOrder","selected tab id is "+selectedTab);

    }


    /**
     * An id outside the six constants matches no case and leaves the shown child unchanged.
     */
    private void setFragmentBySelectedTab(int tabId){
        
        switch (tabId){
            case TAB_ID_DETAILS:

                showFragment(frgDetails);
                break;
            case TAB_ID_TASKS:

                showFragment(frgTasks);
                break;
            case TAB_ID_COSTS:

                showFragment(frgCosts);
                break;
            case TAB_ID_PARTS:

                showFragment(frgParts);
                break;
            case TAB_ID_SERVICE_HISTORY:

                showFragment(frgServiceHistory);
                break;
            case TAB_ID_OUTSOURCE:

                showFragment(frgOutsource);
                break;
        }
    }

    /**
     * Service history and outsource have no header of their own, so all four headers are drawn as
     * not selected.
     */
    private void setNewTabSelectedLayoutChanges(){

        switch (selectedTab){
            case TAB_ID_DETAILS:
                setSelected(tvDetails);
                setNotSelected(tvTasks);
                setNotSelected(tvParts);
                setNotSelected(tvCosts);
                break;
            case TAB_ID_TASKS:
                setSelected(tvTasks);
                setNotSelected(tvDetails);
                setNotSelected(tvParts);
                setNotSelected(tvCosts);
                break;
            case TAB_ID_PARTS:
                setSelected(tvParts);
                setNotSelected(tvTasks);
                setNotSelected(tvDetails);
                setNotSelected(tvCosts);
                break;
            case TAB_ID_COSTS:
                setSelected(tvCosts);
                setNotSelected(tvTasks);
                setNotSelected(tvParts);
                setNotSelected(tvDetails);
                break;

            case TAB_ID_SERVICE_HISTORY:

                setNotSelected(tvCosts);
                setNotSelected(tvTasks);
                setNotSelected(tvParts);
                setNotSelected(tvDetails);
                break;

            case TAB_ID_OUTSOURCE:

                setNotSelected(tvCosts);
                setNotSelected(tvTasks);
                setNotSelected(tvParts);
                setNotSelected(tvDetails);
                break;
        }
    }

    /**
     * Draws the selected header with a dodgerblue background and black text.
     */
    private void setSelected(TextView tv){

        tv.setBackgroundColor(ContextCompat.getColor(context,R.color.dodgerblue));
        tv.setTextColor(ContextCompat.getColor(context,R.color.black));

    }

    /**
     * Draws an unselected header with the colorFourth background and white text.
     */
    private void setNotSelected(TextView tv){

        tv.setBackgroundColor(ContextCompat.getColor(context,R.color.colorFourth));
        tv.setTextColor(ContextCompat.getColor(context,R.color.white));
    }

    private void setOnClickListeners(){

        tvDetails.setOnClickListener(this);
        tvTasks.setOnClickListener(this);
        tvParts.setOnClickListener(this);
        tvCosts.setOnClickListener(this);
        layoutSave.setOnClickListener(this);
        layoutDone.setOnClickListener(this);
        layoutMore.setOnClickListener(this);
        btnStart.setOnClickListener(this);

    }

    /**
     * Header clicks change tabs. Save, done and more open option sheets whose choice returns
     * through onOptionSelected. Start sends a status change and shows the loading dialog until its
     * observer answers.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()){

            case R.id.tvDetails:

                changeTab(TAB_ID_DETAILS);
                break;

            case R.id.tvTasks:

                changeTab(TAB_ID_TASKS);
                break;

            case R.id.tvParts:

                changeTab(TAB_ID_PARTS);
                break;

            case R.id.tvCosts:

                changeTab(TAB_ID_COSTS);
                break;

            case R.id.layoutSave:

                // Each sheet gets its own option list from DataHelper and the current editable
                // flag.
                BtmDlgOptions options = new BtmDlgOptions(context.getResources().getString(R.string.save_work_order), DataHelper.getWoSaveWoOptions(), this);
                options.setEditable(editable);
                options.show(fragmentManager,"SAVE");
                break;

            case R.id.layoutDone:
                BtmDlgOptions btmDlgOptions = BtmDlgOptions.newInstance(context.getResources().getString(R.string.work_done), DataHelper.getWoWorkDoneOptions(), this);
                btmDlgOptions.setEditable(editable);
                btmDlgOptions.show(fragmentManager,"WORK_DONE");
                break;

            case R.id.layoutMore:
                BtmDlgOptions.newInstance(context.getResources().getString(R.string.more_info), DataHelper.getWoMoreInfoOptions(), this).show(fragmentManager, "MORE_INFO");
                break;

            case R.id.btnStart:

                showDlgLoading();
                // Asks to move the order to the in-progress status row id from the repository,
                // with a fixed note and source; the set status observer handles the reply.
                RequestSetWorkOrderStatus statusRequest = new RequestSetWorkOrderStatus("Started by mobile client","Mobile App",workOrderRowId,statusRepository.getInProgressStatusRowId());
                viewModel.repoSetWorkOrderStatus(statusRequest,context);
                break;
        }

        Helper.logDebug("FrgShowWorkOrder","inside on click,id is "+view.getId());
    }

    /**
     * Must be called before the view is created; see initFragments and onViewCreated.
     */
    public void setWorkOrderRowId(int workOrderRowId) {
        this.workOrderRowId = workOrderRowId;
    }

    public void setAssetRowId(int assetRowId){
        this.assetRowId = assetRowId;
    }

    /**
     * Option ids come from the DataHelper option lists shown by the save, done and more sheets.
     * Each case below starts a dialog, a request, a tab change or a new screen.
     */
    @Override
    public void onOptionSelected(int optionId) {

        switch (optionId){

            // change work order status
            case 8:

                // The list is preselected with the current status, and the statuses are read from
                // the local repository.
                BtmDlgSelect.newInstance(context.getString(R.string.work_order_status), workOrder.getWorkOrderStatus(), 0, DataHelper.workOrderStatusesToSimpleItems(statusRepository.SelectAll()), new BtmDlgSelect.OnItemSelectedListener() {
                    @Override
                    public void onItemSelect(SimpleItem simpleItem, int position) {

                        // Collects the children's edits into the request first and marks the data
                        // changed, so a successful save calls the listener.
                        saveWorkOrder();
                        dataChanged = true;
                        showDlgLoading();
                        // Set after collecting, so the picked status is the one sent even if a
                        // child set another.
                        requestSaveWorkOrder.setWorkOrderStatusId(simpleItem.getId());
                        viewModel.repoSaveWorkOrder(requestSaveWorkOrder,context);
                    }
                }).show(fragmentManager,"STATUS");
                break;

            // save work order
            case 9:

                // dataChanged is not set here, so after this save the listener is called only if
                // an earlier edit set it.
                saveWorkOrder();
                showDlgLoading();
                viewModel.repoSaveWorkOrder(requestSaveWorkOrder,context);
                break;

            // edit work description
            case 1:

                BtmDlgAddText dlgAddDescription = BtmDlgAddText.newInstance(context.getString(R.string.WorkDescription), new BtmDlgAddText.OnTextSavedListener() {
                    @Override
                    public void onSave(String text) {

                        // The new text is compared with the request's current description. For
                        // example, if it holds "Oil leak", saving "Oil leak" clears the
                        // WorkDescription change flag, while "Oil leak fixed" sets it and marks
                        // dataChanged. The text is stored in both cases.
                        if(!text.equals(requestSaveWorkOrder.getWorkDescription())){

                            dataChanged = true;
                            requestSaveWorkOrder.setChangedProperties(DataHelper.handleChangedProperty(requestSaveWorkOrder.getChangedProperties(),"WorkDescription",true));
                            requestSaveWorkOrder.setWorkDescription(text);

                        }else{

                            requestSaveWorkOrder.setChangedProperties(DataHelper.handleChangedProperty(requestSaveWorkOrder.getChangedProperties(),"WorkDescription",false));
                            requestSaveWorkOrder.setWorkDescription(text);
                        }
                    }
                });
                // Starts from the request's description, so the dialog shows the last edit rather
                // than the loaded value.
                dlgAddDescription.setInitText(requestSaveWorkOrder.getWorkDescription());
                dlgAddDescription.setEditable(editable);
                dlgAddDescription.show(fragmentManager,"DESCRIPTION");
                break;

            // show attachments
            case 2:

                showDlgLoading();
                // Uses the same "ItemService" entity name as the comment upload in option 5.
                viewModel.repoGetAttachments(new RequestGetAttachments(workOrderRowId,"ItemService"),context);
                break;

            // maintenance history
            case 3:

                changeTab(TAB_ID_SERVICE_HISTORY);
                break;

            // outsource history
            case 4:

                changeTab(TAB_ID_OUTSOURCE);
                break;

            // work done, completed
            case 7:

                // Completion is refused with a toast until the tasks tab reports that all required
                // tasks are done.
                if(!frgTasks.areAllRequiredTasksDone()){

                    Utils.showToast(context,context.getString(R.string.please_check_all_required_fields_in_task));
                    break;
                }

                FrgWorkOrderCompletion frgCompletion = FrgWorkOrderCompletion.newInstance();
                // The children are collected before the request goes to the completion screen,
                // together with the reading value and unit from the asset detail and the order's
                // in-process date.
                saveWorkOrder();
                Completion completion = new Completion(workOrderRowId,assetServiceDetail.getReadingValue(),assetServiceDetail.getReadingUom());
                completion.setInProcessDate(workOrder.getInProcessDate());
                frgCompletion.setRequestSaveWorkOrder(requestSaveWorkOrder);
                frgCompletion.setCompletion(completion);
                frgCompletion.setListener(new FrgWorkOrderCompletion.WorkOrderCompletedListener() {
                    @Override
                    public void onCompleted() {
                        // Waits 500 ms on a Handler bound to the calling thread's looper before
                        // reloading and notifying the listener.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshWorkOrder();
                                if(statusChangedListener != null) statusChangedListener.onWoDataChanged();
                            }
                        },500);

                    }
                });
                ((ActivityMaintenance)context).setFragment(frgCompletion,context.getString(R.string.service_completed));
                break;

            // signature
            case 6:

                // The signature screen gets only this order's row id and opens through the host
                // activity.
                FrgAddSignature frgAddSignature = FrgAddSignature.newInstance();
                frgAddSignature.setWorkOrderRowId(workOrderRowId);
                ((ActivityMaintenance)context).setFragment(frgAddSignature,getString(R.string.signature));
                break;

            // work done comments, uploaded as a text file attachment
            case 5:

                BtmDlgAddText dlgAddText = BtmDlgAddText.newInstance(this.context.getString(R.string.work_done_comments), new BtmDlgAddText.OnTextSavedListener() {
                    @Override
                    public void onSave(String text) {

                        showDlgUploading();
                        // The text is first written to a .txt file by Helper, and the upload sends
                        // that file's path for this order.
                        String txtFilePath = Helper.writeStringToTextFile(text,".txt",context);
                        viewModel.repoUploadAttachment(txtFilePath,"ItemService",workOrderRowId,3,context);
                    }
                });
                dlgAddText.show(getChildFragmentManager(),"ADD_COMMENT");
                break;
        }
    }

    /**
     * A separate dialog from dlgLoading, so the upload observer closes only its own and a load or
     * save in progress keeps its dialog.
     */
    private void showDlgUploading(){
        dlgUploading = new CustomAlertDialog(context,5);
        dlgUploading.setTitleText(getString(R.string.uploading_attachment));
        dlgUploading.setContentText(getString(R.string.please_wait));
        dlgUploading.setCancelable(false);
        if(!dlgUploading.isShowing())dlgUploading.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Helper.logDebug("FrgShowWorkOrder","inside on destroy view");
    }

    /**
     * Keeps the costs tab in step with the parts tab; for example, adding a part that costs 25.0
     * calls addPartCost(25.0).
     */
    @Override
    public void onPartAdded(double partCost) {
        frgCosts.addPartCost(partCost);
    }

    /**
     * The matching subtraction for a removed part, using the cost the parts tab reports.
     */
    @Override
    public void onPartRemoved(double partCost) {
        frgCosts.removePartCost(partCost);
    }

    /**
     * Optional: every call on statusChangedListener checks for null first, so leaving it unset
     * only skips the notifications.
     */
    public void setStatusChangedListener(OnWoDataChangedListener statusChangedListener) {
        this.statusChangedListener = statusChangedListener;
    }

    /**
     * Implemented by the caller to learn that the order was started, completed or saved with
     * changes.
     */
    public interface OnWoDataChangedListener{
        void onWoDataChanged();
    }
}
