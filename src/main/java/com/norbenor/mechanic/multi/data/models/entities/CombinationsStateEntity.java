/*
 * Entity that records, for one player id and an int part number, a flag and a type string. equals
 * and hashCode cover all four fields. getGuid returns a fixed class-wide value.
 */
package com.norbenor.mechanic.multi.data.models.entities;

import com.norbenor.mechanic.multi.data.models.entities.base.Entity;

public class CombinationsStateEntity implements Entity {
    public static final long serialVersionUID = 473208;

    public final String playerId;
    /**
     * Kept as a primitive, so it is never null and compares with ==.
     */
    public final int gamePart;
    public final boolean hasCombination;
    public final String type;

    public CombinationsStateEntity(String playerId, int gamePart, boolean hasCombination, String type) {
        this.playerId = playerId;
        this.gamePart = gamePart;
        this.hasCombination = hasCombination;
        this.type = type;
    }

    @Override
    public long getGuid() {
        return serialVersionUID;
    }

    public String getPlayerId() {
        return playerId;
    }

    public int getGamePart() {
        return gamePart;
    }

    public boolean isHasCombination() {
        return hasCombination;
    }

    public String getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CombinationsStateEntity)) return false;

        CombinationsStateEntity that = (CombinationsStateEntity) o;

        // The primitive fields are compared first. Only if they match are the two strings
        // dereferenced, and both must be non-null.
        if (hasCombination != that.hasCombination) return false;
        if (gamePart != that.gamePart) return false;
        if (!playerId.equals(that.playerId)) return false;
        return type.equals(that.type);

    }

    @Override
    public int hashCode() {
        // The fields are combined in a different order than equals checks them. This is harmless
        // because the same four fields are used and only the hash value changes.
        int result = playerId.hashCode();
        // Example: true adds 1 and false adds 0 before the next multiply by 31.
        result = 31 * result + (hasCombination ? 1 : 0);
        result = 31 * result + type.hashCode();
        result = 31 * result + gamePart;
        return result;
    }

    @Override
    public String toString() {
        return "CombinationsStateEntity{" +
                "playerId='" + playerId + '\'' +
                ", hasCombination=" + hasCombination +
                ", type='" + type + '\'' +
                '}';
    }

}
