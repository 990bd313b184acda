/*
 * Immutable game settings that Gson maps by field: player count, points, a timeout value, a
 * rules-set name and a RulesModel. Each getter returns its field unchanged.
 */
package com.norbenor.mechanic.custom.data.models;

import com.google.gson.annotations.SerializedName;
import com.zenvevan.data.models.rules.RulesModel;

public class GameConfigEntity {
    @SerializedName("players")
    public final int players;
    @SerializedName("points")
    public final int points;
    @SerializedName("timeoutTime")
    public final int timeoutTime;
    @SerializedName("rulesSet")
    public final String rulesSet;
    @SerializedName("rules")
    public final RulesModel rules;

    public GameConfigEntity(int players, int points, int timeoutTime, String rulesSet, RulesModel rules) {
        this.players = players;
        this.points = points;
        this.timeoutTime = timeoutTime;
        this.rulesSet = rulesSet;
        this.rules = rules;
    }

    public int getPlayers() {
        return players;
    }

    public int getPoints() {
        return points;
    }

    public RulesModel getRules() {
        return rules;
    }

    public String getRulesSet() {
        return rulesSet;
    }

    /**
     * Returns timeoutTime as stored, with no unit conversion.
     */
    public int getTimeoutTimeSeconds() {
        return timeoutTime;
    }
}
