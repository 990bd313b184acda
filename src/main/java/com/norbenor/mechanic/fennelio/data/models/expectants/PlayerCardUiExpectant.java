/*
 * Holds a GameCard as the entity of a UIExpectant, along with a cardSent flag. The flag is read
 * and written only through its accessors.
 */
package com.norbenor.mechanic.fennelio.data.models.expectants;

import com.norbenor.mechanic.core.data.models.core.game.UIExpectant;
import com.zenvevan.data.models.table.cards.GameCard;

public class PlayerCardUiExpectant extends UIExpectant<GameCard> {
    /**
     * Starts as false and changes only through setCardSent or a direct field write.
     */
    public boolean cardSent;

    public PlayerCardUiExpectant(GameCard card) {
        super(card);
    }

    public boolean isCardSent() {
        return cardSent;
    }

    public void setCardSent(boolean cardSent) {
        this.cardSent = cardSent;
    }
}
