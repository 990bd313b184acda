/*
 * Immutable pair of a game id and a reconnect status, mapped to the JSON keys "gameId" and
 * "status".
 */
package com.norbenor.mechanic.custom.data.models;

import com.google.gson.annotations.SerializedName;

public class GameReconnectEntity {

    /**
     * Gson writes and reads these enum values by their constant names by default, so renaming a
     * constant changes the wire value.
     */
    public enum ReconnectStatus {
        RECONNECT_IN_PROGRESS,
        RECONNECT_SUCCESS
    }

    @SerializedName("gameId")
    public final String gameId;
    @SerializedName("status")
    public final ReconnectStatus status;

    public GameReconnectEntity(String gameId, ReconnectStatus status) {
        this.gameId = gameId;
        this.status = status;
    }

    public String getGameId() {
        return gameId;
    }

    public ReconnectStatus getStatus() {
        return status;
    }
}
