/*
 * Event that marks a player as ready. It adds no fields to PlayerIdEventModel, so equality and
 * hashing come only from the inherited playerId.
 */
package com.norbenor.mechanic.fennelio.data.models.events;

import com.norbenor.mechanic.core.data.models.events.EventModel;

public class PlayerReadyEventModel extends PlayerIdEventModel implements EventModel {

    public static final String KEY = "PlayerReadyEventModel";

    /**
     * Only the player id is stored; the event's type is carried by the fixed KEY returned from
     * getKey.
     */
    public PlayerReadyEventModel(String playerId) {
        super(playerId);
    }

    @Override
    public String toString() {
        return "PlayerReadyEventModel{" +
                "playerId='" + playerId + '\'' +
                '}';
    }

    @Override
    public String getKey() {
        return KEY;
    }
}
