/*
 * Collects where a check-out goes: to a user or a customer, permanent or temporary, plus the
 * reason, custodian, location, GL account, customer, site, project, due date and a print flag. The
 * working RequestCheckOut is read from SharedPref when the view is created and written back after
 * each edit, so a re-created fragment rebuilds its form from the stored values. The view model
 * supplies reference lists (reasons, vendors, GL accounts, users, locations, sites). When the main
 * load succeeds the stored request is rendered; when it fails, a toast is shown and the screen
 * backs out. Pickers are dialogs whose picks come back through onItemSelect, keyed by request
 * code, or through per-dialog callbacks. Next validates the request and then calls the hosting
 * ActivityCheckOut's setFrgCheckoutScan.
 */
package com.valtarex.assettracking.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.valtarex.activity.ActivityCheckOut;
import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.assettracking.databinding.FrgCheckoutToBinding;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.db.SharedPref;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.Project;
import com.valtarex.models.SimpleItem;
import com.valtarex.models.Site;
import com.valtarex.models.TreeItem;
import com.valtarex.models.User;
import com.valtarex.models.response.SitesResponse;
import com.valtarex.sync.CheckOutLoadDataResponse;
import com.valtarex.sync.CheckOutReason;
import com.valtarex.sync.CheckOutToProjectDetails;
import com.valtarex.sync.GLAccount;
import com.valtarex.sync.RepairVendor;
import com.valtarex.sync.RequestCheckOut;
import com.valtarex.viewmodel.VmCheckoutTo;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the click listener for every tappable view in the form and as the selection listener for
 * each BtmDlgSelect it opens.
 */
public class FrgCheckoutTo extends Fragment implements View.OnClickListener, BtmDlgSelect.OnItemSelectedListener {

    /**
     * Inflated in onCreateView; every view access goes through it, so view-touching methods must
     * run after that point.
     */
    private FrgCheckoutToBinding binding;
    /**
     * Taken from the load response's canCheckOutToProject flag.
     */
    private boolean projectAllowed;
    /**
     * Saved in onAttach and later cast to AppCompatActivity and ActivityCheckOut, so Next and the
     * failure path expect that host activity.
     */
    private Context context;
    private VmCheckoutTo viewModel;
    private DatabaseHelper dbHelper;
    /**
     * These reference lists stay null until their observer or setter supplies them; setParameters
     * and the pickers read them.
     */
    private List<CheckOutReason> checkOutReasons;
    private List<TreeItem> locations;
    private List<Site> sites;
    private List<GLAccount> glAccounts;
    private List<User> users;
    private List<RepairVendor> vendors;
    /**
     * Scope for the project picker: restored from the stored request or set by the site picker,
     * and tvProject refuses to open without it.
     */
    private Site selectedSite;
    /**
     * Holds only the most recently built loading dialog, because a new one is created on every
     * show call.
     */
    private CustomAlertDialog dlgLoading;
    /**
     * Working copy of the check-out criteria; each edit is mirrored to SharedPref through
     * updateRequest.
     */
    private RequestCheckOut request;

    /**
     * Takes no arguments; all state comes from SharedPref and the view model.
     */
    public static FrgCheckoutTo newInstance() {
        return new FrgCheckoutTo();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored here so that onViewCreated can use it for SharedPref, DatabaseHelper and dialogs.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The parent is not attached here because the fragment manager adds the returned root view
        // itself.
        binding = FrgCheckoutToBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The observers are registered before the loads below are started. LiveData delivers only
        // once the view lifecycle is started, which is after this method returns, so request and
        // dbHelper are in place when the load observer calls setParameters.
        initViewModel();
        initRequest();
        setPrerequisites();
        setOnClickListeners();
        setCheckedChangeListener();

        // The loading dialog is shown before the requests start and is dismissed by whichever
        // observer handles a response.
        showDlgLoading(true);
        viewModel.repoLoadCheckOutData(context);
        viewModel.repoLocations(context);
    }

