/*
 * Carries one intake figure with a day-of-week index and a total, as a plain holder whose setters
 * store values as given, with no checks.
 */
package com.ralnotro.pocket.drinkwater.bean;

public class WeekDrinkIntakeBean {
    private int intake;
    private int dayOfWeek;
    private int totalIntake;

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public int getIntake() {
        return intake;
    }

    public int getTotalIntake() {
        return totalIntake;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public void setIntake(int intake) {
        this.intake = intake;
    }

    public void setTotalIntake(int totalIntake) {
        this.totalIntake = totalIntake;
    }
}
