package com.core.tools.message.model.text;

/** A plain text message for the screen. */
public class TextMessage {
    public final String text;

    public TextMessage(String text) {
        this.text = text;
    }
}
