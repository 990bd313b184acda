/*
 * Result of collecting a bribe: the id of the player who won it and whether it was the last bribe.
 * Both values are fixed at construction.
 */
package com.norbenor.mechanic.fennelio.data.models.core.cards.bribes;

public class PickUpBribe {

    public final boolean isLastBribe;
    public final String whoWonBribePlayerId;

    public PickUpBribe(boolean isLastBribe, String whoWonBribePlayerId) {
        this.isLastBribe = isLastBribe;
        this.whoWonBribePlayerId = whoWonBribePlayerId;
    }

    public boolean isLastBribe() {
        return isLastBribe;
    }

    public String getWhoWonBribePlayerId() {
        return whoWonBribePlayerId;
    }

    @Override
    public String toString() {
        // Prints both fields, with the player id shown in single quotes.
        return "PickUpBribe{" +
                "isLastBribe=" + isLastBribe +
                ", whoWonBribePlayerId='" + whoWonBribePlayerId + '\'' +
                '}';
    }
}
