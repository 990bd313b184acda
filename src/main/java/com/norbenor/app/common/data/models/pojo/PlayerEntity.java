/*
 * Holds one player's state at a table: options, state, points, hand model, drawn card, card count
 * and cards. Most fields are final. playerId, tableId and userInfo stay mutable because they are
 * rewritten after construction. setForeignKey sets tableId and setUserInfo sets the player.
 * buildId then combines both into playerId, so both must run before it.
 */
package com.norbenor.app.common.data.models.pojo;

import com.norbenor.logic.data.models.player.GameUserInfo;
import com.norbenor.logic.data.models.player.hand.PlayerHandModel;
import com.norbenor.logic.data.models.player.state.PlayerState;
import com.norbenor.mechanic.fennelio.data.models.core.player.option.PlayerOption;
import com.norbenor.mechanic.fennelio.data.models.core.player.points.PlayerPoints;
import com.zenvevan.data.models.table.cards.GameCard;

import java.util.List;

public class PlayerEntity {

    /**
     * Overwritten by buildId, so the value passed to the constructor is only kept until an id is
     * built.
     */
    public String playerId;

    public long tableId;

    public final PlayerOption playerOption;
    public final PlayerState playerState;
    public final PlayerPoints playerPoints;
    public final PlayerHandModel playerHandModel;

    public GameUserInfo userInfo;

    public final GameCard drawCard;
    /**
     * Stored independently of cards; nothing here keeps it equal to the list's size.
     */
    public final int numberOfCards;

    public final List<GameCard> cards;

    public PlayerEntity(String playerId, long tableId, PlayerOption playerOption,
                        PlayerState playerState, PlayerPoints playerPoints,
                        PlayerHandModel playerHandModel, GameUserInfo userInfo,
                        GameCard drawCard, int numberOfCards, List<GameCard> cards) {
        this.tableId = tableId;
        this.playerId = playerId;
        this.playerOption = playerOption;
        this.playerState = playerState;
        this.playerPoints = playerPoints;
        this.playerHandModel = playerHandModel;
        this.userInfo = userInfo;
        this.drawCard = drawCard;
        this.numberOfCards = numberOfCards;
        this.cards = cards;
    }

    public Object createId() {
        return buildId();
    }

    public List<GameCard> getCards() {
        return cards;
    }

    public GameCard getDrawCard() {
        return drawCard;
    }

    public int getNumberOfCards() {
        return numberOfCards;
    }

    public PlayerHandModel getPlayerHandModel() {
        return playerHandModel;
    }

    public String getPlayerId() {
        return playerId;
    }

    public PlayerOption getPlayerOption() {
        return playerOption;
    }

    public PlayerPoints getPlayerPoints() {
        return playerPoints;
    }

    public PlayerState getPlayerState() {
        return playerState;
    }

    public long getTableId() {
        return tableId;
    }

    public GameUserInfo getUserInfo() {
        return userInfo;
    }

    public void setForeignKey(Long key) {
        this.tableId = key;
    }

    public void setForeignKey(Object key) {
        // Casts an untyped key to Long; a different type throws ClassCastException, and a null
        // Long fails on unboxing in the overload.
        setForeignKey((Long) key);
    }

    public void setUserInfo(GameUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Forms tableId + "_" + the user's player id, for example 42 and "u7" give "42_u7", and writes
     * it into playerId. A null userInfo throws NullPointerException.
     */
    public String buildId() {
        String id = tableId + "_" + userInfo.getPlayerId();

        return this.playerId = id;
    }
}
