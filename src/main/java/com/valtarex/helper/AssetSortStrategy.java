/*
 * Orders HHAsset rows in a RecyclerView SortedList according to a Sort setting. getCallback picks
 * the primary key from the sort's first type, and each compare falls back first to the second type
 * and then to the row's list index. Category, location and description helpers reverse order by
 * swapping their arguments. Every callback delegates identity and change checks to the shared
 * private methods. The change check also compares the validation errors attached to each asset's
 * response.
 */
package com.valtarex.helper;

import androidx.recyclerview.widget.SortedListAdapterCallback;

import com.valtarex.adapters.AdapterRvAssets;
import com.valtarex.models.HHAsset;
import com.valtarex.models.Sort;

import java.util.List;

public class AssetSortStrategy {

    /**
     * Read live inside each compare, so setSort alters the order and tie-break of existing
     * callbacks but not their primary key.
     */
    private Sort sort;
    /**
     * Overwritten by each getCallback call.
     */
    private SortedListAdapterCallback<HHAsset> callback;

    public AssetSortStrategy(Sort sort) {
        this.sort = sort;
    }

    public void setSort(Sort sort) {
        this.sort = sort;
    }

    // Sort types: 11 = category, 22 = location, 33 = description
    public SortedListAdapterCallback<HHAsset> getCallback(AdapterRvAssets adapter) {
        // For example, a first type of description with a second type of location sorts by
        // description, then by location name for equal descriptions, and finally by list index.
        switch (sort.getFirstType()){
            case Constants.SORT_TYPE_CATEGORY:
                callback = new SortedListAdapterCallback<HHAsset>(adapter) {

                    @Override
                    public int compare(HHAsset o1, HHAsset o2) {
                        int compResult = compareCategory(o1, o2, sort.getFirstOrder());
                        if (compResult != 0) return compResult;

                        // When neither second type applies, the list index breaks the tie, so
                        // equal categories keep a stable order instead of comparing as 0.
                        switch (sort.getSecondType()) {
                            case Constants.SORT_TYPE_LOCATION:
                                return compareLocation(o1, o2, sort.getSecondOrder());

                            case Constants.SORT_TYPE_DESCRIPTION:
                                return compareDescription(o1, o2, sort.getSecondOrder());

                            default:
                                return compareListIndex(o1, o2);
                        }
                    }

                    @Override
                    public boolean areContentsTheSame(HHAsset oldItem, HHAsset newItem) {
                        return AssetSortStrategy.this.areContentsTheSame(oldItem, newItem);
                    }

                    @Override
                    public boolean areItemsTheSame(HHAsset item1, HHAsset item2) {
                        return AssetSortStrategy.this.areItemsTheSame(item1, item2);
                    }
                };
                break;
            case Constants.SORT_TYPE_LOCATION:
                callback = new SortedListAdapterCallback<HHAsset>(adapter) {

                    @Override
                    public int compare(HHAsset o1, HHAsset o2) {
                        int compResult = compareLocation(o1, o2, sort.getFirstOrder());
                        if (compResult != 0) return compResult;

                        switch (sort.getSecondType()) {
                            case Constants.SORT_TYPE_CATEGORY:
                                return compareCategory(o1, o2, sort.getSecondOrder());

                            case Constants.SORT_TYPE_DESCRIPTION:
                                return compareDescription(o1, o2, sort.getSecondOrder());

                            default:
                                return compareListIndex(o1, o2);
                        }
                    }

                    @Override
                    public boolean areContentsTheSame(HHAsset oldItem, HHAsset newItem) {
                        return AssetSortStrategy.this.areContentsTheSame(oldItem, newItem);
                    }

                    @Override
                    public boolean areItemsTheSame(HHAsset item1, HHAsset item2) {
                        return AssetSortStrategy.this.areItemsTheSame(item1, item2);
                    }
                };
                break;

            case Constants.SORT_TYPE_DESCRIPTION:
                callback = new SortedListAdapterCallback<HHAsset>(adapter) {

                    @Override
                    public int compare(HHAsset o1, HHAsset o2) {
                        int compResult = compareDescription(o1, o2, sort.getFirstOrder());
                        if (compResult != 0) return compResult;

                        switch (sort.getSecondType()) {
                            case Constants.SORT_TYPE_CATEGORY:
                                return compareCategory(o1, o2, sort.getSecondOrder());

                            case Constants.SORT_TYPE_LOCATION:
                                return compareLocation(o1, o2, sort.getSecondOrder());

                            default:
                                return compareListIndex(o1, o2);
                        }
                    }

                    @Override
                    public boolean areContentsTheSame(HHAsset oldItem, HHAsset newItem) {
                        return AssetSortStrategy.this.areContentsTheSame(oldItem, newItem);
                    }

                    @Override
                    public boolean areItemsTheSame(HHAsset item1, HHAsset item2) {
                        return AssetSortStrategy.this.areItemsTheSame(item1, item2);
                    }
                };
                break;

            // An unrecognised first type ignores names and both sort orders entirely, showing rows
            // in list-index order.
            default:
                callback = new SortedListAdapterCallback<HHAsset>(adapter) {

                    @Override
                    public int compare(HHAsset o1, HHAsset o2) {
                        return compareListIndex(o1, o2);
                    }

                    @Override
                    public boolean areContentsTheSame(HHAsset oldItem, HHAsset newItem) {
                        return AssetSortStrategy.this.areContentsTheSame(oldItem, newItem);
                    }

                    @Override
                    public boolean areItemsTheSame(HHAsset item1, HHAsset item2) {
                        return AssetSortStrategy.this.areItemsTheSame(item1, item2);
                    }
                };
                break;
        }
        return callback;
    }

