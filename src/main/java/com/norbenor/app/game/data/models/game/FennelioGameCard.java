/*
 * Wraps a GameCard with display state: a fixed serial number plus open, rotation, icon, trump and
 * freza flags. Static factories choose the serial and flags for each kind of card, and the
 * sentinel serial CARD_ON_THE_TABLE marks a card without a position. Equality and hashing follow
 * only the wrapped card, while ordering puts sentinel-serial cards last and sorts the rest by card
 * index.
 */
package com.norbenor.app.game.data.models.game;

import com.norbenor.logic.data.models.table.GameCard;

public class FennelioGameCard implements Comparable<FennelioGameCard> {
    public static final int CARD_FROM_CARD_DECK = 40;
    /**
     * Sentinel serial (-1) given by cardOnTheDesk and cardOnTheTable and tested by isDeckCard.
     */
    public static final int CARD_ON_THE_TABLE = -1;

    public GameCard card;

    /**
     * Set once at creation; every other field can be changed later.
     */
    public final int serialNumber;

    public boolean openCard;
    public boolean incorrectRotation;

    public boolean cardIconSet;

    public boolean trumpCard;

    public boolean frezaCard;

    public FennelioGameCard(GameCard card, int serialNumber, boolean openCard) {
        this.card = card;
        this.serialNumber = serialNumber;
        this.openCard = openCard;
    }

    /**
     * Face-down wrapper around the shirt card from the GameCard factory.
     */
    public static FennelioGameCard cardShirt(int serialNumber) {
        return new FennelioGameCard(GameCard.Factory.Companion.createShirt(), serialNumber, false);
    }

    public static FennelioGameCard openedPlayerCard(GameCard card, int serialNumber) {
        return new FennelioGameCard(card, serialNumber, true);
    }

    /**
     * Same sentinel serial as cardOnTheTable; the two differ only in that this one starts closed.
     */
    public static FennelioGameCard cardOnTheDesk(GameCard card) {
        return new FennelioGameCard(card, CARD_ON_THE_TABLE, false);
    }

    public static FennelioGameCard cardOnTheTable(GameCard card) {
        return new FennelioGameCard(card, CARD_ON_THE_TABLE, true);
    }

    /**
     * Created open with the trump flag already set, so callers need no extra setter call.
     */
    public static FennelioGameCard trumpCard(GameCard card, int serialNumber) {
        FennelioGameCard fennelioGameCard = new FennelioGameCard(card, serialNumber, true);
        fennelioGameCard.setTrumpCard(true);
        return fennelioGameCard;
    }

    public static FennelioGameCard frezaCard(GameCard card, int serialNumber) {
        FennelioGameCard fennelioGameCard = new FennelioGameCard(card, serialNumber, true);
        fennelioGameCard.setFrezaCard(true);
        return fennelioGameCard;
    }

    /**
     * Compares only the wrapped GameCard, so wrappers with different serials or flags are equal
     * when their cards are.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || FennelioGameCard.class != o.getClass()) return false;
        FennelioGameCard card1 = (FennelioGameCard) o;
        return card.equals(card1.card);
    }

    public GameCard getCard() {
        return card;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    @Override
    public int hashCode() {
        return card.hashCode();
    }

    public boolean isCardIconSet() {
        return cardIconSet;
    }

    /**
     * True only for the -1 sentinel serial, which both cardOnTheDesk and cardOnTheTable assign.
     */
    public boolean isDeckCard() {
        return this.serialNumber == CARD_ON_THE_TABLE;
    }

    public boolean isFrezaCard() {
        return frezaCard;
    }

    public boolean isIncorrectRotation() {
        return incorrectRotation;
    }

    public boolean isOpenCard() {
        return openCard;
    }

    public boolean isTrumpCard() {
        return trumpCard;
    }

    /**
     * Replacing the card changes equals and hashCode, so it must not be swapped while the wrapper
     * sits in a hash-based collection.
     */
    public void setCard(GameCard card) {
        this.card = card;
    }

    public void setFrezaCard(boolean frezaCard) {
        this.frezaCard = frezaCard;
    }

    public void setIncorrectRotation(boolean incorrectRotation) {
        this.incorrectRotation = incorrectRotation;
    }

    public void setIsCardIconSet(boolean isCardIconSet) {
        this.cardIconSet = isCardIconSet;
    }

    public void setOpenCard(boolean openCard) {
        this.openCard = openCard;
    }

    public void setTrumpCard(boolean trumpCard) {
        this.trumpCard = trumpCard;
    }

    @Override
    public String toString() {
        return "FennelioGameCard{" +
                "serialNumber=" + serialNumber +
                ", card=" + card +
                ", openCard=" + openCard +
                ", incorrectRotation=" + incorrectRotation +
                ", cardIconSet=" + cardIconSet +
                ", trumpCard=" + trumpCard +
                ", frezaCard=" + frezaCard +
                '}';
    }

    /**
     * Sentinel-serial cards sort after all others and tie with each other; the rest sort ascending
     * by card index, e.g. indexes 7 and 3 give 4, placing the second card first.
     */
    @Override
    public int compareTo(FennelioGameCard fennelioGameCard) {
        if (this.isDeckCard()) {
            return fennelioGameCard.isDeckCard() ? 0 : 1;
        } else if (fennelioGameCard.isDeckCard()) {
            return -1;
        }

        return this.card.getIndex() - fennelioGameCard.card.getIndex();
    }
}
