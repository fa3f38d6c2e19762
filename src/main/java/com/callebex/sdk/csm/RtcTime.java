package com.callebex.sdk.csm;

/** The vehicle clock's notification: [action][1 if its time is set]. */
public class RtcTime {

    /** NEW_CHALLENGE asks for a signed time, TIME_SET accepts one, TIME_REFUSED refuses one. */
    public enum Action {
        NEW_CHALLENGE,
        TIME_SET,
        TIME_REFUSED
    }

    private final Action action;
    private final boolean timeSet;

    public RtcTime(byte[] value) {
        Action[] actions = Action.values();
        action = value.length > 0 && (value[0] & 0xFF) < actions.length ? actions[value[0]] : Action.TIME_REFUSED;
        timeSet = value.length > 1 && value[1] != 0;
    }

    public Action getAction() {
        return action;
    }

    public boolean isTimeSet() {
        return timeSet;
    }
}
