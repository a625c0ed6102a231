/*
 * Pairs an untyped payload with a control string; both fields are public and non-final, so any
 * holder can change them after construction.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.entity;

/**
 * EventBus event: ctrl names what happened, message carries its payload.
 */
public class MessageEvent {

    public Object message;
    public String ctrl;

    public MessageEvent(Object message, String ctrl) {
        this.message = message;
        this.ctrl = ctrl;
    }

    public Object getMessage() {
        return message;
    }

    public String getCtrl() {
        return ctrl;
    }
}
