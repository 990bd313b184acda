/*
 * Checks that a client's table survives the pojo mappers. The test builds a full FennelioTable,
 * turns it into a TableEntity with TableModelMapper.mapTo and rebuilds it with mapFrom, then
 * compares the parts field by field. Many parts are compared by value fields rather than as whole
 * objects. A second test checks the ids that stored messages build from their foreign key and
 * contents.
 */
package com.norbenor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norbenor.app.common.data.models.pojo.MessageEntity;
import com.norbenor.app.common.data.models.pojo.TableEntity;
import com.norbenor.app.common.data.models.pojo.mapper.BribePojoMapper_Factory;
import com.norbenor.app.common.data.models.pojo.mapper.CardDeckPojoMapper_Factory;
import com.norbenor.app.common.data.models.pojo.mapper.CardOnTheTablePojoMapper_Factory;
import com.norbenor.app.common.data.models.pojo.mapper.GameInfoPojoMapper_Factory;
import com.norbenor.app.common.data.models.pojo.mapper.GamePartPojoMapper_Factory;
import com.norbenor.app.common.data.models.pojo.mapper.MessagePojoMapper_Factory;
import com.norbenor.app.common.data.models.pojo.mapper.PartyPojoMapper_Factory;
import com.norbenor.app.common.data.models.pojo.mapper.PlayerPojoMapper_Factory;
import com.norbenor.app.common.data.models.pojo.mapper.TableInfoPojoMapper_Factory;
import com.norbenor.app.common.data.models.pojo.mapper.TableModelMapper;
import com.norbenor.app.common.data.models.pojo.mapper.TableModelMapper_Factory;
import com.norbenor.game.common.data.models.table.TableModel;
import com.norbenor.logic.data.models.messages.Message;
import com.norbenor.logic.data.models.player.GameUserInfo;
import com.norbenor.mechanic.core.data.models.intents.SceneIntent;
import com.norbenor.mechanic.fennelio.data.models.core.cards.bribes.Bribe;
import com.norbenor.mechanic.fennelio.data.models.core.cards.bribes.CardOnTheTable;
import com.norbenor.mechanic.fennelio.data.models.core.cards.deck.FakeCardDeck;
import com.norbenor.mechanic.fennelio.data.models.core.cards.deck.FakeCardDeckImpl;
import com.norbenor.mechanic.fennelio.data.models.core.chat.messages.PreviousPartyPointsMessage;
import com.norbenor.mechanic.fennelio.data.models.core.chat.messages.TextMessage;
import com.norbenor.mechanic.fennelio.data.models.core.chat.messages.WinnerCombinationMessage;
import com.norbenor.mechanic.fennelio.data.models.core.config.GameInfo;
import com.norbenor.mechanic.fennelio.data.models.core.config.GamePart;
import com.norbenor.mechanic.fennelio.data.models.core.party.Party;
import com.norbenor.mechanic.fennelio.data.models.core.player.FakePlayer;
import com.norbenor.mechanic.fennelio.data.models.core.player.FakePlayerImpl;
import com.norbenor.mechanic.fennelio.data.models.core.player.FennelioPlayer;
import com.norbenor.mechanic.fennelio.data.models.core.player.points.PointsCell;
import com.norbenor.mechanic.fennelio.data.models.core.player.points.combinations.Combination;
import com.norbenor.mechanic.fennelio.data.models.core.table.FennelioTable;
import com.norbenor.mechanic.fennelio.data.models.core.table.FennelioTableImpl;
import com.zenvevan.data.models.table.cards.GameCard;
import com.zenvevan.data.models.table.cards.Suit;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * A client's table saved through the pojo mappers (TableModelMapper, as its factory joins them)
 * and read back: players with their cards, the deck, the party, the game info and part, the cards
 * on the table, the bribes and the messages.
 */
public class SavedTableTest {

