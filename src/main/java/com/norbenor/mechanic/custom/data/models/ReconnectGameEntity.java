/*
 * Immutable reconnect request carrying a continue flag, a game id and an event id.
 */
package com.norbenor.mechanic.custom.data.models;

import com.google.gson.annotations.SerializedName;

public class ReconnectGameEntity {
    /**
     * The JSON key is "continue", a Java keyword, so the field is named play instead.
     */
    @SerializedName("continue")
    public final boolean play;
    @SerializedName("gameId")
    public final String gameId;

    @SerializedName("eventId")
    public final String eventId;

    public ReconnectGameEntity(boolean play, String gameId, String eventId) {
        this.play = play;
        this.gameId = gameId;
        this.eventId = eventId;
    }
}
