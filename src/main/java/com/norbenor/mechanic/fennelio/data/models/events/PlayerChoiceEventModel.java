/*
 * Event that records a suit chosen by a player, with the player id held by the PlayerIdEventModel
 * base. The suit may be null, and equals and hashCode treat null as a distinct value.
 */
package com.norbenor.mechanic.fennelio.data.models.events;

import com.zenvevan.data.models.table.cards.Suit;

public class PlayerChoiceEventModel extends PlayerIdEventModel {

    public static final String KEY = "PlayerChoiceEventModel";

    public Suit suit;

    public PlayerChoiceEventModel(Suit suit, String playerId) {
        super(playerId);
        this.suit = suit;
    }

    public Suit getSuit() {
        return suit;
    }

    @Override
    public String getKey() {
        return KEY;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlayerChoiceEventModel)) return false;
        if (!super.equals(o)) return false;

        PlayerChoiceEventModel that = (PlayerChoiceEventModel) o;

        // A null suit equals only another null suit once the base class has matched playerId.
        return suit != null ? suit.equals(that.suit) : that.suit == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // A null suit contributes 0, so the hash then equals 31 times the playerId hash.
        result = 31 * result + (suit != null ? suit.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PlayerChoiceEventModel{" +
                "suit=" + suit +
                '}';
    }

    /**
     * Nested interface with no members.
     */
    public interface Factory {}
}
