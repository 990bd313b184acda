/*
 * Card-deck state for one table: the remaining cards, the cards dealt to the player, the current
 * and next trump and freza cards, how many cards are to be used, and whether the deck is used. Its
 * only link to other data is tableId, which setForeignKey sets.
 */
package com.norbenor.app.common.data.models.pojo;

import com.zenvevan.data.models.table.cards.GameCard;

import java.util.List;

public class CardDeckEntity {

    public long tableId;

    public GameCard trumpCard;

    public GameCard frezaCard;

    public List<GameCard> cards;

    public List<GameCard> cardsForPlayer;

    public GameCard newTrumpCard;

    public GameCard newFrezaCard;

    public int cardsToUseCount;

    public boolean used;

    /**
     * The argument order differs from the field order. cardsToUseCount comes second, and trumpCard
     * and frezaCard come near the end after cardsForPlayer, so pass arguments by their meaning,
     * not by their position.
     */
    public CardDeckEntity(long tableId, int cardsToUseCount, List<GameCard> cards, GameCard newTrumpCard, GameCard newFrezaCard, List<GameCard> cardsForPlayer, GameCard trumpCard, GameCard frezaCard, boolean used) {
        this.tableId = tableId;
        this.cardsToUseCount = cardsToUseCount;
        this.trumpCard = trumpCard;
        this.frezaCard = frezaCard;
        this.cards = cards;
        this.cardsForPlayer = cardsForPlayer;
        this.newTrumpCard = newTrumpCard;
        this.newFrezaCard = newFrezaCard;
        this.used = used;
    }

    public List<GameCard> getCards() {
        return cards;
    }

    public List<GameCard> getCardsForPlayer() {
        return cardsForPlayer;
    }

    public int getCardsToUseCount() {
        return cardsToUseCount;
    }

    public GameCard getFrezaCard() {
        return frezaCard;
    }

    public GameCard getNewFrezaCard() {
        return newFrezaCard;
    }

    public GameCard getNewTrumpCard() {
        return newTrumpCard;
    }

    public long getTableId() {
        return tableId;
    }

    public GameCard getTrumpCard() {
        return trumpCard;
    }

    public boolean isUsed() {
        return used;
    }

    // Untyped entry point, expects the table id
    public void setForeignKey(Object tableId) {
        // A non-Long argument throws ClassCastException here. An Integer, for example, is not
        // widened to Long.
        setForeignKey((Long) tableId);
    }

    /**
     * Unboxing into the primitive tableId throws NullPointerException when the argument is null.
     */
    public void setForeignKey(Long tableId) {
        this.tableId = tableId;
    }

}
