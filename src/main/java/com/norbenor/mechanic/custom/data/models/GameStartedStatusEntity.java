/*
 * Immutable status sent when a game starts. It bundles the creator's id, the list of
 * GameUserEntity players and the GameConfigEntity settings, each under its own JSON key. The list
 * is stored and returned as given.
 */
package com.norbenor.mechanic.custom.data.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameStartedStatusEntity {

    @SerializedName("gameCreatorId")
    public final String gameCreatorId;

    @SerializedName("players")
    public final List<GameUserEntity> players;
    @SerializedName("config")
    public final GameConfigEntity config;

    public GameStartedStatusEntity(String gameCreatorId, List<GameUserEntity> players, GameConfigEntity config) {
        this.gameCreatorId = gameCreatorId;
        this.players = players;
        this.config = config;
    }

    public GameConfigEntity getConfig() {
        return config;
    }

    public String getGameCreatorId() {
        return gameCreatorId;
    }

    public List<GameUserEntity> getPlayers() {
        return players;
    }

}
