/*
 * Carries the outcome of a point: a tag, local and global hash strings, the player ids and an
 * arbitrary Serializable payload. One object serves at once as Entity, EventMessage and
 * EmitMessage, with getId() supplied by EventIdEntity. Gson reads and writes the fields under
 * their SerializedName keys. No equals or hashCode is defined in this class.
 */
package com.norbenor.mechanic.multi.data.models.entities;

import com.norbenor.mechanic.multi.data.models.entities.base.EmitMessage;
import com.norbenor.mechanic.multi.data.models.entities.base.Entity;
import com.norbenor.mechanic.multi.data.models.entities.base.EventIdEntity;
import com.norbenor.mechanic.multi.data.models.entities.base.EventMessage;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

public class WhoWinPointEntity extends EventIdEntity implements Entity, EventMessage, EmitMessage {
    public static final long serialVersionUID = 58479230L;

    @SerializedName("tag") public final String tag;
    @SerializedName("hashLocal") public final String hashLocal;
    @SerializedName("hashGlobal") public final String hashGlobal;
    /**
     * Named player in code but written as "playerIds" in JSON; the caller's array is stored
     * without a copy.
     */
    @SerializedName("playerIds") public final String[] player;
    /**
     * Any Serializable value is accepted here, so code reading getPayload() must cast it to the
     * type it expects.
     */
    @SerializedName("payload") public final Serializable payload;

    public WhoWinPointEntity(String id,
                             String tag,
                             String hashLocal,
                             String hashGlobal,
                             String[] player,
                             Serializable payload) {
        super(id);
        this.tag = tag;
        this.hashLocal = hashLocal;
        this.hashGlobal = hashGlobal;
        this.player = player;
        this.payload = payload;
    }

    public String getHashGlobal() {
        return hashGlobal;
    }

    public String getHashLocal() {
        return hashLocal;
    }

    public Serializable getPayload() {
        return payload;
    }

    public String[] getPlayer() {
        return player;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public long getGuid() {
        return serialVersionUID;
    }

    @Override
    public String toString() {
        // Prints only tag and player; the two hashes and the payload stay out of log output.
        return "WhoWinPointEntity{" +
                "tag=" + tag +
                ", player=" + Arrays.toString(player) +
                '}';
    }
}
