/*
 * Builds SortedListAdapterCallback instances that order AffixLabelAssetCategorized rows for
 * AdapterRvAffixLabel by category name, location name or description, each ascending or
 * descending. The first sort type of the Sort held when getCallback runs fixes which comparator is
 * built, and the second key only breaks ties. The callbacks read the sort field live, so a later
 * setSort changes the orders and tie-break key of an existing callback but not its primary key;
 * that needs a fresh getCallback. All callbacks share the same identity and content checks, which
 * use location id, item type id and description.
 */
package com.valtarex.helper;

import androidx.recyclerview.widget.SortedListAdapterCallback;

import com.valtarex.adapters.AdapterRvAffixLabel;
import com.valtarex.models.AffixLabelAssetCategorized;
import com.valtarex.models.Sort;

public class AffixLabelSortStrategy {
    /**
     * Read at comparison time by every callback built here, not copied when the callback is made.
     */
    private Sort sort;
    /**
     * Holds only the most recently built callback; each getCallback call replaces it.
     */
    private SortedListAdapterCallback<AffixLabelAssetCategorized> callback;

    public AffixLabelSortStrategy(Sort sort) {
        this.sort = sort;
    }

    /**
     * A SortedList orders items only as they are added or updated. Replacing the sort while a list
     * built with an earlier callback holds items therefore leaves those items in their old
     * positions.
     */
    public void setSort(Sort sort) {
        this.sort = sort;
    }

