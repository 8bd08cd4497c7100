/*
 * Shows a maintenance dashboard of work-order counts and opens filtered work-order screens when a
 * count tile is tapped. When the view is created, the fragment registers three observers on an
 * activity-scoped VmMaintenance and then starts a chained load. The service-elements result
 * triggers the categories request, and the categories result triggers the count request. Each
 * count result fills the tile labels, and only the count observer closes the loading dialog on
 * success. Swipe-to-refresh and callbacks from child work-order fragments re-request only the
 * counts. Elements and categories stay cached in fields and are handed to every child screen that
 * is opened.
 */
package com.valtarex.assettracking.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtarex.activity.ActivityMaintenance;
import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.helper.Helper;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.ServiceElement;
import com.valtarex.models.WoCategory;
import com.valtarex.models.request.RequestWorkOrderLiteCount;
import com.valtarex.models.response.ResponseServiceElements;
import com.valtarex.models.response.ResponseWoCategories;
import com.valtarex.models.response.ResponseWoLiteCount;
import com.valtarex.models.response.ResponseWoLiteCountData;
import com.valtarex.viewmodel.VmMaintenance;

import java.util.List;
import java.util.Locale;

public class FrgMaintenance extends Fragment implements View.OnClickListener, FrgShowWorkOrder.OnWoDataChangedListener, FrgWorkOrders.OnRefreshListener {

    /**
     * Public handle to the most recently opened new-work-order screen; each tap on the
     * new-work-order tile replaces it with a fresh instance.
     */
    public FrgNewWorkOrder frgNewWorkOrder;
    private LinearLayout layoutAllWo, layoutNewWo, layoutCompleted, layoutNotStarted, layoutDueToday, layoutPastDue, layoutHighPriority, layoutInProgress, layoutTotalMine;
    private TextView tvAllWo, tvCompleted, tvNotStarted, tvDueToday, tvPastDue, tvHighPriority, tvInProgress, tvTotalMine, tvHello;
    private VmMaintenance viewModel;
    private Context context;
    private DatabaseHelper dbHelper;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Latest count payload; it stays null until the first successful count response and is
     * replaced by each later one, including those after a refresh.
     */
    private ResponseWoLiteCountData data;
    /**
     * Loaded by the first step of the chain and passed by reference to every child screen opened
     * from this dashboard.
     */
    private List<ServiceElement> serviceElements;
    /**
     * Loaded by the second step of the chain; like serviceElements, it is null until that step
     * succeeds.
     */
    private List<WoCategory> woCategories;
    private CustomAlertDialog dlgLoading;

    public FrgMaintenance() {
    }

    public static FrgMaintenance newInstance() {
        return new FrgMaintenance();
    }

