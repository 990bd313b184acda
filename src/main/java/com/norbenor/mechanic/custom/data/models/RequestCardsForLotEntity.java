/*
 * Outgoing message that carries only an event id, held by EventIdEntity.
 */
package com.norbenor.mechanic.custom.data.models;

import com.norbenor.mechanic.multi.data.models.entities.base.EmitMessage;
import com.norbenor.mechanic.multi.data.models.entities.base.EventIdEntity;

public class RequestCardsForLotEntity extends EventIdEntity implements EmitMessage {

    public RequestCardsForLotEntity(String id) {
        super(id);
    }

    @Override
    public String toString() {
        return "RequestCardsForLotEntity{" +
                "id='" + id + '\'' +
                '}';
    }
}
