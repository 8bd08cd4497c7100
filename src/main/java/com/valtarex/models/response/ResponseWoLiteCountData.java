/*
 * Carries eight integer counters read from PascalCase JSON keys, each exposed through a getter and
 * setter, plus a toString that prints all eight on one line.
 */
package com.valtarex.models.response;

import com.google.gson.annotations.SerializedName;

/**
 * There is no explicit constructor, so Gson uses the implicit no-argument one and any counter
 * missing from the JSON stays 0; nothing here checks that the counts add up to TotalCount.
 */
public class ResponseWoLiteCountData {
    @SerializedName("CompletedCount")
    private int completedCount;
    /**
     * The field is named dueDateCount but reads the "DueTodayCount" key; the annotation string,
     * not the field name, decides the mapping, so the field can be renamed freely but the string
     * must match the server's key exactly.
     */
    @SerializedName("DueTodayCount")
    private int dueDateCount;
    @SerializedName("HighPriorityCount")
    private int highPriorityCount;
    @SerializedName("InProcessCount")
    private int inProcessCount;
    @SerializedName("NotStartCount")
    private int notStartCount;
    @SerializedName("PastDueCount")
    private int pastDueCount;
    @SerializedName("TotalCount")
    private int totalCount;
    @SerializedName("TotalMineCount")
    private int totalMineCount;

    public int getCompletedCount() {
        return completedCount;
    }

    public void setCompletedCount(int completedCount) {
        this.completedCount = completedCount;
    }

    public int getDueDateCount() {
        return dueDateCount;
    }

    public void setDueDateCount(int dueDateCount) {
        this.dueDateCount = dueDateCount;
    }

    public int getHighPriorityCount() {
        return highPriorityCount;
    }

    public void setHighPriorityCount(int highPriorityCount) {
        this.highPriorityCount = highPriorityCount;
    }

    public int getInProcessCount() {
        return inProcessCount;
    }

    public void setInProcessCount(int inProcessCount) {
        this.inProcessCount = inProcessCount;
    }

    public int getNotStartCount() {
        return notStartCount;
    }

    public void setNotStartCount(int notStartCount) {
        this.notStartCount = notStartCount;
    }

    public int getPastDueCount() {
        return pastDueCount;
    }

    public void setPastDueCount(int pastDueCount) {
        this.pastDueCount = pastDueCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalMineCount() {
        return totalMineCount;
    }

    public void setTotalMineCount(int totalMineCount) {
        this.totalMineCount = totalMineCount;
    }

    @Override
    public String toString() {
        // Prints field names rather than JSON keys, so the due-today value shows as dueDateCount,
        // e.g. ResponseWoLiteCountData{completedCount=3, dueDateCount=1, ...}.
        return "ResponseWoLiteCountData{" +
                "completedCount=" + completedCount +
                ", dueDateCount=" + dueDateCount +
                ", highPriorityCount=" + highPriorityCount +
                ", inProcessCount=" + inProcessCount +
                ", notStartCount=" + notStartCount +
                ", pastDueCount=" + pastDueCount +
                ", totalCount=" + totalCount +
                ", totalMineCount=" + totalMineCount +
                '}';
    }
}
