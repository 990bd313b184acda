/*
 * Holds the counters of the party in progress (party number, bribe count and whether it follows a
 * restart) together with the trump suit. The lifecycle hooks reset different subsets: a new game
 * clears the number, bribes and trump; a new party keeps the number and clears bribes and trump; a
 * restart clears bribes and trump and sets afterRestart. Equality and hashing cover all four
 * fields.
 */
package com.norbenor.mechanic.fennelio.data.models.core.party;

import com.norbenor.mechanic.fennelio.data.models.core.GameEntitiesLifecycle;
import com.zenvevan.data.models.table.cards.Suit;

public class Party implements GameEntitiesLifecycle<Void> {

    public int partyNumber;
    public int numberOfBribe;
    public boolean afterRestart;
    public Suit trump;

    public Party() {
    }

    public Party(int partyNumber,
                 int numberOfBribe,
                 boolean afterRestart,
                 Suit trump) {
        this.partyNumber = partyNumber;
        this.numberOfBribe = numberOfBribe;
        this.afterRestart = afterRestart;
        this.trump = trump;
    }

    public int getNumberOfBribe() {
        return numberOfBribe;
    }

    public int getPartyNumber() {
        return partyNumber;
    }

    public Suit getTrump() {
        return trump;
    }

    /**
     * Bribes are counted one at a time; a new party or a restart puts the count back to 0.
     */
    public void increaseNumberOfBribe() {
        numberOfBribe++;
    }

    /**
     * onNewParty leaves the party number alone, so it is advanced here between parties.
     */
    public void increasePartyNumber() {
        partyNumber++;
    }

    public boolean isAfterRestart() {
        return afterRestart;
    }

    @Override
    public void onNewGame() {
        partyNumber = 0;
        numberOfBribe = 0;
        trump = null;
    }

    @Override
    public void onNewParty(Void data) {
        numberOfBribe = 0;
        trump = null;
    }

    @Override
    public void onRestartParty() {
        numberOfBribe = 0;
        afterRestart = true;
        trump = null;
    }

    public void setTrump(Suit trump) {
        this.trump = trump;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Party)) return false;

        Party party = (Party) o;

        if (partyNumber != party.partyNumber) return false;
        if (afterRestart != party.afterRestart) return false;
        if (numberOfBribe != party.numberOfBribe) return false;
        // Trump is compared null-safely, so two parties with no trump chosen are equal on that
        // field.
        return trump != null ? trump.equals(party.trump) : party.trump == null;

    }

    @Override
    public int hashCode() {
        // Combines the fields in the same order equals checks them, e.g. party 2, not after
        // restart, 3 bribes, no trump: ((2*31+0)*31+3)*31+0 = 59675.
        int result = partyNumber;
        result = 31 * result + (afterRestart ? 1 : 0);
        result = 31 * result + numberOfBribe;
        result = 31 * result + (trump != null ? trump.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Party{\n" +
                " partyNumber=" + partyNumber +
                ",\n afterRestart=" + afterRestart +
                ",\n numberOfBribe=" + numberOfBribe +
                ",\n trump=" + trump +
                "}\n";
    }
}
