/*
 * Chat phrase holding either free text or a byte type code. Each constructor sets one field and
 * leaves the other null.
 */
package com.norbenor.mechanic.fennelio.data.models.core.chat;

public class Phrase {
    public final String message;
    public final Byte type;

    public Phrase(String message) {
        this.message = message;
        this.type = null;
    }

    public Phrase(byte phraseType) {
        type = phraseType;
        message = null;
    }

    public String getMessage() {
        return message;
    }

    public Byte getType() {
        return type;
    }
}
