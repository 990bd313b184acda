/*
 * Game settings record holding the creator's id, the point and player modes, and the time it was
 * last updated.
 */
package com.norbenor.app.common.data.models.pojo;

import java.util.Date;

public class GameInfoEntity {

    public int gamePointMode;

    public int gamePlayersMode;

    public String gameCreatorId;

    public Date lastUpdatedDate;

    /**
     * The Date is stored by reference, so changing the caller's Date object later also changes
     * lastUpdatedDate.
     */
    public GameInfoEntity(String gameCreatorId, int gamePointMode, int gamePlayersMode, Date lastUpdatedDate) {
        this.gameCreatorId = gameCreatorId;
        this.gamePointMode = gamePointMode;
        this.gamePlayersMode = gamePlayersMode;
        this.lastUpdatedDate = lastUpdatedDate;
    }

}
