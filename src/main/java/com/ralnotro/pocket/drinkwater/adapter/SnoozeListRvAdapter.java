/*
 * Lists snooze choices given as numeric strings. Each row's text comes from a string resource
 * picked for zero, one or a larger value, and a check mark shows on the row equal to the selected
 * number. A row click hands the parsed number to a listener object built with this adapter, and
 * the selection listener is stored through its setter.
 */
package com.ralnotro.pocket.drinkwater.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.changtai.remind.drinkwater.R;

import java.util.List;

public class SnoozeListRvAdapter extends BaseQuickAdapter<String, SnoozeListRvAdapter.SnoozeRvViewHolder> {

    /**
     * Compared as a number, so an item like "05" still matches a selected value of 5.
     */
    int selectedSnooze;
    OnSnoozeSelectListener listener;

    public interface OnSnoozeSelectListener {
        void onSnoozeSelected(int snoozeValue);
    }

    public SnoozeListRvAdapter(int layoutResId, List<String> data, int selectedSnooze) {
        super(layoutResId, data);
        this.selectedSnooze = selectedSnooze;
    }

    @Override
    protected void convert(SnoozeRvViewHolder helper, String item) {
        // Each item must be a plain integer string, or parseInt throws NumberFormatException while
        // binding.
        int snoozeValue = Integer.parseInt(item);
        // Zero has its own text, 1 uses the singular resource and any other value uses the plural
        // resource, with the original item string filled in.
        if (snoozeValue == 0) {
            helper.tvText.setText(R.string.alarm_detail_snooze_value_zero);
        } else {
            String textValue;
            if (snoozeValue == 1) {
                textValue = mContext.getResources().getString(R.string.alarm_detail_snooze_value, item);
            } else {
                textValue = mContext.getResources().getString(R.string.alarm_detail_snooze_value_greater_than_1, item);
            }
            helper.tvText.setText(textValue);
        }
        helper.ivChecked.setVisibility(selectedSnooze == snoozeValue ? View.VISIBLE : View.GONE);
        helper.rootLayout.setSelected(selectedSnooze == snoozeValue);
        // The listener gets the parsed number, not the row position.
        helper.rootLayout.setOnClickListener(new SnoozeSelectListener(this, snoozeValue));
    }

    public class SnoozeRvViewHolder extends BaseViewHolder {
        private final View rootLayout;
        private final TextView tvText;
        private final View ivChecked;

        public SnoozeRvViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rl_item_root);
            tvText = itemView.findViewById(R.id.tv_text);
            ivChecked = itemView.findViewById(R.id.iv_checked);
        }
    }

    public void setOnSnoozeSelectListener(OnSnoozeSelectListener listener) {
        this.listener = listener;
    }
}
