/*
 * Contract for event messages; it requires only a String id, the same signature as EmitMessage.
 */
package com.norbenor.mechanic.multi.data.models.entities.base;

public interface EventMessage {
    String getId();
}
