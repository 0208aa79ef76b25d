/*
 * Formats chart axis values by cutting off the fraction and adding the unit string, which is read
 * from the application's resources on every call, so 499.9 shows as 499 followed by the unit.
 */
package com.ralnotro.pocket.drinkwater.widget;

import com.changtai.remind.drinkwater.R;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.ralnotro.pocket.drinkwater.DrinkWaterApplication;

/**
 * Y axis of today's chart: the value in ml with the unit, 500 shows as "500ml".
 */
public class IntakeAxisFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        return (int) value + DrinkWaterApplication.getInstance().getString(R.string.volume_unit_ml);
    }
}
