/*
 * Edits one alarm on a parceled copy read from the intent under "common_extra_key_alarm", the key
 * start() writes. initViews fills in the time, the switch, a seven-column grid of day toggles
 * backed by checkedDays, the snooze value and the ringtone name. Snooze picks arrive through
 * SnoozeSelectListener and ringtone picks through onActivityResult, and both are written straight
 * into alarm. Day toggles stay in checkedDays until saveAlarm. saveAlarm and clickDelete change
 * the store through AlarmScheduler and then post code 23, which makes AlarmClockActivity reload
 * its list.
 */
package com.ralnotro.pocket.drinkwater.ui.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.changtai.remind.drinkwater.R;
import com.ralnotro.pocket.drinkwater.adapter.RecurringDaysRvAdapter;
import com.ralnotro.pocket.drinkwater.adapter.SnoozeListRvAdapter;
import com.ralnotro.pocket.drinkwater.alarm.data.AlarmData;
import com.ralnotro.pocket.drinkwater.base.BaseActivity;
import com.ralnotro.pocket.drinkwater.base.helper.AlarmScheduler;
import com.ralnotro.pocket.drinkwater.dialog.CustomListDialog;
import com.ralnotro.pocket.drinkwater.event.EventPoster;
import com.ralnotro.pocket.drinkwater.model.NamedTag;
import com.ralnotro.pocket.drinkwater.mvp.view.SettingsView;
import com.ralnotro.pocket.drinkwater.presenter.SettingsPresenter;
import com.ralnotro.pocket.drinkwater.utils.RingtoneUtils;

import java.text.DecimalFormat;
import java.util.Arrays;

/**
 * Edits one alarm: its enabled switch, repeat days, snooze and ringtone. Changes stay on the copy
 * passed in the intent until saveAlarm stores them; cancelAlarm leaves the stored alarm unchanged.
 */
public class AlarmDetailActivity extends BaseActivity<SettingsPresenter> implements SettingsView {

    /**
     * Request code for RingtoneListActivity; must match the check in onActivityResult.
     */
    private static final int REQUEST_CODE_RINGTONE = 1;

    /**
     * Assigned by AlarmDetailActivity_ViewBinding, hence not private.
     */
    TextView mTvAlarmTime;
    SwitchCompat mSwitchAlarm;
    RecyclerView mRvRecurringDays;
    TextView mTvAlarmSnooze;
    TextView mTvRingtoneName;

    /**
     * Replaced by AlarmDetailSwitchListener; SnoozeSelectListener sets its snooze in place.
     */
    AlarmData alarm;

    /**
     * Shared with the days adapter, which writes each toggle into it; saveAlarm reads it back.
     */
    private boolean[] checkedDays;

    /**
     * Pads to two digits: 7 gives "07", 30 stays "30".
     */
    private DecimalFormat timeFormat = new DecimalFormat("00");

    /**
     * AlarmData travels as a Parcelable, so this screen gets its own unparceled copy and its edits
     * never touch the caller's object.
     */
    public static void start(Activity activity, AlarmData alarm) {
        Intent intent = new Intent(activity, AlarmDetailActivity.class);
        intent.putExtra("common_extra_key_alarm", alarm);
        activity.startActivity(intent);
    }

    @Override protected int getContentLayoutId() {
        return R.layout.activity_alarm_detail;
    }

    @Override protected int getTitleRes() {
        return R.string.alarm_detail_title;
    }

    @Override protected SettingsPresenter createPresenter() {
        return new SettingsPresenter();
    }

