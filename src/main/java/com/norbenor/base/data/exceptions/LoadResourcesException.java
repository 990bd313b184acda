/*
 * Unchecked exception for a resource loading failure that keeps an arbitrary payload object next
 * to the message handed to RuntimeException.
 */
package com.norbenor.base.data.exceptions;

import lombok.Getter;

public class LoadResourcesException extends RuntimeException {

    @Getter
    public Object payload;

    public LoadResourcesException(String message, Object payload) {
        super(message);
        this.payload = payload;
    }

    @Override
    public String toString() {
        // Only the payload appears in this text, not the message.
        return new StringBuilder("LoadResourcesException{payload=").append(payload).append('}').toString();
    }
}
