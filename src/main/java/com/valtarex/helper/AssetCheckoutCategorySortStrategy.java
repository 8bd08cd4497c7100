/*
 * Orders ItemCheckInOutCategory rows for AdapterRvCheckInOutInvalid and tells the list when two
 * rows match. getCallback picks one of four anonymous SortedListAdapterCallbacks from the first
 * sort type, stores it in the callback field and returns it. Each callback compares on the first
 * key with the first order, breaks ties with the second key and second order, and hands identity
 * and content checks to shared private methods. The callbacks read the sort field on every
 * comparison, so setSort changes orders and the tie-breaker of an existing callback, but a new
 * first type needs another getCallback call.
 */
package com.valtarex.helper;

import androidx.recyclerview.widget.SortedListAdapterCallback;

import com.valtarex.adapters.AdapterRvCheckInOutInvalid;
import com.valtarex.models.ItemCheckInOutCategory;
import com.valtarex.models.Sort;

public class AssetCheckoutCategorySortStrategy {

    /**
     * Not copied into the callbacks: each comparison reads this field again, so replacing it
     * changes how an already built callback orders rows.
     */
    private Sort sort;
    /**
     * The most recent callback built by getCallback; each call replaces it with a new instance.
     */
    private SortedListAdapterCallback<ItemCheckInOutCategory> callback;

    public AssetCheckoutCategorySortStrategy(Sort _sort) {
        this.sort = _sort;
    }

    /**
     * Does not rebuild the callback: the orders and the second type are picked up on the next
     * compare, while a different first type only takes effect after getCallback is called again.
     */
    public void setSort(Sort sort) {
        this.sort = sort;
    }

