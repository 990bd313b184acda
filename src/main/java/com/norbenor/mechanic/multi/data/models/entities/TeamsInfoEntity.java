/*
 * Pairs two player ids, a partner and another player, as a serializable entity with value equality
 * over both. The order of the two fields matters.
 */
package com.norbenor.mechanic.multi.data.models.entities;

import com.norbenor.mechanic.multi.data.models.entities.base.Entity;

public class TeamsInfoEntity implements Entity {
    public static final long serialVersionUID = 654432L;

    public final String anotherPlayerId;
    public final String partnerPlayerId;

    /**
     * Argument order is another player first, partner second; swapping them yields an object that
     * is not equal to the original.
     */
    public TeamsInfoEntity(String anotherPlayerId, String partnerPlayerId) {
        this.anotherPlayerId = anotherPlayerId;
        this.partnerPlayerId = partnerPlayerId;
    }

    @Override
    public long getGuid() {
        return serialVersionUID;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TeamsInfoEntity)) return false;
        TeamsInfoEntity that = (TeamsInfoEntity) o;
        // Both ids must be non-null, in this method and in hashCode, or a NullPointerException is
        // thrown.
        if (!anotherPlayerId.equals(that.anotherPlayerId)) return false;
        return partnerPlayerId.equals(that.partnerPlayerId);
    }

    @Override
    public int hashCode() {
        int result = anotherPlayerId.hashCode();
        result = 31 * result + partnerPlayerId.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "TeamsInfoEntity{" +
                "anotherPlayerId='" + anotherPlayerId + '\'' +
                ", partnerPlayerId='" + partnerPlayerId + '\'' +
                '}';
    }
}
