/*
 * Checks the weight and stature fields of the water-volume dialog when confirm is clicked, stores
 * both values in WaterPrefs, posts event code 20 and dismisses the dialog. A failed check shows a
 * toast and returns early, leaving the dialog open and nothing stored.
 */
package com.ralnotro.pocket.drinkwater.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.changtai.remind.drinkwater.R;
import com.ralnotro.pocket.drinkwater.event.EventPoster;
import com.ralnotro.pocket.drinkwater.utils.WaterPrefs;

class VolumeConfirmListener implements View.OnClickListener {
  final WaterVolumeAssessmentDialog dialog;
  final EditText weightInput;
  final EditText statureInput;

  VolumeConfirmListener(WaterVolumeAssessmentDialog dialog, EditText weightInput,
      EditText statureInput) {
    this.dialog = dialog;
    this.weightInput = weightInput;
    this.statureInput = statureInput;
  }

  @Override
  public void onClick(View v) {
    // Either field being empty gives the same weight message, even when only stature is missing.
    if (TextUtils.isEmpty(weightInput.getText()) || TextUtils.isEmpty(statureInput.getText())) {
      Toast.makeText(dialog.getContext(), R.string.please_enter_the_correct_weight,
          Toast.LENGTH_SHORT).show();
      return;
    }

    // Non-empty weight text must be an integer string, and zero is rejected like an empty field.
    int weight = Integer.parseInt(weightInput.getText().toString().trim());
    if (weight == 0) {
      Toast.makeText(dialog.getContext(), R.string.please_enter_the_correct_weight,
          Toast.LENGTH_SHORT).show();
      return;
    }

    // Stature is read only after the weight check passes; text that isn't a number throws
    // NumberFormatException here, before anything is stored.
    float stature = Float.parseFloat(statureInput.getText().toString().trim());
    // Both values are stored before event 20 is posted, so code reacting to that event sees the
    // new values.
    WaterPrefs.setStature(stature);
    WaterPrefs.setWeight(weight);
    EventPoster.postCode(20);
    dialog.dismiss();
  }
}
