/*
 * Holds a player's accepted and blocking flags together with an array of CombinationEntity values
 * as a serializable entity. Equality and hashing cover all four fields, and the array is compared
 * by content rather than by reference.
 */
package com.norbenor.mechanic.multi.data.models.entities;

import com.norbenor.mechanic.multi.data.models.entities.base.Entity;

import java.util.Arrays;

public class PlayerCombinationsEntity implements Entity {
    public static final long serialVersionUID = 1408972L;

    public final String playerId;
    public final boolean accepted;
    public final boolean blocking;
    /**
     * The caller's array reference is stored as is, so later writes to that array show through
     * this object and change its hash.
     */
    public final CombinationEntity[] combinations;

    public PlayerCombinationsEntity(String playerId,
                                    boolean accepted,
                                    boolean blocking,
                                    CombinationEntity[] combinations) {
        this.playerId = playerId;
        this.accepted = accepted;
        this.blocking = blocking;
        this.combinations = combinations;
    }

    @Override
    public long getGuid() {
        return serialVersionUID;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlayerCombinationsEntity)) return false;
        PlayerCombinationsEntity that = (PlayerCombinationsEntity) o;
        if (accepted != that.accepted) return false;
        if (blocking != that.blocking) return false;
        // playerId must be non-null here and in hashCode, or a NullPointerException is thrown.
        if (!playerId.equals(that.playerId)) return false;
        // Arrays.equals compares the arrays element by element using each CombinationEntity's
        // equals, and treats two null arrays as equal.
        return Arrays.equals(combinations, that.combinations);
    }

    @Override
    public int hashCode() {
        int result = playerId.hashCode();
        result = 31 * result + (accepted ? 1 : 0);
        result = 31 * result + (blocking ? 1 : 0);
        // Arrays.hashCode returns 0 for a null array; with accepted true and blocking false the
        // two flag steps turn a player hash h into (31 * h + 1) * 31 + 0 before the array hash is
        // added.
        result = 31 * result + Arrays.hashCode(combinations);
        return result;
    }

    @Override
    public String toString() {
        return "PlayerCombinationsEntity{" +
                "playerId='" + playerId + '\'' +
                ", accepted=" + accepted +
                ", blocking=" + blocking +
                ", combinations=" + Arrays.toString(combinations) +
                '}';
    }
}
