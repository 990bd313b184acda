/*
 * Holds one room's data in final fields set once by the constructor: its id, creation date, host
 * player id, configuration and users, each also readable through a getter.
 */
package com.norbenor.app.menu.rooms.data.models.data;

import com.norbenor.app.common.data.models.data.sockets.UserEntity;

import java.util.Date;
import java.util.List;

/**
 * A whole room as the socket sends it (ROOM_CONNECTED, error 534).
 */
public class RoomEntity {

    public final String roomId;
    public final Date creationDate;
    public final String playerHostId;
    public final RoomConfigEntity config;
    public final List<UserEntity> users;

    public RoomEntity(String roomId, Date creationDate, String playerHostId, RoomConfigEntity config, List<UserEntity> users) {
        this.roomId = roomId;
        this.creationDate = creationDate;
        this.playerHostId = playerHostId;
        this.config = config;
        // The list is stored by reference, not copied, so getUsers and the public field hand out
        // the very list the caller passed in.
        this.users = users;
    }

    public String getRoomId() {
        return roomId;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public String getPlayerHostId() {
        return playerHostId;
    }

    public RoomConfigEntity getConfig() {
        return config;
    }

    public List<UserEntity> getUsers() {
        return users;
    }
}
