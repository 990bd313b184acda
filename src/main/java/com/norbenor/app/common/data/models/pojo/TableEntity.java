/*
 * Groups everything stored for one table: its info, card deck, current party, players, cards on
 * the table, chat messages and bribes. Lists are kept by the reference passed in. Only players and
 * cardsOnTheTable have setters; the others are set through the full constructor or the public
 * fields.
 */
package com.norbenor.app.common.data.models.pojo;

import java.util.List;

public class TableEntity {

    public TableInfoEntity table;

    public CardDeckEntity cardDeck;

    public PartyEntity party;

    public List<PlayerEntity> players;

    public List<CardOnTheTableEntity> cardsOnTheTable;

    public List<MessageEntity> messages;

    public List<BribeEntity> bribes;

    /**
     * Leaves every part null; callers must fill the fields before reading them through the
     * getters.
     */
    public TableEntity() {

    }

    public List<BribeEntity> getBribes() {
        return bribes;
    }

    public CardDeckEntity getCardDeck() {
        return cardDeck;
    }

    public List<CardOnTheTableEntity> getCardsOnTheTable() {
        return cardsOnTheTable;
    }

    public List<MessageEntity> getMessages() {
        return messages;
    }

    public PartyEntity getParty() {
        return party;
    }

    public List<PlayerEntity> getPlayers() {
        return players;
    }

    public TableInfoEntity getTable() {
        return table;
    }

    public void setCardsOnTheTable(List<CardOnTheTableEntity> cardsOnTheTable) {
        this.cardsOnTheTable = cardsOnTheTable;
    }

    public void setPlayers(List<PlayerEntity> players) {
        this.players = players;
    }

    public TableEntity(TableInfoEntity table, CardDeckEntity cardDeck, PartyEntity party,
                       List<PlayerEntity> players, List<CardOnTheTableEntity> cardsOnTheTable,
                       List<MessageEntity> messages, List<BribeEntity> bribes) {
        this.table = table;
        this.cardDeck = cardDeck;
        this.party = party;
        this.players = players;
        this.cardsOnTheTable = cardsOnTheTable;
        this.messages = messages;
        this.bribes = bribes;

    }
}
