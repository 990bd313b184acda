/*
 * Outgoing message with an event id and two int shift values, which Gson writes under "shiftLeft"
 * and "shiftRight". The id is passed to EventIdEntity, and toString reads it back as the inherited
 * id field.
 */
package com.norbenor.mechanic.custom.data.models;

import com.google.gson.annotations.SerializedName;
import com.norbenor.mechanic.multi.data.models.entities.base.EmitMessage;
import com.norbenor.mechanic.multi.data.models.entities.base.EventIdEntity;

public class RequestCardDeckEntity extends EventIdEntity implements EmitMessage {

    @SerializedName("shiftLeft")
    public final int shiftLeft;
    @SerializedName("shiftRight")
    public final int shiftRight;

    public RequestCardDeckEntity(String id, int shiftLeft, int shiftRight) {
        super(id);
        this.shiftLeft = shiftLeft;
        this.shiftRight = shiftRight;
    }

    public int getShiftLeft() {
        return shiftLeft;
    }

    public int getShiftRight() {
        return shiftRight;
    }

    @Override
    public String toString() {
        return "RequestCardDeckEntity{" +
                "shiftLeft=" + shiftLeft +
                ", shiftRight=" + shiftRight +
                ", id='" + id + '\'' +
                '}';
    }
}
