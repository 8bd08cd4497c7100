/*
 * Shows the assets picked for a check-in or check-out as cards, handing list updates to an
 * AsyncListDiffer that diffs old and new lists off the main thread and animates the rows. A
 * SortedList built from the sort strategy's callback is kept beside the differ, and totalList
 * holds the full unsorted set, so a new sort can be applied later. changeSortStrategy rebuilds the
 * sorted list and submits its order to the differ. Rows are bound and counted from the differ's
 * current list. Deleting a row asks for confirmation, updates all three lists and then tells the
 * OnDeleteListener.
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
import com.valtarex.assettracking.databinding.ItemCheckoutValidBinding;
import com.valtarex.assettracking.fragments.DlgAsk;
import com.valtarex.assettracking.fragments.DlgAssetDetails;
import com.valtarex.db.DatabaseHelper;
import com.valtarex.helper.AssetCheckoutSortStrategy;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.models.Sort;
import com.valtarex.sync.ItemCheckInOut;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class AdapterRvCheckoutValid extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * When true, rows also show the checked-out date and due date section; when false that section
     * is hidden.
     */
    private boolean isCheckIn;
    private OnDeleteListener listener;
    private DatabaseHelper dbHelper;
    /**
     * Server address read once from settings; image paths are appended to it when rows load
     * pictures.
     */
    private String baseUrl;
    private AsyncListDiffer<ItemCheckInOut> asyncList;
    /**
     * Every item last given to the adapter, kept so changeSortStrategy can re-sort from the full
     * set.
     */
    private List<ItemCheckInOut> totalList;
    private SortedList<ItemCheckInOut> sortedList;
    private AssetCheckoutSortStrategy sortStrategy;
    /**
     * Kept so removeListListener can detach the same listener that the constructor registered with
     * the differ.
     */
    private AsyncListDiffer.ListListener<ItemCheckInOut> listListener;

    public AdapterRvCheckoutValid(Context context, boolean isCheckIn, OnDeleteListener listener, AsyncListDiffer.ListListener<ItemCheckInOut> listener1){
        this.context = context;
        this.listener = listener;
        this.isCheckIn = isCheckIn;
        this.listListener = listener1;
        this.dbHelper = DatabaseHelper.getInstance(context);
        this.totalList = new ArrayList<>();
        baseUrl = DatabaseHelper.getInstance(context).getValue(DatabaseHelper.SettingKey.ServerURL);
        // Row identity is the item row id, so an edit that keeps the row id shows as a change to
        // the same row rather than a removal plus an insertion.
        asyncList = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<ItemCheckInOut>() {
            @Override
            public boolean areItemsTheSame(@NonNull ItemCheckInOut oldItem, @NonNull ItemCheckInOut newItem) {
                Helper.logDebug("AdapterRvCheckoutValid",
                        "inside are Items the same, old item row id="+oldItem.getItemRowId()+
                                ", new item row id="+newItem.getItemRowId()+", result is "+(oldItem.getItemRowId() == newItem.getItemRowId()));
                return oldItem.getItemRowId() == newItem.getItemRowId();
            }

            @Override
            public boolean areContentsTheSame(@NonNull ItemCheckInOut oldItem, @NonNull ItemCheckInOut newItem) {

                // Contents match only when item id, ERP id, type id, image and description all
                // match; changes to other fields, such as the location or dates shown in the row,
                // do not by themselves make the differ rebind the row.
                boolean areItemIdSame = Helper.areTwoStringsTheSame(oldItem.getItemId(), newItem.getItemId());
                boolean areErpIdSame = Helper.areTwoStringsTheSame(oldItem.getErpId(), newItem.getErpId());
                boolean areItemTypeSame = oldItem.getItemTypeId() == newItem.getItemTypeId();
                boolean areImagesSame = Helper.areTwoStringsTheSame(oldItem.getImage(), newItem.getImage());
                boolean areDescriptionsSame = Helper.areTwoStringsTheSame(oldItem.getDescription(), newItem.getDescription());
                return areItemIdSame && areErpIdSame && areItemTypeSame && areImagesSame && areDescriptionsSame;
            }
        });
        sortStrategy = new AssetCheckoutSortStrategy(DataHelper.getDefaultSort());
        // The sorted list dispatches its changes through the callback the strategy builds for this
        // adapter.
        sortedList = new SortedList<>(ItemCheckInOut.class, sortStrategy.getCallback(this));
        // Registered on the differ so the caller hears each time a submitted list has been
        // applied.
        asyncList.addListListener(listener1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCheckoutValidBinding binding = ItemCheckoutValidBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder)holder;
        // The position indexes the differ's current list, the same list getItemCount measures.
        final ItemCheckInOut item = asyncList.getCurrentList().get(position);
        viewHolder.binding.tvAssetId.setText(item.getItemId());
        viewHolder.binding.tvRefId.setText(item.getErpId());
        viewHolder.binding.tvCategory.setText(item.getItemType());
        viewHolder.binding.tvLocation.setText(item.getCurrentLocation());
        viewHolder.binding.tvDescription.setText(item.getDescription());
        if (!Helper.isNullOrEmpty(item.getImage())){
            // The image path is joined to the server address with a slash; for example an image of
            // "img/a.png" loads from baseUrl followed by "/img/a.png", with the gallery icon while
            // loading and on error.
            Picasso.get().load(String.format(Locale.US, "%s/%s", baseUrl, item.getImage()))
                    .placeholder(R.drawable.ic_menu_gallery)
                    .error(R.drawable.ic_menu_gallery)
                    .into(viewHolder.binding.ivImage);
        } else viewHolder.binding.ivImage.setImageResource(R.drawable.ic_menu_gallery);

        // Only check-in screens show when the asset was checked out and when it is due; an empty
        // due date shows the empty text string instead.
        if(isCheckIn) {
            viewHolder.binding.layoutCheckIn.setVisibility(View.VISIBLE);
            viewHolder.binding.tvCheckedOutDate.setText(Utils.parseDateWithTime(dbHelper, item.getCheckInCheckOutDate()));
            if (!Helper.isNullOrEmpty(item.getDueDate())) {
                viewHolder.binding.tvDueDate.setText(Utils.parseDateWithTime(dbHelper, item.getDueDate()));
            } else viewHolder.binding.tvDueDate.setText(context.getString(R.string.empty_text));
        } else viewHolder.binding.layoutCheckIn.setVisibility(View.GONE);

        viewHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context must be an AppCompatActivity, since the dialog is shown through its
                // fragment manager; the delete dialog below relies on the same cast.
                DlgAssetDetails.newInstance(item).show(((AppCompatActivity) context).getSupportFragmentManager(), "DETAILS");
            }
        });

        viewHolder.binding.layoutDelete.setOnClickListener(view -> DlgAsk.newInstance(context.getString(R.string.confirm), context.getString(R.string.are_you_sure_you_want_to_delete), context.getString(R.string.delete), context.getString(R.string.cancel), new DlgAsk.OnResponseListener() {
            @Override
            public void onAccept() {
                // The row is removed locally first, at the holder's current position rather than
                // the one it was bound at, and only then does the listener get the removed asset's
                // item id and tag id.
                deleteItem(viewHolder.getAdapterPosition());
                listener.onDelete(item.getItemId(), item.getTagId());
            }
        }).show(((AppCompatActivity) context).getSupportFragmentManager(), "DELETE"));
    }

    @Override
    public int getItemCount() {
        return asyncList.getCurrentList().size();
    }

    private void deleteItem(int position){
        // The differ's current list is read-only, so the removal works on a copy, which then
        // becomes the new list.
        LinkedList<ItemCheckInOut> tempList = new LinkedList<>(asyncList.getCurrentList());
        tempList.remove(position);
        // totalList and the sorted list are rebuilt from the same copy so a later sort change does
        // not bring the deleted row back.
        totalList.clear();
        totalList.addAll(tempList);
        asyncList.submitList(tempList);
        sortedList.beginBatchedUpdates();
        sortedList.clear();
        sortedList.addAll(tempList);
        sortedList.endBatchedUpdates();
    }

    /**
     * Fills totalList and the sorted list from the given items, then sorts the caller's list in
     * place by item type name and submits it, so the first display is ordered by type rather than
     * by the sort strategy.
     */
    public void initData(List<ItemCheckInOut> items) {
        totalList.clear();
        totalList.addAll(items);
        sortedList.beginBatchedUpdates();
        sortedList.addAll(items);
        sortedList.endBatchedUpdates();
        items.sort(new Comparator<ItemCheckInOut>() {
            @Override
            public int compare(ItemCheckInOut item, ItemCheckInOut t1) {
                return item.getItemType().compareTo(t1.getItemType());
            }
        });
        setData(items);
    }

    /**
     * The differ computes the change from the current list in the background, so getData may still
     * return the old list right after this call.
     */
    public void setData(List<ItemCheckInOut> items){
        asyncList.submitList(items);
    }

    public List<ItemCheckInOut> getData(){
        return asyncList.getCurrentList();
    }

    /**
     * Updates the strategy's sort, builds a new SortedList with a fresh callback, refills it from
     * totalList and submits its order, so the screen ends up in the new order.
     */
    public void changeSortStrategy(Sort sort) {
        sortStrategy.setSort(sort);

        sortedList.beginBatchedUpdates();
        sortedList = new SortedList<>(ItemCheckInOut.class, sortStrategy.getCallback(this));
        sortedList.addAll(totalList);
        sortedList.endBatchedUpdates();
        setData(DataHelper.assetCheckoutSortedListToAsyncList(sortedList));
    }

    /**
     * Call when the owner goes away so the differ stops reporting list changes to it.
     */
    public void removeListListener() {
        asyncList.removeListListener(listListener);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private ItemCheckoutValidBinding binding;

        public ViewHolder(ItemCheckoutValidBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Implemented by the owner to clear a deleted asset, given by item id and tag id, from its own
     * data.
     */
    public interface OnDeleteListener{
        void onDelete(String itemId, String tagId);
    }
}
