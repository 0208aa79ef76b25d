/*
 * Makes the bound cup the current one. It updates the tile's background and icon, saves the cup's
 * capacity through WaterPrefs.setCurrentCup and posts event code 3.
 */
package com.ralnotro.pocket.drinkwater.adapter;

import android.view.View;

import com.ralnotro.pocket.drinkwater.event.EventPoster;
import com.ralnotro.pocket.drinkwater.model.SortableItem;
import com.ralnotro.pocket.drinkwater.utils.WaterPrefs;
import com.umeng.analytics.MobclickAgent;

class CupSelectClickListener implements View.OnClickListener {
    final ChooseCupAdapter adapter;
    final SortableItem cup;
    final ChooseCupAdapter.ChooseCupViewHolder holder;

    CupSelectClickListener(ChooseCupAdapter chooseCupAdapter, SortableItem cupBean, ChooseCupAdapter.ChooseCupViewHolder chooseCupViewHolder) {
        this.adapter = chooseCupAdapter;
        this.cup = cupBean;
        this.holder = chooseCupViewHolder;
    }

    @Override
    public void onClick(View view) {
        // Cups are compared by capacity, so "change_cup" is logged only when the chosen capacity
        // differs from the saved one. Picking another cup of equal capacity is not logged.
        if (WaterPrefs.getCurrentCup() != this.cup.getCapacity()) {
            MobclickAgent.onEvent(this.adapter.mContext, "change_cup");
        }
        this.holder.ivCupBg.setBackgroundResource(this.cup.getBackgroundRes());
        this.holder.ivCupIc.setImageResource(this.cup.getIconRes());
        // Only the capacity is stored as the current cup, so two cups with the same capacity are
        // not told apart by this value.
        WaterPrefs.setCurrentCup(this.cup.getCapacity());
        EventPoster.postCode(3);
    }
}
