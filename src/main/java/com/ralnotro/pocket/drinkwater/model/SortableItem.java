package com.ralnotro.pocket.drinkwater.model;

/**
 * Only capacity decides ordering. Label, resources and the flags play no part in
 * compareTo. The three flags start false.
 */
public class SortableItem implements Comparable<SortableItem> {
    String label;
    int grayBackgroundRes;
    int capacity;
    int iconRes;
    int grayIconRes;
    int backgroundRes;
    boolean current = false;
    boolean custom = false;
    boolean addCup = false;

    public boolean isAddCup() {
        return addCup;
    }

    public boolean isCustom() {
        return custom;
    }

    public boolean isCurrent() {
        return current;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }

    @Override
    public int compareTo(SortableItem o) {
        try {
            // The sign of the difference gives the order. For example, capacity 3 against 5
            // yields -2, so lower values sort first. A null argument throws inside the try and
            // compares as equal.
            return this.capacity - o.getCapacity();
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }

    }

    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setAddCup(boolean addCup) {
        this.addCup = addCup;
    }

    public int getGrayBackgroundRes() {
        return grayBackgroundRes;
    }

    public void setGrayBackgroundRes(int grayBackgroundRes) {
        this.grayBackgroundRes = grayBackgroundRes;
    }

    public String getLabel() {
        return label;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setGrayIconRes(int grayIconRes) {
        this.grayIconRes = grayIconRes;
    }

    public void setCustom(boolean custom) {
        this.custom = custom;
    }

    public int getCapacity() {
        return capacity;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getGrayIconRes() {
        return grayIconRes;
    }
}
