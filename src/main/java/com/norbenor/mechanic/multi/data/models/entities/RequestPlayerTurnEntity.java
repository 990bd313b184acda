/*
 * Builds a message, carrying an event id, that asks the listed players to take a turn. Gson writes
 * the player array under the "playerIds" key. Equality and hashing use only tag and the player
 * ids.
 */
package com.norbenor.mechanic.multi.data.models.entities;

import com.norbenor.mechanic.multi.data.models.entities.base.EmitMessage;
import com.norbenor.mechanic.multi.data.models.entities.base.Entity;
import com.norbenor.mechanic.multi.data.models.entities.base.EventIdEntity;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class RequestPlayerTurnEntity extends EventIdEntity implements Entity, EmitMessage {
    public static final long serialVersionUID = 789344L;

    @SerializedName("tag") public final String tag;
    /**
     * Named playerId in code but written as "playerIds" in JSON; the caller's array is stored
     * without a copy.
     */
    @SerializedName("playerIds") public final String[] playerId;

    public RequestPlayerTurnEntity(String id,
                                   String tag,
                                   String[] playerId) {
        super(id);
        this.tag = tag;
        this.playerId = playerId;
    }

    @Override
    public long getGuid() {
        return serialVersionUID;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RequestPlayerTurnEntity)) return false;
        RequestPlayerTurnEntity that = (RequestPlayerTurnEntity) o;
        // The inherited id is not compared, so two requests with different ids but the same tag
        // and players are equal; tag must be non-null.
        if (!tag.equals(that.tag)) return false;
        return Arrays.equals(playerId, that.playerId);
    }

    @Override
    public int hashCode() {
        int result = tag.hashCode();
        // Arrays.hashCode hashes element contents, so equal arrays held by distinct instances give
        // the same hash, which keeps it consistent with the Arrays.equals check.
        result = 31 * result + Arrays.hashCode(playerId);
        return result;
    }

    @Override
    public String toString() {
        return "SetPlayerTurnEntity{" +
                "tag='" + tag + '\'' +
                ", playerId=" + Arrays.toString(playerId) +
                '}';
    }
}
