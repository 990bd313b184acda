/*
 * Event holding a single flag for a game restart. equals compares only the flag, so every event
 * with the same flag value is equal to every other.
 */
package com.norbenor.mechanic.fennelio.data.models.events;

import com.norbenor.mechanic.core.data.models.events.EventModel;

public class GameWasRestartedEventModel implements EventModel {

    public static final String KEY = "GameWasRestartedEventModel";

    public final boolean restarted;

    public GameWasRestartedEventModel(boolean restarted) {
        this.restarted = restarted;
    }

    @Override
    public String getKey() {
        return KEY;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GameWasRestartedEventModel)) return false;

        GameWasRestartedEventModel that = (GameWasRestartedEventModel) o;

        return restarted == that.restarted;

    }

    @Override
    public int hashCode() {
        // Yields 1 for true and 0 for false, which agrees with equals because the flag is the only
        // compared field.
        return (restarted ? 1 : 0);
    }

    @Override
    public String toString() {
        return "GameWasRestartedEventModel{" +
                "restarted=" + restarted +
                '}';
    }
}
