/*
 * Shows categorized affix-label groups in a RecyclerView and keeps three lists that must stay in
 * step: savedList holds every loaded category, notCategorizedList holds all their assets
 * flattened, and sortedList holds the working set in the current sort order. initData and addData
 * fill all three. filter, resetFilter and changeSortStrategy rebuild sortedList and turn it into a
 * plain list. That list goes to the AsyncListDiffer, whose current list is what binding, counts
 * and clicks read. The differ's list listener calls the item listener without a null check, so
 * setListener must be called before any list is submitted.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import com.valtarex.activity.ActivityAffixLabels;
import com.valtarex.assettracking.R;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.helper.AffixLabelCategorizedDifferCallback;
import com.valtarex.helper.AffixLabelSortStrategy;
import com.valtarex.helper.Constants;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.models.AffixLabelAsset;
import com.valtarex.models.AffixLabelAssetCategorized;
import com.valtarex.models.AffixLabelFilter;
import com.valtarex.models.Sort;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class AdapterRvAffixLabel extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Decides the order of categories; the callback it hands out is tied to this adapter.
     */
    private AffixLabelSortStrategy sortStrategy;
    private DatabaseHelper dbHelper;
    /**
     * Holds the list actually on screen; every position passed to this adapter indexes its current
     * list.
     */
    private AsyncListDiffer<AffixLabelAssetCategorized> asyncList;
    private AsyncListDiffer.ListListener<AffixLabelAssetCategorized> listListener;
    /**
     * Sorted working copy, converted by DataHelper into a plain list before it is shown.
     */
    private SortedList<AffixLabelAssetCategorized> sortedList;
    private Context context;
    private OnItemSelectListener listener;
    /**
     * Every category loaded by initData and addData, untouched by filtering; the category-only
     * filter and resetFilter start from it.
     */
    private List<AffixLabelAssetCategorized> savedList;
    /**
     * Selects which tab count filter reports: 0 updates the pending tab size, 1 the done tab size,
     * and any other value updates neither.
     */
    private int frgPos;
    /**
     * Side length in pixels of the square image, taken from 80 dp so it scales with screen
     * density.
     */
    private int resizeTarget;
    /**
     * Assets of all loaded categories, flattened so the asset-attribute filter can test each asset
     * on its own.
     */
    private List<AffixLabelAsset> notCategorizedList;

    public AdapterRvAffixLabel(int frgPos, Context context) {
        this.context = context;
        this.frgPos = frgPos;
        dbHelper = DatabaseHelper.getInstance(context);
        resizeTarget = (int) Helper.convertDpToPixel(80, context);
        // Default order is by category with A to Z ordering in both sort slots.
        sortStrategy = new AffixLabelSortStrategy(new Sort(Constants.SORT_TYPE_CATEGORY, Constants.SORT_TYPE_NOT_SELECTED, Constants.SORT_ORDER_A_Z, Constants.SORT_ORDER_A_Z));
        sortedList = new SortedList<>(AffixLabelAssetCategorized.class, sortStrategy.getCallback(this));
        savedList = new ArrayList<>();
        notCategorizedList = new ArrayList<>();
        asyncList = new AsyncListDiffer<>(this, new AffixLabelCategorizedDifferCallback());
        listListener = new AsyncListDiffer.ListListener<AffixLabelAssetCategorized>() {
            @Override
            public void onCurrentListChanged(@NonNull List<AffixLabelAssetCategorized> previousList, @NonNull List<AffixLabelAssetCategorized> currentList) {
                // Each time the differ finishes a new list, the host is told the total number of
                // assets across the shown categories rather than the number of rows.
                listener.onUpdateList(DataHelper.getAssetsSizeFromCategories(currentList));
            }
        };
        asyncList.addListListener(listListener);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_affix_label, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        // The item comes from the differ's current list, so a submit still diffing in the
        // background has no effect here until it completes.
        AffixLabelAssetCategorized category = asyncList.getCurrentList().get(position);
        // Title reads as type name followed by location in brackets, for example "Laptop(Floor
        // 2)".
        h.tvTitle.setText(String.format(Locale.US, "%s(%s)", category.getItemTypeName(), category.getLocationName()));
        h.tvCount.setText(String.valueOf(category.getAssets().size()));
        if (category.getDesc() != null && !category.getDesc().isEmpty()) {
            h.tvDescription.setVisibility(View.VISIBLE);
            h.tvDescription.setText(String.format(Locale.US, "%s", category.getDesc()));
        } else {
            h.tvDescription.setVisibility(View.GONE);
        }

        // Only the first image path is used, resolved against the stored server URL setting;
        // without paths the gallery drawable itself is loaded at the same size.
        if (category.getImagePathList() != null && category.getImagePathList().size() > 0) {
            Picasso.get()
                    .load(DataHelper.getSyncedImagePath(dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL), category.getImagePathList().get(0)))
                    .placeholder(R.drawable.ic_menu_gallery)
                    .resize(resizeTarget, resizeTarget)
                    .centerCrop().into(((ViewHolder) holder).ivImage);
        } else {
            Picasso.get().load(R.drawable.ic_menu_gallery)
                    .placeholder(R.drawable.ic_menu_gallery)
                    .resize(resizeTarget, resizeTarget)
                    .centerCrop()
                    .into(((ViewHolder) holder).ivImage);
        }

        ((ViewHolder) holder).layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, not captured at bind time, so rows
                // that have moved since binding still report the right category.
                if (listener != null)
                    listener.onAssetSelected(asyncList.getCurrentList().get(holder.getAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return asyncList.getCurrentList().size();
    }

    /**
     * A new SortedList is built because its order comes from the callback given at construction.
     * It is refilled from the shown list, so an active filter survives the re-sort.
     */
    public void changeSortStrategy(Sort sort) {
        sortStrategy.setSort(sort);
        sortedList.clear();
        sortedList = new SortedList<>(AffixLabelAssetCategorized.class, sortStrategy.getCallback(this));
        sortedList.addAll(asyncList.getCurrentList());
        asyncList.submitList(DataHelper.affixLabelSortedListToAsyncList(sortedList));
    }

    /**
     * Replaces the assets on the shown category object in place; no new list is submitted, and a
     * category that is not found (index -1) is ignored.
     */
    public void updateItem(AffixLabelAssetCategorized category, List<AffixLabelAsset> assets) {
        int index = DataHelper.getCategoryPositionByCategory(asyncList.getCurrentList(), category);
        if (index != -1) {
            asyncList.getCurrentList().get(index).setAssets(assets);
        }
    }

    /**
     * Drops any filter by refilling the sorted list with every saved category and showing it in
     * sort order.
     */
    public void resetFilter() {
        sortedList.beginBatchedUpdates();
        sortedList.clear();
        sortedList.addAll(savedList);
        sortedList.endBatchedUpdates();
        setData(DataHelper.affixLabelSortedListToAsyncList(sortedList));
    }

    /**
     * Runs one of two modes. If any asset attribute is set, it tests single assets and regroups
     * the matches. Otherwise it keeps or drops whole saved categories.
     */
    public void filter(AffixLabelFilter filter) {
        if (!filter.isAssetAttributesEmpty()) {
            List<AffixLabelAsset> filteredList = new ArrayList<>();
            Helper.logDebug("FFF", "inside filter on assets, all list size is " + notCategorizedList.size() + ", items are " + notCategorizedList.toString());
            for (int i = 0; i < notCategorizedList.size(); i++) {
                AffixLabelAsset item = notCategorizedList.get(i);
                // check asset filter
                if ((Helper.isNullOrEmpty(filter.getAssetId()) || item.getAssetId().toLowerCase().contains(filter.getAssetId().toLowerCase())) &&
                        // check ref filter
                        (Helper.isNullOrEmpty(filter.getRefId()) || item.getRefId().toLowerCase().contains(filter.getRefId().toLowerCase())) &&
                        // check brand filter
                        (Helper.isNullOrEmpty(filter.getBrand()) || item.getManufacturer().toLowerCase().contains(filter.getBrand().toLowerCase())) &&
                        // check model filter
                        (Helper.isNullOrEmpty(filter.getModel()) || item.getModel().toLowerCase().contains(filter.getModel().toLowerCase())) &&
                        // check color filter
                        (Helper.isNullOrEmpty(filter.getColor()) || item.getColor().toLowerCase().contains(filter.getColor().toLowerCase())) &&
                        // check serial filter
                        (Helper.isNullOrEmpty(filter.getSerialNo()) || item.getSerialNo().toLowerCase().contains(filter.getSerialNo().toLowerCase())) &&
                        // check location filter
                        (Helper.isNullOrEmpty(filter.getLocationId()) || Objects.equals(item.getLocationId(), filter.getLocationId())) &&
                        // check category filter
                        (Helper.isNullOrEmpty(filter.getCategoryId()) || item.getAssetTypeId() == filter.getCategoryId()) &&
                        // check description filter
                        (Helper.isNullOrEmpty(filter.getDescription()) || (item.getDescription() != null && item.getDescription().toLowerCase().contains(filter.getDescription().toLowerCase()))))
                    filteredList.add(item);
            }
            Helper.logDebug("AdapterRvAffixLabel", "inside filter, frg is " + frgPos + ", size is " + filteredList.size());
            // In asset mode the tab count is the number of matching assets.
            if (frgPos == 0) {
                ((ActivityAffixLabels) context).setPendingTabSize(filteredList.size());
            } else if (frgPos == 1) {
                ((ActivityAffixLabels) context).setDoneTabSize(filteredList.size());
            }

            Helper.logDebug("FFF", "inside filter on assets, filtered list size is " + filteredList.size() + ", items are " + filteredList.toString());
            sortedList.beginBatchedUpdates();
            sortedList.clear();
            // Matching assets are grouped back into categories before sorting, so each row shows
            // only the assets that passed.
            sortedList.addAll(DataHelper.categorizeAffixLabelAssets(filteredList));
            sortedList.endBatchedUpdates();
            setData(DataHelper.affixLabelSortedListToAsyncList(sortedList));
        } else {
            List<AffixLabelAssetCategorized> filteredList = new ArrayList<>();
            Helper.logDebug("FFF", "inside filter only on categories, saved list size is " + savedList.size() + ", items are " + savedList.toString());
            for (int i = 0; i < savedList.size(); i++) {
                AffixLabelAssetCategorized item = savedList.get(i);
                // check location, category and description filters
                if ((Helper.isNullOrEmpty(filter.getLocationId()) || Objects.equals(item.getLocationId(), filter.getLocationId())) && (Helper.isNullOrEmpty(filter.getCategoryId()) || Objects.equals(item.getItemTypeId(), filter.getCategoryId())) && (Helper.isNullOrEmpty(filter.getDescription()) || (item.getDesc() != null && item.getDesc().toLowerCase().contains(filter.getDescription().toLowerCase()))))
                    filteredList.add(item);
            }
            // The tab count here is the total assets inside the kept categories. For example, two
            // categories holding 3 and 4 assets report 7.
            int size = DataHelper.getAssetsSizeFromCategories(filteredList);
            Helper.logDebug("AdapterRvAffixLabel", "inside filter, frg is " + frgPos + ", size is " + size);
            if (frgPos == 0) {
                ((ActivityAffixLabels) context).setPendingTabSize(size);
            } else if (frgPos == 1) {
                ((ActivityAffixLabels) context).setDoneTabSize(size);
            }
            Helper.logDebug("FFF", "inside filter only on categories, filtered list size is " + filteredList.size() + ", items are " + filteredList.toString());
            sortedList.beginBatchedUpdates();
            sortedList.clear();
            sortedList.addAll(filteredList);
            sortedList.endBatchedUpdates();
            setData(DataHelper.affixLabelSortedListToAsyncList(sortedList));
        }

    }

    /**
     * Replaces everything: old sorted and saved entries are cleared and the flattened asset list
     * is rebuilt from the new categories.
     */
    public void initData(List<AffixLabelAssetCategorized> list) {
        if (sortedList != null && sortedList.size() > 0)
            sortedList.clear();
        if (savedList != null && savedList.size() > 0)
            savedList.clear();

        notCategorizedList = DataHelper.getAssetsFromCategories(list);

        sortedList.beginBatchedUpdates();
        // Adding inside a batch lets the sort callback receive one combined change instead of one
        // per item.
        sortedList.addAll(list);
        savedList.addAll(list);
        sortedList.endBatchedUpdates();

        asyncList.submitList(DataHelper.affixLabelSortedListToAsyncList(sortedList));
    }

    /**
     * The sorted list takes the new categories in sort order, but the shown list gets them
     * appended at its end until the next sort, filter or reset.
     */
    public void addData(List<AffixLabelAssetCategorized> list) {
        sortedList.beginBatchedUpdates();
        sortedList.addAll(list);
        savedList.addAll(list);
        sortedList.endBatchedUpdates();

        notCategorizedList.addAll(DataHelper.getAssetsFromCategories(list));

        List<AffixLabelAssetCategorized> newList = new LinkedList<>();
        newList.addAll(asyncList.getCurrentList());
        newList.addAll(list);
        asyncList.submitList(newList);
    }

    /**
     * position indexes the shown list. The category shown there is removed from savedList by its
     * location, type and description, so the shown order and any filter do not matter.
     */
    public void removeItem(int position) {
        sortedList.beginBatchedUpdates();
        sortedList.remove(asyncList.getCurrentList().get(position));
        // The saved entry is found by matching the shown category, since indexes in savedList and
        // the shown list differ once sorting or filtering applies.
        savedList.remove(DataHelper.getCategoryPositionByCategory(savedList, asyncList.getCurrentList().get(position)));
        sortedList.endBatchedUpdates();

        // The category's assets are dropped from the flattened list too, so a later asset filter
        // cannot bring them back.
        DataHelper.removeAssetsByCategory(notCategorizedList, asyncList.getCurrentList().get(position));

        List<AffixLabelAssetCategorized> newList = new LinkedList<>();
        newList.addAll(asyncList.getCurrentList());
        // Removal is by index on a copy, because the differ's current list cannot be changed
        // directly.
        newList.remove(position);
        asyncList.submitList(newList);
    }

    /**
     * The differ compares the new list with the current one on a background thread and posts only
     * the changed rows.
     */
    public void setData(List<AffixLabelAssetCategorized> list) {
        Helper.logDebug("AdapterRvAffixLabel", "inside set data, got list size, " + list.size());
        Helper.logDebug("AdapterRvAffixLabel", "inside set data, before, " + asyncList.getCurrentList().size());
        asyncList.submitList(list);
    }

    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Stops onUpdateList calls from later list changes; the row-tap listener stays set.
     */
    public void removeListListener() {
        asyncList.removeListListener(listListener);
    }

    /**
     * Empties all three internal lists and shows an empty list, which makes the list listener
     * report a total of 0.
     */
    public void clear() {
        sortedList.beginBatchedUpdates();
        savedList.clear();
        sortedList.clear();
        asyncList.submitList(new ArrayList<AffixLabelAssetCategorized>());
        notCategorizedList.clear();
        sortedList.endBatchedUpdates();
    }

    /**
     * Returns the differ's current list, which reflects the active filter and sort and cannot be
     * modified.
     */
    public List<AffixLabelAssetCategorized> getData() {
        return asyncList.getCurrentList();
    }

    /**
     * onAssetSelected fires on a row tap with that row's category; onUpdateList receives the total
     * asset count of the shown list.
     */
    public interface OnItemSelectListener {
        void onAssetSelected(AffixLabelAssetCategorized assetCategory);

        void onUpdateList(int totalAssets);
    }

    /**
     * Looks up the row's views once, when the holder is created, so binding only sets their
     * contents.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvDescription;
        private TextView tvError;
        private ImageView ivImage;
        private LinearLayout layout;
        private TextView tvCount;

        public ViewHolder(View v) {
            super(v);
            tvTitle = v.findViewById(R.id.tvTitle);
            tvDescription = v.findViewById(R.id.tvDescription);
            tvError = v.findViewById(R.id.tvError);
            ivImage = v.findViewById(R.id.ivImage);
            layout = v.findViewById(com.salario.drawview.R.id.layout);
            tvCount = v.findViewById(R.id.tvCount);
        }

    }
}
