/*
 * Shows a full-height bottom sheet that lists notifications fetched through VmNotifications, with
 * a non-cancellable loading dialog while a request runs. Each request is tagged 1 for the first
 * load or 2 for a refresh. The single observer reads that tag from the ApiResponse and either
 * builds the adapter or replaces its data, in both cases dropping entries with an empty event
 * number. A failed first load shows a toast and closes the sheet, while a failed refresh only
 * shows the toast.
 */
package com.valtarex.assettracking.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.valtarex.adapters.AdapterRvNotification;
import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.assettracking.databinding.BtmDlgNotificationsBinding;
import com.valtarex.helper.Helper;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.Notification;
import com.valtarex.viewmodel.VmNotifications;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class BtmDlgNotifications extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Set in onCreateView; every view access goes through this binding.
     */
    private BtmDlgNotificationsBinding binding;

    private AdapterRvNotification adapter;
    private Context context;
    private VmNotifications viewModel;
    private CustomAlertDialog dlgLoading;

    public static BtmDlgNotifications newInstance() {
        return new BtmDlgNotifications();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BtmDlgNotificationsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setOnClickListeners();
        initViewModel();
        // The loading dialog goes up before the request; the observer takes it down whether the
        // request succeeds or fails.
        showDlgLoading(true);
        // 1 = initial load
        viewModel.repoNotifications(context, 1);
    }

    /**
     * Builds a new adapter over the filtered list and attaches it to the list view.
     */
    private void setRv(List<Notification> list) {
        adapter = new AdapterRvNotification(getNotEmptyWoNumbers(list), context);
        binding.rvNotifications.setAdapter(adapter);
    }

    /**
     * Keeps the input order and drops every notification whose event number is empty; an empty
     * input gives an empty list.
     */
    private List<Notification> getNotEmptyWoNumbers(List<Notification> list) {
        List<Notification> newList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).getEventNo().isEmpty()) {
                newList.add(list.get(i));
            }
        }

        return newList;
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(VmNotifications.class);
        // One observer handles both request kinds, told apart by the type carried back in the
        // response.
        viewModel.getResponseGetNotifications().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse response) {
                showDlgLoading(false);

                if (response.isSuccessful()) {
                    // The payload is cast unchecked to a notification list; any other payload type
                    // would fail at first use.
                    List<Notification> list = (List<Notification>) response.getResponse();

                    if (response.getType() == 1) {
                        setRv(list);
                    } else if (response.getType() == 2) {
                        // A refresh reuses the adapter made by the first load; since a failed
                        // first load closes the sheet, this runs after a successful one.
                        adapter.setData(getNotEmptyWoNumbers(list));
                    }

                    // The count after filtering decides whether the empty label is shown.
                    setTvEmpty(adapter.getItemCount());

                } else {
                    Utils.showToast(context, context.getString(R.string.server_error));

                    // Only a failed initial load closes the sheet; after a failed refresh the
                    // previous list stays in place.
                    if (response.getType() == 1) {
                        dismiss();
                    }
                }
            }
        });

    }

    private void setOnClickListeners() {
        binding.layoutBack.setOnClickListener(this);
        binding.layoutRefresh.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutBack:
                dismiss();
                break;

            case R.id.layoutRefresh:
                showDlgLoading(true);
                // 2 = refresh
                viewModel.repoNotifications(context, 2);
                break;
        }
    }

    /**
     * Each call with true builds a new dialog and overwrites the field. Only the dialog from the
     * latest call can be dismissed by a later call with false.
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
     * The empty label is visible only for a count of exactly zero.
     */
    private void setTvEmpty(int size) {
        if (size == 0)
            binding.tvEmpty.setVisibility(View.VISIBLE);
        else
            binding.tvEmpty.setVisibility(View.GONE);
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // When shown, the sheet is expanded to full height by Helper.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dlg) {
                BottomSheetDialog d = (BottomSheetDialog) dlg;
                Helper.bottomSheetFullHeight(d, context);
            }
        });

        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The style is set before super.onCreate so that it applies when the dialog is built.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheet_Transparent);
        super.onCreate(savedInstanceState);
    }
}
