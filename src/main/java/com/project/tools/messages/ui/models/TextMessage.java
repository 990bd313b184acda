package com.project.tools.messages.ui.models;

/** com.project's name of a plain text message. */
public class TextMessage extends com.core.tools.message.model.text.TextMessage {
    public TextMessage(String text) {
        super(text);
    }
}
