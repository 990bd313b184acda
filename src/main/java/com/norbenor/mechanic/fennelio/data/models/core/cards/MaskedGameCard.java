/*
 * Pairs a game card with an int mask; both are fixed at construction and readable through the
 * fields or the getters.
 */
package com.norbenor.mechanic.fennelio.data.models.core.cards;

import com.zenvevan.data.models.table.cards.GameCard;

public class MaskedGameCard {
    public final GameCard card;
    public final int mask;

    public MaskedGameCard(GameCard card, int mask) {
        this.card = card;
        this.mask = mask;
    }

    public GameCard getCard() {
        return card;
    }

    public int getMask() {
        return mask;
    }
}
