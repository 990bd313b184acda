/*
 * Maps a full room entity, as received when joining a room, to a room status model with the fixed
 * status ROOM_CONNECTED, mapping its config and users through the injected mappers.
 */
package com.norbenor.app.menu.rooms.data.models.ui.mappers;

import com.norbenor.app.common.data.models.ui.UserModelMapper;
import com.norbenor.app.menu.rooms.data.models.data.RoomEntity;
import com.norbenor.app.menu.rooms.data.models.ui.RoomStatusModel;

import lib.core.data.mappers.Mapper;

public class RoomModelMapper extends Mapper<RoomEntity, RoomStatusModel> {

    public final RoomConfigMapper roomConfigMapper;
    public final UserModelMapper userModelMapper;

    public RoomModelMapper(RoomConfigMapper roomConfigMapper, UserModelMapper userModelMapper) {
        this.roomConfigMapper = roomConfigMapper;
        this.userModelMapper = userModelMapper;
    }

    @Override
    public RoomStatusModel mapTo(RoomEntity entity) {
        if (entity == null) {
            return null;
        }
        // Arguments follow the same constructor order RoomStatusModelMapper uses: status, room id,
        // a null queue id, creation date, config, users, the host id in the player id slot, and a
        // null game id.
        return new RoomStatusModel(
                "ROOM_CONNECTED",
                entity.getRoomId(),
                null,
                entity.getCreationDate(),
                roomConfigMapper.mapTo(entity.getConfig()),
                userModelMapper.mapToList(entity.getUsers()),
                entity.getPlayerHostId(),
                null
        );
    }
}
