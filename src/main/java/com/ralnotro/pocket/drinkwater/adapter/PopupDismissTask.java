/*
 * Runnable that dismisses the given RelativePopupWindow when run, so closing a popup can be posted
 * for later execution.
 */
package com.ralnotro.pocket.drinkwater.adapter;

import com.labo.kaji.relativepopupwindow.RelativePopupWindow;

class PopupDismissTask implements Runnable {
    final TodayDrinkWaterRecordRvAdapter adapter;
    final RelativePopupWindow popupWindow;

    PopupDismissTask(TodayDrinkWaterRecordRvAdapter adapter, RelativePopupWindow popupWindow) {
        this.adapter = adapter;
        this.popupWindow = popupWindow;
    }

    @Override
    public void run() {
        popupWindow.dismiss();
    }
}
