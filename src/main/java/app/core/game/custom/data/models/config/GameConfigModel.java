package app.core.game.custom.data.models.config;

import com.zenvevan.data.models.rules.RulesModel;

/**
 * The game config under the name GameConfigModelMapper imports; the same as
 * app.core.game.data.models.config.model.GameConfigModel, which GameStatusModel holds.
 */
public class GameConfigModel extends app.core.game.data.models.config.model.GameConfigModel {

    public GameConfigModel(int players, int points, int timeoutTime, String rulesSet, RulesModel rules) {
        super(players, points, timeoutTime, rulesSet, rules);
    }
}
