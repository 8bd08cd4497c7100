/*
 * Shows one tab of affix-label assets in a RecyclerView through AdapterRvAffixLabel, with an
 * empty-state text when the list has no items. The host ActivityAffixLabels sets the tab index
 * with setPosition and supplies data through setList or addList. Data that arrives before the view
 * exists is stored and bound in onViewCreated. Tapping an asset opens BtmDlgShowAffixLabel on a
 * clone of it, and a cancel in that sheet writes its changes back into the adapter. The adapter
 * reports size changes, which update the empty text and, for tab 0 or 1, the pending or done count
 * in the host.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.activity.ActivityAffixLabels;
import com.valtarex.adapters.AdapterRvAffixLabel;
import com.valtarex.assettracking.R;
import com.valtarex.helper.Helper;
import com.valtarex.models.AffixLabelAsset;
import com.valtarex.models.AffixLabelAssetCategorized;
import com.valtarex.models.AffixLabelFilter;
import com.valtarex.models.Sort;

import java.util.ArrayList;
import java.util.List;

public class FrgAffixLabels extends Fragment {
    private RecyclerView rv;
    private TextView tvEmpty;
    private AdapterRvAffixLabel adapterRv;
    private Context context;
    private BtmDlgShowAffixLabel dlgShowAffixLabel;
    /**
     * Tab index from setPosition: in onUpdateList, 0 maps to the pending count and 1 to the done
     * count. The adapter receives it only when created, so it must be set before setRv runs.
     */
    private int pos;
    private List<AffixLabelAssetCategorized> listCategorized;
    private List<AffixLabelAsset> listNotCategorized;

    public static FrgAffixLabels newInstance() {
        return new FrgAffixLabels();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public FrgAffixLabels() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frg_affix_labels, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        setRv();
        // Binds data delivered by setList or addList before the view was created; when neither
        // ran, the adapter stays empty and the empty text keeps its layout visibility.
        if (listCategorized != null) {
            adapterRv.initData(listCategorized);
            setTvEmpty(listCategorized.size() == 0);
        }
    }

    private void setRv() {
        adapterRv = new AdapterRvAffixLabel(pos, context);
        adapterRv.setListener(new AdapterRvAffixLabel.OnItemSelectListener() {
            @Override
            public void onAssetSelected(AffixLabelAssetCategorized asset) {
                // A new sheet is built on every tap and stored in dlgShowAffixLabel, so
                // getShowedAssets reads from the most recently opened one.
                dlgShowAffixLabel = BtmDlgShowAffixLabel.newInstance();
                dlgShowAffixLabel.setConditions(((ActivityAffixLabels) context).getConditions());
                dlgShowAffixLabel.setFromFrg(pos);
                dlgShowAffixLabel.setListener(new BtmDlgShowAffixLabel.OnAffixLabelListener() {
                    @Override
                    public void onAffixLabelCanceled(AffixLabelAssetCategorized asset, List<AffixLabelAsset> disposals) {
                        adapterRv.updateItem(asset, disposals);
                    }
                });
                try {
                    // The sheet receives a clone rather than the adapter's item, and changes come
                    // back only through onAffixLabelCanceled. If cloning throws, the exception is
                    // printed and the sheet opens without an asset.
                    dlgShowAffixLabel.setAsset(asset.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                dlgShowAffixLabel.show(getChildFragmentManager(), "SHOW_ASSET");
            }

            @Override
            public void onUpdateList(int size) {
                setTvEmpty(size == 0);
                // Sizes reported for tabs other than 0 and 1 update only the empty text.
                if (pos == 0) {
                    ((ActivityAffixLabels) context).setPendingTabSize(size);
                } else if (pos == 1) {
                    ((ActivityAffixLabels) context).setDoneTabSize(size);
                }
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rv.setAdapter(adapterRv);

        if (listNotCategorized == null) {
            listNotCategorized = new ArrayList<>();
        }
    }

    public List<AffixLabelAsset> getShowedAssets() {
        // Reads from the most recently opened sheet, so at least one asset must have been tapped
        // first; dlgShowAffixLabel is null until then.
        return dlgShowAffixLabel.getAssets();
    }

    private void initViews(View view) {
        rv = view.findViewById(R.id.rv);
        tvEmpty = view.findViewById(R.id.tvEmpty);
    }

    public void setList(List<AffixLabelAssetCategorized> listCategorized, List<AffixLabelAsset> listNotCategorized) {
        this.listCategorized = listCategorized;
        this.listNotCategorized = listNotCategorized;
        // Before onViewCreated, rv is null, so the lists are only stored and onViewCreated binds
        // them later. If the view exists but the adapter does not, the adapter is created first.
        if (adapterRv == null) {
            if (rv == null) {
                return;
            }
            setRv();
        }
        // initData replaces the adapter's contents, whereas addList appends.
        adapterRv.initData(listCategorized);
        setTvEmpty(listCategorized.size() == 0);
    }

    /**
     * Appends to the stored lists but passes only the new batch to adapterRv.addData. For example,
     * 10 stored items plus a batch of 5 leaves 15 stored, and the empty text is judged on that
     * total of 15, not on the batch.
     */
    public void addList(List<AffixLabelAssetCategorized> listCategorized, List<AffixLabelAsset> listNotCategorized) {
        if (this.listCategorized == null) {
            this.listCategorized = new ArrayList<>();
        }
        this.listCategorized.addAll(listCategorized);
        if (this.listNotCategorized == null) {
            this.listNotCategorized = new ArrayList<>();
        }
        this.listNotCategorized.addAll(listNotCategorized);
        if (adapterRv == null) {
            if (rv == null) {
                return;
            }
            setRv();
        }
        Helper.logDebug("FrgAffixLabels", "inside add list,first old items are " + adapterRv.getData());

        adapterRv.addData(listCategorized);

        setTvEmpty(this.listCategorized.size() == 0);

        Helper.logDebug("FrgAffixLabels", "inside add list,second old items are " + adapterRv.getData());
    }

    private void setTvEmpty(boolean value) {
        // GONE rather than INVISIBLE, so the empty text takes no space while items exist.
        tvEmpty.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    /**
     * Resetting, sorting and filtering all delegate to adapterRv, so onViewCreated or setList must
     * have created it first.
     */
    public void resetFilter() {
        adapterRv.resetFilter();
    }

    public void changeSort(Sort sort) {
        adapterRv.changeSortStrategy(sort);
    }

    public void filter(AffixLabelFilter affixLabelFilter) {
        adapterRv.filter(affixLabelFilter);
    }

    @Override
    public void onDestroyView() {
        // Lets the adapter drop its list listener before the view is torn down. adapterRv itself
        // is kept, and a recreated view's setRv replaces it.
        if (adapterRv != null) {
            adapterRv.removeListListener();
        }
        super.onDestroyView();
    }

    public void setPosition(int pos) {
        this.pos = pos;
    }
}
