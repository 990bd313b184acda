/*
 * Extends the player contract with a local list of held cards that can be added one at a time or
 * in bulk and read back.
 */
package com.norbenor.mechanic.fennelio.data.models.core.player;

import com.zenvevan.data.models.table.cards.GameCard;

import java.util.List;

public interface FakePlayer extends FennelioPlayer {

    void addCard(GameCard gameCard);

    void addCards(List<GameCard> cards);

    List<GameCard> getCards();

}
