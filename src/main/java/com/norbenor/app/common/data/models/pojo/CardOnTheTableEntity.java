/*
 * One card played into a bribe by a player at a given position. Its id is the party id plus the
 * card's index, so a card appears at most once per party id. BribeEntity sets its party id and
 * regenerates its id.
 */
package com.norbenor.app.common.data.models.pojo;

import com.zenvevan.data.models.table.cards.GameCard;

public class CardOnTheTableEntity {

    public String id;

    public String partyId;

    public String bribeId;

    /**
     * The position is a byte, so values are limited to the range -128 to 127.
     */
    public byte position;

    public String playerId;

    public GameCard card;

    public CardOnTheTableEntity(String id, String partyId, String bribeId, byte position, String playerId, GameCard card) {
        this.id = id;
        this.partyId = partyId;
        this.bribeId = bribeId;
        this.position = position;
        this.playerId = playerId;
        this.card = card;
    }

    // Untyped entry point, delegates to generateId()
    public Object createId() {
        return generateId();
    }

    public String getBribeId() {
        return bribeId;
    }

    public GameCard getCard() {
        return card;
    }

    public String getId() {
        return id;
    }

    public String getPartyId() {
        return partyId;
    }

    public String getPlayerId() {
        return playerId;
    }

    public byte getPosition() {
        return position;
    }

    public void setBribeId(String bribeId) {
        this.bribeId = bribeId;
    }

    // Untyped entry point, expects the party id
    public void setForeignKey(Object partyId) {
        setForeignKey((String) partyId);
    }

    /**
     * For party "p1" and a card whose index is 12, the id is "p1_12". The card must be non-null,
     * and a null partyId produces "null_12".
     */
    public String generateId() {
        return id = partyId + "_" + card.getIndex();
    }

    /**
     * This does not regenerate the id, so call generateId afterwards for the id to reflect the new
     * party id.
     */
    public void setForeignKey(String partyId) {
        this.partyId = partyId;
    }

}