    private void setCheckedChangeListener() {

        // The listener also fires when setParameters or clearInput change the state through
        // setChecked, so those calls persist the flag too.
        binding.checkBoxPrint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                request.setPrintReceipt(isChecked);
                updateRequest();
            }
        });
    }

    /**
     * Rebuilds the form from the stored request. It must run after the lists arrive, because the
     * reason, location, GL account, custodian and customer labels are looked up by row id in them.
     * The tab is restored with changeElements false, so it is applied even when it equals the
     * stored value.
     */
    private void setParameters() {

        if (request != null) {
            setTab(request.getCheckOutBy(), false);
            setCheckOutType(request.getCustodianType());

            binding.checkBoxPrint.setChecked(request.isPrintReceipt());
            // An empty stored value shows the R.string.select placeholder, as do the site and
            // project labels below.
            binding.tvDueDate.setText(!Helper.isNullOrEmpty(request.getDueDate()) ? Utils.parseDateIsoWithTime(dbHelper, request.getDueDate()) : getString(R.string.select));
            binding.tvSite.setText(!Helper.isNullOrEmpty(request.getCheckOutToProjectDetails().getCheckOutToSiteName()) ? request.getCheckOutToProjectDetails().getCheckOutToSiteName() : getString(R.string.select));
            binding.tvProject.setText(!Helper.isNullOrEmpty(request.getCheckOutToProjectDetails().getProjectName()) ? request.getCheckOutToProjectDetails().getProjectName() : getString(R.string.select));
            binding.tvCheckoutReason.setText(DataHelper.getCheckOutReasonNameByRowId(request.getReasonRowId(), checkOutReasons, context));
            binding.tvToLocation.setText(DataHelper.getLocationNameByRowId(request.getLocationRowId(), locations, context));
            // The GL account row id is stored as a string; an empty value becomes 0 before the
            // lookup.
            binding.tvGlAccountCode.setText(DataHelper.getGlAccountNameById(glAccounts, !Helper.isNullOrEmpty(request.getGLAccountRowId()) ? Integer.parseInt(request.getGLAccountRowId()) : 0, context));
            binding.tvCustodian.setText(DataHelper.getUserNameByRowId(users, request.getCheckInPerson(), context));
            binding.tvCustomer.setText(DataHelper.getVendorNameByRowId(vendors, request.getVendorRowId(), context));
        }
    }

    /**
     * selectedSite is rebuilt only when both the site id and the site name were stored, so the
     * project picker works again after re-creation.
     */
    private void initRequest() {
        request = SharedPref.getRequestCheckOutCriteria(context);

        if (request.getCheckOutToProjectDetails() != null) {
            // The stored site id is a string and is parsed to an int for the Site model.
            if (!Helper.isNullOrEmpty(request.getCheckOutToProjectDetails().getCheckOutToSiteId()) && !Helper.isNullOrEmpty(request.getCheckOutToProjectDetails().getCheckOutToSiteName()))
                selectedSite = new Site(Integer.parseInt(request.getCheckOutToProjectDetails().getCheckOutToSiteId()), request.getCheckOutToProjectDetails().getCheckOutToSiteName());
        }
    }

    private void setPrerequisites() {
        dbHelper = DatabaseHelper.getInstance(context);
    }

    private void initViewModel() {
        // Scoped to this fragment, so the view model outlives configuration changes. The observers
        // use the view lifecycle owner and are removed when the view is destroyed.
        viewModel = ViewModelProviders.of(this).get(VmCheckoutTo.class);


        // Success is checked at two levels: the transport result (response.isSuccessful) and then
        // the payload flag. A failure at either level leaves the screen through onFirstLoadFailed.
        viewModel.getResponseLoadCheckOutData().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse response) {

                if (response.isSuccessful()) {
                    CheckOutLoadDataResponse loadData = (CheckOutLoadDataResponse) response.getResponse();

                    if (loadData.isSuccessful()) {

                        // The lists are stored before setParameters because that method resolves
                        // the displayed names from them.
                        projectAllowed = loadData.canCheckOutToProject();
                        setVendors(loadData.getVendors());
                        setCheckOutReasons(loadData.getCheckOutReasons());
                        setGlAccounts(loadData.getGlAccounts());
                        setUsers(loadData.getUsers());
                        setParameters();

                        showDlgLoading(false);
                    } else
                        onFirstLoadFailed(loadData.getMessage());

                } else
                    onFirstLoadFailed(getString(R.string.server_error));

            }
        });

        // Keeps the sites for the site picker. Failures at either level are handled like the main
        // load, with the generic server error message.
        viewModel.getResponseGetAllSites().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse response) {

                if (response.isSuccessful()) {
                    SitesResponse sitesResponse = (SitesResponse) response.getResponse();
                    if (sitesResponse.isSuccessful()) {

                        // The loading dialog is dismissed here as well as after the main load.
                        sites = sitesResponse.getSites();
                        showDlgLoading(false);

                    } else
                        onFirstLoadFailed(getString(R.string.server_error));
                } else
                    onFirstLoadFailed(getString(R.string.server_error));
            }
        });

        // setParameters resolves the stored location row id against this list.
        viewModel.getQueryLocations().observe(getViewLifecycleOwner(), new Observer<List<TreeItem>>() {
            @Override
            public void onChanged(List<TreeItem> treeItems) {
                locations = treeItems;
            }
        });
    }

    /**
     * Dismisses the dialog, shows the message, then triggers the host's back press, because the
     * form cannot be filled without the loaded data.
     */
    private void onFirstLoadFailed(String message) {
        showDlgLoading(false);
        Utils.showToast(context, message);
        ((AppCompatActivity) context).onBackPressed();
    }

    /**
     * All of these are routed to onClick, which switches on the view id.
     */
    private void setOnClickListeners() {
        binding.tvTabUser.setOnClickListener(this);
        binding.tvTabCustomer.setOnClickListener(this);
        binding.layoutNext.setOnClickListener(this);
        binding.layoutClear.setOnClickListener(this);
        binding.tvPermanent.setOnClickListener(this);
        binding.tvTemporary.setOnClickListener(this);
        binding.tvCustodian.setOnClickListener(this);
        binding.tvToLocation.setOnClickListener(this);
        binding.tvCheckoutReason.setOnClickListener(this);
        binding.tvGlAccountCode.setOnClickListener(this);
        binding.tvCustomer.setOnClickListener(this);
        binding.tvSite.setOnClickListener(this);
        binding.tvProject.setOnClickListener(this);
        binding.tvDueDate.setOnClickListener(this);
    }

    /**
     * When show is true, a fresh non-cancelable dialog is built, so the user cannot dismiss it
     * while loading; the isShowing check applies to that new instance. When show is false, only
     * the last dialog built is dismissed.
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

            Helper.logDebug("BtmDlgAttachments", "inside show dlg loading false, is null?" + (dlgLoading == null));
            if (dlgLoading != null)
                dlgLoading.dismiss();
        }
    }

    /**
     * Tab codes match request.getCheckOutBy(): 0 is user and 2 is customer. The site and project
     * layouts stay hidden in both cases, and any other value leaves visibility unchanged.
     */
    private void setTypeLayoutChanges(int tab) {

        switch (tab) {
            case 0: // user
                binding.layoutCustodian.setVisibility(View.VISIBLE);
                binding.layoutCustomer.setVisibility(View.GONE);
                binding.layoutSite.setVisibility(View.GONE);
                binding.layoutProject.setVisibility(View.GONE);
                break;
            case 2: // customer
                binding.layoutCustodian.setVisibility(View.GONE);
                binding.layoutCustomer.setVisibility(View.VISIBLE);
                binding.layoutSite.setVisibility(View.GONE);
                binding.layoutProject.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Highlight for the active tab or check-out type; setNotSelected below applies the inactive
     * colors.
     */
    private void setSelected(TextView textView) {

        textView.setBackgroundColor(ContextCompat.getColor(context, R.color.dodgerblue));
        textView.setTextColor(ContextCompat.getColor(context, R.color.black));
    }


    private void setNotSelected(TextView textView) {
        textView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorFourth));
        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
    }

    /**
     * Stops at the first missing field, shows a toast and returns false. A reason is always
     * required. The customer tab (2) requires a vendor, and a due date when temporary. Any other
     * tab requires a custodian and a location, plus a due date when temporary. GL account, site
     * and project are never checked. Example: customer tab, temporary, vendor picked, no due date
     * gives the due-date toast.
     */
    private boolean checkInput() {

        if (Helper.isNullOrEmpty(request.getReasonRowId())) {
            Utils.showToast(context, getString(R.string.please_select_a_reason));
            return false;
        }

        // 2 = customer tab, "1" = temporary check out
        if (request.getCheckOutBy() == 2) {
            if (Helper.isNullOrEmpty(request.getVendorRowId())) {
                Utils.showToast(context, getString(R.string.please_select_a_customer));
                return false;
            }

            // A due date is needed only for custodian type "1"; permanent ("2") skips it.
            if (request.getCustodianType().equals("1")) {
                if (Helper.isNullOrEmpty(request.getDueDate())) {
                    Utils.showToast(context, getString(R.string.please_select_a_due_date));
                    return false;
                }
            }
        } else {
            // Reached for every checkOutBy value other than 2, including the user tab 0.
            if (Helper.isNullOrEmpty(request.getCheckInPerson())) {
                Utils.showToast(context, getString(R.string.please_select_a_custodian));
                return false;
            }

            if (Helper.isNullOrEmpty(request.getLocationRowId())) {
                Utils.showToast(context, getString(R.string.please_select_a_location));
                return false;
            }

            if (request.getCustodianType().equals("1")) {
                if (Helper.isNullOrEmpty(request.getDueDate())) {
                    Utils.showToast(context, getString(R.string.please_select_a_due_date));
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Only "1" shows the due-date row; values other than "1" and "2" change nothing.
     */
    private void setCheckOutTypeLayoutChanges(String checkOutType) {

        // "2" = permanent, "1" = temporary
        if (checkOutType.equals("2")) {
            setSelected(binding.tvPermanent);
            setNotSelected(binding.tvTemporary);
            binding.layoutDueDate.setVisibility(View.GONE);
        } else if (checkOutType.equals("1")) {
            setSelected(binding.tvTemporary);
            setNotSelected(binding.tvPermanent);
            binding.layoutDueDate.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        // Each picker case reuses these locals; only one dialog is built per click.
        BtmDlgSelect dlgSelect;
        BtmDlgTree dlgTree;
        switch (v.getId()) {
            case R.id.tvTabUser:
                // Taps pass changeElements true, so tapping the already active tab does nothing.
                setTab(0, true);
                break;
            case R.id.tvTabCustomer:
                setTab(2, true);
                break;
            case R.id.layoutNext:
                // Moves on only when checkInput passes; the cast requires the host to be an
                // ActivityCheckOut.
                if (checkInput()) {
                    ActivityCheckOut activity = (ActivityCheckOut) context;
                    activity.setFrgCheckoutScan(getString(R.string.check_out));
                }
                break;
            case R.id.layoutClear:
                // Clearing needs confirmation; the form is cleared only in onAccept.
                DlgAsk.newInstance(getString(R.string.clear), getString(R.string.are_you_sure_you_want_to_clear_form_and_scanned_items), getString(R.string.clear), getString(R.string.cancel), new DlgAsk.OnResponseListener() {
                    @Override
                    public void onAccept() {
                        clearInput();
                    }
                }).show(getChildFragmentManager(), "CLEAR");
                break;
            case R.id.tvPermanent:
                // Each type button persists the choice immediately through setCheckOutType.
                setCheckOutType("2");
                break;
            case R.id.tvTemporary:
                setCheckOutType("1");
                break;
            case R.id.tvCustodian:

                // The current custodian is preselected; with none stored, 0 is passed. Request
                // code 88 routes the pick to onItemSelect case 88.
                int userRowId = !Helper.isNullOrEmpty(request.getCheckInPerson()) ? Integer.parseInt(request.getCheckInPerson()) : 0;
                List<SimpleItem> users = DataHelper.usersToSimpleItems(this.users);
                dlgSelect = BtmDlgSelect.newInstance(getString(R.string.custodian), userRowId, 88, users, this);
                dlgSelect.setAddSelectItem(true);
                dlgSelect.show(getChildFragmentManager(), "CUSTODIAN");
                break;
            case R.id.tvToLocation:
                // Location picks return through this callback rather than onItemSelect, so the
                // label, request and storage are updated here.
                dlgTree = BtmDlgTree.newInstance(2, false, new BtmDlgTree.OnTreeListener() {
                    @Override
                    public void onTreeSelected(TreeItem item, int level, boolean selectable) {
                        binding.tvToLocation.setText(item.getName());
                        request.setLocationRowId(item.getId());
                        updateRequest();
                    }
                });
                dlgTree.show(getChildFragmentManager(), "LOCATIONS");
                break;
            case R.id.tvCheckoutReason:
                // Same pattern as the custodian picker, with request code 101 handled in
                // onItemSelect.
                int checkOutReasonRowId = !Helper.isNullOrEmpty(request.getReasonRowId()) ? Integer.parseInt(request.getReasonRowId()) : 0;
                List<SimpleItem> checkOutReasons = DataHelper.checkOutReasonsToSimpleItems(this.checkOutReasons);
                dlgSelect = BtmDlgSelect.newInstance(getString(R.string.custodian), checkOutReasonRowId, 101, checkOutReasons, this);
                dlgSelect.setAddSelectItem(true);
                dlgSelect.show(getChildFragmentManager(), "REASONS");
                break;
            case R.id.tvGlAccountCode:
                // An empty stored GL account id preselects 0; the pick returns under request code
                // 102.
                int glAccountRowId = !Helper.isNullOrEmpty(request.getGLAccountRowId()) ? Integer.parseInt(request.getGLAccountRowId()) : 0;
                List<SimpleItem> glAccounts = DataHelper.glAccountsToSimpleItemsWithoutCode(this.glAccounts);
                dlgSelect = BtmDlgSelect.newInstance(getString(R.string.custodian), glAccountRowId, 102, glAccounts, this);
                dlgSelect.setAddSelectItem(true);
                dlgSelect.show(getChildFragmentManager(), "GL_ACCOUNT");
                break;
            case R.id.tvCustomer:
                // The vendor row id is passed to the dialog as stored, without the parse-to-int
                // step the other pickers use; picks return under code 105.
                List<SimpleItem> vendors = DataHelper.hhVendorsToSimpleItemsWithoutCheck(this.vendors);
                dlgSelect = BtmDlgSelect.newInstance(getString(R.string.custodian), request.getVendorRowId(), 105, vendors, this);
                dlgSelect.setAddSelectItem(true);
                dlgSelect.show(getChildFragmentManager(), "CUSTOMER");
                break;
            case R.id.tvSite:
                // The preselected site comes from the project details in the request; picks return
                // under code 104.
                int siteRowId = !Helper.isNullOrEmpty(request.getCheckOutToProjectDetails().getCheckOutToSiteId()) ? Integer.parseInt(request.getCheckOutToProjectDetails().getCheckOutToSiteId()) : 0;
                List<SimpleItem> sites = DataHelper.sitesToSimpleItems(this.sites);
                dlgSelect = BtmDlgSelect.newInstance(getString(R.string.custodian), siteRowId, 104, sites, this);
                dlgSelect.setAddSelectItem(true);
                dlgSelect.show(getChildFragmentManager(), "SITE");
                break;
            case R.id.tvProject:

                // A project can be chosen only within a site, so a site with a row id is required
                // first.
                if (selectedSite == null || Helper.isNullOrEmpty(selectedSite.getRowId())) {
                    Utils.showToast(context, "Please select site first");
                    return;
                }

                BtmDlgProject dlgProject = BtmDlgProject.newInstance();
                dlgProject.setSite(selectedSite);
                // The callback shows the project name, then handleProject rebuilds the project
                // details in the request.
                dlgProject.setProjectSelectedListener(new BtmDlgProject.OnProjectSelectedListener() {
                    @Override
                    public void onProjectSelected(Project project, String fullPath, Project parentProject) {
                        binding.tvProject.setText(project.getName());
                        handleProject(project, fullPath, parentProject);
                    }
                });
                dlgProject.show(getChildFragmentManager(), "");
                break;
            case R.id.tvDueDate:

                // With no stored due date, the dialog opens blank; otherwise it is prefilled from
                // the stored ISO string.
                DlgDate dlgDate;
                if (Helper.isNullOrEmpty(request.getDueDate()))
                    dlgDate = DlgDate.newInstance();
                else {
                    Date date = Utils.getDateIso(request.getDueDate());
                    GregorianCalendar calendar = new GregorianCalendar();
                    calendar.setTime(date);
                    // Calendar.MONTH is zero-based, and the listener below passes the month
                    // straight back to the GregorianCalendar constructor, which uses the same
                    // convention, so a stored March is sent as 2 and returns as 2.
                    dlgDate = DlgDate.newInstance(calendar.get(GregorianCalendar.YEAR), calendar.get(GregorianCalendar.MONTH), calendar.get(GregorianCalendar.DAY_OF_MONTH), calendar.get(GregorianCalendar.HOUR_OF_DAY), calendar.get(GregorianCalendar.MINUTE));
                }

                dlgDate.setSelectTime(true);
                dlgDate.setTitle(getString(R.string.due_date));
                dlgDate.setListener(new DlgDate.DateSelectedListener() {
                    @Override
                    public void onDateSelect(int year, int month, int day, int hour, int minute) {
                        // Built in the device's default time zone before being formatted as a full
                        // ISO 8601 string.
                        GregorianCalendar calendar = new GregorianCalendar(year, month, day, hour, minute);
                        String fullIso = Utils.fullFormatDateIso8601(calendar.getTime());
                        Helper.logDebug("FrgCheckoutTo", "inside set date, full date is " + fullIso);
                        // The label is the date from parseDateIso plus a zero-padded time: hour 9
                        // and minute 5 append "09:05". Locale.US keeps the digits ASCII.
                        binding.tvDueDate.setText(String.format(Locale.US, "%s %02d:%02d", Utils.parseDateIso(dbHelper, fullIso), hour, minute));

                        request.setDueDate(fullIso);
                        updateRequest();
                    }

                    @Override
                    public void onDateClear() {
                        binding.tvDueDate.setText(getString(R.string.select));
                        // Clearing stores an empty string, the same value the checks in this class
                        // treat as no due date.
                        request.setDueDate("");
                        updateRequest();
                    }
                });
                dlgDate.show(getChildFragmentManager(), "DUE_DATE");

                break;
        }

    }

    /**
     * Builds a new details object on each pick and copies the site id and name from the current
     * details, so choosing a project keeps the chosen site. Type strings "Project", "Task" and
     * "Production" add their own fields; any other type keeps only the generic fields.
     */
    private void handleProject(Project project, String fullPath, Project parentProject) {
        CheckOutToProjectDetails projectDetails = new CheckOutToProjectDetails();
        projectDetails.setCheckOutToSiteId(request.getCheckOutToProjectDetails().getCheckOutToSiteId());
        projectDetails.setCheckOutToSiteName(request.getCheckOutToProjectDetails().getCheckOutToSiteName());
        projectDetails.setCheckOutToId(project.getCleanId());
        projectDetails.setCheckOutToType(project.getType());
        projectDetails.setCheckOutToFullPath(fullPath);
        projectDetails.setCheckOutToRowId(project.getRowId());
        projectDetails.setCheckOutToName(project.getName());

        switch (project.getType()) {
            case "Project":
                projectDetails = setProjectParameters(project, projectDetails);
                break;
            case "Task":
                projectDetails = setTaskParameters(project, projectDetails, parentProject);
                break;
            case "Production":
                projectDetails = setProductionParameters(project, projectDetails, parentProject);
                break;
        }
        // Replaces the request's details as a whole, then persists them.
        request.setCheckOutToProjectDetails(projectDetails);
        updateRequest();
    }

    /**
     * The task's own values fill the task fields. For the parent, the row id comes from
     * project.getParentRowId() while name, ref id and id come from the parent object. A "Project"
     * parent fills the project fields and a "Production" parent fills the Wp fields; with no
     * parent, only the task fields are set.
     */
    private CheckOutToProjectDetails setTaskParameters(Project project, CheckOutToProjectDetails projectDetails, Project parent) {
        projectDetails.setTaskRowId(project.getRowId());
        projectDetails.setTaskName(project.getName());
        projectDetails.setTaskRefId(project.getRefId());
        projectDetails.setTaskId(project.getId());

        if (parent != null) {
            if (parent.getType().equals("Project")) {
                projectDetails.setProjectRowId(project.getParentRowId());
                projectDetails.setProjectName(parent.getName());
                projectDetails.setProjectRefId(parent.getRefId());
                projectDetails.setProjectId(parent.getId());
            } else if (parent.getType().equals("Production")) {
                projectDetails.setWpRowId(project.getParentRowId());
                projectDetails.setWpName(parent.getName());
                projectDetails.setWpRefId(parent.getRefId());
                projectDetails.setWpId(parent.getId());
            }
        }

        return projectDetails;
    }

    /**
     * The item itself fills the Wp fields, using getCleanId for its id. The project row id comes
     * from getParentRowId even when parent is null; the project name, ref id and id are set only
     * when the parent is a "Project". taskId is nulled.
     */
    private CheckOutToProjectDetails setProductionParameters(Project project, CheckOutToProjectDetails projectDetails, Project parent) {
        projectDetails.setProjectRowId(project.getParentRowId());
        projectDetails.setWpRowId(project.getRowId());
        projectDetails.setWpName(project.getName());
        projectDetails.setWpRefId(project.getRefId());
        projectDetails.setWpId(project.getCleanId());


        if (parent != null) {
            if (parent.getType().equals("Project")) {
                projectDetails.setProjectName(parent.getName());
                projectDetails.setProjectRefId(parent.getRefId());
                projectDetails.setProjectId(parent.getId());
            }
        }

        projectDetails.setTaskId(null);

        return projectDetails;
    }

    /**
     * Fills the project fields from the item and nulls wpRowId and taskId.
     */
    private CheckOutToProjectDetails setProjectParameters(Project project, CheckOutToProjectDetails projectDetails) {
        projectDetails.setProjectRowId(project.getRowId());
        projectDetails.setProjectName(project.getName());
        projectDetails.setProjectRefId(project.getRefId());
        projectDetails.setProjectId(project.getId());

        projectDetails.setWpRowId(null);
        projectDetails.setTaskId(null);

        return projectDetails;
    }

    private void setCheckOutType(String checkOutType) {
        // The type is persisted before the toggle and due-date layout are updated.
        request.setCustodianType(checkOutType);
        updateRequest();
        setCheckOutTypeLayoutChanges(checkOutType);
    }

    private void setTab(int currentTab, boolean changeElements) {

        // A changeElements value of true marks a user tap, which returns early on a repeat of the
        // active tab. setParameters passes false to force the stored tab to be applied.
        if (changeElements && currentTab == request.getCheckOutBy()) return;

        request.setCheckOutBy(currentTab);
        setTypeLayoutChanges(currentTab);
        Helper.logDebug("FrgCheckoutTo", "inside type layout changes, selected tab is " + currentTab);

        switch (currentTab) {
            case 0: // user
                setSelected(binding.tvTabUser);
                setNotSelected(binding.tvTabCustomer);
                break;
            case 2: // customer
                setSelected(binding.tvTabCustomer);
                setNotSelected(binding.tvTabUser);
                break;

        }
        updateRequest();
    }

    /**
     * Resets every label to the placeholder. setChecked(false) triggers the checkbox listener if
     * the box was checked. setTab(0, true) returns early when the user tab is already active.
     * request.reset() and the SharedPref reset come last, after setTab and setCheckOutType have
     * written their values to the request and storage.
     */
    private void clearInput() {

        String toBeSelected = getString(R.string.select);
        binding.tvCustodian.setText(toBeSelected);
        binding.tvToLocation.setText(toBeSelected);
        binding.tvCheckoutReason.setText(toBeSelected);
        binding.tvGlAccountCode.setText(toBeSelected);
        binding.tvCustomer.setText(toBeSelected);
        binding.tvSite.setText(toBeSelected);
        binding.tvProject.setText(toBeSelected);
        binding.tvDueDate.setText(toBeSelected);
        binding.checkBoxPrint.setChecked(false);

        setTab(0, true);
        setCheckOutType("2");

        request.reset();
        SharedPref.resetRequestCheckOutCriteria(context);
    }

    /**
     * These public setters replace the list references that the pickers and setParameters read.
     * setSites is the only way sites are set apart from the sites observer.
     */
    public void setSites(List<Site> sites) {
        this.sites = sites;
    }

    public void setCheckOutReasons(List<CheckOutReason> checkOutReasons) {
        this.checkOutReasons = checkOutReasons;
    }

    public void setGlAccounts(List<GLAccount> glAccounts) {
        this.glAccounts = glAccounts;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    public void setVendors(List<RepairVendor> vendors) {
        this.vendors = vendors;
    }

    /**
     * Request codes match those passed in onClick. A site pick also updates selectedSite, which
     * enables the project picker. updateRequest runs after every call, even for an unmatched code.
     */
    @Override
    public void onItemSelect(SimpleItem simpleItem, int requestCode) {

        switch (requestCode) {

            case 88: // custodian
                binding.tvCustodian.setText(simpleItem.getName());
                request.setCheckInPerson(String.valueOf(simpleItem.getId()));
                break;

            case 101: // check out reason
                binding.tvCheckoutReason.setText(simpleItem.getName());
                request.setReasonRowId(String.valueOf(simpleItem.getId()));
                break;

            case 102: // GL account
                binding.tvGlAccountCode.setText(simpleItem.getName());
                request.setGLAccountRowId(String.valueOf(simpleItem.getId()));
                break;

            case 104: // site
                binding.tvSite.setText(simpleItem.getName());
                // A Site is built from the picked id and name, so the project picker is scoped to
                // the new site.
                selectedSite = new Site(simpleItem.getId(), simpleItem.getName());

                request.getCheckOutToProjectDetails().setCheckOutToSiteId(String.valueOf(simpleItem.getId()));
                request.getCheckOutToProjectDetails().setCheckOutToSiteName(simpleItem.getName());
                break;

            case 105: // customer
                binding.tvCustomer.setText(simpleItem.getName());
                // The vendor id is stored as getId() returns it, without the String.valueOf
                // conversion used by the other cases.
                request.setVendorRowId(simpleItem.getId());
                break;
        }

        updateRequest();
    }

    /**
     * Writes the whole request to SharedPref; initRequest reads it back when the view is next
     * created.
     */
    private void updateRequest() {
        SharedPref.updateRequestCheckoutCriteria(request, context);
    }
}
