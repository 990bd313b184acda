/*
 * Contract for messages that can be emitted; it requires only a String id.
 */
package com.norbenor.mechanic.multi.data.models.entities.base;

public interface EmitMessage {
    String getId();
}
