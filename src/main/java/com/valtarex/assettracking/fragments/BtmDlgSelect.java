/*
 * Shows a list of SimpleItem rows in a bottom sheet, lets the user narrow it with a search box,
 * and reports the tapped row back to the caller. The caller's title, list, request code and
 * listener arrive through a constructor or newInstance. onViewCreated then binds the views, sorts
 * the list in place, optionally prepends a Select row, builds the adapter and wires up search,
 * title and back. The adapter calls onItemSelect, which forwards the item with the request code
 * and closes the sheet, so one listener can serve several pickers and tell them apart by code.
 */
package com.valtarex.assettracking.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.adapters.AdapterRvItem;
import com.valtarex.assettracking.R;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.models.SimpleItem;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Comparator;
import java.util.List;

public class BtmDlgSelect extends BottomSheetDialogFragment implements AdapterRvItem.ItemSelectedListener {

    /**
     * Set in onAttach and used for the Select string, the list divider and the full-height
     * expansion on show.
     */
    private Context context;
    private OnItemSelectedListener listener;
    private AdapterRvItem adapterItems;
    private String title;
    /**
     * False unless setAddSelectItem is called; initRvItems reads it once, so it must be set before
     * the view is created.
     */
    private boolean addSelectItem;
    /**
     * Returned unchanged with the chosen item so the caller can tell which picker answered.
     */
    private int requestCode;
    /**
     * True only through the five-argument constructor; it decides whether the adapter is given a
     * preselected row id.
     */
    private boolean usePreviousSelectedRowId;
    private int previousSelectedRowId;

    public interface OnItemSelectedListener {
        void onItemSelect(SimpleItem item, int requestCode);
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    private LinearLayout layoutBack;
    private TextView tvTitle;
    private RecyclerView rvItems;
    private EditText etSearch;
    /**
     * The caller's own list object, not a copy: sortItems and the Select-row insertion change it
     * in place, so the caller sees the new order and any added row.
     */
    private List<SimpleItem> list;

    /**
     * Used when the system re-creates the fragment; list and listener stay null, which is why
     * onCreate closes a re-created sheet.
     */
    public BtmDlgSelect() {
    }

    /**
     * Marks previousSelectedRowId as meaningful so initRvItems uses the adapter constructor that
     * takes it.
     */
    public BtmDlgSelect(String title, int previousSelectedRowId, int requestCode,
                        List<SimpleItem> list, OnItemSelectedListener listener) {
        this.list = list;
        this.title = title;
        this.listener = listener;
        this.requestCode = requestCode;
        this.previousSelectedRowId = previousSelectedRowId;
        usePreviousSelectedRowId = true;
    }

    public BtmDlgSelect(String title, int requestCode, List<SimpleItem> list, OnItemSelectedListener listener) {
        this.list = list;
        this.title = title;
        this.listener = listener;
        this.requestCode = requestCode;
        usePreviousSelectedRowId = false;
    }

    public static BtmDlgSelect newInstance(String title, int previousSelectedRowId, int requestCode,
                                           List<SimpleItem> list, OnItemSelectedListener listener) {
        return new BtmDlgSelect(title, previousSelectedRowId, requestCode, list, listener);
    }

    public static BtmDlgSelect newInstance(String title, int requestCode, List<SimpleItem> list, OnItemSelectedListener listener) {
        return new BtmDlgSelect(title, requestCode, list, listener);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheet_Transparent);
        super.onCreate(savedInstanceState);
        // Re-created by the system: the list and the listener were not kept, so the sheet closes.
        if (savedInstanceState != null) dismiss();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.btm_dlg_select, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        // Sorting comes first so the adapter is built on the final order, and initRvItems must run
        // before setEtSearch because the search watcher uses adapterItems.
        sortItems();
        initRvItems();
        setEtSearch();
        setTvTitle();
        setOnClickListener();
    }

    /**
     * Rows with a null or empty id go before every other row; the rest compare by lower-cased
     * name. Example: ids "", "5", "3" named Select, beta, Alpha sort as Select, Alpha, beta.
     */
    private void sortItems() {
        list.sort(new Comparator<SimpleItem>() {
            @Override
            public int compare(SimpleItem simpleItem, SimpleItem t1) {
                if (Helper.isNullOrEmpty(simpleItem.getId()))
                    return -1;  // to always keep Select item at first
                if (Helper.isNullOrEmpty(t1.getId()))
                    return 1;   // to always keep Select item at first
                return simpleItem.getName().toLowerCase().compareTo(t1.getName().toLowerCase());
            }
        });
    }

    private void setOnClickListener() {
        layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void setTvTitle() {
        tvTitle.setText(title);
    }

    private void setEtSearch() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each change passes the whole current text to the adapter's filter, not only the
                // typed characters.
                adapterItems.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void initRvItems() {
        // The Select row (id 0) is added after sorting, so it lands at index 0, and only when
        // DataHelper finds none already, so reusing the same list does not add a second one.
        if (addSelectItem) {
            if (!DataHelper.haveSimpleItemsSelectItem(list, context)) {
                SimpleItem simpleItem = new SimpleItem(0, context.getString(R.string.select));
                list.add(0, simpleItem);
            }
        }
        // Picks the adapter constructor that knows the previously chosen row id, or the one
        // without it.
        if (usePreviousSelectedRowId) {
            adapterItems = new AdapterRvItem(list, previousSelectedRowId, this);
        } else {
            adapterItems = new AdapterRvItem(list, this);
        }
        rvItems.setAdapter(adapterItems);
        Helper.recyclerViewDivider(rvItems, context);
    }

    private void initViews(View view) {
        layoutBack = view.findViewById(R.id.layoutBack);
        tvTitle = view.findViewById(R.id.tvTitle);
        rvItems = view.findViewById(R.id.rvItems);
        etSearch = view.findViewById(R.id.etSearch);
    }

    @Override
    public void onItemSelect(SimpleItem simpleItem) {
        // The listener is told before the sheet closes, while this fragment is still attached.
        listener.onItemSelect(simpleItem, requestCode);
        dismiss();
    }

    /**
     * Must be called before the sheet is shown, since the flag is read while the view is being set
     * up.
     */
    public void setAddSelectItem(boolean addSelectItem) {
        this.addSelectItem = addSelectItem;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Runs once the dialog is on screen, when the bottom sheet exists and can be
                // stretched to full height.
                Helper.bottomSheetFullHeight((BottomSheetDialog) dialogInterface, context);
            }
        });
        return dialog;
    }
}
