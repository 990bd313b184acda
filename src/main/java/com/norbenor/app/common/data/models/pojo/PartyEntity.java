/*
 * Holds one party's state for a table: its number, restart flag, bribe count and trump suit. Its
 * id is derived only from tableId, so setForeignKey must run before buildId or createId for the id
 * to match the table.
 */
package com.norbenor.app.common.data.models.pojo;

import com.zenvevan.data.models.table.cards.Suit;

public class PartyEntity {

    public String id;

    public long tableId;
    public int partyNumber;
    public boolean afterRestart;
    public int numberOfBribe;
    public Suit trump;

    public PartyEntity(String id, long tableId, int partyNumber, boolean afterRestart,
                       int numberOfBribe, Suit trump) {
        this.id = id;
        this.partyNumber = partyNumber;
        this.afterRestart = afterRestart;
        this.tableId = tableId;
        this.numberOfBribe = numberOfBribe;
        this.trump = trump;
    }

    public Object createId() {
        return buildId();
    }

    public String getId() {
        return id;
    }

    public int getNumberOfBribe() {
        return numberOfBribe;
    }

    public int getPartyNumber() {
        return partyNumber;
    }

    public long getTableId() {
        return tableId;
    }

    public Suit getTrump() {
        return trump;
    }

    public boolean isAfterRestart() {
        return afterRestart;
    }

    /**
     * Produces the table id as decimal text, for example tableId 42 gives "42", and stores it in
     * id.
     */
    public String buildId() {
        String id = String.valueOf("");

        id += tableId;

        this.id = id;
        return id;
    }

    /**
     * Unboxes the key, so a null Long throws NullPointerException.
     */
    public void setForeignKey(Long key) {
        this.tableId = key;
    }

    public void setForeignKey(Object key) {
        // Casts an untyped key to Long; any other type throws ClassCastException.
        setForeignKey((Long) key);
    }
}
