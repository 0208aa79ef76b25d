/*
 * Carries an int code and an optional payload of any type. EventPoster fills both and posts the
 * message, and receivers read the payload with getData or getDataAs.
 */
package com.ralnotro.pocket.drinkwater.event;

public class EventMessage {
    public Object getData() {
        return data;
    }

    public <T> T getDataAs(final Class<T> type) {
        return (T) data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    private int code;
    private Object data;
}
