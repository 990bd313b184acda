package app.shared.chat.model;

import h.a.d.e.b;

/**
 * A row of the room's chat (a message, a player coming or going, the room's config), with its id;
 * rows with the same id are equal. h.a.d.e.a is this class under its other name.
 */
public abstract class ChatMessage implements b {

    public final String id;

    public ChatMessage(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return id != null ? id.equals(((ChatMessage) o).id) : ((ChatMessage) o).id == null;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
