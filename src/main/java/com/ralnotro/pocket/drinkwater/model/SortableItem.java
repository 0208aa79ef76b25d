package com.ralnotro.pocket.drinkwater.model;

/**
 * Only sortOrder decides ordering. Label, level, goal, amount and the flags play no part in
 * compareTo. The three flags start false.
 */
public class SortableItem implements Comparable<SortableItem> {
    String label;
    int level;
    int sortOrder;
    int goal;
    int remaining;
    int amount;
    boolean visible = false;
    boolean selected = false;
    boolean checked = false;

    public boolean isChecked() {
        return checked;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isVisible() {
        return visible;
    }

    public int getAmount() {
        return amount;
    }

    @Override
    public int compareTo(SortableItem o) {
        try {
            // The sign of the difference gives the order. For example, sortOrder 3 against 5
            // yields -2, so lower values sort first. A null argument throws inside the try and
            // compares as equal.
            return this.sortOrder - o.getSortOrder();
        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }

    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLabel() {
        return label;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setGoal(int goal) {
        this.goal = goal;
    }

    public void setRemaining(int remaining) {
        this.remaining = remaining;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public int getGoal() {
        return goal;
    }

    public int getRemaining() {
        return remaining;
    }
}
