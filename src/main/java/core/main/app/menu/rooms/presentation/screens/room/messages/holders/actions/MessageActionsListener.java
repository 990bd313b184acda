package core.main.app.menu.rooms.presentation.screens.room.messages.holders.actions;

/** The screen that the chat's rows belong to. */
public interface MessageActionsListener {
}
