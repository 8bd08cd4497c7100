/*
 * Shows and edits the service tasks of one work order: the checklist of a single selected task in
 * a RecyclerView, that task's name and estimated time, and a summary of the chosen failure codes.
 * The host feeds data in through setters, and setWorkOrder and setThisServiceTasks rerun
 * setParameters to refresh the text and the failure-code selection. Clicks open child dialogs to
 * pick a task, reassign tasks, add a checklist item or choose failure codes. An instructions click
 * sends a request through VmShowWoTask and shows the result when its LiveData fires.
 * getRequestData and areAllRequiredTasksDone read the edited state back for saving.
 */
package com.valtarex.assettracking.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.adapters.AdapterRvServiceTask;
import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.models.AssetService;
import com.valtarex.models.FailureCode;
import com.valtarex.models.SelectableItem;
import com.valtarex.models.ServiceTask;
import com.valtarex.models.ServiceTaskCheckList;
import com.valtarex.models.SimpleItem;
import com.valtarex.models.WorkOrder;
import com.valtarex.models.request.RequestGetInstructions;
import com.valtarex.models.request.RequestSaveWorkOrder;
import com.valtarex.models.response.ResponseTaskAttachment;
import com.valtarex.viewmodel.VmShowWoTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FrgShowWorkOrderTasks extends Fragment implements View.OnClickListener, BtmDlgSelect.OnItemSelectedListener, AdapterRvServiceTask.OnCheckedChangeListener {
    /**
     * The request codes are passed to the picker dialogs. onItemSelect ignores the code it
     * receives back.
     */
    public static final int REQUEST_CODE_FAILURE_CODE = 1;
    public static final int REQUEST_CODE_TASK = 2;
    private RecyclerView rv;
    private LinearLayout layoutTaskEstimatedTime;
    private RelativeLayout layoutFailureCode, layoutTask;
    private TextView tvFailure, tvTask, tvInstructions, tvAddEdit, tvNew, tvTaskEstimatedTime;
    /**
     * allServiceTasks is the pool offered in the assign dialog. thisServiceTasks holds the tasks
     * assigned to this work order, and their checklist items are edited in place.
     */
    private List<ServiceTask> allServiceTasks, thisServiceTasks;
    private WorkOrder workOrder;
    private AssetService assetService;
    private AdapterRvServiceTask adapterTasks;
    /**
     * The selected flags on these items are the failure-code choice that getRequestData sends.
     */
    private List<SelectableItem> allFailureCodes;
    private boolean editable;
    private Context context;
    /**
     * selectedServiceTaskPosition indexes thisServiceTasks. selectedServiceTaskRowId is the task row
     * id last picked in the task picker.
     */
    private int selectedServiceTaskRowId, selectedServiceTaskPosition = 0;
    private VmShowWoTask viewModel;
    private CustomAlertDialog dlgLoading;

    public static FrgShowWorkOrderTasks newInstance() {
        return new FrgShowWorkOrderTasks();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frg_show_work_order_tasks, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        initViewModel();
        setOnClickListeners();
        setParameters();
        setRv();
    }

    /**
     * When editing is off, the failure-code row stays enabled only if the work order carries two
     * or more codes. onClick then opens the dialog with editing disabled. This branch needs
     * workOrder to be non-null.
     */
    private void setEditEnabled() {
        if (editable) {
            layoutFailureCode.setEnabled(editable);
            tvFailure.setEnabled(editable);
        } else {
            layoutFailureCode.setEnabled(workOrder.getFailureCodes() != null && workOrder.getFailureCodes().size() > 1);
            tvFailure.setEnabled(workOrder.getFailureCodes() != null && workOrder.getFailureCodes().size() > 1);
        }

        adapterTasks.setEditable(editable);
        if (editable) {
            // The add-item button is shown only when the selected task exists and has a checklist
            // list, because onNameAdded inserts into that list.
            if (thisServiceTasks.size() > selectedServiceTaskPosition
                    && thisServiceTasks.get(selectedServiceTaskPosition).getServiceTaskCheckLists() != null) {
                tvNew.setVisibility(View.VISIBLE);
            } else {
                tvNew.setVisibility(View.GONE);
            }
            tvAddEdit.setVisibility(View.VISIBLE);
        } else {
            tvNew.setVisibility(View.GONE);
            tvAddEdit.setVisibility(View.GONE);
        }

    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(VmShowWoTask.class);

        // The observer is bound to the view's lifecycle. The response is checked twice: first the
        // transport code, then the status in the body.
        viewModel.getResponseGetInstructions().observe(getViewLifecycleOwner(), response -> {
            if (Helper.isResponseSuccessful(response.getResponseCode())) {
                ResponseTaskAttachment responseData = (ResponseTaskAttachment) response.getResponse();
                if (Helper.isResponseSuccessful(responseData.getStatus())) {
                    List attachmentsTaskInstructions = responseData.getData();

                    if (attachmentsTaskInstructions.size() > 0) {
                        // The raw attachment list and the argument 1 are passed to the attachments
                        // sheet as they are.
                        BtmDlgAttachments.newInstance(1, attachmentsTaskInstructions)
                                .show(getChildFragmentManager(), "INSTRUCTIONS");
                    } else {
                        String message = context.getString(R.string.no_instruction_found);
                        Utils.showToast(context, message);
                    }

                } else
                    Utils.showToast(context, context.getResources().getString(R.string.server_error));
            } else {
                Utils.showToast(context, context.getResources().getString(R.string.server_error));
            }

            // The loading dialog is dismissed on every outcome, success or error, since the
            // observer is what ends the wait.
            if (dlgLoading != null && dlgLoading.isShowing())
                dlgLoading.dismiss();
        });
    }


    /**
     * Builds a new non-cancelable dialog on each call and replaces the old reference. The user
     * waits until the instructions observer dismisses it.
     */
    private void showDlgLoading() {
        dlgLoading = new CustomAlertDialog(context, 5);
        dlgLoading.setTitleText(getString(R.string.connecting_to_server));
        dlgLoading.setContentText(getString(R.string.please_wait));
        dlgLoading.setCancelable(false);
        if (!dlgLoading.isShowing())
            dlgLoading.show();
    }

    private void setRv() {
        // When there is no task at the selected position, an empty list is used so that the
        // adapter always exists after this method runs.
        if (thisServiceTasks != null && thisServiceTasks.size() > selectedServiceTaskPosition) {
            adapterTasks = new AdapterRvServiceTask(thisServiceTasks.get(selectedServiceTaskPosition).
                    getServiceTaskCheckLists(), this);
        } else
            adapterTasks = new AdapterRvServiceTask(new ArrayList<>(), this);

        rv.setAdapter(adapterTasks);

    }


    private void initViews(View view) {
        tvFailure = view.findViewById(R.id.tvFailureCode);
        tvTask = view.findViewById(R.id.tvTask);
        tvInstructions = view.findViewById(R.id.tvInstructions);
        tvAddEdit = view.findViewById(R.id.tvAddEdit);
        tvNew = view.findViewById(R.id.tvNew);
        tvTaskEstimatedTime = view.findViewById(R.id.taskEstimatedTime);
        layoutTaskEstimatedTime = view.findViewById(R.id.layoutTaskEstimatedTime);
        layoutFailureCode = view.findViewById(R.id.layoutFailureCodes);
        layoutTask = view.findViewById(R.id.layoutTask);
        rv = view.findViewById(R.id.rv);
    }

    private void setOnClickListeners() {
        tvInstructions.setOnClickListener(this);
        tvAddEdit.setOnClickListener(this);
        tvNew.setOnClickListener(this);
        layoutFailureCode.setOnClickListener(this);
        layoutTask.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvInstructions:
                // With no tasks there is no row id to request, so the method stops with a toast.
                if (thisServiceTasks.size() == 0) {
                    String message = context.getString(R.string.no_task_selected);
                    Utils.showToast(context, message);
                    return;
                }
                showDlgLoading();
                // Instructions are fetched for the currently selected task only.
                RequestGetInstructions request = new RequestGetInstructions(thisServiceTasks.get(selectedServiceTaskPosition).getRowId());

                viewModel.repoGetInstructions(request, context);
                break;
            case R.id.tvAddEdit:
                Helper.logDebug("FrgShowWorkOrderTasks", "all tasks are " + allServiceTasks.toString());
                Helper.logDebug("FrgShowWorkOrderTasks", "this tasks are " + thisServiceTasks.toString());
                // onSaved replaces the whole task list and resets the selection to the first task,
                // because the old position may not exist in the new list.
                BtmDlgAssignTask.newInstance(allServiceTasks, thisServiceTasks, new BtmDlgAssignTask.TaskAssignedListener() {
                    @Override
                    public void onSaved(List<ServiceTask> ServiceTasks) {
                        thisServiceTasks = ServiceTasks;
                        selectedServiceTaskPosition = 0;
                        setServiceTask();
                    }
                }).show(getChildFragmentManager(), "ASSIGN_TASK");

                break;
            case R.id.tvNew:
                DlgNameNew dlgNameNew = DlgNameNew.newInstance(context.getString(R.string.new_task), new DlgNameNew.OnTaskAddedListener() {
                    @Override
                    public void onNameAdded(String name) {
                        // A name already present in the selected task's checklist is rejected with
                        // a toast. Otherwise the new item is given to the adapter and also
                        // inserted at index 0 of the task's own list, so that saving sees it.
                        if (!DataHelper.hasCurrentCheckListThisName(thisServiceTasks.get(selectedServiceTaskPosition).getServiceTaskCheckLists(), name)) {
                            ServiceTaskCheckList serviceTaskCheckList = new ServiceTaskCheckList();
                            serviceTaskCheckList.setCheckListName(name);
                            adapterTasks.add(serviceTaskCheckList);
                            thisServiceTasks.get(selectedServiceTaskPosition).getServiceTaskCheckLists().add(0, serviceTaskCheckList);
                        } else
                            Utils.showToast(context, String.format(Locale.US, "%s already exists", name));
                    }
                });

                dlgNameNew.show(getChildFragmentManager(), "ADD_TASK");
                break;
            case R.id.layoutTask:
                // With 0 tasks or 1 task there is nothing to switch to. With, for example, 3 tasks
                // the picker opens with selectedServiceTaskRowId preselected.
                if (thisServiceTasks.size() == 0) {
                    String message = getString(R.string.no_task_found);
                    Utils.showToast(context, message);
                }
                else if (thisServiceTasks.size() == 1) {
                    String message = getString(R.string.there_is_no_more_task_to_select);
                    Utils.showToast(context, message);
                }
                else
                    BtmDlgSelect.newInstance(context.getResources().getString(R.string.tasks)
                            , selectedServiceTaskRowId, REQUEST_CODE_TASK
                            , DataHelper.serviceTasksToSimpleItems(thisServiceTasks), this)
                            .show(getChildFragmentManager(), "TASKS");
                break;

            case R.id.layoutFailureCodes:
                // The dialog receives the full failure-code list. onSave replaces allFailureCodes
                // with the returned items and then rebuilds the summary from the selected ones.
                // selectedTaskRow is not used.
                BtmDlgMultiSelect dlgFailureCodes = BtmDlgMultiSelect.newInstance(context.getResources().getString(R.string.failure_codes)
                        , REQUEST_CODE_FAILURE_CODE, allFailureCodes, new BtmDlgMultiSelect.OnItemSelectedListener() {
                            @Override
                            public void onSave(List<SelectableItem> items, int selectedTaskRow) {
                                allFailureCodes = items;
                                List<SelectableItem> selectedItems = DataHelper.getSelectedItems(allFailureCodes);
                                setTvFailureBySelectableItems(selectedItems);
                            }
                        });
                dlgFailureCodes.setEditDisabled(!editable);
                dlgFailureCodes.show(getChildFragmentManager(), "FAILURE_CODES");
                break;
        }
    }

    /**
     * The summary follows the count. With 0 it shows the "select" prompt, with 1 the item's name,
     * and with 3 it reads "3 Failure Codes Selected".
     */
    private void setTvFailureBySelectableItems(List<SelectableItem> selectableItems) {
        if (selectableItems.size() == 0)
            tvFailure.setText(getString(R.string.select));
        else if (selectableItems.size() == 1) {
            tvFailure.setText(selectableItems.get(0).getName());
        } else {
            tvFailure.setText(String.format(Locale.US, "%d Failure Codes Selected", selectableItems.size()));
        }
    }

    private void setTvFailure() {
        // Returns without touching the text when there is no work order or its code list is null.
        if (workOrder == null || workOrder.getFailureCodes() == null)
            return;
        if (workOrder.getFailureCodes().size() == 0)
            tvFailure.setText(getString(R.string.select));
        else if (workOrder.getFailureCodes().size() == 1) {
            tvFailure.setText(workOrder.getFailureCodes().get(0).getName());
        } else {
            tvFailure.setText(String.format(Locale.US, "%d Failure Codes Selected", workOrder.getFailureCodes().size()));
        }
    }

    @Override
    public void onItemSelect(SimpleItem item, int requestCode) {
        // The position is looked up by row id, so it points into thisServiceTasks even though the
        // picker lists simple items.
        selectedServiceTaskRowId = item.getId();
        selectedServiceTaskPosition = DataHelper.getServiceTaskSelectedPositionByTaskRowId(thisServiceTasks,item.getId());
        setServiceTask();
    }

    @Override
    public void onCheckedChanged(boolean isChecked, int position) {
        // position is treated as an index into the selected task's checklist, and out-of-range
        // values are skipped. The finished flag is written straight into thisServiceTasks, where
        // areAllRequiredTasksDone and getRequestData read it.
        if (thisServiceTasks.size() > selectedServiceTaskPosition)
            if (thisServiceTasks.get(selectedServiceTaskPosition).getServiceTaskCheckLists().size() > position)
                thisServiceTasks.get(selectedServiceTaskPosition).getServiceTaskCheckLists().get(position).setFinished(isChecked);
    }

    private void setParameters() {

        // Marking selection needs allFailureCodes already set. If setAllFailureCodes runs after
        // setWorkOrder, the work order's codes stay unmarked until setParameters runs again.
        setServiceTask();
        setTvFailure();
        setSelectedFailureCodesToAllFailureCodes();
    }

    // Marks the work order's failure codes as selected in the full list
    private void setSelectedFailureCodesToAllFailureCodes() {
        if (workOrder == null || allFailureCodes == null || workOrder.getFailureCodes() == null)
            return;
        List<FailureCode> failureCodes = workOrder.getFailureCodes();

        // Matches SelectableItem ids against FailureCode row ids. For example, codes {4, 9}
        // against items {1, 4, 7} select only item 4, and 9 is ignored. This method only ever sets
        // flags, never clears them, so earlier picks persist.
        for (int i = 0; i < failureCodes.size(); i++) {
            for (int j = 0; j < allFailureCodes.size(); j++) {
                FailureCode current = failureCodes.get(i);

                SelectableItem item = allFailureCodes.get(j);

                if (item.getId() == current.getRowId())
                    allFailureCodes.get(j).setSelected(true);
            }
        }
    }

    private void setServiceTask() {

        // When the position is out of range or the task has no checklist, the method shows the
        // no-task text, hides the estimated time and the add button, and empties the adapter.
        if (thisServiceTasks == null
                || thisServiceTasks.size() <= selectedServiceTaskPosition
                || thisServiceTasks.get(selectedServiceTaskPosition).getServiceTaskCheckLists() == null) {
            tvTask.setText(context.getString(R.string.no_maintenance_task_found));
            setEstimatedTime();
            tvNew.setVisibility(View.GONE);
            if (adapterTasks != null)
                adapterTasks.clear();
            return;
        }

        tvTask.setText(thisServiceTasks.get(selectedServiceTaskPosition).getServiceTaskName());
        // The adapter is switched to the selected task's checklist, and the add button follows the
        // editable flag.
        adapterTasks.setData(thisServiceTasks.get(selectedServiceTaskPosition).getServiceTaskCheckLists());

        setEstimatedTime();
        if (editable)
            tvNew.setVisibility(View.VISIBLE);
        else
            tvNew.setVisibility(View.GONE);
    }

    private void setEstimatedTime() {
        // The time row is hidden when the estimated hours are null or empty. Otherwise
        // Helper.formatDuration turns them into display text.
        if (thisServiceTasks == null
                || thisServiceTasks.size() <= selectedServiceTaskPosition
                || Helper.isNullOrEmpty(thisServiceTasks.get(selectedServiceTaskPosition).getEstimatedHours()))
            layoutTaskEstimatedTime.setVisibility(View.GONE);
         else {
            String time = Helper.formatDuration(thisServiceTasks.get(selectedServiceTaskPosition).getEstimatedHours());
            tvTaskEstimatedTime.setText(time);
            layoutTaskEstimatedTime.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the given request in place and returns it. Failure codes come from the selected flags
     * in allFailureCodes. Task histories are built from thisServiceTasks, assetService and the
     * work order's row id, so workOrder must be set before this is called.
     */
    public RequestSaveWorkOrder getRequestData(RequestSaveWorkOrder request) {
        request.setFailureCodeRowIds(DataHelper.getFailureCodesSelectedIds(allFailureCodes));

        request.setServiceElementTaskHistories(DataHelper.getRequestTasksHistory(
                thisServiceTasks
                , assetService
                , workOrder.getRowId()));
        request.setTaskRowIds(DataHelper.getTaskIds(thisServiceTasks));
        return request;
    }

    public boolean areAllRequiredTasksDone() {
        // Scans every assigned task, not only the selected one, and stops at the first required
        // item that is not finished. Tasks with a null checklist are skipped, and an empty task
        // list yields true.
        for (int i = 0; i < thisServiceTasks.size(); i++) {
            List<ServiceTaskCheckList> list = thisServiceTasks.get(i).getServiceTaskCheckLists();
            if (list != null)
                for (int j = 0; j < list.size(); j++)
                    if (list.get(j).isRequired() && !list.get(j).isFinished())
                        return false;
        }

        return true;
    }

    public void setThisServiceTasks(List<ServiceTask> thisServiceTasks) {
        // Refreshes the task name, the checklist and the failure-code state for the new list.
        this.thisServiceTasks = thisServiceTasks;
        setParameters();
    }

    public void setAllServiceTasks(List<ServiceTask> allServiceTasks) {
        this.allServiceTasks = allServiceTasks;
    }

    public void setWorkOrder(WorkOrder workOrder) {
        this.workOrder = workOrder;
        setParameters();
    }

    public int getTaskRowId() {
        // Returns 0 when no task exists at the selected position.
        if (thisServiceTasks == null
                || thisServiceTasks.size() <= selectedServiceTaskPosition)
            return 0;
        return thisServiceTasks.get(selectedServiceTaskPosition).getRowId();
    }

    public void setEditable(boolean editable) {
        // setEditEnabled touches adapterTasks and the row views, so this setter needs
        // onViewCreated to have run already.
        this.editable = editable;
        setEditEnabled();
    }

    public void setAssetService(AssetService assetService) {
        this.assetService = assetService;
    }

    /**
     * The list is only stored here. Marking the work order's codes as selected happens in
     * setParameters.
     */
    public void setAllFailureCodes(List<SelectableItem> allFailureCodes) {
        this.allFailureCodes = allFailureCodes;
    }

}
