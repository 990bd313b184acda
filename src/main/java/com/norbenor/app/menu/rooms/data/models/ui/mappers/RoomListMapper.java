/*
 * Maps a rooms list entity to its UI model, running the full list and the created and updated room
 * lists through the lobby room mapper. Deleted rooms are passed along as they are, without
 * mapping.
 */
package com.norbenor.app.menu.rooms.data.models.ui.mappers;

import com.norbenor.app.menu.rooms.data.models.data.RoomsListEntity;
import com.norbenor.app.menu.rooms.data.models.ui.RoomsListModel;

import lib.core.data.mappers.Mapper;

public class RoomListMapper extends Mapper<RoomsListEntity, RoomsListModel> {

    public final LobbyRoomModelMapper roomModelMapper;

    public RoomListMapper(LobbyRoomModelMapper roomModelMapper) {
        this.roomModelMapper = roomModelMapper;
    }

    @Override
    public RoomsListModel mapTo(RoomsListEntity entity) {
        // Null input yields null before any of the lists is touched.
        if (entity == null) {
            return null;
        }
        return new RoomsListModel(
                roomModelMapper.mapToList(entity.getList()),
                roomModelMapper.mapToList(entity.getCreatedRooms()),
                roomModelMapper.mapToList(entity.getUpdatedRooms()),
                entity.getDeletedRooms()
        );
    }
}
