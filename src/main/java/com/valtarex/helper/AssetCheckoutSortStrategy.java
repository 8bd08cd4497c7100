/*
 * Orders ItemCheckInOut rows for AdapterRvCheckoutValid and decides when two rows are the same
 * entry and when a row must be redrawn. getCallback chooses one of four anonymous
 * SortedListAdapterCallbacks by the first sort type, keeps it in the callback field and returns
 * it; each compares on the first key with the first order and, on a tie, on the second key with
 * the second order. The sort field is read on every comparison, so setSort changes orders and
 * tie-breaker of an existing callback, while a new first type needs another getCallback call.
 */
package com.valtarex.helper;

import androidx.recyclerview.widget.SortedListAdapterCallback;

import com.valtarex.adapters.AdapterRvCheckoutValid;
import com.valtarex.models.Sort;
import com.valtarex.sync.ItemCheckInOut;

public class AssetCheckoutSortStrategy {

    /**
     * Shared by every callback built here and read at compare time rather than captured when a
     * callback is built.
     */
    private Sort sort;
    /**
     * Overwritten on each getCallback call; callbacks returned earlier still read the current sort
     * field.
     */
    private SortedListAdapterCallback<ItemCheckInOut> callback;

    public AssetCheckoutSortStrategy(Sort _sort) {
        this.sort = _sort;
    }

    public void setSort(Sort sort) {
        this.sort = sort;
    }

    // Sort types: 11 = category, 22 = location, 33 = description
    public SortedListAdapterCallback<ItemCheckInOut> getCallback(AdapterRvCheckoutValid adapter) {

        // Unrecognised first types go to default, which sorts by item type alone using the first
        // order.
        switch (sort.getFirstType()) {
            case Constants.SORT_TYPE_CATEGORY:
                this.callback = new SortedListAdapterCallback<ItemCheckInOut>(adapter) {
                    @Override
                    public int compare(ItemCheckInOut o1, ItemCheckInOut o2) {
                        int result = compareCategory(o1, o2, sort.getFirstOrder());

                        if (result != 0) {
                            return result;
                        } else {
                            // If the second type is category again or is unrecognised, result
                            // stays zero and the two rows rank as equal.
                            switch (sort.getSecondType()) {
                                case Constants.SORT_TYPE_LOCATION:
                                    return compareLocation(o1, o2, sort.getSecondOrder());
                                case Constants.SORT_TYPE_DESCRIPTION:
                                    return compareDescription(o1, o2, sort.getSecondOrder());
                                default:
                                    return result;
                            }
                        }
                    }

                    @Override
                    public boolean areContentsTheSame(ItemCheckInOut oldItem, ItemCheckInOut newItem) {
                        return AssetCheckoutSortStrategy.this.areContentsTheSame(oldItem, newItem);
                    }

                    @Override
                    public boolean areItemsTheSame(ItemCheckInOut item1, ItemCheckInOut item2) {
                        return AssetCheckoutSortStrategy.this.areItemsTheSame(item1, item2);
                    }
                };
                break;
            case Constants.SORT_TYPE_LOCATION:
                this.callback = new SortedListAdapterCallback<ItemCheckInOut>(adapter) {
                    @Override
                    public int compare(ItemCheckInOut o1, ItemCheckInOut o2) {
                        int result = compareLocation(o1, o2, sort.getFirstOrder());
                        if (result != 0) {
                            return result;
                        } else {
                            switch (sort.getSecondType()) {
                                case Constants.SORT_TYPE_CATEGORY:
                                    return compareCategory(o1, o2, sort.getSecondOrder());
                                case Constants.SORT_TYPE_DESCRIPTION:
                                    return compareDescription(o1, o2, sort.getSecondOrder());
                            }
                        }
                        // Reached only after a tie whose second type is location again or
                        // unrecognised, so result is zero.
                        return result;
                    }

                    @Override
                    public boolean areContentsTheSame(ItemCheckInOut oldItem, ItemCheckInOut newItem) {
                        return AssetCheckoutSortStrategy.this.areContentsTheSame(oldItem, newItem);
                    }

                    @Override
                    public boolean areItemsTheSame(ItemCheckInOut item1, ItemCheckInOut item2) {
                        return AssetCheckoutSortStrategy.this.areItemsTheSame(item1, item2);
                    }
                };
                break;
            case Constants.SORT_TYPE_DESCRIPTION:
                this.callback = new SortedListAdapterCallback<ItemCheckInOut>(adapter) {
                    @Override
                    public int compare(ItemCheckInOut o1, ItemCheckInOut o2) {
                        int result = compareDescription(o1, o2, sort.getFirstOrder());
                        if (result != 0) {
                            return result;
                        } else {
                            switch (sort.getSecondType()) {
                                case Constants.SORT_TYPE_LOCATION:
                                    return compareLocation(o1, o2, sort.getSecondOrder());
                                case Constants.SORT_TYPE_CATEGORY:
                                    return compareCategory(o1, o2, sort.getSecondOrder());
                            }
                        }
                        // Result is zero here; any non-zero first comparison has already returned.
                        return result;
                    }

                    @Override
                    public boolean areContentsTheSame(ItemCheckInOut oldItem, ItemCheckInOut newItem) {
                        return AssetCheckoutSortStrategy.this.areContentsTheSame(oldItem, newItem);
                    }

                    @Override
                    public boolean areItemsTheSame(ItemCheckInOut item1, ItemCheckInOut item2) {
                        return AssetCheckoutSortStrategy.this.areItemsTheSame(item1, item2);
                    }
                };
                break;
            default:
                this.callback = new SortedListAdapterCallback<ItemCheckInOut>(adapter) {
                    @Override
                    public int compare(ItemCheckInOut o1, ItemCheckInOut o2) {
                        // No second key, so rows with equal item types compare as equal.
                        return compareCategory(o1, o2, sort.getFirstOrder());
                    }

                    @Override
                    public boolean areContentsTheSame(ItemCheckInOut oldItem, ItemCheckInOut newItem) {
                        return AssetCheckoutSortStrategy.this.areContentsTheSame(oldItem, newItem);
                    }

                    @Override
                    public boolean areItemsTheSame(ItemCheckInOut item1, ItemCheckInOut item2) {
                        return AssetCheckoutSortStrategy.this.areItemsTheSame(item1, item2);
                    }
                };
                break;
        }

        return this.callback;
    }

