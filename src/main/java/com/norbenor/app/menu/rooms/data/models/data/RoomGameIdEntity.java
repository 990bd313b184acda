package com.norbenor.app.menu.rooms.data.models.data;

/**
 * The game a prepared room starts (ROOM_PREPARED).
 */
public class RoomGameIdEntity {

    public final String gameId;

    public RoomGameIdEntity(String gameId) {
        this.gameId = gameId;
    }

    public String getGameId() {
        return gameId;
    }
}
