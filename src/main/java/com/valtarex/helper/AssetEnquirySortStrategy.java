/*
 * Orders Asset rows in a RecyclerView SortedList according to a Sort setting. getCallback picks
 * the primary comparison from the sort's first type, and each resulting compare consults the
 * second type only when the primary keys tie. The three compare helpers swap their arguments to
 * switch between ascending and descending order. Every callback sends identity and change checks
 * to the two shared private methods at the bottom.
 */
package com.valtarex.helper;

import androidx.recyclerview.widget.SortedListAdapterCallback;

import com.valtarex.adapters.AdapterRvAssetEnquiry;
import com.valtarex.models.Asset;
import com.valtarex.models.Sort;

public class AssetEnquirySortStrategy {

    /**
     * Read on every compare call rather than captured when a callback is built, so replacing it
     * through setSort changes the order and tie-break of callbacks already handed out.
     */
    private Sort sort;
    /**
     * Overwritten by each getCallback call, so it holds only the most recently built callback.
     */
    private SortedListAdapterCallback<Asset> callback;

    public AssetEnquirySortStrategy(Sort sort) {
        this.sort = sort;
    }

    /**
     * Does not rebuild the callback, and the primary key is fixed when getCallback runs. After
     * changing the first type, call getCallback again.
     */
    public void setSort(Sort sort) {
        this.sort = sort;
    }

    // Sort types: 11 = category, 22 = location, 33 = description
    public SortedListAdapterCallback<Asset> getCallback(AdapterRvAssetEnquiry adapter) {
        // The branch fixes which field is compared first. For example, a first type of location
        // with a second type of description orders rows by location name, then by description
        // where names are equal.
        switch (sort.getFirstType()){
            case Constants.SORT_TYPE_CATEGORY:
                callback = new SortedListAdapterCallback<Asset>(adapter) {

                    @Override
                    public int compare(Asset o1, Asset o2) {
                        int compResult = compareCategory(o1, o2, sort.getFirstOrder());
                        if (compResult != 0) return compResult;

                        // Reached only when categories tie. If the second type is also category or
                        // is unrecognised, the 0 is returned unchanged and the two rows count as
                        // equal in order.
                        switch (sort.getSecondType()) {
                            case Constants.SORT_TYPE_LOCATION:
                                return compareLocation(o1, o2, sort.getSecondOrder());

                            case Constants.SORT_TYPE_DESCRIPTION:
                                return compareDescription(o1, o2, sort.getSecondOrder());

                            default:
                                return compResult;
                        }
                    }

                    @Override
                    public boolean areContentsTheSame(Asset oldItem, Asset newItem) {
                        // Qualified with the outer class because an unqualified call here would
                        // resolve to this same override and recurse.
                        return AssetEnquirySortStrategy.this.areContentsTheSame(oldItem, newItem);
                    }

                    @Override
                    public boolean areItemsTheSame(Asset item1, Asset item2) {
                        return AssetEnquirySortStrategy.this.areItemsTheSame(item1, item2);
                    }
                };
                break;
            case Constants.SORT_TYPE_LOCATION:
                callback = new SortedListAdapterCallback<Asset>(adapter) {

                    @Override
                    public int compare(Asset o1, Asset o2) {
                        int compResult = compareLocation(o1, o2, sort.getFirstOrder());
                        if (compResult != 0) return compResult;

                        switch (sort.getSecondType()) {
                            case Constants.SORT_TYPE_CATEGORY:
                                return compareCategory(o1, o2, sort.getSecondOrder());

                            case Constants.SORT_TYPE_DESCRIPTION:
                                return compareDescription(o1, o2, sort.getSecondOrder());

                            default:
                                return compResult;
                        }
                    }

                    @Override
                    public boolean areContentsTheSame(Asset oldItem, Asset newItem) {
                        return AssetEnquirySortStrategy.this.areContentsTheSame(oldItem, newItem);
                    }

                    @Override
                    public boolean areItemsTheSame(Asset item1, Asset item2) {
                        return AssetEnquirySortStrategy.this.areItemsTheSame(item1, item2);
                    }
                };
                break;

            case Constants.SORT_TYPE_DESCRIPTION:
                callback = new SortedListAdapterCallback<Asset>(adapter) {

                    @Override
                    public int compare(Asset o1, Asset o2) {
                        int compResult = compareDescription(o1, o2, sort.getFirstOrder());
                        if (compResult != 0) return compResult;

                        switch (sort.getSecondType()) {
                            case Constants.SORT_TYPE_CATEGORY:
                                return compareCategory(o1, o2, sort.getSecondOrder());

                            case Constants.SORT_TYPE_LOCATION:
                                return compareLocation(o1, o2, sort.getSecondOrder());

                            default:
                                return compResult;
                        }
                    }

                    @Override
                    public boolean areContentsTheSame(Asset oldItem, Asset newItem) {
                        return AssetEnquirySortStrategy.this.areContentsTheSame(oldItem, newItem);
                    }

                    @Override
                    public boolean areItemsTheSame(Asset item1, Asset item2) {
                        return AssetEnquirySortStrategy.this.areItemsTheSame(item1, item2);
                    }
                };
                break;

            // An unrecognised first type still sorts by category in the first order, with no
            // second key.
            default:
                callback = new SortedListAdapterCallback<Asset>(adapter) {

                    @Override
                    public int compare(Asset o1, Asset o2) {
                        return compareCategory(o1, o2, sort.getFirstOrder());
                    }

                    @Override
                    public boolean areContentsTheSame(Asset oldItem, Asset newItem) {
                        return AssetEnquirySortStrategy.this.areContentsTheSame(oldItem, newItem);
                    }

                    @Override
                    public boolean areItemsTheSame(Asset item1, Asset item2) {
                        return AssetEnquirySortStrategy.this.areItemsTheSame(item1, item2);
                    }
                };
                break;
        }
        return callback;
    }

