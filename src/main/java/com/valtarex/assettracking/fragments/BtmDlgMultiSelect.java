/*
 * A bottom sheet that lists selectable items with a search box and hands the list back to a
 * listener when it closes. onViewCreated sorts the caller's list by name in place, snapshots
 * clones of every item and then gives the same list to the adapter. Typing in the search box
 * filters the adapter. Save and Back set a flag before dismissing, and onDismiss reads that flag
 * to choose between the adapter's data and the snapshot. Two setters, called before showing, can
 * relabel Save as Select and disable editing.
 */
package com.valtarex.assettracking.fragments;

import android.annotation.SuppressLint;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.adapters.AdapterRvMultiItem;
import com.valtarex.assettracking.R;
import com.valtarex.helper.Helper;
import com.valtarex.models.SelectableItem;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Multi-select bottom sheet. Every dismissal of the shown sheet reports through onSave: the edited
 * items after Save, otherwise copies of the items as they were when opened.
 */
public class BtmDlgMultiSelect extends BottomSheetDialogFragment {

    /**
     * The title, request code, list and listener come only from the constructor and are not saved
     * in the bundle.
     */
    private String title;
    private int requestCode;
    /**
     * This is the caller's own list object, so sortItems reorders it for the caller too.
     */
    private List<SelectableItem> list;
    private AdapterRvMultiItem adapterItems;
    private OnItemSelectedListener listener;
    private RecyclerView rvItems;
    private EditText etSearch;
    private LinearLayout layoutBack;
    private TextView tvTitle;
    private Context context;
    /**
     * Clones taken before the adapter gets the list, so they keep the items as they were when
     * opened. An item whose clone fails is left out.
     */
    private List<SelectableItem> notChangedList;
    private LinearLayout layoutSave;
    private TextView tvSave;
    private ImageView ivSave;
    private boolean renameSaveButtonToSelect = false;
    /**
     * Only Save sets this to true. Any other way of closing the sheet reports the snapshot.
     */
    private boolean saveChanges = false;
    private boolean editDisabled = false;

    /**
     * Used when the framework re-creates the fragment; onCreate then dismisses it.
     */
    public BtmDlgMultiSelect() {
    }

    public BtmDlgMultiSelect(String title, int requestCode, List<SelectableItem> list, OnItemSelectedListener listener) {
        this.list = list;
        this.title = title;
        this.listener = listener;
        this.requestCode = requestCode;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public static BtmDlgMultiSelect newInstance(String title, int requestCode, List<SelectableItem> list, OnItemSelectedListener listener) {
        return new BtmDlgMultiSelect(title, requestCode, list, listener);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setStyle(STYLE_NORMAL, R.style.BottomSheet_Transparent);
        super.onCreate(savedInstanceState);
        // Re-created by the system: the list and the listener were not kept, so the sheet closes
        // before it is shown, with no report.
        if (savedInstanceState != null) dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.btm_dlg_multi_select, container, false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sorting comes before the snapshot, so the snapshot is also in name order. The snapshot
        // comes before the adapter is built, so it reflects the state before any edits.
        initViews(view);
        sortItems();
        setNotChangedList();
        initRvItems();
        setEtSearch();
        setTvTitle();
        setOnClickListener();
        setRenameButton();
        setEditable();
    }

    private void setEditable() {
        // When editing is disabled, all three Save views are disabled, the icon is tinted, and the
        // adapter gets the same flag.
        tvSave.setEnabled(!editDisabled);
        ivSave.setEnabled(!editDisabled);
        layoutSave.setEnabled(!editDisabled);
        ivSave.setColorFilter(ContextCompat.getColor(context, editDisabled ? R.color.app_background_color : R.color.white));
    }

    private void sortItems() {
        list.sort(new Comparator<SelectableItem>() {
            @Override
            public int compare(SelectableItem selectableItem, SelectableItem selectableItem2) {
                // Uses String.compareTo, which is case-sensitive. For example, "Zeta" sorts before
                // "alpha" because uppercase letters come first.
                return selectableItem.getName().compareTo(selectableItem2.getName());
            }
        });
    }

    private void setRenameButton() {
        // Takes effect only if the flag was set before the view was created.
        if (renameSaveButtonToSelect) {
            tvSave.setText(context.getString(R.string.select));
            ivSave.setImageResource(R.drawable.ic_check);
        }
    }

    private void setNotChangedList() {
        notChangedList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            try {
                // CloneNotSupportedException is printed and that item is skipped, so the snapshot
                // can be shorter than the list.
                notChangedList.add((SelectableItem) list.get(i).clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }

        }
    }

    private void setOnClickListener() {
        layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the flag explicitly, so Back always reports the snapshot.
                saveChanges = false;
                dismiss();
            }
        });

        layoutSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveChanges = true;
                dismiss();
            }
        });
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (saveChanges) {
            // On Save the adapter's data is reported, together with the request code the sheet was
            // opened with.
            listener.onSave(adapterItems.getData(), requestCode);
        } else {
            listener.onSave(notChangedList, requestCode);
        }
        super.onDismiss(dialog);
    }

    private void setTvTitle() {
        tvTitle.setText(title);
    }

    private void setEtSearch() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change runs the adapter's Filter. Android's Filter performs the
                // filtering off the main thread and publishes the results afterwards.
                adapterItems.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initRvItems() {
        // The adapter receives the sorted list itself, not a copy.
        adapterItems = new AdapterRvMultiItem(list);
        adapterItems.setEditDisabled(editDisabled);
        rvItems.setAdapter(adapterItems);
        Helper.recyclerViewDivider(rvItems, context);
    }

    private void initViews(@NonNull View v) {
        layoutBack = v.findViewById(R.id.layoutBack);
        tvTitle = v.findViewById(R.id.tvTitle);
        rvItems = v.findViewById(R.id.rvItems);
        etSearch = v.findViewById(R.id.etSearch);
        layoutSave = v.findViewById(R.id.layoutSave);
        tvSave = v.findViewById(R.id.tvSave);
        ivSave = v.findViewById(R.id.ivSave);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // expand the bottom sheet to full height once it is shown
        Dialog d = super.onCreateDialog(savedInstanceState);
        d.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Helper.bottomSheetFullHeight((BottomSheetDialog) dialog, context);
            }
        });
        return d;
    }

    /**
     * The request code is passed back so one listener can tell apart the sheets it opened.
     */
    public interface OnItemSelectedListener {
        void onSave(List<SelectableItem> selectedList, int requestCode);
    }

    /**
     * Read in onViewCreated, so it must be set before the sheet is shown.
     */
    public void setRenameSaveButtonToSelect(boolean renameSaveButtonToSelect) {
        this.renameSaveButtonToSelect = renameSaveButtonToSelect;
    }

    /**
     * Read in onViewCreated by both setEditable and initRvItems, so it must be set before the
     * sheet is shown.
     */
    public void setEditDisabled(boolean editDisabled) {
        this.editDisabled = editDisabled;
    }
}
