/*
 * Contract for one game table's state: players, the deck, the stored bribes, the cards on the
 * table and the messages. It also carries the new-game, new-party and restart-party hooks
 * inherited from GameEntitiesLifecycle, which take a Void argument.
 */
package com.norbenor.mechanic.fennelio.data.models.core.table;

import com.norbenor.logic.data.models.messages.Message;
import com.norbenor.mechanic.core.data.models.core.game.table.Table;
import com.norbenor.mechanic.fennelio.data.models.core.GameEntitiesLifecycle;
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

import java.util.List;

/**
 * Game table with hooks for a new game, a new party and a party restart. In FennelioTableImpl the
 * list getters return live lists, not copies.
 */
public interface FennelioTable extends Table, GameEntitiesLifecycle<Void> {

    String TAG = "FennelioTable";

    CardDeck getCardDeck();

    GameInfo getGameInfo();

    GamePart getGamePart();

    void setCardDeck(CardDeck cardDeck);

    Party getParty();

    List<FennelioPlayer> getPlayers();

    /**
     * In FennelioTableImpl this is the player at index 0 of getPlayers.
     */
    FakePlayer getCurrentPlayer();

    void addLatestBribe(Bribe bribe);

    /**
     * In FennelioTableImpl these are the current player's own cards, so this fails in the same
     * cases as getCurrentPlayer.
     */
    List<GameCard> getCards();

    List<CardOnTheTable> getCardsOnTheTable();

    void clearCardsOnTheTable();

    /**
     * Empty when no bribe has been stored yet.
     */
    Optional<List<CardOnTheTable>> getLatestBribe();

    List<Bribe> getBribes();

    /**
     * In FennelioTableImpl, this and setMessages replace the contents of the existing list rather
     * than the list itself.
     */
    void setBribes(List<Bribe> bribes);

    void addMessage(Message message);

    List<Message> getMessages();

    void setMessages(List<Message> messages);
}
