/*
 * Holds a completion record for a work order row: a reading value with its unit and an in-process
 * date string.
 */
package com.valtarex.models;

/**
 * No SerializedName annotations, so if Gson serializes this class the JSON keys are the Java field
 * names exactly as written.
 */
public class Completion {
    private int workOrderRowId;
    private double readingValue;
    private String readingUom;
    private String inProcessDate;

    /**
     * Leaves inProcessDate null; set it through setInProcessDate when needed.
     */
    public Completion(int workOrderRowId, double readingValue, String readingUom) {
        this.workOrderRowId = workOrderRowId;
        this.readingValue = readingValue;
        this.readingUom = readingUom;
    }

    public Completion() {
    }

    public int getWorkOrderRowId() {
        return workOrderRowId;
    }

    public void setWorkOrderRowId(int workOrderRowId) {
        this.workOrderRowId = workOrderRowId;
    }

    public double getReadingValue() {
        return readingValue;
    }

    public void setReadingValue(double readingValue) {
        this.readingValue = readingValue;
    }

    public String getReadingUom() {
        return readingUom;
    }

    public void setReadingUom(String readingUom) {
        this.readingUom = readingUom;
    }

    public String getInProcessDate() {
        return inProcessDate;
    }

    public void setInProcessDate(String inProcessDate) {
        this.inProcessDate = inProcessDate;
    }
}
