/*
 * Shows the details of one spare part as read-only text. The caller must pass the part through
 * setSparePart before the view is created, because onViewCreated fills the views once: it finds
 * them, reads the currency code from shared preferences, writes the text and turns on marquee
 * scrolling. If no part was set, the fields stay as the layout defines them.
 */
package com.valtarex.assettracking.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valtarex.assettracking.R;
import com.valtarex.helper.Helper;
import com.valtarex.models.SparePart;

import java.util.Locale;

public class FrgSparePart extends Fragment {

    /**
     * Held only in a field, not in the arguments, so it is null after the fragment is recreated
     * and no values are shown.
     */
    private SparePart sparePart;
    private TextView tvSite;
    private TextView tvSkuId;
    private TextView tvManufacturer;
    private TextView tvSkuType;
    private TextView tvDescription;
    private TextView tvCostEach;
    private TextView tvOnHandQty;
    private TextView tvShortQty;
    private Context context;
    private String currency;

    public static FrgSparePart newInstance() {
        return new FrgSparePart();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frg_spare_part, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        setCurrency();
        setParameters();
        setTextViewsMarquee();
    }

    private void setCurrency() {
        // Reads the "currencyType" value from the private "UserDefaults" preferences and uses
        // "AED" when the key is missing.
        currency = context.getSharedPreferences("UserDefaults", Context.MODE_PRIVATE)
                .getString("currencyType", "AED");
    }

    private void setParameters() {
        if (sparePart != null) {
            tvSite.setText(sparePart.getSiteName());
            tvSkuId.setText(sparePart.getSkuName());
            tvManufacturer.setText(sparePart.getManufacturerPartNo());
            tvSkuType.setText(sparePart.getSkuTypeName());
            tvDescription.setText(sparePart.getDescription());
            // The cost is written as the currency code, a space, then the formatted amount, e.g.
            // "AED " followed by the result of removeExtraDecimalAddComma.
            tvCostEach.setText(String.format(Locale.US, "%s %s", currency,
                    Helper.removeExtraDecimalAddComma(sparePart.getCostEach())));
            // Quantities show the amount first and the unit name after it, separated by one space.
            tvOnHandQty.setText(String.format(Locale.US, "%s %s",
                    Helper.removeExtraDecimalAddComma(sparePart.getQty()), sparePart.getUomName()));
            tvShortQty.setText(String.format(Locale.US, "%s %s",
                    Helper.removeExtraDecimalAddComma(sparePart.getShortQty()), sparePart.getUomName()));
        }
    }

    private void initViews(View view) {
        tvSite = view.findViewById(R.id.tvSite);
        tvSkuId = view.findViewById(R.id.tvSkuId);
        tvManufacturer = view.findViewById(R.id.tvManufacturerPartNo);
        tvSkuType = view.findViewById(R.id.tvSkuType);
        tvDescription = view.findViewById(R.id.tvDescription);
        tvCostEach = view.findViewById(R.id.tvCostEach);
        tvOnHandQty = view.findViewById(R.id.tvOnHandQty);
        tvShortQty = view.findViewById(R.id.tvShortQty);
    }

    private void setTextViewsMarquee() {
        // A TextView runs marquee scrolling only while it is selected, so each field is selected
        // so that long text can scroll.
        tvSite.setSelected(true);
        tvSkuId.setSelected(true);
        tvManufacturer.setSelected(true);
        tvSkuType.setSelected(true);
        tvDescription.setSelected(true);
        tvCostEach.setSelected(true);
        tvOnHandQty.setSelected(true);
        tvShortQty.setSelected(true);
    }

    /**
     * Must be called before the view is created, because setParameters reads this field only in
     * onViewCreated.
     */
    public void setSparePart(SparePart sparePart) {
        this.sparePart = sparePart;
    }
}
