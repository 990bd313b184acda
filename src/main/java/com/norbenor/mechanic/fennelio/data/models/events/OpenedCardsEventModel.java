/*
 * Event that carries a list of masked game cards, returned by getCards. equals and hashCode
 * delegate to the list, so it must be non-null and element order counts.
 */
package com.norbenor.mechanic.fennelio.data.models.events;

import com.norbenor.mechanic.core.data.models.events.EventModel;
import com.norbenor.mechanic.fennelio.data.models.core.cards.MaskedGameCard;

import java.util.List;

public class OpenedCardsEventModel implements EventModel {

    public static final String KEY = "OpenedCardsEventModel";

    public final List<MaskedGameCard> cards;

    public OpenedCardsEventModel(List<MaskedGameCard> cards) {
        this.cards = cards;
    }

    public List<MaskedGameCard> getCards() {
        return cards;
    }

    @Override
    public String getKey() {
        return KEY;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OpenedCardsEventModel)) return false;

        OpenedCardsEventModel that = (OpenedCardsEventModel) o;

        // Two events with the same masked cards in a different order are not equal, because list
        // equality compares by position.
        return cards.equals(that.cards);

    }

    @Override
    public int hashCode() {
        return cards.hashCode();
    }

    @Override
    public String toString() {
        return "OpenedCardsEventModel{" +
                "cards=" + cards +
                '}';
    }
}
