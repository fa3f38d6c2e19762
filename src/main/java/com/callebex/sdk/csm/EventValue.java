package com.callebex.sdk.csm;

/** A vehicle event as notified: the EventByte, then the vehicle's action id (16 bits, big-endian). */
public class EventValue {

    private final EventByte eventByte;
    private final int actionId;

    public EventValue(byte[] value) {
        eventByte = new EventByte(value.length > 0 ? value[0] : (byte) 0xFF);
        actionId = value.length > 2 ? ((value[1] & 0xFF) << 8) | (value[2] & 0xFF) : 0;
    }

    public EventValue(EventByte eventByte, int actionId) {
        this.eventByte = eventByte;
        this.actionId = actionId;
    }

    public EventByte getEventByte() {
        return eventByte;
    }

    public int getActionId() {
        return actionId;
    }

    @Override
    public String toString() {
        return eventByte + " #" + actionId;
    }
}
