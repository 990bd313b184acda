/*
 * Event that carries the list of player cards for a lot, exposed through getCards. Equality and
 * hashing delegate wholly to the list, so two events are equal when their lists hold equal
 * elements in the same order.
 */
package com.norbenor.mechanic.fennelio.data.models.events;

import com.norbenor.mechanic.core.data.models.events.EventModel;
import com.norbenor.mechanic.fennelio.data.models.core.cards.PlayerGameCard;

import java.util.List;

public class CardsForLotEventModel implements EventModel {

    public static final String KEY = "CardsForLotEventModel";

    /**
     * Public and not final, so callers can replace the list after construction; equals and
     * hashCode read it directly and need it non-null.
     */
    public List<PlayerGameCard> cardsForLot;

    public CardsForLotEventModel(List<PlayerGameCard> cardsForLot) {
        this.cardsForLot = cardsForLot;
    }

    public List<PlayerGameCard> getCards() {
        return cardsForLot;
    }

    @Override
    public String getKey() {
        return KEY;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CardsForLotEventModel)) return false;

        CardsForLotEventModel that = (CardsForLotEventModel) o;

        return cardsForLot.equals(that.cardsForLot);

    }

    @Override
    public int hashCode() {
        return cardsForLot.hashCode();
    }

    @Override
    public String toString() {
        return "CardsForLotEventModel{" +
                "cardsForLot=" + cardsForLot +
                '}';
    }
}
