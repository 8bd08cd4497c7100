/*
 * Builds the sort order and change detection for a RecyclerView SortedList of Wo items shown
 * through AdapterRvWorkOrder. getCallback wraps the adapter in a SortedListAdapterCallback whose
 * compare tries four keys in turn: service status rank, then creation day with the newest first,
 * then the higher priority id first, then the higher row id first. Identity rests on
 * getWorkOrderNo alone, and content equality checks twelve fields. SortedList uses these to decide
 * whether an added item replaces an existing one and whether its row must be redrawn.
 */
package com.valtarex.helper;

import androidx.recyclerview.widget.SortedListAdapterCallback;

import com.valtarex.adapters.AdapterRvWorkOrder;
import com.valtarex.adapters.Utils;
import com.valtarex.models.Wo;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class WorkOrderSortStrategy {
    /**
     * Set to the callback most recently returned by getCallback.
     */
    private SortedListAdapterCallback<Wo> callback;
    /**
     * Ranks each status through statusCompareHelper and sorts ascending. For example, statuses 1
     * and 5 give 1 - 2 = -1, so status 1 comes first. The ranks are only 1 to 3, so this
     * subtraction stays small.
     */
    private int compareStatusId(Wo item1, Wo item2) {
        int status1 = statusCompareHelper(item1.getServiceStatusId());
        int status2 = statusCompareHelper(item2.getServiceStatusId());
        return status1 - status2;
    }

    /**
     * Sorts descending: with item1 at row 10 and item2 at row 7, 7 - 10 = -3, so row 10 comes
     * first.
     */
    private int compareRowId(Wo item1, Wo item2) {
        return item2.getWorkOrderRowId() - item1.getWorkOrderRowId();
    }

    /**
     * Sorts descending, the same way as the row id, so the higher priority id is placed first.
     */
    private int comparePriority(Wo item1, Wo item2) {
        return item2.getPriorityId() - item1.getPriorityId();
    }

    /**
     * Compares only the calendar day in the default time zone. The time fields are cleared, so two
     * items created on the same day tie here and fall through to the priority check.
     */
    private int compareDate(Wo item1, Wo item2) {
        Date date1 = Utils.parseDate(item1.getCreatedDate());
        Date date2 = Utils.parseDate(item2.getCreatedDate());

        GregorianCalendar gcC1 = new GregorianCalendar();
        gcC1.setTime(date1);
        gcC1.set(Calendar.MILLISECOND, 0);
        gcC1.set(Calendar.SECOND, 0);
        gcC1.set(Calendar.MINUTE, 0);
        gcC1.set(Calendar.HOUR, 0);
        // Both HOUR and HOUR_OF_DAY are cleared. HOUR_OF_DAY is set last, so Calendar resolves the
        // hour from it and gives midnight whatever the AM_PM field holds.
        gcC1.set(Calendar.HOUR_OF_DAY, 0);


        GregorianCalendar gcC2 = new GregorianCalendar();
        gcC2.setTime(date2);
        gcC2.set(Calendar.MILLISECOND, 0);
        gcC2.set(Calendar.SECOND, 0);
        gcC2.set(Calendar.MINUTE, 0);
        gcC2.set(Calendar.HOUR, 0);
        gcC2.set(Calendar.HOUR_OF_DAY, 0);

        // The arguments are reversed, so the newer day wins. For example, item1 from yesterday and
        // item2 from today gives a positive result, which places item1 after item2.
        return gcC2.compareTo(gcC1);
    }


    /**
     * Each call makes a new callback bound to the given adapter, which then receives the
     * SortedList insert, move and change notifications.
     */
    public SortedListAdapterCallback<Wo> getCallback(AdapterRvWorkOrder adapter) {
        return callback = new SortedListAdapterCallback<Wo>(adapter) {
            @Override
            public int compare(Wo item1, Wo item2) {
                // The first nonzero key decides the order, and only items equal on all four keys
                // compare as 0.
                int status = compareStatusId(item1, item2);
                if (status != 0) {
                    return status;
                }

                int date = compareDate(item1, item2);
                if (date != 0) {
                    return date;
                }

                int priority = comparePriority(item1, item2);
                if (priority != 0) {
                    return priority;
                }

                return compareRowId(item1, item2);
            }

            @Override
            public boolean areContentsTheSame(Wo oldItem, Wo newItem) {
                return WorkOrderSortStrategy.this.areContentsTheSame(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(Wo item1, Wo item2) {
                return WorkOrderSortStrategy.this.areItemsTheSame(item1, item2);
            }
        };

    }


    /**
     * Returns true only when all twelve fields match. Strings go through
     * Helper.areTwoStringsTheSame, technicians through DataHelper, and the rest through ==. Every
     * check runs before the results are combined. A false result makes SortedList report a change
     * for that row.
     */
    private boolean areContentsTheSame(Wo oldItem, Wo newItem) {
        final boolean createdDate = Helper.areTwoStringsTheSame(oldItem.getCreatedDate(), newItem.getCreatedDate());
        final boolean priority = oldItem.getPriorityId() == newItem.getPriorityId();
        final boolean assignedTo = DataHelper.areTechniciansTheSame(oldItem.getTechnicians(), newItem.getTechnicians());
        final boolean serviceStatus = oldItem.getServiceStatusId() == newItem.getServiceStatusId();
        final boolean title = Helper.areTwoStringsTheSame(oldItem.getTitle(), newItem.getTitle());
        final boolean assetId = Helper.areTwoStringsTheSame(oldItem.getAssetId(), newItem.getAssetId());
        final boolean location = oldItem.getCurrentLocationRowId() == newItem.getCurrentLocationRowId();
        final boolean description = Helper.areTwoStringsTheSame(oldItem.getDescription(), newItem.getDescription());
        final boolean categoryRowId = oldItem.getCategoryRowId() == newItem.getCategoryRowId();
        final boolean serviceElementName = Helper.areTwoStringsTheSame(oldItem.getServiceElementName(), newItem.getServiceElementName());
        final boolean availabilityId = oldItem.getAvailabilityId() == newItem.getAvailabilityId();
        final boolean workDescription = Helper.areTwoStringsTheSame(oldItem.getWorkDescription(), newItem.getWorkDescription());


        return createdDate
                && priority
                && assignedTo
                && serviceStatus
                && title
                && assetId
                && location
                && description
                && categoryRowId
                && serviceElementName
                && availabilityId
                && workDescription
                ;
    }

    /**
     * Two entries with the same work order number count as one item, even when every other field
     * differs.
     */
    private boolean areItemsTheSame(Wo oldItem, Wo newItem) {
        return Helper.areTwoStringsTheSame(oldItem.getWorkOrderNo(), newItem.getWorkOrderNo());

    }




    //service status sort key: status 1 sorts first, status 3 last, all others in between
    public static int statusCompareHelper(int statusId){
        // For example, 1 gives 1 and 3 gives 3, while 0, 2, 7 or a negative id all give 2.
        switch (statusId){
            case 1 :
            case 3 : return statusId;
            default: return 2;
        }
    }

}