    /**
     * Each dependency is created by hand through its generated factory. The same mapper types
     * appear more than once, for example CardOnTheTablePojoMapper both on its own and inside the
     * bribe mapper, because every constructor argument needs its own provider.
     */
    private final TableModelMapper mapper = TableModelMapper_Factory.create(
            TableInfoPojoMapper_Factory.create(GameInfoPojoMapper_Factory.create(), GamePartPojoMapper_Factory.create()),
            PlayerPojoMapper_Factory.create(), CardDeckPojoMapper_Factory.create(), GameInfoPojoMapper_Factory.create(),
            GamePartPojoMapper_Factory.create(), CardOnTheTablePojoMapper_Factory.create(), MessagePojoMapper_Factory.create(),
            PartyPojoMapper_Factory.create(), BribePojoMapper_Factory.create(CardOnTheTablePojoMapper_Factory.create())).get();

    /**
     * Cards are made through the generated factory's companion, so each test card is built the
     * same way as the code under test builds them.
     */
    private static GameCard card(Suit suit, GameCard.CardName name) {
        return GameCard.Factory.Companion.create(suit, name);
    }

    @Test
    public void savedTableReadsBackTheSameTable() {
        GameUserInfo ann = new GameUserInfo("u1", "Ann", "a.png");
        GameUserInfo bob = new GameUserInfo("u2", "Bob", "b.png");
        // The first player holds two cards and has won one, so both the hand and the points must
        // round-trip.
        FakePlayerImpl first = new FakePlayerImpl(ann, (byte) 0, true, false);
        first.addCards(Arrays.asList(card(Suit.HEART, GameCard.CardName.ACE), card(Suit.CLUB, GameCard.CardName.SEVEN)));
        // The only won card is the ten of spades; with hearts as the party's trump it gives the 10
        // points checked below.
        first.getPlayerPoints().addWonCards(Collections.singletonList(card(Suit.SPADE, GameCard.CardName.TEN)));
        FakePlayerImpl second = new FakePlayerImpl(bob, (byte) 1, false, false);
        List<FennelioPlayer> players = Arrays.asList(first, second);

        List<GameCard> deckCards = Arrays.asList(card(Suit.DIAMOND, GameCard.CardName.KING), card(Suit.DIAMOND, GameCard.CardName.NINE));
        // The deck holds two new cards and a jack of hearts as the new trump. The 6 is read back
        // as getCardsToUseCount().
        FakeCardDeck deck = new FakeCardDeckImpl(2, 6, deckCards, card(Suit.HEART, GameCard.CardName.JACK), null);
        // The card on the table belongs to u2 at position 0. The bribe holds two cards, so its
        // second card checks the order inside a bribe.
        CardOnTheTable onTable = new CardOnTheTable((byte) 0, "u2", card(Suit.CLUB, GameCard.CardName.DAME));
        Bribe bribe = new Bribe(Arrays.asList(new CardOnTheTable((byte) 0, "u1", card(Suit.SPADE, GameCard.CardName.TEN)),
                new CardOnTheTable((byte) 1, "u2", card(Suit.SPADE, GameCard.CardName.EIGHT))));
        // Two message kinds, text and previous party points, so the mapper's per-type handling is
        // exercised.
        List<Message> messages = Arrays.asList(new TextMessage("hi", bob, false),
                new PreviousPartyPointsMessage(Arrays.asList(new PointsCell(120, 2), new PointsCell(40, 2))));
        // A fixed instant, so lastUpdatedDate can be compared with equals after the round trip.
        Date updated = new Date(1_765_000_000_000L);
        FennelioTable table = new FennelioTableImpl("42", players, Collections.singletonList(onTable),
                Collections.singletonList(bribe), messages, new GameInfo("u1", 301, 2, updated),
                new Party(3, 1, false, Suit.HEART), new GamePart(7, new SceneIntent(7)), deck);

        // Saving and restoring use one mapper instance, so both directions must agree on the
        // entity layout.
        TableEntity saved = mapper.mapTo(new TableModel(table));
        FennelioTable restored = mapper.mapFrom(saved).getTable();

        assertEquals("42", restored.getId());
        assertEquals(2, restored.getPlayers().size());
        // The restored players are cast to FakePlayer, so the mapper must rebuild that type for
        // the cast to succeed.
        FakePlayer restoredFirst = (FakePlayer) restored.getPlayers().get(0);
        assertEquals("u1", restoredFirst.getPlayerId());
        assertEquals(first.getCards(), restoredFirst.getCards());
        // Points are recomputed from the restored won cards, so the result of 10 shows the ten of
        // spades came back.
        assertEquals(10, restoredFirst.getPlayerPoints().getPointsFromCards(Suit.HEART));
        assertEquals("u2", restored.getPlayers().get(1).getPlayerId());

        FakeCardDeck restoredDeck = (FakeCardDeck) restored.getCardDeck();
        // The deck is checked on its new cards, its count and its trump, read back through the
        // FakeCardDeck getters.
        assertEquals(deckCards, restoredDeck.getNewCards());
        assertEquals(6, restoredDeck.getCardsToUseCount());
        assertEquals(card(Suit.HEART, GameCard.CardName.JACK), restoredDeck.getNewTrumpCard());

        // The party's number and trump come back as given to the Party constructor: 3 and hearts.
        assertEquals(3, restored.getParty().getPartyNumber());
        assertEquals(Suit.HEART, restored.getParty().getTrump());
        assertEquals("u1", restored.getGameInfo().getGameCreatorId());
        assertEquals(301, restored.getGameInfo().getGamePointMode());
        assertEquals(updated, restored.getGameInfo().getLastUpdatedDate());
        assertEquals(7, restored.getGamePart().getCurrentSceneId());

        // Cards on the table and in bribes are compared card by card, not as whole objects.
        assertEquals(onTable.getCard(), restored.getCardsOnTheTable().get(0).getCard());
        assertEquals("u2", restored.getCardsOnTheTable().get(0).getPlayerId());
        // Index 1 is the eight of spades, so a bribe whose cards were reversed would fail here.
        assertEquals(bribe.getCards().get(1).getCard(), restored.getBribes().get(0).getCards().get(1).getCard());

        assertEquals(2, restored.getMessages().size());
        // The sender is checked by player id only.
        assertEquals("hi", ((TextMessage) restored.getMessages().get(0)).getMessage());
        assertEquals("u2", ((TextMessage) restored.getMessages().get(0)).getUserInfo().getPlayerId());
        // The points are copied into an ArrayList so they can be read by index.
        List<PointsCell> cells = new ArrayList<>(((PreviousPartyPointsMessage) restored.getMessages().get(1)).getPoints());
        assertEquals(120, cells.get(0).getPoints());
        // The restored points message is checked to be showing.
        assertTrue(restored.getMessages().get(1).isShowing());
    }

