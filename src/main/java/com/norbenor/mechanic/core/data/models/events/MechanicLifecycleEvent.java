/*
 * Carries an int event code and an optional int mode as a keyed event model. Every instance shares
 * one KEY, so consumers tell lifecycle events apart by reading getEvent and getMode, not by the
 * key.
 */
package com.norbenor.mechanic.core.data.models.events;

public class MechanicLifecycleEvent implements EventModel {

    public final static String KEY = "MechanicLifecycleEvent";
    public final int event;
    public final int mode;

    /**
     * With no mode given, mode is -1, a value that none of the MechanicLifecycleMode constants (1,
     * 2 and 3) uses.
     */
    public MechanicLifecycleEvent(int event) {
        this(event, -1);
    }

    public MechanicLifecycleEvent(int event, int mode) {
        this.event = event;
        this.mode = mode;
    }

    @Override
    public String getKey() {
        return KEY;
    }

    public int getEvent() {
        return event;
    }

    public int getMode() {
        return mode;
    }

    @Override
    public String toString() {
        return "MechanicLifecycleEvent{" +
                "event=" + event +
                ", mode=" + mode +
                '}';
    }
}
