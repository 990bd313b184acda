/*
 * Adds to PlayerImpl a list of held cards and keeps the card count equal to that list's size.
 * Adding cards creates the list on first use and pushes the new size into setNumberOfCards.
 * Removing a card goes to the superclass first and then to the list. Every lifecycle hook runs the
 * superclass reset and then drops the list to null, which getCards and getNumberOfCards treat as
 * no cards.
 */
package com.norbenor.mechanic.fennelio.data.models.core.player;

import com.norbenor.logic.data.models.player.GameUserInfo;
import com.norbenor.logic.data.models.player.hand.PlayerHandModel;
import com.norbenor.logic.data.models.player.state.PlayerState;
import com.norbenor.mechanic.fennelio.data.models.core.player.option.PlayerOption;
import com.norbenor.mechanic.fennelio.data.models.core.player.points.PlayerPoints;
import com.zenvevan.data.models.table.cards.GameCard;
import com.zenvevan.data.models.table.cards.Suit;

import h.l.b.d.e.m.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FakePlayerImpl extends PlayerImpl implements FakePlayer {

    /**
     * Null until the first add or a non-null constructor argument; the list passed to the full
     * constructor is stored as is, not copied, so the caller's later changes show through.
     */
    public List<GameCard> cards;

    public FakePlayerImpl(PlayerOption playerOption,
                          PlayerState playerState,
                          PlayerPoints playerPoints,
                          PlayerHandModel playerHandModel,
                          GameUserInfo gameUserInfo,
                          GameCard drawCard,
                          int numberOfCards,
                          List<GameCard> cards) {
        super(playerOption, playerState, playerPoints, playerHandModel, gameUserInfo, drawCard, numberOfCards);
        this.cards = cards;
    }

    /**
     * Leaves cards null; the first addCard or addCards creates the list.
     */
    public FakePlayerImpl(GameUserInfo gameUserInfo, byte position, boolean currentPlayer, boolean waitForAnswerFromPlayer) {
        super(gameUserInfo, position, currentPlayer, waitForAnswerFromPlayer);
    }

    @Override
    public void addCard(GameCard gameCard) {
        if (cards == null) {
            // The capacity of 10 only sizes the backing array; the list still grows past it.
            cards = new ArrayList<>(10);
        }
        cards.add(gameCard);
        // Pushes the new size so the superclass count matches the list.
        setNumberOfCards(cards.size());
        Logger.log("Player", "Player's card was added " + gameCard + ", cards: " + cards + ", numberOfCards: " + getNumberOfCards() + ", id: " + getPlayerId());
    }

    @Override
    public void addCards(List<GameCard> cards) {
        if (this.cards == null) {
            // The argument must not be null: addAll always reads it, and its size is read when the
            // list is first created, with its elements copied in rather than the list kept.
            this.cards = new ArrayList<>(cards.size());
        }
        this.cards.addAll(cards);
        setNumberOfCards(this.cards.size());
        Logger.log("Player", "Player's cards were added " + cards + ", cards: " + this.cards + ", numberOfCards: " + getNumberOfCards() + ", id: " + getPlayerId());
    }

    @Override
    public List<GameCard> getCards() {
        // Gives an immutable empty list when none is held, so callers never get null but cannot
        // add to the result.
        return cards != null ? cards : Collections.<GameCard>emptyList();
    }

    @Override
    public int getNumberOfCards() {
        // Derived from the list, so a count set through setNumberOfCards is not what this returns;
        // with no list it is 0.
        return cards != null ? cards.size() : 0;
    }

    @Override
    public void onNewGame() {
        // The superclass reset runs first, then the list is dropped.
        super.onNewGame();
        cards = null;
    }

    @Override
    public void onNewParty(Suit data) {
        super.onNewParty(data);
        cards = null;
    }

    @Override
    public void onRestartParty() {
        super.onRestartParty();
        cards = null;
    }

    @Override
    public void removeCard(GameCard gameCard) {
        super.removeCard(gameCard);
        if (cards != null) {
            // Removes only the first card equal to gameCard; a card not in the list leaves it
            // unchanged.
            cards.remove(gameCard);
        }
        Logger.log("Player", "card was removed " + gameCard + ", cards: " + cards + ", numberOfCards: " + getNumberOfCards() + ", id: " + getPlayerId());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(super.toString());
        sb.append("\n cards=");
        // Appends the cards and a closing brace after the superclass text.
        return sb.append(cards)
                .append('}')
                .toString();
    }
}
