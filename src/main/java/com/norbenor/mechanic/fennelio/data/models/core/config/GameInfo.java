/*
 * Holds the settings a game was created with (creator id, point mode and players mode) plus a
 * last-updated timestamp that the constructor defaults to the current time and update() refreshes.
 * Derived queries turn the players mode into a player count through GameModes and into a team flag
 * by comparing it with PlayersMode.FOUR_PLAYERS_BY_TEAM.
 */
package com.norbenor.mechanic.fennelio.data.models.core.config;

import h.l.b.e.h0.GameModes;

import java.util.Calendar;
import java.util.Date;

public class GameInfo {

    public final String gameCreatorId;
    public final int gamePointMode;
    public final int gamePlayersMode;
    /**
     * Mutable, unlike the other fields, and never null after construction because a null argument
     * is replaced by the current time.
     */
    public Date lastUpdatedDate;

    public GameInfo(String gameCreatorId,
                    int gamePointMode,
                    int gamePlayersMode) {
        // Passes null so the full constructor stamps the current time.
        this(gameCreatorId, gamePointMode, gamePlayersMode, null);
    }

    public GameInfo(String gameCreatorId,
                    int gamePointMode,
                    int gamePlayersMode,
                    Date lastUpdatedDate) {
        this.gameCreatorId = gameCreatorId;
        this.gamePointMode = gamePointMode;
        this.gamePlayersMode = gamePlayersMode;
        this.lastUpdatedDate = lastUpdatedDate != null ? lastUpdatedDate : Calendar.getInstance().getTime();
    }

    public String getGameCreatorId() {
        return gameCreatorId;
    }

    public int getGamePlayersMode() {
        return gamePlayersMode;
    }

    public int getGamePointMode() {
        return gamePointMode;
    }

    public Date getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    /**
     * The count comes from the GameModes lookup keyed by the players mode integer.
     */
    public int getPlayersCount() {
        return GameModes.getPlayersCount(gamePlayersMode);
    }

    /**
     * The mode value doubles as the points value, e.g. a game created with PointsMode.MEDIUM
     * returns 501.
     */
    public int getPoints() {
        return gamePointMode;
    }

    /**
     * Only the team value 5 counts; FOUR_PLAYERS (4) is not a team game.
     */
    public boolean isTeamGame() {
        return gamePlayersMode == PlayersMode.FOUR_PLAYERS_BY_TEAM;
    }

    @Override
    public String toString() {
        // The creator id is left out of this text.
        return "GameInfo{" +
                "lastUpdatedDate=" + lastUpdatedDate +
                ", gamePointMode=" + gamePointMode +
                ", gamePlayersMode=" + gamePlayersMode +
                '}';
    }

    public void update() {
        lastUpdatedDate = Calendar.getInstance().getTime();
    }

}
