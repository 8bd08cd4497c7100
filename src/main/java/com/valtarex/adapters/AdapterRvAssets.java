/*
 * Shows assets as cards with a title, an optional description, validation errors and a square
 * thumbnail, and reports taps and list-size changes to an AssetsCallback. The full set passed to
 * initData is kept in savedList. Sorting, filtering and resetting each refill sortedList from
 * savedList or a subset of it, ordered by the AssetSortStrategy. The result is then turned into a
 * plain list by DataHelper and submitted to the AsyncListDiffer. The differ's current list is the
 * only one that binding, item count and clicks read, and its listener passes the new size to the
 * callback.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import com.valtarex.assettracking.R;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.helper.AssetDifferCallback;
import com.valtarex.helper.AssetSortStrategy;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.models.AssetFilter;
import com.valtarex.models.HHAsset;
import com.valtarex.models.Sort;
import com.valtarex.sync.AssetImage;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AdapterRvAssets extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private AssetsCallback callback;
    /**
     * Computed once as 80dp in pixels and used for both width and height of every Picasso request,
     * so each thumbnail is square.
     */
    private int resizeTarget;

    private AssetSortStrategy assetSortStrategy;
    private DatabaseHelper dbHelper;

    /**
     * Unfiltered source for filter, resetFilter and changeSortStrategy; initData appends to it
     * rather than replacing it.
     */
    private List<HHAsset> savedList;
    private SortedList<HHAsset> sortedList;
    /**
     * Its current list is what the adapter displays: positions in onBindViewHolder, onClick and
     * getItemCount all index this list, not sortedList.
     */
    private AsyncListDiffer<HHAsset> asyncList;
    private AsyncListDiffer.ListListener<HHAsset> listListener;

    public AdapterRvAssets(Context context, Sort sort, AssetsCallback callback) {
        this.context = context;
        this.callback = callback;
        dbHelper = new DatabaseHelper(context);
        resizeTarget = (int) Helper.convertDpToPixel(80, context);
        assetSortStrategy = new AssetSortStrategy(sort);
        sortedList = new SortedList<>(HHAsset.class, assetSortStrategy.getCallback(this));
        savedList = new ArrayList<>();
        asyncList = new AsyncListDiffer<>(this, new AssetDifferCallback());
        // Runs after each submitted list becomes current and passes its size to the host, for
        // example 12 after a filter leaves twelve assets; removeListListener detaches it.
        listListener = new AsyncListDiffer.ListListener<HHAsset>() {
            @Override
            public void onCurrentListChanged(List<HHAsset> previousList,List<HHAsset> currentList) {
                callback.onUpdateList(currentList.size());
            }
        };
        asyncList.addListListener(listListener);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle, tvError, tvDescription;
        private ImageView ivImage;
        private CardView cardView;

        public ViewHolder(View v) {
            super(v);
            tvTitle = v.findViewById(R.id.tvTitle);
            tvError = v.findViewById(R.id.tvError);
            tvDescription = v.findViewById(R.id.tvDescription);
            ivImage = v.findViewById(R.id.ivImage);
            cardView = v.findViewById(R.id.cv);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_asset, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder iholder, final int position) {
        final ViewHolder holder = (ViewHolder) iholder;
        // Position indexes the differ's current list, which matches the rows RecyclerView was told
        // about.
        final HHAsset asset = asyncList.getCurrentList().get(position);
        // The title is the type name followed by the location in brackets, for example "Pump(Hall
        // A)".
        holder.tvTitle.setText(String.format(Locale.US, "%s(%s)", asset.getItemTypeName(),
                asset.getLocationName()));

        // A null or empty description hides the view, so the card has no blank line for it.
        if (asset.getDescription() != null && !asset.getDescription().isEmpty()) {
            holder.tvDescription.setVisibility(View.VISIBLE);
            holder.tvDescription.setText(String.format(Locale.US, "%s",
                    asset.getDescription()));
        } else {
            holder.tvDescription.setVisibility(View.GONE);
        }

        // Assumes getResponseAsset() returns non-null; only a non-empty error list produces a
        // message.
        if (asset.getResponseAsset().getValidationErrors() != null &&
                asset.getResponseAsset().getValidationErrors().size() > 0) {
            holder.tvError.setText(DataHelper
                    .getInvalidAssetMessage(asset.getResponseAsset()
                            .getValidationErrors()));
        } else {
            holder.tvError.setText("");
        }

        // Visibility is chosen from the text actually set, so an empty message from
        // getInvalidAssetMessage hides the view just as no errors do.
        if (holder.tvError.getText().toString().isEmpty()) {
            holder.tvError.setVisibility(View.GONE);
        } else
            holder.tvError.setVisibility(View.VISIBLE);

        // Only the first image is shown: a synced one is loaded from a path built with the
        // ServerURL setting, read from the database on each bind, and an unsynced one from its
        // local URI.
        if (asset.getImages() != null && asset.getImages().size() > 0) {
            if (asset.getImages().get(0).isSynced()) {
                Picasso.get()
                        .load(DataHelper.getSyncedImagePath(dbHelper.getValue(DatabaseHelper.SettingKey.ServerURL), asset.getImages().get(0).getPath()))
                        .placeholder(R.drawable.ic_menu_gallery)
                        .resize(resizeTarget, resizeTarget)
                        .centerCrop()
                        .into(holder.ivImage);

            } else {
                Picasso.get()
                        .load(asset.getImages().get(0).getImageUri())
                        .placeholder(R.drawable.ic_menu_gallery)
                        .resize(resizeTarget, resizeTarget)
                        .centerCrop()
                        .into(holder.ivImage);
            }
        } else {
            // With no images the placeholder drawable is still loaded through Picasso, so the
            // recycled ImageView gets a new request instead of keeping an earlier asset's
            // thumbnail.
            Helper.logDebug("AdapterRvImage", position + " no image found");
            Picasso.get()
                    .load(R.drawable.ic_menu_gallery)
                    .placeholder(R.drawable.ic_menu_gallery)
                    .resize(resizeTarget, resizeTarget)
                    .centerCrop()
                    .into(holder.ivImage);
        }

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time rather than the bound position, since the list
                // may have been replaced since this holder was bound.
                callback.onItemSelected(asyncList.getCurrentList().get(holder.getAdapterPosition()));
            }
        });

    }

    @Override
    public int getItemCount() {
        return asyncList.getCurrentList().size();
    }

    /**
     * Adds to the sorted list inside one batch so its callbacks are grouped, records the assets in
     * savedList, then submits the sorted order to the differ.
     */
    public void initData(List<HHAsset> list) {
        sortedList.beginBatchedUpdates();
        sortedList.addAll(list);
        savedList.addAll(list);
        sortedList.endBatchedUpdates();
        asyncList.submitList(DataHelper.assetSortedListToAsyncList(sortedList));

    }

    /**
     * Submits the given list as is; sortedList and savedList are untouched, so a later filter or
     * reset starts again from savedList.
     */
    public void setData(List<HHAsset> list) {
        asyncList.submitList(list);
        Helper.logDebug("BtmDlgRegisteredAssets", "inside set data," +
                "size is " + list.size());
    }

    /**
     * A new SortedList is built with the callback from the updated strategy and refilled from
     * savedList, so any active filter is dropped and all saved assets reappear in the new order.
     */
    public void changeSortStrategy(Sort sort) {
        assetSortStrategy.setSort(sort);
        sortedList.beginBatchedUpdates();
        sortedList = new SortedList<>(HHAsset.class, assetSortStrategy.getCallback(this));
        sortedList.addAll(savedList);
        sortedList.endBatchedUpdates();
        asyncList.submitList(DataHelper.assetSortedListToAsyncList(sortedList));
    }

    /**
     * Each criterion that is not null or empty must match, as a case-insensitive substring of its
     * field; group id is checked against refId and tag id against epc. A null field becomes "",
     * which fails any non-empty criterion. Example: model filter "AB" keeps model "XAB-1", because
     * "xab-1" contains "ab".
     */
    public void filter(AssetFilter assetFilter) {
        ArrayList<HHAsset> filteredList = new ArrayList<>();

        for (int i = 0; i < savedList.size(); i++) {
            HHAsset asset = savedList.get(i);
            String assetId = "";
            if(asset.getHhAssetId() !=null)
                assetId = asset.getHhAssetId().toLowerCase();

            String model = "";
            if(asset.getModel() !=null)
                model = asset.getModel().toLowerCase();

            String groupId = "";
            if(asset.getRefId() !=null)
                groupId = asset.getRefId().toLowerCase();

            String serialNo = "";
            if(asset.getSn() !=null)
                serialNo = asset.getSn().toLowerCase();

            String epc = "";
            if(asset.getEpc() !=null)
                epc = asset.getEpc().toLowerCase();

            if (!Helper.isNullOrEmpty(assetFilter.getAssetId())) {
                if (!assetId.contains(assetFilter.getAssetId().toLowerCase()))
                    continue;
            }
            if (!Helper.isNullOrEmpty(assetFilter.getModel())) {
                if (!model.contains(assetFilter.getModel().toLowerCase()))
                    continue;
            }
            if (!Helper.isNullOrEmpty(assetFilter.getGroupId())) {
                if (!groupId.contains(assetFilter.getGroupId().toLowerCase()))
                    continue;
            }
            if (!Helper.isNullOrEmpty(assetFilter.getSerialNo())) {
                if (!serialNo.toLowerCase().contains(assetFilter.getSerialNo().toLowerCase()))
                    continue;
            }
            if (!Helper.isNullOrEmpty(assetFilter.getTagId())) {
                if (!epc.contains(assetFilter.getTagId().toLowerCase()))
                    continue;
            }
            filteredList.add(asset);
        }
        Helper.logDebug("AdapterRvAssets", "filtered list is " + filteredList.toString());
        // Replaces the sorted contents with the matches, so they take the current sort order
        // before being shown.
        sortedList.beginBatchedUpdates();
        sortedList.clear();
        sortedList.addAll(filteredList);
        sortedList.endBatchedUpdates();
        setData(DataHelper.assetSortedListToAsyncList(sortedList));
    }

    /**
     * Shows every saved asset again in the current sort order.
     */
    public void resetFilter() {
        sortedList.beginBatchedUpdates();
        sortedList.clear();
        sortedList.addAll(savedList);
        sortedList.endBatchedUpdates();
        setData(DataHelper.assetSortedListToAsyncList(sortedList));
    }

    /**
     * Call when the host no longer wants onUpdateList, so the differ stops notifying it.
     */
    public void removeListListener() {
        asyncList.removeListListener(listListener);
    }


    /**
     * Host receives the tapped asset and the size of each new displayed list.
     */
    public interface AssetsCallback {
        void onItemSelected(HHAsset asset);

        void onUpdateList(int size);
    }
}
