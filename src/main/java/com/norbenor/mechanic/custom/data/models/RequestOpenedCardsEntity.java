/*
 * Outgoing message with an event id and an int array of masks, written under the JSON key "masks".
 */
package com.norbenor.mechanic.custom.data.models;

import com.google.gson.annotations.SerializedName;
import com.norbenor.mechanic.multi.data.models.entities.base.EmitMessage;
import com.norbenor.mechanic.multi.data.models.entities.base.EventIdEntity;

import java.util.Arrays;

public class RequestOpenedCardsEntity extends EventIdEntity implements EmitMessage {

    @SerializedName("masks")
    public int[] masks;

    public RequestOpenedCardsEntity(String id, int[] masks) {
        super(id);
        this.masks = masks;
    }

    /**
     * Arrays.toString prints the array's contents, and prints "null" when masks is null.
     */
    @Override
    public String toString() {
        return "RequestOpenedCardsEntity{" +
                "masks=" + Arrays.toString(masks) +
                ", id='" + id + '\'' +
                '}';
    }
}
