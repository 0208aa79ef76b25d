/*
 * Binds one cell per day of a weekly intake chart. Each cell shows a day-of-week abbreviation and
 * a ProgressView whose fill animates from its current value to intake divided by the day's total.
 * Cells at or above half are drawn in blue and the rest in red. The view holder sizes each
 * ProgressView as a square so that seven cells fit across the screen width.
 */
package com.ralnotro.pocket.drinkwater.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.changtai.remind.drinkwater.R;
import com.ralnotro.pocket.drinkwater.DrinkWaterApplication;
import com.ralnotro.pocket.drinkwater.bean.WeekDrinkIntakeBean;
import com.ralnotro.pocket.drinkwater.utils.AnimatorUtils;
import com.ralnotro.pocket.drinkwater.utils.DisplayUtils;
import com.ralnotro.pocket.drinkwater.widget.ProgressView;

import java.util.List;

public class WeekDrinkWaterRecordRvAdapter extends BaseQuickAdapter<WeekDrinkIntakeBean, WeekDrinkWaterRecordRvAdapter.WeekDrinkWaterRecordViewHolder> {
    /**
     * Loaded once per adapter from application resources. convert indexes it by row position, so
     * it needs at least as many entries as there are rows.
     */
    private final String[] dayOfWeekAbbrs = DrinkWaterApplication.getInstance().getResources().getStringArray(R.array.day_of_week_abbr);

    public WeekDrinkWaterRecordRvAdapter(int layoutResId, List<WeekDrinkIntakeBean> drinkWaterRecordBeans) {
        super(layoutResId, drinkWaterRecordBeans);
    }

    @Override
    protected void convert(WeekDrinkWaterRecordViewHolder holder, WeekDrinkIntakeBean item) {
        holder.dayOfWeekText.setText(dayOfWeekAbbrs[holder.getLayoutPosition()]);

        // The total intake is used as the day's goal. A zero goal leaves progress at 0 instead of
        // dividing by zero, so that day is drawn red.
        int goal = item.getTotalIntake();
        float progress = 0;
        if (goal != 0) {
            int drinked = item.getIntake();
            // Multiplying by 1f forces float division, e.g. 1200 of 2000 gives 0.6 rather than
            // integer 0.
            progress = drinked * 1f / goal;
        }
        // Example: 0.6 takes the blue branch and 0.4 the red one; exactly 0.5 counts as blue.
        if (progress >= 0.5) {
            holder.progressView.setProgressColor(mContext.getResources().getColor(R.color.blue_progress_bar_color));
            holder.progressView.setTextColor(mContext.getResources().getColor(R.color.blue_progress_bar_color));
        } else {
            holder.progressView.setProgressColor(mContext.getResources().getColor(R.color.red_progress_bar_color));
            holder.progressView.setTextColor(mContext.getResources().getColor(R.color.red_progress_bar_color));
        }
        // Starting from the view's current progress lets a rebound cell slide from its old value
        // to the new one rather than from zero.
        AnimatorUtils.animateFloat(holder.progressView, "progress", holder.progressView.getProgress(), progress);
    }

    public class WeekDrinkWaterRecordViewHolder extends BaseViewHolder {
        private final View rootView;
        private final ProgressView progressView;
        private final TextView dayOfWeekText;
        private int itemSize;

        public WeekDrinkWaterRecordViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.root);
            progressView = itemView.findViewById(R.id.progress_view);
            dayOfWeekText = itemView.findViewById(R.id.tv_day_of_week);

            // Seven equally sized square cells across the screen width, minus side margins and gaps
            if (itemSize == 0) {
                // Example: on a 1080 px screen where dpToPx gives 60 for 20dp and 9 for 3dp, (1080
                // - 120 - 54) / 7 = 129 px after integer division.
                itemSize = (DisplayUtils.getScreenWidth(mContext) - DisplayUtils.dpToPx(mContext, 20.0F) * 2 - DisplayUtils.dpToPx(mContext, 3.0F) * 6) / 7;
            }
            ViewGroup.LayoutParams layoutParams = progressView.getLayoutParams();
            // Width and height get the same value, which keeps the progress view square.
            layoutParams.width = layoutParams.height = itemSize;
            progressView.setLayoutParams(layoutParams);
        }
    }
}
