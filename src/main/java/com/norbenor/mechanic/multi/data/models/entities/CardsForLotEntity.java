/*
 * Message entity that carries a byte array and an array of player ids. Gson maps them to the JSON
 * names cards and playersId. getGuid returns a fixed class-wide value. toString prints both arrays
 * by content.
 */
package com.norbenor.mechanic.multi.data.models.entities;

import com.norbenor.mechanic.multi.data.models.entities.base.Entity;
import com.norbenor.mechanic.multi.data.models.entities.base.EventIdEntity;
import com.norbenor.mechanic.multi.data.models.entities.base.EventMessage;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class CardsForLotEntity extends EventIdEntity implements Entity, EventMessage {
    public final static long serialVersionUID = 98324618;

    /**
     * Gson maps this field to the JSON name cards. The constructor stores the given array
     * reference.
     */
    @SerializedName("cards")
    public final byte[] cardsForLot;
    /**
     * The JSON name is playersId, which differs from the field name playersIds.
     */
    @SerializedName("playersId")
    public final String[] playersIds;

    public CardsForLotEntity(String id, byte[] cardsForLot, String[] playersIds) {
        super(id);
        this.cardsForLot = cardsForLot;
        this.playersIds = playersIds;
    }

    @Override
    public long getGuid() {
        return serialVersionUID;
    }

    @Override
    public String toString() {
        return "CardsForLotEntity{" +
                "cardsForLot=" + Arrays.toString(cardsForLot) +
                ", playersIds=" + Arrays.toString(playersIds) +
                '}';
    }
}
