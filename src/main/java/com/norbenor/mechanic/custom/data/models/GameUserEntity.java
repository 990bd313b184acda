package com.norbenor.mechanic.custom.data.models;

import com.norbenor.app.common.data.models.data.sockets.UserEntity;

/**
 * A player of a started game as the server sends it (GAME_STARTED's players): a user as the
 * socket sends it.
 */
public class GameUserEntity extends UserEntity {

    public GameUserEntity(String id, String name, String avatarUrl) {
        super(id, name, avatarUrl);
    }
}
