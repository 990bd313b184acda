/*
 * Converts GameInfo to and from GameInfoEntity by copying the creator id, point mode, players mode
 * and last-updated date in the same order in both directions.
 */
package com.norbenor.app.common.data.models.pojo.mapper;

import com.norbenor.app.common.data.models.pojo.GameInfoEntity;
import com.norbenor.mechanic.fennelio.data.models.core.config.GameInfo;

import library.data.mapper.base.BidirectionalMapper;

public class GameInfoPojoMapper extends BidirectionalMapper<GameInfo, GameInfoEntity> {

    @Override
    public GameInfo onMapFrom(GameInfoEntity from) {
        // Reads the entity's fields directly rather than through getters.
        return new GameInfo(from.gameCreatorId, from.gamePointMode, from.gamePlayersMode, from.lastUpdatedDate);
    }

    @Override
    public GameInfoEntity onMapTo(GameInfo to) {
        return new GameInfoEntity(to.getGameCreatorId(), to.getGamePointMode(), to.getGamePlayersMode(), to.getLastUpdatedDate());
    }
}
