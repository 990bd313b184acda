package app.core.bus.events;

/**
 * An event of the game's event bus, told apart by its key.
 */
public interface KeyedEvent {

    String getKey();
}
