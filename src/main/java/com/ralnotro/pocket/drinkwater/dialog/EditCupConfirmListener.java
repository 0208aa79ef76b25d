/*
 * Confirms the edit-cup dialog in one of two modes chosen by its mode string. When mode equals the
 * edit_intake text, ignoring case, the entered volume replaces the record's current intake and
 * code 15 is posted with the position and record. Otherwise the volume is added as a new custom
 * cup unless it duplicates a preset or stored capacity.
 */
package com.ralnotro.pocket.drinkwater.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.changtai.remind.drinkwater.R;
import com.ralnotro.pocket.drinkwater.event.EventPoster;
import com.ralnotro.pocket.drinkwater.utils.WaterPrefs;

import java.util.ArrayList;
import java.util.List;

class EditCupConfirmListener implements View.OnClickListener {
    final EditCupDialog dialog;

    EditCupConfirmListener(EditCupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // An empty, zero or negative volume only shows a toast and leaves the dialog open.
        if (TextUtils.isEmpty(dialog.volumeEdit.getText())|| Integer.parseInt(dialog.volumeEdit.getText().toString()) <= 0) {
            Toast.makeText(dialog.context, dialog.context.getString(R.string.err_add_empty), Toast.LENGTH_SHORT).show();
        } else {

            if (!TextUtils.isEmpty(dialog.mode)
                    && dialog.mode.equalsIgnoreCase(
                            dialog.getContext().getString(R.string.edit_intake))) {
                /* 编辑当前水杯饮水量 */
                int currentVolume = Integer.parseInt(dialog.volumeEdit.getText().toString().trim());
                dialog.record.setCurrentWaterIntake(currentVolume);

                // The event data is ordered: index 0 holds the dialog's position, index 1 the
                // updated record.
                List<Object> listNotify = new ArrayList<>();
                listNotify.add(dialog.position);
                listNotify.add(dialog.record);
                EventPoster.postCodeWithData(15, listNotify);
            } else {
                /* 添加杯子容量：不在预设杯子列表 && 不重名 */
                String[] capacityArray = v.getContext().getResources().getStringArray(R.array.water_cup_capacity);
                // Matching is by exact text, so "250" matches a preset "250" but "0250" does not;
                // a match posts code 5 and returns before dismiss, keeping the dialog open.
                for (int i = 0; i < capacityArray.length; i++) {
                    if (capacityArray[i].equals(dialog.volumeEdit.getText().toString())) {
                        EventPoster.postCode(5);
                        return;
                    }
                }
                String cups = WaterPrefs.getCustomCups();
                String customCups;
                if (!TextUtils.isEmpty(cups)) {
                    String[] cupsArray = cups.split("@");
                    for (int i = 0; i < cupsArray.length; i++) {
                        if (cupsArray[i].equals(dialog.volumeEdit.getText().toString())) {
                            EventPoster.postCode(5);
                            return;
                        }
                    }
                    // The new capacity is appended to the '@'-joined list, so "200@350" plus 500
                    // becomes "200@350@500"; an empty stored value starts the list with this entry
                    // alone.
                    customCups = cups + "@" + dialog.volumeEdit.getText().toString();

                } else {
                    customCups = dialog.volumeEdit.getText().toString();
                }
                WaterPrefs.setCustomCups(customCups);
                EventPoster.postCode(4);
            }

            dialog.dismiss();
        }
    }
}
