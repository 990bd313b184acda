package h.a.d.e;

import app.shared.chat.model.ChatMessage;

/**
 * Base of the list rows that carry an id: the room chat's ChatMessage under its other name.
 */
public abstract class a extends ChatMessage {

    public a(String id) {
        super(id);
    }
}
