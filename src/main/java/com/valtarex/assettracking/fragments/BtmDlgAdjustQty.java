/*
 * Shows one Sku's details in a bottom sheet and lets the user edit its on-hand quantity, cost
 * each, bin location and minimum stock, then sends them as a RequestAdjustQty through
 * VmStockControlAction. The caller must call setSku before the sheet's view is created, because
 * onViewCreated reads the sku; setListener is optional. Save fills the reused request, shows a
 * blocking loading dialog and starts the repository call. The result comes back through the
 * LiveData observed in initViewModel, which shows the message and hides the loading dialog; on
 * success it also notifies the listener and closes the sheet.
 */
package com.valtarex.assettracking.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.helper.NumberTextWatcherForThousand;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.Sku;
import com.valtarex.models.request.RequestAdjustQty;
import com.valtarex.models.response.DefaultResponse;
import com.valtarex.viewmodel.VmStockControlAction;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BtmDlgAdjustQty extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Taken in onAttach; the toasts, the loading dialog and the currency lookup all use it.
     */
    private Context context;
    private TextView tvSkuId, tvSkuType, tvUom, tvDescription, tvSite, tvCurrency;
    private EditText etOnHandQty, etCostEach, etBinLocation, etMinToStock;
    private LinearLayout layoutBack, layoutSave;
    private Sku sku;
    private OnQtyAddListener listener;
    /**
     * Built once in initRequest with the sku's site mapping row id, which no later step changes;
     * each Save only overwrites the other fields.
     */
    private RequestAdjustQty requestAdjustQty;
    private VmStockControlAction viewModel;
    /**
     * Holds the latest loading dialog so the observer can hide it when the response arrives.
     */
    private CustomAlertDialog dlgLoading;

    public BtmDlgAdjustQty() {
    }

    public static BtmDlgAdjustQty newInstance() {
        return new BtmDlgAdjustQty();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.btm_dlg_adjust_qty, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: views must be found before anything touches them, the observer is
        // registered before the Save listener exists, and the request needs the sku. The watchers
        // are attached before setParameters, so the values it writes pass through them too.
        initViews(view);
        initViewModel();
        initRequest();
        setOnClickListeners();
        addTextWatchers();
        setParameters();
    }

    private void initRequest() {
        requestAdjustQty = new RequestAdjustQty();
        // This reads the field before setParameters fills it from the sku, so this first value is
        // whatever the layout holds; fillRequest copies the field again on every Save.
        requestAdjustQty.setBinLocation(etBinLocation.getText().toString());
        requestAdjustQty.setSiteSkuRowId(sku.getSkuSiteMappingRowId());
    }

    private void initViewModel() {
        // The view model is scoped to this fragment, and the observer is tied to the view's
        // lifecycle, so it stops receiving results once the view is destroyed.
        viewModel = ViewModelProviders.of(this).get(VmStockControlAction.class);
        viewModel.getResponseAdjustQty().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse response) {
                // There are two checks: the response code first, then the status inside the
                // DefaultResponse body. The listener is told and the sheet closed only when both
                // pass; a failing status shows the server's message, and a failing code shows the
                // generic server error string.
                if(Helper.isResponseSuccessful(response.getResponseCode())) {
                    DefaultResponse defaultResponse = (DefaultResponse) response.getResponse();
                    if(Helper.isResponseSuccessful(defaultResponse.getStatus())) {
                        Utils.showToast(context, defaultResponse.getMessage());
                        if(listener != null) {
                            listener.onQtyAdjusted();
                        }
                        dismiss();
                    } else {
                        Utils.showToast(context, defaultResponse.getMessage());
                    }
                } else {
                    Utils.showToast(context, context.getString(R.string.server_error));
                }
                // This runs on every outcome, so the non-cancelable loading dialog opened by Save
                // is hidden whether the call succeeded or not.
                showDlgLoading(false);
            }
        });
    }

    private void setParameters() {
        tvSkuId.setText(sku.getSkuId());
        tvSkuType.setText(sku.getSkuTypeName());
        tvUom.setText(sku.getUomName());
        tvDescription.setText(sku.getDescription());
        tvSite.setText(sku.getSiteName());
        etBinLocation.setText(sku.getBinLocation());

        // Each of the three numeric fields stays blank when Helper.isNullOrEmpty reports the sku
        // value as missing, and fillRequest then skips it unless the user types a value.
        if(!Helper.isNullOrEmpty(sku.getMinStock())) {
            etMinToStock.setText(String.valueOf(sku.getMinStock()));
        }
        if(!Helper.isNullOrEmpty(sku.getQty())) {
            etOnHandQty.setText(String.valueOf(sku.getQty()));
        }
        if(!Helper.isNullOrEmpty(sku.getCostEach())) {
            etCostEach.setText(String.valueOf(sku.getCostEach()));
        }

        // The currency label comes from DataHelper, not from the sku.
        tvCurrency.setText(DataHelper.getCurrency(context));
    }

    private void setOnClickListeners() {
        layoutBack.setOnClickListener(this);
        layoutSave.setOnClickListener(this);
    }

    private void initViews(View view) {
        tvSkuId = view.findViewById(R.id.tvSkuId);
        tvSkuType = view.findViewById(R.id.tvSkuType);
        tvUom = view.findViewById(R.id.tvUom);
        tvDescription = view.findViewById(R.id.tvDescription);
        tvSite = view.findViewById(R.id.tvSite);
        tvCurrency = view.findViewById(R.id.tvCurrency);
        etOnHandQty = view.findViewById(R.id.etOnHandQty);
        etCostEach = view.findViewById(R.id.etCostEach);
        etBinLocation = view.findViewById(R.id.etBinLocation);
        etMinToStock = view.findViewById(R.id.etMinToStock);
        layoutBack = view.findViewById(R.id.layoutBack);
        layoutSave = view.findViewById(R.id.layoutSave);
    }

    @Override
    public void onClick(View view) {
        // Save is asynchronous: the sheet stays open behind the loading dialog until the observer
        // handles the response and decides whether to close it.
        switch (view.getId()) {
            case R.id.layoutBack:
                dismiss();
                break;
            case R.id.layoutSave:
                fillRequest();
                showDlgLoading(true);
                viewModel.repoAdjustQty(requestAdjustQty, context);
                break;
        }
    }

    /**
     * Commas added by the watchers are removed before parsing, so "1,250.5" becomes 1250.5. An
     * empty field is not sent, nor is one holding only a decimal point, the one text that is not
     * a number and that these number fields let a user type. Because the request is reused, a
     * cleared field keeps the value from an earlier Save.
     */
    private void fillRequest() {
        // The bin location is copied as typed, even when empty, unlike the numeric fields below,
        // which are skipped when blank.
        requestAdjustQty.setBinLocation(etBinLocation.getText().toString());
        // The dot removal only feeds the emptiness check; the parsed text keeps its point. For
        // example, "12." becomes "12" for the check, so it passes, and Double.parseDouble("12.")
        // gives 12.0.
        if(!Helper.isNullOrEmpty(etOnHandQty.getText().toString().replace(".", ""))) {
            requestAdjustQty.setQty(Double.parseDouble(NumberTextWatcherForThousand
                    .trimCommaOfString(etOnHandQty.getText().toString())));
        }
        if(!Helper.isNullOrEmpty(etCostEach.getText().toString().replace(".", ""))) {
            requestAdjustQty.setCostEach(Double.parseDouble(NumberTextWatcherForThousand
                    .trimCommaOfString(etCostEach.getText().toString())));
        }
        if(!Helper.isNullOrEmpty(etMinToStock.getText().toString().replace(".", ""))) {
            requestAdjustQty.setMinToStock(Double.parseDouble(NumberTextWatcherForThousand
                    .trimCommaOfString(etMinToStock.getText().toString())));
        }
    }

    private void addTextWatchers() {
        etOnHandQty.addTextChangedListener(new NumberTextWatcherForThousand(etOnHandQty));
        etCostEach.addTextChangedListener(new NumberTextWatcherForThousand(etCostEach));
        etMinToStock.addTextChangedListener(new NumberTextWatcherForThousand(etMinToStock));
    }

    private void showDlgLoading(boolean show) {
        if(show) {
            // A new dialog is made for each Save. It is not cancelable, so the user cannot dismiss
            // it while the request runs; only the observer's call with false closes it.
            dlgLoading = new CustomAlertDialog(context, 5);
            dlgLoading.setTitleText(getString(R.string.connecting_to_server));
            dlgLoading.setContentText(getString(R.string.please_wait));
            dlgLoading.setCancelable(false);
            if (!dlgLoading.isShowing()) {
                dlgLoading.show();
            }
        } else {
            if (dlgLoading != null && dlgLoading.isShowing()) {
                dlgLoading.dismiss();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The style is set before super.onCreate so the dialog built later uses the transparent
        // bottom-sheet theme.
        setStyle(STYLE_NORMAL, R.style.BottomSheet_Transparent);
        super.onCreate(savedInstanceState);
        // Re-created by the system: the sku and the listener were not kept, so the sheet closes.
        if (savedInstanceState != null) dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The show listener runs once the sheet is on screen and passes it, with the attached
        // context, to Helper.bottomSheetFullHeight.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override public void onShow(DialogInterface dialog) {
                Helper.bottomSheetFullHeight((BottomSheetDialog) dialog, context);
            }
        });
        return dialog;
    }

    public void setListener(OnQtyAddListener listener) {
        this.listener = listener;
    }

    /**
     * This must be called before the view is created, because initRequest and setParameters
     * dereference the sku.
     */
    public void setSku(Sku sku) {
        this.sku = sku;
    }

    /**
     * This is called only after both the response code and the status report success, just before
     * the sheet closes.
     */
    public interface OnQtyAddListener {
        void onQtyAdjusted();
    }
}
