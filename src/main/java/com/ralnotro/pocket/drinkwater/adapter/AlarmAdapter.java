/*
 * Fills each alarm row with its time, a repeat-day summary, text colours and selected state that
 * follow whether the alarm is enabled, and click handlers. The time is shown as 24-hour or 12-hour
 * with an AM/PM label, chosen first by the app preference and then by the system setting. The
 * switch, row and delete-button handlers are built from this adapter and the bound item, and the
 * switch handler also gets the holder. The alarmController passed in is kept alongside the list
 * data.
 */
package com.ralnotro.pocket.drinkwater.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.changtai.remind.drinkwater.R;
import com.ralnotro.pocket.drinkwater.alarm.data.AlarmData;
import com.ralnotro.pocket.drinkwater.alarm.misc.AlarmController;
import com.ralnotro.pocket.drinkwater.utils.TimeFormatUtils;
import com.ralnotro.pocket.drinkwater.utils.WaterPrefs;

import java.text.DecimalFormat;
import java.util.List;

public class AlarmAdapter extends BaseQuickAdapter<AlarmData, AlarmAdapter.AlarmRvViewHolder> {

    /**
     * Pads hours and minutes to two digits, so 7 becomes "07" and 45 stays "45".
     */
    private DecimalFormat timeFormat = new DecimalFormat("00");
    AlarmController alarmController;

    public AlarmAdapter(int layoutResId, List<AlarmData> data,AlarmController alarmController) {
        super(layoutResId, data);
        this.alarmController = alarmController;
    }

    @Override
    protected void convert(AlarmRvViewHolder helper, AlarmData item) {
        // Each text view's selected state copies the enabled flag, so selectors in the layout can
        // style enabled rows differently from disabled ones.
        helper.tvTime.setSelected(item.isEnabled());
        helper.tvTimeSystem.setSelected(item.isEnabled());
        helper.tvRepeat.setSelected(item.isEnabled());
        helper.tvRingtoneName.setSelected(item.isEnabled());
        int hour = item.getHour();

        // The system setting is checked only when the app preference is not 24-hour; with the
        // system in 24-hour mode the raw hour is shown, as in 18:05.
        if (!WaterPrefs.is24HourFormat()) {
            if (TimeFormatUtils.is24HourSystem(mContext)) {
                helper.tvTime.setText(mContext.getString(R.string.stopwatch_minute_second,
                        timeFormat.format(hour),
                        timeFormat.format(item.getMinute())));
            } else {
                helper.tvTime.setText(mContext.getString(R.string.stopwatch_minute_second,
                        timeFormat.format(TimeFormatUtils.to12Hour(hour)),
                        timeFormat.format(item.getMinute())));

                helper.tvTimeSystem.setVisibility(View.VISIBLE);
                // Any hour from 12 to 23 gets the PM label and 0 to 11 gets AM, so hour 12 shows
                // PM and hour 0 shows AM.
                helper.tvTimeSystem.setText(mContext.getString(hour >= 12 ? R.string.abbrev_PM : R.string.abbrev_am));
            }

        } else {
            // With the app preference set to 24-hour, the raw hour is shown and the AM/PM label is
            // removed from the layout.
            helper.tvTime.setText(mContext.getString(R.string.stopwatch_minute_second,
                    timeFormat.format(hour),
                    timeFormat.format(item.getMinute())));
            helper.tvTimeSystem.setVisibility(View.GONE);
        }

        StringBuilder builder = new StringBuilder();
        boolean[] repeatDays = item.getRepeatDays();
        // The abbreviations are looked up by the same index as repeatDays, so the array needs at
        // least as many entries as repeatDays.
        String[] daysOfWeekAbbreviationStringArray = mContext.getResources().getStringArray(R.array.day_of_week_abbreviation_text_array);
        for (int i = 0; i < repeatDays.length; i++) {
            if (repeatDays[i]) {
                builder.append(daysOfWeekAbbreviationStringArray[i]);
                builder.append(" ");
            }
        }
        // When no day is set the built string is empty, and the repeat line is removed from the
        // layout.
        helper.tvRepeat.setVisibility(builder.toString().trim().length() == 0 ?View.GONE : View.VISIBLE);
        // Indexes 0 through 6 are read directly, so repeatDays must have at least seven entries.
        // All seven set gives "Everyday", only 1 to 5 gives "Workday", only 0 and 6 gives "Day
        // Off". Any other mix, such as days 1 and 3, gives those two abbreviations joined by a
        // space.
        if (repeatDays[0] && repeatDays[1] && repeatDays[2] && repeatDays[3] && repeatDays[4] && repeatDays[5] && repeatDays[6]) {
            helper.tvRepeat.setText("Everyday");
        } else if (!repeatDays[0] && repeatDays[1] && repeatDays[2] && repeatDays[3] && repeatDays[4] && repeatDays[5] && !repeatDays[6]) {
            helper.tvRepeat.setText("Workday");
        } else if (repeatDays[0] && !repeatDays[1] && !repeatDays[2] && !repeatDays[3] && !repeatDays[4] && !repeatDays[5] && repeatDays[6]) {
            helper.tvRepeat.setText("Day Off");
        } else {
            helper.tvRepeat.setText(builder.toString().trim());
        }
        int textColor;
        // Disabled alarms use a 40% transparent white and enabled ones plain white, for all four
        // text views.
        if (!item.isEnabled()) {
            textColor = mContext.getResources().getColor(R.color.white_transparent_40);
        }else{
            textColor = mContext.getResources().getColor(R.color.white);
        }
        helper.tvRepeat.setTextColor(textColor);
        helper.tvTimeSystem.setTextColor(textColor);
        helper.tvRingtoneName.setTextColor(textColor);
        helper.tvTime.setTextColor(textColor);

        helper.switchAlarm.setChecked(item.isEnabled());
        // New listeners are set on every bind, so a recycled holder always acts on the item it
        // currently shows.
        helper.switchAlarm.setOnClickListener(new AlarmSwitchClickListener(this, item,helper));
        helper.itemView.setOnClickListener(new AlarmEditClickListener(this, item));
        helper.ivDelete.setOnClickListener(new AlarmDeleteClickListener(this, item));
    }

    public class AlarmRvViewHolder extends BaseViewHolder {

        private final TextView tvTime;
        private final TextView tvTimeSystem;
        private final TextView tvRepeat;
        private final TextView tvRingtoneSwitch;
        private final TextView tvRingtoneName;
        private final ImageView ivDelete;
        final SwitchCompat switchAlarm;

        public AlarmRvViewHolder(View view) {
            super(view);
            tvTime = view.findViewById(R.id.tv_time);
            tvTimeSystem = view.findViewById(R.id.tv_time_system);
            tvRepeat = view.findViewById(R.id.tv_alarm_repeat);
            tvRingtoneSwitch = view.findViewById(R.id.tv_ringtone_switch);
            tvRingtoneName = view.findViewById(R.id.tv_ringtone_name);
            ivDelete = view.findViewById(R.id.iv_delete);
            switchAlarm = view.findViewById(R.id.switch_alarm);
        }

    }

}
