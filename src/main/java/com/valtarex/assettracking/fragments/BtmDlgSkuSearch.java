/*
 * Collects SKU search criteria in a bottom sheet (SKU id, asset id, group reference, SKU type and
 * categories) and runs the search through the VmSkuSearch view model. Before showing, the caller
 * hands over a shared RequestSearchSku, the SKU type list and a SearchResultListener through
 * setters; setParameters fills the fields from that request. The Search button copies the fields
 * back into the request and calls repoSearch, and the observed response either passes the results
 * to the listener and closes the sheet or shows a toast. Child pickers and the barcode scanner
 * write into the same request and fields through callbacks, and the back button or key can also
 * notify a BackListener.
 */
package com.valtarex.assettracking.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.valtarex.adapters.Utils;
import com.valtarex.alertdialog.CustomAlertDialog;
import com.valtarex.assettracking.R;
import com.valtarex.helper.Constants;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.models.SimpleItem;
import com.valtarex.models.Sku;
import com.valtarex.models.TreeItem;
import com.valtarex.models.request.RequestSearchSku;
import com.valtarex.models.response.ResponseSearchSku;
import com.valtarex.viewmodel.VmSkuSearch;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.List;
import java.util.Locale;

@SuppressWarnings("FieldCanBeLocal")
public class BtmDlgSkuSearch extends BottomSheetDialogFragment
         implements View.OnClickListener,
        BtmDlgSelect.OnItemSelectedListener,
         BtmDlgMultiSelectTree.OnTreeListener {

    /**
     * Passed to child pickers and returned in onItemSelect to tell which picker answered.
     */
    public final static int REQUEST_CODE_SKU_TYPE = 1;
    public final static int REQUEST_CODE_CATEGORY = 2;
    /**
     * Kept in lastScanRequestCode rather than sent to the scanner, so setScanResult knows which
     * field a scanned value fills: 88 for the SKU id, 89 for the asset id.
     */
    public final static int REQUEST_CODE_SCAN_SKU_ID = 88;
    public final static int REQUEST_CODE_SCAN_ASSET_ID = 89;

    private Context context;
    private LinearLayout layoutBack;
    private LinearLayout layoutSearch;
    private LinearLayout layoutNew;
    private TextView tvSkuType;
    private TextView tvCategory;
    private TextView tvReset;
    private RelativeLayout layoutCategory;
    private RelativeLayout layoutSkuType;
    private EditText etSkuId;
    private EditText etAssetId;
    private EditText etGroupId;
    private ImageView ivScanSkuId;
    private ImageView ivScanAssetId;
    /**
     * Passed straight to BtmDlgSelect, which sorts it in place, so the caller's list order changes
     * once the type picker opens.
     */
    private List<SimpleItem> skuTypes;
    private SearchResultListener listener;
    /**
     * Shared with the caller and changed in place by fillRequest, onItemSelect, onTreeSaved and
     * clearInput. The same object goes back through onSearchResult. setParameters skips a null
     * value, but search, category, reset and type selection use it directly, so it must be set
     * before showing.
     */
    private RequestSearchSku requestSearchSku;
    private VmSkuSearch viewModel;
    private CustomAlertDialog dlgLoading;
    /**
     * Written just before a scan starts and read when the result comes back, since the scanner's
     * own result does not say which field was meant.
     */
    private int lastScanRequestCode;

    public static BtmDlgSkuSearch newInstance(BackListener backListener, boolean doBack) {
        return new BtmDlgSkuSearch(backListener, doBack);
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * When doBack is true, closing through the back button or back key also calls
     * backListener.onFragmentBack.
     */
    public BtmDlgSkuSearch(BackListener backListener, boolean doBack) {
        this.backListener = backListener;
        this.doubleBack = doBack;
    }

    // Used by the system when it re-creates the fragment; no host notification on back.
    public BtmDlgSkuSearch() {
        this(null, false);
    }

    private final BackListener backListener;
    private final boolean doubleBack;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.btm_dlg_sku_search, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        initViewModel();
        setOnClickListeners();
        // setParameters writes into the views, so it runs after initViews has found them.
        setParameters();
    }

    private void setParameters() {
        // Restores a previous search into the form; with no request the fields keep their layout
        // defaults.
        if (requestSearchSku != null) {
            etSkuId.setText(requestSearchSku.getSkuId());
            etAssetId.setText(requestSearchSku.getAssetId());
            etGroupId.setText(requestSearchSku.getRefId());
            Helper.logDebug("BtmDlgSkuSearch", "sku type id is " + requestSearchSku.getSkuTypeId());
            Helper.logDebug("BtmDlgSkuSearch", "sku types are " + skuTypes.toString());
            // The type name is looked up from skuTypes by the request's type id through
            // DataHelper.
            tvSkuType.setText(
                    DataHelper.getSkuTypeNameByTypeId(skuTypes, requestSearchSku.getSkuTypeId(), context));
            Helper.logDebug("BtmDlgSkuSearch", "sku type name is " +
                    DataHelper.getSkuTypeNameByTypeId(skuTypes, requestSearchSku.getSkuTypeId(), context));
            setTvCategory(requestSearchSku.getCategoryIds());
        }
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(VmSkuSearch.class);
        // The observer is bound to the view lifecycle, so it stops with the view. A success with
        // at least one SKU goes to the listener with the total record count and closes the sheet;
        // an empty success or a failure shows a toast and keeps the sheet open. Every path hides
        // the loading dialog.
        viewModel.getResponseSkuSearch().observe(getViewLifecycleOwner(), response -> {
            if (Helper.isResponseSuccessful(response.getResponseCode())) {
                ResponseSearchSku responseSearchSku = (ResponseSearchSku) response.getResponse();
                if (responseSearchSku.getData().size() > 0) {
                    listener.onSearchResult(
                            responseSearchSku.getData(),
                            requestSearchSku,
                            responseSearchSku.getRecordsTotal());
                    dismiss();
                } else {
                    Utils.showToast(context, context.getString(R.string.no_sku_found));
                }
            } else {
                Utils.showToast(context, context.getString(R.string.server_error));
            }
            showDlgLoading(false);
        });
    }

    /**
     * Labels the category field from ids. One id uses the name of the matching tree item among the
     * request's selected types; several show a count, so ids [4, 9, 12] give "3 categories
     * selected"; null or empty shows Select.
     */
    private void setTvCategory(List<Integer> categoryIds) {
        if (categoryIds != null && !categoryIds.isEmpty()) {
            if (categoryIds.size() == 1) {
                TreeItem treeItem = DataHelper.getTreeById(
                        requestSearchSku.getSelectedItemTypes(), categoryIds.get(0));
                tvCategory.setText(treeItem.getName());
            } else {
                tvCategory.setText(String.format(Locale.US, "%d categories selected", categoryIds.size()));
            }
        } else {
            tvCategory.setText(context.getString(R.string.select));
        }
    }

    /**
     * Copies the text fields into the request and derives the category ids from the selected tree
     * items. It also resets skip to Constants.DEFAULT_SKIP, so each search started here begins at
     * the default offset.
     */
    private void fillRequest() {
        requestSearchSku.setSkuId(etSkuId.getText().toString());
        requestSearchSku.setAssetId(etAssetId.getText().toString());
        requestSearchSku.setRefId(etGroupId.getText().toString());
        requestSearchSku.setCategoryIds(
                DataHelper.selectedTreesToIds(requestSearchSku.getSelectedItemTypes()));
        requestSearchSku.setSkip(Constants.DEFAULT_SKIP);
    }

    private void initViews(View view) {
        layoutBack = view.findViewById(R.id.layoutBack);
        layoutSearch = view.findViewById(R.id.layoutSearch);
        layoutNew = view.findViewById(R.id.layoutNew);
        tvSkuType = view.findViewById(R.id.tvSkuType);
        tvCategory = view.findViewById(R.id.tvCategory);
        layoutSkuType = view.findViewById(R.id.layoutSkuType);
        layoutCategory = view.findViewById(R.id.layoutCategory);
        etSkuId = view.findViewById(R.id.etSkuId);
        etAssetId = view.findViewById(R.id.etAssetId);
        etGroupId = view.findViewById(R.id.etGroupId);
        ivScanSkuId = view.findViewById(R.id.ivScanSkuId);
        ivScanAssetId = view.findViewById(R.id.ivScanAssetId);
        tvReset = view.findViewById(R.id.tvReset);
    }

    /**
     * Showing builds a new non-cancelable dialog, so the user cannot dismiss it while waiting; it
     * is closed by the response observer. Hiding only dismisses a dialog that exists and is
     * showing.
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
            if (dlgLoading != null && dlgLoading.isShowing())
                dlgLoading.dismiss();
        }
    }

    private void setOnClickListeners() {
        layoutBack.setOnClickListener(this);
        layoutNew.setOnClickListener(this);
        layoutSearch.setOnClickListener(this);
        layoutSkuType.setOnClickListener(this);
        layoutCategory.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        ivScanSkuId.setOnClickListener(this);
        ivScanAssetId.setOnClickListener(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheet_Transparent);
        super.onCreate(savedInstanceState);
        // Re-created by the system: the request, the SKU types and the listener were not kept, so the sheet closes.
        if (savedInstanceState != null) dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(dialogInterface -> Helper.bottomSheetFullHeight((BottomSheetDialog) dialogInterface, context));
        return dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The sheet closes first and the host is notified only when doubleBack was set.
            case R.id.layoutBack:
                dismiss();
                if (doubleBack) backListener.onFragmentBack();
                break;
            // The result comes back asynchronously through the observer set in initViewModel,
            // which also closes the loading dialog.
            case R.id.layoutSearch:
                fillRequest();
                showDlgLoading(true);
                viewModel.repoSearch(requestSearchSku, context);
                break;
            case R.id.layoutNew:
                listener.onNewSkuClicked();
                break;
            case R.id.layoutSkuType:
                // Opens the type picker on the child fragment manager with previous row id 0; the
                // choice returns through onItemSelect.
                BtmDlgSelect.newInstance(
                        context.getString(R.string.sku_type), 0, REQUEST_CODE_SKU_TYPE,
                        skuTypes, this).show(getChildFragmentManager(), "SKU_TYPE");
                break;
            case R.id.layoutCategory:
                // Opens the category tree with the request's current selection; the saved
                // selection returns through onTreeSaved.
                BtmDlgMultiSelectTree.newInstance(REQUEST_CODE_SKU_TYPE,
                        requestSearchSku.getSelectedItemTypes(), this)
                        .show(getChildFragmentManager(), "ITEM_TYPES");
                break;
            // Clears the form and the request; the listener is optional here because of the null
            // check.
            case R.id.tvReset:
                clearInput();
                if (listener != null) listener.onSearchReset();
                break;
            case R.id.ivScanAssetId:
                checkCameraPermissionAndScan(REQUEST_CODE_SCAN_ASSET_ID);
                break;
            case R.id.ivScanSkuId:
                checkCameraPermissionAndScan(REQUEST_CODE_SCAN_SKU_ID);
                break;
            default:
                break;
        }
    }

    /**
     * Resets both labels to Select along with the text fields, then resets the shared request so a
     * later search starts empty.
     */
    private void clearInput() {
        etAssetId.setText("");
        etGroupId.setText("");
        etSkuId.setText("");
        tvCategory.setText(context.getString(R.string.select));
        tvSkuType.setText(context.getString(R.string.select));
        requestSearchSku.reset();
    }

    /**
     * Asks for the camera permission through Dexter. On grant it records which field to fill and
     * starts the scan bound to this fragment, so the result arrives in its onActivityResult. A
     * permanent denial shows a settings hint, and any other denial does nothing.
     */
    private void checkCameraPermissionAndScan(int requestCode) {
        Dexter.withContext(context)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        lastScanRequestCode = requestCode;
                        IntentIntegrator intentIntegrator = IntentIntegrator.forSupportFragment(BtmDlgSkuSearch.this);
                        intentIntegrator.initiateScan();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        if (response.isPermanentlyDenied()) {
                            Utils.showToast(
                                    context,
                                    getString(R.string.turn_on_camera_in_settings_to_scan_barcode));
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continues the system request without showing an explanation first.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Only RESULT_OK results with data are handled. parseActivityResult returns null for results
     * that are not the scanner's, which leads to the toast. A scan with no contents is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }

            final IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null) {
                final String contents = result.getContents();
                if (contents != null) {
                    setScanResult(contents);
                }
            } else {
                Utils.showToast(context, "No scan data received!");
            }
        }
    }

    /**
     * Any other value of lastScanRequestCode, such as the initial 0, leaves both fields unchanged.
     */
    private void setScanResult(String scanData) {
        if (lastScanRequestCode == REQUEST_CODE_SCAN_SKU_ID) {
            etSkuId.setText(scanData);
        } else if (lastScanRequestCode == REQUEST_CODE_SCAN_ASSET_ID) {
            etAssetId.setText(scanData);
        }
    }

    /**
     * A SKU type choice updates both the label and the request's type id; a category choice only
     * updates the label.
     */
    @Override
    public void onItemSelect(SimpleItem simpleItem, int requestCode) {
        if (requestCode == REQUEST_CODE_SKU_TYPE) {
            tvSkuType.setText(simpleItem.getName());
            requestSearchSku.setSkuTypeId(simpleItem.getId());
        } else if (requestCode == REQUEST_CODE_CATEGORY) {
            tvCategory.setText(simpleItem.getName());
        }
    }

    /**
     * These setters supply what the sheet reads in setParameters and on clicks, so they must be
     * called before it is shown.
     */
    public void setSkuTypes(List<SimpleItem> skuTypes) {
        this.skuTypes = skuTypes;
    }

    public void setListener(SearchResultListener listener) {
        this.listener = listener;
    }

    public void setRequestSearchSku(RequestSearchSku requestSearchSku) {
        this.requestSearchSku = requestSearchSku;
    }

    /**
     * Stores the selected tree items in the request; their ids are worked out later in
     * fillRequest. Two items show "2 categories selected", one shows its name, and none shows
     * Select.
     */
    @Override
    public void onTreeSaved(List<TreeItem> treeItems) {
        requestSearchSku.setSelectedItemTypes(treeItems);
        if (treeItems.size() > 1) {
            tvCategory.setText(String.format(Locale.US, "%d categories selected", treeItems.size()));
        } else if (treeItems.size() == 1) {
            tvCategory.setText(treeItems.get(0).getName());
        } else {
            tvCategory.setText(context.getString(R.string.select));
        }
    }

    /**
     * Set on every resume, once the dialog exists, so the hardware back key acts like the back
     * button; returning true consumes the key so the dialog's default back handling does not also
     * run.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null) {
            getDialog().setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    if (doubleBack) backListener.onFragmentBack();
                    return true;
                }
                return false;
            });
        }
    }

    /**
     * Removes the back-key handler before closing, so it no longer runs once dismissal has begun.
     */
    @Override
    public void dismiss() {
        if (getDialog() != null) {
            getDialog().setOnKeyListener(null);
        }
        super.dismiss();
    }

    /**
     * Lets the host react when the user leaves this sheet by going back, if doubleBack was set.
     */
    public interface BackListener {
        void onFragmentBack();
    }

    /**
     * Receives the SKUs found with the request used and the total record count, plus the New
     * button and Reset events.
     */
    public interface SearchResultListener {
        void onSearchResult(List<Sku> skuList, RequestSearchSku request, int totalSearchResult);

        void onNewSkuClicked();

        void onSearchReset();
    }

}
