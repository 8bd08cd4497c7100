/*
 * Wraps a list of ItemCondition under the JSON key Conditions; it can be built directly from a
 * list or filled by Gson.
 */
package com.valtarex.sync;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConditionParent {
    @SerializedName("Conditions")
    public List<ItemCondition> Conditions;

    public ConditionParent() {
    }

    public ConditionParent(List<ItemCondition> conditions) {
        Conditions = conditions;
    }

    public List<ItemCondition> getConditions() {
        return Conditions;
    }

    public void setConditions(List<ItemCondition> conditions) {
        Conditions = conditions;
    }

    /**
     * Prints the list through its own toString, or the word null when no list is set.
     */
    @Override
    public String toString() {
        return "ConditionParent{" +
                "Conditions=" + Conditions +
                '}';
    }
}
