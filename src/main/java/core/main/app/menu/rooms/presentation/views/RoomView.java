package core.main.app.menu.rooms.presentation.views;

/** The waiting room's screen, as the room service shows the room on it. */
public interface RoomView extends app.shared.main.features.rooms.presentation.service.RoomView {
}
