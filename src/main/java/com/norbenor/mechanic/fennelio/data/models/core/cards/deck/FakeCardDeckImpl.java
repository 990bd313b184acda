/*
 * Extends the basic deck with a pool of cards drawn from the front, plus replacement trump and
 * freza cards and a count of cards to use. requestCards and requestTrumpCard each remove cards
 * from the pool, lower the inherited size by the number taken, then recompute the used flag
 * against a full deck of 32. The used flag can also be set directly, including back to false.
 */
package com.norbenor.mechanic.fennelio.data.models.core.cards.deck;

import com.zenvevan.data.models.table.cards.GameCard;

import java.util.ArrayList;
import java.util.List;

public class FakeCardDeckImpl extends CardDeckImpl implements FakeCardDeck {

    /**
     * The pool is stored as passed in and shrunk in place by requestCards and requestTrumpCard, so
     * it must be a modifiable list.
     */
    public final List<GameCard> cards;
    public final GameCard newTrumpCard;
    public final GameCard newFrezaCard;

    /**
     * Read by updateIsUsed: the deck counts as used once size drops to 32 minus this value or
     * lower.
     */
    public final int cardsToUseCount;
    public boolean used;

    public FakeCardDeckImpl(int cardsDeckSize,
                            int cardsToUseCount,
                            List<GameCard> cards,
                            GameCard newTrumpCard,
                            GameCard newFrezaCard) {

        this(cardsDeckSize,
                cardsToUseCount,
                cards,
                newTrumpCard,
                newFrezaCard,
                null,
                null,
                null,
                false);
    }

    public FakeCardDeckImpl(int cardsDeckSize,
                            int cardsToUseCount,
                            List<GameCard> cards,
                            GameCard newTrumpCard,
                            GameCard newFrezaCard,
                            List<GameCard> cardsForPlayer,
                            GameCard trumpCard,
                            GameCard frezaCard,
                            boolean isUsed) {

        super(cardsDeckSize);

        this.cardsToUseCount = cardsToUseCount;

        this.cards = cards;

        this.newTrumpCard = newTrumpCard;
        this.newFrezaCard = newFrezaCard;

        // Each optional starting value goes through the inherited setter, so it is checked against
        // those set before it: player cards first, then trump, then freza. Null arguments are
        // skipped and stay null.
        if (cardsForPlayer != null) {
            setCardsForPlayer(cardsForPlayer);
        }
        if (trumpCard != null) {
            setTrumpCard(trumpCard);
        }
        if (frezaCard != null) {
            setFrezaCard(frezaCard);
        }

        this.used = isUsed;
    }

    @Override
    public int getCardsToUseCount() {
        return cardsToUseCount;
    }

    @Override
    public List<GameCard> getNewCards() {
        return cards;
    }

    @Override
    public GameCard getNewFrezaCard() {
        return newFrezaCard;
    }

    @Override
    public GameCard getNewTrumpCard() {
        return newTrumpCard;
    }

    @Override
    public boolean isUsed() {
        return used;
    }

    @Override
    public synchronized List<GameCard> requestCards(int count) {
        // The first count cards are copied into a new list because the subList view is tied to
        // cards, which the removal below changes; a count above the pool size makes subList throw
        // IndexOutOfBoundsException.
        final List<GameCard> gameCards = new ArrayList<>(cards.subList(0, count));
        // Size falls by the number actually taken: with size 20 and count 3 it becomes 17.
        setSize(getSize() - gameCards.size());
        // removeAll drops every element equal to a taken card, not only the first positions.
        cards.removeAll(gameCards);
        updateIsUsed();
        return gameCards;
    }

    /**
     * Only ever sets used to true. Example: with cardsToUseCount 12 the threshold is 32 - 12 = 20,
     * so a size of 20 or less marks the deck used, while 21 does not.
     */
    private void updateIsUsed() {
        // 32 cards in a full deck
        if ((32 - cardsToUseCount) >= getSize()) {
            used = true;
        }
    }

    @Override
    public GameCard requestTrumpCard() {
        // Takes the current trump card (not newTrumpCard), counts it as one card leaving the deck,
        // and removes its first match from the pool before rechecking used.
        final GameCard gameCard = super.requestTrumpCard();
        setSize(getSize()-1);
        cards.remove(gameCard);
        updateIsUsed();
        return gameCard;
    }

    @Override
    public void setUsed(boolean used) {
        this.used = used;
    }

    @Override
    public String toString() {
        return "FakeCardDeckImpl{" +
                super.toString() + "\n" +
                " cards=" + cards +
                ",\n newTrumpCard=" + newTrumpCard +
                ",\n newFrezaCard=" + newFrezaCard +
                ",\n cardsToUseCount=" + cardsToUseCount +
                ",\n used=" + used +
                "}\n";
    }
}
