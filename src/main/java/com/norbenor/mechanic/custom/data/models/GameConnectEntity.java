/*
 * Holds one mutable game id, set at construction.
 */
package com.norbenor.mechanic.custom.data.models;

public class GameConnectEntity {

    public String gameId;

    public GameConnectEntity(String gameId) {
        this.gameId = gameId;
    }

}
