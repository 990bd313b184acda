/*
 * Abstract base that gives an entity its identity by player id. equals and hashCode use playerId
 * alone, and subclasses build on both.
 */
package com.norbenor.mechanic.multi.data.models.entities.base;

public abstract class PlayerIdEntity implements Entity {
    /**
     * Public and non-final, so reassigning it after the object is placed in a hash-based
     * collection changes its hash and the collection may no longer find it.
     */
    public String playerId;

    public PlayerIdEntity(String playerId) {
        this.playerId = playerId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlayerIdEntity)) return false;
        PlayerIdEntity that = (PlayerIdEntity) o;
        // playerId must be non-null here and in hashCode, or a NullPointerException is thrown.
        return playerId.equals(that.playerId);
    }

    @Override
    public int hashCode() {
        return playerId.hashCode();
    }

    @Override
    public String toString() {
        return "PlayerIdEntity{" +
                "playerId='" + playerId + '\'' +
                '}';
    }

    public String getPlayerId() {
        return playerId;
    }
}
