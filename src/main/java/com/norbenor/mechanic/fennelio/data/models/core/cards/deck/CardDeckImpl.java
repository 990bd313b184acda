/*
 * Stores a player's cards, a trump card and a freza card in mutable fields, with a size counter
 * set at construction and changed only through setSize. Each card setter first checks the incoming
 * cards against those already stored and passes a RuntimeException to v_2.r when any repeats,
 * before storing the value. Here requestTrumpCard only returns the stored trump, while
 * FakeCardDeckImpl overrides it to also shrink the deck.
 */
package com.norbenor.mechanic.fennelio.data.models.core.cards.deck;

import com.zenvevan.data.models.table.cards.GameCard;

import h.l.b.d.e.m.v_2;

import java.util.Collections;
import java.util.List;

public class CardDeckImpl implements CardDeck {
    public int size;
    public List<GameCard> cardsForPlayer;
    public GameCard trumpCard;
    public GameCard frezaCard;

    public CardDeckImpl(int size) {
        this.size = size;
    }

    private void checkIfCardsAlreadyExists(List<GameCard> cardsForPlayer) {
        if (isCardsAlreadyExists(cardsForPlayer)) {
            v_2.r(new RuntimeException("Cards already Exists " + cardsForPlayer));
        }
    }

    /**
     * Returns true if any incoming card is already among the stored player cards (skipped while
     * none are stored), or if the incoming list holds the current trump or freza card. Example:
     * with player cards [A, B] stored, setTrumpCard(B) checks [B], finds B and reports a repeat.
     */
    private boolean isCardsAlreadyExists(List<GameCard> cardsForPlayer) {
        if (this.cardsForPlayer != null) {
            for (GameCard card : cardsForPlayer) {
                if (this.cardsForPlayer.contains(card)) {
                    return true;
                }
            }
        }

        if (cardsForPlayer.contains(trumpCard)) {
            return true;
        }

        if (cardsForPlayer.contains(frezaCard)) {
            return true;
        }
        return false;
    }

    @Override
    public List<GameCard> getCardsForPlayer() {
        return cardsForPlayer;
    }

    @Override
    public GameCard getFrezaCard() {
        return frezaCard;
    }

    @Override
    public int getSize() {
        return size;
    }

    @Override
    public GameCard getTrumpCard() {
        return trumpCard;
    }

    @Override
    public GameCard requestTrumpCard() {
        return trumpCard;
    }

    @Override
    public void setCardsForPlayer(List<GameCard> cardsForPlayer) {
        // A null list clears the player cards without running the duplicate check.
        if (cardsForPlayer != null) {
            checkIfCardsAlreadyExists(cardsForPlayer);
        }
        this.cardsForPlayer = cardsForPlayer;
    }

    @Override
    public void setFrezaCard(GameCard frezaCard) {
        // Wrapping the card as a one-element list runs it through the same check against the
        // player cards, the trump and the current freza, so setting the same freza card twice also
        // reports a repeat.
        checkIfCardsAlreadyExists(Collections.singletonList(frezaCard));
        this.frezaCard = frezaCard;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public void setTrumpCard(GameCard trumpCard) {
        checkIfCardsAlreadyExists(Collections.singletonList(trumpCard));
        this.trumpCard = trumpCard;
    }

    @Override
    public String toString() {
        return "CardDeckImpl{" +
                "\n size=" + size +
                ",\n cardsForPlayer=" + cardsForPlayer +
                ",\n trumpCard=" + trumpCard +
                ",\n frezaCard=" + frezaCard +
                "}\n";
    }
}
