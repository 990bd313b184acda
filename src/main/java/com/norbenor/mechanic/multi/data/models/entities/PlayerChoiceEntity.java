/*
 * Carries one player's chosen index as a serializable entity. It adds the byte index to the
 * player-id identity inherited from PlayerIdEntity, so equality and hashing cover both fields.
 */
package com.norbenor.mechanic.multi.data.models.entities;

import com.norbenor.mechanic.multi.data.models.entities.base.PlayerIdEntity;

public class PlayerChoiceEntity extends PlayerIdEntity {
    /**
     * Also returned by getGuid, so this one constant serves as both the serialization version and
     * the type's guid.
     */
    public static final long serialVersionUID = 7893214L;

    public final byte index;

    public PlayerChoiceEntity(byte index, String playerId) {
        super(playerId);
        this.index = index;
    }

    @Override
    public long getGuid() {
        return serialVersionUID;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlayerChoiceEntity)) return false;
        if (!super.equals(o)) return false;
        PlayerChoiceEntity entity = (PlayerChoiceEntity) o;
        return index == entity.index;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds the byte index into the parent's playerId hash; for a playerId hash of 10 and
        // index 2 the result is 31 * 10 + 2 = 312.
        result = 31 * result + index;
        return result;
    }

    @Override
    public String toString() {
        return "PlayerChoiceEntity{" +
                "index=" + index +
                ", playerId='" + playerId + '\'' +
                '}';
    }
}
