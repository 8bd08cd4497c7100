/*
 * Shows a bottom sheet for editing a two-level sort held in a Sort object: two sort types, each
 * with an order. Tapping one of the four rows opens a BtmDlgSelect picker with a request code, and
 * onItemSelect uses that code to write the picked id into the Sort and the item's name into the
 * row. The Sort and the SortChangedListener come only through the two-argument constructor, and
 * the views read sort as soon as they are built. The Sort passed in is changed in place with each
 * pick; only the Sort button hands it to the listener, while Cancel just closes the sheet.
 */
package com.valtarex.assettracking.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.valtarex.assettracking.R;
import com.valtarex.helper.DataProvider;
import com.valtarex.helper.Helper;
import com.valtarex.models.SimpleItem;
import com.valtarex.models.Sort;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BtmDlgSort extends BottomSheetDialogFragment implements View.OnClickListener, BtmDlgSelect.OnItemSelectedListener {

    // Request codes passed to BtmDlgSelect to tell which field was picked
    private static final int SORT_TYPE_FIRST = 1;
    private static final int SORT_TYPE_SECOND = 2;
    private static final int SORT_ORDER_FIRST = 3;
    private static final int SORT_ORDER_SECOND = 4;
    // Second sort type value used when no second sort is selected
    private static final int SORT_TYPE_NOTHING = 44;

    private LinearLayout layoutCancel, layoutSort;
    private TextView tvFirst, tvSecond, tvFirstOrder, tvSecondOrder;
    private RelativeLayout layoutFirst, layoutSecond, layoutFirstOrder, layoutSecondOrder;
    /**
     * Called only from the Sort button in onClick, with the same Sort object the pickers have been
     * changing.
     */
    private SortChangedListener listener;
    /**
     * The caller's own object, not a copy; every case in onItemSelect writes straight into it.
     */
    private Sort sort;
    /**
     * Kept from onAttach and used to read the pickers' title strings.
     */
    private Context context;

    public interface SortChangedListener {
        void onSortChanged(Sort sort);
    }

    /**
     * Passes both values straight to the constructor, which keeps them in fields and puts nothing
     * into the fragment's arguments.
     */
    public static BtmDlgSort newInstance(Sort sort, SortChangedListener listener) {
        return new BtmDlgSort(sort, listener);
    }

    /**
     * Leaves sort and listener null; the framework uses this form when it re-creates the fragment,
     * and onCreate then closes the sheet.
     */
    public BtmDlgSort() {
    }

    public BtmDlgSort(Sort sort, SortChangedListener listener) {
        this.listener = listener;
        this.sort = sort;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.btm_dlg_sort, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The style is set here, before the dialog is built in onCreateDialog, so that dialog
        // takes the transparent bottom sheet theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheet_Transparent);
        super.onCreate(savedInstanceState);
        // Re-created by the system: the sort and the listener were not kept, so the sheet closes.
        if (savedInstanceState != null) dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are looked up first, since the click listeners and the initial texts both use the
        // fields that initViews fills.
        initViews(view);
        setOnClickListeners();
        setSortParameters();
    }

    private void setSortParameters() {
        // Each row shows the DataProvider name for the id stored in sort, so the sheet opens on
        // the current sort rather than on defaults.
        tvFirst.setText(DataProvider.getSortTypeName(sort.getFirstType()));
        tvSecond.setText(DataProvider.getSortTypeName(sort.getSecondType()));
        tvFirstOrder.setText(DataProvider.getSortOrderName(sort.getFirstOrder()));
        tvSecondOrder.setText(DataProvider.getSortOrderName(sort.getSecondOrder()));
    }

    private void initViews(View view) {
        layoutCancel = view.findViewById(R.id.layoutCancel);
        layoutSort = view.findViewById(R.id.layoutSort);
        tvFirst = view.findViewById(R.id.tvFirst);
        tvSecond = view.findViewById(R.id.tvSecond);
        tvFirstOrder = view.findViewById(R.id.tvFirstOrder);
        tvSecondOrder = view.findViewById(R.id.tvSecondOrder);
        layoutFirst = view.findViewById(R.id.layoutFirst);
        layoutSecond = view.findViewById(R.id.layoutSecond);
        layoutFirstOrder = view.findViewById(R.id.layoutFirstOrder);
        layoutSecondOrder = view.findViewById(R.id.layoutSecondOrder);
    }

    private void setOnClickListeners() {
        layoutCancel.setOnClickListener(this);
        layoutSort.setOnClickListener(this);
        layoutFirst.setOnClickListener(this);
        layoutSecond.setOnClickListener(this);
        layoutFirstOrder.setOnClickListener(this);
        layoutSecondOrder.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layoutSort:
                listener.onSortChanged(sort);
                dismiss();
                break;
            case R.id.layoutCancel:
                dismiss();
                break;
            case R.id.layoutFirst:
                // Each picker gets the current id as its selection, a request code that
                // onItemSelect switches on, and this fragment as its listener; it is shown through
                // the child fragment manager so it belongs to this sheet.
                BtmDlgSelect.newInstance(context.getString(R.string.sort_type),
                                sort.getFirstType(), SORT_TYPE_FIRST,
                                DataProvider.getSortTypes(), this)
                        .show(getChildFragmentManager(), "FIRST");
                break;
            case R.id.layoutSecond:
                // The second type may hold SORT_TYPE_NOTHING, which is not one of the listed sort
                // types, so the picker gets 0 as its selection instead; for example, a stored
                // second type of 44 opens the picker with id 0.
                int id = sort.getSecondType() == SORT_TYPE_NOTHING ? 0 : sort.getSecondType();
                BtmDlgSelect btmDlgSelect = BtmDlgSelect.newInstance(context.getString(R.string.sort_type), id,
                        SORT_TYPE_SECOND, DataProvider.getSortTypes(), this);
                // Only this picker gets setAddSelectItem(true), and onItemSelect turns an item
                // with an empty id picked from it into SORT_TYPE_NOTHING.
                btmDlgSelect.setAddSelectItem(true);
                btmDlgSelect.show(getChildFragmentManager(), "SECOND");
                break;
            case R.id.layoutFirstOrder:
                BtmDlgSelect.newInstance(context.getString(R.string.sort_order),
                        sort.getFirstOrder(), SORT_ORDER_FIRST,
                        DataProvider.getSortOrders(), this)
                        .show(getChildFragmentManager(), "FIRST_ORDER");
                break;
            case R.id.layoutSecondOrder:
                BtmDlgSelect.newInstance(context.getString(R.string.sort_order),
                        sort.getSecondOrder(), SORT_ORDER_SECOND,
                        DataProvider.getSortOrders(), this)
                        .show(getChildFragmentManager(), "SECOND_ORDER");
                break;
        }

    }

    /**
     * Called by each BtmDlgSelect opened from onClick; id is the request code given to that
     * picker, not the chosen item's id, which comes from item.
     */
    @Override
    public void onItemSelect(SimpleItem item, int id) {
        switch (id) {
            case SORT_TYPE_FIRST:
                sort.setFirstType(item.getId());
                tvFirst.setText(item.getName());
                break;
            case SORT_TYPE_SECOND:
                // An item whose id Helper.isNullOrEmpty counts as empty means no second sort and
                // is stored as SORT_TYPE_NOTHING, while its name is still shown in the row.
                if (Helper.isNullOrEmpty(item.getId()))
                    sort.setSecondType(SORT_TYPE_NOTHING);
                else
                    sort.setSecondType(item.getId());
                tvSecond.setText(item.getName());
                break;
            case SORT_ORDER_FIRST:
                sort.setFirstOrder(item.getId());
                tvFirstOrder.setText(item.getName());
                break;
            case SORT_ORDER_SECOND:
                sort.setSecondOrder(item.getId());
                tvSecondOrder.setText(item.getName());
                break;
        }

    }
}
