/*
 * Entity that holds a byte, an array of CombinationEntity and a player id kept by PlayerIdEntity.
 * equals and hashCode first apply the parent's checks and then add both fields here. The array is
 * compared by content. getGuid returns a class-wide constant.
 */
package com.norbenor.mechanic.multi.data.models.entities;

import com.norbenor.mechanic.multi.data.models.entities.base.Entity;
import com.norbenor.mechanic.multi.data.models.entities.base.PlayerIdEntity;

import java.util.Arrays;

public class CardEntity extends PlayerIdEntity implements Entity {
    public static final long serialVersionUID = 7893274;

    public final byte i;
    public final CombinationEntity[] combinations;

    public CardEntity(byte i, CombinationEntity[] combinations, String playerId) {
        super(playerId);
        this.i = i;
        this.combinations = combinations;
    }

    @Override
    public long getGuid() {
        return serialVersionUID;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CardEntity)) return false;
        // The parent's equality check runs first, and its result can end the comparison before the
        // fields here are checked.
        if (!super.equals(o)) return false;

        CardEntity that = (CardEntity) o;

        if (i != that.i) return false;
        // Elements are compared with CombinationEntity.equals, in order. Two null arrays are
        // equal.
        return Arrays.equals(combinations, that.combinations);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The cast sign-extends, so a byte of -1 adds -1 rather than 255.
        result = 31 * result + (int) i;
        result = 31 * result + Arrays.hashCode(combinations);
        return result;
    }

    @Override
    public String toString() {
        return "CardEntity{" +
                "i=" + i +
                ", combinations=" + Arrays.toString(combinations) +
                '}';
    }

}
