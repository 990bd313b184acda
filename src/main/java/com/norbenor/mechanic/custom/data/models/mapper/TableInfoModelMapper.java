/*
 * Builds a table info event from a game status, taking the creator id and players from the status
 * and points, player count, timeout and rules from its config model.
 */
package com.norbenor.mechanic.custom.data.models.mapper;

import com.norbenor.mechanic.custom.data.models.GameStatusModel;
import com.norbenor.mechanic.fennelio.data.models.events.TableInfoEventModel;

import app.core.data.mapper.Mapper;

public class TableInfoModelMapper extends Mapper<GameStatusModel, TableInfoEventModel> {
    @Override
    public TableInfoEventModel mapTo(GameStatusModel model) {
        if (model == null) return null;
        // Needs a non-null config model or this throws a NullPointerException. Of the statuses
        // built by GameStatusModelMapper, only GAME_STARTED sets one. Points come before players
        // here, the reverse of the GameConfigModel constructor order.
        return new TableInfoEventModel(
                model.getGameCreatorId(),
                model.getGameUserInfos(),
                model.getGameConfigModel().points,
                model.getGameConfigModel().players,
                model.getGameConfigModel().timeoutTime,
                model.getGameConfigModel().rules
        );
    }
}