    @Override protected void initViews(Bundle savedInstanceState) {
        alarm = getIntent().getParcelableExtra("common_extra_key_alarm");

        // With hour 9 and minute 5, the format string receives "09" and "05".
        mTvAlarmTime.setText(getString(R.string.alarm_time,
                timeFormat.format(alarm.getHour()),
                timeFormat.format(alarm.getMinute())));

        // Set before the listener so the initial state is not taken as a change.
        mSwitchAlarm.setChecked(alarm.isEnabled());
        mSwitchAlarm.setOnCheckedChangeListener(new AlarmDetailSwitchListener(this));

        // A copy, so toggles reach the alarm only on save.
        checkedDays = alarm.getRepeatDays().clone();
        // The adapter gets checkedDays itself, so index i of the abbreviation array and index i of
        // checkedDays must mean the same day.
        RecurringDaysRvAdapter daysAdapter = new RecurringDaysRvAdapter(R.layout.item_rv_day_of_week,
                Arrays.asList(getResources().getStringArray(R.array.day_of_week_abbreviation_text_array)),
                checkedDays);
        // Seven columns put the whole week on one row.
        mRvRecurringDays.setLayoutManager(new GridLayoutManager(this, 7));
        mRvRecurringDays.setAdapter(daysAdapter);

        mTvAlarmSnooze.setText(getResources().getString(R.string.alarm_detail_snooze_value_text_abbr,
                String.valueOf(alarm.getSnooze())));
        // An empty ringtone string shows the silent text, matching what onActivityResult stores
        // for the silent choice.
        mTvRingtoneName.setText(RingtoneUtils.getRingtoneName(this, alarm.getRingtone()));
    }

    /**
     * Takes the checked days and stores the alarm, which schedules or cancels it by its enabled
     * flag.
     */
    public void saveAlarm(View view) {
        // checkedDays was cloned from getRepeatDays, so it has the same length and order; each
        // index is written back with setRecurring.
        for (int i = 0; i < checkedDays.length; i++) {
            alarm.setRecurring(i, checkedDays[i]);
        }
        // Stored before code 23 is posted, so the list that reloads on that event reads the saved
        // alarm.
        AlarmScheduler.getInstance().getAlarmStore().updateAlarm(alarm);
        EventPoster.postCode(23);
        finish();
    }

    /**
     * Only finishes: the switch, day, snooze and ringtone changes live on the copy and are dropped
     * with it.
     */
    public void cancelAlarm(View view) {
        finish();
    }

    public void clickDelete(View view) {
        AlarmScheduler.getInstance().getAlarmStore().removeAlarm(alarm);
        // Posts the same code 23 as a save, so AlarmClockActivity reloads without the removed
        // alarm.
        EventPoster.postCode(23);
        finish();
    }

    /**
     * Lists the snooze choices with the current one checked; SnoozeSelectListener takes the pick
     * and closes the dialog.
     */
    public void clickSnooze(View view) {
        SnoozeListRvAdapter snoozeAdapter = new SnoozeListRvAdapter(R.layout.item_rv_snooze_list,
                Arrays.asList(getResources().getStringArray(R.array.alarm_snooze_value_array)),
                alarm.getSnooze());
        CustomListDialog dialog = new CustomListDialog(this, getString(R.string.alarm_detail_snooze),
                snoozeAdapter);
        snoozeAdapter.setOnSnoozeSelectListener(new SnoozeSelectListener(this, dialog));
        dialog.show();
    }

    public void clickRingtone(View view) {
        // The current ringtone is passed along; the pick comes back in onActivityResult under
        // REQUEST_CODE_RINGTONE.
        RingtoneListActivity.startForResult(this, alarm.getRingtone(), REQUEST_CODE_RINGTONE);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Called first, so results for requests this method does not handle still reach the base
        // class.
        super.onActivityResult(requestCode, resultCode, data);
        // The silent entry carries an empty tag, stored as "" for no ringtone.
        if (requestCode == REQUEST_CODE_RINGTONE && resultCode == RESULT_OK && data != null) {
            NamedTag ringtone = data.getParcelableExtra("common_extra_key_ringtone_bean");
            // TextUtils.isEmpty is true for null as well as "", so a null tag is also stored as
            // "".
            alarm.setRingtone(TextUtils.isEmpty(ringtone.getTag()) ? "" : ringtone.getTag());
            // The label takes the returned name directly rather than doing a fresh RingtoneUtils
            // lookup.
            mTvRingtoneName.setText(ringtone.getName());
        }
    }
}
