/*
 * Opens a wheel dialog for choosing a weight from 0 to 299, using the fragment's pickerDialog
 * field as a guard so only one dialog is open at a time. The dialog is built from
 * layout_number_wheelview, and its title and wheel are filled in. Its OK and Cancel buttons get
 * WeightOkClickListener and WeightCancelClickListener, which both reach that field through this
 * listener. Closing the dialog by any route sets the field back to null.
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

class WeightPickerClickListener implements View.OnClickListener {

    final BasicInfoSettingFragment fragment;

    WeightPickerClickListener(BasicInfoSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The item list is rebuilt on every click, even when a dialog is already open and the list
        // goes unused.
        List<String> items = new ArrayList<>();
        for (int i = 0; i < 300; i++) {
            items.add(String.valueOf(i));
        }

        // A non-null field means a picker is already showing, so the tap does nothing.
        if (null == fragment.pickerDialog) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
            builder.setView(R.layout.layout_number_wheelview);
            fragment.pickerDialog = builder.create();
            // The dialog's content is put in place when it is shown, so the findViewById lookups
            // below come after show().
            fragment.pickerDialog.show();
            Window window = fragment.pickerDialog.getWindow();
            if (null != window) {
                // The width is the screen width minus twice the pixel value of 40dp; if 40dp
                // converts to 120px on a 1080px-wide screen, the dialog is 840px wide.
                window.setLayout(DisplayUtils.getScreenWidth(fragment.getActivity()) - DisplayUtils.dpToPx(fragment.getActivity(), 40.0F) * 2, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawable(null);//设置背景透明

            }
            TextView tvTitle = fragment.pickerDialog.findViewById(R.id.tv_title);
            tvTitle.setText(R.string.weight);
            WheelView listPicker = fragment.pickerDialog.findViewById(R.id.wheel);
            listPicker.setItems(items);
            // Item i holds the text of i, so indexOf returns the saved weight itself: 65 selects
            // position 65, while a weight outside 0 to 299 gives -1.
            listPicker.setSeletion(items.indexOf(String.valueOf(WaterPrefs.getWeight())));
            // Both button handlers get this listener so they can reach fragment.pickerDialog, and
            // OK also gets the wheel so it can read the selection.
            fragment.pickerDialog.findViewById(R.id.btn_ok).setOnClickListener(new WeightOkClickListener(this, listPicker));
            fragment.pickerDialog.findViewById(R.id.btn_cancel).setOnClickListener(new WeightCancelClickListener(this));
            // Back or a tap outside also clears the field, so the next tap opens a picker again.
            fragment.pickerDialog.setOnDismissListener(dialog -> fragment.pickerDialog = null);
        }
    }

}
