/*
 * Entity for a combination, made of a type string, optional boxed point and player-number values,
 * and a byte array. equals and hashCode cover all four fields. The array is compared by content,
 * and either boxed value may be null. getGuid returns a class-wide constant shared by every
 * instance.
 */
package com.norbenor.mechanic.multi.data.models.entities;

import com.norbenor.mechanic.multi.data.models.entities.base.Entity;

import java.util.Arrays;

public class CombinationEntity implements Entity {
    public static final long serialVersionUID = 213489432;

    public final String type;
    /**
     * Boxed so that it can be null. equals and hashCode handle a null here on either side.
     */
    public final Integer point;
    public final Byte numberOfPlayer;
    public final byte[] cards;

    public CombinationEntity(String type, Integer point, Byte numberOfPlayer, byte[] cards) {
        this.type = type;
        this.point = point;
        this.numberOfPlayer = numberOfPlayer;
        this.cards = cards;
    }

    @Override
    public long getGuid() {
        return serialVersionUID;
    }

    public String getType() {
        return type;
    }

    public Integer getPoint() {
        return point;
    }

    public Byte getNumberOfPlayer() {
        return numberOfPlayer;
    }

    public byte[] getCards() {
        return cards;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CombinationEntity)) return false;

        CombinationEntity that = (CombinationEntity) o;

        // type is dereferenced without a null check, so it must be non-null for equals and
        // hashCode.
        if (!type.equals(that.type)) return false;
        if (point != null ? !point.equals(that.point) : that.point != null) return false;
        // A null value matches only another null. Non-null values are compared with Byte.equals.
        if (numberOfPlayer != null ? !numberOfPlayer.equals(that.numberOfPlayer) : that.numberOfPlayer != null)
            return false;
        // Compares the bytes in order. Two null arrays count as equal.
        return Arrays.equals(cards, that.cards);

    }

    @Override
    public int hashCode() {
        // A null point or numberOfPlayer contributes 0, so null and a value whose hash is 0 (for
        // example Integer 0) add the same amount.
        int result = type.hashCode();
        result = 31 * result + (point != null ? point.hashCode() : 0);
        result = 31 * result + (numberOfPlayer != null ? numberOfPlayer.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(cards);
        return result;
    }

    @Override
    public String toString() {
        return "CombinationEntity{" +
                "type='" + type + '\'' +
                ", point=" + point +
                ", numberOfPlayer=" + numberOfPlayer +
                ", cards=" + Arrays.toString(cards) +
                '}';
    }

}
