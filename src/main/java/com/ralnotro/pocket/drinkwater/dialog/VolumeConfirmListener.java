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
  final EditText amountInput;
  final EditText ratioInput;

  VolumeConfirmListener(WaterVolumeAssessmentDialog dialog, EditText amountInput,
      EditText ratioInput) {
    this.dialog = dialog;
    this.amountInput = amountInput;
    this.ratioInput = ratioInput;
  }

  @Override
  public void onClick(View v) {
    // If either field is empty, a toast is shown and nothing is stored.
    if (TextUtils.isEmpty(amountInput.getText()) || TextUtils.isEmpty(ratioInput.getText())) {
      Toast.makeText(dialog.getContext(), R.string.please_enter_the_correct_weight,
          Toast.LENGTH_SHORT).show();
      return;
    }

    // Non-empty amount text must be an integer string, and zero is rejected like an empty field.
    int amount = Integer.parseInt(amountInput.getText().toString().trim());
    if (amount == 0) {
      Toast.makeText(dialog.getContext(), R.string.please_enter_the_correct_weight,
          Toast.LENGTH_SHORT).show();
      return;
    }

    float ratio = Float.parseFloat(ratioInput.getText().toString().trim());
    // Both values are stored before code 20 is posted, which RecordPresenter handles by refreshing
    // today's totals.
    WaterPrefs.setStature(ratio);
    WaterPrefs.setWeight(amount);
    EventPoster.postCode(20);
    dialog.dismiss();
  }
}
