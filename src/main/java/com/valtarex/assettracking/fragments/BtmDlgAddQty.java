/*
 * A bottom sheet that adds a quantity to one stock item (sku) at a site. It needs setSku called
 * before its view is created, because onViewCreated reads the sku to seed a RequestAddQty and fill
 * the labels. Save copies the form into that request, checks that qty and cost each are present,
 * shows a loading dialog and hands the request to VmStockControlAction. The view model's response
 * observer hides the dialog and shows the server message; on success it also notifies the optional
 * listener and closes the sheet. The site row opens BtmDlgSelect, and the chosen site goes
 * straight into the same request.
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
import com.valtarex.components.WikiIcon;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.helper.NumberTextWatcherForThousand;
import com.valtarex.models.ApiResponse;
import com.valtarex.models.SimpleItem;
import com.valtarex.models.Site;
import com.valtarex.models.Sku;
import com.valtarex.models.WikiModel;
import com.valtarex.models.request.RequestAddQty;
import com.valtarex.models.response.DefaultResponse;
import com.valtarex.viewmodel.VmStockControlAction;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;
import java.util.Locale;

public class BtmDlgAddQty extends BottomSheetDialogFragment implements View.OnClickListener {
    //TextViews
    private TextView tvSkuId, tvSkuType, tvUom, tvDescription, tvSite, tvOnHandQty, tvCostEach, tvCurrency;
    //EditTexts
    private EditText etAddQty, etCostEach, etBinLocation, etMinToStock;

    /**
     * Captured in onAttach and used for toasts, strings, currency lookup and the loading dialog.
     */
    private Context context;
    /**
     * Supplied through setSku before the sheet is shown; it is only read, to seed the request and
     * the labels.
     */
    private Sku sku;

    private VmStockControlAction viewModel;
    /**
     * Optional; it is called only after a response whose code and status both pass
     * Helper.isResponseSuccessful.
     */
    private OnQtyAddListener listener;

    //Layouts
    private LinearLayout layoutBack, layoutSave;
    private RelativeLayout layoutSite;

    /**
     * Supplied through setSites and passed through DataHelper.getLimitedSites each time the site
     * picker opens.
     */
    private List<Site> sites;


    /**
     * Built once in initRequest and then changed in place by the site picker and by fillRequest,
     * so a second save after a failed one reuses values set by the first.
     */
    private RequestAddQty requestAddQty;

    /**
     * Replaced with a new dialog on each show, so hiding only affects the most recent one.
     */
    private CustomAlertDialog dlgLoading;

    private WikiIcon wikiIcon;

    public static BtmDlgAddQty newInstance() {
        BtmDlgAddQty fragment = new BtmDlgAddQty();
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.btm_dlg_add_qty, container, false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are bound first because every later step uses them. The watchers are attached
        // before setParameters, so the min-to-stock value written there also passes through its
        // watcher.
        initViews(view);
        initViewModel();
        setOnClickListeners();
        initRequest();
        addTextWatchers();
        setParameters();
        setWikiIcon();
    }

    private void setWikiIcon() {
        wikiIcon.setIcon(R.drawable.ic_information);
        wikiIcon.setWikiModel(new WikiModel("https://wiki.example/wiki_workforce/mediawiki-1.34.1/index.php/Inventory_mobile#How_to_Add_a_Quantity_to_SKU",
                getString(R.string.add_qty_to_sku)));
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(VmStockControlAction.class);
        // Bound to the view lifecycle, so no response is delivered after the sheet's view is
        // destroyed.
        viewModel.getResponseAddQty().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                // Two checks: the transport response code first, then the status inside the
                // DefaultResponse body. A failure at either level shows a toast and keeps the
                // sheet open for another try.
                if(Helper.isResponseSuccessful(apiResponse.getResponseCode())){
                    DefaultResponse response = (DefaultResponse) apiResponse.getResponse();
                    if(Helper.isResponseSuccessful(response.getStatus())){
                        Utils.showToast(context, response.getMessage());
                        if(listener != null){
                            // Notified before dismiss, while the fragment is still attached.
                            listener.OnQtyAdded();
                        }
                        dismiss();
                    } else {
                        Utils.showToast(context, response.getMessage());
                    }
                } else {
                    Utils.showToast(context, context.getString(R.string.server_error));
                }

                // Runs on every path, so the loading dialog opened by save is always closed once a
                // response arrives.
                showDlgLoading(false);
            }
        });
    }

    /**
     * Site, bin location and min to stock start from the sku's values, so they are sent unchanged
     * if untouched. Qty and cost each are not seeded and must be typed before checkInput passes.
     */
    private void initRequest() {
        requestAddQty = new RequestAddQty();
        requestAddQty.setSkuRowId(sku.getSkuRowId());
        requestAddQty.setBinLocation(sku.getBinLocation());
        requestAddQty.setMinToStock(sku.getMinStock());
        requestAddQty.setSiteRowId(sku.getSiteRowId());
    }

    private void addTextWatchers() {
        etAddQty.addTextChangedListener(new NumberTextWatcherForThousand(etAddQty));
        etCostEach.addTextChangedListener(new NumberTextWatcherForThousand(etCostEach));
        etMinToStock.addTextChangedListener(new NumberTextWatcherForThousand(etMinToStock));


    }

    /**
     * Copies the form into the request. Qty, cost each and min to stock are overwritten only when
     * their field has more than a lone decimal point (the one text that is not a number and that
     * these fields let a user type), with grouping commas stripped first: "1,250.5" becomes
     * 1250.5. An empty min-to-stock field keeps the sku's value. Bin location is always copied,
     * even when empty.
     */
    private void fillRequest() {
        if(!Helper.isNullOrEmpty(etAddQty.getText().toString().replace(".", ""))){
            requestAddQty.setQty(Double.parseDouble(NumberTextWatcherForThousand.trimCommaOfString(etAddQty.getText().toString())));
        }
        if(!Helper.isNullOrEmpty(etCostEach.getText().toString().replace(".", ""))){
            requestAddQty.setCostEach(Double.parseDouble(NumberTextWatcherForThousand.trimCommaOfString(etCostEach.getText().toString())));
        }
        if(!Helper.isNullOrEmpty(etMinToStock.getText().toString().replace(".", ""))){
            requestAddQty.setMinToStock(Double.parseDouble(NumberTextWatcherForThousand.trimCommaOfString(etMinToStock.getText().toString())));
        }
        requestAddQty.setBinLocation(etBinLocation.getText().toString());
    }

    private void setParameters() {
        tvSkuId.setText(sku.getSkuId());
        tvSkuType.setText(sku.getSkuTypeName());
        tvUom.setText(sku.getUomName());
        tvDescription.setText(sku.getDescription());
        tvSite.setText(sku.getSiteName());
        etBinLocation.setText(sku.getBinLocation());
        // Prefilled only when the sku has a min stock. Otherwise the field stays blank and the
        // request keeps the sku's value.
        if(!Helper.isNullOrEmpty(sku.getMinStock())){
            etMinToStock.setText(String.valueOf(sku.getMinStock()));
        }
        // On hand reads as quantity then unit, and cost each as currency then amount, each
        // formatted by Helper.removeExtraDecimalAddComma.
        tvOnHandQty.setText(String.format(Locale.US, "%s %s", Helper.removeExtraDecimalAddComma(sku.getQty()), sku.getUomName()));
        tvCostEach.setText(String.format(Locale.US, "%s %s", DataHelper.getCurrency(context), Helper.removeExtraDecimalAddComma(sku.getCostEach())));
        tvCurrency.setText(DataHelper.getCurrency(context));
    }



    private void setOnClickListeners() {
        layoutSave.setOnClickListener(this);
        layoutBack.setOnClickListener(this);
        layoutSite.setOnClickListener(this);
    }

    private void initViews(View view) {
        tvSkuId = view.findViewById(R.id.tvSkuId);
        tvSkuType = view.findViewById(R.id.tvSkuType);
        tvUom = view.findViewById(R.id.tvUom);
        tvDescription = view.findViewById(R.id.tvDescription);
        tvSite = view.findViewById(R.id.tvSite);
        tvCurrency = view.findViewById(R.id.tvCurrency);
        tvOnHandQty = view.findViewById(R.id.tvOnHandQty);
        tvCostEach = view.findViewById(R.id.tvCostEach);
        etAddQty = view.findViewById(R.id.etAddQty);
        etCostEach = view.findViewById(R.id.etCostEach);
        etBinLocation = view.findViewById(R.id.etBinLocation);
        etMinToStock = view.findViewById(R.id.etMinToStock);
        layoutSite = view.findViewById(R.id.layoutSite);
        layoutBack = view.findViewById(R.id.layoutBack);
        layoutSave = view.findViewById(R.id.layoutSave);
        wikiIcon =  view.findViewById(R.id.wikiIcon);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layoutSite:
                // The picker preselects the request's current site row id. A pick updates the
                // label and the request, not the sku.
                List<Site> siteList = DataHelper.getLimitedSites(sites, context);
                BtmDlgSelect.newInstance(context.getString(R.string.site),
                        requestAddQty.getSiteRowId(), 0,
                        DataHelper.sitesToSimpleItems(siteList), new BtmDlgSelect.OnItemSelectedListener() {
                            @Override
                            public void onItemSelect(SimpleItem simpleItem, int position) {
                                tvSite.setText(simpleItem.getName());
                                requestAddQty.setSiteRowId(simpleItem.getId());
                            }
                        }).show(getChildFragmentManager(), "SITES");
                break;
            case R.id.layoutSave:
                // fillRequest must run first, because checkInput inspects the request and not the
                // text fields.
                fillRequest();
                if(checkInput()){
                    showDlgLoading(true);
                    // The answer comes back through the observer registered in initViewModel,
                    // which closes the loading dialog.
                    viewModel.repoAddQty(requestAddQty, context);
                }
                break;
            case R.id.layoutBack:
                dismiss();
                break;
        }
    }

    private void showDlgLoading(boolean show){
        if(show){
            // 5 is the progress dialog type
            dlgLoading = new CustomAlertDialog(context, 5);
            dlgLoading.setTitleText(getString(R.string.connecting_to_server));
            dlgLoading.setContentText(getString(R.string.please_wait));
            dlgLoading.setCancelable(false);
            // The dialog was just created, so this check only guards the show call on the new
            // instance.
            if (!dlgLoading.isShowing()) {
                dlgLoading.show();
            }
        } else {
            if(dlgLoading != null && dlgLoading.isShowing()){
                dlgLoading.dismiss();
            }
        }
    }

    /**
     * Only qty and cost each are required. Min to stock, bin location and site are sent as they
     * are.
     */
    private boolean checkInput() {
        if(Helper.isNullOrEmpty(requestAddQty.getQty())){
            Utils.showToast(context, getString(R.string.please_enter_qty));
            return false;
        }

        if(Helper.isNullOrEmpty(requestAddQty.getCostEach())){
            Utils.showToast(context, getString(R.string.please_enter_cost_each));
            return false;
        }

        return true;
    }

    /**
     * Must be called before the sheet is shown.
     */
    public void setSku(Sku sku) {
        this.sku = sku;
    }

    /**
     * Must be set before the site row is tapped.
     */
    public void setSites(List<Site> sites) {
        this.sites = sites;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheet_Transparent);
        super.onCreate(savedInstanceState);
        // Re-created by the system: the sku, the sites and the listener were not kept, so the sheet closes.
        if (savedInstanceState != null) dismiss();
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Once shown, the sheet is expanded by Helper.bottomSheetFullHeight.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                Helper.bottomSheetFullHeight(d, context);
            }
        });

        return dialog;
    }

    /**
     * Called once per successful add, just before the sheet closes.
     */
    public interface OnQtyAddListener{
        void OnQtyAdded();
    }

    public void setListener(OnQtyAddListener listener){
        this.listener = listener;
    }
}
