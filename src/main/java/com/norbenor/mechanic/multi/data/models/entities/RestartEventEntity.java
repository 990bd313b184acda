/*
 * A restart event holding only the id passed to EventIdEntity, which also supplies the getId()
 * that EventMessage requires.
 */
package com.norbenor.mechanic.multi.data.models.entities;

import com.norbenor.mechanic.multi.data.models.entities.base.EventIdEntity;
import com.norbenor.mechanic.multi.data.models.entities.base.EventMessage;

public class RestartEventEntity extends EventIdEntity implements EventMessage {
    public RestartEventEntity(String id) {
        super(id);
    }
}
