package core.main.app.menu.rooms.presentation.screens.status;

import com.norbenor.app.menu.rooms.data.models.ui.RoomStatusModel;

/** The room-status screen's result (the screen itself is not built). */
public final class RoomStatusDialog {
    private RoomStatusDialog() {
    }

    /** Takes the room the player is in: join it, or apply its config. */
    public interface Listener {
        void onRoomStatusChanged(boolean hasRoom, RoomStatusModel statusModel);
    }
}
