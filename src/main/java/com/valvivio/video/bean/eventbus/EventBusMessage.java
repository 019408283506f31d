package com.valvivio.video.bean.eventbus;

/** A message on the EventBus; its code tells what happened. */
public class EventBusMessage {
    public final int code;

    public EventBusMessage(int code) {
        this.code = code;
    }
}
