/*
 * Redeclares getKey from KeyedEvent, so every model in this package exposes a String key that
 * listeners can match on.
 */
package com.norbenor.mechanic.core.data.models.events;

import app.core.bus.events.KeyedEvent;

public interface EventModel extends KeyedEvent {

    @Override
    String getKey();

}
