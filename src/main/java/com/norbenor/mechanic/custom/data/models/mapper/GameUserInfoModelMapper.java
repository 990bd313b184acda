/*
 * Maps a game user entity to GameUserInfo by copying its id, name and avatar URL.
 */
package com.norbenor.mechanic.custom.data.models.mapper;

import com.norbenor.logic.data.models.player.GameUserInfo;
import com.norbenor.mechanic.custom.data.models.GameUserEntity;

import app.core.data.mapper.Mapper;

public class GameUserInfoModelMapper extends Mapper<GameUserEntity, GameUserInfo> {
    @Override
    public GameUserInfo mapTo(GameUserEntity model) {
        // Null input maps to null; the list mapping used for GAME_STARTED players passes each
        // element through here.
        if (model == null) return null;
        final String id = model.getId();
        final String name = model.getName();
        final String avatarUrl = model.getAvatarUrl();
        return new GameUserInfo(id, name, avatarUrl);
    }
}
