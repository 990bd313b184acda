/*
 * Message entity that carries an id and two byte values. Under Gson these are mapped to JSON names
 * that differ from the field names. getGuid returns a fixed class-wide value.
 */
package com.norbenor.mechanic.multi.data.models.entities;

import com.norbenor.mechanic.multi.data.models.entities.base.Entity;
import com.norbenor.mechanic.multi.data.models.entities.base.EventIdEntity;
import com.norbenor.mechanic.multi.data.models.entities.base.EventMessage;

import com.google.gson.annotations.SerializedName;

public class CardDeckInfoEntity extends EventIdEntity implements Entity, EventMessage {
    public static final long serialVersionUID = 3123980;

    /**
     * Gson reads and writes this field as shiftLeft. The byte type limits it to the range -128 to
     * 127.
     */
    @SerializedName("shiftLeft")
    public final byte left;
    /**
     * Gson reads and writes this field as shiftRight.
     */
    @SerializedName("shiftRight")
    public final byte right;

    public CardDeckInfoEntity(String id, byte left, byte right) {
        super(id);
        this.left = left;
        this.right = right;
    }

    @Override
    public String toString() {
        return "CardDeckInfoEntity{" +
                "left=" + left +
                ", right=" + right +
                '}';
    }

    /**
     * Every instance returns the same constant, so the guid tells entity types apart, not
     * instances.
     */
    @Override
    public long getGuid() {
        return serialVersionUID;
    }
}
