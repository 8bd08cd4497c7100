/*
 * Holds work-order filter criteria as six strings and five integer ids, where an empty string or
 * an id of 0 marks a criterion as unset. reset puts every field in that state, and isEmpty,
 * getActiveItemsCount and getActiveItemIfOnlyOneIsActive then read the same ten criteria; none of
 * them reads locationName. The counting methods call length() on the strings, and a new instance's
 * strings start as null, so reset or the setters must run first. clone returns a copy whose fields
 * can be changed without touching the original.
 */
package com.valtarex.models;

import com.valtarex.helper.Helper;

public class WoFilter implements Cloneable {

    private String woId;
    /**
     * This id and the ones below count as active only when above 0; reset stores 0 in each.
     */
    private int woCategoryId;
    private int woTypeId;
    private int priorityId;
    private int locationId;
    private int technicianId;
    private String assetId;
    private String tagId;
    private String scheduleStart;
    private String scheduleEnd;
    /**
     * reset clears this field, but none of the checks and not toString read it, so a filter with
     * only this set still counts as empty.
     */
    private String locationName;

    /**
     * Stores "" rather than null so the length() calls in the counting methods do not throw;
     * afterwards isEmpty is true and the count is 0.
     */
    public void reset() {
        this.setWoId("");
        this.setWoCategoryId(0);
        this.setWoTypeId(0);
        this.setPriorityId(0);
        this.setLocationId(0);
        this.setTechnicianId(0);
        this.setAssetId("");
        this.setTagId("");
        this.setScheduleStart("");
        this.setScheduleEnd("");
        this.setLocationName("");
    }

    /**
     * The five ids are summed in a long, so even five values of Integer.MAX_VALUE cannot overflow.
     * Example: all strings "" and priorityId 2 give a joined length of 0 but a sum of 2, so the
     * result is false.
     */
    public Boolean isEmpty() {
        String strTotal = "";
        strTotal += this.getWoId();
        strTotal += this.getAssetId();
        strTotal += this.getTagId();
        strTotal += this.getScheduleStart();
        strTotal += this.getScheduleEnd();

        long intTotal = 0;
        intTotal += this.getWoCategoryId();
        intTotal += this.getWoTypeId();
        intTotal += this.getPriorityId();
        intTotal += this.getLocationId();
        intTotal += this.getTechnicianId();

        return (strTotal.length() == 0 && intTotal <= 0);
    }

    /**
     * Example: woId "A1" and priorityId 3, with the rest reset, give a count of 2.
     */
    public Long getActiveItemsCount() {
        Long activeItemsCount = 0L;

        if (this.getWoId().length() > 0) {
            activeItemsCount++;
        }

        if (this.getAssetId().length() > 0) {
            activeItemsCount++;
        }

        if (this.getTagId().length() > 0) {
            activeItemsCount++;
        }

        if (this.getPriorityId() > 0) {
            activeItemsCount++;
        }

        if (this.getScheduleStart().length() > 0) {
            activeItemsCount++;
        }

        if (this.getScheduleEnd().length() > 0) {
            activeItemsCount++;
        }

        if (this.getLocationId() > 0) {
            activeItemsCount++;
        }

        if (this.getWoCategoryId() > 0) {
            activeItemsCount++;
        }

        if (this.getWoTypeId() > 0) {
            activeItemsCount++;
        }

        if (this.getTechnicianId() > 0) {
            activeItemsCount++;
        }

        return activeItemsCount;
    }

