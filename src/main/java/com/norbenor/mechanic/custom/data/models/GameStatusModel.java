/*
 * Immutable status report for a game: a status string plus optional player, winner-check, creator,
 * user-list and config details. The one-argument constructor fills only the status, so callers
 * must expect nulls for every other field.
 */
package com.norbenor.mechanic.custom.data.models;

import com.norbenor.logic.data.models.player.GameUserInfo;

import app.core.game.data.models.config.model.GameConfigModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class GameStatusModel {

    public final String status;
    public final String playerId;
    public final WinnercheckEntity winnercheckEntity;
    public final String gameCreatorId;
    public final List<GameUserInfo> gameUserInfos;
    public final GameConfigModel gameConfigModel;

    /**
     * Leaves every field except status null.
     */
    public GameStatusModel(String status) {
        this(status, null, null, null, null, null);
    }

    public GameStatusModel(String status, String playerId, WinnercheckEntity winnercheckEntity,
                           String gameCreatorId, List<GameUserInfo> gameUserInfos,
                           GameConfigModel gameConfigModel) {
        this.status = status;
        this.playerId = playerId;
        this.winnercheckEntity = winnercheckEntity;
        this.gameCreatorId = gameCreatorId;
        this.gameUserInfos = gameUserInfos;
        this.gameConfigModel = gameConfigModel;
    }

    public GameConfigModel getGameConfigModel() {
        return gameConfigModel;
    }

    public String getGameCreatorId() {
        return gameCreatorId;
    }

    public List<GameUserInfo> getGameUserInfos() {
        return gameUserInfos;
    }

    public String getPlayerId() {
        return playerId;
    }

    /**
     * Source-only annotation type whose String constants are the status values: game start and
     * restart, several kinds of timeout, user disconnection and game deletion. The constants are
     * plain Strings, so nothing stops a GameStatusModel from holding any other text.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {

        String GAME_RESTARTED = "GAME_RESTARTED";
        String GAME_STARTED = "GAME_STARTED";

        String ABSTRACTMESSAGE_TIMEOUT = "ABSTRACTMESSAGE_TIMEOUT";
        String SETPLAYERTURN_TIMEOUT = "SETPLAYERTURN_TIMEOUT";
        String WINNERCHECK_TIMEOUT = "WINNERCHECK_TIMEOUT";
        String RESTARTGAME_TIMEOUT = "RESTARTGAME_TIMEOUT";
        String TIMEOUT_ERROR = "TIMEOUT_ERROR";

        String USER_DISCONNECTED = "USER_DISCONNECTED";

        String GAME_WAS_DELETED = "GAME_WAS_DELETED";
    }

    public String getStatus() {
        return status;
    }

    public WinnercheckEntity getWinnercheckEntity() {
        return winnercheckEntity;
    }

    @Override
    public String toString() {
        return "GameStatusModel{" +
                "status='" + status + '\'' +
                ", playerId='" + playerId + '\'' +
                ", winnercheckEntity=" + winnercheckEntity +
                ", gameCreatorId='" + gameCreatorId + '\'' +
                ", gameUserInfos=" + gameUserInfos +
                ", gameConfigModel=" + gameConfigModel +
                '}';
    }


}
