/*
 * Immutable event that carries two int card indices, named left and right for each suit. It
 * reports a fixed key through getKey, and its equals and hashCode both use the two numbers, so
 * events with the same pair are interchangeable as map keys or set members.
 */
package com.norbenor.mechanic.fennelio.data.models.events;

import com.norbenor.mechanic.core.data.models.events.EventModel;

public class CardDeckInfoEventModel implements EventModel {

    /**
     * Shared by every instance and returned from getKey, so the key names the event type rather
     * than a particular event.
     */
    public static final String KEY = "CardDeckInfoEventModel";

    public final int leftCardIndexForEachSuit;
    public final int rightCardIndexForEachSuit;

    public CardDeckInfoEventModel(int leftCardIndexForEachSuit, int rightCardIndexForEachSuit) {
        this.leftCardIndexForEachSuit = leftCardIndexForEachSuit;
        this.rightCardIndexForEachSuit = rightCardIndexForEachSuit;
    }

    public int getLeftCardIndexForEachSuit() {
        return leftCardIndexForEachSuit;
    }

    public int getRightCardIndexForEachSuit() {
        return rightCardIndexForEachSuit;
    }

    @Override
    public String getKey() {
        return KEY;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CardDeckInfoEventModel)) return false;

        CardDeckInfoEventModel that = (CardDeckInfoEventModel) o;

        if (leftCardIndexForEachSuit != that.leftCardIndexForEachSuit) return false;
        return rightCardIndexForEachSuit == that.rightCardIndexForEachSuit;

    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination of both indices: left 2 and right 5 give 31 * 2 + 5 =
        // 67, which keeps hashCode consistent with equals.
        int result = leftCardIndexForEachSuit;
        result = 31 * result + rightCardIndexForEachSuit;
        return result;
    }

    @Override
    public String toString() {
        return "CardDeckInfoEventModel{" +
                "leftCardIndexForEachSuit=" + leftCardIndexForEachSuit +
                ", rightCardIndexForEachSuit=" + rightCardIndexForEachSuit +
                '}';
    }
}
