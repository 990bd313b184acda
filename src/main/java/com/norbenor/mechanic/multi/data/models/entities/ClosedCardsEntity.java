/*
 * Message entity that holds one byte array, read and written by Gson under the JSON name cards.
 * getGuid returns a fixed class-wide value. toString prints the array by content.
 */
package com.norbenor.mechanic.multi.data.models.entities;

import com.norbenor.mechanic.multi.data.models.entities.base.Entity;
import com.norbenor.mechanic.multi.data.models.entities.base.EventIdEntity;
import com.norbenor.mechanic.multi.data.models.entities.base.EventMessage;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class ClosedCardsEntity extends EventIdEntity implements Entity, EventMessage {
    public static final long serialVersionUID = 73482601;

    @SerializedName("cards")
    public final byte[] cards;

    public ClosedCardsEntity(String id, byte[] cards) {
        super(id);
        this.cards = cards;
    }

    @Override
    public long getGuid() {
        return serialVersionUID;
    }

    /**
     * Returns the stored array itself, so changes to its elements show in this entity.
     */
    public byte[] getCards() {
        return cards;
    }

    @Override
    public String toString() {
        return "ClosedCardsEntity{" +
                "cards=" + Arrays.toString(cards) +
                '}';
    }
}
