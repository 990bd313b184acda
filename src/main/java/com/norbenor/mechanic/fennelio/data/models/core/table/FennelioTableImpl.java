/*
 * Holds one table's state in memory and resets it at the three lifecycle points. The constructors
 * copy cards on the table, bribes and messages into lists this object owns, while the players list
 * is shared with the caller. onNewGame and onNewParty pass the event to every player, empty the
 * table cards and bribes, remove four message types, and then reset the party and game part.
 * onRestartParty instead clears every message and also drops the card deck.
 */
package com.norbenor.mechanic.fennelio.data.models.core.table;

import com.norbenor.logic.data.models.messages.Message;
import com.norbenor.mechanic.core.data.models.intents.SceneIntent;
import com.norbenor.mechanic.fennelio.data.models.core.cards.bribes.Bribe;
import com.norbenor.mechanic.fennelio.data.models.core.cards.bribes.CardOnTheTable;
import com.norbenor.mechanic.fennelio.data.models.core.cards.deck.CardDeck;
import com.norbenor.mechanic.fennelio.data.models.core.config.GameInfo;
import com.norbenor.mechanic.fennelio.data.models.core.config.GamePart;
import com.norbenor.mechanic.fennelio.data.models.core.party.Party;
import com.norbenor.mechanic.fennelio.data.models.core.player.FennelioPlayer;
import com.norbenor.mechanic.fennelio.data.models.core.player.FakePlayer;
import com.zenvevan.data.models.table.cards.GameCard;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import h.l.b.d.e.m.v_2;
import h.l.b.e.h0.l_2;

import java.util.ArrayList;
import java.util.List;

public class FennelioTableImpl implements FennelioTable {

    /**
     * Changes through setId. The other references are final except cardDeck, though the lists
     * behind them change.
     */
    public String id;
    public final List<FennelioPlayer> players;
    public final GameInfo gameInfo;
    public final List<CardOnTheTable> cardsOnTheTable;
    public final List<Bribe> bribes;
    public final List<Message> messages;
    public final GamePart gamePart;
    public final Party party;
    /**
     * Null after the three-argument constructor and after onRestartParty until setCardDeck runs,
     * so getCardDeck can return null.
     */
    public CardDeck cardDeck;

    public FennelioTableImpl(String id,
                            List<FennelioPlayer> players,
                            List<CardOnTheTable> cardsOnTheTable,
                            List<Bribe> bribes,
                            List<Message> messages,
                            GameInfo gameInfo,
                            Party party,
                            GamePart gamePart,
                            CardDeck cardDeck) {
        // Kept as given, so the caller and this table see the same list and the same player at
        // index 0.
        this.players = players;
        // Later changes to the caller's lists do not reach the table. A null argument makes the
        // ArrayList constructor throw NullPointerException.
        this.cardsOnTheTable = new ArrayList<>(cardsOnTheTable);
        this.bribes = new ArrayList<>(bribes);
        this.messages = new ArrayList<>(messages);
        this.gameInfo = gameInfo;
        this.id = id;
        this.party = party;
        this.gamePart = gamePart;
        this.cardDeck = cardDeck;
    }

    public FennelioTableImpl(String id, GameInfo gameInfo, List<FennelioPlayer> players) {
        this.id = id;
        this.players = players;
        this.gameInfo = gameInfo;
        this.cardsOnTheTable = new ArrayList<>();
        this.bribes = new ArrayList<>();
        this.messages = new ArrayList<>();
        // This constructor builds its own GamePart and Party and leaves cardDeck null.
        this.gamePart = new GamePart(32, new SceneIntent(32));
        this.party = new Party();
    }

    private void resetMessages() {
        // Matches are collected first and removed afterwards, because removing from messages
        // inside the for-each loop would make its iterator throw ConcurrentModificationException.
        // Messages of other types are kept.
        final List<Message> forRemove = new ArrayList<>();
        for (Message message : this.messages) {
            if (message.type() == Message.MessageType.POINTS
                    || message.type() == Message.MessageType.PHRASE
                    || message.type() == Message.MessageType.COMBINATIONS
                    || message.type() == Message.MessageType.WINNER_COMBINATIONS) {
                forRemove.add(message);
            }
        }
        this.messages.removeAll(forRemove);
    }

    @Override
    public void addMessage(Message message) {
        // Hide the already shown messages that pass the filter, then put the new one first.
        Stream.of(getMessages()).filter(shown -> shown.equals(message)).forEach(shown -> shown.setShowing(false));
        // Index 0 keeps the newest message at the head. The list can hold equal messages, with the
        // older ones hidden by the line above.
        getMessages().add(0, message);
    }

