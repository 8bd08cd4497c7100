/*
 * Shows a paged list of Sku rows in a RecyclerView, with a loading row at the end and
 * swipe-to-reveal edit and delete actions on each row. All rows live in an AsyncListDiffer. Every
 * change copies the current list, edits the copy and submits it, so the differ works out the row
 * updates. A Sku whose row id equals Constants.VIEW_TYPE_ID_LOADING is drawn as the loading row:
 * addLoading appends it, and addData strips it before appending the next page. Edit taps go
 * straight to the SkuActionListener, while delete taps first ask for confirmation in a DlgAsk and
 * call back only on accept.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.helper.Constants;
import com.valtarex.swipe.SwipeRevealLayout;
import com.valtarex.swipe.ViewBinderHelper;
import com.valtarex.assettracking.R;
import com.valtarex.assettracking.fragments.DlgAsk;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.models.Sku;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class AdapterRvSku extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_NORMAL = 0;
    private static final int VIEW_TYPE_LOADING = 1;
    private Context context;
    private SkuActionListener listener;
    /**
     * Rows count as the same item when their row ids match, so a SKU keeps its identity across
     * pages and refreshes even when its other fields change.
     */
    private AsyncListDiffer<Sku> asyncList = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<Sku>() {
        @Override
        public boolean areItemsTheSame(@NonNull Sku oldItem, @NonNull Sku newItem) {
            return oldItem.getSkuRowId() == newItem.getSkuRowId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull Sku oldItem, @NonNull Sku newItem) {
            // Contents match only if part number, SKU type, description and unit of measure are
            // non-empty on both sides and equal. An empty value on either side makes the rows
            // differ, so such a row is reported as changed and rebound on every submit.
            boolean result = false;
            if (oldItem != null && newItem != null) {
                boolean isSameManufPartNo = !Helper.isNullOrEmpty(oldItem.getMaunfPartNo()) && !Helper.isNullOrEmpty(newItem.getMaunfPartNo())
                        && oldItem.getMaunfPartNo().equals(newItem.getMaunfPartNo());
                boolean isSameSkuType = !Helper.isNullOrEmpty(oldItem.getSkuTypeId()) && !Helper.isNullOrEmpty(newItem.getSkuTypeId())
                        && oldItem.getSkuTypeId() == newItem.getSkuTypeId();
                boolean isSameDescription = !Helper.isNullOrEmpty(oldItem.getDescription()) && !Helper.isNullOrEmpty(newItem.getDescription())
                        && oldItem.getDescription().equals(newItem.getDescription());
                boolean isSameUom = !Helper.isNullOrEmpty(oldItem.getUomId()) && !Helper.isNullOrEmpty(newItem.getUomId())
                        && oldItem.getUomId() == newItem.getUomId();
                if (isSameManufPartNo && isSameSkuType && isSameDescription && isSameUom) {
                    result = true;
                } else {
                    result = false;
                }
            }
            return result;
        }

    });
    /**
     * Keyed by each row's id as a string in onBindViewHolder, so a row's swipe state follows its
     * SKU rather than its position.
     */
    private ViewBinderHelper binderHelper = new ViewBinderHelper();

    public AdapterRvSku() {
        // only one row can be opened at time
        binderHelper.setOpenOnlyOne(true);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Captured from the parent on each create; the delete dialog later casts it to
        // AppCompatActivity to reach the fragment manager.
        context = viewGroup.getContext();
        if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_pagination_loading, viewGroup, false);
            return new ViewHolderLoading(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_sku, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_NORMAL) {
            ViewHolder viewHolder = (ViewHolder) holder;
            Sku sku = asyncList.getCurrentList().get(position);

            viewHolder.tvSkuId.setText(sku.getSkuId());
            viewHolder.tvDescription.setText(sku.getDescription());
            viewHolder.tvManufPartNo.setText(sku.getMaunfPartNo());
            viewHolder.tvUom.setText(sku.getUomName());
            viewHolder.tvSkuType.setText(sku.getSkuTypeName());

            // Binding by row id rather than position keeps an open row with its own SKU when rows
            // shift after a submit.
            binderHelper.bind(viewHolder.swipeReveal, String.valueOf(sku.getSkuRowId()));

            // listener
            viewHolder.layoutEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so a listener set after binding
                    // still gets the tap; with none set the tap does nothing.
                    if (listener != null) {
                        listener.onEdit(sku.getSkuRowId());
                    }
                }
            });

            // listener
            viewHolder.layoutRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DlgAsk.newInstance(context.getString(R.string.confirm), context.getString(R.string.are_you_sure_to_delete_sku),
                            context.getString(R.string.delete), context.getString(R.string.cancel), new DlgAsk.OnResponseListener() {
                                @Override
                                public void onAccept() {
                                    if (listener != null) {
                                        // The position is read when the user accepts, not when the
                                        // row was bound. It can be RecyclerView.NO_POSITION if the
                                        // row left the adapter while the dialog was open.
                                        listener.onDelete(sku.getSkuRowId(), viewHolder.getAdapterPosition());
                                    }
                                }
                            }).show(((AppCompatActivity) context).getSupportFragmentManager(), "DELETE");
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts the loading row too, because it is an ordinary entry in the differ's list.
        return asyncList.getCurrentList().size();
    }

    public void setData(List<Sku> data) {
        asyncList.submitList(data);
    }

    public void addData(@NonNull List<Sku> newItems) {
        LinkedList<Sku> list = new LinkedList<>();
        // The differ's current list is read-only, and submitting a new instance is what makes it
        // compute a diff, so each edit starts from a copy.
        list.addAll(asyncList.getCurrentList());

        if (DataHelper.hasLoadingItem(asyncList.getCurrentList())) {
            int loadingPosition = DataHelper.findLoadingItemPosition(asyncList.getCurrentList());
            // The row id check ensures only the placeholder is dropped at the position DataHelper
            // found. Example: 20 SKUs plus a loading row at index 20, followed by a page of 20 new
            // SKUs, submits a list of 40 with no loading row.
            if (asyncList.getCurrentList().get(loadingPosition).getSkuRowId() == Constants.VIEW_TYPE_ID_LOADING) {
                list.remove(loadingPosition);
            }
        }
        list.addAll(newItems);
        asyncList.submitList(list);
    }

    public void clear() {
        asyncList.submitList(new ArrayList<>());
    }

    public void removeItem(int position) {
        LinkedList<Sku> list = new LinkedList<>();
        list.addAll(asyncList.getCurrentList());
        // The position indexes the current list, loading row included; an out-of-range index
        // throws IndexOutOfBoundsException from LinkedList.remove.
        list.remove(position);
        asyncList.submitList(list);
    }

    public void setListener(SkuActionListener listener) {
        this.listener = listener;
    }

    private void addItem(Sku sku) {
        LinkedList<Sku> list = new LinkedList<>();
        list.addAll(asyncList.getCurrentList());
        list.add(sku);
        asyncList.submitList(list);
    }

    public List<Sku> getData() {
        return asyncList.getCurrentList();
    }

    public void addLoading() {
        // a row id of -50 marks the loading placeholder
        Sku sku = new Sku();
        // Only the row id is set, and getItemViewType turns it into the loading layout. Each call
        // appends another placeholder, and addData removes only one of them.
        sku.setSkuRowId(Constants.VIEW_TYPE_ID_LOADING);
        addItem(sku);
    }

    @Override
    public int getItemViewType(int position) {
        // Any row id other than the marker, including zero or a negative value, gets the normal
        // layout.
        if (asyncList.getCurrentList().get(position).getSkuRowId() != Constants.VIEW_TYPE_ID_LOADING) {
            return VIEW_TYPE_NORMAL;
        } else {
            return VIEW_TYPE_LOADING;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvSkuId, tvManufPartNo, tvDescription, tvUom, tvSkuType;
        private SwipeRevealLayout swipeReveal;
        private LinearLayout layoutEdit, layoutRemove;

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);

            tvSkuId = itemView.findViewById(R.id.tvSkuId);
            tvManufPartNo = itemView.findViewById(R.id.tvManufPartNo);
            tvSkuType = itemView.findViewById(R.id.tvSkuType);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            tvUom = itemView.findViewById(R.id.tvUom);

            swipeReveal = itemView.findViewById(R.id.swipeReveal);
            layoutEdit = itemView.findViewById(R.id.layoutEdit);
            layoutRemove = itemView.findViewById(R.id.layoutRemove);
        }

    }

    public class ViewHolderLoading extends RecyclerView.ViewHolder {

        public ViewHolderLoading(@NonNull final View itemView) {
            super(itemView);
        }

    }

    public interface SkuActionListener {
        void onEdit(int skuRowId);

        /**
         * The position comes from the confirmed row's adapter position and lines up with the index
         * removeItem expects.
         */
        void onDelete(int skuRowId, int position);
    }

}