    /**
     * The attached context is kept for resources, toasts and the ActivityMaintenance casts, so the
     * host activity must be an ActivityMaintenance or those casts throw ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frg_maintenance, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        setPrerequisite();
        initViewModel();
        initSwipeRefresh();
        setOnClickListeners();
        showDlgLoading();
        // Starts the load chain. Categories and counts are requested only from inside the
        // observers, after the previous step succeeds.
        viewModel.repoServiceElements(context);
    }

    private void initViews(View view) {
        tvHello = view.findViewById(R.id.tvHello);
        tvAllWo = view.findViewById(R.id.tvAllWo);
        tvCompleted = view.findViewById(R.id.tvCompleted);
        tvNotStarted = view.findViewById(R.id.tvNotStarted);
        tvDueToday = view.findViewById(R.id.tvDueToday);
        tvPastDue = view.findViewById(R.id.tvPastDue);
        tvHighPriority = view.findViewById(R.id.tvHighPriority);
        tvInProgress = view.findViewById(R.id.tvInProgress);
        layoutAllWo = view.findViewById(R.id.layoutAllWo);
        layoutNewWo = view.findViewById(R.id.layoutNewWo);
        tvTotalMine = view.findViewById(R.id.tvTotalMine);
        layoutCompleted = view.findViewById(R.id.layoutCompleted);
        layoutNotStarted = view.findViewById(R.id.layoutNotStarted);
        layoutDueToday = view.findViewById(R.id.layoutDueToday);
        layoutPastDue = view.findViewById(R.id.layoutPastDue);
        layoutHighPriority = view.findViewById(R.id.layoutHighPriority);
        layoutInProgress = view.findViewById(R.id.layoutInProgress);
        layoutTotalMine = view.findViewById(R.id.layoutTotalMine);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
    }

    private void setPrerequisite() {
        dbHelper = DatabaseHelper.getInstance(context);
    }

    /**
     * Pull-to-refresh reloads only the counts, not elements or categories; the spinner is stopped
     * by the count observer on both success and failure.
     */
    private void initSwipeRefresh() {
        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(context, R.color.colorPrimary), ContextCompat.getColor(context, R.color.colorSecondary));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.repoGetWoLiteCount(new RequestWorkOrderLiteCount(Helper.getTimezoneName()), context);
            }
        });
    }

    // Loading chain: service elements -> work order categories -> work order counts
    private void initViewModel() {
        // The ViewModel is scoped to the activity, so its repositories and results are shared with
        // anything else that gets VmMaintenance from the same activity. Observers are bound to the
        // view lifecycle, so they stop when this view is destroyed.
        viewModel = ViewModelProviders.of(requireActivity()).get(VmMaintenance.class);
        viewModel.getResponseGetWoCount().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                // The transport code and the body's own status are checked separately, and a
                // failure at either level leaves the screen. For example, a 200 response whose
                // status field is not successful still shows the toast and calls onBackPressed.
                if (Helper.isResponseSuccessful(apiResponse.getResponseCode())) {
                    ResponseWoLiteCount response = (ResponseWoLiteCount) apiResponse.getResponse();
                    if (Helper.isResponseSuccessful(response.getStatus())) {
                        // Labels are refreshed only on success, so a failed refresh never leaves
                        // half-updated tiles.
                        data = response.getData();
                        setWoCountParameters();
                    } else {
                        Utils.showToast(context, getResources().getString(R.string.failed_loading_maintenance));
                        ((ActivityMaintenance) context).onBackPressed();
                    }
                } else {
                    Utils.showToast(context, getResources().getString(R.string.failed_loading_maintenance));
                    ((ActivityMaintenance) context).onBackPressed();
                }
                // Runs on every outcome, so neither a refresh spinner nor the initial dialog can
                // stay on screen after the last step of the chain.
                if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
                if (dlgLoading != null && dlgLoading.isShowing()) {
                    dlgLoading.dismiss();
                }
            }
        });
        viewModel.getResponseGetWoCategories().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                if (Helper.isResponseSuccessful(apiResponse.getResponseCode())) {
                    ResponseWoCategories response = (ResponseWoCategories) apiResponse.getResponse();
                    if (Helper.isResponseSuccessful(response.getStatus())) {
                        woCategories = response.getCategories();
                        // On success the dialog is deliberately left open, because the count step
                        // that follows is the one that dismisses it.
                        viewModel.repoGetWoLiteCount(new RequestWorkOrderLiteCount(Helper.getTimezoneName()), context);
                    } else {
                        // On failure the chain stops here, so the dialog has to be dismissed
                        // before leaving; otherwise the non-cancelable dialog would outlive the
                        // screen.
                        if (dlgLoading != null && dlgLoading.isShowing()) {
                            dlgLoading.dismiss();
                        }
                        Utils.showToast(context, getResources().getString(R.string.failed_loading_maintenance));
                        ((ActivityMaintenance) context).onBackPressed();
                    }
                } else {
                    if (dlgLoading != null && dlgLoading.isShowing()) {
                        dlgLoading.dismiss();
                    }
                    Utils.showToast(context, getResources().getString(R.string.failed_loading_maintenance));
                    ((ActivityMaintenance) context).onBackPressed();
                }
            }
        });
        viewModel.getResponseServiceElements().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                if (Helper.isResponseSuccessful(apiResponse.getResponseCode())) {
                    ResponseServiceElements response = (ResponseServiceElements) apiResponse.getResponse();
                    if (Helper.isResponseSuccessful(response.getStatus())) {
                        serviceElements = response.getElements();
                        // Categories are requested only after elements succeed, so both lists are
                        // non-null by the time the counts arrive on the success path.
                        viewModel.repoGetWoCategories(context);
                    } else {
                        if (dlgLoading != null && dlgLoading.isShowing()) {
                            dlgLoading.dismiss();
                        }
                        Utils.showToast(context, getResources().getString(R.string.failed_loading_maintenance));
                        ((ActivityMaintenance) context).onBackPressed();
                    }
                } else {
                    if (dlgLoading != null && dlgLoading.isShowing()) {
                        dlgLoading.dismiss();
                    }
                    Utils.showToast(context, getResources().getString(R.string.failed_loading_maintenance));
                    ((ActivityMaintenance) context).onBackPressed();
                }
            }
        });
    }

    private void setOnClickListeners() {
        layoutNewWo.setOnClickListener(this);
        layoutAllWo.setOnClickListener(this);
        layoutCompleted.setOnClickListener(this);
        layoutNotStarted.setOnClickListener(this);
        layoutDueToday.setOnClickListener(this);
        layoutPastDue.setOnClickListener(this);
        layoutHighPriority.setOnClickListener(this);
        layoutInProgress.setOnClickListener(this);
        layoutTotalMine.setOnClickListener(this);
    }

    /**
     * Reads every label from the current data and the stored user name, and is called only after
     * data has been assigned. For example, a mine count of 3 becomes "You have a total of" and "3
     * work orders" on two lines, because of the embedded newline.
     */
    private void setWoCountParameters() {
        tvHello.setText(String.format(Locale.US, "Hello %s", dbHelper.getValue(DatabaseHelper.SettingKey.UserFulName)));
        // Locale.US keeps the digits in the "%d" output Western regardless of the device locale. A
        // total of 12 is shown as the all_wos text followed by " (12)".
        tvAllWo.setText(String.format(Locale.US, "%s (%d)", getResources().getString(R.string.all_wos), data.getTotalCount()));
        tvTotalMine.setText(String.format(Locale.US, "You have a total of\n%d work orders", data.getTotalMineCount()));
        tvNotStarted.setText(String.valueOf(data.getNotStartCount()));
        tvDueToday.setText(String.valueOf(data.getDueDateCount()));
        tvPastDue.setText(String.valueOf(data.getPastDueCount()));
        tvHighPriority.setText(String.valueOf(data.getHighPriorityCount()));
        tvInProgress.setText(String.valueOf(data.getInProcessCount()));
        tvCompleted.setText(String.valueOf(data.getCompletedCount()));
    }

    /**
     * A new dialog object is created on each call. It is made non-cancelable, so only code can
     * dismiss it, which the observers do on completion or failure.
     */
    private void showDlgLoading() {
        dlgLoading = new CustomAlertDialog(context, 5);
        dlgLoading.setTitleText(getString(R.string.connecting_to_server));
        dlgLoading.setContentText(getString(R.string.please_wait));
        dlgLoading.setCancelable(false);
        if (!dlgLoading.isShowing()) {
            dlgLoading.show();
        }
    }

    @Override
    public void onClick(View v) {
        String resTitle = context.getResources().getString(R.string.work_orders);
        String help = "https://help.example/wiki_workforce/mediawiki-1.34.1/index.php/Maintenance_mobile#How_to_Process_the_Work_order_using_the_Mobile_Device.3F";
        // One list fragment is created per click and used only by the tile branches that pass
        // their count check.
        FrgWorkOrders frg = FrgWorkOrders.newInstance();
        switch (v.getId()) {
            case R.id.layoutNewWo:
                frgNewWorkOrder = FrgNewWorkOrder.newInstance();
                // The new-work-order screen receives the cached elements and categories, so it
                // depends on the load chain having filled them.
                frgNewWorkOrder.setElements(serviceElements);
                frgNewWorkOrder.setCategories(woCategories);
                ((ActivityMaintenance) context).setFragment(frgNewWorkOrder, context.getString(R.string.new_work_order_), "https://help.example/wiki_workforce/mediawiki-1.34.1/index.php/Maintenance_mobile#How_to_Create_a_New_Work_Order_from_Mobile.3F");
                break;
            case R.id.layoutAllWo:
                if (data.getTotalCount() > 0) {
                    ((ActivityMaintenance) context).setFragment(frg, resTitle, help);
                    frg.setGroupType(null);
                    frg.setCategories(woCategories);
                    frg.setElements(serviceElements);
                    // This fragment registers itself for both status-change and refresh callbacks,
                    // so any change made in the list screen comes back here as a count reload.
                    frg.setStatusChangedListener(this);
                    frg.setRefreshListener(this);
                } else {
                    showToastNoWoAvailable();
                }
                break;
            case R.id.layoutNotStarted:
                if (data.getNotStartCount() > 0) {
                    ((ActivityMaintenance) context).setFragment(frg, resTitle, help);
                    frg.setGroupType(1);
                    frg.setCategories(woCategories);
                    frg.setElements(serviceElements);
                    frg.setStatusChangedListener(this);
                    frg.setRefreshListener(this);
                } else {
                    showToastNoWoAvailable(context.getResources().getString(R.string.not_started));
                }
                break;
            case R.id.layoutInProgress:
                if (data.getInProcessCount() > 0) {
                    ((ActivityMaintenance) context).setFragment(frg, resTitle, help);
                    frg.setGroupType(2);
                    frg.setCategories(woCategories);
                    frg.setElements(serviceElements);
                    frg.setStatusChangedListener(this);
                    frg.setRefreshListener(this);
                } else {
                    showToastNoWoAvailable(context.getResources().getString(R.string.in_progress));
                }
                break;
            case R.id.layoutCompleted:
                if (data.getCompletedCount() > 0) {
                    ((ActivityMaintenance) context).setFragment(frg, resTitle, help);
                    frg.setGroupType(3);
                    frg.setCategories(woCategories);
                    frg.setElements(serviceElements);
                    frg.setStatusChangedListener(this);
                    frg.setRefreshListener(this);
                } else {
                    showToastNoWoAvailable(context.getResources().getString(R.string.completed));
                }
                break;
            case R.id.layoutHighPriority:
                if (data.getHighPriorityCount() > 0) {
                    ((ActivityMaintenance) context).setFragment(frg, resTitle, help);
                    frg.setGroupType(4);
                    frg.setCategories(woCategories);
                    frg.setElements(serviceElements);
                    frg.setStatusChangedListener(this);
                    frg.setRefreshListener(this);
                } else {
                    showToastNoWoAvailable(context.getResources().getString(R.string.high_priority));
                }
                break;
            case R.id.layoutDueToday:
                if (data.getDueDateCount() > 0) {
                    ((ActivityMaintenance) context).setFragment(frg, resTitle, help);
                    frg.setGroupType(5);
                    frg.setCategories(woCategories);
                    frg.setElements(serviceElements);
                    frg.setStatusChangedListener(this);
                    frg.setRefreshListener(this);
                } else {
                    showToastNoWoAvailable(context.getResources().getString(R.string.due_today));
                }
                break;
            case R.id.layoutPastDue:
                if (data.getPastDueCount() > 0) {
                    ((ActivityMaintenance) context).setFragment(frg, resTitle, help);
                    frg.setGroupType(6);
                    frg.setCategories(woCategories);
                    frg.setElements(serviceElements);
                    frg.setStatusChangedListener(this);
                    frg.setRefreshListener(this);
                } else {
                    showToastNoWoAvailable(context.getResources().getString(R.string.past_due));
                }
                break;
            case R.id.layoutTotalMine:
                if (data.getTotalMineCount() > 0) {
                    ((ActivityMaintenance) context).setFragment(frg, resTitle, help);
                    frg.setGroupType(0);
                    frg.setCategories(woCategories);
                    frg.setElements(serviceElements);
                    frg.setStatusChangedListener(this);
                    frg.setRefreshListener(this);
                } else {
                    showToastNoWoAvailable(context.getResources().getString(R.string.mine));
                }
                break;
        }
    }

    /**
     * The category label is inserted into the sentence, so a not-started tile with zero items
     * reads "There is not any" followed by the not_started string and "work order".
     */
    private void showToastNoWoAvailable(String woCategory) {
        Utils.showToast(context, String.format(Locale.US, "There is not any %s work order", woCategory));
    }

    /**
     * Variant used by the all-work-orders tile, which has no category word to insert.
     */
    private void showToastNoWoAvailable() {
        Utils.showToast(context, "There is not any work order");
    }

    @Override
    public void onWoDataChanged() {
        viewModel.repoGetWoLiteCount(new RequestWorkOrderLiteCount(Helper.getTimezoneName()), context);
    }

    @Override
    public void onRefresh() {
        viewModel.repoGetWoLiteCount(new RequestWorkOrderLiteCount(Helper.getTimezoneName()), context);
    }
}
