/*
 * Immutable pairing of a chosen Suit with the id of the player who chose it, with getters and a
 * toString that quotes the player id.
 */
package com.norbenor.mechanic.fennelio.data.models.core.cards.suit;

import com.zenvevan.data.models.table.cards.Suit;

public class SelectedSuit {
    public final Suit suit;
    public final String playerId;

    public SelectedSuit(Suit suit, String playerId) {
        this.suit = suit;
        this.playerId = playerId;
    }

    public String getPlayerId() {
        return playerId;
    }

    public Suit getSuit() {
        return suit;
    }

    @Override
    public String toString() {
        return "SelectedSuit{" +
                "suit=" + suit +
                ", playerId='" + playerId + '\'' +
                '}';
    }
}
