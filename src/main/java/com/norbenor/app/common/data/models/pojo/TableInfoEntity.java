/*
 * Holds a table's id together with its game part and game info. The id is a boxed Long, so it can
 * be null, unlike the primitive tableId used elsewhere.
 */
package com.norbenor.app.common.data.models.pojo;

public class TableInfoEntity {

    public Long id;

    public GamePartEntity gamePart;
    public GameInfoEntity gameInfo;

    public TableInfoEntity(Long id, GamePartEntity gamePart, GameInfoEntity gameInfo) {
        this.id = id;
        this.gamePart = gamePart;
        this.gameInfo = gameInfo;
    }

    public GameInfoEntity getGameInfo() {
        return gameInfo;
    }

    public GamePartEntity getGamePart() {
        return gamePart;
    }

    public Long getId() {
        return id;
    }
}
