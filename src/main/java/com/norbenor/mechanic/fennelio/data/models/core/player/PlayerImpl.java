/*
 * Holds one player's game state: identity in userInfo, a PlayerOption of flags and counters, a
 * PlayerPoints score keeper, a PlayerState, a hand model, a draw card and a card count. The three
 * lifecycle methods, onNewGame, onRestartParty and onNewParty, each forward to the option and
 * points objects. Each then replaces the state with waitForQuestions, the hand with a fresh
 * PlayerHandModel and the card count with zero. Equality and hashing use only the player id taken
 * from userInfo.
 */
package com.norbenor.mechanic.fennelio.data.models.core.player;

import com.norbenor.logic.data.models.player.GameUserInfo;
import com.norbenor.logic.data.models.player.hand.PlayerHandModel;
import com.norbenor.logic.data.models.player.state.PlayerState;
import com.norbenor.mechanic.fennelio.data.models.core.player.option.PlayerOption;
import com.norbenor.mechanic.fennelio.data.models.core.player.points.PlayerPoints;
import com.zenvevan.data.models.table.cards.GameCard;
import com.zenvevan.data.models.table.cards.Suit;

public class PlayerImpl implements FennelioPlayer {
    public static final String TAG = "Player";

    public final PlayerOption playerOption;
    public PlayerState playerState;
    public final PlayerPoints playerPoints;
    public PlayerHandModel playerHandModel;
    public GameUserInfo userInfo;
    public GameCard drawCard;
    public int numberOfCards;

    /**
     * Constructor for a new player: drawCard stays null and numberOfCards stays 0 until they are
     * set, and the state starts as waitForQuestions, the same as after every reset below.
     */
    public PlayerImpl(GameUserInfo userInfo, byte playerNumber, boolean currentPlayer, boolean gameCreator) {
        this.userInfo = userInfo;
        this.playerOption = new PlayerOption(playerNumber, currentPlayer, gameCreator);
        this.playerPoints = new PlayerPoints();
        this.playerState = PlayerState.Companion.waitForQuestions();
        this.playerHandModel = new PlayerHandModel();
    }

    /**
     * Restore constructor that stores every argument as given, with no checks; userInfo must be
     * non-null, because equals, hashCode and getPlayerId dereference it.
     */
    public PlayerImpl(PlayerOption playerOption, PlayerState playerState, PlayerPoints playerPoints, PlayerHandModel playerHandModel, GameUserInfo userInfo, GameCard drawCard, int numberOfCards) {
        this.playerOption = playerOption;
        this.playerState = playerState;
        this.playerPoints = playerPoints;
        this.playerHandModel = playerHandModel;
        this.userInfo = userInfo;
        this.drawCard = drawCard;
        this.numberOfCards = numberOfCards;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also rejects null. Two players with the same id are equal even when their
        // hands, points or states differ.
        if (!(o instanceof PlayerImpl)) return false;
        PlayerImpl player = (PlayerImpl) o;
        return userInfo.getPlayerId().equals(player.userInfo.getPlayerId());
    }

    @Override
    public GameCard getDrawCard() {
        return drawCard;
    }

    @Override
    public int getNumberOfCards() {
        return numberOfCards;
    }

    @Override
    public PlayerHandModel getPlayerHandModel() {
        return playerHandModel;
    }

    @Override
    public String getPlayerId() {
        return userInfo.getPlayerId();
    }

    @Override
    public PlayerOption getPlayerOption() {
        return playerOption;
    }

    @Override
    public PlayerPoints getPlayerPoints() {
        return playerPoints;
    }

    @Override
    public PlayerState getPlayerState() {
        return playerState;
    }

    @Override
    public GameUserInfo getUserInfo() {
        return userInfo;
    }

    @Override
    public int hashCode() {
        // Hashes the same player id that equals compares, so equal players always share a hash
        // code.
        return userInfo.getPlayerId().hashCode();
    }

    @Override
    public void onNewGame() {
        // Reset for a whole game: the option and points objects also clear their game-level
        // fields, such as earnedPoints and countOfByte, which onRestartParty keeps. drawCard is
        // not cleared by any reset.
        playerOption.onNewGame();
        playerPoints.onNewGame();
        this.playerState = PlayerState.Companion.waitForQuestions();
        this.playerHandModel = new PlayerHandModel();

        this.numberOfCards = 0;
    }

    @Override
    public void onRestartParty() {
        // Restarts the current party: playerPoints drops its cards and combinations without adding
        // them to earnedPoints.
        playerOption.onRestartParty();
        playerPoints.onRestartParty();
        this.playerHandModel = new PlayerHandModel();
        this.playerState = PlayerState.Companion.waitForQuestions();
        this.numberOfCards = 0;
    }

    @Override
    public void removeCard(GameCard card) {
        // Only decrements the count; the card argument and the hand model are not used, and no
        // lower bound is applied.
        numberOfCards--;
    }

    @Override
    public void setDrawCard(GameCard drawCard) {
        this.drawCard = drawCard;
    }

    @Override
    public void setNumberOfCards(int numberOfCards) {
        this.numberOfCards = numberOfCards;
    }

    @Override
    public void setPlayerHandModel(PlayerHandModel playerHandModel) {
        this.playerHandModel = playerHandModel;
    }

    @Override
    public void setPlayerState(PlayerState playerState) {
        this.playerState = playerState;
    }

    @Override
    public void setUserInfo(GameUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public String toString() {
        return "PlayerImpl{" +
                "playerOption=" + playerOption +
                ", playerState=" + playerState +
                ", playerPoints=" + playerPoints +
                ", playerHandModel=" + playerHandModel +
                ", userInfo=" + userInfo +
                ", drawCard=" + drawCard +
                ", numberOfCards=" + numberOfCards +
                '}';
    }

    @Override
    public void onNewParty(Suit suit) {
        // With a null suit the points object is not called at all, so its cards and combinations
        // are neither banked nor cleared.
        if (suit != null) {
            // The byte state is read here, before playerOption.onNewParty resets it to NOT_BYTE;
            // swapping these two lines would bank every party as NOT_BYTE.
            playerPoints.onNewParty(new PlayerPoints.PlayerPointsNewParty(suit, playerOption.getByteState()));
        }
        playerOption.onNewParty(null);
        this.playerState = PlayerState.Companion.waitForQuestions();
        this.playerHandModel = new PlayerHandModel();
        this.numberOfCards = 0;
    }
}
