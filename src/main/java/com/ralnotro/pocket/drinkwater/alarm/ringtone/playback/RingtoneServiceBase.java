/*
 * Base service that rings for an alarm object delivered as parcel bytes. onStartCommand decodes
 * the bytes through the subclass's Creator and checks the subclass and the water preferences. It
 * then goes to the foreground, starts AlarmRingtonePlayer and arms a main-thread timer.
 * finishRinging undoes all three and runs when a new alarm replaces the old one, on destroy, and
 * from subclasses. Subclasses supply the notification, the sound, the active check and
 * silenceAlarm, and build notification actions with getActionIntent.
 */
package com.ralnotro.pocket.drinkwater.alarm.ringtone.playback;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateUtils;

import com.ralnotro.pocket.drinkwater.utils.WaterPrefs;

/**
 * 响铃服务基类
 * Rings for the object of type T that its start intent carries as the bytes of a Parcel: goes to
 * the foreground with the subclass's notification, plays its sound and, when nobody answers,
 * silences it after a set time. Intents with an action are the subclass's notification commands and
 * start nothing here.
 */
public abstract class RingtoneServiceBase<T extends Parcelable> extends Service {

    /**
     * Extra of the start intent: the ringing object written to a Parcel, as marshall() bytes.
     */
    public static final String EXTRA_RINGING_OBJECT = "com.ralnotro.pocket.drinkwater.extra.RINGING_OBJECT";

    /**
     * Every alarm uses this id, so a new alarm's notification takes the place of the previous one.
     */
    private static final int NOTIFICATION_ID = 1;
    // 无人响应时十分钟后自动静音
    private static final long SILENCE_AFTER_MILLIS = 10 * DateUtils.MINUTE_IN_MILLIS;

    /**
     * Bound to the main looper, so the silence timer runs on the main thread like onStartCommand
     * and finishRinging.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable silencedRunnable = new SilencedRunnable(this);
    private AlarmRingtonePlayer ringtonePlayer;
    private T alarm;
    /**
     * True from a successful start until finishRinging, so a second start can tell that the first
     * is still sounding.
     */
    private boolean ringing;

    protected abstract boolean isAlarmActive();

    protected abstract Notification createNotification();

    protected abstract Parcelable.Creator<T> getAlarmCreator();

    protected abstract Uri getRingtoneUri();

    /**
     * Runs when the alarm has rung for the set time without an answer.
     */
    protected abstract void silenceAlarm();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Notification commands (intents with an action) are handled by the subclass.
        if (intent == null || intent.getAction() != null)
            return START_NOT_STICKY;

        byte[] bytes = intent.getByteArrayExtra(EXTRA_RINGING_OBJECT);
        if (bytes == null) {
            // stopSelf(startId) stops the service only if no later start has arrived, so a newer
            // ringing start is not cut off.
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // A new alarm while one still rings: the old one is silenced, so it is set for its next
        // time, and its sound and timer stop.
        if (ringing) {
            silenceAlarm();
            finishRinging();
        }
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        // unmarshall leaves the position at the end, so it must be rewound before the Creator
        // reads.
        parcel.setDataPosition(0);
        // The alarm is replaced before the checks below, which the subclass answers through
        // getAlarm.
        alarm = getAlarmCreator().createFromParcel(parcel);
        parcel.recycle();

        if (!isAlarmActive()) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // Notifications off, or today's goal reached and no reminders wanted after it: handled as
        // an alarm nobody answered, with no notification and no sound.
        if (!WaterPrefs.isNotifyEnabled()
                || (WaterPrefs.isTargetCompleted() && !WaterPrefs.isRemindAfterCompleted())) {
            // silenceAlarm runs as if the ring had timed out, so the subclass still carries out
            // its handling after a ring.
            silenceAlarm();
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // A service started through getForegroundService on 8.0 and later must call
        // startForeground soon after starting, so this comes before any slow work.
        startForeground(NOTIFICATION_ID, createNotification());
        Uri uri = getRingtoneUri();
        // No sound ("" ringtone) plays nothing; the player cannot prepare without a source.
        if (uri != null) {
            ringtonePlayer = new AlarmRingtonePlayer(this, uri);
            ringtonePlayer.play();
        }
        // Example: started at 09:00, the runnable fires at 09:10 unless finishRinging removes it
        // first.
        handler.postDelayed(silencedRunnable, SILENCE_AFTER_MILLIS);
        ringing = true;
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Releases the player and the pending timer, so the runnable cannot fire on a destroyed
        // service.
        finishRinging();
        super.onDestroy();
    }

    /**
     * The object the last start intent carried; null before the first one.
     */
    protected final T getAlarm() {
        return alarm;
    }

    /**
     * A PendingIntent that sends action back to this service; id keeps the intents of different
     * alarms apart.
     */
    protected final PendingIntent getActionIntent(String action, long id) {
        Intent intent = new Intent(this, getClass()).setAction(action);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            flags |= PendingIntent.FLAG_IMMUTABLE;
        // Actions are told apart by the intent action and alarms by the request code;
        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent.
        return PendingIntent.getService(this, (int) id, intent, flags);
    }

    /**
     * Stops the sound and the silence timer and leaves the foreground, removing the notification.
     */
    protected final void finishRinging() {
        // Removed first, so the timer cannot fire after ringing has ended.
        handler.removeCallbacks(silencedRunnable);
        if (ringtonePlayer != null) {
            ringtonePlayer.stop();
            ringtonePlayer = null;
        }
        // true removes the notification as the service leaves the foreground.
        stopForeground(true);
        ringing = false;
    }
}
