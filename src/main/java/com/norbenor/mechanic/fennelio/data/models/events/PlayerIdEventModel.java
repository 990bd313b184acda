/*
 * Abstract base for events tied to one player: it stores the player id and defines equals and
 * hashCode on it alone. Subclasses supply getKey and usually extend equals and hashCode by calling
 * these first, so playerId must be non-null.
 */
package com.norbenor.mechanic.fennelio.data.models.events;

import com.norbenor.mechanic.core.data.models.events.EventModel;

public abstract class PlayerIdEventModel implements EventModel {

    /**
     * Public and not final, so it can be reassigned; hashCode reads it directly and assumes a
     * non-null value.
     */
    public String playerId;

    public PlayerIdEventModel(String playerId) {
        this.playerId = playerId;
    }

    public String getPlayerId() {
        return playerId;
    }

    @Override
    public abstract String getKey();

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The check accepts any subclass, so an instance of a subclass that does not override
        // equals, such as PlayerReadyEventModel, matches any other subclass instance with the same
        // playerId.
        if (!(o instanceof PlayerIdEventModel)) return false;

        PlayerIdEventModel that = (PlayerIdEventModel) o;

        return playerId.equals(that.playerId);

    }

    @Override
    public int hashCode() {
        return playerId.hashCode();
    }

    @Override
    public String toString() {
        return "PlayerIdEventModel{" +
                "playerId='" + playerId + '\'' +
                '}';
    }
}
