/*
 * Outgoing message with an event id and a card count.
 */
package com.norbenor.mechanic.custom.data.models;

import com.google.gson.annotations.SerializedName;
import com.norbenor.mechanic.multi.data.models.entities.base.EmitMessage;
import com.norbenor.mechanic.multi.data.models.entities.base.EventIdEntity;

public class RequestClosedCardsEntity extends EventIdEntity implements EmitMessage {
    /**
     * Written under the JSON key "cards", not "count".
     */
    @SerializedName("cards")
    public int count;

    public RequestClosedCardsEntity(String id, int count) {
        super(id);
        this.count = count;
    }

    @Override
    public String toString() {
        return "RequestClosedCardsEntity{" +
                "count=" + count +
                ", id='" + id + '\'' +
                '}';
    }
}
