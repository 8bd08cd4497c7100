/*
 * Shows disposal categories that passed validation, each with image, description, asset count and
 * kit badge, and lets the user remove a whole category or single assets within it. setData runs
 * items through a SortedList for ordering and submits the result to an AsyncListDiffer, which the
 * rows are bound and counted from. Every deletion builds a copy of the differ's current list,
 * changes it and passes it back through setData. The OnItemDeletionListener is told of each
 * removal so the owner can clear the same asset or category from its own data.
 */
package com.valtarex.adapters;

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
import com.valtarex.assettracking.databinding.ItemDisposalValidBinding;
import com.valtarex.assettracking.fragments.DlgAsk;
import com.valtarex.assettracking.fragments.DlgAssetsDetails;
import com.valtarex.assettracking.fragments.FrgDisposalValidationParent;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.DisposalValidCategorySortStrategy;
import com.valtarex.helper.Helper;
import com.valtarex.models.DisposalItem;
import com.valtarex.models.DisposalItemValidCategory;
import com.valtarex.models.Sort;
import com.squareup.picasso.Picasso;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class AdapterRvDisposalValid extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Receives onClearItem for a single removed asset and onClearCategory when a whole category
     * goes.
     */
    private FrgDisposalValidationParent.OnItemDeletionListener deletionListener;
    private AsyncListDiffer<DisposalItemValidCategory> asyncList;
    private DisposalValidCategorySortStrategy sortStrategy = new DisposalValidCategorySortStrategy(DataHelper.getDefaultSort());
    private SortedList<DisposalItemValidCategory> sortedList = new SortedList<>(DisposalItemValidCategory.class, sortStrategy.getCallback(this));

    public AdapterRvDisposalValid(Context context, FrgDisposalValidationParent.OnItemDeletionListener listener) {
        this.context = context;
        this.deletionListener = listener;
        asyncList = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<DisposalItemValidCategory>() {
            @Override
            public boolean areItemsTheSame(@NonNull DisposalItemValidCategory oldItem, @NonNull DisposalItemValidCategory newItem) {
                boolean areCategoriesSame = oldItem.getCategoryId() == newItem.getCategoryId();
                boolean areLocationsSame = oldItem.getLocationId() == newItem.getLocationId();
                boolean areDescriptionsSame = Helper.areTwoStringsTheSame(oldItem.getDescription(), newItem.getDescription());
                return areCategoriesSame && areLocationsSame && areDescriptionsSame;
            }

            @Override
            public boolean areContentsTheSame(@NonNull DisposalItemValidCategory oldItem, @NonNull DisposalItemValidCategory newItem) {
                int itemSize1 = oldItem.getItems() != null ? oldItem.getItems().size() : 0;
                int itemSize2 = newItem.getItems() != null ? newItem.getItems().size() : 0;
                boolean isHasKitSame = oldItem.hasKit() == newItem.hasKit();
                return itemSize1 == itemSize2 && isHasKitSame;
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDisposalValidBinding binding = ItemDisposalValidBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder)viewHolder;
        // Binds from the differ's list, the same one getItemCount measures.
        final DisposalItemValidCategory category = asyncList.getCurrentList().get(position);
        holder.binding.tvName.setText(
                String.format(Locale.US, "%s(%s)", category.getCategoryName(), category.getLocationName()));
        holder.binding.tvDescription.setText(category.getDescription());
        if(!Helper.isNullOrEmpty(category.getItems()))
            holder.binding.tvCount.setText(String.valueOf(category.getItems().size()));
        else holder.binding.tvCount.setText(String.valueOf(0));

        setImage(holder, category);

        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog gets this category's asset list, and the delete callback below
                // removes assets through the same category.
                DlgAssetsDetails dlgAssets = DlgAssetsDetails.newInstance(3);
                dlgAssets.setDisposalItems(category.getItems());
                dlgAssets.setOnDeleteListener(new AdapterRvCheckoutInvalidDetails.OnDeleteListener() {
                    @Override
                    public void onDelete(DisposalItem removedItem) {
                        // Finds the removed asset in the category by item id; -1 means it is not
                        // there and nothing changes.
                        int itemPosition = DataHelper
                                .getDisposalItemPositionByAssetId(category.getItems(), removedItem.getItemId());
                        if (itemPosition != -1) {
                            // With more than one asset only that asset is removed and the kit flag
                            // recomputed; removing the last asset removes the whole category
                            // instead, so no empty category stays on screen.
                            if (category.getItems().size() > 1) {
                                deletionListener.onClearItem(removedItem.getItemId(), removedItem.getTagId());
                                // setData rebinds every row, so after a first deletion from this
                                // dialog the holder no longer has a position; the category's row
                                // is found in the current list instead.
                                deleteItemOfCategory(asyncList.getCurrentList().indexOf(category), itemPosition);
                                // Runs after the removal, so the flag reflects only the assets
                                // that remain.
                                category.setHasKit(DataHelper.hasDisposalAssetsAnyKit(category.getItems()));
                            } else {
                                deletionListener.onClearCategory(category);
                                // The row is looked up by the category object itself, since
                                // earlier deletions may have moved it.
                                deleteCategory(asyncList.getCurrentList().indexOf(category));
                            }
                        }
                    }
                });
                dlgAssets.show(((AppCompatActivity)context).getSupportFragmentManager(), "DETAILS");
            }
        });

        holder.binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DlgAsk.newInstance(context.getString(R.string.confirm), context.getString(R.string.are_you_sure_you_want_to_delete), context.getString(R.string.delete), context.getString(R.string.cancel), new DlgAsk.OnResponseListener() {
                    @Override
                    public void onAccept() {
                        // The holder is still on screen here, so its current adapter position is
                        // used; the owner is told once the row is gone.
                        deleteCategory(holder.getAdapterPosition());
                        deletionListener.onClearCategory(category);
                    }
                }).show(((AppCompatActivity)context).getSupportFragmentManager(), "DELETE");
            }
        });

        // The kit badge follows the category flag, which the dialog's delete path recomputes.
        holder.binding.tvHasKit.setVisibility(category.hasKit() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return asyncList.getCurrentList().size();
    }

    /**
     * Clears and refills the sorted list in one batch so it orders the items by the current sort,
     * then submits that order to the differ.
     */
    public void setData(List<DisposalItemValidCategory> items) {
        sortedList.beginBatchedUpdates();
        sortedList.clear();
        sortedList.addAll(items);
        sortedList.endBatchedUpdates();
        asyncList.submitList(DataHelper.assetValidDisposalSortedListToAsyncList(sortedList));
    }

    private void setImage(ViewHolder holder, DisposalItemValidCategory category){
        // The image name is turned into a path by DataHelper.getSyncedImagePath; the gallery icon
        // shows while loading, on error and when no image is set.
        if (!Helper.isNullOrEmpty(category.getImage())) {
            Picasso.get().load(DataHelper.getSyncedImagePath(context, category.getImage()))
                    .error(R.drawable.ic_menu_gallery)
                    .placeholder(R.drawable.ic_menu_gallery)
                    .into(holder.binding.ivImage);
        } else {
            holder.binding.ivImage.setImageResource(R.drawable.ic_menu_gallery);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemDisposalValidBinding binding;

        public ViewHolder(ItemDisposalValidBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Swaps in a sorted list built with the new sort's callback, then re-sorts the rows now shown
     * through setData.
     */
    public void changeSortStrategy(Sort sort) {
        sortStrategy.setSort(sort);
        sortedList.beginBatchedUpdates();
        sortedList = new SortedList<>(DisposalItemValidCategory.class, sortStrategy.getCallback(this));
        sortedList.endBatchedUpdates();
        setData(asyncList.getCurrentList());
    }

    private void deleteCategory(int position) {
        // The differ's current list is read-only, so the removal works on a copy.
        LinkedList<DisposalItemValidCategory> tempList = new LinkedList<>();
        tempList.addAll(asyncList.getCurrentList());
        tempList.remove(position);
        setData(tempList);
    }

    private void deleteItemOfCategory(int categoryPosition, int itemPosition) {
        LinkedList<DisposalItemValidCategory> tempList = new LinkedList<>();
        tempList.addAll(asyncList.getCurrentList());
        // Only the outer list is copied; the asset is removed through the category's getItems
        // list, so removing position 1 of three assets leaves a count of 2 after the rebind.
        tempList.get(categoryPosition).getItems().remove(itemPosition);
        setData(tempList);
    }
}
