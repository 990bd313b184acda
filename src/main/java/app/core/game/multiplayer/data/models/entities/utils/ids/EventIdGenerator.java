package app.core.game.multiplayer.data.models.entities.utils.ids;

import java.util.UUID;

/**
 * A fresh id for each event the client sends to the game socket.
 */
public class EventIdGenerator {

    public static String generateId() {
        return UUID.randomUUID().toString();
    }
}
