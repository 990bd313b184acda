/*
 * Per-player flags and counters kept across parties and games. pass and play move numberOfCircle
 * through the three LastCircleNumber steps, and play also records that the player chose the suit.
 * onNewParty clears the party-level fields: the circle, choseSuit, gameWinner, byteState and the
 * voice allowance of 15. onNewGame runs onNewParty and then also clears the shuffle, party-winner
 * and last-game flags and countOfByte. currentPlayer and gameCreator are fixed at construction,
 * and none of the reset methods touch isGotLastBribe.
 */
package com.norbenor.mechanic.fennelio.data.models.core.player.option;

import com.norbenor.logic.data.models.player.state.ByteState;

public class PlayerOption {
    public final boolean currentPlayer;
    public final boolean gameCreator;
    public boolean isPlayerShuffleCards;
    public boolean choseSuitInLastGame;
    public boolean gameWinner;
    public boolean partyWinner;
    public boolean choseSuit;
    public boolean isGotLastBribe;
    public boolean earnedBiggestPointInLastGame;
    public ByteState byteState;
    public LastCircleNumber numberOfCircle = LastCircleNumber.CIRCLE_NOT_STARTED;
    public byte playerNumber;
    /**
     * Counts setByteState(BYTE) calls; only onNewGame resets it, so the count spans all parties of
     * a game.
     */
    public int countOfByte;
    /**
     * Remaining voice allowance: it starts at 15, each onVoiceSent takes one, and each party reset
     * restores 15. There is no lower bound, so a sixteenth send in one party leaves -1.
     */
    public int sentVoicesCount;

    public PlayerOption(byte playerNumber, boolean currentPlayer, boolean gameCreator) {
        this.playerNumber = playerNumber;
        this.currentPlayer = currentPlayer;
        this.gameCreator = gameCreator;
        this.byteState = ByteState.NOT_BYTE;
        this.sentVoicesCount = 15;
    }

    public ByteState getByteState() {
        return byteState;
    }

    public int getCountOfByte() {
        return countOfByte;
    }

    public LastCircleNumber getLastCircle() {
        return numberOfCircle;
    }

    public byte getPlayerNumber() {
        return playerNumber;
    }

    public int getSentVoicesCount() {
        return sentVoicesCount;
    }

    public boolean isChoseSuit() {
        return choseSuit;
    }

    public boolean isChoseSuitInLastGame() {
        return choseSuitInLastGame;
    }

    public boolean isCurrentPlayer() {
        return currentPlayer;
    }

    public boolean isEarnedBiggestPointInLastGame() {
        return earnedBiggestPointInLastGame;
    }

    public boolean isGameCreator() {
        return gameCreator;
    }

    public boolean isGameWinner() {
        return gameWinner;
    }

    public boolean isGotLastBribe() {
        return isGotLastBribe;
    }

    public boolean isPartyWinner() {
        return partyWinner;
    }

    public boolean isShuffleCards() {
        return isPlayerShuffleCards;
    }

    public void onNewGame() {
        onNewParty(null);
        this.isPlayerShuffleCards = false;
        this.partyWinner = false;
        this.earnedBiggestPointInLastGame = false;
        this.choseSuitInLastGame = false;
        this.countOfByte = 0;
    }

    /**
     * The Void parameter is unused, and every caller here passes null.
     */
    public void onNewParty(Void v) {
        this.numberOfCircle = LastCircleNumber.CIRCLE_NOT_STARTED;
        this.choseSuit = false;
        this.gameWinner = false;
        this.byteState = ByteState.NOT_BYTE;
        this.sentVoicesCount = 15;
    }

    /**
     * Has exactly the effect of onNewParty.
     */
    public void onRestartParty() {
        onNewParty(null);
    }

    public void onVoiceSent() {
        sentVoicesCount--;
    }

    public void pass() {
        this.numberOfCircle = incrementNumberOfCircle();
    }

    /**
     * Advances the circle the same way pass does, so it also throws after two earlier steps.
     * choseSuitInLastGame is cleared only by onNewGame or by its setter.
     */
    public void play() {
        this.numberOfCircle = incrementNumberOfCircle();
        this.choseSuit = true;
        this.choseSuitInLastGame = true;
    }

    /**
     * Each call with BYTE increments countOfByte even if the state is already BYTE, so setting
     * BYTE twice in one party adds 2.
     */
    public void setByteState(ByteState byteState) {
        this.byteState = byteState;
        if (byteState == ByteState.BYTE) {
            countOfByte++;
        }
    }

    public void setChoseSuitInLastGame(boolean choseSuitInLastGame) {
        this.choseSuitInLastGame = choseSuitInLastGame;
    }

    public void setEarnedBiggestPointInLastGame(boolean earnedBiggestPointInLastGame) {
        this.earnedBiggestPointInLastGame = earnedBiggestPointInLastGame;
    }

    public void setGameWinner(boolean gameWinner) {
        this.gameWinner = gameWinner;
    }

    public void setIsGotLastBribe(boolean gotLastBribe) {
        isGotLastBribe = gotLastBribe;
    }

    public void setIsPlayerShuffleCards(boolean playerShuffleCards) {
        isPlayerShuffleCards = playerShuffleCards;
    }

    public void setPartyWinner(boolean partyWinner) {
        this.partyWinner = partyWinner;
    }

    public void setPlayerNumber(byte playerNumber) {
        this.playerNumber = playerNumber;
    }

    @Override
    public String toString() {
        return "PlayerOption{" +
                "\n currentPlayer=" + currentPlayer +
                ",\n gameCreator=" + gameCreator +
                ",\n playerNumber=" + playerNumber +
                ",\n numberOfCircle=" + numberOfCircle +
                ",\n choseSuit=" + choseSuit +
                ",\n isShuffleCards=" + isPlayerShuffleCards +
                ",\n partyWinner=" + partyWinner +
                ",\n gameWinner=" + gameWinner +
                ",\n byteState=" + byteState +
                ",\n countOfByte=" + countOfByte +
                ",\n sentVoicesCount=" + sentVoicesCount +
                '}';
    }

    /**
     * Maps CIRCLE_NOT_STARTED to FIRST_CIRCLE_PASSED and that to SECOND_CIRCLE_PASSED, and throws
     * from SECOND_CIRCLE_PASSED. So a party allows at most two pass or play calls before
     * onNewParty: pass, pass, play throws on the play.
     */
    private LastCircleNumber incrementNumberOfCircle() {
        switch (numberOfCircle) {
            case CIRCLE_NOT_STARTED:
                return LastCircleNumber.FIRST_CIRCLE_PASSED;
            case FIRST_CIRCLE_PASSED:
                return LastCircleNumber.SECOND_CIRCLE_PASSED;
            default:
                throw new IllegalStateException("Can't support this circle increment");
        }
    }

    /**
     * number holds the count of circles passed (0, 1 or 2) as an int; the field is public and not
     * final.
     */
    public enum LastCircleNumber {
        CIRCLE_NOT_STARTED(0), FIRST_CIRCLE_PASSED(1), SECOND_CIRCLE_PASSED(2);

        public int number;

        LastCircleNumber(int number) {
            this.number = number;
        }

        public int getNumber() {
            return number;
        }
    }
}
