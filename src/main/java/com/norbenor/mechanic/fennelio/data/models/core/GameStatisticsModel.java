/*
 * Immutable holder of five match and game counts plus a byte count. All values are set once in the
 * constructor and read through the public final fields or the matching getters.
 */
package com.norbenor.mechanic.fennelio.data.models.core;

public class GameStatisticsModel {

    public final int numberOfMatchesWonByPlayer;
    public final int numberOfMatchesPlayed;
    public final int numberOfMatchesWon;
    public final int numberOfGamesPlayed;
    public final int numberOfGamesWon;
    public final int numberOfBytes;

    /**
     * Arguments come in the same order the fields are declared. All six are int, so passing two of
     * them in swapped order still compiles and silently stores the wrong counts.
     */
    public GameStatisticsModel(int numberOfMatchesWonByPlayer, int numberOfMatchesPlayed, int numberOfMatchesWon, int numberOfGamesPlayed, int numberOfGamesWon, int numberOfBytes) {
        this.numberOfMatchesWonByPlayer = numberOfMatchesWonByPlayer;
        this.numberOfMatchesPlayed = numberOfMatchesPlayed;
        this.numberOfMatchesWon = numberOfMatchesWon;
        this.numberOfGamesPlayed = numberOfGamesPlayed;
        this.numberOfGamesWon = numberOfGamesWon;
        this.numberOfBytes = numberOfBytes;
    }

    public int getNumberOfMatchesWonByPlayer() {
        return numberOfMatchesWonByPlayer;
    }

    public int getNumberOfMatchesPlayed() {
        return numberOfMatchesPlayed;
    }

    public int getNumberOfMatchesWon() {
        return numberOfMatchesWon;
    }

    public int getNumberOfGamesPlayed() {
        return numberOfGamesPlayed;
    }

    public int getNumberOfGamesWon() {
        return numberOfGamesWon;
    }

    public int getNumberOfBytes() {
        return numberOfBytes;
    }
}