    // Sort order 88 is ascending, anything else descending
    private int compareCategory(Asset o1, Asset o2, final int sortOrder) {
        // Swapping o1 and o2 negates the String compareTo result, giving descending order without
        // a second comparator. compareTo is case-sensitive and needs both asset types to be
        // non-null.
        if (sortOrder == Constants.SORT_ORDER_A_Z) {
            return o1.getAssetType().compareTo(o2.getAssetType());
        } else {
            return o2.getAssetType().compareTo(o1.getAssetType());
        }
    }

    private int compareLocation(Asset o1, Asset o2, final int sortOrder) {
        // Ascending only when sortOrder is exactly 88; any other value reverses the location-name
        // comparison.
        if (sortOrder == 88) {
            return o1.getCurrentLocationName().compareTo(o2.getCurrentLocationName());
        } else {
            return o2.getCurrentLocationName().compareTo(o1.getCurrentLocationName());
        }
    }

    private int compareDescription(Asset o1, Asset o2, final int sortOrder) {
        if (sortOrder == Constants.SORT_ORDER_A_Z) {
            return o1.getDescription().compareTo(o2.getDescription());
        } else {
            return o2.getDescription().compareTo(o1.getDescription());
        }
    }

    /**
     * Tells SortedList whether a row must be rebound. Asset type and description are compared as
     * strings, while location is compared by row id, so a renamed location under the same id does
     * not count as a change.
     */
    private boolean areContentsTheSame(Asset oldItem, Asset newItem) {
        boolean displayOrderSame = Helper.areTwoStringsTheSame(oldItem.getAssetType(), newItem.getAssetType());
        boolean nameSame = oldItem.getCurrentLocationRowId() == newItem.getCurrentLocationRowId();
        boolean dateSame = Helper.areTwoStringsTheSame(oldItem.getDescription(), newItem.getDescription());

        return (displayOrderSame && nameSame && dateSame);
    }

    /**
     * Identity rests on the asset row id alone: two rows with equal ids are one item even if every
     * shown field differs.
     */
    private boolean areItemsTheSame(Asset item1, Asset item2) {
        return item1.getAssetRowId() == item2.getAssetRowId();
    }

}
