package core.main.app.menu.rooms.presentation.screens.config;

/** What the room's config dialog asks for (RoomActivity goes by their order). */
public enum RoomConfigAction {
    CREATE, UPDATE, HIDE
}
