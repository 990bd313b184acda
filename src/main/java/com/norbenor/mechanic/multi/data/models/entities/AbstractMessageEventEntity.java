/*
 * Message entity whose only data is the id held by EventIdEntity. It implements EventMessage and
 * overrides only toString.
 */
package com.norbenor.mechanic.multi.data.models.entities;

import com.norbenor.mechanic.multi.data.models.entities.base.EventIdEntity;
import com.norbenor.mechanic.multi.data.models.entities.base.EventMessage;

public class AbstractMessageEventEntity extends EventIdEntity implements EventMessage {
    public AbstractMessageEventEntity(String id) {
        super(id);
    }

    @Override
    public String toString() {
        // id is the field inherited from EventIdEntity. Only that id is shown in the text.
        return "AbstractMessageEventEntity{" +
                "id='" + id + '\'' +
                '}';
    }
}
