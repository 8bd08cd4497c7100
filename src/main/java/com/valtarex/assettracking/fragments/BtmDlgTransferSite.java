/*
 * Moves a quantity of one SKU from its current site to a picked site in a full-height bottom
 * sheet. Callers set the Sku, the list of Sites and an OnTransferListener before showing it.
 * onViewCreated fills in the from-site, builds a RequestTransferSiteSku keyed by the SKU's site
 * mapping row and wires up the quantity field. Save copies the quantity into the request, checks
 * it, shows a loading dialog and asks VmStockControlAction to send it. The observer on the view
 * model's transfer response hides the loader and shows the server's message; on success it also
 * tells the listener and closes the sheet.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.helper.NumberTextWatcherForThousand;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.SimpleItem;
import com.valtarex.models.Site;
import com.valtarex.models.Sku;
import com.valtarex.models.request.RequestTransferSiteSku;
import com.valtarex.models.response.DefaultResponse;
import com.valtarex.viewmodel.VmStockControlAction;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

public class BtmDlgTransferSite extends BottomSheetDialogFragment implements View.OnClickListener {

    private Context context;
    /**
     * Built in initRequest and filled in place, with the to-site set from the picker and the
     * quantity set on Save.
     */
    private RequestTransferSiteSku requestTransfer;
    private LinearLayout layoutSave, layoutBack;
    private VmStockControlAction viewModel;
    private EditText etQty;
    private TextView tvFromSite, tvToSite;
    private RelativeLayout layoutToSite;
    private List<Site> sites;
    private Sku sku;
    /**
     * Told only when the server reports success; if no listener is set, a successful transfer
     * leaves the sheet open.
     */
    private OnTransferListener listener;
    /**
     * Replaced with a new dialog each time the loader is shown, and hidden through this field when
     * a response arrives.
     */
    private CustomAlertDialog dlgLoading;

    public static BtmDlgTransferSite newInstance() {
        return new BtmDlgTransferSite();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.btm_dlg_transfer_site, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        initViewModel();
        setOnClickListeners();
        setParameters();
        // setParameters and initRequest both read sku, so setSku must be called before the view is
        // built.
        initRequest();
        setTextWatcher();
    }

    private void initViewModel() {
        // The view model is scoped to this fragment and the observer to the view's lifecycle, so
        // responses stop arriving once the view is destroyed.
        viewModel = ViewModelProviders.of(this).get(VmStockControlAction.class);
        viewModel.getResponseTransferQty().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                // The outer check is on the call itself and the inner one on the DefaultResponse
                // body. A failed call shows the server_error text, while a body marked
                // unsuccessful shows its own message and leaves the sheet open.
                if (apiResponse.isSuccessful()) {
                    DefaultResponse response = (DefaultResponse) apiResponse.getResponse();
                    if (response.isSuccessful() && listener != null) {
                        listener.onTransfer();
                        dismiss();
                    }
                    // The body's message is shown in both the successful and the unsuccessful
                    // case, after dismiss in the successful one.
                    Utils.showToast(context, response.getMessage());
                } else {
                    Utils.showToast(context, context.getString(R.string.server_error));
                }
                // The loader is hidden in every case, whatever the outcome.
                showDlgLoading(false);
            }
        });
    }

    private void setTextWatcher() {
        etQty.addTextChangedListener(new NumberTextWatcherForThousand(etQty));
    }

    private void initRequest() {
        requestTransfer = new RequestTransferSiteSku();
        requestTransfer.setSiteMappingRowId(sku.getSkuSiteMappingRowId());
    }

    private void setParameters() {
        tvFromSite.setText(sku.getSiteName());
    }

    private void initViews(View view) {
        tvFromSite = view.findViewById(R.id.tvFromSite);
        tvToSite = view.findViewById(R.id.tvToSite);
        layoutBack = view.findViewById(R.id.layoutBack);
        layoutSave = view.findViewById(R.id.layoutSave);
        etQty = view.findViewById(R.id.etQty);
        layoutToSite = view.findViewById(R.id.layoutToSite);
    }

    private void setOnClickListeners() {
        layoutBack.setOnClickListener(this);
        layoutSave.setOnClickListener(this);
        layoutToSite.setOnClickListener(this);
    }

    private void fillRequest() {
        // An empty field leaves the request's quantity as it was, so checkInput then judges
        // whatever value it held before.
        if (!Helper.isNullOrEmpty(etQty.getText().toString())) {
            try {
                // The field's text is passed through
                // NumberTextWatcherForThousand.trimCommaOfString and then parsed as a double; for
                // example, text that trims to "1250.5" gives 1250.5.
                requestTransfer.setQtyToTransfer(Double.parseDouble(
                        NumberTextWatcherForThousand.trimCommaOfString(etQty.getText().toString())));
            } catch (NumberFormatException e) {
                // Text that is not a number, such as "." or "-", counts as no quantity.
                requestTransfer.setQtyToTransfer(0);
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Helper.bottomSheetFullHeight((BottomSheetDialog) dialog, context);
            }
        });
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheet_Transparent);
        super.onCreate(savedInstanceState);
        // Re-created by the system: the SKU, the sites and the listener were not kept, so the sheet closes.
        if (savedInstanceState != null) dismiss();
    }

    public void setSites(List<Site> sites) {
        this.sites = sites;
    }

    public void setSku(Sku sku) {
        this.sku = sku;
    }

    private void showDlgLoading(boolean isShowing) {
        if (isShowing) {
            // 5 is the progress dialog type
            dlgLoading = new CustomAlertDialog(context, 5);
            dlgLoading.setTitleText(getString(R.string.connecting_to_server));
            dlgLoading.setContentText(getString(R.string.please_wait));
            dlgLoading.setCancelable(false);
            if (!dlgLoading.isShowing())
                dlgLoading.show();
        } else {
            if (dlgLoading != null && dlgLoading.isShowing())
                dlgLoading.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layoutSave:
                fillRequest();
                // The loader is shown and the request sent only when checkInput passes; otherwise
                // checkInput has already shown its own toast.
                if (checkInput()) {
                    showDlgLoading(true);
                    viewModel.repoTransferSiteSku(requestTransfer, context);
                }
                break;
            case R.id.layoutBack:
                dismiss();
                break;
            case R.id.layoutToSite:
                // Request code 0 is enough here because this listener serves only this picker. The
                // current to-site is passed as the selection, and DataHelper turns the sites into
                // SimpleItems.
                BtmDlgSelect.newInstance(context.getString(R.string.site),
                        requestTransfer.getToSiteRowId(), 0,
                        DataHelper.sitesToSimpleItems(sites),
                        new BtmDlgSelect.OnItemSelectedListener() {
                            @Override
                            public void onItemSelect(SimpleItem item, int id) {
                                tvToSite.setText(item.getName());
                                // Only the label and the request change here; nothing is sent
                                // until Save.
                                requestTransfer.setToSiteRowId(item.getId());
                            }
                        }).show(getChildFragmentManager(), "SITES");
                break;
        }
    }

    /**
     * The checks run in order and stop at the first failure, each with its own toast: no to-site,
     * then no quantity, then a to-site that matches the SKU's own site row.
     */
    private boolean checkInput() {
        if (Helper.isNullOrEmpty(requestTransfer.getToSiteRowId())) {
            Utils.showToast(context, getString(R.string.no_site_selected));
            return false;
        }
        if (Helper.isNullOrEmpty(requestTransfer.getQtyToTransfer())) {
            Utils.showToast(context, getString(R.string.please_enter_qty));
            return false;
        }
        if (sku.getSiteRowId() == requestTransfer.getToSiteRowId()) {
            Utils.showToast(context, getString(R.string.from_site_and_to_site_cannot_be_the_same));
            return false;
        }

        return true;
    }

    public interface OnTransferListener {
        void onTransfer();
    }

    public void setListener(OnTransferListener listener) {
        this.listener = listener;
    }
}
