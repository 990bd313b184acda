/*
 * Event model marking a time-out for one player. Every instance reports the key "TimeOut", and
 * because the constructor is private, instances are built only through Factory.wait.
 */
package com.norbenor.mechanic.fennelio.data.models.core;

import com.norbenor.mechanic.core.data.models.events.EventModel;

public class TimeOut implements EventModel {
    public static final String KEY = "TimeOut";

    public final String playerId;

    private TimeOut(String playerId) {
        this.playerId = playerId;
    }

    @Override
    public String getKey() {
        return KEY;
    }

    public static class Factory {
        public static TimeOut wait(String playerId) {
            return new TimeOut(playerId);
        }
    }
}
