/*
 * Converts a game config entity into the core GameConfigModel, copying players, points, rules set
 * and rules unchanged. Only the timeout is transformed, from seconds into the unit the model
 * stores.
 */
package com.norbenor.mechanic.custom.data.models.mapper;

import com.norbenor.mechanic.custom.data.models.GameConfigEntity;
import com.zenvevan.data.models.rules.RulesModel;

import app.core.data.mapper.Mapper;
import app.core.game.custom.data.models.config.GameConfigModel;
import h.l.b.e.h0.l_2;

public class GameConfigModelMapper extends Mapper<GameConfigEntity, GameConfigModel> {
    @Override
    public GameConfigModel mapTo(GameConfigEntity model) {
        // A null entity maps to null instead of throwing.
        if (model == null) return null;
        final int players = model.getPlayers();
        final int points = model.getPoints();
        // Multiplies the seconds value by the factor returned for "seconds" and casts to int,
        // which drops any fractional part; a product of 2.9 becomes 2.
        final int timeoutTime = (int) (l_2.X0("seconds") * model.getTimeoutTimeSeconds());
        final String rulesSet = model.getRulesSet();
        final RulesModel rules = model.getRules();

        return new GameConfigModel(players, points, timeoutTime, rulesSet, rules);
    }
}
