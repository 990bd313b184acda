/*
 * Entity for a phrase, made of an optional byte type and an optional message, plus a player id
 * held by PlayerIdEntity. equals and hashCode first apply the parent's checks, then both fields.
 * Either field may be null. getGuid returns a fixed class-wide value.
 */
package com.norbenor.mechanic.multi.data.models.entities;

import com.norbenor.mechanic.multi.data.models.entities.base.Entity;
import com.norbenor.mechanic.multi.data.models.entities.base.PlayerIdEntity;

public class PhraseEntity extends PlayerIdEntity implements Entity {
    public static final long serialVersionUID = 457869;

    /**
     * Boxed, so null is allowed. equals and hashCode both handle null.
     */
    public final Byte type;
    public final String message;

    public PhraseEntity(Byte type, String message, String playerId) {
        super(playerId);
        this.type = type;
        this.message = message;
    }

    @Override
    public long getGuid() {
        return serialVersionUID;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PhraseEntity)) return false;
        // The parent's equality check runs first, and a mismatch there returns false before type
        // or message is looked at.
        if (!super.equals(o)) return false;

        PhraseEntity that = (PhraseEntity) o;

        if (type != null ? !type.equals(that.type) : that.type != null) return false;
        return message != null ? message.equals(that.message) : that.message == null;

    }

    @Override
    public int hashCode() {
        // Starting from the parent's hash keeps hashCode consistent with equals, which also defers
        // to the parent.
        int result = super.hashCode();
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (message != null ? message.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // playerId is the field from PlayerIdEntity. A null message prints as 'null' inside the
        // quotes.
        return "PhraseEntity{" +
                "type=" + type +
                ", message='" + message + '\'' +
                ", playerId='" + playerId + '\'' +
                '}';
    }

}
