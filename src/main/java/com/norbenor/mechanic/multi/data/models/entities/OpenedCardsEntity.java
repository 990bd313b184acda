/*
 * Message entity that carries an int array and a byte array. Gson maps them to the JSON names
 * masks and cards. Both arrays are stored and returned as the same references. getGuid returns a
 * class-wide constant.
 */
package com.norbenor.mechanic.multi.data.models.entities;

import com.norbenor.mechanic.multi.data.models.entities.base.Entity;
import com.norbenor.mechanic.multi.data.models.entities.base.EventIdEntity;
import com.norbenor.mechanic.multi.data.models.entities.base.EventMessage;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class OpenedCardsEntity extends EventIdEntity implements Entity, EventMessage {
    public static final long serialVersionUID = 34247098;

    /**
     * Gson maps this field to the JSON name masks. The constructor stores the caller's array as
     * is.
     */
    @SerializedName("masks")
    public final int[] masks;
    @SerializedName("cards")
    public final byte[] cards;

    public OpenedCardsEntity(String id, int[] masks, byte[] cards) {
        super(id);
        this.masks = masks;
        this.cards = cards;
    }

    @Override
    public long getGuid() {
        return serialVersionUID;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public int[] getMasks() {
        return masks;
    }

    public byte[] getCards() {
        return cards;
    }

    @Override
    public String toString() {
        return "OpenedCardsEntity{" +
                "masks=" + Arrays.toString(masks) +
                ", cards=" + Arrays.toString(cards) +
                '}';
    }

}
