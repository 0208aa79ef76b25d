/*
 * Keeps a list of the stored alarms and the reminders-on flag in WaterPrefs in step with each
 * other. initViews fills the adapter from AlarmScheduler, and refreshAlarms refills it after each
 * event code this screen handles (7, 22, 23) and after the switch row turns everything off. Codes
 * 7 and 22 set the flag before that refresh, so the switch is redrawn checked. Code 22 first has
 * AlarmScheduler create the hourly reminders. No listener is set on the switch here; the row's
 * click reaches clickAllControl through AlarmClockActivity_ViewBinding.
 */
package com.ralnotro.pocket.drinkwater.ui.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.changtai.remind.drinkwater.R;
import com.ralnotro.pocket.drinkwater.adapter.AlarmAdapter;
import com.ralnotro.pocket.drinkwater.base.BaseActivity;
import com.ralnotro.pocket.drinkwater.base.helper.AlarmScheduler;
import com.ralnotro.pocket.drinkwater.dialog.UseRecommendAlarmDialog;
import com.ralnotro.pocket.drinkwater.event.EventMessage;
import com.ralnotro.pocket.drinkwater.event.EventPoster;
import com.ralnotro.pocket.drinkwater.mvp.view.SettingsView;
import com.ralnotro.pocket.drinkwater.presenter.SettingsPresenter;
import com.ralnotro.pocket.drinkwater.utils.WaterPrefs;

/**
 * Lists every alarm. The left icon closes the screen, the right icon adds an alarm, and the "all
 * reminders" row turns the alarms off or offers the recommended ones. After each change event 0
 * is posted so the main screen's next-alarm card follows.
 */
public class AlarmClockActivity extends BaseActivity<SettingsPresenter> implements SettingsView {

    /**
     * Assigned by AlarmClockActivity_ViewBinding, hence not private; initViews uses both fields,
     * so binding must have run before it.
     */
    RecyclerView mRvAlarmList;
    SwitchCompat mSwitchAllControl;

    /**
     * Created in initViews; refreshAlarms dereferences it, so the event handlers and
     * clickAllControl must not run before initViews.
     */
    private AlarmAdapter alarmAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, AlarmClockActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opts this screen into event delivery, which handleMessage depends on.
     */
    @Override protected boolean usesEventBus() {
        return true;
    }

    @Override protected int getContentLayoutId() {
        return R.layout.activity_alarm_clock;
    }

    @Override protected int getTitleRes() {
        return R.string.alarm_clock_title;
    }

    @Override protected int getRightIconRes() {
        return android.R.drawable.ic_menu_add;
    }

    @Override protected View.OnClickListener getLeftClickListener() {
        return new AlarmClockFinishListener(this);
    }

    @Override protected View.OnClickListener getRightClickListener() {
        return new AlarmClockAddListener(this);
    }

    @Override protected SettingsPresenter createPresenter() {
        return new SettingsPresenter();
    }

    @Override protected void initViews(Bundle savedInstanceState) {
        // The adapter's context is this activity, which AlarmEditClickListener casts to Activity.
        alarmAdapter = new AlarmAdapter(R.layout.item_rv_alarm_list,
                AlarmScheduler.getInstance().getAllAlarms(),
                AlarmScheduler.getInstance().getAlarmController());
        mRvAlarmList.setLayoutManager(new LinearLayoutManager(this));
        mRvAlarmList.setAdapter(alarmAdapter);
        mSwitchAllControl.setChecked(WaterPrefs.isAlarmEnabled());
    }

    /**
     * Reloads the list from the store, shows the "alarms on" flag and tells the main screen.
     */
    private void refreshAlarms() {
        // Re-reads the whole list from AlarmScheduler instead of patching rows, so adds, edits and
        // deletions made on other screens all appear.
        alarmAdapter.setNewData(AlarmScheduler.getInstance().getAllAlarms());
        mSwitchAllControl.setChecked(WaterPrefs.isAlarmEnabled());
        EventPoster.postCode(0);
    }

    @Override protected void handleMessage(EventMessage message) {
        // Codes not listed match no case and are ignored.
        switch (message.getCode()) {
            // alarm added; an added alarm turns the alarms on, or the next start clears it
            case 7: {
                WaterPrefs.setAlarmFlag(true);
                refreshAlarms();
                break;
            }

            // alarm switched, saved or deleted
            case 23: {
                refreshAlarms();
                break;
            }

            // the recommended alarms were accepted
            case 22: {
                WaterPrefs.setAlarmFlag(true);
                // The flag is set and the reminders are created before refreshAlarms, so the
                // refreshed list already holds them and the switch shows checked.
                AlarmScheduler.getInstance().scheduleHourlyReminders();
                refreshAlarms();
                break;
            }
        }
    }

    /**
     * With the alarms on, clears the flag and every alarm; with them off, offers the recommended
     * alarms, which arrive as event 22.
     */
    public void clickAllControl(View view) {
        // Decides by the stored flag, not by the switch's drawn state; refreshAlarms keeps the two
        // equal.
        if (WaterPrefs.isAlarmEnabled()) {
            WaterPrefs.clearAlarmFlag();
            AlarmScheduler.getInstance().clearAll();
            // After clearAll the refresh shows an empty list and an unchecked switch.
            refreshAlarms();
        } else {
            // Nothing changes here until event 22 arrives; the switch stays unchecked meanwhile.
            new UseRecommendAlarmDialog(this).show();
        }
    }
}
