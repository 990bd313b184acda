/*
 * One trick (bribe) in a party, stored with the cards played into it. Its id is derived from the
 * party id and its cards' ids, and setForeignKey pushes a new party id down to every card. Call
 * setForeignKey before generateId so that the card ids and the bribe id are built from the same
 * party id.
 */
package com.norbenor.app.common.data.models.pojo;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.List;

public class BribeEntity {

    public String id;

    public String partyId;

    /**
     * The two-argument constructor leaves this null, and generateId and setForeignKey both iterate
     * it, so it must be set before either is called.
     */
    public List<CardOnTheTableEntity> cardsOnTheTable;

    public BribeEntity(String id, String partyId) {
        this.id = id;
        this.partyId = partyId;
    }

    public BribeEntity(String id, String partyId, List<CardOnTheTableEntity> cardsOnTheTable) {
        this.id = id;
        this.partyId = partyId;
        this.cardsOnTheTable = cardsOnTheTable;
    }

    // Untyped entry point, delegates to generateId()
    public Object createId() {
        return generateId();
    }

    public List<CardOnTheTableEntity> getCardsOnTheTable() {
        return cardsOnTheTable;
    }

    public String getId() {
        return id;
    }

    public String getPartyId() {
        return partyId;
    }

    public void setCardsOnTheTable(List<CardOnTheTableEntity> cardsOnTheTable) {
        this.cardsOnTheTable = cardsOnTheTable;
    }

    // Untyped entry point, expects the party id
    public void setForeignKey(Object partyId) {
        setForeignKey((String) partyId);
    }

    // Id is the party id followed by the joined ids of all cards on the table
    public String generateId() {
        // The card ids must be regenerated first, because the bribe id is built from them.
        // Skipping this step would embed stale or null card ids.
        for (CardOnTheTableEntity cardOnTheTableEntity : cardsOnTheTable) {
            cardOnTheTableEntity.generateId();
        }
        // The card ids are joined with no separator. For party "p1" with cards of index 3 and 7,
        // the card ids are "p1_3" and "p1_7", and the bribe id is "p1_p1_3p1_7". An empty list
        // gives "p1_", and a null partyId gives text starting with "null_".
        return id = partyId + "_" + Stream.of(cardsOnTheTable)
                .map(CardOnTheTableEntity::getId)
                .map(String::valueOf)
                .collect(Collectors.joining());
    }

    /**
     * This updates the bribe's own party id and each card's party id, but it does not regenerate
     * any ids.
     */
    public void setForeignKey(String partyId) {
        this.partyId = partyId;
        for (CardOnTheTableEntity cardOnTheTableEntity : cardsOnTheTable) {
            cardOnTheTableEntity.setForeignKey(partyId);
        }
    }

}
