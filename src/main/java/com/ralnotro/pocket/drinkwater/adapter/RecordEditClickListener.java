/*
 * Edit action in a drink record's popup menu. It opens EditCupDialog on the adapter's context and
 * fills it with the edit-intake title, the row's layout position and the record bean, then
 * dismisses the popup.
 */
package com.ralnotro.pocket.drinkwater.adapter;

import android.view.View;

import com.changtai.remind.drinkwater.R;
import com.labo.kaji.relativepopupwindow.RelativePopupWindow;
import com.ralnotro.pocket.drinkwater.bean.DrinkWaterRecordBean;
import com.ralnotro.pocket.drinkwater.dialog.EditCupDialog;

class RecordEditClickListener implements View.OnClickListener {
    final TodayDrinkWaterRecordRvAdapter adapter;
    final View view;
    final TodayDrinkWaterRecordRvAdapter.TodayDrinkWaterRecordViewHolder holder;
    final DrinkWaterRecordBean bean;
    final RelativePopupWindow popupWindow;

    RecordEditClickListener(TodayDrinkWaterRecordRvAdapter adapter, View view, TodayDrinkWaterRecordRvAdapter.TodayDrinkWaterRecordViewHolder holder, DrinkWaterRecordBean bean, RelativePopupWindow popupWindow) {
        this.adapter = adapter;
        this.view = view;
        this.holder = holder;
        this.bean = bean;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        EditCupDialog editCupDialog = new EditCupDialog(adapter.mContext);
        // show() comes before setData, so setData runs on a dialog that is already created and
        // shown. Keep this order if setData touches views set up during show.
        editCupDialog.show();
        // The title string comes from the row view's context, while the dialog itself uses the
        // adapter's context.
        editCupDialog.setData(view.getContext().getString(R.string.edit_intake), holder.getLayoutPosition(), bean);
        popupWindow.dismiss();
    }
}
