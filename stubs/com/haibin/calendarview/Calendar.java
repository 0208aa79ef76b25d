package com.haibin.calendarview;

/**
 * Stand-in for CalendarView's Calendar: one day (month 1 to 12) with its scheme colour and text.
 * toString() gives "yyyyMMdd", the key of CalendarView.setSchemeDate.
 */
public class Calendar {

    /**
     * Year and month have no getters here, unlike the library's Calendar, so only toString()
     * exposes them.
     */
    private int year;
    private int month;
    private int day;
    private int schemeColor;
    private String scheme;
    // Set by MultiMonthView for the days it draws.
    boolean currentDay;
    boolean currentMonth;

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getDay() {
        return day;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public String getScheme() {
        return scheme;
    }

    /**
     * Whether this day is today.
     */
    public boolean isCurrentDay() {
        return currentDay;
    }

    /**
     * Whether this day belongs to the month the calendar shows.
     */
    public boolean isCurrentMonth() {
        return currentMonth;
    }

    @Override
    public String toString() {
        return String.format(java.util.Locale.US, "%d%02d%02d", year, month, day);
    }
}
