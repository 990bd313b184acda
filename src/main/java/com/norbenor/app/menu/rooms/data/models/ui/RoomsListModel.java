/*
 * Immutable holder for a full room list together with the rooms created and updated and the
 * deleted entries, all set once in the constructor and exposed unchanged by the getters, with no
 * copying or null checks.
 */
package com.norbenor.app.menu.rooms.data.models.ui;

import java.util.Arrays;
import java.util.List;

public class RoomsListModel {

    public final List<RoomModel> list;
    public final List<RoomModel> createdRooms;
    public final List<RoomModel> updatedRooms;
    public final String[] deletedRooms;

    public RoomsListModel(List<RoomModel> list, List<RoomModel> createdRooms, List<RoomModel> updatedRooms, String[] deletedRooms) {
        this.list = list;
        this.createdRooms = createdRooms;
        this.updatedRooms = updatedRooms;
        this.deletedRooms = deletedRooms;
    }

    public List<RoomModel> getCreatedRooms() {
        return createdRooms;
    }

    public String[] getDeletedRooms() {
        return deletedRooms;
    }

    public List<RoomModel> getList() {
        return list;
    }

    public List<RoomModel> getUpdatedRooms() {
        return updatedRooms;
    }

    @Override
    public String toString() {
        return "RoomsListModel{" +
                "list=" + list +
                ", createdRooms=" + createdRooms +
                ", updatedRooms=" + updatedRooms +
                ", deletedRooms=" + Arrays.toString(deletedRooms) +
                '}';
    }
}
