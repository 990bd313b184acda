package com.studio.tools.errors.exceptions.ui;

/** An error whose message the screen shows as it is. */
public class MessageException extends RuntimeException {
    public MessageException(String message) {
        super(message);
    }
}