    /**
     * Two assets without a response count as equal, and exactly one missing response counts as a
     * change. Otherwise the error lists must have the same size, and each old code must appear in
     * the new list, so order is ignored: [3, 7] matches [7, 3].
     */
    private boolean areValidationErrorsTheSame(HHAsset oldItem, HHAsset newItem) {
        if (oldItem.getResponseAsset() == null && newItem.getResponseAsset() == null) return true;

        if (oldItem.getResponseAsset() == null) return false;
        if (newItem.getResponseAsset() == null) return false;

        List<Integer> oldValidationErrors = oldItem.getResponseAsset().getValidationErrors();
        List<Integer> newValidationErrors = newItem.getResponseAsset().getValidationErrors();

        // Checking size first lets the membership loop run in one direction only. It also rejects
        // a list that merely gained extra codes.
        if (oldValidationErrors.size() != newValidationErrors.size()) return false;

        for (int i = 0; i < oldValidationErrors.size(); i++) {
            if (!newValidationErrors.contains(oldValidationErrors.get(i))) return false;
        }

        return true;
    }

    // Sort order 88 is ascending, anything else descending
    private int compareCategory(HHAsset o1, HHAsset o2, final int sortOrder) {
        // Swapping the arguments negates compareTo for descending order. Both item type names must
        // be non-null.
        if (sortOrder == Constants.SORT_ORDER_A_Z) {
            return o1.getItemTypeName().compareTo(o2.getItemTypeName());
        } else {
            return o2.getItemTypeName().compareTo(o1.getItemTypeName());
        }
    }

    private int compareLocation(HHAsset o1, HHAsset o2, final int sortOrder) {
        if (sortOrder == Constants.SORT_ORDER_A_Z) {
            return o1.getLocationName().compareTo(o2.getLocationName());
        } else {
            return o2.getLocationName().compareTo(o1.getLocationName());
        }
    }

    private int compareDescription(HHAsset o1, HHAsset o2, final int sortOrder) {
        if (sortOrder == Constants.SORT_ORDER_A_Z) {
            return o1.getDescription().compareTo(o2.getDescription());
        } else {
            return o2.getDescription().compareTo(o1.getDescription());
        }
    }

    /**
     * Ascending by list index: indexes 2 and 5 give -3, so the row at index 2 sorts first.
     */
    private int compareListIndex(HHAsset o1, HHAsset o2) {
        return o1.getListIndex() - o2.getListIndex();
    }

    private boolean areContentsTheSame(HHAsset oldItem, HHAsset newItem) {
        boolean displayOrderSame = Helper.areTwoStringsTheSame(oldItem.getHhAssetType(), newItem.getHhAssetType());
        // Location ids are compared with equals, so the old item's location id must be non-null.
        boolean locationSame = oldItem.getLocationId().equals(newItem.getLocationId());
        boolean dateSame = Helper.areTwoStringsTheSame(oldItem.getDescription(), newItem.getDescription());

        // Including the errors means a row is redrawn when its validation result changes, even if
        // every shown field is the same.
        boolean errorsSame = areValidationErrorsTheSame(oldItem, newItem);
        return (displayOrderSame && locationSame && dateSame && errorsSame);
    }

    private boolean areItemsTheSame(HHAsset item1, HHAsset item2) {
        // A null item or null id never matches anything, not even another null, so such rows are
        // always treated as distinct items.
        if (item1 == null || item1.getHhAssetId() == null) return false;
        if (item2 == null || item2.getHhAssetId() == null) return false;
        return item1.getHhAssetId().equals(item2.getHhAssetId());
    }

}
