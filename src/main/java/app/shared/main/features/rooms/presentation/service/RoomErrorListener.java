package app.shared.main.features.rooms.presentation.service;

/** Takes the room's errors; true when handled. */
public interface RoomErrorListener {
    boolean onError(Throwable throwable);
}
