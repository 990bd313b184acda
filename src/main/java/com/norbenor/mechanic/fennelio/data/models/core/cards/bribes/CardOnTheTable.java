package com.norbenor.mechanic.fennelio.data.models.core.cards.bribes;

import com.norbenor.mechanic.fennelio.data.models.core.cards.CardExtensions;
import com.zenvevan.data.models.table.cards.GameCard;
import com.zenvevan.data.models.table.cards.Suit;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.Comparator;
import java.util.List;

/**
 * One played card with its byte position and player. Equality covers all three fields, so a null
 * playerId or card throws NullPointerException.
 */
public class CardOnTheTable {
    public final byte position;
    public final String playerId;
    public final GameCard card;

    public CardOnTheTable(byte position, String playerId, GameCard card) {
        this.position = position;
        this.playerId = playerId;
        this.card = card;
    }

    public GameCard getCard() {
        return card;
    }

    public String getPlayerId() {
        return playerId;
    }

    public byte getPosition() {
        return position;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof CardOnTheTable)) {
            return false;
        }

        CardOnTheTable path = (CardOnTheTable) o;

        if (position != path.position) {
            return false;
        }

        if (!playerId.equals(path.playerId)) {
            return false;
        }

        return card.equals(path.card);
    }

    @Override
    public int hashCode() {
        int result = position;
        result = 31 * result + playerId.hashCode();
        result = 31 * result + card.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "CardOnTheTable{" +
                "position=" + position +
                ", playerId='" + playerId + '\'' +
                ", card=" + card +
                '}';
    }

    /**
     * Picks the card with the lowest position, whatever the list order. An empty list returns an empty
     * Optional.
     */
    public static Optional<CardOnTheTable> getFirstCard(List<CardOnTheTable> cardsOnTheTable) {
        // Positions are bytes, so the difference stays within -255..255 and cannot overflow.
        Comparator<CardOnTheTable> byPosition = (l, r) -> l.getPosition() - r.getPosition();
        // iterate the cards sorted by position, the lowest one comes first
        return Stream.of(cardsOnTheTable).sorted(byPosition).findFirst();
    }

    /**
     * Returns a card only when the list holds exactly numberOfCardsOnTheTable entries. For
     * example, 4 expected and 4 present gives index 3, while 3 present gives an empty Optional. The card is
     * taken by list order, not by position. The count must be at least 1: with 0 and an empty
     * list, get(-1) throws.
     */
    public static Optional<CardOnTheTable> getLastCard(int numberOfCardsOnTheTable, List<CardOnTheTable> cardsOnTheTable) {
        if (cardsOnTheTable.size() == numberOfCardsOnTheTable) {
            return Optional.of(cardsOnTheTable.get(numberOfCardsOnTheTable - 1));
        } else {
            return Optional.empty();
        }
    }

    /**
     * Compares by card only, ignoring position and player, and creates a new
     * CardExtensions.GrowthComparator on every call.
     */
    public static class GrowthComparator implements Comparator<CardOnTheTable> {
        public final Suit trump;
        public final Suit firstCardSuit;

        public GrowthComparator(Suit trump, Suit firstCardSuit) {
            this.trump = trump;
            this.firstCardSuit = firstCardSuit;
        }

        @Override
        public int compare(CardOnTheTable o1, CardOnTheTable o2) {
            return new CardExtensions.GrowthComparator(trump, firstCardSuit).compare(o1.getCard(), o2.getCard());
        }
    }
}
