/*
 * Shows a list of assets in a RecyclerView, in either a text-row layout or an image layout chosen
 * per asset, and lets the host sort, filter, restyle and update that list. savedList holds the
 * full set from the last initData. sortedList orders and holds the current subset. The
 * AsyncListDiffer's current list is what the RecyclerView actually binds, so every position refers
 * to it. initData, filter and resetFilter fill sortedList and submit its contents to the differ,
 * while changeSortStrategy re-sorts whatever is currently shown. Each applied list reports its
 * size through AssetsCallback, and a tap reports the chosen asset.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import com.valtarex.assettracking.R;
import com.valtarex.assettracking.databinding.ItemAssetEnquiryBinding;
import com.valtarex.assettracking.databinding.ItemAssetEnquiryImageBinding;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.helper.AssetEnquiryDifferCallback;
import com.valtarex.helper.AssetEnquirySortStrategy;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.models.Asset;
import com.valtarex.models.AssetEnquiryFilter;
import com.valtarex.models.Sort;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class AdapterRvAssetEnquiry extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private DatabaseHelper dbHelper;
    public static final int VIEW_TYPE_LIST = 0;
    public static final int VIEW_TYPE_IMAGE = 1;
    /**
     * Pixel edge of the square thumbnails, computed once from 80dp in the constructor and used for
     * every Picasso resize.
     */
    private int resizeTarget = 0;
    /**
     * Holds the active Sort and builds the SortedList callback, so a new sort only takes effect
     * once sortedList is rebuilt in changeSortStrategy.
     */
    private AssetEnquirySortStrategy sortStrategy;
    // will only be used to sort, filter and use it as data set
    private SortedList<Asset> sortedList;
    /**
     * Unfiltered assets from the last initData; filter and resetFilter read from it, and
     * updateItem and changeViewType keep it in step with the shown list.
     */
    private List<Asset> savedList;
    private AssetsCallback callback;
    /**
     * Source of everything the RecyclerView sees; getItemCount, getItemViewType and binding all
     * index its current list rather than sortedList.
     */
    private AsyncListDiffer<Asset> asyncList;
    /**
     * Kept in a field so removeListListener can unregister the same instance that the constructor
     * added.
     */
    private AsyncListDiffer.ListListener<Asset> listListener;

    public interface AssetsCallback {
        void onUpdateList(int count);
        void onItemSelected(Asset asset);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ItemAssetEnquiryBinding binding;

        public ViewHolder(ItemAssetEnquiryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    public class ViewHolderImage extends RecyclerView.ViewHolder {

        private ItemAssetEnquiryImageBinding binding;

        public ViewHolderImage(ItemAssetEnquiryImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public AdapterRvAssetEnquiry(Context context, AssetsCallback callback) {
        this.context = context;
        this.callback = callback;
        dbHelper = new DatabaseHelper(context);
        resizeTarget = (int) Helper.convertDpToPixel(80, context);
        sortStrategy = new AssetEnquirySortStrategy(DataHelper.getDefaultSort());
        // The sort callback is built around this adapter, so sortedList must be created after
        // sortStrategy exists.
        sortedList = new SortedList<>(Asset.class, sortStrategy.getCallback(this));
        savedList = new ArrayList<>();
        asyncList = new AsyncListDiffer<>(this, new AssetEnquiryDifferCallback());
        listListener = new AsyncListDiffer.ListListener<Asset>() {
            @Override
            public void onCurrentListChanged(List<Asset> previousList, List<Asset> currentList) {
                // Runs after each submitted list is applied, including after filtering, so the
                // host receives the visible count rather than the total.
                callback.onUpdateList(currentList.size());
            }
        };
        asyncList.addListListener(listListener);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Any viewType other than VIEW_TYPE_LIST, for example VIEW_TYPE_IMAGE, gets the image
        // layout.
        if (viewType == VIEW_TYPE_LIST) {
            ItemAssetEnquiryBinding binding = ItemAssetEnquiryBinding.inflate(LayoutInflater.from(context), parent, false);
            return new ViewHolder(binding);
        } else {
            ItemAssetEnquiryImageBinding binding = ItemAssetEnquiryImageBinding.inflate(LayoutInflater.from(context), parent, false);
            return new ViewHolderImage(binding);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The position indexes the differ's current list, the same list that getItemCount sizes.
        Asset asset = asyncList.getCurrentList().get(position);

        if (getItemViewType(position) == VIEW_TYPE_LIST) {

            ViewHolder viewHolder = (ViewHolder) holder;

            // asset id
            viewHolder.binding.tvTitle.setText(String.format(Locale.US, "%s (%s)", asset.getAssetId(), asset.getAssetType()));
            // description
            viewHolder.binding.tvDescription.setText(asset.getDescription());

            // Only the first image path is shown; a null or empty path list falls back to the
            // gallery placeholder drawable.
            if (asset.getImagePathList() != null && asset.getImagePathList().size() > 0) {

                // The image URL is built from the stored server URL setting plus the first path,
                // so the setting is read again on every bind.
                Picasso.get()
                        .load(DataHelper.getSyncedImagePath(dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL), asset.getImagePathList().get(0)))
                        .placeholder(R.drawable.ic_menu_gallery)
                        .resize(resizeTarget, resizeTarget)
                        .centerCrop()
                        .into(viewHolder.binding.ivImage);

            } else {

                Helper.logDebug("AdapterRvImage", position + " no image found");
                Picasso.get().load(R.drawable.ic_menu_gallery).placeholder(R.drawable.ic_menu_gallery)
                        .resize(resizeTarget, resizeTarget)
                        .centerCrop()
                        .into(viewHolder.binding.ivImage);

            }
            // The listener is set again on every bind. The position is read when the click happens
            // because the holder may have moved since binding. NO_POSITION or an index past the
            // current list end means the row is stale, and the tap is ignored.
            viewHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = viewHolder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION || pos >= asyncList.getCurrentList().size())
                        return;
                    callback.onItemSelected(asyncList.getCurrentList().get(pos));
                }
            });

        } else {

            // Same fields as the list layout, bound into the image layout's views.
            ViewHolderImage viewHolder = (ViewHolderImage) holder;

            // asset id
            viewHolder.binding.tvTitle.setText(String.format(Locale.US, "%s (%s)", asset.getAssetId(), asset.getAssetType()));
            // description
            viewHolder.binding.tvDescription.setText(asset.getDescription());

            if (asset.getImagePathList() != null && asset.getImagePathList().size() > 0) {

                Picasso.get()
                        .load(DataHelper.getSyncedImagePath(dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL), asset.getImagePathList().get(0)))
                        .placeholder(R.drawable.ic_menu_gallery)
                        .resize(resizeTarget, resizeTarget)
                        .centerCrop()
                        .into(viewHolder.binding.ivImage);

            } else {

                Helper.logDebug("AdapterRvImage", position + " no image found");
                Picasso.get().load(R.drawable.ic_menu_gallery).placeholder(R.drawable.ic_menu_gallery)
                        .resize(resizeTarget, resizeTarget)
                        .centerCrop()
                        .into(viewHolder.binding.ivImage);

            }
            viewHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.onItemSelected(asyncList.getCurrentList().get(viewHolder.getAdapterPosition()));
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return asyncList.getCurrentList().size();
    }

    /**
     * Both lists are emptied and refilled from the same input, so savedList keeps the input order
     * while sortedList orders it by the active sort.
     */
    public void initData(List<Asset> assets) {

        if (sortedList != null)
            sortedList.clear();

        if (savedList != null)
            savedList.clear();

        sortedList.beginBatchedUpdates();
        sortedList.addAll(assets);
        savedList.addAll(assets);
        sortedList.endBatchedUpdates();

        // The differ receives a list derived from sortedList, and that list is what gets
        // displayed.
        asyncList.submitList(DataHelper.assetEnquirySortedListToAsyncList(sortedList));
    }

    /**
     * Returns the list currently displayed, which may be a filtered subset of savedList.
     */
    public List<Asset> getData() {
        return asyncList.getCurrentList();
    }

    /**
     * Submits the list as given, with no sorting, and leaves savedList unchanged.
     */
    public void setData(List<Asset> assets) {
        asyncList.submitList(assets);
    }

    /**
     * A SortedList's order is fixed by its callback, so a new one is built with the updated sort.
     * It is filled from the currently shown list, which keeps any active filter applied.
     */
    public void changeSortStrategy(Sort sort) {
        sortStrategy.setSort(sort);
        // create another sorted list
        sortedList.beginBatchedUpdates();
        sortedList = new SortedList<>(Asset.class, sortStrategy.getCallback(this));
        sortedList.addAll(asyncList.getCurrentList());
        sortedList.endBatchedUpdates();

        asyncList.submitList(DataHelper.assetEnquirySortedListToAsyncList(sortedList));
    }

    /**
     * Each filter field that is null or empty is skipped, and all the remaining ones must match.
     * Text fields match as case-insensitive substrings: for example, assetId filter "ab" keeps
     * asset "XAB-1". An asset field that is null becomes "", so it fails any non-empty text
     * criterion. Location and category use equality instead.
     */
    public void filter(AssetEnquiryFilter filter) {

        List<Asset> filteredList = new ArrayList<>();

        for (int i = 0; i < savedList.size(); i++) {

            Asset asset = savedList.get(i);

            String assetId = (asset.getAssetId() == null) ? "" : asset.getAssetId().toLowerCase();
            String model = (asset.getModel() == null) ? "" : asset.getModel().toLowerCase();
            String refId = (asset.getRefId() == null) ? "" : asset.getRefId().toLowerCase();
            String serialNo = (asset.getSerialNo() == null) ? "" : asset.getSerialNo().toLowerCase();
            String tagId = (asset.getTagId() == null) ? "" : asset.getTagId().toLowerCase();
            String brand = (asset.getManufacturer() == null) ? "" : asset.getManufacturer().toLowerCase();
            String description = (asset.getDescription() == null) ? "" : asset.getDescription().toLowerCase();

            if ((Helper.isNullOrEmpty(filter.getAssetId()) || assetId.contains(filter.getAssetId().toLowerCase()))
                    && (Helper.isNullOrEmpty(filter.getModel()) || model.contains(filter.getModel().toLowerCase()))
                    && (Helper.isNullOrEmpty(filter.getRefId()) || refId.contains(filter.getRefId().toLowerCase()))
                    && (Helper.isNullOrEmpty(filter.getSerialNo()) || serialNo.toLowerCase().contains(filter.getSerialNo().toLowerCase()))
                    && (Helper.isNullOrEmpty(filter.getTagId()) || tagId.contains(filter.getTagId().toLowerCase()))
                    && (Helper.isNullOrEmpty(filter.getBrand()) || brand.contains(filter.getBrand().toLowerCase()))
                    && (Helper.isNullOrEmpty(filter.getDescription()) || description.contains(filter.getDescription().toLowerCase()))
                    && (Helper.isNullOrEmpty(filter.getLocationId()) || asset.getCurrentLocationRowId() == filter.getLocationId())
                    && (Helper.isNullOrEmpty(filter.getCategoryId()) || asset.getAssetTypeId() == filter.getCategoryId()))
            {
                // With the without-sensor flag set, assets for which hasSensor is true are dropped
                // even when every other criterion matches.
                if (filter.isWithoutSensor()) {
                    if (!asset.hasSensor())
                        filteredList.add(asset);
                } else {
                    filteredList.add(asset);
                }
            }

        }

        Helper.logDebug("AdapterRvAssets", "filtered list is " + filteredList.toString());

        // Only sortedList and the shown list are replaced; savedList is left whole so resetFilter
        // can bring back every asset.
        sortedList.beginBatchedUpdates();
        sortedList.clear();
        sortedList.addAll(filteredList);
        sortedList.endBatchedUpdates();

        setData(DataHelper.assetEnquirySortedListToAsyncList(sortedList));
    }

    /**
     * The layout comes from each asset's own view type, which changeViewType sets on every asset.
     */
    @Override
    public int getItemViewType(int position) {
        return asyncList.getCurrentList().get(position).getViewType();
    }

    /**
     * Matches by itemRowId separately in savedList and in the shown list. A result of -1 means the
     * asset is absent there, for example filtered out, and that list is left alone.
     */
    public void updateItem(Asset asset) {

        int truePos = DataHelper.getAssetPosition(savedList, asset.getItemRowId());
        int assetPos = DataHelper.getAssetPosition(asyncList.getCurrentList(), asset.getItemRowId());

        if (truePos != -1) {
            savedList.set(truePos, asset);
        }

        if (assetPos != -1) {
            // The differ's current list is read-only, so the change is made on a copy, which is
            // then submitted.
            List<Asset> assetList = new LinkedList<>(asyncList.getCurrentList());
            assetList.set(assetPos, asset);
            asyncList.submitList(assetList);
        }


    }

    /**
     * Refills sortedList with every saved asset, which drops the filter but keeps the current sort
     * order.
     */
    public void resetFilter() {

        sortedList.beginBatchedUpdates();
        sortedList.clear();
        sortedList.addAll(savedList);
        sortedList.endBatchedUpdates();

        setData(DataHelper.assetEnquirySortedListToAsyncList(sortedList));
    }

    public void removeListListener() {
        // After this call, list changes no longer reach AssetsCallback.onUpdateList.
        asyncList.removeListListener(listListener);
    }

    /**
     * Applies the type to both the saved and the shown assets, so later filter or reset calls keep
     * the chosen layout.
     */
    public void changeViewType(int viewType) {
        savedList = DataHelper.setViewTypeToAllAssets(savedList, viewType);
        List<Asset> assetList = DataHelper.setViewTypeToAllAssets(asyncList.getCurrentList(), viewType);
        // A new list instance is submitted because AsyncListDiffer ignores a submit of the same
        // list object it already holds.
        List<Asset> submitList = new LinkedList<>(assetList);
        asyncList.submitList(submitList);
    }
}
