/*
 * Delete action in a drink record's popup menu. It posts event code 13 carrying the record bean,
 * then dismisses the popup.
 */
package com.ralnotro.pocket.drinkwater.adapter;

import android.view.View;

import com.labo.kaji.relativepopupwindow.RelativePopupWindow;
import com.ralnotro.pocket.drinkwater.bean.DrinkWaterRecordBean;
import com.ralnotro.pocket.drinkwater.event.EventPoster;

class RecordDeleteClickListener implements View.OnClickListener {
    final TodayDrinkWaterRecordRvAdapter adapter;
    final DrinkWaterRecordBean bean;
    final RelativePopupWindow popupWindow;

    RecordDeleteClickListener(TodayDrinkWaterRecordRvAdapter adapter, DrinkWaterRecordBean bean, RelativePopupWindow popupWindow) {
        this.adapter = adapter;
        this.bean = bean;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        // The deletion itself is left to whatever subscribes to code 13; this listener only hands
        // over the bean.
        EventPoster.postCodeWithData(13, bean);
        popupWindow.dismiss();
    }
}
