/*
 * Keeps one process-wide string that each setValue call overwrites.
 */
package com.ralnotro.pocket.drinkwater.base.helper;

public final class StringHolder {
    public static void setValue(String newValue) {
        StringHolder.value = newValue;
    }
    private static String value;
}
