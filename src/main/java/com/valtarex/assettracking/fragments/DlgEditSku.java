/*
 * Edits the used quantity of a service part's SKU and reports the new quantity and its cost
 * change. The host must call setServicePart, and setListener before Save, before the view is
 * created, because onViewCreated reads the part at once. The view shows the part's details,
 * prefills the used quantity, and formats typing with a thousands-separator watcher. Save strips
 * the commas, checks the quantity against stock, then reports and closes.
 */
package com.valtarex.assettracking.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valtarex.adapters.Utils;
import com.valtarex.assettracking.R;
import com.valtarex.helper.Helper;
import com.valtarex.helper.NumberTextWatcherForThousand;
import com.valtarex.models.ServicePart;

import java.util.Locale;

public class DlgEditSku extends DialogFragment implements View.OnClickListener {

    private Context context;

    private TextView tvSkuId, tvSite, tvCostEach, tvSkuType, tvOnHandQty, tvReserved, tvUom;

    private ServicePart servicePart;

    private EditText etQty;

    private LinearLayout layoutCancel, layoutSave;

    private OnSkuChangedListener listener;

    /**
     * Cost of the used quantity when the dialog opened. For example, costEach 12.5 * usedQty 4 =
     * 50.
     */
    private double firstCost;

    /**
     * Read from "UserDefaults" with "AED" as the default, and used only as the prefix of the cost
     * text.
     */
    private String currency;

    public static DlgEditSku newInstance() {
        return new DlgEditSku();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the system: the part and the listener were not kept, so the dialog closes.
        if (savedInstanceState != null) dismiss();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return inflater.inflate(R.layout.dlg_edit_sku, container, false);
    }

    @Override
    public void onStart() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(Helper.width(context) * 85 / 100, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        setOnClickListeners();
        // Must run before setParameters, because the cost text needs the currency.
        setPrerequisites();
        setParameters();
        // Added after the prefill, so the initial setText does not pass through the watcher.
        setTextWatcher();
    }

    private void setTextWatcher() {
        etQty.addTextChangedListener(new NumberTextWatcherForThousand(etQty));
    }

    private void setParameters() {
        tvSite.setText(servicePart.getSiteName());
        tvSkuId.setText(servicePart.getSkuName());
        tvSkuType.setText(servicePart.getSkuTypeName());
        // Uses Locale.US so the currency and the amount are joined with a space in a fixed format.
        tvCostEach.setText(String.format(Locale.US, "%s %s", currency, Helper.removeExtraDecimalAddComma(servicePart.getCostEach())));
        tvOnHandQty.setText(String.format(Locale.US, "%s %s", Helper.removeExtraDecimalAddComma(servicePart.getQty()), servicePart.getUomName()));
        tvReserved.setText(String.format(Locale.US, "%s %s", Helper.removeExtraDecimalAddComma(servicePart.getReserved()), servicePart.getUomName()));
        etQty.setText(Helper.removeExtraDecimal(servicePart.getUsedQty()));
        tvUom.setText(servicePart.getUomName());
        // Puts the cursor after the prefilled value so that typing continues from the end.
        etQty.setSelection(etQty.getText().toString().length());
    }

    private void setPrerequisites() {
        SharedPreferences pref = context.getSharedPreferences("UserDefaults", Context.MODE_PRIVATE);
        currency = pref.getString("currencyType", "AED");
        firstCost = servicePart.getCostEach() * servicePart.getUsedQty();
    }

    private void initViews(View view) {
        tvSkuId = view.findViewById(R.id.tvSkuId);
        tvSite = view.findViewById(R.id.tvSite);
        tvSkuType = view.findViewById(R.id.tvSkuType);
        tvCostEach = view.findViewById(R.id.tvCostEach);
        tvOnHandQty = view.findViewById(R.id.tvOnHandQty);
        tvReserved = view.findViewById(R.id.tvReserved);
        tvUom = view.findViewById(R.id.tvUom);

        layoutCancel = view.findViewById(R.id.layoutCancel);
        layoutSave = view.findViewById(R.id.layoutSave);

        etQty = view.findViewById(R.id.etQty);
    }

    private void setOnClickListeners() {
        layoutCancel.setOnClickListener(this);
        layoutSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layoutCancel:
                dismiss();
                break;
            case R.id.layoutSave:
                if (checkInput()) {
                    // Commas are stripped before parsing, so "1,500" becomes 1500.0. The cost
                    // change is new quantity * costEach - firstCost. With costEach 12.5 and
                    // firstCost 50, a new quantity of 6 gives 75 - 50 = 25, and 2 gives -25.
                    String qty = NumberTextWatcherForThousand.trimCommaOfString(etQty.getText().toString());
                    // second argument is the cost change relative to the originally used quantity
                    listener.onSkuEdited(Double.parseDouble(qty), (Double.parseDouble(qty) * servicePart.getCostEach()) - firstCost);
                    dismiss();
                }
                break;
        }
    }

    private boolean checkInput() {

        double qty;
        try {
            // Any text that does not parse, including empty text, shows a toast and blocks Save.
            qty = Double.parseDouble(NumberTextWatcherForThousand.trimCommaOfString(etQty.getText().toString()));
        } catch (NumberFormatException e) {
            Utils.showToast(context, getString(R.string.please_enter_qty));
            return false;
        }

        // The new quantity plus reserved must not exceed on hand. With 10 on hand and 3 reserved,
        // 7 passes and 8 is refused.
        if (qty + servicePart.getReserved() > servicePart.getQty()) {
            Utils.showToast(context, getString(R.string.requested_sku_quantity_is_not_available));
            return false;
        }

        return true;
    }

    /**
     * Must be called before the view is created, because setPrerequisites and setParameters read
     * it at once.
     */
    public void setServicePart(ServicePart servicePart) {
        this.servicePart = servicePart;
    }

    public void setListener(OnSkuChangedListener listener) {
        this.listener = listener;
    }

    public interface OnSkuChangedListener {
        void onSkuEdited(double qty, double costDiff);
    }


}
