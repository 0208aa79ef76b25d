/*
 * Long-press handler for a cup tile that opens DeleteCupDialog for the bound cup.
 */
package com.ralnotro.pocket.drinkwater.adapter;

import android.view.View;

import com.ralnotro.pocket.drinkwater.dialog.DeleteCupDialog;
import com.ralnotro.pocket.drinkwater.model.SortableItem;

class CupLongClickListener implements View.OnLongClickListener {
    final ChooseCupAdapter adapter;
    final SortableItem cup;

    CupLongClickListener(ChooseCupAdapter chooseCupAdapter, SortableItem cupBean) {
        this.adapter = chooseCupAdapter;
        this.cup = cupBean;
    }

    @Override
    public boolean onLongClick(View view) {
        // The dialog opens only for a cup that is both not current and custom.
        if (!this.cup.isCurrent() && this.cup.isCustom()) {
            new DeleteCupDialog(this.adapter.mContext, this.cup).show();
        }
        // Returning true consumes the long press in every case, including a cup that gets no
        // dialog, so no ordinary click follows it.
        return true;
    }
}
