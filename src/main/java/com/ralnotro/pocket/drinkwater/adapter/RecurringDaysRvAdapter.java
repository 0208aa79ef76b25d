/*
 * Shows one square toggle per weekday label, with its checked state read from a shared boolean
 * array indexed by row position. Each toggle's change listener gets this adapter and the holder,
 * which lets it reach the same array. Toggle size is worked out once from the screen width and
 * reused for all rows.
 */
package com.ralnotro.pocket.drinkwater.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.changtai.remind.drinkwater.R;
import com.ralnotro.pocket.drinkwater.utils.DisplayUtils;

import java.util.List;

public class RecurringDaysRvAdapter extends BaseQuickAdapter<String, RecurringDaysRvAdapter.RecurringDaysViewHolder> {

    /**
     * Zero means the width has not been computed yet. It is cached for the whole adapter, so a
     * change in screen width is not picked up.
     */
    private int itemWidth;

    /**
     * One entry per row position, shared with the check listener through this adapter.
     */
    boolean[] checkedDays;

    public RecurringDaysRvAdapter(int layoutResId, List<String> data, boolean[] checkedDays) {
        super(layoutResId, data);
        this.checkedDays = checkedDays;
    }

    @Override
    protected void convert(RecurringDaysViewHolder helper, String item) {
        // Logs every bound label at error level.
        Log.e("convert", "item = " + item);
        helper.toggleDay.setTextOff(item);
        helper.toggleDay.setTextOn(item);
        // A null array is replaced on first bind with seven unchecked days.
        if (null == checkedDays) {
            checkedDays = new boolean[7];
        }
        // The layout position is the array index, so the list must not hold more rows than the
        // array has entries.
        helper.toggleDay.setChecked(checkedDays[helper.getLayoutPosition()]);

        // The listener is set after setChecked, so the state restored here does not reach the new
        // listener.
        helper.toggleDay.setOnCheckedChangeListener(new RecurringDayCheckListener(this, helper));
    }

    public class RecurringDaysViewHolder extends BaseViewHolder {

        private final ToggleButton toggleDay;

        /**
         * Sets width and height both to itemWidth, which makes each toggle a square.
         */
        public RecurringDaysViewHolder(View itemView) {
            super(itemView);
            toggleDay = itemView.findViewById(R.id.cb_day_of_week);
            ViewGroup.LayoutParams layoutParams = toggleDay.getLayoutParams();
            computeItemWidth();
            layoutParams.height = itemWidth;
            layoutParams.width = itemWidth;
            toggleDay.setLayoutParams(layoutParams);
        }

        // Splits the screen width left after 104dp of padding evenly among the seven days
        public void computeItemWidth() {
            if (itemWidth == 0) {
                int screenWidth = DisplayUtils.getScreenWidth(mContext);
                // Integer division rounds down. For example, a 1080 px screen at 3x density gives
                // 104dp = 312 px and (1080 - 312) / 7 = 109 px.
                itemWidth = (screenWidth - DisplayUtils.dpToPx(mContext, 104.0F)) / 7;
            }
        }
    }
}
