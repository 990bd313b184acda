/*
 * Extends the deck contract with a pool of new cards, replacement trump and freza cards, a use
 * count, a used flag and drawing several cards at once.
 */
package com.norbenor.mechanic.fennelio.data.models.core.cards.deck;

import com.zenvevan.data.models.table.cards.GameCard;

import java.util.List;

public interface FakeCardDeck extends CardDeck {
    List<GameCard> getNewCards();
    GameCard getNewFrezaCard();
    GameCard getNewTrumpCard();

    int getCardsToUseCount();
    boolean isUsed();
    void setUsed(boolean used);

    List<GameCard> requestCards(int count);

}
