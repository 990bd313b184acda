/*
 * Holds either the full lobby list or the changes to it; created and updated rooms come as
 * LobbyRoomEntity objects, deleted ones only as plain strings.
 */
package com.norbenor.app.menu.rooms.data.models.data;

import java.util.List;

/**
 * The lobby's rooms: the whole list, or the rooms created, updated and deleted since.
 */
public class RoomsListEntity {

    /**
     * All four fields are set once in the constructor.
     */
    public final List<LobbyRoomEntity> list;
    public final List<LobbyRoomEntity> createdRooms;
    public final List<LobbyRoomEntity> updatedRooms;
    /**
     * getDeletedRooms returns this same array, so a caller that changes its elements changes what
     * every other reader sees.
     */
    public final String[] deletedRooms;

    public RoomsListEntity(List<LobbyRoomEntity> list, List<LobbyRoomEntity> createdRooms, List<LobbyRoomEntity> updatedRooms, String[] deletedRooms) {
        this.list = list;
        this.createdRooms = createdRooms;
        this.updatedRooms = updatedRooms;
        this.deletedRooms = deletedRooms;
    }

    public List<LobbyRoomEntity> getList() {
        return list;
    }

    public List<LobbyRoomEntity> getCreatedRooms() {
        return createdRooms;
    }

    public List<LobbyRoomEntity> getUpdatedRooms() {
        return updatedRooms;
    }

    public String[] getDeletedRooms() {
        return deletedRooms;
    }
}
