/*
 * Alarm-specific ringtone service built on RingtoneServiceBase for AlarmData. It supplies the
 * parcel creator, the ringtone uri, the enabled check, the silencing action and the ongoing
 * notification shown while ringing. The notification's snooze and dismiss actions send intents
 * back to onStartCommand, which snoozes or cancels through AlarmController, then stops the service
 * and finishes ringing before passing the intent to the base class. alarmController is created in
 * onCreate, so every handler that uses it assumes onCreate has already run.
 */
package com.ralnotro.pocket.drinkwater.alarm.ringtone.playback;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;

import androidx.core.app.NotificationCompat;

import com.ralnotro.pocket.drinkwater.DrinkWaterApplication;
import com.ralnotro.pocket.drinkwater.alarm.data.AlarmData;
import com.ralnotro.pocket.drinkwater.alarm.misc.AlarmController;
import com.ralnotro.pocket.drinkwater.event.EventPoster;
import com.ralnotro.pocket.drinkwater.keeplive.KeepLiveManager;
import com.ralnotro.pocket.drinkwater.ui.Activity.MainActivity;
import com.ralnotro.pocket.drinkwater.utils.ImageUtils;

import com.changtai.remind.drinkwater.R;

public class AlarmRingtoneService extends RingtoneServiceBase<AlarmData>
{
    /**
     * Set in onCreate and used for silencing, snoozing and dismissing.
     */
    private AlarmController alarmController;

    @Override
    protected boolean isAlarmActive()
    {
        return getAlarm().isEnabled();
    }

    /**
     * 创建响铃时显示的通知
     */
    @Override
    protected Notification createNotification()
    {
        String label;
        // An alarm with an empty label shows the app name as its title.
        if (getAlarm().getLabel().isEmpty())
        {
            label = getString(R.string.app_name);
        } else
        {
            label = getAlarm().getLabel();
        }
        String CHANNEL_ONE_ID = "Drink_Water_Alarm";
        String CHANNEL_ONE_NAME = "Drink_Water";
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O. The same channel id is created on every
        // call, so repeated calls reuse one channel.
        if ((android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O))
        {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        Notification notification = new NotificationCompat.Builder(DrinkWaterApplication.getInstance(), CHANNEL_ONE_ID)
                .setSmallIcon(com.changtai.remind.drinkwater.R.drawable.icon_notification)
                .setColor(getResources().getColor(com.changtai.remind.drinkwater.R.color.purple))
                .setAutoCancel(true)
                .setLargeIcon(ImageUtils.getBitmap(com.changtai.remind.drinkwater.R.mipmap.ic_launcher_round))
                .setContentTitle(label)
                .setContentText(getResources().getString(com.changtai.remind.drinkwater.R.string.drink_water_remind_notification_tip))
                .setOngoing(true)
                .addAction(com.changtai.remind.drinkwater.R.drawable.ic_notification_snooze,
                        getString(com.changtai.remind.drinkwater.R.string.common_later),// 稍后提醒
                        getActionIntent("com.litre.clock.ringtone.action.SNOOZE", getAlarm().getId()))
                .addAction(com.changtai.remind.drinkwater.R.drawable.ic_notification_drink,
                        getString(com.changtai.remind.drinkwater.R.string.common_sure),// 确定
                        getActionIntent("com.litre.clock.ringtone.action.DISMISS", getAlarm().getId()))
                .build();
        return notification;
    }

    @Override
    protected Parcelable.Creator<AlarmData> getAlarmCreator()
    {
        return AlarmData.CREATOR;
    }

    @Override
    protected Uri getRingtoneUri()
    {
        // A null or empty ringtone gives a null uri, meaning no ringtone is chosen.
        String ringtone = getAlarm().getRingtone();
        if (ringtone != null && !ringtone.isEmpty())
            return Uri.parse(ringtone);
        return null;
    }

    @Override
    protected void silenceAlarm()
    {
        alarmController.cancelAlarm(getAlarm(), true);
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        alarmController = new AlarmController(this);
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId)
    {
        // Intents with no action skip this handling and go straight to the base class.
        if (intent != null && intent.getAction() != null)
        {
            boolean fromNotification = false;
            if ("com.litre.clock.ringtone.action.SNOOZE".equals(intent.getAction()))
            {
                alarmController.snoozeAlarm(getAlarm());
                fromNotification = true;
            } else if ("com.litre.clock.ringtone.action.DISMISS".equals(intent.getAction()))
            {
                alarmController.cancelAlarm(getAlarm(), true);
                // determine whether to launch the main activity with this dismiss.
                if (KeepLiveManager.getInstance().isMainActivityRunning(this))
                    EventPoster.postCode(19);
                else
                    launchMainActivity();
                fromNotification = true;
            } else throw new UnsupportedOperationException();

            // fromNotification == true 如果不是从闹钟界面的按钮点击关闭的，则走这里
            if (fromNotification)
            {
                // stopSelf(startId) stops the service only if no newer start request has arrived
                // since.
                stopSelf(startId);
                finishRinging();
            }
        }
        // The base class still sees every intent, including snooze and dismiss ones.
        return super.onStartCommand(intent, flags, startId);
    }

    // 跳回到应用的主界面
    private void launchMainActivity()
    {
        Intent mainIntent = new Intent(this, MainActivity.class);
        // NEW_TASK is required to start an activity from a service context; CLEAR_TOP brings an
        // existing MainActivity to the front.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        mainIntent.putExtra("common_extra_key_drink_water", true);
        startActivity(mainIntent);
    }
}
