/*
 * Lets a RecyclerView DiffUtil decide how a list of attributes changed. Rows match by row id, and
 * their contents match when the specification values match.
 */
package com.valtarex.helper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.valtarex.sync.Attribute;

public class AttributeDiffItemCallback extends DiffUtil.ItemCallback<Attribute> {

    @Override
    public boolean areItemsTheSame(@NonNull Attribute oldItem, @NonNull Attribute newItem) {
        return oldItem.getRowId() == newItem.getRowId();
    }

    @Override
    public boolean areContentsTheSame(@NonNull Attribute oldItem, @NonNull Attribute newItem) {
        // Null and empty values both become "", so switching between them is not treated as a
        // content change.
        String oldVal = !Helper.isNullOrEmpty(oldItem.getSpecificationValue()) ? oldItem.getSpecificationValue() : "";
        String newVal = !Helper.isNullOrEmpty(newItem.getSpecificationValue()) ? newItem.getSpecificationValue() : "";
        return oldVal.equals(newVal);
    }
}
