/*
 * Event that pairs one played card with the combinations attached to it, for the player whose id
 * is held by the PlayerIdEventModel base. Identity is built up in layers: the base compares
 * playerId first, then this class compares the card and the combination list. The list is stored
 * as passed, so later changes made by the caller show through getCombinations.
 */
package com.norbenor.mechanic.fennelio.data.models.events;

import com.norbenor.mechanic.core.data.models.events.EventModel;
import com.norbenor.mechanic.fennelio.data.models.core.player.points.combinations.Combination;
import com.zenvevan.data.models.table.cards.GameCard;

import java.util.List;

public class CardEventModel extends PlayerIdEventModel implements EventModel {

    public static final String KEY = "CardEventModel";

    public final GameCard gameCard;
    public final List<Combination> combinations;

    public CardEventModel(GameCard gameCard, List<Combination> combinations, String playerId) {
        super(playerId);
        this.gameCard = gameCard;
        this.combinations = combinations;
    }

    public GameCard getCard() {
        return gameCard;
    }

    public List<Combination> getCombinations() {
        return combinations;
    }

    @Override
    public String getKey() {
        return KEY;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CardEventModel)) return false;
        // Delegates the playerId comparison to the base class, so two events for different players
        // are never equal even with the same card.
        if (!super.equals(o)) return false;

        CardEventModel that = (CardEventModel) o;

        // gameCard is dereferenced without a null check here and in hashCode, so both methods need
        // it non-null. combinations may be null and is matched only by another null list.
        if (!gameCard.equals(that.gameCard)) return false;
        return combinations != null ? combinations.equals(that.combinations) : that.combinations == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + gameCard.hashCode();
        result = 31 * result + (combinations != null ? combinations.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The playerId inherited from the base class does not appear in this text.
        return "CardEventModel{" +
                "gameCard=" + gameCard +
                ", combinations=" + combinations +
                '}';
    }
}
