/*
 * Pairs a player id with a card. Equality and hashing both use these two fields, so the class can
 * serve as a key in hash-based collections.
 */
package com.norbenor.mechanic.fennelio.data.models.core.cards;

import com.zenvevan.data.models.table.cards.GameCard;

public class PlayerGameCard {

    public final String playerId;
    public final GameCard card;

    public PlayerGameCard(String playerId, GameCard card) {
        this.playerId = playerId;
        this.card = card;
    }

    public GameCard getCard() {
        return card;
    }

    public String getPlayerId() {
        return playerId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // The instanceof check also rejects null, so equals(null) returns false.
        if (!(o instanceof PlayerGameCard)) {
            return false;
        }

        PlayerGameCard playerGameCard = (PlayerGameCard) o;

        // Both fields are dereferenced here and in hashCode, so they must be non-null.
        if (!playerId.equals(playerGameCard.playerId)) {
            return false;
        }

        return card.equals(playerGameCard.card);
    }

    @Override
    public int hashCode() {
        int result = playerId.hashCode();
        // Combines the same two fields that equals compares, keeping equal objects at equal hash
        // codes.
        result = 31 * result + card.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "PlayerGameCard{" +
                "playerId='" + playerId + '\'' +
                ", card=" + card +
                '}';
    }
}
