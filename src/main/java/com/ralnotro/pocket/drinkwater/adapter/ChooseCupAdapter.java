/*
 * Shows each cup choice with a full-colour or gray background and icon, depending on whether it is
 * the current cup. The item's add-cup flag decides whether a click selects that cup or starts
 * adding a cup, and every cell also gets a long-click handler. The handlers are built from this
 * adapter and the bound item.
 */
package com.ralnotro.pocket.drinkwater.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.changtai.remind.drinkwater.R;
import com.ralnotro.pocket.drinkwater.model.SortableItem;

import java.util.List;

public class ChooseCupAdapter extends BaseQuickAdapter<SortableItem, ChooseCupAdapter.ChooseCupViewHolder> {

    public ChooseCupAdapter(int layoutResId, List<SortableItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ChooseCupViewHolder helper, SortableItem item) {
        // isCurrent chooses which pair of item values is used as the background and icon resource
        // ids, so both pairs must hold valid drawable ids.
        if (item.isCurrent()) {
            helper.ivCupBg.setBackgroundResource(item.getBackgroundRes());
            helper.ivCupIc.setImageResource(item.getIconRes());
        } else {
            helper.ivCupBg.setBackgroundResource(item.getGrayBackgroundRes());
            helper.ivCupIc.setImageResource(item.getGrayIconRes());
        }
        // An addCup item acts as the add-cup cell. Any other item selects that cup.
        if(!item.isAddCup())
            helper.itemCup.setOnClickListener(new CupSelectClickListener(this, item, helper));
        else
            helper.itemCup.setOnClickListener(new AddCupClickListener(this));
        // The label is set the same way for both kinds of cell.
        helper.tvContent.setText(item.getLabel());

        // The long-click handler is set on add-cup cells too, so it must cope with an add-cup
        // item.
        helper.itemCup.setOnLongClickListener(new CupLongClickListener(this, item));
    }

    /**
     * Holds the cup background, icon, label and the clickable cell container that the handlers are
     * attached to.
     */
    public class ChooseCupViewHolder extends BaseViewHolder {
        final ImageView ivCupBg;
        final ImageView ivCupIc;
        private final TextView tvContent;
        private final LinearLayout itemCup;

        public ChooseCupViewHolder(View view) {
            super(view);
            tvContent = view.findViewById(R.id.tv_content);
            ivCupBg = view.findViewById(R.id.iv_cup_bg);
            ivCupIc = view.findViewById(R.id.iv_cup_ic);
            itemCup = view.findViewById(R.id.item_cup);
        }
    }
}
