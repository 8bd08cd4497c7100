/*
 * Shows a list of SparePart items in a bottom sheet, one per page of a ViewPager2, with a dots
 * indicator, previous and next arrows and a title of the form "Spare Parts (n of total)". The list
 * must be given through setData before the view is built, since the title, the adapter and the
 * arrow logic all read it then. A page change callback keeps the title and the arrows in step with
 * swipes, and dismiss unregisters that callback before closing. Once the dialog shows, Helper sets
 * the sheet to full height.
 */
package com.valtarex.assettracking.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.valtarex.adapters.AdapterVpSparePart;
import com.valtarex.assettracking.R;
import com.valtarex.helper.Helper;
import com.valtarex.models.SparePart;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.List;
import java.util.Locale;

public class BtmDlgSpareParts extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * One-based number of the first page; the pager starts at position 0, which is titled as part
     * 1.
     */
    public static final int DEFAULT_NUMBER = 1;

    private TextView tvTitle;
    private LinearLayout layoutBack;
    private DotsIndicator dotsIndicator;
    private ImageView ivNext, ivPrevious;
    /**
     * Set through setData; its size is both the total in the title and the source of the last
     * index for the arrows.
     */
    private List<SparePart> data;
    private ViewPager2 viewPager;
    private Context context;
    /**
     * Kept so dismiss can unregister the same callback instance that setViewPager registered.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    public static BtmDlgSpareParts newInstance() {
        return new BtmDlgSpareParts();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheet_Transparent);
        super.onCreate(savedInstanceState);
        // Re-created by the system: the parts were not kept, so the sheet closes (through
        // super.dismiss, as this class's dismiss unhooks a pager not built yet).
        if (savedInstanceState != null) super.dismiss();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.btm_dlg_spare_parts, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        setOnClickListener();
        setTvTitle(DEFAULT_NUMBER);
        // The title is set before the pager exists, but setNextPreviousVisibility runs after
        // setViewPager so that it reads the pager's real current item.
        setViewPager();
        setNextPreviousVisibility();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The cast holds because the BottomSheetDialogFragment superclass builds a
                // BottomSheetDialog; the parameter shadows the outer dialog and is that same
                // dialog.
                Helper.bottomSheetFullHeight((BottomSheetDialog) dialog, context);
            }
        });
        return dialog;
    }

    private void setOnClickListener() {
        layoutBack.setOnClickListener(this);
        ivNext.setOnClickListener(this);
        ivPrevious.setOnClickListener(this);
    }

    private void setViewPager() {
        // The adapter gets this fragment and the same list, so the pages follow the order of data.
        AdapterVpSparePart adapter = new AdapterVpSparePart(this, data);
        viewPager.setAdapter(adapter);
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Positions are zero-based, so position 1 of a three-part list gives the title
                // "Spare Parts (2 of 3)".
                setTvTitle(position + 1);
                setNextPreviousVisibility();
            }
        };
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        // The indicator is bound only after setAdapter, once the pager already has its pages.
        dotsIndicator.setViewPager2(viewPager);
    }

    @Override
    public void dismiss() {
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        super.dismiss();
    }

    private void initViews(View view) {
        tvTitle = view.findViewById(R.id.tvTitle);
        layoutBack = view.findViewById(R.id.layoutBack);
        viewPager = view.findViewById(R.id.viewPager);
        dotsIndicator = view.findViewById(R.id.dotsIndicator);
        ivNext = view.findViewById(R.id.ivNext);
        ivPrevious = view.findViewById(R.id.ivPrevious);
    }

    private void setTvTitle(int partNumber) {
        // Locale.US keeps the %d digits in ASCII whatever the device locale is.
        tvTitle.setText(String.format(Locale.US, "Spare Parts (%d of %d)",
                partNumber, data.size()));
    }

    public void setData(List<SparePart> data) {
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layoutBack:
                dismiss();
                break;
            case R.id.ivNext:
                // Moves one page with animation; the arrows are refreshed here and again when
                // onPageSelected fires for the new page.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                setNextPreviousVisibility();
                break;
            case R.id.ivPrevious:
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
                setNextPreviousVisibility();
                break;
        }
    }

    private void setNextPreviousVisibility() {
        // Falls back to position 0 when the pager has not been looked up yet.
        int position = viewPager == null ? 0 : viewPager.getCurrentItem();
        int lastIndex = data.size() - 1;
        // With one part, lastIndex is 0 and both arrows hide. With three parts, position 0 shows
        // only next, 2 shows only previous and 1 shows both. An empty list gives lastIndex -1, so
        // the position 0 case applies.
        if (lastIndex == 0){
            ivPrevious.setVisibility(View.GONE);
            ivNext.setVisibility(View.GONE);
        }else if (position == 0) {
            ivPrevious.setVisibility(View.GONE);
            ivNext.setVisibility(View.VISIBLE);
        } else if (position == lastIndex) {
            ivPrevious.setVisibility(View.VISIBLE);
            ivNext.setVisibility(View.GONE);
        } else {
            ivPrevious.setVisibility(View.VISIBLE);
            ivNext.setVisibility(View.VISIBLE);
        }
    }

}
