/*
 * Wraps the platform NumberPicker so it shows strings: the picker's integer value serves as an
 * index into a private copy of the list, which setItems fills and getSeletedItem reads back.
 */
package com.ralnotro.pocket.drinkwater.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-column picker over a list of strings.
 */
public class WheelView extends NumberPicker {

    private List<String> items = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The items are picked by scrolling only, so no keyboard comes up.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * Shows the items with the first one selected. The list must not be empty.
     */
    public void setItems(List<String> items) {
        // Copied so that later changes to the caller's list do not shift the indexes the picker
        // reports.
        this.items = new ArrayList<>(items);
        // The old values are dropped first, since the picker checks them against the new range.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(this.items.size() - 1);
        setDisplayedValues(this.items.toArray(new String[0]));
        setValue(0);
    }

    /**
     * Selects the item at index; a negative index (not found) leaves the selection as it is.
     */
    public void setSeletion(int index) {
        if (index >= 0) {
            setValue(index);
        }
    }

    public String getSeletedItem() {
        // Reads the item at the picker's current value, which is an index into the list last given
        // to setItems.
        return items.get(getValue());
    }
}
