/*
 * Shows invalid check-out results grouped by category and location, with an asset count per group,
 * and opens a group's assets in a details dialog on tap. setData passes the groups through a
 * SortedList ordered by the current sort strategy, converts it to a plain list and submits that to
 * an AsyncListDiffer, which compares it with the shown list and updates the rows. Binding and
 * getItemCount read only the differ's current list. changeSortStrategy runs the shown groups
 * through the same path with the new sort.
 */
package com.valtarex.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import com.valtarex.assettracking.R;
import com.valtarex.assettracking.databinding.ItemCheckoutInvalidBinding;
import com.valtarex.assettracking.fragments.DlgAssetsDetails;
import com.valtarex.helper.AssetCheckoutCategorySortStrategy;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.models.ItemCheckInOutCategory;
import com.valtarex.models.Sort;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class AdapterRvCheckInOutInvalid extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private AsyncListDiffer<ItemCheckInOutCategory> asyncList;
    private Context context;
    private AssetCheckoutCategorySortStrategy sortStrategy;
    /**
     * Used only for ordering; rows are read from asyncList, never from here.
     */
    private SortedList<ItemCheckInOutCategory> sortedList;

    public AdapterRvCheckInOutInvalid(Context context) {
        sortStrategy = new AssetCheckoutCategorySortStrategy(DataHelper.getDefaultSort());
        sortedList = new SortedList<>(ItemCheckInOutCategory.class, sortStrategy.getCallback(this));
        this.context = context;
        asyncList = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<ItemCheckInOutCategory>() {
            @Override
            public boolean areItemsTheSame(@NonNull ItemCheckInOutCategory oldItem, @NonNull ItemCheckInOutCategory newItem) {
                // Two groups count as the same row only when category id, location id, error text
                // and description all match.
                boolean isSameCategoryId = oldItem.getCategoryId() == newItem.getCategoryId();
                boolean isSameLocationId = oldItem.getLocationId() == newItem.getLocationId();
                boolean isSameError = Helper.areTwoStringsTheSame(oldItem.getError(), newItem.getError());
                boolean isSameDescription = Helper.areTwoStringsTheSame(oldItem.getDescription(), newItem.getDescription());
                return isSameCategoryId && isSameLocationId && isSameError && isSameDescription;
            }

            @Override
            public boolean areContentsTheSame(@NonNull ItemCheckInOutCategory oldItem, @NonNull ItemCheckInOutCategory newItem) {
                // Contents are compared by asset count (null counting as 0), the assets themselves,
                // image, category name and location name.
                int oldSize = oldItem.getAssets() != null ? oldItem.getAssets().size() : 0;
                int newSize = newItem.getAssets() != null ? newItem.getAssets().size() : 0;
                // The size comparison is a cheap early exit before the full asset list comparison.
                return oldSize == newSize
                        && Objects.equals(oldItem.getAssets(), newItem.getAssets())
                        && Objects.equals(oldItem.getImage(), newItem.getImage())
                        && Objects.equals(oldItem.getCategoryName(), newItem.getCategoryName())
                        && Objects.equals(oldItem.getLocationName(), newItem.getLocationName());
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCheckoutInvalidBinding itemCheckoutInvalidBinding = ItemCheckoutInvalidBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(itemCheckoutInvalidBinding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        ItemCheckInOutCategory item = asyncList.getCurrentList().get(position);
        if (!Helper.isNullOrEmpty(item.getCategoryName())){
            // Reads as category then location in brackets, e.g. "Pumps(Yard)"; a group without a
            // category name shows the unknown string even if it has a location.
            holder.binding.tvName.setText(String.format(Locale.US, "%s(%s)", item.getCategoryName(),item.getLocationName()));
        }else {
            holder.binding.tvName.setText(context.getString(R.string.unknown));
        }
        holder.binding.tvError.setText(item.getError());
        // A null or empty asset list shows a count of 0.
        if (!Helper.isNullOrEmpty(item.getAssets())) {
            holder.binding.tvCount.setText(String.valueOf(item.getAssets().size()));
        } else {
            holder.binding.tvCount.setText("0");
        }
        setImage(holder, item);
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap opens a new dialog over this group's assets; the cast throws if the
                // context is not an AppCompatActivity.
                DlgAssetsDetails dlg = DlgAssetsDetails.newInstance(1);
                dlg.setCheckInOutItems(item.getAssets());
                dlg.show(((AppCompatActivity) context).getSupportFragmentManager(), "DETAILS");
            }
        });
    }

    /**
     * Loads from the path DataHelper.getSyncedImagePath builds, showing the gallery icon while
     * loading, on failure, or when the category has no image.
     */
    private void setImage(ViewHolder holder, ItemCheckInOutCategory category) {
        if (!Helper.isNullOrEmpty(category.getImage())) {
            Picasso.get()
                    .load(DataHelper.getSyncedImagePath(context, category.getImage()))
                    .error(R.drawable.ic_menu_gallery)
                    .placeholder(R.drawable.ic_menu_gallery)
                    .into(holder.binding.ivImage);
        } else {
            holder.binding.ivImage.setImageResource(R.drawable.ic_menu_gallery);
        }
    }

    /**
     * The groups are re-sorted in one batch before the sorted contents are submitted; the differ
     * computes its diff on a background thread, so row updates can arrive after this call returns.
     */
    public void setData(List<ItemCheckInOutCategory> list) {
        sortedList.beginBatchedUpdates();
        sortedList.clear();
        sortedList.addAll(list);
        sortedList.endBatchedUpdates();
        asyncList.submitList(DataHelper.assetInvalidCheckoutSortedListToAsyncList(sortedList));
    }

    @Override
    public int getItemCount() {
        return asyncList.getCurrentList().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemCheckoutInvalidBinding binding;

        public ViewHolder(ItemCheckoutInvalidBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The sort is set on the strategy first so the new SortedList's callback uses it. The old
     * SortedList is replaced rather than re-sorted, and the currently shown groups are fed back
     * through setData.
     */
    public void changeSortStrategy(Sort sort) {
        sortStrategy.setSort(sort);
        sortedList.beginBatchedUpdates();
        sortedList = new SortedList<>(ItemCheckInOutCategory.class, sortStrategy.getCallback(this));
        sortedList.endBatchedUpdates();
        setData(asyncList.getCurrentList());
    }
}
