/*
 * Builds the comparison callback that a SortedList of invalid-category disposal items uses, based
 * on a two-level Sort. getCallback picks one of four anonymous callbacks from the first sort type:
 * the first key is compared in the first order, and a tie falls through to the second type in the
 * second order. Each callback reads the shared sort field on every comparison, so setSort changes
 * both orders and the second type of a callback already handed out. The branch for the first key,
 * however, is fixed when getCallback runs. Equality checks for all branches go through the shared
 * private areContentsTheSame and areItemsTheSame.
 */
package com.valtarex.helper;

import androidx.recyclerview.widget.SortedListAdapterCallback;

import com.valtarex.adapters.AdapterRvDisposalInvalid;
import com.valtarex.models.DisposalItemInvalidCategory;
import com.valtarex.models.Sort;

public class DisposalInvalidCategorySortStrategy {
    /**
     * Holds the most recently built callback. Each call to getCallback replaces it.
     */
    private Sort sort;
    private SortedListAdapterCallback<DisposalItemInvalidCategory> callback;

    public DisposalInvalidCategorySortStrategy(Sort sort) {
        this.sort = sort;
    }

    public void setSort(Sort sort) {
        this.sort = sort;
    }

    /**
     * Call this after the sort is set, because sort.getFirstType() is read right away to choose
     * the comparator shape.
     */
    public SortedListAdapterCallback<DisposalItemInvalidCategory> getCallback(AdapterRvDisposalInvalid adapter) {
        switch (sort.getFirstType()) {
            case Constants.SORT_TYPE_CATEGORY:
                // Category
                callback = new SortedListAdapterCallback<DisposalItemInvalidCategory>(adapter) {
                    @Override
                    public int compare(DisposalItemInvalidCategory o1, DisposalItemInvalidCategory o2) {
                        // The first key decides unless the two items tie on it.
                        int comparison = compareCategory(o1, o2, sort.getFirstOrder());

                        if (comparison != 0) {
                            return comparison;
                        }

                        // If the second type equals the first type or is unknown, no case matches
                        // and the tie stays 0.
                        switch (sort.getSecondType()) {
                            case Constants.SORT_TYPE_LOCATION:
                                // Location
                                comparison = compareLocation(o1, o2, sort.getSecondOrder());
                                break;
                            case Constants.SORT_TYPE_DESCRIPTION:
                                // Description
                                comparison = compareDescription(o1, o2, sort.getSecondOrder());
                                break;
                        }

                        return comparison;
                    }

                    @Override
                    public boolean areContentsTheSame(DisposalItemInvalidCategory oldItem, DisposalItemInvalidCategory newItem) {
                        return DisposalInvalidCategorySortStrategy.this.areContentsTheSame(oldItem, newItem);
                    }

                    @Override
                    public boolean areItemsTheSame(DisposalItemInvalidCategory item1, DisposalItemInvalidCategory item2) {
                        return DisposalInvalidCategorySortStrategy.this.areItemsTheSame(item1, item2);
                    }
                };
                break;
            case Constants.SORT_TYPE_LOCATION:
                // Location
                callback = new SortedListAdapterCallback<DisposalItemInvalidCategory>(adapter) {
                    @Override
                    public int compare(DisposalItemInvalidCategory o1, DisposalItemInvalidCategory o2) {
                        int comparison = compareLocation(o1, o2, sort.getFirstOrder());

                        if (comparison != 0) {
                            return comparison;
                        }

                        switch (sort.getSecondType()) {
                            case Constants.SORT_TYPE_CATEGORY:
                                // Category
                                comparison = compareCategory(o1, o2, sort.getSecondOrder());
                                break;
                            case Constants.SORT_TYPE_DESCRIPTION:
                                // Description
                                comparison = compareDescription(o1, o2, sort.getSecondOrder());
                                break;
                        }

                        return comparison;
                    }

                    @Override
                    public boolean areContentsTheSame(DisposalItemInvalidCategory oldItem, DisposalItemInvalidCategory newItem) {
                        return DisposalInvalidCategorySortStrategy.this.areContentsTheSame(oldItem, newItem);
                    }

                    @Override
                    public boolean areItemsTheSame(DisposalItemInvalidCategory item1, DisposalItemInvalidCategory item2) {
                        return DisposalInvalidCategorySortStrategy.this.areItemsTheSame(item1, item2);
                    }
                };
                break;
            case Constants.SORT_TYPE_DESCRIPTION:
                callback = new SortedListAdapterCallback<DisposalItemInvalidCategory>(adapter) {
                    @Override
                    public int compare(DisposalItemInvalidCategory o1, DisposalItemInvalidCategory o2) {
                        int comparison = compareDescription(o1, o2, sort.getFirstOrder());

                        if (comparison != 0) {
                            return comparison;
                        }

                        switch (sort.getSecondType()) {
                            case Constants.SORT_TYPE_CATEGORY:
                                // Category
                                comparison = compareCategory(o1, o2, sort.getSecondOrder());
                                break;
                            case Constants.SORT_TYPE_LOCATION:
                                // Location
                                comparison = compareLocation(o1, o2, sort.getSecondOrder());
                                break;
                        }

                        return comparison;
                    }

                    @Override
                    public boolean areContentsTheSame(DisposalItemInvalidCategory oldItem, DisposalItemInvalidCategory newItem) {
                        return DisposalInvalidCategorySortStrategy.this.areContentsTheSame(oldItem, newItem);
                    }

                    @Override
                    public boolean areItemsTheSame(DisposalItemInvalidCategory item1, DisposalItemInvalidCategory item2) {
                        return DisposalInvalidCategorySortStrategy.this.areItemsTheSame(item1, item2);
                    }
                };
                break;
            // An unrecognised first type sorts by category alone in the first order and never
            // reads the second type.
            default:
                callback = new SortedListAdapterCallback<DisposalItemInvalidCategory>(adapter) {
                    @Override
                    public int compare(DisposalItemInvalidCategory o1, DisposalItemInvalidCategory o2) {
                        return compareCategory(o1, o2, sort.getFirstOrder());
                    }

                    @Override
                    public boolean areContentsTheSame(DisposalItemInvalidCategory oldItem, DisposalItemInvalidCategory newItem) {
                        return DisposalInvalidCategorySortStrategy.this.areContentsTheSame(oldItem, newItem);
                    }

                    @Override
                    public boolean areItemsTheSame(DisposalItemInvalidCategory item1, DisposalItemInvalidCategory item2) {
                        return DisposalInvalidCategorySortStrategy.this.areItemsTheSame(item1, item2);
                    }
                };
                break;
        }

        return callback;
    }