    // order 88 = ascending, anything else = descending
    private int compareCategory(ItemCheckInOut ciol1, ItemCheckInOut ciol2, int order) {
        // With any order other than SORT_ORDER_A_Z the operands are swapped: comparing item types
        // "A" and "B" then gives a positive result, so "B" ranks first.
        if (order == Constants.SORT_ORDER_A_Z) {
            return ciol1.getItemType().compareTo(ciol2.getItemType());
        } else {
            return ciol2.getItemType().compareTo(ciol1.getItemType());
        }
    }

    private int compareLocation(ItemCheckInOut ciol1, ItemCheckInOut ciol2, int order) {
        if (order == Constants.SORT_ORDER_A_Z) {
            return ciol1.getCurrentLocation().compareTo(ciol2.getCurrentLocation());
        } else {
            return ciol2.getCurrentLocation().compareTo(ciol1.getCurrentLocation());
        }
    }

    private int compareDescription(ItemCheckInOut ciol1, ItemCheckInOut ciol2, int order) {
        if (order == Constants.SORT_ORDER_A_Z) {
            return ciol1.getDescription().compareTo(ciol2.getDescription());
        } else {
            return ciol2.getDescription().compareTo(ciol1.getDescription());
        }
    }

    /**
     * Only item id, erpId, item type id, image and description decide whether a row is redrawn;
     * current location and row id are not part of the check, so a change in location alone reports
     * equal contents.
     */
    private boolean areContentsTheSame(ItemCheckInOut oldItem, ItemCheckInOut newItem) {
        boolean isItemIdTheSame = Helper.areTwoStringsTheSame(oldItem.getItemId(), newItem.getItemId());
        boolean isErpIdTheSame = Helper.areTwoStringsTheSame(oldItem.getErpId(), newItem.getErpId());
        boolean isItemTypeIdTheSame = oldItem.getItemTypeId() == newItem.getItemTypeId();
        boolean isImageTheSame = Helper.areTwoStringsTheSame(oldItem.getImage(), newItem.getImage());
        boolean isDescriptionTheSame = Helper.areTwoStringsTheSame(oldItem.getDescription(), newItem.getDescription());

        return isItemIdTheSame && isErpIdTheSame && isItemTypeIdTheSame && isImageTheSame && isDescriptionTheSame;
    }


    /**
     * Identity is the row id alone, compared with ==; two rows with equal row ids count as one
     * entry even if every other field differs.
     */
    private boolean areItemsTheSame(ItemCheckInOut item1, ItemCheckInOut item2) {
        return item1.getRowId() == item2.getRowId();
    }
}