    /**
     * Picks one of four comparators from the first sort type. Any value other than the three known
     * types falls to the default branch, which chains category, location and description using
     * only the first order.
     */
    public SortedListAdapterCallback<AffixLabelAssetCategorized> getCallback(AdapterRvAffixLabel adapter){
        //sort types: 11 category, 22 location, 33 description; order 99 means descending
        switch (this.sort.getFirstType()){
            case Constants.SORT_TYPE_CATEGORY:
                callback = new SortedListAdapterCallback<AffixLabelAssetCategorized>(adapter) {

                    @Override
                    public int compare(AffixLabelAssetCategorized o1, AffixLabelAssetCategorized o2) {
                        int compare =  compareCategory(o1,o2, sort.getFirstOrder());
                        if(compare != 0){
                            return compare;
                        }
                        // A tie on category falls through to the second key. If the second type is
                        // category itself or unknown, compare stays 0 and the two rows rank equal.
                        switch (sort.getSecondType()){
                            case Constants.SORT_TYPE_LOCATION:
                                compare = compareLocation(o1,o2, sort.getSecondOrder());
                                break;
                            case Constants.SORT_TYPE_DESCRIPTION:
                                compare = compareDescription(o1,o2, sort.getSecondOrder());
                                break;
                        }
                        return compare;
                    }

                    @Override
                    public boolean areContentsTheSame(AffixLabelAssetCategorized oldItem, AffixLabelAssetCategorized newItem) {
                        return AffixLabelSortStrategy.this.areContentsTheSame(oldItem,newItem);
                    }

                    @Override
                    public boolean areItemsTheSame(AffixLabelAssetCategorized item1, AffixLabelAssetCategorized item2) {
                        return AffixLabelSortStrategy.this.areItemsTheSame(item1,item2);
                    }
                };
                break;
            case Constants.SORT_TYPE_LOCATION:
                callback = new SortedListAdapterCallback<AffixLabelAssetCategorized>(adapter) {

                    @Override
                    public int compare(AffixLabelAssetCategorized o1, AffixLabelAssetCategorized o2) {
                        int compare = compareLocation(o1,o2, sort.getFirstOrder());
                        if(compare != 0)
                            return  compare;
                        // Same pattern with location as the primary key; a second type of location
                        // or an unknown value leaves the tie at 0.
                        switch (sort.getSecondType()){
                            case Constants.SORT_TYPE_CATEGORY:
                                compare = compareCategory(o1,o2, sort.getSecondOrder());
                                break;
                            case Constants.SORT_TYPE_DESCRIPTION:
                                compare = compareDescription(o1,o2,sort.getSecondOrder());
                                break;
                        }
                        return compare;

                    }

                    @Override
                    public boolean areContentsTheSame(AffixLabelAssetCategorized oldItem, AffixLabelAssetCategorized newItem) {
                        return AffixLabelSortStrategy.this.areContentsTheSame(oldItem,newItem);
                    }

                    @Override
                    public boolean areItemsTheSame(AffixLabelAssetCategorized item1, AffixLabelAssetCategorized item2) {
                        return AffixLabelSortStrategy.this.areItemsTheSame(item1,item2);
                    }
                };
                break;
            case Constants.SORT_TYPE_DESCRIPTION:
                callback = new SortedListAdapterCallback<AffixLabelAssetCategorized>(adapter) {

                    @Override
                    public int compare(AffixLabelAssetCategorized o1, AffixLabelAssetCategorized o2) {
                        int compare = compareDescription(o1,o2, sort.getFirstOrder());
                        if(compare != 0)
                            return compare;
                        // Description is the primary key here; ties are broken by location or
                        // category, or else left at 0.
                        switch (sort.getSecondType()){
                            case Constants.SORT_TYPE_LOCATION:
                                compare = compareLocation(o1,o2, sort.getSecondOrder());
                                break;
                            case Constants.SORT_TYPE_CATEGORY:
                                compare = compareCategory(o1,o2, sort.getSecondOrder());
                                break;
                        }
                        return compare;
                    }

                    @Override
                    public boolean areContentsTheSame(AffixLabelAssetCategorized oldItem, AffixLabelAssetCategorized newItem) {
                        return AffixLabelSortStrategy.this.areContentsTheSame(oldItem,newItem);
                    }

                    @Override
                    public boolean areItemsTheSame(AffixLabelAssetCategorized item1, AffixLabelAssetCategorized item2) {
                        return AffixLabelSortStrategy.this.areItemsTheSame(item1,item2);
                    }
                };
                break;
            default:
                // Reached for any first type not matched above; the second type and second order
                // are ignored here.
                callback = new SortedListAdapterCallback<AffixLabelAssetCategorized>(adapter) {

                    @Override
                    public int compare(AffixLabelAssetCategorized o1, AffixLabelAssetCategorized o2) {
                        int compare =  compareCategory(o1,o2, sort.getFirstOrder());
                        if(compare != 0){
                            return compare;
                        }
                        // The first order is reused for the location and description tie-breaks,
                        // so all three keys run in the same direction.
                        compare = compareLocation(o1,o2, sort.getFirstOrder());
                        if(compare != 0)
                            return compare;
                        return compareDescription(o1,o2, sort.getFirstOrder());
                    }

                    @Override
                    public boolean areContentsTheSame(AffixLabelAssetCategorized oldItem, AffixLabelAssetCategorized newItem) {
                        return AffixLabelSortStrategy.this.areContentsTheSame(oldItem,newItem);
                    }

                    @Override
                    public boolean areItemsTheSame(AffixLabelAssetCategorized item1, AffixLabelAssetCategorized item2) {
                        return AffixLabelSortStrategy.this.areItemsTheSame(item1,item2);
                    }
                };
                break;
        }
        // Never null: every path through the switch, including default, assigns a new callback
        // bound to the given adapter.
        return callback;
    }

    /**
     * Here we compare based on category name
     * @param o1 First Item
     * @param o2 Second Item
     * @param order order of sorting asc or desc (99 is desc)
     * @return ( <0  if o1 < o2) or ( 0 if both equal ) or (>0 if o1 > o2), reversed when order is 99
     */
    private int compareCategory(AffixLabelAssetCategorized o1, AffixLabelAssetCategorized o2, int order) {
        // Null and empty names both become "", which compareTo places before any other text, so
        // unnamed categories sort first ascending and last descending.
        String str1 = "";
        if(!Helper.isNullOrEmpty(o1.getItemTypeName())) {
            str1 = o1.getItemTypeName();
        }
        String str2 = "";
        if(!Helper.isNullOrEmpty(o2.getItemTypeName())) {
            str2 = o2.getItemTypeName();
        }
        // Swapping the operands reverses the order. String.compareTo is case sensitive and
        // compares UTF-16 code units, so ascending puts "Zebra" before "apple".
        if(order ==Constants.SORT_ORDER_Z_A){
            return str2.compareTo(str1);
        }
        else{
            return str1.compareTo(str2);
        }
    }

