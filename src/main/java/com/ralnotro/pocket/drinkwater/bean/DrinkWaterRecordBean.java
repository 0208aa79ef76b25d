/*
 * Holds one water-intake record: the amount for this entry, a running total and a timestamp.
 * compareTo orders records by timestamp, so sorting a list puts earlier records first.
 */
package com.ralnotro.pocket.drinkwater.bean;

public class DrinkWaterRecordBean implements Comparable<DrinkWaterRecordBean>{
    private int currentWaterIntake;
    private int totalWaterIntake;
    private long timestamp;


    @Override
    public int compareTo(DrinkWaterRecordBean o) {
        try {
            // Long.compare avoids the overflow that subtracting two longs could cause. A null
            // argument throws inside the try and compares as equal (0).
            return Long.compare(timestamp, o.getTimestamp());
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }

    }

    public int getCurrentWaterIntake() {
        return currentWaterIntake;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getTotalWaterIntake() {
        return totalWaterIntake;
    }

    public void setCurrentWaterIntake(int currentWaterIntake) {
        this.currentWaterIntake = currentWaterIntake;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTotalWaterIntake(int totalWaterIntake) {
        this.totalWaterIntake = totalWaterIntake;
    }
}
