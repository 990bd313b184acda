/*
 * Holds one chat message in final fields set by the constructor, readable directly or through
 * getters.
 */
package com.norbenor.app.menu.rooms.data.models.data;

import java.util.Date;

/**
 * A chat message of a room as the socket sends it.
 */
public class RoomMessageEntity {

    public final String id;
    /**
     * The sender is given only by this player id, with no name or avatar.
     */
    public final String playerId;
    public final String message;
    public final Date creationDate;

    public RoomMessageEntity(String id, String playerId, String message, Date creationDate) {
        this.id = id;
        this.playerId = playerId;
        this.message = message;
        // The date object is kept as passed, not copied.
        this.creationDate = creationDate;
    }

    public String getId() {
        return id;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getMessage() {
        return message;
    }

    public Date getCreationDate() {
        return creationDate;
    }
}