    /**
     * A null or empty category name is treated as "". In ascending order it sorts before every
     * named item, and in descending order after them. String.compareTo is case-sensitive, so
     * "Zinc" comes before "apple".
     */
    private int compareCategory(DisposalItemInvalidCategory o1, DisposalItemInvalidCategory o2, int order) {
        String category1 = "";
        String category2 = "";

        if (!Helper.isNullOrEmpty(o1.getCategoryName())) {
            category1 = o1.getCategoryName();
        }

        if (!Helper.isNullOrEmpty(o2.getCategoryName())) {
            category2 = o2.getCategoryName();
        }

        // Any order value other than SORT_ORDER_A_Z gives a descending result by swapping the
        // operands.
        return order == Constants.SORT_ORDER_A_Z ? category1.compareTo(category2) : category2.compareTo(category1);
    }

    /**
     * Same null-to-empty and order rules as compareCategory, applied to the location name.
     */
    private int compareLocation(DisposalItemInvalidCategory o1, DisposalItemInvalidCategory o2, int order) {
        String location1 = "";
        String location2 = "";

        if (!Helper.isNullOrEmpty(o1.getLocationName())) {
            location1 = o1.getLocationName();
        }

        if (!Helper.isNullOrEmpty(o2.getLocationName())) {
            location2 = o2.getLocationName();
        }

        return order == Constants.SORT_ORDER_A_Z ? location1.compareTo(location2) : location2.compareTo(location1);
    }

    /**
     * Same null-to-empty and order rules as compareCategory, applied to the description.
     */
    private int compareDescription(DisposalItemInvalidCategory o1, DisposalItemInvalidCategory o2, int order) {
        String description1 = "";
        String description2 = "";

        if (!Helper.isNullOrEmpty(o1.getDescription())) {
            description1 = o1.getDescription();
        }

        if (!Helper.isNullOrEmpty(o2.getDescription())) {
            description2 = o2.getDescription();
        }

        return order == Constants.SORT_ORDER_A_Z ? description1.compareTo(description2) : description2.compareTo(description1);
    }

    /**
     * Contents count as unchanged when both child lists have the same size. A null or empty list
     * counts as zero, so two items that have both had their lists emptied are reported as
     * unchanged.
     */
    private boolean areContentsTheSame(DisposalItemInvalidCategory oldItem, DisposalItemInvalidCategory newItem) {
        int oldCount = 0;
        int newCount = 0;

        if (!Helper.isNullOrEmpty(oldItem.getItems())) {
            oldCount = oldItem.getItems().size();
        }

        if (!Helper.isNullOrEmpty(newItem.getItems())) {
            newCount = newItem.getItems().size();
        }

        return oldCount == newCount;
    }

    /**
     * Two entries are the same item only when all three match: the category id (compared with ==),
     * the description and the error text (both compared through Helper.areTwoStringsTheSame).
     */
    private boolean areItemsTheSame(DisposalItemInvalidCategory item1, DisposalItemInvalidCategory item2) {
        boolean areIdsSame = item1.getCategoryId() == item2.getCategoryId();

        boolean areDescriptionSame = Helper.areTwoStringsTheSame(item1.getDescription(), item2.getDescription());

        return Helper.areTwoStringsTheSame(item1.getError(), item2.getError()) && areIdsSame &&
                areDescriptionSame;
    }
}
