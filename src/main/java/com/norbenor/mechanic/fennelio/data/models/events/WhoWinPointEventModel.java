/*
 * Event model that carries a tag, two optional hash strings, an array of player ids and an
 * optional serializable payload. equals and hashCode cover all five fields. The array is compared
 * by content, so two models built from different arrays with the same ids in the same order are
 * equal. getKey always returns KEY.
 */
package com.norbenor.mechanic.fennelio.data.models.events;

import com.norbenor.mechanic.core.data.models.events.EventModel;

import java.io.Serializable;
import java.util.Arrays;

public class WhoWinPointEventModel implements EventModel {
    public static final String KEY = "WhoWinPointEventModel";

    public final String tag;
    public final String hashLocal;
    public final String hashGlobal;
    /**
     * The constructor stores the caller's array reference, so later writes to that array show
     * through this field, equals and hashCode.
     */
    public final String[] player;
    public final Serializable payload;

    public WhoWinPointEventModel(String tag, String hashLocal, String hashGlobal, String[] playerIds,
                                 Serializable payload) {
        this.tag = tag;
        this.hashLocal = hashLocal;
        this.hashGlobal = hashGlobal;
        this.player = playerIds;
        this.payload = payload;
    }

    @Override
    public String getKey() {
        return KEY;
    }

    public String getTag() {
        return tag;
    }

    public String getHashLocal() {
        return hashLocal;
    }

    public String getHashGlobal() {
        return hashGlobal;
    }

    /**
     * Returns the stored array itself. Changing its elements changes this model's equality and
     * hash.
     */
    public String[] getPlayerIds() {
        return player;
    }

    public Serializable getPayload() {
        return payload;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WhoWinPointEventModel)) return false;

        WhoWinPointEventModel that = (WhoWinPointEventModel) o;

        // tag is dereferenced without a null check, so it must be non-null here. The hashes and
        // payload below accept null on either side.
        if (!tag.equals(that.tag)) return false;
        if (hashLocal != null ? !hashLocal.equals(that.hashLocal) : that.hashLocal != null)
            return false;
        if (hashGlobal != null ? !hashGlobal.equals(that.hashGlobal) : that.hashGlobal != null)
            return false;
        // Arrays.equals compares length and each element in order, and treats two null arrays as
        // equal.
        if (!Arrays.equals(player, that.player)) return false;
        return payload != null ? payload.equals(that.payload) : that.payload == null;

    }

    @Override
    public int hashCode() {
        int result = tag.hashCode();
        result = 31 * result + (hashLocal != null ? hashLocal.hashCode() : 0);
        result = 31 * result + (hashGlobal != null ? hashGlobal.hashCode() : 0);
        // Arrays.hashCode agrees with Arrays.equals, so equal models always produce equal hashes.
        result = 31 * result + Arrays.hashCode(player);
        result = 31 * result + (payload != null ? payload.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the tag and player ids appear in the text. The hashes and payload are left out.
        return "WhoWinPointEventModel{" +
                "tag=" + tag +
                ", player=" + Arrays.toString(player) +
                '}';
    }
}
