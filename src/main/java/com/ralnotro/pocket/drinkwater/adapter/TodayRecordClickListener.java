/*
 * Row click handler for today's drink records that asks the adapter to show the edit popup for
 * this record.
 */
package com.ralnotro.pocket.drinkwater.adapter;

import android.view.View;

import com.ralnotro.pocket.drinkwater.bean.DrinkWaterRecordBean;

class TodayRecordClickListener implements View.OnClickListener {
    final TodayDrinkWaterRecordRvAdapter adapter;
    final TodayDrinkWaterRecordRvAdapter.TodayDrinkWaterRecordViewHolder holder;
    final DrinkWaterRecordBean bean;

    TodayRecordClickListener(TodayDrinkWaterRecordRvAdapter adapter, TodayDrinkWaterRecordRvAdapter.TodayDrinkWaterRecordViewHolder holder, DrinkWaterRecordBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Passes the row's menu icon view, the holder and the bean, so the popup's edit and delete
        // actions act on this record and its position.
        adapter.showEditPopup(v.getContext(), holder.ivMenu, holder, bean);
    }
}
