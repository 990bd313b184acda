/*
 * Converts a game table between the TableModel that wraps a FennelioTable and the flat
 * TableEntity, handing each part to one of nine injected sub-mappers. onMapTo splits the table
 * into table info, deck, party, players, cards on the table, messages and bribes. onMapFrom reads
 * those parts back, takes game info and game part from the table info entity, and rebuilds a
 * FennelioTableImpl. Players go through PlayerModelMapper.INSTANCE on the way out and
 * PlayerFilter.INSTANCE on the way back. The mapper holds only final references to its
 * sub-mappers, so one instance can serve any number of calls.
 */
package com.norbenor.app.common.data.models.pojo.mapper;

import com.norbenor.app.common.data.models.pojo.BribeEntity;
import com.norbenor.app.common.data.models.pojo.CardDeckEntity;
import com.norbenor.app.common.data.models.pojo.CardOnTheTableEntity;
import com.norbenor.app.common.data.models.pojo.MessageEntity;
import com.norbenor.app.common.data.models.pojo.PartyEntity;
import com.norbenor.app.common.data.models.pojo.TableEntity;
import com.norbenor.app.common.data.models.pojo.TableInfoEntity;
import com.norbenor.game.common.data.models.table.TableModel;
import com.norbenor.logic.data.models.messages.Message;
import com.norbenor.mechanic.fennelio.data.models.core.cards.bribes.Bribe;
import com.norbenor.mechanic.fennelio.data.models.core.cards.bribes.CardOnTheTable;
import com.norbenor.mechanic.fennelio.data.models.core.cards.deck.CardDeck;
import com.norbenor.mechanic.fennelio.data.models.core.cards.deck.FakeCardDeck;
import com.norbenor.mechanic.fennelio.data.models.core.config.GameInfo;
import com.norbenor.mechanic.fennelio.data.models.core.config.GamePart;
import com.norbenor.mechanic.fennelio.data.models.core.party.Party;
import com.norbenor.mechanic.fennelio.data.models.core.table.FennelioTable;
import com.norbenor.mechanic.fennelio.data.models.core.table.FennelioTableImpl;

import shared.app.game.data.models.players.mappers.functions.PlayerFilter;
import shared.app.game.data.models.players.mappers.functions.PlayerModelMapper;
import shared.app.base.mapper.BaseMapper;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.List;

public class TableModelMapper extends BaseMapper<TableModel, TableEntity> {

    /**
     * Sub-mappers, one per part of the table. Each is used in both directions except
     * gameInfoPojoMapper and gamePartPojoMapper, which only onMapFrom calls.
     */
    public final TableInfoPojoMapper tableInfoPojoMapper;
    public final PlayerPojoMapper playerPojoMapper;
    public final CardDeckPojoMapper cardDeckPojoMapper;
    public final GameInfoPojoMapper gameInfoPojoMapper;
    public final GamePartPojoMapper gamePartPojoMapper;
    public final CardOnTheTablePojoMapper cardOnTheTablePojoMapper;
    public final MessagePojoMapper messagePojoMapper;
    public final PartyPojoMapper partyPojoMapper;
    public final BribePojoMapper bribePojoMapper;

    public TableModelMapper(TableInfoPojoMapper tableInfoPojoMapper, PlayerPojoMapper playerPojoMapper,
                            CardDeckPojoMapper cardDeckPojoMapper, GameInfoPojoMapper gameInfoPojoMapper,
                            GamePartPojoMapper gamePartPojoMapper, CardOnTheTablePojoMapper cardOnTheTablePojoMapper,
                            MessagePojoMapper messagePojoMapper, PartyPojoMapper partyPojoMapper,
                            BribePojoMapper bribePojoMapper) {
        this.tableInfoPojoMapper = tableInfoPojoMapper;
        this.playerPojoMapper = playerPojoMapper;
        this.cardDeckPojoMapper = cardDeckPojoMapper;
        this.gameInfoPojoMapper = gameInfoPojoMapper;
        this.gamePartPojoMapper = gamePartPojoMapper;
        this.cardOnTheTablePojoMapper = cardOnTheTablePojoMapper;
        this.messagePojoMapper = messagePojoMapper;
        this.partyPojoMapper = partyPojoMapper;
        this.bribePojoMapper = bribePojoMapper;
    }

