/*
 * Carries an intake figure and a total for one date, given as separate year, month and
 * day-of-month fields. The setters store values as given, so nothing here ties the three date
 * fields to a valid calendar day.
 */
package com.ralnotro.pocket.drinkwater.bean;

public class YearDrinkIntakeBean {
    private int intake;
    private int dayOfMonth;
    private int month;
    private int totalIntake;
    private int year;

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    public int getIntake() {
        return intake;
    }

    public int getMonth() {
        return month;
    }

    public int getTotalIntake() {
        return totalIntake;
    }

    public int getYear() {
        return year;
    }

    public void setDayOfMonth(int dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    public void setIntake(int intake) {
        this.intake = intake;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setTotalIntake(int totalIntake) {
        this.totalIntake = totalIntake;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
