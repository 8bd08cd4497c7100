/*
 * Boxed Integer fields let each part stay null until a picker fills it. The three-argument
 * constructor fills only the date and the two-argument one only the time, so the other part
 * remains null and callers must check for null before unboxing.
 */
package com.valtarex.models;

/**
 * A date and time picked for a work order; fields are null until picked.
 */
public class ScheduledDate {
    public Integer year;
    /**
     * Stored as given, with no range check or offset applied here, so its base depends on the
     * caller.
     */
    public Integer month;
    public Integer dayOfMonth;
    public Integer hour;
    public Integer minute;

    public ScheduledDate() {
    }

    public ScheduledDate(Integer year, Integer month, Integer dayOfMonth) {
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
    }

    public ScheduledDate(Integer hour, Integer minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public ScheduledDate(Integer year, Integer month, Integer dayOfMonth, Integer hour, Integer minute) {
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
        this.hour = hour;
        this.minute = minute;
    }

    public Integer getYear() {
        return year;
    }

    public Integer getMonth() {
        return month;
    }

    public Integer getDayOfMonth() {
        return dayOfMonth;
    }

    public Integer getHour() {
        return hour;
    }

    public Integer getMinute() {
        return minute;
    }

}
