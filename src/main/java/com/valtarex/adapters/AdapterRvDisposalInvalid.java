/*
 * Shows disposal categories that failed validation, one row per category and location with its
 * error and asset count, and opens the assets inside a category when its row is tapped. Data
 * passes through a SortedList, which orders it by the current sort, and that order is then
 * submitted to an AsyncListDiffer. Rows are bound and counted from the sorted list, while
 * changeSortStrategy re-sorts from the differ's current list.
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
import com.valtarex.assettracking.databinding.ItemDisposalInvalidBinding;
import com.valtarex.assettracking.fragments.DlgAssetsDetails;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.DisposalInvalidCategorySortStrategy;
import com.valtarex.helper.Helper;
import com.valtarex.models.DisposalItemInvalidCategory;
import com.valtarex.models.Sort;

import java.util.List;
import java.util.Locale;

public class AdapterRvDisposalInvalid extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private AsyncListDiffer<DisposalItemInvalidCategory> asyncList;
    /**
     * Field initializers run before the constructor body, so the strategy exists when the sorted
     * list below is built from its callback.
     */
    private DisposalInvalidCategorySortStrategy sortStrategy = new DisposalInvalidCategorySortStrategy(DataHelper.getDefaultSort());
    private SortedList<DisposalItemInvalidCategory> sortedList = new SortedList<>(DisposalItemInvalidCategory.class, sortStrategy.getCallback(this));

    public AdapterRvDisposalInvalid(Context context) {
        this.context = context;
        asyncList = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<DisposalItemInvalidCategory>() {
            @Override
            public boolean areItemsTheSame(@NonNull DisposalItemInvalidCategory oldItem, @NonNull DisposalItemInvalidCategory newItem) {
                boolean areCategoriesSame = oldItem.getCategoryId() == newItem.getCategoryId();
                boolean areLocationsSame = oldItem.getLocationId() == newItem.getLocationId();
                boolean areErrorsSame = Helper.areTwoStringsTheSame(oldItem.getDescription(), newItem.getDescription());
                return areCategoriesSame && areLocationsSame && areErrorsSame;
            }

            @Override
            public boolean areContentsTheSame(@NonNull DisposalItemInvalidCategory oldItem, @NonNull DisposalItemInvalidCategory newItem) {
                int itemSize1 = oldItem.getItems() != null ? oldItem.getItems().size() : 0;
                int itemSize2 = newItem.getItems() != null ? newItem.getItems().size() : 0;
                return itemSize1 == itemSize2;
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDisposalInvalidBinding binding = ItemDisposalInvalidBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder)holder;
        final DisposalItemInvalidCategory item = sortedList.get(position);
        // With a category name the row reads like "Chairs(Room 1)"; without one it shows the
        // unknown string and leaves out the location.
        if (!Helper.isNullOrEmpty(item.getCategoryName()))
            viewHolder.binding.tvName.setText(String.format(Locale.US, "%s(%s)", item.getCategoryName(), item.getLocationName()));
        else viewHolder.binding.tvName.setText(context.getString(R.string.unknown));
        // The error text is shown here, while the description is only used to tell rows apart.
        viewHolder.binding.tvError.setText(item.getError());
        if(!Helper.isNullOrEmpty(item.getItems()))
            viewHolder.binding.tvCount.setText(String.valueOf(item.getItems().size()));
        else viewHolder.binding.tvCount.setText(String.valueOf(0));

        viewHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DlgAssetsDetails dlgAssets = DlgAssetsDetails.newInstance(2);
                // The dialog gets this category's asset list and the shared details title.
                dlgAssets.setDisposalItems(item.getItems());
                dlgAssets.setTitle(context.getString(R.string.details));
                dlgAssets.show(((AppCompatActivity)context).getSupportFragmentManager(), "DETAILS");
            }
        });
    }

    @Override
    public int getItemCount() {
        return sortedList.size();
    }

    /**
     * A new SortedList with a fresh callback from the updated strategy replaces the old one, and
     * setData refills it from the differ's current list, so the rows keep their members and take
     * the new order.
     */
    public void changeSortStrategy(Sort sort) {
        sortStrategy.setSort(sort);
        sortedList.beginBatchedUpdates();
        sortedList = new SortedList<>(DisposalItemInvalidCategory.class, sortStrategy.getCallback(this));
        sortedList.endBatchedUpdates();

        setData(asyncList.getCurrentList());
    }

    /**
     * Clearing and refilling inside one batch lets the sorted list send its changes together; its
     * resulting order is converted into the list the differ shows.
     */
    public void setData(List<DisposalItemInvalidCategory> items) {
        sortedList.beginBatchedUpdates();
        sortedList.clear();
        sortedList.addAll(items);
        sortedList.endBatchedUpdates();
        asyncList.submitList(DataHelper.assetInvalidDisposalSortedListToAsyncList(sortedList));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemDisposalInvalidBinding binding;
        public ViewHolder(ItemDisposalInvalidBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
