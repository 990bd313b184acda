/*
 * Converts a stored room chat message entity into its UI model, copying id, player id, text and
 * creation date and adding a fixed trailing value.
 */
package com.norbenor.app.menu.rooms.data.models.ui.mappers;

import com.norbenor.app.menu.rooms.data.models.data.RoomMessageEntity;
import com.norbenor.app.menu.rooms.data.models.ui.RoomMessageModel;

import lib.core.data.mappers.Mapper;

public class ChatRoomMessageModelMapper extends Mapper<RoomMessageEntity, RoomMessageModel> {

    public ChatRoomMessageModelMapper() {
    }

    @Override
    public RoomMessageModel mapTo(RoomMessageEntity entity) {
        // The entity must be non-null, since its getters are called without a check; the last
        // argument is the constant 1 for every message.
        return new RoomMessageModel(
                entity.getId(),
                entity.getPlayerId(),
                entity.getMessage(),
                entity.getCreationDate(),
                1
        );
    }
}
