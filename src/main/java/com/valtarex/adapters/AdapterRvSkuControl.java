/*
 * Shows a paged list of SKU rows (site, identifiers, cost and stock quantities) inside a swipe
 * layout that reveals add, adjust, transfer and delete actions. Rows live in an AsyncListDiffer.
 * Every change, whether setData, addData, addLoading, removeItem or clear, submits a new list, and
 * the differ works out the row updates off the main thread. A placeholder Sku whose row id equals
 * Constants.VIEW_TYPE_ID_LOADING marks a loading footer: addLoading appends it, getItemViewType
 * maps it to the spinner layout, and addData drops it before appending the next page. Taps on the
 * revealed actions go to the SkuActionListener given to setListener.
 */
package com.valtarex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.helper.Constants;
import com.valtarex.swipe.SwipeRevealLayout;
import com.valtarex.swipe.ViewBinderHelper;
import com.valtarex.assettracking.R;
import com.valtarex.helper.DataHelper;
import com.valtarex.helper.Helper;
import com.valtarex.models.Sku;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class AdapterRvSkuControl extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the displayed rows. getCurrentList returns an unmodifiable snapshot, so each edit
     * below copies it first.
     */
    private AsyncListDiffer<Sku> asyncList;
    private Context context;
    /**
     * Read once at construction and put in front of every cost value, so a later currency change
     * shows only in a new adapter.
     */
    private String currency;
    /**
     * Keeps the open or closed state of each swipe layout under a string key, so the state follows
     * the data rather than the recycled view.
     */
    private ViewBinderHelper binderHelper;
    private SkuActionListener listener;
    private static final int VIEW_TYPE_NORMAL = 0;
    private static final int VIEW_TYPE_LOADING = 1;

    public AdapterRvSkuControl(Context context) {
        this.context = context;
        asyncList = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<Sku>() {
            @Override
            public boolean areItemsTheSame(@NonNull Sku oldItem, @NonNull Sku newItem) {
                // Identity is the SKU row id. The loading placeholder always carries the same
                // constant id, so it is matched to itself across submissions.
                return oldItem.getSkuRowId() == newItem.getSkuRowId();
            }

            @Override
            public boolean areContentsTheSame(@NonNull Sku oldItem, @NonNull Sku newItem) {
                // Contents count as equal only when site, part number, type, description, unit,
                // bin location, cost and the three quantities all match. The SKU id is left out of
                // the check.
                boolean costEachSame = false, minToStockSame = false,
                        onHandQtySame = false, shortQtySame = false, siteSame = false,
                        binSame = false, mfpSame = false, mfpIsPrevNull = true, typeSame = false,
                        descSame = false, uomSame = false;
                if (oldItem != null && newItem != null) {
                    {
                        costEachSame = oldItem.getCostEach() == newItem.getCostEach();
                        minToStockSame = oldItem.getMinStock() == newItem.getMinStock();
                        onHandQtySame = oldItem.getQty() == newItem.getQty();
                        shortQtySame = oldItem.getShortQty() == newItem.getShortQty();
                        siteSame = oldItem.getSiteRowId() == newItem.getSiteRowId();
                        // Both bin locations must be non-empty. A row whose bin location is null
                        // or empty on either side is therefore always treated as changed and
                        // rebound.
                        binSame = !Helper.isNullOrEmpty(oldItem.getBinLocation()) && !Helper.isNullOrEmpty(newItem.getBinLocation()) &&
                                oldItem.getBinLocation().equals(newItem.getBinLocation());
                        mfpSame = !Helper.isNullOrEmpty(oldItem.getMaunfPartNo()) && !Helper.isNullOrEmpty(newItem.getMaunfPartNo()) &&
                                oldItem.getMaunfPartNo().equals(newItem.getMaunfPartNo());
                        // This is the part-number flag that enters the result below. It also
                        // requires a non-empty part number on both sides.
                        mfpIsPrevNull = !Helper.isNullOrEmpty(oldItem.getMaunfPartNo()) && !Helper.isNullOrEmpty(newItem.getMaunfPartNo()) &&
                                oldItem.getMaunfPartNo().equals(newItem.getMaunfPartNo());
                        typeSame = !Helper.isNullOrEmpty(oldItem.getSkuTypeId()) && !Helper.isNullOrEmpty(newItem.getSkuTypeId()) &&
                                oldItem.getSkuTypeId() == newItem.getSkuTypeId();
                        descSame = !Helper.isNullOrEmpty(oldItem.getDescription()) && !Helper.isNullOrEmpty(newItem.getDescription()) &&
                                oldItem.getDescription().equals(newItem.getDescription());
                        uomSame = !Helper.isNullOrEmpty(oldItem.getUomId()) && !Helper.isNullOrEmpty(newItem.getUomId()) &&
                                oldItem.getUomId() == newItem.getUomId();
                        // don't compare skuIds
                    }
                    return siteSame && mfpIsPrevNull && typeSame && descSame && uomSame && binSame && costEachSame &&
                            minToStockSame && onHandQtySame && shortQtySame;
                }
                return false;
            }
        });
        binderHelper = new ViewBinderHelper();
        // Only one row can be swiped open at a time; opening another closes the previous one.
        binderHelper.setOpenOnlyOne(true);
        currency = DataHelper.getCurrency(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Loading placeholder rows get the pagination spinner layout; all other rows get the SKU
        // card.
        if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_pagination_loading, parent, false);
            return new ViewHolderLoading(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_sku_control, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position) {
        // Loading rows carry no data, so nothing is bound for them.
        if (getItemViewType(position) == VIEW_TYPE_NORMAL) {
            final ViewHolder holder = (ViewHolder) holder1;
            // The action lambdas capture this sku and read the listener field at tap time, so
            // setListener must have been called before any action is tapped. Delete reports the
            // holder's current adapter position rather than the bound position.
            final Sku sku = asyncList.getCurrentList().get(position);

            // A row without a site offers only add quantity; adjust, transfer and delete are
            // hidden. Both branches set visibility on every bind because holders are recycled and
            // would otherwise keep the previous row's state.
            if (!Helper.isNullOrEmpty(sku.getSiteRowId())) {
                holder.tvSite.setText(sku.getSiteName());
                holder.layoutAdjustQty.setVisibility(View.VISIBLE);
                holder.layoutTransferSite.setVisibility(View.VISIBLE);
                holder.layoutDeleteSite.setVisibility(View.VISIBLE);
            } else {
                holder.tvSite.setText("");
                holder.layoutAdjustQty.setVisibility(View.GONE);
                holder.layoutTransferSite.setVisibility(View.GONE);
                holder.layoutDeleteSite.setVisibility(View.GONE);
            }
            // After the text fields, the swipe layout is bound under a key built from SKU id, site
            // row id and cost. For example, SKU "A1" at site 5 costing 2.5 gives "A152.500000", so
            // the same SKU at another site or price keeps its own open state.
            holder.tvSkuId.setText(sku.getSkuId());
            holder.tvDescription.setText(sku.getDescription());
            holder.tvManufPartNo.setText(sku.getMaunfPartNo());
            holder.tvUom.setText(sku.getUomName());
            holder.tvSkuType.setText(sku.getSkuTypeName());
            holder.tvBinLocation.setText(sku.getBinLocation());

            // cost each
            holder.tvCostEach.setText(String.format(Locale.US, "%s %s", currency,
                    Helper.removeExtraDecimalAddComma(sku.getCostEach())));

            // min to stock
            holder.tvMinToStock.setText(Helper.removeExtraDecimalAddComma(sku.getMinStock()));

            // on hand qty
            holder.tvOnHandQty.setText(Helper.removeExtraDecimalAddComma(sku.getQty()));

            // short qty
            holder.tvShortQty.setText(Helper.removeExtraDecimalAddComma(sku.getShortQty()));

            // bind swipe layout
            binderHelper.bind(holder.swipeReveal, String.format(Locale.US, "%s%d%f", sku.getSkuId(), sku.getSiteRowId(), sku.getCostEach()));

            // set click listener to related views
            // add qty
            holder.layoutAddQty.setOnClickListener(view -> listener.onAddQty(sku));
            // adjust qty
            holder.layoutAdjustQty.setOnClickListener(v -> listener.onAdjustQty(sku));
            // transfer site
            holder.layoutTransferSite.setOnClickListener(v -> listener.onTransferSite(sku));
            // delete site
            holder.layoutDeleteSite.setOnClickListener(v -> listener.onDeleteSite(sku.getSkuSiteMappingRowId(), holder.getAdapterPosition()));
        }

    }

    @Override
    public int getItemCount() {
        // Includes the loading placeholder when one is present.
        return asyncList.getCurrentList().size();
    }

    /**
     * Replaces all rows. The differ compares the new list against the current one, and it ignores
     * a resubmission of the same list instance.
     */
    public void setData(List<Sku> skuControlList){
        asyncList.submitList(skuControlList);
    }

    private void addItem(Sku o) {
        // Copies the snapshot, because the current list cannot be changed in place and the differ
        // needs a new instance to see a change.
        List<Sku> skuList = new LinkedList<>(asyncList.getCurrentList());
        skuList.add(o);
        asyncList.submitList(skuList);
    }

    public List<Sku> getData() {
        return asyncList.getCurrentList();
    }

    /**
     * Appends a placeholder that carries only the loading row id; the next addData call removes
     * it.
     */
    public void addLoading() {
        Sku o = new Sku();
        o.setSkuRowId(Constants.VIEW_TYPE_ID_LOADING);
        addItem(o);
    }

    public void addData(List<Sku> skuControls) {
        List<Sku> newList = new LinkedList<>(asyncList.getCurrentList());
        // check if there is loading, remove loading
        if (DataHelper.hasLoadingItem(asyncList.getCurrentList())) {
            int loadingPosition = DataHelper.findLoadingItemPosition(asyncList.getCurrentList());
            Sku skuControl = asyncList.getCurrentList().get(loadingPosition);
            if (skuControl.getSkuRowId() == Constants.VIEW_TYPE_ID_LOADING) {
                newList.remove(loadingPosition);
            }
        }
        // New items go after the existing ones; items whose row id is already present are not
        // filtered out.
        newList.addAll(skuControls);
        asyncList.submitList(newList);
    }

    public void clear() {
        asyncList.submitList(new ArrayList<>());
    }

    /**
     * Expects a position such as the one passed to onDeleteSite. An index outside the list makes
     * LinkedList.remove throw.
     */
    public void removeItem(int position) {
        List<Sku> list = new LinkedList<>(asyncList.getCurrentList());
        list.remove(position);
        asyncList.submitList(list);
    }

    public void setListener(SkuActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        Sku o = asyncList.getCurrentList().get(position);
        // Any row whose id equals the loading constant is drawn as the spinner, wherever it sits
        // in the list.
        if (o.getSkuRowId() == Constants.VIEW_TYPE_ID_LOADING) {
            return VIEW_TYPE_LOADING;
        }
        return VIEW_TYPE_NORMAL;
    }

    public class ViewHolderLoading extends RecyclerView.ViewHolder {
        public ViewHolderLoading(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up the card's views once per inflated card, so binding does no repeated findViewById
     * calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvSite, tvSkuId, tvManufPartNo, tvSkuType, tvDescription,
                tvUom, tvBinLocation, tvCostEach, tvMinToStock, tvOnHandQty,
                tvShortQty;
        private SwipeRevealLayout swipeReveal;
        private LinearLayout layoutAddQty, layoutAdjustQty, layoutTransferSite,
                layoutDeleteSite;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvSite = itemView.findViewById(R.id.tvSite);
            tvSkuId = itemView.findViewById(R.id.tvSkuId);
            tvManufPartNo = itemView.findViewById(R.id.tvManufPartNo);
            tvSkuType = itemView.findViewById(R.id.tvSkuType);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            tvUom = itemView.findViewById(R.id.tvUom);
            tvBinLocation = itemView.findViewById(R.id.tvBinLocation);
            tvCostEach = itemView.findViewById(R.id.tvCostEach);
            tvMinToStock = itemView.findViewById(R.id.tvMinToStock);
            tvOnHandQty = itemView.findViewById(R.id.tvOnHandQty);
            tvShortQty = itemView.findViewById(R.id.tvShortQty);
            swipeReveal = itemView.findViewById(R.id.swipeReveal);
            layoutAddQty = itemView.findViewById(R.id.layoutAddQty);
            layoutAdjustQty = itemView.findViewById(R.id.layoutAdjustQty);
            layoutTransferSite = itemView.findViewById(R.id.layoutTransferSite);
            layoutDeleteSite = itemView.findViewById(R.id.layoutDeleteSite);
        }
    }

    /**
     * The delete callback receives the site-mapping row id and the row position, and that position
     * is the form removeItem accepts.
     */
    public interface SkuActionListener {
        void onAddQty(Sku sku);
        void onAdjustQty(Sku sku);
        void onTransferSite(Sku sku);
        void onDeleteSite(int skuSiteMappingRowId, int skuPosition);
    }
}
