package com.ralnotro.pocket.drinkwater.event;

import org.greenrobot.eventbus.EventBus;

public class EventPoster {
    public static void postMessage(EventMessage message) {
        EventBus.getDefault().post(message);
    }

    /**
     * Data stays null, so subscribers handling this code get no payload.
     */
    public static void postCode(int code) {
        EventMessage message = new EventMessage();
        message.setCode(code);
        postMessage(message);
    }

    public static void postCodeWithData(int code, Object data) {
        EventMessage message = new EventMessage();
        message.setCode(code);
        message.setData(data);
        postMessage(message);
    }

    // Registers the subscriber only if it is not registered yet
    public static void register(Object subscribed) {
        if (!EventBus.getDefault().isRegistered(subscribed)) {
            EventBus.getDefault().register(subscribed);
        }
    }

    /**
     * Calls unregister only when isRegistered(subscribed) holds, the same check register negates,
     * so unregistering twice makes one unregister call.
     */
    public static void unregister(Object subscribed) {
        if (EventBus.getDefault().isRegistered(subscribed)) {
            EventBus.getDefault().unregister(subscribed);
        }
    }
}