    @Override
    public void addLatestBribe(Bribe bribe) {
        // Appends at the end, so bribes keep the order in which they were added.
        bribes.add(bribe);
    }

    @Override
    public void clearCardsOnTheTable() {
        cardsOnTheTable.clear();
    }

    @Override
    public List<Bribe> getBribes() {
        return bribes;
    }

    @Override
    public CardDeck getCardDeck() {
        return cardDeck;
    }

    @Override
    public List<GameCard> getCards() {
        return getCurrentPlayer().getCards();
    }

    @Override
    public List<CardOnTheTable> getCardsOnTheTable() {
        return cardsOnTheTable;
    }

    @Override
    public FakePlayer getCurrentPlayer() {
        // Casts whatever sits at index 0, so an empty players list throws
        // IndexOutOfBoundsException and a player that is not a FakePlayer throws
        // ClassCastException.
        return (FakePlayer) getPlayers().get(0);
    }

    @Override
    public GameInfo getGameInfo() {
        return gameInfo;
    }

    @Override
    public GamePart getGamePart() {
        return gamePart;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Optional<List<CardOnTheTable>> getLatestBribe() {
        if (!bribes.isEmpty()) {
            // Returns the cards of the Bribe given back by l_2.J0(bribes); the isEmpty check
            // ensures it is never called on an empty list.
            final List<CardOnTheTable> cards = l_2.J0(bribes).getCards();
            return Optional.of(cards);
        }
        return Optional.empty();
    }

    @Override
    public List<Message> getMessages() {
        return messages;
    }

    @Override
    public Party getParty() {
        return party;
    }

    @Override
    public List<FennelioPlayer> getPlayers() {
        return players;
    }

    @Override
    public void onNewGame() {
        v_2.n(v_2.b, "New game!");
        // Players are reset before the table's own lists, the party and the game part. The lists
        // are cleared in place, so references handed out earlier see them empty.
        for (FennelioPlayer player : players) {
            player.onNewGame();
        }
        this.cardsOnTheTable.clear();
        this.bribes.clear();
        // Only the four types that resetMessages checks are removed; the rest carry over into the
        // new game, unlike in onRestartParty.
        resetMessages();
        this.party.onNewGame();
        this.gamePart.onNewGame();
    }

    @Override
    public void onRestartParty() {
        v_2.n(v_2.b, "Restart party!");
        for (FennelioPlayer player : players) {
            player.onRestartParty();
        }
        this.cardsOnTheTable.clear();
        this.bribes.clear();
        // Clears every message, not just the types resetMessages removes. Together with the null
        // cardDeck below, this means a deck must be set again before getCardDeck is used.
        this.messages.clear();
        this.party.onRestartParty();
        this.gamePart.onRestartParty();
        this.cardDeck = null;
    }

    @Override
    public void setBribes(List<Bribe> bribes) {
        // The argument must be a list other than the one getBribes returns, because clear runs
        // first and would empty it before addAll.
        this.bribes.clear();
        this.bribes.addAll(bribes);
    }

    @Override
    public void setCardDeck(CardDeck cardDeck) {
        this.cardDeck = cardDeck;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void setMessages(List<Message> messages) {
        // As with setBribes, passing the list from getMessages would leave it empty, because clear
        // runs before addAll.
        this.messages.clear();
        this.messages.addAll(messages);
    }

    @Override
    public String toString() {
        return "FennelioTableImpl{" +
                "\n id=" + id +
                ",\nplayers=" + players +
                ",\n cardsOnTheTable=" + cardsOnTheTable +
                ",\n bribes=" + bribes +
                ",\n messages=" + messages +
                ",\n gameInfo=" + gameInfo +
                ",\n party=" + party +
                ",\n gamePart=" + gamePart +
                ",\n cardDeck=" + cardDeck +
                '}';
    }

    @Override
    public void onNewParty(Void hudRenderer) {
        v_2.n(v_2.b, "New party!");
        for (FennelioPlayer player : players) {
            // Each player receives the trump read before party.onNewParty(null) runs, so players
            // get the value the party held up to that point.
            player.onNewParty(this.party.getTrump());
        }
        this.cardsOnTheTable.clear();
        this.bribes.clear();
        resetMessages();
        this.party.onNewParty(null);
        this.gamePart.onNewParty(null);
    }
}
