/*
 * Outgoing message that carries only an event id, held by EventIdEntity.
 */
package com.norbenor.mechanic.custom.data.models;

import com.norbenor.mechanic.multi.data.models.entities.base.EmitMessage;
import com.norbenor.mechanic.multi.data.models.entities.base.EventIdEntity;

public class RequestGameRestartEntity extends EventIdEntity implements EmitMessage {

    public RequestGameRestartEntity(String id) {
        super(id);
    }

    @Override
    public String toString() {
        return "RequestGameRestartEntity{" +
                "id='" + id + '\'' +
                '}';
    }
}