    /**
     * Here we compare based on location name
     * @param o1 First Item
     * @param o2 Second Item
     * @param order order of sorting asc or desc (99 is desc)
     * @return ( <0  if o1 < o2) or ( 0 if both equal ) or (>0 if o1 > o2), reversed when order is 99
     */
    private int compareLocation(AffixLabelAssetCategorized o1, AffixLabelAssetCategorized o2,int order) {
        // Same rules as compareCategory, applied to the location name: missing names count as ""
        // and ordering is case sensitive.
        String str1 = "";
        if(!Helper.isNullOrEmpty(o1.getLocationName())) {
            str1 = o1.getLocationName();
        }
        String str2 = "";
        if(!Helper.isNullOrEmpty(o2.getLocationName())) {
            str2 = o2.getLocationName();
        }
        if(order ==Constants.SORT_ORDER_Z_A){
            return str2.compareTo(str1);
        }
        else{
            return str1.compareTo(str2);
        }
    }

    /**
     * Here we compare based on description
     * @param o1 First Item
     * @param o2 Second Item
     * @param order order of sorting asc or desc (99 is desc)
     * @return ( <0  if o1 < o2) or ( 0 if both equal ) or (>0 if o1 > o2), reversed when order is 99
     */
    private int compareDescription(AffixLabelAssetCategorized o1, AffixLabelAssetCategorized o2,int order) {
        // Missing descriptions count as "", so ascending lists place rows without a description
        // first. For example, "" against "Laptop" gives -6 ascending and 6 descending.
        String str1 = "";
        if(!Helper.isNullOrEmpty(o1.getDesc())) {
            str1 = o1.getDesc();
        }
        String str2 = "";
        if(!Helper.isNullOrEmpty(o2.getDesc())) {
            str2 = o2.getDesc();
        }
        if(order ==Constants.SORT_ORDER_Z_A){
            return str2.compareTo(str1);
        }
        else{
            return str1.compareTo(str2);
        }
    }

    /**
     * Here we check old item is same as new item
     * @param oldItem Old Item
     * @param newItem New Item
     * @return true if same else false
     */
    private boolean areContentsTheSame(AffixLabelAssetCategorized oldItem, AffixLabelAssetCategorized newItem) {
        // Compares the same three fields as areItemsTheSame, so SortedList never sees a content
        // change for an item it already judged the same. A null and an empty description count as
        // equal.
        boolean itemType = oldItem.getItemTypeId() == newItem.getItemTypeId();
        boolean locationType = oldItem.getLocationId() == newItem.getLocationId();
        String desc1 = "";
        if(!Helper.isNullOrEmpty(oldItem.getDesc())) {
            desc1 = oldItem.getDesc();
        }
        String desc2 = "";
        if(!Helper.isNullOrEmpty(newItem.getDesc())) {
            desc2 = newItem.getDesc();
        }
        boolean desc = desc1.equals(desc2);
        return itemType && locationType && desc;
    }

    /**
     * SortedList.add searches the items whose compare result is 0 for one this method accepts, and
     * replaces it. A row that ties in compare and matches an existing row's location id, item type
     * id and description therefore overwrites that row instead of being added as a second one.
     */
    private boolean areItemsTheSame(AffixLabelAssetCategorized item1, AffixLabelAssetCategorized item2) {
        boolean locationType = item1.getLocationId() == item2.getLocationId();
        boolean itemType = item1.getItemTypeId() == item2.getItemTypeId();
        String desc1 = "";
        if(!Helper.isNullOrEmpty(item1.getDesc())) {
            desc1 = item1.getDesc();
        }
        String desc2 = "";
        if(!Helper.isNullOrEmpty(item2.getDesc())) {
            desc2 = item2.getDesc();
        }
        boolean desc = desc1.equals(desc2);
        return locationType && itemType && desc;
    }
}
