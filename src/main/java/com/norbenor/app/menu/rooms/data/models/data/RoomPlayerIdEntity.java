package com.norbenor.app.menu.rooms.data.models.data;

/**
 * The player of a room status (USER_DISCONNECTED, USER_NEW_HOST_ID).
 */
public class RoomPlayerIdEntity {

    public final String playerId;

    public RoomPlayerIdEntity(String playerId) {
        this.playerId = playerId;
    }

    public String getPlayerId() {
        return playerId;
    }
}
