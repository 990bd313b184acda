/*
 * Holds the cards played in one bribe as a list of CardOnTheTable. Equality and hashing follow
 * that list, so order matters.
 */
package com.norbenor.mechanic.fennelio.data.models.core.cards.bribes;

import java.util.ArrayList;
import java.util.List;

public class Bribe {

    public List<CardOnTheTable> cards;

    public Bribe(List<CardOnTheTable> cards) {
        // Copies the argument, so later changes to the caller's list do not reach this bribe;
        // getCards returns the stored copy itself.
        this.cards = new ArrayList<>(cards);
    }

    public List<CardOnTheTable> getCards() {
        return cards;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof Bribe)) {
            return false;
        }

        Bribe bribe = (Bribe) o;

        return cards.equals(bribe.cards);
    }

    @Override
    public int hashCode() {
        return cards.hashCode();
    }

    @Override
    public String toString() {
        return "Bribe{" +
                "cards=" + cards +
                '}';
    }
}
