package app.core.game.data.models.config.model;

import com.zenvevan.data.models.rules.RulesModel;

/**
 * The config of an online game as the game reads it: players mode, points of the game, the turn
 * timeout in milliseconds, the rules set and its rules.
 */
public class GameConfigModel {

    public final int players;
    public final int points;
    public final int timeoutTime;
    public final String rulesSet;
    public final RulesModel rules;

    public GameConfigModel(int players, int points, int timeoutTime, String rulesSet, RulesModel rules) {
        this.players = players;
        this.points = points;
        this.timeoutTime = timeoutTime;
        this.rulesSet = rulesSet;
        this.rules = rules;
    }
}
