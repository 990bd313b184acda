/*
 * Maps a lobby room entity to a room model for listing, handing the user list to the user mapper
 * and the room settings to the config mapper; a null entity yields null.
 */
package com.norbenor.app.menu.rooms.data.models.ui.mappers;

import com.norbenor.app.common.data.models.ui.UserModelMapper;
import com.norbenor.app.menu.rooms.data.models.data.LobbyRoomEntity;
import com.norbenor.app.menu.rooms.data.models.ui.RoomModel;

import lib.core.data.mappers.Mapper;

public class LobbyRoomModelMapper extends Mapper<LobbyRoomEntity, RoomModel> {

    public final RoomConfigMapper roomConfigMapper;
    public final UserModelMapper userModelMapper;

    public LobbyRoomModelMapper(RoomConfigMapper roomConfigMapper, UserModelMapper userModelMapper) {
        this.roomConfigMapper = roomConfigMapper;
        this.userModelMapper = userModelMapper;
    }

    @Override
    public RoomModel mapTo(LobbyRoomEntity entity) {
        if (entity == null) {
            return null;
        }
        // RoomConfigMapper.mapTo returns null for a null config, so a room without a config gets a
        // null config model rather than an exception.
        return new RoomModel(
                entity.getId(),
                entity.getCreationDate(),
                userModelMapper.mapToList(entity.getUsers()),
                roomConfigMapper.mapTo(entity.getConfig())
        );
    }
}
