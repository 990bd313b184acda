/*
 * Contract for a deck that holds a player's dealt cards, a trump card and a freza card, plus a
 * size count and a trump request.
 */
package com.norbenor.mechanic.fennelio.data.models.core.cards.deck;

import com.zenvevan.data.models.table.cards.GameCard;

import java.util.List;

public interface CardDeck {
    List<GameCard> getCardsForPlayer();
    void setCardsForPlayer(List<GameCard> cardsForPlayer);

    GameCard getTrumpCard();
    void setTrumpCard(GameCard trumpCard);

    GameCard getFrezaCard();
    void setFrezaCard(GameCard frezaCard);

    int getSize();
    GameCard requestTrumpCard();
}
