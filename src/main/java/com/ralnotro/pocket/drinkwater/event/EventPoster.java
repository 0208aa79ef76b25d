package com.ralnotro.pocket.drinkwater.event;

import org.greenrobot.eventbus.e_2;

public class EventPoster {
    public static void postMessage(EventMessage message) {
        e_2.a().b(message);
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
        if (!e_2.a().a(subscribed)) {
            e_2.a().c(subscribed);
        }
    }

    /**
     * Calls d only when a(subscribed) holds, the same check register negates, so unregistering
     * twice makes one d call.
     */
    public static void unregister(Object subscribed) {
        if (e_2.a().a(subscribed)) {
            e_2.a().d(subscribed);
        }
    }
}