    /**
     * Uses the same ten conditions as getActiveItemsCount in the same order, so when the count is
     * 1 exactly one of them matches and its label is returned.
     */
    public String getActiveItemIfOnlyOneIsActive() {
        if (this.getActiveItemsCount() != 1) {
            return null;
        }

        if (this.getWoId().length() > 0) {
            return "WO No";
        }

        if (this.getAssetId().length() > 0) {
            return "Asset ID";
        }

        if (this.getTagId().length() > 0) {
            return "Tag ID";
        }

        if (this.getPriorityId() > 0) {
            return "Priority";
        }

        if (this.getScheduleStart().length() > 0) {
            return "Schedule Start";
        }

        if (this.getScheduleEnd().length() > 0) {
            return "Schedule Finish";
        }

        if (this.getLocationId() > 0) {
            return "Location";
        }

        if (this.getWoCategoryId() > 0) {
            return "WO Category";
        }

        if (this.getWoTypeId() > 0) {
            return "WO Type";
        }

        if (this.getTechnicianId() > 0) {
            return "Technician";
        }

        return null;
    }

    /**
     * True when Helper.isNullOrEmpty reports any criterion except locationName as not
     * null-or-empty. The int ids are passed to it too, so Helper decides what counts as empty for
     * them.
     */
    public boolean isValidToRepo() {
        return (!Helper.isNullOrEmpty(this.getWoId()) || !Helper.isNullOrEmpty(this.getWoCategoryId()) || !Helper.isNullOrEmpty(this.getWoTypeId()) || !Helper.isNullOrEmpty(this.getPriorityId())
                || !Helper.isNullOrEmpty(this.getLocationId()) || !Helper.isNullOrEmpty(this.getTechnicianId()) || !Helper.isNullOrEmpty(this.getAssetId()) || !Helper.isNullOrEmpty(this.getTagId())
                || !Helper.isNullOrEmpty(this.getAssetId()) || !Helper.isNullOrEmpty(this.getScheduleStart()) || !Helper.isNullOrEmpty(this.getScheduleEnd()));
    }

    /**
     * Strings appear in single quotes and ints bare; locationName is left out.
     */
    @Override
    public String toString() {
        return "{" +
                "woId='" + this.getWoId() + '\'' +
                ", woCategoryId=" + this.getWoCategoryId() +
                ", woTypeId=" + this.getWoTypeId() +
                ", priorityId=" + this.getPriorityId() +
                ", locationId=" + this.getLocationId() +
                ", technicianId=" + this.getTechnicianId() +
                ", assetId='" + this.getAssetId() + '\'' +
                ", tagId='" + this.getTagId() + '\'' +
                ", scheduleStart='" + this.getScheduleStart() + '\'' +
                ", scheduleEnd='" + this.getScheduleEnd() + '\'' +
                '}';
    }

    /**
     * Object.clone copies each field, and they are Strings and ints, so setters on either copy
     * leave the other unchanged. Because the class implements Cloneable the catch does not run;
     * its fallback instance would have null strings until reset.
     */
    public WoFilter clone() {
        try {
            return (WoFilter) super.clone();
        } catch (CloneNotSupportedException e) {
            return new WoFilter();
        }
    }

    public String getWoId() {
        return woId;
    }

    public void setWoId(String woId) {
        this.woId = woId;
    }

    public int getWoCategoryId() {
        return woCategoryId;
    }

    public void setWoCategoryId(int woCategoryId) {
        this.woCategoryId = woCategoryId;
    }

    public int getWoTypeId() {
        return woTypeId;
    }

    public void setWoTypeId(int woTypeId) {
        this.woTypeId = woTypeId;
    }

    public int getPriorityId() {
        return priorityId;
    }

    public void setPriorityId(int priorityId) {
        this.priorityId = priorityId;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public int getTechnicianId() {
        return technicianId;
    }

    public void setTechnicianId(int technicianId) {
        this.technicianId = technicianId;
    }

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getScheduleStart() {
        return scheduleStart;
    }

    public void setScheduleStart(String scheduleStart) {
        this.scheduleStart = scheduleStart;
    }

    public String getScheduleEnd() {
        return scheduleEnd;
    }

    public void setScheduleEnd(String scheduleEnd) {
        this.scheduleEnd = scheduleEnd;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }
}
