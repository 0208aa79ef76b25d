/*
 * Removes the dialog's cup from the '@'-separated custom cup list stored in WaterPrefs, writes the
 * shortened list back, posts event code 21 and closes the dialog.
 */
package com.ralnotro.pocket.drinkwater.dialog;

import android.text.TextUtils;
import android.view.View;

import com.ralnotro.pocket.drinkwater.event.EventPoster;
import com.ralnotro.pocket.drinkwater.utils.WaterPrefs;

class DeleteCupConfirmListener implements View.OnClickListener {
    final DeleteCupDialog dialog;

    DeleteCupConfirmListener(DeleteCupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String cups = WaterPrefs.getCustomCups();
        // With no stored cups, nothing is written and no event is posted; the dialog still closes.
        if (!TextUtils.isEmpty(cups)) {
            String[] cupsArray = cups.split("@");
            String result = "";
            // Keeps each entry whose parsed capacity is positive and differs from the cup's: for
            // "200@350@abc" and capacity 350 the result is "200", because "abc" parses to -1 and
            // is dropped too.
            for (int i = 0; i < cupsArray.length; i++) {
                int capacity = dialog.parseIntOrNegative(cupsArray[i]);
                if (capacity != dialog.cup.getCapacity() && capacity > 0) {
                    if (TextUtils.isEmpty(result)) {
                        result = cupsArray[i];
                    } else {
                        result += "@" + cupsArray[i];
                    }
                }
            }
            WaterPrefs.setCustomCups(result);
            EventPoster.postCode(21);
        }
        dialog.dismiss();
    }
}
