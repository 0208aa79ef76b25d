/*
 * Opens the stature wheel picker for BasicInfoSettingFragment. The dialog is built only when the
 * fragment holds none; it is then sized, its wheel is filled with 0 to 299 and preselected at the
 * stored stature, and confirm and cancel listeners that dismiss it are attached. A dismiss
 * listener resets the fragment's pickerDialog to null, so the next tap builds a fresh dialog.
 */
package com.ralnotro.pocket.drinkwater.ui.fragment;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.changtai.remind.drinkwater.R;
import com.ralnotro.pocket.drinkwater.utils.DisplayUtils;
import com.ralnotro.pocket.drinkwater.utils.WaterPrefs;
import com.ralnotro.pocket.drinkwater.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

class StaturePickerClickListener implements View.OnClickListener {
  final BasicInfoSettingFragment fragment;

  StaturePickerClickListener(BasicInfoSettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    final List<String> items = new ArrayList<>();
    for (int i = 0; i < 300; i++) {
      items.add(String.valueOf(i));
    }
    if (fragment.pickerDialog == null) {
      AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
      builder.setView(R.layout.layout_number_wheelview);
      fragment.pickerDialog = builder.create();
      // show() must come before the window and findViewById calls, because AlertDialog inflates
      // the layout passed to setView only when it is shown.
      fragment.pickerDialog.show();
      Window window = fragment.pickerDialog.getWindow();
      if (window != null) {
        // Width is the screen width minus 40dp on each side; for example, if 40dp converts to
        // 120px on a 1080px screen, the width is 1080 - 240 = 840px.
        window.setLayout((DisplayUtils.getScreenWidth(fragment.getActivity())
            - DisplayUtils.dpToPx(fragment.getActivity(), 40.0F) * 2), ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(null);
      }
      TextView title = fragment.pickerDialog.findViewById(R.id.tv_title);
      title.setText(R.string.stature);
      WheelView wheelView = fragment.pickerDialog.findViewById(R.id.wheel);
      wheelView.setItems(items);
      // A stored 172.6 truncates to "172" and selects index 172; a stature outside 0 to 299 makes
      // indexOf return -1.
      wheelView.setSeletion(items.indexOf(String.valueOf((int) WaterPrefs.getStature())));
      fragment.pickerDialog.findViewById(R.id.btn_ok)
          .setOnClickListener(new StatureConfirmListener(this, wheelView));
      fragment.pickerDialog.findViewById(R.id.btn_cancel)
          .setOnClickListener(new StatureCancelListener(this));
    }
    // Set on every click, even when an existing dialog is kept, so any dismissal clears the
    // fragment's field.
    fragment.pickerDialog.setOnDismissListener(dialog -> fragment.pickerDialog = null);
  }
}
