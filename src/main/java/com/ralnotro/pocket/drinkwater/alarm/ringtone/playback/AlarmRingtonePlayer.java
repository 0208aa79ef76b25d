/*
 * Plays an alarm ringtone on the alarm audio stream, looping until stopped. The uri may be the
 * text of a raw resource id or an ordinary uri. play builds a fresh MediaPlayer, picks the data
 * source, raises a muted alarm volume by one step, then prepares synchronously and starts. stop
 * and most failure paths go through releasePlayer, which leaves the player field null again.
 */
package com.ralnotro.pocket.drinkwater.alarm.ringtone.playback;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

/**
 * 闹钟响铃播放器
 */

public final class AlarmRingtonePlayer {
    private final Context context;
    private final AudioManager audioManager;
    /**
     * Null whenever no playback is held; releasePlayer restores this state, and stop relies on it.
     */
    private MediaPlayer player;
    private Uri uri;

    public AlarmRingtonePlayer(Context context, Uri uri) {
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.uri = uri;
    }

    /**
     * Resets and then releases, and clears the field so a second stop or release does nothing.
     */
    private void releasePlayer() {
        if (player != null) {
            player.reset();
            player.release();
            player = null;
        }
    }

    public void play() {
        try {
            player = new MediaPlayer();
            if (uri != null) {
                // uri may hold a raw resource id or a real uri
                int musicResId = -1;
                try {
                    // Text made only of digits, such as "12345", becomes a raw resource id; any
                    // other text, like a content uri, throws and leaves -1, which selects the
                    // setDataSource(context, uri) branch.
                    musicResId = Integer.parseInt(uri.toString());
                } catch (Exception e) {
                    e.printStackTrace();

                }
                try {
                    if (musicResId != -1) {
                        AssetFileDescriptor assetFile = context.getResources().openRawResourceFd(musicResId);
                        if (assetFile != null) {
                            try {
                                // A raw resource descriptor points into the packaged file, so the
                                // start offset and length are needed to read only this resource.
                                player.setDataSource(assetFile.getFileDescriptor(), assetFile.getStartOffset(), assetFile.getLength());
                                assetFile.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                                assetFile.close();
                                releasePlayer();
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        player.setDataSource(context, uri);
                    }
                } catch (SecurityException | IOException e) {
                    releasePlayer();
                    return;
                }
            }
            // 音量要是0，得稍微调高一点，不然听不到
            int alarmVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
            if (alarmVolume == 0) {
                // Raises the alarm stream by one step and shows the system volume panel.
                audioManager.adjustStreamVolume(AudioManager.STREAM_ALARM, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
            }
            player.setAudioStreamType(AudioManager.STREAM_ALARM);
            player.setLooping(true);
            // Prepares synchronously; an IOException here is caught below and releases the player.
            player.prepare();
            player.start();
        } catch (SecurityException | IOException e) {
            releasePlayer();
        }
    }

    /**
     * Stops the player.
     */
    public void stop() {
        if (player != null) {
            releasePlayer();
        }
    }
}
