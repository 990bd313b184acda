/*
 * An event requesting a winner check, holding only the id passed to EventIdEntity, which also
 * provides the getId() that EventMessage requires.
 */
package com.norbenor.mechanic.multi.data.models.entities;

import com.norbenor.mechanic.multi.data.models.entities.base.EventIdEntity;
import com.norbenor.mechanic.multi.data.models.entities.base.EventMessage;

public class WinnerCheckEventEntity extends EventIdEntity implements EventMessage {
    public WinnerCheckEventEntity(String id) {
        super(id);
    }
}