    // Sort types: 11 = category, 22 = location, 33 = description
    public SortedListAdapterCallback<ItemCheckInOutCategory> getCallback(AdapterRvCheckInOutInvalid adapter) {

        // Only the first type is fixed when the callback is built; an unrecognised value falls to
        // default, which sorts by category alone.
        switch (sort.getFirstType()) {
            case Constants.SORT_TYPE_CATEGORY:
                this.callback = new SortedListAdapterCallback<ItemCheckInOutCategory>(adapter) {
                    @Override
                    public int compare(ItemCheckInOutCategory o1, ItemCheckInOutCategory o2) {
                        // Example: rows with categories "Tools" and "Tools" and locations "Dock"
                        // and "Bay" tie here with 0, so a second type of SORT_TYPE_LOCATION with
                        // order SORT_ORDER_A_Z ranks the "Bay" row first.
                        int result = compareCategory(o1, o2, sort.getFirstOrder());

                        if (result != 0) {
                            return result;
                        } else {
                            // If the second type is also category or is unrecognised, the zero
                            // from the first key is returned and the two rows rank as equal.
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
                    public boolean areContentsTheSame(ItemCheckInOutCategory oldItem, ItemCheckInOutCategory newItem) {
                        // The qualified this is required: an unqualified call would resolve to
                        // this same overriding method and recurse without end.
                        return AssetCheckoutCategorySortStrategy.this.areContentsTheSame(oldItem, newItem);
                    }

                    @Override
                    public boolean areItemsTheSame(ItemCheckInOutCategory item1, ItemCheckInOutCategory item2) {
                        return AssetCheckoutCategorySortStrategy.this.areItemsTheSame(item1, item2);
                    }
                };
                break;
            case Constants.SORT_TYPE_LOCATION:
                this.callback = new SortedListAdapterCallback<ItemCheckInOutCategory>(adapter) {
                    @Override
                    public int compare(ItemCheckInOutCategory o1, ItemCheckInOutCategory o2) {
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
                        // Reached only after a tie whose second type matched no case (location
                        // again, or unrecognised), so result is zero here.
                        return result;
                    }

                    @Override
                    public boolean areContentsTheSame(ItemCheckInOutCategory oldItem, ItemCheckInOutCategory newItem) {
                        return AssetCheckoutCategorySortStrategy.this.areContentsTheSame(oldItem, newItem);
                    }

                    @Override
                    public boolean areItemsTheSame(ItemCheckInOutCategory item1, ItemCheckInOutCategory item2) {
                        return AssetCheckoutCategorySortStrategy.this.areItemsTheSame(item1, item2);
                    }
                };
                break;
            case Constants.SORT_TYPE_DESCRIPTION:
                this.callback = new SortedListAdapterCallback<ItemCheckInOutCategory>(adapter) {
                    @Override
                    public int compare(ItemCheckInOutCategory o1, ItemCheckInOutCategory o2) {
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
                        // As in the other branches, result is zero when it gets here, because a
                        // non-zero first comparison has already returned.
                        return result;
                    }

                    @Override
                    public boolean areContentsTheSame(ItemCheckInOutCategory oldItem, ItemCheckInOutCategory newItem) {
                        return AssetCheckoutCategorySortStrategy.this.areContentsTheSame(oldItem, newItem);
                    }

                    @Override
                    public boolean areItemsTheSame(ItemCheckInOutCategory item1, ItemCheckInOutCategory item2) {
                        return AssetCheckoutCategorySortStrategy.this.areItemsTheSame(item1, item2);
                    }
                };
                break;
            default:
                this.callback = new SortedListAdapterCallback<ItemCheckInOutCategory>(adapter) {
                    @Override
                    public int compare(ItemCheckInOutCategory o1, ItemCheckInOutCategory o2) {
                        // No tie-breaker, so rows with equal category names compare as equal
                        // whatever their location or description.
                        return compareCategory(o1, o2, sort.getFirstOrder());
                    }

                    @Override
                    public boolean areContentsTheSame(ItemCheckInOutCategory oldItem, ItemCheckInOutCategory newItem) {
                        return AssetCheckoutCategorySortStrategy.this.areContentsTheSame(oldItem, newItem);
                    }

                    @Override
                    public boolean areItemsTheSame(ItemCheckInOutCategory item1, ItemCheckInOutCategory item2) {
                        return AssetCheckoutCategorySortStrategy.this.areItemsTheSame(item1, item2);
                    }
                };
                break;
        }

        return this.callback;
    }

    // order 88 = ascending, anything else = descending
    private int compareCategory(ItemCheckInOutCategory ciol1, ItemCheckInOutCategory ciol2, int order) {
        // A null and an empty name both become "", which compares below any non-empty string, so
        // nameless rows come first with SORT_ORDER_A_Z and last otherwise.
        String category1 = "";
        String category2 = "";

        if (!Helper.isNullOrEmpty(ciol1.getCategoryName())) {
            category1 = ciol1.getCategoryName();
        }

        if (!Helper.isNullOrEmpty(ciol2.getCategoryName())) {
            category2 = ciol2.getCategoryName();
        }

        // String.compareTo orders by UTF-16 code units and is case-sensitive: with SORT_ORDER_A_Z,
        // "Zone" sorts before "area" because 'Z' is 90 and 'a' is 97. Any other order value
        // reverses the result by swapping the operands.
        if (order == Constants.SORT_ORDER_A_Z) {
            return category1.compareTo(category2);
        } else {
            return category2.compareTo(category1);
        }
    }

    private int compareLocation(ItemCheckInOutCategory ciol1, ItemCheckInOutCategory ciol2, int order) {
        // Same null and empty handling and the same ordering rule as compareCategory, applied to
        // location names.
        String location1 = "";
        String location2 = "";

        if (!Helper.isNullOrEmpty(ciol1.getLocationName())) {
            location1 = ciol1.getLocationName();
        }

        if (!Helper.isNullOrEmpty(ciol2.getLocationName())) {
            location2 = ciol2.getLocationName();
        }

        if (order == Constants.SORT_ORDER_A_Z) {
            return location1.compareTo(location2);
        } else {
            return location2.compareTo(location1);
        }
    }

    private int compareDescription(ItemCheckInOutCategory ciol1, ItemCheckInOutCategory ciol2, int order) {
        // Same scheme again for descriptions: missing text becomes "" before the comparison.
        String descr1 = "";
        String descr2 = "";

        if (!Helper.isNullOrEmpty(ciol1.getDescription())) {
            descr1 = ciol1.getDescription();
        }

        if (!Helper.isNullOrEmpty(ciol2.getDescription())) {
            descr2 = ciol2.getDescription();
        }

        if (order == Constants.SORT_ORDER_A_Z) {
            return descr1.compareTo(descr2);
        } else {
            return descr2.compareTo(descr1);
        }
    }

    /**
     * A null and an empty assets list both count as size 0, and only the counts are compared, so
     * two rows with different assets but the same number of them report equal contents and are not
     * rebound.
     */
    private boolean areContentsTheSame(ItemCheckInOutCategory oldItem, ItemCheckInOutCategory newItem) {
        int size1 = 0;
        int size2 = 0;

        if (!Helper.isNullOrEmpty(oldItem.getAssets())) {
            size1 = oldItem.getAssets().size();
        }

        if (!Helper.isNullOrEmpty(newItem.getAssets())) {
            size2 = newItem.getAssets().size();
        }

        return size1 == size2;
    }


    /**
     * Identity needs a matching category id (compared with ==), description and error text, so a
     * row whose error text changes is not treated as the same item as its earlier version.
     */
    private boolean areItemsTheSame(ItemCheckInOutCategory item1, ItemCheckInOutCategory item2) {

        boolean isItemTypeTheSame = item1.getCategoryId() == item2.getCategoryId();
        boolean isDescriptionTheSame = Helper.areTwoStringsTheSame(item1.getDescription(), item2.getDescription());
        boolean areErrorsTheSame = Helper.areTwoStringsTheSame(item1.getError(), item2.getError());

        return areErrorsTheSame && isItemTypeTheSame && isDescriptionTheSame;
    }
}