    /** A stored message's id joins the party, the player and the parts of its own type. */
    @Test
    public void storedMessageIdsJoinTheirParts() {
        GameUserInfo bob = new GameUserInfo("u2", "Bob", "b.png");
        // The cells (120, 2) and (40, 2) end the id as 2120 and 240: each cell is written as its
        // second number followed by its points, after the foreign key p1.
        MessageEntity points = MessageEntity.pointsMessage(
                new PreviousPartyPointsMessage(Arrays.asList(new PointsCell(120, 2), new PointsCell(40, 2))));
        points.setForeignKey("p1");
        // buildId is called only after setForeignKey, because the key "p1" leads the id.
        assertEquals("p1_p1_2120240", points.buildId());
        // The winner combination id holds the foreign key, the sender's id u2 and the combination
        // name BELLA, in that order.
        MessageEntity winners = MessageEntity.winnerCombinationMassage(new WinnerCombinationMessage("BELLA",
                Collections.singletonList(new Combination("BELLA", "ACCEPTED", 20, (byte) 1,
                        Arrays.asList(card(Suit.HEART, GameCard.CardName.DAME), card(Suit.HEART, GameCard.CardName.KING)))),
                bob, false));
        winners.setForeignKey("p1");
        assertEquals("p1_u2_p1_BELLA_3637", winners.buildId());
    }
}