    @Override
    public TableEntity onMapTo(TableModel value) {
        FennelioTable table = value.getTable();
        // The table info mapper is given the whole TableModel rather than the FennelioTable,
        // unlike every other sub-mapper here.
        TableInfoEntity tableInfoEntity = tableInfoPojoMapper.mapTo(value);
        // Only a deck whose runtime class is FakeCardDeck can be mapped; any other CardDeck
        // implementation makes this cast throw ClassCastException before anything is built.
        CardDeckEntity cardDeckEntity = cardDeckPojoMapper.mapTo((FakeCardDeck) table.getCardDeck());
        PartyEntity partyEntity = partyPojoMapper.mapTo(table.getParty());
        // Each player goes through PlayerModelMapper.INSTANCE, in order, into a new list before
        // playerPojoMapper sees it.
        List players = Stream.of(table.getPlayers()).map(PlayerModelMapper.INSTANCE).collect(Collectors.toList());
        List playerList = playerPojoMapper.mapToList(players);
        List<CardOnTheTableEntity> cardOnTheTableList = cardOnTheTablePojoMapper.mapToList(table.getCardsOnTheTable());
        List<MessageEntity> messageList = messagePojoMapper.mapToList(table.getMessages());
        List<BribeEntity> bribeList = bribePojoMapper.mapToList(table.getBribes());
        // TableEntity takes its parts by position in the order info, deck, party, players, cards,
        // messages, bribes, so a new field must be slotted in at the matching position of its
        // constructor.
        return new TableEntity(tableInfoEntity, cardDeckEntity, partyEntity, playerList, cardOnTheTableList, messageList, bribeList);
    }

    @Override
    public TableModel onMapFrom(TableEntity pojo) {
        TableInfoEntity tableInfoEntity = pojo.getTable();
        // The table id becomes a string whatever type getId returns; a null id throws
        // NullPointerException here, before any other part is mapped.
        String tableId = tableInfoEntity.getId().toString();
        // Stored players are first rebuilt by playerPojoMapper, then each one, in order, goes
        // through PlayerFilter.INSTANCE into a new list.
        List playerList = Stream.of(playerPojoMapper.mapFromList(pojo.getPlayers())).map(PlayerFilter.INSTANCE).collect(Collectors.toList());
        List<CardOnTheTable> cardsOnTheTable = cardOnTheTablePojoMapper.mapFromList(pojo.getCardsOnTheTable());
        List<Bribe> bribeList = bribePojoMapper.mapFromList(pojo.getBribes());
        List<Message> messageList = messagePojoMapper.mapFromList(pojo.getMessages());
        // Game info and game part are nested inside the table info entity, not top-level fields of
        // TableEntity.
        GameInfo gameInfo = gameInfoPojoMapper.mapFrom(tableInfoEntity.getGameInfo());
        Party party = partyPojoMapper.mapFrom(pojo.getParty());
        GamePart gamePart = gamePartPojoMapper.mapFrom(tableInfoEntity.getGamePart());
        CardDeck cardDeck = cardDeckPojoMapper.mapFrom(pojo.getCardDeck());

        // FennelioTableImpl takes bribes before messages, unlike TableEntity. Keep this positional
        // order when adding fields.
        FennelioTableImpl table = new FennelioTableImpl(tableId,
                playerList,
                cardsOnTheTable,
                bribeList,
                messageList,
                gameInfo,
                party,
                gamePart,
                cardDeck);

        // The rebuilt table is wrapped in a new TableModel, the counterpart of value.getTable() in
        // onMapTo.
        return new TableModel(table);
    }
}
