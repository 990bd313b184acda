/*
 * Wraps a Throwable as an event model. Every instance reports the same KEY, so listeners matching
 * on that key receive all error events, whatever the wrapped throwable is.
 */
package com.norbenor.mechanic.core.data.models.events;

public class ErrorEvent implements EventModel {

    public final static String KEY = "ErrorEvent";

    public final Throwable throwable;

    public ErrorEvent(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public String getKey() {
        return KEY;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    @Override
    public String toString() {
        return "ErrorEvent{" +
                "throwable=" + throwable +
                '}';
    }
}
