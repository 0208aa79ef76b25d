/*
 * Confirms the add-alarm dialog by reading the hour and minute fields and rejecting empty or
 * out-of-range values with a toast, which keeps the dialog open. Valid input becomes an enabled,
 * vibrating alarm with the device's default alarm ringtone, saved through AlarmScheduler, after
 * which event code 7 is posted and the dialog closes.
 */
package com.ralnotro.pocket.drinkwater.dialog;

import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.changtai.remind.drinkwater.R;
import com.ralnotro.pocket.drinkwater.alarm.data.AlarmData;
import com.ralnotro.pocket.drinkwater.alarm.misc.AlarmTimeCalculator;
import com.ralnotro.pocket.drinkwater.event.EventPoster;
import com.ralnotro.pocket.drinkwater.base.helper.AlarmScheduler;

class AddNewAlarmConfirmListener implements View.OnClickListener {
    final AddNewAlarmDialog dialog;

    AddNewAlarmConfirmListener(AddNewAlarmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Either field being empty stops here, so parseInt below never receives empty text.
        if(TextUtils.isEmpty(dialog.hourEdit.getText())
                ||TextUtils.isEmpty(dialog.minEdit.getText())){
            Toast.makeText(dialog.context,dialog.context.getString(R.string.time_empty_err),Toast.LENGTH_SHORT).show();
            return ;
        }

        int hour = Integer.parseInt(dialog.hourEdit.getText().toString());
        int min = Integer.parseInt(dialog.minEdit.getText().toString());
        // An hour of 24 or a minute of 60 shows the time error and leaves the dialog open.
        if(hour>23||min>59){
            Toast.makeText(dialog.context,dialog.context.getString(R.string.time_set_err),Toast.LENGTH_SHORT).show();
            return ;
        }
        Uri ringUri = RingtoneManager.getActualDefaultRingtoneUri(dialog.getContext(), RingtoneManager.TYPE_ALARM);
        final AlarmData.AlarmRecordBuilder builder = AlarmData.builder();
        builder.setHour(hour);
        builder.setMinute(min);
        builder.setEnabled(true);
        // A missing default alarm tone is stored as an empty string rather than null.
        builder.setRingtone(ringUri == null ? "" : ringUri.toString());
        AlarmData alarm = builder.build();
        alarm.setNextTriggerTime(AlarmTimeCalculator.calculate(dialog.getContext()));
        alarm.setVibrate(true);
        AlarmScheduler.getInstance().saveAlarm(alarm);

        EventPoster.postCode(7);
        dialog.dismiss();
    }
}
