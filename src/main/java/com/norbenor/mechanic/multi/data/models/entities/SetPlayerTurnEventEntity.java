/*
 * An event marking a change of player turn that carries only its inherited id. EventIdEntity
 * supplies the getId() required by EventMessage, and toString prints that id.
 */
package com.norbenor.mechanic.multi.data.models.entities;

import com.norbenor.mechanic.multi.data.models.entities.base.EventIdEntity;
import com.norbenor.mechanic.multi.data.models.entities.base.EventMessage;

public class SetPlayerTurnEventEntity extends EventIdEntity implements EventMessage {
    public SetPlayerTurnEventEntity(String id) {
        super(id);
    }

    @Override
    public String toString() {
        return "SetPlayerTurnEventEntity{" +
                "id='" + id + '\'' +
                '}';
    }
}
