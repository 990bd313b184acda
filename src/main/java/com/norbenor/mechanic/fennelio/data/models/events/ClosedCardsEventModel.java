/*
 * Event that carries a list of game cards, returned by getCards. Equality and hashCode delegate to
 * the list, so order matters and the list must be non-null.
 */
package com.norbenor.mechanic.fennelio.data.models.events;

import com.norbenor.mechanic.core.data.models.events.EventModel;
import com.zenvevan.data.models.table.cards.GameCard;

import java.util.List;

public class ClosedCardsEventModel implements EventModel {

    public static final String KEY = "ClosedCardsEventModel";

    public final List<GameCard> cards;

    public ClosedCardsEventModel(List<GameCard> cards) {
        this.cards = cards;
    }

    public List<GameCard> getCards() {
        return cards;
    }

    @Override
    public String getKey() {
        return KEY;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ClosedCardsEventModel)) return false;

        ClosedCardsEventModel that = (ClosedCardsEventModel) o;

        // List equality compares element by element in order, so the same cards in a different
        // order make the events unequal.
        return cards.equals(that.cards);

    }

    @Override
    public int hashCode() {
        return cards.hashCode();
    }

    @Override
    public String toString() {
        return "CardsEventModel{" +
                "cards=" + cards +
                '}';
    }
}
