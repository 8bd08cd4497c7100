/*
 * Lets a RecyclerView DiffUtil decide how a list of work orders changed. Rows are identified by
 * work order number. A row is redrawn when any of a dozen shown fields differs, including its
 * technician list.
 */
package com.valtarex.helper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.valtarex.models.Wo;

public class AsyncListWoDifferItemCallback extends DiffUtil.ItemCallback<Wo> {
    @Override
    public boolean areItemsTheSame(@NonNull Wo oldItem, @NonNull Wo newItem) {
        // The work order number alone identifies a row, so a reissued order with the same number
        // replaces the old row rather than being inserted.
        return Helper.areTwoStringsTheSame(oldItem.getWorkOrderNo(), newItem.getWorkOrderNo());
    }

    @Override
    public boolean areContentsTheSame(@NonNull Wo oldItem, @NonNull Wo newItem) {
        boolean createdDate = Helper.areTwoStringsTheSame(oldItem.getCreatedDate(), newItem.getCreatedDate());
        boolean priority = oldItem.getPriorityId() == newItem.getPriorityId();
        // Technician lists are compared through DataHelper rather than equals, so the rule for
        // matching two lists lives there.
        boolean technician = DataHelper.areTechniciansTheSame(oldItem.getTechnicians(), newItem.getTechnicians());

        boolean serviceStatus = oldItem.getServiceStatusId() == newItem.getServiceStatusId();
        boolean title = Helper.areTwoStringsTheSame(oldItem.getTitle(), newItem.getTitle());

        boolean assetId = Helper.areTwoStringsTheSame(oldItem.getAssetId(), newItem.getAssetId());
        // Location and category are compared by row id, so a renamed location or category under
        // the same id does not trigger a redraw.
        boolean location = oldItem.getCurrentLocationRowId() == newItem.getCurrentLocationRowId();

        boolean description = Helper.areTwoStringsTheSame(oldItem.getDescription(), newItem.getDescription());
        boolean category = oldItem.getCategoryRowId() == newItem.getCategoryRowId();
        boolean serviceElementName = Helper.areTwoStringsTheSame(oldItem.getServiceElementName(), newItem.getServiceElementName());
        boolean availabilityId = oldItem.getAvailabilityId() == newItem.getAvailabilityId();

        boolean workDescription = Helper.areTwoStringsTheSame(oldItem.getWorkDescription(), newItem.getWorkDescription());

        return (createdDate && priority && technician && serviceStatus && title && assetId && location && description && category && serviceElementName && availabilityId && workDescription);
    }

}
