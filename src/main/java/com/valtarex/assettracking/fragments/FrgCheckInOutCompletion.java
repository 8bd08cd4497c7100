/*
 * Runs the last step of a check-in or check-out: it lists the chosen items with their conditions
 * (and with statuses too for check-in), lets the user add a comment and view per-item attributes,
 * then sends the request. The host creates the page with newInstance and calls setItems and
 * setCheckIn; both setters also write into the arguments so onCreate can restore them after the
 * system re-creates the page. When the view is created, the saved request criteria are loaded from
 * SharedPref and the lookup queries start. The LiveData observers build the list adapter once the
 * lists it needs have arrived. Saving copies the adapter data into the request; a successful reply
 * clears the saved criteria, finishes the activity and can open a receipt URL.
 */
package com.valtarex.assettracking.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.valtarex.activity.ActivityCheckOut;
import com.valtarex.adapters.AdapterRvCheckInOutCompletion;
import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.assettracking.databinding.FrgCheckInOutCompletionBinding;
import com.valtarex.db.SharedPref;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.helper.ReceiptHelper;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.AssetStatus;
import com.valtarex.models.request.RequestCheckIn;
import com.valtarex.sync.CheckInOutAttributeParent;
import com.valtarex.sync.CheckInOutAttributesResponse;
import com.valtarex.sync.CheckInOutResponse;
import com.valtarex.sync.ItemCheckInOut;
import com.valtarex.sync.ItemCondition;
import com.valtarex.sync.RequestCheckInOutAttributes;
import com.valtarex.sync.RequestCheckOut;
import com.valtarex.viewmodel.VmCheckoutCompletion;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class FrgCheckInOutCompletion
        extends Fragment
        implements View.OnClickListener {
    /**
     * Argument keys; the items go in as a Gson JSON string, since a Bundle cannot hold the list
     * directly.
     */
    private static final String ARG_ITEMS = "items";
    private static final String ARG_CHECK_IN = "checkIn";

    private VmCheckoutCompletion viewModel;
    private FrgCheckInOutCompletionBinding binding;
    private AdapterRvCheckInOutCompletion adapter;
    private Context context;
    private RequestCheckIn requestCheckIn;
    private RequestCheckOut requestCheckOut;
    private List<ItemCheckInOut> items;
    private List<AssetStatus> statuses;
    private List<ItemCondition> conditions;
    private CustomAlertDialog dlgLoading;
    /**
     * attributesDownloaded makes later presses of the attributes button only toggle them without a
     * new request; conditionsLoaded and statusesLoaded record which lookup observer has already
     * delivered.
     */
    private boolean attributesDownloaded, isCheckIn, conditionsLoaded, statusesLoaded;

    /**
     * The arguments start as an empty Bundle so that setItems and setCheckIn, which use
     * requireArguments, can write into them right after creation.
     */
    public static FrgCheckInOutCompletion newInstance() {
        FrgCheckInOutCompletion fragment = new FrgCheckInOutCompletion();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the system: the setters were not called again, so the items and the mode
        // come back from the arguments.
        if (items == null) {
            // The anonymous TypeToken subclass keeps the generic List<ItemCheckInOut> type, which
            // Gson needs to build typed elements.
            items = new Gson().fromJson(requireArguments().getString(ARG_ITEMS), new TypeToken<List<ItemCheckInOut>>() {
            }.getType());
            isCheckIn = requireArguments().getBoolean(ARG_CHECK_IN);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FrgCheckInOutCompletionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The observers are registered before the queries are started, and the request object is
        // loaded before any click handler can read or fill it.
        initViewModel();
        initRequest();
        setOnClickListeners();

        // conditions are needed for both check in and check out, statuses only for check in
        viewModel.repoConditions(context);
        if (isCheckIn) {
            viewModel.repoStatuses(context);
        }
    }

    private void setRv() {
        // The adapter gets whatever lookup lists are held at this point; in check-out mode
        // statuses is never queried, so it stays null.
        adapter = new AdapterRvCheckInOutCompletion(items, isCheckIn, conditions, statuses, context);
        binding.rv.setAdapter(adapter);
    }

    private void initRequest() {
        if (isCheckIn) {
            requestCheckIn = SharedPref.getRequestCheckInCriteria(context);
        } else {
            requestCheckOut = SharedPref.getRequestCheckOutCriteria(context);
        }
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(VmCheckoutCompletion.class);
        // In check-out mode, each emission of conditions rebuilds the adapter. In check-in mode
        // the adapter is built only once both lists are present, whichever arrives last. For
        // example, if conditions arrive first, statusesLoaded is false and nothing is built; when
        // statuses arrive, conditionsLoaded is true and adapter is null, so setRv runs once.
        viewModel.getQueryConditions().observe(getViewLifecycleOwner(), new Observer<List<ItemCondition>>() {
            @Override
            public void onChanged(List<ItemCondition> listConditions) {
                conditionsLoaded = true;
                Helper.logDebug("FrgCheckInOutCompletion", "inside response conditions");
                conditions = listConditions;
                if (!isCheckIn) {
                    setRv();
                } else if (statusesLoaded && adapter == null) {
                    // check it again because two observers are setting rv and cancel each other or set it two times
                    setRv();
                }
            }
        });

        // Only the check-in path starts the statuses query, so this observer does not receive data
        // in check-out mode.
        viewModel.getQueryStatuses().observe(getViewLifecycleOwner(), new Observer<List<AssetStatus>>() {
            @Override
            public void onChanged(List<AssetStatus> listStatuses) {
                statusesLoaded = true;
                Helper.logDebug("FrgCheckInOutCompletion", "inside response statuses");
                statuses = listStatuses;
                if (conditionsLoaded && adapter == null) {
                    // check it again because two observers are setting rv and cancel each other or set it two times
                    setRv();
                }
            }
        });

        // A successful reply merges the attributes into the items and flips their visibility once;
        // any failure leaves attributesDownloaded false, so the next press requests them again.
        viewModel.getResponseAttributes().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                Helper.logDebug("FrgCheckInOutCompletion", "inside response attributes");
                showDlgLoading(false);
                if (apiResponse.isSuccessful()) {
                    CheckInOutAttributesResponse response = (CheckInOutAttributesResponse) apiResponse.getResponse();
                    if (response.isSuccessful()) {
                        assignAttributesToAssets(response.getData());
                        attributesDownloaded = true;
                        toggleAttributes();
                    } else {
                        Utils.showToast(context, response.getMessage());
                    }
                } else {
                    Utils.showToast(context, getString(R.string.server_error));
                }
            }
        });

        // The server message is shown as a toast even when the reply reports failure; only a
        // success clears the saved criteria and closes the host activity. A receipt is opened only
        // if the request asked for one.
        viewModel.getResponseCheckOut().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                showDlgLoading(false);
                if (apiResponse.isSuccessful()) {
                    CheckInOutResponse response = (CheckInOutResponse) apiResponse.getResponse();
                    Helper.logDebug("FrgCheckInOutCompletion", "inside response success, " + response.toString());
                    Utils.showToast(context, response.getMessage());
                    if (response.isSuccessful()) {
                        SharedPref.resetRequestCheckOutCriteria(context);
                        ((AppCompatActivity) context).finish();
                        if (requestCheckOut.isPrintReceipt()) {
                            Helper.openBrowser(ReceiptHelper.getPrintCheckOutReceiptUrl(response.getCheckInOutRowId(),context), context);
                        }
                    }
                } else {
                    Helper.logDebug("FrgCheckInOutCompletion", "inside response not success");
                    Utils.showToast(context, getString(R.string.server_error));
                }
            }
        });

        // Check-in counterpart of the check-out reply handling, using the check-in criteria and
        // the check-in receipt URL.
        viewModel.getResponseCheckIn().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                showDlgLoading(false);
                if (apiResponse.isSuccessful()) {
                    CheckInOutResponse response = (CheckInOutResponse) apiResponse.getResponse();
                    Helper.logDebug("FrgCheckInOutCompletion", "inside response success, " + response.toString());
                    Utils.showToast(context, response.getMessage());
                    if (response.isSuccessful()) {
                        SharedPref.resetRequestCheckInCriteria(context);
                        ((AppCompatActivity) context).finish();
                        if (requestCheckIn.isPrintReceipt()) {
                            Helper.openBrowser(ReceiptHelper.getPrintCheckInReceiptUrl(response.getCheckInOutRowId(),context), context);
                        }
                    }
                } else {
                    Helper.logDebug("FrgCheckInOutCompletion", "inside response not success");
                    Utils.showToast(context, getString(R.string.server_error));
                }
            }
        });
    }

    private void setOnClickListeners() {
        binding.layoutSave.setOnClickListener(this);
        binding.layoutCancel.setOnClickListener(this);
        binding.layoutComment.setOnClickListener(this);
        binding.layoutAttributes.setOnClickListener(this);
    }

    /**
     * Each entry is matched to an item by row id; an entry with no match (position -1) is skipped,
     * so attributes never land on the wrong item.
     */
    private void assignAttributesToAssets(List<CheckInOutAttributeParent> data) {
        int index, rowId;
        for (int i = 0; i < data.size(); i++) {
            rowId = data.get(i).getItemRowId();
            index = DataHelper.getCheckoutItemPositionByRowId(items, rowId);
            if (index != -1) {
                items.get(index).setAttributes(data.get(i).getItemAttributes());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.layoutAttributes:
                // The first press requests attributes for the row id of every item and shows a
                // blocking loader; the reply handler then toggles them on.
                if (!attributesDownloaded) {
                    showDlgLoading(true);
                    List<Integer> rowIds = new ArrayList<>();
                    for (int i = 0; i < items.size(); i++) {
                        rowIds.add(items.get(i).getItemRowId());
                    }
                    viewModel.repoAttributes(new RequestCheckInOutAttributes(rowIds), context);
                } else {
                    toggleAttributes();
                }
                break;

            case R.id.layoutCancel:
                ((AppCompatActivity) context).onBackPressed();
                break;

            case R.id.layoutComment:
                // Saving stores the text on whichever request is active, and tints the comment
                // icon orange when text is present and white when it is null or empty.
                BtmDlgAddText dlgComment = BtmDlgAddText.newInstance(getString(R.string.comment), new BtmDlgAddText.OnTextSavedListener() {
                    @Override
                    public void onSave(String comment) {
                        if (isCheckIn) {
                            requestCheckIn.setComment(comment);
                        } else {
                            requestCheckOut.setComment(comment);
                        }
                        binding.ivComment.setColorFilter(ContextCompat.getColor(context, Helper.isNullOrEmpty(comment) ? R.color.white : R.color.orange));
                    }
                });
                // The dialog opens with the comment already stored, so the user edits it rather
                // than replacing it blindly.
                String comment = isCheckIn ? requestCheckIn.getComment() : requestCheckOut.getComment();
                dlgComment.setEditable(true);
                dlgComment.setInitText(comment);
                dlgComment.setAllowEmpty(true);
                dlgComment.setHasClear(true);

                dlgComment.show(getChildFragmentManager(), "COMMENT");
                break;

            case R.id.layoutSave:
                // Save first asks for confirmation. Accepting copies the adapter's current rows
                // into the active request and sends it. This needs the adapter, which exists only
                // after the lookup lists have loaded.
                DlgAsk.newInstance(getString(R.string.confirm),
                        getString(R.string.are_you_sure_you_want_to_save),
                        getString(R.string.save_),
                        getString(R.string.cancel),
                        new DlgAsk.OnResponseListener() {
                            @Override
                            public void onAccept() {
                                if (isCheckIn) {
                                    requestCheckIn.setCheckInItems(adapter.getData());
                                    showDlgLoading(true);
                                    viewModel.repoCheckIn(requestCheckIn, context);
                                } else {
                                    requestCheckOut.setCheckOutItems(adapter.getData());
                                    showDlgLoading(true);
                                    viewModel.repoCheckOut(requestCheckOut, context);
                                }
                            }
                        }
                ).show(getChildFragmentManager(), "SAVE");
                break;
        }
    }

    /**
     * Flips attribute visibility, tints the icon orange while attributes show and white otherwise,
     * and redraws every row so each one picks up the new flag.
     */
    private void toggleAttributes() {
        adapter.setShowAttributes(!adapter.isShowAttributes());
        binding.ivAttributes.
                setColorFilter(
                        ContextCompat.
                                getColor(
                                        context, adapter.isShowAttributes() ?
                                                R.color.orange : R.color.white
                                )
                );
        adapter.notifyDataSetChanged();
    }

    /**
     * Each show creates a new dialog and replaces the reference, so a hide dismisses only the
     * dialog created last.
     */
    private void showDlgLoading(boolean show) {
        if (show) {
            // 5 is the progress dialog type
            dlgLoading = new CustomAlertDialog(context, 5);
            dlgLoading.setTitleText(getString(R.string.connecting_to_server));
            dlgLoading.setContentText(getString(R.string.please_wait));
            dlgLoading.setCancelable(false);
            if (!dlgLoading.isShowing()) {
                dlgLoading.show();
            }
        } else {
            Helper.logDebug("BtmDlgAttachments", "inside show dlg loading false, is null?" + (dlgLoading == null));
            if (dlgLoading != null) {
                dlgLoading.dismiss();
            }
        }
    }

    /**
     * The list is kept in the field for immediate use and serialized into the arguments for
     * restoring after re-creation.
     */
    public void setItems(List<ItemCheckInOut> items) {
        this.items = items;
        requireArguments().putString(ARG_ITEMS, new Gson().toJson(items));
    }

    /**
     * Stored in the arguments as well, so onCreate can restore the mode along with the items.
     */
    public void setCheckIn(boolean checkIn) {
        isCheckIn = checkIn;
        requireArguments().putBoolean(ARG_CHECK_IN, checkIn);
    }
}
