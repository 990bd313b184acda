package app.shared.main.features.rooms.presentation.service;

/** The screen the room service shows the room on while it is bound. */
public interface RoomView {
}
