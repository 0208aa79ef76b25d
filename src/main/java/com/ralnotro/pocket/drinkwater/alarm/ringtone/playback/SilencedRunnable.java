/*
 * Silences the service's alarm, broadcasts a local SHOW_SILENCED action, then stops the service,
 * in that order.
 */
package com.ralnotro.pocket.drinkwater.alarm.ringtone.playback;

import com.ralnotro.pocket.drinkwater.base.helper.LocalBroadcasts;

class SilencedRunnable implements Runnable {
    final RingtoneServiceBase service;
    SilencedRunnable(RingtoneServiceBase service) {
        this.service = service;
    }

     @Override
    public void run() {
        service.silenceAlarm();
        // Notifies that the alarm was silenced.
        LocalBroadcasts.send(service, "com.litre.clock.ringtone.action.SHOW_SILENCED");
        service.stopSelf();
     }
}
