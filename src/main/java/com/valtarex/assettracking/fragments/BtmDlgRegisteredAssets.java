/*
 * Bottom sheet that lists registered assets through an adapter that sorts and filters them, and
 * hands a picked asset back through AssetSelectedCallback. Sort and filter are chosen in child
 * dialogs. A sort change is reported to the callback, re-sorts the adapter and clears the stored
 * filter, while filter results go straight to the adapter and tint the filter icon. The host must
 * be ActivityAddNewAsset, because the sheet casts its context to read the asset list and to clear
 * the current asset for a new entry.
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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.activity.ActivityAddNewAsset;
import com.valtarex.adapters.AdapterRvAssets;
import com.valtarex.assettracking.R;
import com.valtarex.helper.Helper;
import com.valtarex.helper.LinearLayoutManagerWrapper;
import com.valtarex.models.AssetFilter;
import com.valtarex.models.HHAsset;
import com.valtarex.models.Sort;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

public class BtmDlgRegisteredAssets extends BottomSheetDialogFragment implements View.OnClickListener {

    private List<HHAsset> assets;
    private AssetSelectedCallback callback;
    private AdapterRvAssets adapterAssets;
    private RecyclerView rvAssets;
    private LinearLayout layoutBack, layoutSort, layoutNew, layoutFilter;
    private Context context;
    /**
     * Current sort; it is passed to the adapter at creation and replaced when the sort dialog
     * reports a change.
     */
    private Sort sort;
    private TextView tvEmpty;
    private ImageView ivFilter;
    /**
     * Filter state shared with DlgAssetFilter; only the argument constructor creates it.
     */
    private AssetFilter assetFilter;

    public static BtmDlgRegisteredAssets newInstance(List<HHAsset> assets, Sort sort, AssetSelectedCallback callback) {
        return new BtmDlgRegisteredAssets(assets, sort, callback);
    }

    /**
     * Used when the framework re-creates the fragment; it leaves the list, sort, callback and
     * filter null, and onCreate then dismisses the sheet.
     */
    public BtmDlgRegisteredAssets() {
    }

    public BtmDlgRegisteredAssets(List<HHAsset> assets, Sort sort, AssetSelectedCallback callback) {
        this.assets = assets;
        this.callback = callback;
        this.sort = sort;
        assetFilter = new AssetFilter();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        int currentStyle = R.style.BottomSheet_Transparent;
        setStyle(DialogFragment.STYLE_NORMAL, currentStyle);
        super.onCreate(savedInstanceState);
        // Re-created by the system: the sort and the callback were not kept, so the sheet closes.
        if (savedInstanceState != null) dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.btm_dlg_registered_assets, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        setOnClickListeners();
        setRvAssets();
        // The empty label starts hidden; the adapter's onUpdateList decides it from then on.
        setEmpty(false);
        assets = ((ActivityAddNewAsset) context).getRegisteredAssets();
    }

    private void setRvAssets() {
        LinearLayoutManagerWrapper manager = new LinearLayoutManagerWrapper(context, RecyclerView.VERTICAL, false);
        adapterAssets = new AdapterRvAssets(context, sort, new AdapterRvAssets.AssetsCallback() {
            @Override
            public void onItemSelected(HHAsset asset) {
                try {
                    // The callback gets the result of cloneWithoutChange, not the listed object;
                    // if that throws, the callback is skipped but the sheet still closes.
                    callback.onAssetSelected(asset.cloneWithoutChange());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                dismiss();
            }

            @Override
            public void onUpdateList(int listSize) {
                // Receives the adapter's list size after each update, e.g. a filter matching
                // nothing passes 0 and shows the empty label.
                setEmpty(listSize == 0);
            }
        });
        // The data goes in before the adapter is attached to the RecyclerView.
        adapterAssets.initData(assets);
        rvAssets.setLayoutManager(manager);
        rvAssets.setAdapter(adapterAssets);
    }

    private void initViews(View view) {
        rvAssets = view.findViewById(R.id.rvAssets);
        layoutBack = view.findViewById(R.id.layoutBack);
        layoutSort = view.findViewById(R.id.layoutSort);
        layoutNew = view.findViewById(R.id.layoutNew);
        layoutFilter = view.findViewById(R.id.layoutFilter);
        tvEmpty = view.findViewById(R.id.tvEmpty);
        ivFilter = view.findViewById(R.id.ivFilter);
    }

    private void setOnClickListeners() {
        layoutBack.setOnClickListener(this);
        layoutSort.setOnClickListener(this);
        layoutNew.setOnClickListener(this);
        layoutFilter.setOnClickListener(this);
    }

    private void setEmpty(boolean show) {
        tvEmpty.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutBack:
                dismiss();
                break;
            case R.id.layoutFilter:
                // The dialog gets the current filter; on a result, that filter is replaced, the
                // icon turns orange when isOn is true, and the adapter is filtered.
                DlgAssetFilter.newInstance(assetFilter, new DlgAssetFilter.OnFilterResult() {
                    @Override
                    public void onFilter(AssetFilter filter) {
                        assetFilter = filter;
                        setFilterOn(assetFilter.isOn());
                        adapterAssets.filter(filter);
                    }

                    @Override
                    public void onReset() {
                        // Clears both the stored filter and the adapter's filtering.
                        resetFilter(true);
                    }
                }).show(getChildFragmentManager(), "FILTER");
                break;
            case R.id.layoutNew:
                ((ActivityAddNewAsset) context).clearAsset();
                dismiss();
                break;
            case R.id.layoutSort:
                BtmDlgSort.newInstance(sort, new BtmDlgSort.SortChangedListener() {
                    @Override
                    public void onSortChanged(Sort s) {
                        // The host is told first so it keeps the new sort, and then the adapter is
                        // re-sorted.
                        callback.onSortChanged(s);
                        sort = s;
                        Helper.logDebug("BtmDlgRegisteredAssets", "sort is " + sort.toString());
                        adapterAssets.changeSortStrategy(s);
                        // Only the stored filter and the icon are reset here; the adapter's
                        // resetFilter is not called.
                        resetFilter(false);
                    }
                }).show(getChildFragmentManager(), "SORT");
                break;
        }
    }

    /**
     * resetAdapter chooses whether the adapter's filtering is cleared too; the stored filter and
     * the icon are always reset.
     */
    private void resetFilter(boolean resetAdapter) {
        assetFilter.reset();
        if (resetAdapter)
            adapterAssets.resetFilter();
        setFilterOn(false);
    }

    private void setFilterOn(boolean on) {
        // Orange marks an active filter, white marks none.
        ivFilter.setColorFilter(ContextCompat.getColor(context, on ? R.color.orange : R.color.white));
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog sheetDialog = super.onCreateDialog(savedInstanceState);
        sheetDialog.setOnShowListener(dialog -> Helper.bottomSheetFullHeight((BottomSheetDialog) dialog, context));
        return sheetDialog;
    }

    @Override
    public void onDestroyView() {
        // The adapter only exists once the view was set up, hence the null check; its list
        // listener is removed before the view goes away.
        if (adapterAssets != null)
            adapterAssets.removeListListener();
        super.onDestroyView();
    }

    /**
     * onSortChanged fires on every sort choice, while onAssetSelected fires only after a
     * successful clone.
     */
    public interface AssetSelectedCallback {
        void onAssetSelected(HHAsset hhAsset);
        void onSortChanged(Sort sort);
    }
}
